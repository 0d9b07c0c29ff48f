/*
 * Lets the user attach one image as proof for an order and submit it. The user picks the image
 * from the camera or gallery through a bottom dialog, after storage and camera permissions are
 * explained and granted. The chosen local path is kept in filePaths and previewed in tzuploadImg,
 * and the delete icon clears it. Submitting uploads the file first and then saves the returned URL
 * against the orderId taken from the launching intent. onActivityResult gives a second way to set
 * filePaths, for results that come back under the two request codes.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

public class TzUploadPingZhengActivity extends BaseActivity{
    /**
     * getStringExtra returns null when the extra is absent, so this empty default is replaced by
     * null in that case.
     */
    String orderId="";
    /**
     * This is the local path of the selected image, and an empty string means nothing is selected;
     * the submit button checks this field alone.
     */
    String filePaths = "";

    Toolbar toolbarActionbar;
    ImageView tzuploadDeleteImg;
    ImageView tzuploadImg;
    Button tzuploadBtn;

    /**
     * A new dialog is built on each showDialog call, and the button fields below are looked up
     * again each time.
     */
    AlertDialog photoDialog;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * Only onActivityResult matches these codes, to tell a camera result from an album result.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadpingzheng_layout);
        orderId=getIntent().getStringExtra("orderId");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tzupload_img:
                showDialog();
                break;
            case R.id.tzupload_delete_img:
                // Clearing the path as well as the picture makes the next submit show the "add
                // proof" toast instead of uploading the old file.
                tzuploadImg.setImageResource(R.drawable.icon_addpingzheng_img);
                filePaths = "";
                break;
            case R.id.tzupload_btn:
                // Example: after a photo at /sdcard/a.jpg, filePaths is that path and the upload
                // starts; after delete it is "", so the toast is shown.
                if (!TextUtils.isEmpty(filePaths)) {
                    uploadPic(filePaths);
                }else {
                    showToast("请添加凭证");
                }
                break;
        }
    }

    public void showDialog() {
        // show() is called before the window content is replaced, so the custom layout takes the
        // place of the AlertDialog's own content.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        // A wrap-content window with bottom gravity makes the dialog sit at the bottom of the
        // screen like an action sheet.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        photoDialog.getWindow().setAttributes(lp);
        // Tapping outside does not close the dialog; only the cancel button or a started picker
        // closes it.
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = photoDialog.findViewById(R.id.gallery);
        // The shared dialog layout's title and divider are hidden for this screen.
        photoDialog.findViewById(R.id.title_tv).setVisibility(View.GONE);
        photoDialog.findViewById(R.id.line_view).setVisibility(View.GONE);
        photodialog_cancle_btn = photoDialog.findViewById(R.id.photodialog_cancle_btn);

        mGalleryButton.setOnClickListener(view -> {
            // The gallery needs both storage permissions. If either is missing, an explanation
            // dialog is shown first and the request is made only after the user confirms.
            if (PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                selectGalleryImage();
                photoDialog.dismiss();
            } else {//没有权限时先显示说明弹窗，确认后再申请权限
                AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int code, Object... args) {
                        // Only code 0 from AlarmDialog counts as confirmation and starts the
                        // request; any other code leaves permissions untouched.
                        if (code == 0) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    // The chooser dialog closes only once the picker opens, so
                                    // after a denial it stays open and the user can try again.
                                    selectGalleryImage();
                                    photoDialog.dismiss();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        return true;
                    }
                }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                dialog.setStr_cancelbtn("再想想");
                dialog.setStr_okbtn("确定");
                dialog.show();
            }

        });

        mTakePicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path needs all three permissions, and any one missing leads to the
                // explanation dialog, which requests all three together.
                if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA)
                        &&PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    takePhoto();
                    photoDialog.dismiss();
                } else {//没有权限时先显示说明弹窗，确认后再申请权限
                    AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                        @Override
                        public boolean callback(int code, Object... args) {
                            if (code == 0) {
                                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        takePhoto();
                                        photoDialog.dismiss();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                        Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                            return true;
                        }
                    }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                    dialog.setStr_cancelbtn("再想想");
                    dialog.setStr_okbtn("确定");
                    dialog.show();
                }
            }
        });
        photodialog_cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        // The camera opens through PictureSelector with cropping off and compression on, and the
        // result arrives in the callback below, not in onActivityResult.
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5) // 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)//开启压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = "";
                        // Only the first item is read. If it was compressed, the compressed copy
                        // is used; otherwise the original path is. For example, a compressed photo
                        // yields its getCompressPath value.
                        if (result.get(0).isCompressed()) {
                            path = result.get(0).getCompressPath();
                        } else {
                            path = result.get(0).getPath();
                        }
                        // filePaths is assigned even when the path is empty, which leaves the
                        // selection cleared and the preview unchanged.
                        filePaths = path;
                        if (!TextUtils.isEmpty(filePaths)) {
                            // Center and circle cropping apply only to the preview, because the
                            // upload sends the file at filePaths as it is.
                            Glide.with(getBaseContext())
                                    .load(filePaths)
                                    .centerCrop()//图片剪切
                                    .circleCrop()// 设置为圆形的
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(tzuploadImg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void selectGalleryImage() {

        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        // The gallery uses the same settings as takePhoto, but allows a single selection and shows
        // no camera entry inside the picker.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)
                .isCamera(false)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5) // 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)//单选模式
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = "";
                        if (result.get(0).isCompressed()) {
                            path = result.get(0).getCompressPath();
                        } else {
                            path = result.get(0).getPath();
                        }
                        filePaths = path;
                        if (!TextUtils.isEmpty(filePaths)) {
                            Glide.with(getBaseContext())
                                    .load(filePaths)
                                    .centerCrop()//图片剪切
                                    .circleCrop()// 设置为圆形的
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(tzuploadImg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current selection and preview as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                // The camera path comes from CameraUtil rather than from the intent, so the file's
                // existence is checked before it replaces the selection.
                String mPath = CameraUtil.getRealFilePath();
                if (!new File(mPath).exists()) {
                    return;
                }
                filePaths=mPath;
                // The full-size file is decoded into the preview with no downsampling.
                tzuploadImg.setImageBitmap(BitmapFactory.decodeFile(mPath));
                break;
            case REQEST_CODE_ALBUM:
                if (data == null) {
                    return;
                }
                Uri originUri = data.getData();
                String path = null;
                // The content URI is turned into a file path by reading the media DATA column.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(originUri, proj, null, null, null);
                if (cursor == null) {
                    showToast("图片未找到");
                    return;
                }
                // If the column is missing or the cursor is empty, path stays null. If there are
                // several rows, the last row's value wins.
                if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                    do {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // When StringUtil.checkNull reports the path as null, the earlier selection is
                // kept.
                if (StringUtil.checkNull(path)) {
                    return;
                }
                filePaths=path;
                tzuploadImg.setImageBitmap(BitmapFactory.decodeFile(path));
                break;
        }
    }

    public void uploadPic(String filePath) {
        // Submitting is a two-step chain: first the file is uploaded under the
        // UPLOADZIZHIZHENGMING name and id, then its returned URL is saved for the order. Errors
        // in the upload go to ErrorAction.
        bindObservable(mAppClient.uploadPicFile(filePath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData urlData) {
                // An empty URL ends the chain with no message, so nothing is saved for the order.
                if (!TextUtils.isEmpty(urlData.getUrl())) {
                    upLoadInsuranceConsumPic(orderId,urlData.getUrl());
                }
            }
        }, new ErrorAction(this) {

        });
    }

    public void upLoadInsuranceConsumPic(String orderId,String pic) {
        // The server's message is always shown as a toast. The activity closes only when the code
        // equals "0000", so any other code leaves the user on this screen to retry.
        bindObservable(mAppClient.saveInsuranceConsumPic(orderId, pic), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                showToast(baseData.getMessage());
                if (baseData.getCode().equals("0000")) {
                    finish();
                }
            }
        }, new ErrorAction(this));
    }
}
