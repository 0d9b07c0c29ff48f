/*
 * Runs the ID-card step of nurse authentication. It loads saved user details, lets the user supply
 * front, hand-held and back photos by camera or gallery, compresses and uploads each one, and can
 * fill the name and number from the front photo by OCR. The photo sheet title written by onClick
 * decides which slot a camera or gallery result fills. postImg stores each returned URL.
 * Submitting chains the no-argument postIdCardInfo, then verityIdNum, then veryPicture, then the
 * three-argument postIdCardInfo, each step running only if the previous one passed. userInfo
 * supplies the server's saved values whenever a slot has no new upload.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ActivityMangerUtil;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CompressUtil;
import com.sylevo.cp365.util.NurseAuthProgressUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.XiaoMiALBUM;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 护士认证身份证照片
 */

public class EmployIdCardActivity extends BaseActivity {

    /**
     * Hidden when the activity is started with type 1. Otherwise it sends the user back to
     * MainActivity.
     */
    TextView tvExit;

    View viewZero;
    TextView tvOne;
    TextView tvRegister;
    View viewOne;
    View viewTwo;
    TextView tvTwo;
    TextView tvEmployCard;
    View viewThree;
    View viewFour;
    TextView tvThree;
    TextView tvPraticeCard;
    View viewFive;
    View viewSix;
    TextView tvFour;
    TextView tvIdCard;
    LinearLayout llProcess;
    ImageView imgCamera;
    ScrollView svCamera;
    ImageView imgIdCardPhoto;
    TextView tvReCamera;
    EditText etRealName;
    EditText etIdCardNum;
    ImageView imgCameraHold;
    LinearLayout llCameraHold;
    ImageView imgIdCardPhotoHold;
    TextView tvReCameraHold;
    RelativeLayout rlPhotoHold;
    LinearLayout llCameraBack;
    ImageView imgIdCardPhotoBack;
    TextView tvReCameraBack;
    ScrollView svIdInfo;
    TextView tvBtnRegister;
    RelativeLayout rlBottomBtn;
    /**
     * Its text, not the from field, is what the camera and gallery result handlers compare to pick
     * the slot. The strings set in onClick must therefore match those comparisons exactly.
     */
    TextView tvFlotTitle;
    ImageView imgFloatEgPhoto;
    TextView tvCamera;
    TextView tvAlbum;
    TextView tvCancel;
    /**
     * The photo source sheet. While it is visible, back and cancel close it, and initView makes it
     * swallow touches.
     */
    LinearLayout llFloatSelectPhoto;
    /**
     * Read from the launching intent, defaulting to 0, and forwarded unchanged to
     * EmployCredentialsActivity after a successful save.
     */
    private int type;

    private WithdrawCoinsDialog withdrawCoinsDialog;

    /**
     * These three are empty until the matching upload succeeds. They then hold the server URL that
     * veryPicture prefers over the saved one.
     */
    private String idCardImg = ""; //身份证号码照片
    private String idCardHoldImg = ""; //手持身份证号码照片
    private String idCardBackImg = ""; //身份证国徽照片

    /**
     * 摄像头
     */
    private final int IMG_CAMERA = 100;
    /**
     * 相册
     */
    private final int IMG_ALBUM = 200;

    /**
     * Id requestCode for camera permission
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * Names the slot being filled, as "idCard", "idCardHold" or "idCardBack". It is set by onClick
     * and passed to the camera screen, including after a permission prompt.
     */
    private String from = "";

    /**
     * Starts false and only becomes true once the asynchronous token request in initOCR succeeds.
     * Until then, ocrIdCard just clears the two fields.
     */
    private boolean isOCRReady;
    /**
     * These three hold local file paths of the latest pick, set before upload begins. The photo
     * viewers use them even if the upload later failed.
     */
    private String idCardImgpath;
    private String idCardHoldImgpath;
    private String idCardBackImgpath;
    /**
     * Set by the no-argument postIdCardInfo and read when the final request is built, so they are
     * only valid after validation has run.
     */
    private String userrealname;
    /**
     * Holds the full ID number even while the field shows a masked copy. It comes from the server
     * in getNurseInfo or from the field during validation.
     */
    private String useridcard;
    /**
     * Starts as an empty entity so veryPicture and the photo viewers can call its getters before
     * the user-info response arrives. Empty getters simply fail the TextUtils.isEmpty checks.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();



    /**
     * The layout is bound before anything touches the fields, because every later step
     * dereferences them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_id_card);
        ButterKnife.bind(this);
        // A type of 1 hides the exit button. Any other value, including a missing extra that
        // defaults to 0, leaves it shown.
        type = getIntent().getIntExtra("type",0);
        if (type == 1) {
            tvExit.setVisibility(View.GONE);
        }
        // getNurseInfo hides both panels and starts the request. initData then runs after it, so
        // initData's visibility settings override that hidden state until the response callback
        // sets the final panels.
        getNurseInfo();
        initData();
        initView();
        initOCR();
        // The analytics event fires only while the stored reg_identity attribute is empty. Storing
        // the attribute right after means later visits skip the event.
        if (TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "reg_identity"))) {
            MobclickAgent.onEvent(this, "reg_identity");
            CaiboSetting.setStringAttr(this, "reg_identity", "reg_identity");
        }
        ActivityMangerUtil.addActivity(this);

    }

    /**
     * When the photo sheet is open, back only closes the sheet. A second back press leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (llFloatSelectPhoto.getVisibility() == View.VISIBLE) {
            llFloatSelectPhoto.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every bound click lands here and is dispatched by view id. Clicks other than exit, cancel
     * and next are first held behind a check for camera, read and write storage permissions.
     */
    public void onClick(final View view) {
        // Any missing permission shows an explanation dialog and ends the click there. If the user
        // grants the request, the original action is not repeated, so they must tap again.
        if (view.getId() != R.id.tv_exit && view.getId() != R.id.tv_cancel && view.getId() != R.id.tv_next) {
            if (!PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)
                    || !PermissionsUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlarmDialog alarmDialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int i, Object... objs) {
                        // Index 0 is treated as the confirm button. Any other value just closes
                        // the dialog without requesting.
                        if (i == 0) {
                            PermissionsUtil.requestPermission(EmployIdCardActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permissions) {

                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
                                    Toast.makeText(EmployIdCardActivity.this, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();

                                }
                            }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE});
                        }
                        // Returning true from the callback in every case leaves dialog dismissal
                        // to AlarmDialog's own handling of that value.
                        return true;
                    }
                }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                alarmDialog.setStr_cancelbtn("再想想");
                alarmDialog.setStr_okbtn("确定");
                alarmDialog.show();
                return;
            }
        }

        // The three "open sheet" branches, for front, hand-held and back, each set from, the sheet
        // title and the example image together. A new slot needs all three set the same way.
        switch (view.getId()) {
            case R.id.img_camera:
                from = "idCard";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("身份证正面照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card);
                break;
            case R.id.img_camera_hold: //手持身份证照片
                from = "idCardHold";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("手持身份证照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card_hold);
                break;
            // The gallery path uses the sheet title later, while the camera path uses from. Both
            // were set when the sheet was opened.
            case R.id.tv_album: //相册
                 selectGalleryImage();
                 break;
            case R.id.tv_camera:
                openCamera(from);
                break;
            case R.id.tv_cancel:
                llFloatSelectPhoto.setVisibility(View.GONE);
                break;
            case R.id.tv_re_camera_hold:
                from = "idCardHold";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("手持身份证照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card_hold);
                break;
            case R.id.tv_re_camera:
                from = "idCard";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("身份证正面照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_eg_id_card);
                break;
            // Starts the validation chain. Nothing is saved unless every check and the server ID
            // check pass.
            case R.id.tv_next:
                postIdCardInfo();
                break;
            // Viewer source order: if both the uploaded URL and the local path exist, the local
            // file is shown; if only the URL exists, the URL; if only the local path exists, the
            // local path; otherwise the server's saved image. With none of these, the click does
            // nothing.
            case R.id.img_id_card_photo_hold: //查看大图
                String idcardholdpath = "";
                if (!TextUtils.isEmpty(idCardHoldImg) && !TextUtils.isEmpty(idCardHoldImgpath)) {
                    idcardholdpath = idCardHoldImgpath;
                } else if (!TextUtils.isEmpty(idCardHoldImg)) {
                    idcardholdpath = idCardHoldImg;
                } else if (!TextUtils.isEmpty(idCardHoldImgpath)) {
                    idcardholdpath = idCardHoldImgpath;
                } else {
                    if (TextUtils.isEmpty(userInfo.getIdcardImg())){
                        return;
                    }
                    idcardholdpath = userInfo.getIdcardImg();
                }
                lookPhoto(idcardholdpath);
                break;
            // The back slot uses the same sheet as the other two. Only the title and example
            // drawable differ.
            case  R.id.img_camera_back:
                from = "idCardBack";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("身份证国徽照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_demo);
                break;
            case R.id.tv_re_camera_back:
                from = "idCardBack";
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("身份证国徽照");
                imgFloatEgPhoto.setImageResource(R.drawable.img_demo);
                break;
            case R.id.img_id_card_photo_back: //查看大图
                String iderbackpath = "";
                if (!TextUtils.isEmpty(idCardBackImg) && !TextUtils.isEmpty(idCardBackImgpath)) {
                    iderbackpath = idCardBackImgpath;
                } else if (!TextUtils.isEmpty(idCardBackImg)) {
                    iderbackpath = idCardBackImg;
                } else if (!TextUtils.isEmpty(idCardBackImgpath)) {
                    iderbackpath = idCardBackImgpath;
                } else {
                    if (TextUtils.isEmpty(userInfo.getBackIdCardImg())){
                        return;
                    }
                    iderbackpath = userInfo.getBackIdCardImg();
                }
                lookPhoto(iderbackpath);
                break;
            case R.id.img_id_card_photo: // 点图查看大图
                String path = "";
                if (!TextUtils.isEmpty(idCardImg) && !TextUtils.isEmpty(idCardImgpath)) {
                    path = idCardImgpath;
                } else if (!TextUtils.isEmpty(idCardImg)) {
                    path = idCardImg;
                } else if (!TextUtils.isEmpty(idCardImgpath)) {
                    path = idCardImgpath;
                } else {
                    if (TextUtils.isEmpty(userInfo.getPositiveIdCardImg())){
                        return;
                    }
                    path = userInfo.getPositiveIdCardImg();
                }
                lookPhoto(path);
                break;
            // The example viewer receives a drawable resource id under "eg_photo", whereas
            // lookPhoto sends a path under "photo".
            case R.id.img_idcard_eg: // 查看示例照片
                Intent intent = new Intent(mContext, LookPictureActivity.class);
                intent.putExtra("eg_photo",R.drawable.img_eg_id_card);
                startActivity(intent);
                break;
            // SINGLE_TOP reuses MainActivity if it is already on top. This activity is not
            // finished here.
            case R.id.tv_exit://退出
                Intent intent1 = new Intent(EmployIdCardActivity.this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
        }
    }


    /**
     * 图库选择图片
     *
     */
    private void selectGalleryImage() {
        // Opens a single-image, no-crop, no-camera picker with compression turned on. The crop and
        // circle options have no effect while cropping is disabled.
        GlideEngine engine = GlideEngine.createGlideEngine();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(engine)
                .isEnableCrop(false)
                .isCamera(false)
                .circleDimmedLayer(true)
                .setCropDimmedColor(0x33000000)
                .setCircleStrokeWidth(5)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        String imgPath = ""; // 选择的图片路径
                        // The compressed copy is used when the picker made one, otherwise the
                        // original path. This file then goes through Luban again inside postImg.
                        if (result.get(0).isCompressed()){
                            imgPath = result.get(0).getCompressPath();
                        } else {
                            imgPath = result.get(0).getPath();
                        }


                        // The three title checks are mutually exclusive because the title holds
                        // only one of these strings. The matching branch records the path, starts
                        // the upload, and updates its panels.
                        if (TextUtils.equals("身份证正面照", tvFlotTitle.getText().toString().trim())) { //身份证正面照
                            idCardImgpath = imgPath;
                            postImg(idCardImgpath, "idCard"); //上传
                            svCamera.setVisibility(View.GONE);
                            svIdInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.VISIBLE);
                            llFloatSelectPhoto.setVisibility(View.GONE);

                            // OCR runs only when Account.verifyPassTimes is the string "0". Any
                            // other value, including null, leaves the typed name and number
                            // untouched.
                            if ("0".equals(Account.verifyPassTimes)) { // 没有通过认证的情况下
                                ocrIdCard(imgPath); // 识别照片返回
                            }


                        }
                        // The upload type "idCardhold" has a lowercase h, unlike the from value
                        // "idCardHold". postImg compares against this exact spelling.
                        if (TextUtils.equals("手持身份证照", tvFlotTitle.getText().toString().trim())) {//手持身份证
                            idCardHoldImgpath = imgPath;
                            postImg(idCardHoldImgpath, "idCardhold");
                            llFloatSelectPhoto.setVisibility(View.GONE);

                            llCameraHold.setVisibility(View.GONE);
                            rlPhotoHold.setVisibility(View.VISIBLE);

                        }
                        // Unlike the hand-held branch, no preview container is made visible here.
                        // Only the back placeholder is hidden.
                        if (TextUtils.equals("身份证国徽照", tvFlotTitle.getText().toString().trim())) {//身份证国徽照
                            idCardBackImgpath = imgPath;
                            postImg(idCardBackImgpath, "idCardback");
                            llFloatSelectPhoto.setVisibility(View.GONE);

                            llCameraBack.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Opens the full-size viewer with whatever string was chosen, whether a local path or a remote
     * URL.
     */
    private void lookPhoto(String path) {
        Intent intent = new Intent(mContext, LookPictureActivity.class);
        intent.putExtra("photo",path);
        startActivity(intent);
    }

    /**
     * The slot name travels to the camera screen as the "from" extra. The result comes back under
     * IMG_CAMERA.
     */
    private void openCamera(String from) {
        // Runtime permission checks exist only from API 23. Older devices go straight to the
        // camera screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            //判断权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.
                    PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            // Only when both write storage and camera are already granted does the camera open
            // here. Otherwise it opens from onRequestPermissionsResult after the user answers.
            if (permissionList.size() == 0) {
                Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                intent.putExtra("from", from);
                startActivityForResult(intent, IMG_CAMERA);
            } else {
                // Only the missing permissions are requested. For example, if storage is granted
                // but camera is not, the array holds just CAMERA.
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
            intent.putExtra("from", from);
            startActivityForResult(intent, IMG_CAMERA);
        }
    }

    /**
     * Handles the answer to openCamera's request and opens the camera for the slot still stored in
     * from. Other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Starting from length > 0 means an empty result, as when the request is
                // interrupted, counts as not granted. For example, results [GRANTED, DENIED] end
                // as false.
                boolean allGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    allGranted = allGranted && grantResult == PackageManager.PERMISSION_GRANTED;
                }
                // Uses the from field rather than a parameter, so the slot must not change between
                // the request and this callback.
                if (allGranted) {
                    Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                    intent.putExtra("from", from);
                    startActivityForResult(intent, IMG_CAMERA);
                } else {
                    showToast("您需要开启权限,并重启应用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous state.
        if (RESULT_OK == resultCode) {
            if (IMG_CAMERA == requestCode) {
                // The camera screen returns the saved image path under "filePath". The slot is
                // then chosen by the sheet title, as in the gallery callback.
                String filePath = data.getStringExtra("filePath");
                if (TextUtils.equals("身份证正面照", tvFlotTitle.getText().toString().trim())) { //身份证正面照
                    idCardImgpath = filePath;
                    postImg(filePath, "idCard"); //上传
                    svCamera.setVisibility(View.GONE);
                    svIdInfo.setVisibility(View.VISIBLE);
                    rlBottomBtn.setVisibility(View.VISIBLE);
                    llFloatSelectPhoto.setVisibility(View.GONE);


                    if ("0".equals(Account.verifyPassTimes)) { // 没有通过认证的情况下
                        ocrIdCard(filePath); // 识别照片返回
                    }
                }
                if (TextUtils.equals("手持身份证照", tvFlotTitle.getText().toString().trim())) {//手持身份证
                    idCardHoldImgpath = filePath;
                    postImg(filePath, "idCardhold");
                    llFloatSelectPhoto.setVisibility(View.GONE);

                    llCameraHold.setVisibility(View.GONE);
                    rlPhotoHold.setVisibility(View.VISIBLE);

                }
                if (TextUtils.equals("身份证国徽照", tvFlotTitle.getText().toString().trim())) {//身份证国徽照
                    idCardBackImgpath = filePath;
                    postImg(filePath, "idCardback");
                    llFloatSelectPhoto.setVisibility(View.GONE);

                    llCameraBack.setVisibility(View.GONE);

                }
            }   //摄像头
            // This branch reads a gallery result delivered through onActivityResult and resolves
            // it to a file path with a MediaStore query before using the same title routing.
            if (IMG_ALBUM == requestCode) {
                try {
                    Uri uri = XiaoMiALBUM.geturi(data,this);
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    String filePath;
                    try {
                        // Reads the DATA column of the first row. The finally block closes the
                        // cursor even when the read throws.
                        cursor.moveToFirst();
                        int column_index = cursor.getColumnIndex(proj[0]);
                        filePath = cursor.getString(column_index);
                    } finally {
                        cursor.close();
                    }
                    if (TextUtils.equals("身份证正面照", tvFlotTitle.getText().toString().trim())) { //身份证正面照
                        idCardImgpath = filePath;
                        postImg(filePath, "idCard"); //上传
                        svCamera.setVisibility(View.GONE);
                        svIdInfo.setVisibility(View.VISIBLE);
                        rlBottomBtn.setVisibility(View.VISIBLE);
                        llFloatSelectPhoto.setVisibility(View.GONE);

                        if ("0".equals(Account.verifyPassTimes)) { // 没有通过认证的情况下
                            ocrIdCard(filePath); // 识别照片返回
                        }
                    }


                    if (TextUtils.equals("手持身份证照", tvFlotTitle.getText().toString().trim())) {//手持身份证
                        idCardHoldImgpath = filePath;
                        postImg(filePath, "idCardhold");
                        llFloatSelectPhoto.setVisibility(View.GONE);

                        llCameraHold.setVisibility(View.GONE);
                        rlPhotoHold.setVisibility(View.VISIBLE);

                    }
                    if (TextUtils.equals("身份证国徽照", tvFlotTitle.getText().toString().trim())) {//身份证国徽照
                        idCardBackImgpath = filePath;
                        postImg(filePath, "idCardback");
                        llFloatSelectPhoto.setVisibility(View.GONE);

                        llCameraBack.setVisibility(View.GONE);

                    }


                } catch (Exception e) {
                    // Any failure here, including a null cursor or missing column, is only
                    // printed. The slot stays unchanged and the sheet stays open.
                    e.printStackTrace();
                }
            }//从相册里面取
        }
    }


    /**
     * Shows the capture panel and hides the info panel and submit button. getNurseInfo's response
     * later resets these according to whether a front photo is saved.
     */
    private void initData() {
        svCamera.setVisibility(View.VISIBLE);
        rlBottomBtn.setVisibility(View.GONE);
        svIdInfo.setVisibility(View.GONE);

    }

    /**
     * Styles the step indicator so steps two and three appear active, and wires the toolbar's
     * navigation button to the same back handling as the hardware key.
     */
    private void initView() {
        setTitle("护士认证");
        tvExit.bringToFront();
        // Routing the toolbar arrow through onBackPressed makes it close the photo sheet first,
        // just like the back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        // The connectors and circles up to step three share one green color. The size and margin
        // changes enlarge the step-three circle and shift its neighbouring lines to match.
        viewOne.setBackgroundColor(Color.parseColor("#1CC6A3"));
        viewTwo.setBackgroundColor(Color.parseColor("#1CC6A3"));

        tvTwo.setBackgroundResource(R.drawable.bg_register_green_circle);
        tvTwo.setTextColor(Color.WHITE);
        tvEmployCard.setTextColor(Color.parseColor("#1CC6A3"));

        viewThree.setBackgroundColor(Color.parseColor("#1CC6A3"));
        viewFour.setBackgroundColor(Color.parseColor("#1CC6A3"));

        tvThree.setBackgroundResource(R.drawable.bg_register_green_circle);
        tvThree.setTextColor(Color.WHITE);
        tvPraticeCard.setTextColor(Color.parseColor("#1CC6A3"));
        tvPraticeCard.setTextSize(14);

        NurseAuthProgressUtil.setSize(tvThree, NurseAuthProgressUtil.dp2px(mContext, 25), NurseAuthProgressUtil.dp2px(mContext, 25));
        NurseAuthProgressUtil.setMargins(viewFour, 0, NurseAuthProgressUtil.dp2px(mContext, 12.5f), 0, 0);
        NurseAuthProgressUtil.setMargins(viewFive, 0, NurseAuthProgressUtil.dp2px(mContext, 12.5f), 0, 0);
        tvThree.setTextSize(14);

        // Returning true consumes every touch on the sheet overlay, so taps do not fall through to
        // the form behind it.
        llFloatSelectPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });

    }


    /**
     * 初始化百度的身份证识别ocr
     */
    private void initOCR() {
        // The token request is asynchronous. A photo picked before it returns finds isOCRReady
        // false, and its fields are cleared instead of being recognised.
        OCR.getInstance(CaiboApp.getContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                isOCRReady = true;
            }
            @Override
            public void onError(OCRError error) {
                isOCRReady = false;
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }


    // 识别身份证正面，填入姓名和身份证号
    private void ocrIdCard(String imgpath) {
        // With OCR unavailable, the fields are blanked rather than left with earlier values, so
        // the user must type both.
        if (!isOCRReady)  { // OCR 不可用时清空输入框
            etRealName.setText("");
            etIdCardNum.setText("");
            return;
        }

        // Only the front side is recognised. The hand-held and back photos never go through OCR.
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(imgpath));
        params.setIdCardSide("front");
        OCR.getInstance(CaiboApp.getContext()).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Each field is filled independently, so a result with a name but no number fills
                // the name and clears the number.
                if (result != null && result.getName() != null && result.getName().getWords() != null) {
                    etRealName.setText("" + result.getName().getWords()); // 输入姓名
                } else {
                    etRealName.setText("");
                }

                if (result != null && result.getIdNumber() != null && result.getIdNumber().getWords() != null){
                    etIdCardNum.setText("" + result.getIdNumber().getWords()); // 身份证号码
                } else {
                    etIdCardNum.setText("");
                }

            }
            @Override
            public void onError(OCRError error) {
                etRealName.setText("");
                etIdCardNum.setText("");
            }
        });

    }

    /**
     * 获取护士信息，判断已经认证的内容信息展示到相应位置进行填入
     */
    private void getNurseInfo() {
        // Both panels stay hidden behind the progress dialog until the response decides which one
        // to show.
        svCamera.setVisibility(View.GONE);
        svIdInfo.setVisibility(View.GONE);
        showDialog("正在联网，请稍后...");
        // getUserId_2 supplies the user id. The error handler closes the dialog so a failed
        // request does not leave it showing.
        bindObservable(mAppClient.getUserInfoDetail(getUserId_2()),
                new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData data) {
                closeDialog();
                // Only code "0000" counts as success. Any other code just shows the server message
                // and leaves both panels hidden.
                if (data.getCode().equals("0000")) {
                    if (data != null) {
                        userInfo = data.getData();
                        // A saved name is shown and locked unless Account.verifyPassTimes is "0".
                        // When no name is saved, the field stays editable.
                        if (!StringUtil.checkNull(data.getData().getUserRealName())) {
                            etRealName.setText("" + data.getData().getUserRealName());

                            // When verifyPassTimes is "0", the saved name stays editable so OCR or
                            // the user can replace it.
                            if (!"0".equals(Account.verifyPassTimes)) {
                                etRealName.setEnabled(false);
                            }
                        } else {
                            etRealName.setEnabled(true);
                        }

                        String idcard = data.getData().getIdCardNo();
                        if (!StringUtil.checkNull(idcard)) {
                            if (!"0".equals(Account.verifyPassTimes)) {
                                etIdCardNum.setEnabled(false);
                            }
                            // The field only ever shows the masked form, while useridcard keeps
                            // the full number for submission.
                            useridcard = idcard; //提交时直接提交数据，只是显示隐藏
                            // Example: an 18-character number keeps characters 0–5, adds eight
                            // asterisks, then keeps characters 14–17, for 18 characters in all. A
                            // 15-character number ends with just its last character. A number of
                            // 14 characters or fewer is not written to the field.
                            if (idcard.length() > 14) {
                                etIdCardNum.setText(idcard.substring(0, 6).toString() + "********" + idcard.substring(14, idcard.length()).toString());
                            }
                        } else {
                            etIdCardNum.setEnabled(true);
                        }

                        // A saved front image skips the capture panel and goes straight to the
                        // info panel with its submit button.
                        if (!TextUtils.isEmpty(data.getData().getPositiveIdCardImg())) {
                            imgIdCardPhoto.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(data.getData().getPositiveIdCardImg())
                                    .placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo)
                                    .into(imgIdCardPhoto);
                            svCamera.setVisibility(View.GONE);
                            svIdInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.VISIBLE);

                        } else {
                            svCamera.setVisibility(View.VISIBLE);
                            svIdInfo.setVisibility(View.GONE);
                            rlBottomBtn.setVisibility(View.GONE);
                        }

                        // A saved hand-held image replaces the camera placeholder with its preview
                        // container.
                        if (!TextUtils.isEmpty(data.getData().getIdcardImg())) {
                            imgIdCardPhotoHold.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(data.getData().getIdcardImg())
                                    .placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo)
                                    .into(imgIdCardPhotoHold);

                            llCameraHold.setVisibility(View.GONE);
                            rlPhotoHold.setVisibility(View.VISIBLE);
                        } else {
                            llCameraHold.setVisibility(View.VISIBLE);
                            rlPhotoHold.setVisibility(View.GONE);
                        }

                        // A saved back image hides the back placeholder. No other container is
                        // toggled for this slot.
                        if (!TextUtils.isEmpty(data.getData().getBackIdCardImg())) {
                            imgIdCardPhotoBack.setImageResource(R.drawable.img_place_nurse_auth_photo);
                            Glide.with(mContext).load(data.getData().getBackIdCardImg())
                                    .placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo)
                                    .into(imgIdCardPhotoBack);

                            llCameraBack.setVisibility(View.GONE);
                        } else {
                            llCameraBack.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With a non-success code the panels remain hidden, since the earlier branches
                    // that show them are skipped.
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }


    /**
     * Asks the server to check the ID number for this user. Only success code "0000" continues to
     * the photo checks, and any other code shows the message.
     */
    private void verityIdNum(String idcard) {
        bindObservable(mAppClient.selectIdCard(idcard, getUserId_2()),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        if (data.getCode().equals("0000")) {
                            veryPicture();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    // On a network error the chain stops here. ErrorAction handles the reporting,
                    // and no progress dialog was opened for this call.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                });
    }


    /**
     * First step of submitting. It validates the name and ID number locally, then passes the
     * number on for server verification.
     */
    private void postIdCardInfo() { //姓名验证
        userrealname = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(userrealname)) {
            showToast("请填写姓名");
            return;
        }
        // Only the first character is tested against the CJK range. For example, a name starting
        // with a Chinese character passes, while "A张" fails. Empty names were already rejected
        // above.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(userrealname.substring(0, 1));
        if (!m.matches()) {
            showToast("姓名只能以汉字开头");
            return;
        }

        //身份证验证
        String tempId = etIdCardNum.getText().toString().trim();
        // The check is on the literal eight-asterisk run that getNurseInfo inserts. Typing any
        // other value replaces useridcard.
        if (tempId.contains("********")) { // 框内是打码显示的号码，沿用已保存的身份证号
        } else {
            useridcard = tempId;
        }
        // This can still fail if the field is masked but useridcard was never set, or if the user
        // cleared the field.
        if (TextUtils.isEmpty(useridcard)) {
            showToast("请填写身份证");
            return;
        }

        // The format check runs before the network call, so malformed numbers never reach
        // selectIdCard.
        if (!StringUtil.verifyIdentity(useridcard)) {
            showToast("请输入正确的身份证号");
            return;
        }

        verityIdNum(useridcard);//验证身份证号码
    }


    /**
     * Each of the three slots needs either a newly uploaded image or an image already on the server.
     */
    private void veryPicture() {
        // A slot passes when either the new upload URL or the server's saved URL is present. A
        // picked photo whose upload failed therefore does not count.
        if (TextUtils.isEmpty(idCardImg)
                && TextUtils.isEmpty(userInfo.getPositiveIdCardImg())){
            showToast("请选择身份证照片");
            return;
        }

        if (TextUtils.isEmpty(idCardHoldImg)
                && TextUtils.isEmpty(userInfo.getIdcardImg())) {
            showToast("请上传手持身份证照片");
            return;
        }

        if (TextUtils.isEmpty(idCardBackImg)
                && TextUtils.isEmpty(userInfo.getBackIdCardImg())) {
            showToast("请选择身份证国徽照");
            return;
        }

        // Each slot resolves the same way, preferring the new URL and otherwise the saved one. The
        // fallback may be the server's own URL.
        String backIdCardImg = "";
        String idcardImg = "";
        String positiveIdCardImg = "";
        // An uploaded URL wins over the server's saved one. A slot that was picked but whose
        // upload has not returned sends the server's earlier URL.
        if (TextUtils.isEmpty(idCardImg)){
            positiveIdCardImg = userInfo.getPositiveIdCardImg();
        } else {
            positiveIdCardImg = idCardImg;
        }

        if (TextUtils.isEmpty(idCardHoldImg)) {
            idcardImg = userInfo.getIdcardImg();
        } else {
            idcardImg = idCardHoldImg;
        }
        if (TextUtils.isEmpty(idCardBackImg)) {
            backIdCardImg = userInfo.getBackIdCardImg();
        } else {
            backIdCardImg = idCardBackImg;
        }

        postIdCardInfo(positiveIdCardImg,idcardImg,backIdCardImg);
    }


    /**
     * 上传照片
     */
    private void postImg(String path, String uptype) {
        // The dialog stays up through compression and upload. It closes on upload success, upload
        // error and compression error.
        showDialog("上传...");
        // Luban compresses into CompressUtil's directory. The ignoreBy value 100 is its size
        // threshold below which a file is left uncompressed.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(CompressUtil.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Every slot uploads under the same UPLOADIDCARDPIC service, so which
                        // field receives the URL is decided only by uptype.
                        bindObservable(mAppClient.uploadOriginalPic(file, UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(),
                                UpLoadServiceEnmu.UPLOADIDCARDPIC.getId()), new Action1<UploadPicData>() {
                            @Override
                            public void call(UploadPicData data) {
                                closeDialog();
                                // On success, the slot's URL field is set and the preview loads
                                // from the local file, so the picture appears without a round trip
                                // to the server.
                                if (TextUtils.equals("0000", data.getCode())) {
                                    // uptype must be exactly "idCard", "idCardhold" or
                                    // "idCardback". Any other string uploads the file but stores
                                    // no URL.
                                    if (TextUtils.equals("idCard", uptype)) {
                                        idCardImg = data.getUrl();
                                        Glide.with(mContext).load("file://" + path).into(imgIdCardPhoto);
                                    }
                                    if (TextUtils.equals("idCardhold", uptype)) {
                                        idCardHoldImg = data.getUrl();
                                        Glide.with(mContext).load("file://" + path).into(imgIdCardPhotoHold);
                                    }

                                    if (TextUtils.equals("idCardback", uptype)) {
                                        idCardBackImg = data.getUrl();
                                        Glide.with(mContext).load("file://" + path).into(imgIdCardPhotoBack);
                                    }

                                } else {
                                    showToast("" + data.getMessage());
                                }
                            }
                        }, new ErrorAction(mContext) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                            }
                        });
                    }

                    // A compression failure means no upload takes place, so the slot's URL field
                    // keeps whatever it held before.
                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        showToast("图片压缩失败");
                    }
                }).launch();
    }

    // 保存信息
    private void postIdCardInfo(String positiveIdCardImg, String idcardImg, String backIdCardImg) {
        // Final save. The argument order matters because the client method takes many positional
        // strings, and only the name, ID number and three image URLs are filled here.
        showDialog("保存信息...");
        // userrealname and useridcard come from the validation step, so this must only be called
        // at the end of that chain.
        bindObservable(mAppClient.verifyNurseUserInfo(getUserId_2(), "3", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", userrealname, useridcard, "", "",
                "", idcardImg, positiveIdCardImg, "", "", "1",backIdCardImg),
                new Action1<VerifyUserInfo>() {
                    @Override
                    public void call(VerifyUserInfo data) {
                        closeDialog();
                        // On success, the flow moves on to EmployCredentialsActivity with the same
                        // type. This activity stays in the back stack.
                        if (TextUtils.equals(data.getCode(), "0000")) {
                            showToast("保存成功");
                            Intent intent = new Intent(mContext, EmployCredentialsActivity.class);
                            intent.putExtra("type",type);
                            startActivity(intent);
                        } else {
                            showToast("" + data.getMessage());
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Adds nothing beyond the superclass's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
