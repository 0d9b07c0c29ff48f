/*
 * Lets the user shoot or pick one image, uploads it, and then submits the returned url through
 * saveBackIdCardImg. Tapping the image opens a camera/gallery/cancel dialog, but only while no url
 * is held. PictureSelector's result callback previews the picked file with Glide and passes it to
 * uploadPic. uploadPic stores the server url in backInfoImgUtl and unlocks the submit button and
 * delete icon. uploadImg sends that url and closes the activity on success, and delete returns
 * everything to the empty state.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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

public class BackInfoActivity extends BaseActivity {
    /**
     * These three views are filled in by BackInfoActivity$$ViewBinder, which also routes their
     * clicks to jumpToBackInfo, uploadImg and delete.
     */
    ImageView backinfoImg;
    Button backinfoBtn;
    ImageView backinfoDelete;
    /**
     * A new dialog is built on every jumpToBackInfo call made while no url is held; each of its
     * buttons dismisses it.
     */
    AlertDialog photoDialog;

    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * These request codes are compared in onActivityResult; results with any other code are
     * ignored there.
     */
    private static final int REQEST_CODE_CAMERA = 0xC8;
    private static final int REQEST_CODE_ALBUM = 0xC9;
    /**
     * Local path of the most recently chosen image; it is set just before that path is uploaded.
     */
    private String filePaths = "";
    /**
     * Url from the last successful upload; while it is empty, jumpToBackInfo opens the picker and
     * uploadImg refuses to submit.
     */
    private String backInfoImgUtl = "";

    /**
     * Clearing backInfoImgUtl lets jumpToBackInfo open the picker again, and the submit button
     * stays disabled until a new upload returns a url.
     */
    void delete() {
        backinfoDelete.setVisibility(View.GONE);
        filePaths = "";
        backInfoImgUtl = "";
        backinfoImg.setImageResource(R.drawable.img_add);
        backinfoBtn.setEnabled(false);
    }

    /**
     * Once an upload has produced a url, taps on the image do nothing until delete clears it.
     */
    void jumpToBackInfo() {
        if (TextUtils.isEmpty(backInfoImgUtl)) {
            photoDialog = new AlertDialog.Builder(this)
                    .show();
            // The custom layout replaces the window content after show(), and the three buttons
            // are then looked up from that layout.
            photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
            mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
            mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
            photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);

            // Set up the button clicks
            mGalleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectGalleryImage();
                    photoDialog.dismiss();
                }
            });
            mTakePicButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both permissions must already be held to open the camera at once; otherwise
                    // an AlarmDialog explains the need before any request is made.
                    if (PermissionUtil.hasPermission(BackInfoActivity.this, Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(BackInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        takePhoto();
                        photoDialog.dismiss();
                    } else {
                        final AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                            @Override
                            public boolean callback(int cmd, Object... obj) {
                                // Only cmd 0 starts the permission request; any other cmd closes
                                // the flow without asking.
                                if (cmd == 0) {
                                    // When permission is granted, the camera opens and the picker
                                    // dialog is dismissed; when it is denied, only a toast appears
                                    // and the picker dialog stays open.
                                    PermissionsUtil.requestPermission(BackInfoActivity.this, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permission) {
                                            takePhoto();
                                            photoDialog.dismiss();
                                        }

                                        @Override
                                        public void permissionDenied(String[] permission) {
                                            Toast.makeText(BackInfoActivity.this, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
            // Cancel only dismisses the dialog and leaves filePaths and the url unchanged.
            photodialog_cancle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDialog.dismiss();
                }
            });
        }
    }

    /**
     * Opens the camera through PictureSelector with cropping off and compression on; the callback
     * previews the shot and uploads it.
     */
    private void takePhoto() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)   // Main framework external image caching engine, such as GlideEngine.createGlideEngine()
                .isEnableCrop(false)
                .circleDimmedLayer(true)                        // Whether to turn on the crop circular shading effect
                .setCropDimmedColor(Color.argb(0x33, 0, 0, 0))  // Parameters for setting Crop background color
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .showCropFrame(false)                           // Whether to display the cropping box
                .showCropGrid(false)                            // Whether to display the grid of the cropping box
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String filepath;
                        // Only the first result is read. When compression ran, the compressed copy
                        // is preferred, so a compressed shot uploads getCompressPath rather than
                        // the original getPath.
                        if (result.get(0).isCompressed()) {
                            filepath = result.get(0).getCompressPath();
                        } else {
                            filepath = result.get(0).getPath();
                        }
                        if (!TextUtils.isEmpty(filepath)) {
                            // Skipping the memory cache keeps a stale cached image from showing
                            // for a reused path, and thumbnail(0.1f) first shows a copy at a tenth
                            // of the size.
                            Glide.with(getBaseContext())
                                    .load(filepath)
                                    .priority(Priority.HIGH)
                                    .thumbnail(0.1f)
                                    .skipMemoryCache(true)
                                    .into(backinfoImg);
                        }
                        filePaths = filepath;

                        // The upload starts at once; the submit button is enabled only after
                        // uploadPic receives a url.
                        uploadPic(filePaths);
                    }

                    @Override
                    public void onCancel() {

                    }
                });//end takePhoto

    }

    /**
     * Follows the same flow as takePhoto but opens the gallery in single-selection mode with the
     * camera tile hidden, so the list holds one picked image.
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)   // Main framework external image caching engine, such as GlideEngine.createGlideEngine()
                .isEnableCrop(false)
                .isCamera(false)
                .circleDimmedLayer(true)                        // Whether to turn on the crop circular shading effect
                .setCropDimmedColor(Color.argb(0x33, 0, 0, 0))  // Parameters for setting Crop background color
                .setCircleStrokeWidth(5)
                .rotateEnabled(false)
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)                           // Whether to display the cropping box
                .showCropGrid(false)                            // Whether to display the grid of the cropping box
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String filepath;
                        // Uses the same compressed-first path choice as takePhoto.
                        if (result.get(0).isCompressed()) {
                            filepath = result.get(0).getCompressPath();
                        } else {
                            filepath = result.get(0).getPath();
                        }

                        if (!TextUtils.isEmpty(filepath)) {
                            Glide.with(getBaseContext())
                                    .load(filepath)
                                    .priority(Priority.HIGH)
                                    .thumbnail(0.1f)
                                    .skipMemoryCache(true)
                                    .into(backinfoImg);
                        }
                        filePaths = filepath;

                        uploadPic(filePaths);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Submits the stored url for getUserId_2(). Only response code "0000" shows the success toast
     * and finishes the activity; other codes do nothing here, and errors go to ErrorAction.
     */
    void uploadImg() {
        if (!TextUtils.isEmpty(backInfoImgUtl)) {
            bindObservable(mAppClient.saveBackIdCardImg(getUserId_2(), backInfoImgUtl), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    if (baseData.getCode().equals("0000")) {
                        showToast("上传成功");
                        finish();
                    }
                }
            }, new ErrorAction(this));

        } else {
            // Reached while no upload has returned a url yet, for example right after delete.
            showToast("请先上传身份证国徽照");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backinfo_layout);
    }

    /**
     * The PictureSelector flows deliver their picks through forResult callbacks, so this method
     * acts only on results sent back under REQEST_CODE_CAMERA or REQEST_CODE_ALBUM.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                // The path comes from CameraUtil; if no file exists there, the method returns
                // without changing state or uploading.
                String cameraPath = CameraUtil.getRealFilePath();
                if (!new File(cameraPath).exists()) {
                    return;
                }

                filePaths = cameraPath;
                uploadPic(filePaths);
                break;
            case REQEST_CODE_ALBUM:
                if (intent != null) {
                    Uri uri = intent.getData();
                    // Resolves the returned content uri to a file path by querying the DATA
                    // column.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                    if (actualimagecursor == null) {
                        showToast("图片未找到");
                    } else {
                        String filepath = null;
                        // The loop visits every row and keeps the path from the last one; a
                        // missing column or an empty cursor leaves filepath null.
                        if (actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && actualimagecursor.moveToFirst()) {
                            do {
                                int actual_image_column_index = actualimagecursor
                                        .getColumnIndex(MediaStore.Images.Media.DATA);
                                filepath = actualimagecursor.getString(actual_image_column_index);
                            } while (actualimagecursor.moveToNext());
                        }
                        // The cursor is closed before the null check, so the early return below
                        // does not leave it open.
                        actualimagecursor.close();
                        // Nothing is uploaded when checkNull reports no usable path.
                        if (StringUtil.checkNull(filepath)) {
                            return;
                        }

                        filePaths = filepath;
                        uploadPic(filePaths);
                    }
                }
                break;
        }
    }

    /**
     * Uploads the file under the name and id of UpLoadServiceEnmu.UPLOADJIANCHAZILIAO; upload
     * failures are passed to ErrorAction.
     */
    public void uploadPic(final String filePath) {
        bindObservable(mAppClient.uploadPicFile(filePath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                // An empty url leaves the previous state as it was; a non-empty url is stored and
                // unlocks both submitting and deleting.
                if (!TextUtils.isEmpty(uploadPicData.getUrl())) {
                    backInfoImgUtl = uploadPicData.getUrl();
                    backinfoBtn.setEnabled(true);
                    backinfoDelete.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(this) {
        });
    }

}
