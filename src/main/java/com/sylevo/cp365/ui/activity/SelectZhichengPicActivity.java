/*
 * Lets the user attach up to four qualification images, one per slot, choosing per slot between
 * the camera and the gallery through a bottom dialog. A slot tap sets curIndex and opens
 * SelectEmployedPicDialog. The picked file path goes to upLoadPic, and on a "0000" response the
 * local image is shown in iv[curIndex] and the pair [server URL, local path] is stored in urlMap
 * under that index. initData chooses the images, the tip text and the visible slots from a role
 * code. Leaving by the toolbar or by back returns urlMap as JSON in the "urlMap" extra with
 * RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelectEmployedPicDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 补充资质
 */
public class SelectZhichengPicActivity extends BaseActivity implements Serializable {
    /**
     * This activity, used as the Context for dialogs, permission requests and toasts in the
     * anonymous callbacks.
     */
    Context mContext = this;
    TextView tv_top_tips;
    ImageView iv_zhiyezhao;
    ImageView iv_zigezheng;
    ImageView iv_yiyuanpinshu;
    ImageView iv_gongpai;

    ArrayList<String> filePaths = new ArrayList<>();
    ArrayList<Bitmap> bitmals = new ArrayList<>();
    private String[] filepaths = new String[4];
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Maps slot index to its view: 0 iv_zhiyezhao, 1 iv_zigezheng, 2 iv_yiyuanpinshu, 3
     * iv_gongpai. It is filled in initData and holds nulls until then.
     */
    private ImageView[] iv = new ImageView[4];
    /**
     * These two codes are what onActivityResult compares against to tell a camera result from an
     * album result.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    static final int REQEST_CODE_ALBUM = 101;

    private String fileName1 = "";
    /**
     * Slot that an upload result is written to. It is read when the upload response arrives, not
     * when the upload starts.
     */
    private int curIndex = 0;
    private String userpartid = "";
    /**
     * Slot index to [server URL, local path]. A second successful upload for the same slot
     * replaces the earlier entry.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();

    SelectEmployedPicDialog selectEmployedPicDialog;

    /**
     * Slot 0. Roles "001" and "002" get dialog type "zhiyezheng", and every other role, including
     * an empty one, gets "zigezheng". Setting curIndex after show is still in time, because it is
     * only read once a picked image has been uploaded.
     */
    public void selectZhiyezhao() {
        if (!TextUtils.isEmpty(userpartid) && (userpartid.equals("001") || userpartid.equals("002"))) {
            jumpSelectPicDialog("zhiyezheng");
            curIndex = 0;
        } else {
            //其他
            jumpSelectPicDialog("zigezheng");
            curIndex = 0;
        }
    }

    /**
     * Slot 1. All three branches open type "zigezheng" and set slot 1, so the role does not change
     * the result.
     */
    public void selectZigezheng() {
        if (!TextUtils.isEmpty(userpartid) && userpartid.equals("001")) {
            jumpSelectPicDialog("zigezheng");
            curIndex = 1;
        } else if (!TextUtils.isEmpty(userpartid) && userpartid.equals("002")) {
            jumpSelectPicDialog("zigezheng");
            curIndex = 1;
        } else {
            jumpSelectPicDialog("zigezheng");
            curIndex = 1;
        }
    }

    /**
     * Slot 2. Role "002" gets type "peixunzhengshu", and the others get "yiyuanpinshu".
     */
    public void selectYiyuanpinshu() {
        if (!TextUtils.isEmpty(userpartid) && userpartid.equals("002")) {
            jumpSelectPicDialog("peixunzhengshu");
            curIndex = 2;
        } else {
            jumpSelectPicDialog("yiyuanpinshu");
            curIndex = 2;
        }
    }

    /**
     * Slot 3, with the same dialog type for every role.
     */
    public void selectGongpai() {
        jumpSelectPicDialog("gongpai");
        curIndex = 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_zhicheng_pic);
        initData();
        // The toolbar's navigation and the system back both go through back(), so urlMap is
        // returned whichever way the user leaves.
        this.getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Gson writes the Integer keys as strings. For example, one upload in slot 0 gives
     * {"0":["<server url>","<local path>"]}, and no uploads give "{}", still with RESULT_OK.
     */
    private void back() {
        String urlJson = new Gson().toJson(urlMap);
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("urlMap", urlJson);
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        finish();
        System.gc();
    }

    /**
     * Filling iv must come first, because upLoadPic indexes it with curIndex.
     */
    private void initData() {
        iv[0] = iv_zhiyezhao;
        iv[1] = iv_zigezheng;
        iv[2] = iv_yiyuanpinshu;
        iv[3] = iv_gongpai;

        // An explicit "roolCode" extra takes precedence over the logged-in account's userPartId.
        if (this.getIntent().hasExtra("roolCode")) {
            userpartid = this.getIntent().getStringExtra("roolCode");
        } else {
            userpartid = CaiboApp.getInstance().getCurrentAccount().userPartId;
        }

        // Role "001" shows all four slots. Role "002" makes gongpai visible and leaves
        // yiyuanpinshu at its layout visibility. Any other role hides slots 2 and 3, so only slots
        // 0 and 1 can be tapped.
        if (!TextUtils.isEmpty(userpartid) && userpartid.equals("001")) {
            iv_zhiyezhao.setImageResource(R.drawable.img_employed_zhiyezhao);
            iv_zigezheng.setImageResource(R.drawable.img_employed_zigezheng);
            tv_top_tips.setText("选择至少两份材料上传，证明您的职业身份");
            iv_gongpai.setVisibility(View.VISIBLE);
            iv_yiyuanpinshu.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(userpartid) && userpartid.equals("002")) {
            iv_zhiyezhao.setImageResource(R.drawable.img_employed_zhiyezhao);
            iv_zigezheng.setImageResource(R.drawable.nurse_zhigezheng);
            iv_yiyuanpinshu.setImageResource(R.drawable.nurse_peixunzhengshu);
            tv_top_tips.setText("下列材料务必上传完整，且真实有效（为您保密）");
            iv_gongpai.setVisibility(View.VISIBLE);
        } else {
            iv_zhiyezhao.setImageResource(R.drawable.img_employed_first_zigezheng);
            iv_zigezheng.setImageResource(R.drawable.img_employed_second_zigezheng);
            tv_top_tips.setText("选择至少一份材料上传，证明您的职业身份");
            iv_gongpai.setVisibility(View.GONE);
            iv_yiyuanpinshu.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog reports the user's choice as an index: 0 is the camera, 1 is the gallery, and 2
     * only dismisses. type picks the dialog's content and does not affect the slot, which the
     * caller sets.
     */
    private void jumpSelectPicDialog(String type) {
        selectEmployedPicDialog = new SelectEmployedPicDialog(mContext, new IRespCallBack() {
            @Override
            public boolean callback(int index, Object... objects) {
                if (index == 0) {
                    // The camera starts at once only when the camera and both storage permissions
                    // are already held. Otherwise an explanatory AlarmDialog comes first.
                    if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        takePhoto();
                        selectEmployedPicDialog.dismiss();
                    } else {
                        AlarmDialog alarmDialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                            @Override
                            public boolean callback(int i, Object... objects) {
                                // Only the confirm choice (i == 0) triggers the system request. On
                                // denial, a toast is shown and the picker dialog stays open.
                                if (i == 0) {
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            takePhoto();
                                            selectEmployedPicDialog.dismiss();
                                        }

                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                            Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                        }
                                    }, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                }
                                return true;
                            }
                        }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                        alarmDialog.setStr_cancelbtn("再想想");
                        alarmDialog.setStr_okbtn("确定");
                        alarmDialog.show();
                    }

                } else if (index == 1) {
                    // The gallery path starts without a permission check.
                    selectGalleryImage();
                    selectEmployedPicDialog.dismiss();
                } else if (index == 2) {
                    selectEmployedPicDialog.dismiss();
                }
                return true;
            }
        }, type);
        // The width can only be changed through the window once the dialog is showing. Setting it
        // to the display width stretches the dialog across the screen.
        selectEmployedPicDialog.show();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = selectEmployedPicDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        selectEmployedPicDialog.getWindow().setAttributes(lp);
    }


    /**
     * Opens the camera through PictureSelector with cropping off and compression on. The
     * crop-related options are passed but cropping is disabled.
     */
    private void takePhoto() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)// 是否裁剪
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result is used. The compressed file is preferred when
                        // compression happened, otherwise the original path is used.
                        String picPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                        upLoadPic(picPath);
                    }

                    // Cancelling does nothing, so the slot and urlMap keep what they had.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same picker settings as takePhoto, but opens the gallery without a camera button and in
     * single-selection mode, so result.get(0) is the one picked image.
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)// 是否裁剪
                .isCamera(false)// 是否显示拍照按钮
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String picPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                        upLoadPic(picPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows bitmals in the first views according to how many entries filePaths has: 1 fills slot
     * 0, 2 fills slots 0 and 1, and 3 fills slots 0 to 2. Any other size, including 0 or 4,
     * changes nothing. bitmals must hold at least that many bitmaps, or get throws.
     */
    public void updateImg() {
        switch (filePaths.size()) {
            case 1:
                iv_zhiyezhao.setImageBitmap(bitmals.get(0));
                break;
            case 2:
                iv_zhiyezhao.setImageBitmap(bitmals.get(0));
                iv_zigezheng.setImageBitmap(bitmals.get(1));
                break;
            case 3:
                iv_zhiyezhao.setImageBitmap(bitmals.get(0));
                iv_zigezheng.setImageBitmap(bitmals.get(1));
                iv_yiyuanpinshu.setImageBitmap(bitmals.get(2));
        }
    }

    /**
     * Shows a loading dialog, then uploads the file under the UPLOADZIZHIZHENGMING service name
     * and id. Either the success action or the ErrorAction runs, and both close the dialog.
     */
    private void upLoadPic(final String imgPath) {
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicFile(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData result) {
                // Only result code "0000" counts as success. Any other code shows the server
                // message and leaves the slot and urlMap unchanged.
                if (TextUtils.equals("0000", result.getCode())) {
                    // The view shows the local file, not the returned URL. thumbnail(0.1f) first
                    // shows a tenth-size version, and skipMemoryCache reads the file afresh rather
                    // than from Glide's memory cache.
                    Glide.with(SelectZhichengPicActivity.this).load(imgPath).priority(Priority.HIGH).thumbnail(0.1f).skipMemoryCache(true).into(iv[curIndex]);
                    List<String> imgList = new ArrayList<>();
                    imgList.add(result.getUrl());
                    imgList.add(imgPath);
                    urlMap.put(curIndex, imgList);

                } else {
                    showToast("" + result.getMessage());
                }
                closeDialog();
            }

        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handles the error first, and then the loading dialog is
                // closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera code, the path comes from CameraUtil. The method returns quietly when
        // that file does not exist.
        if (requestCode == REQEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                String picPath = CameraUtil.getCameraRealFilePath();
                if (!new File(picPath).exists()) {
                    return;
                }
                upLoadPic(picPath);
            }
        } else if (requestCode == REQEST_CODE_ALBUM) {
            if (resultCode == RESULT_OK) {
                String requestPath = "";
                Uri file_url = data.getData();
                // The album Uri is resolved to a file path through the MediaStore DATA column. If
                // the cursor is null or empty, requestPath stays "" and that empty path is passed
                // on.
                Cursor cursor = getContentResolver().query(file_url, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    requestPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                // The cursor is closed before the upload starts. Other request codes are handled
                // only by super.
                if (cursor != null) {
                    cursor.close();
                }
                upLoadPic(requestPath);
            }
        }
    }

}
