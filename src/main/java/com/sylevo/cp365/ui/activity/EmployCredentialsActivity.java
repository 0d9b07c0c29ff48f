/*
 * Collects the nurse's practising certificate: it loads what the server already holds, lets the
 * user photograph or pick three certificate pages, uploads each page, and saves the certificate
 * number and dates. onCreate binds the views, starts the user-info request, builds the year, month
 * and day lists for the date pickers, and requests an OCR token. Clicks go through onClick, and
 * the text of tvFlotTitle records which page the next camera or gallery result belongs to. postImg
 * compresses and uploads each result and stores the returned URL, then uploadCredentialPic
 * validates the form and postInfo sends it.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ActivityMangerUtil;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CompressUtil;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.NurseAuthProgressUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.XiaoMiALBUM;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit.mime.TypedString;

import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 护士证件页
 */
public class EmployCredentialsActivity extends BaseActivity {

    /**
     * Layout views assigned by ButterKnife.bind in onCreate through the matching view binder and
     * set back to null on unbind; they are package-private so the binder can write them.
     */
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
    ImageView imgCredentialPhoto;
    TextView tvReCamera;
    EditText etCreentialsNumber;
    TextView tvRegisterDate;
    ImageView ivRegisterDate;
    TextView tvDeadlineDate;
    ImageView imgContinuePracticeCamera;
    ImageView imgChangePracticeCamera;
    ScrollView svCredentialInfo;
    TextView tvBtnRegister;
    RelativeLayout rlBottomBtn;
    TextView tvFlotTitle;
    ImageView imgFloatEgPhoto;
    TextView tvCamera;
    TextView tvAlbum;
    TextView tvCancel;
    LinearLayout llFloatSelectPhoto;
    LinearLayout llContinuePracticeCamera;
    ImageView imgContinuePracticePhoto;
    TextView tvReCameraContinuePractice;
    RelativeLayout rlContinuePracticePhoto;
    LinearLayout llChangePracticeCamera;
    ImageView imgChangePracticePhoto;
    TextView tvReCameraChangePractice;
    RelativeLayout rlChangePracticePhoto;
    TextView tvExit;


    /**
     * Local file paths of the three pages as last picked or shot on this device. They are set
     * before the upload starts, so they hold a value even when that upload fails.
     */
    private String credentialImgpath;
    private String credentialContinueImgpath;
    private String credentialChangeImgpath;

    /**
     * Snapshot of the form taken by uploadCredentialPic and read by postInfo; by then the two
     * dates are year-month-day text joined with dashes.
     */
    private String practiceCode;
    private String dPracticeStart; //首次注册日期
    private String dPracticeEnd; //注册有效期至


    /**
     * Picker columns built by initTimeData: years from 1975 to the current year, years from 1975
     * to ten years ahead for the expiry date, months 1 to 12, and the days of the current month.
     */
    private ArrayList<String> YearTimeList = new ArrayList<>(); //年
    private ArrayList<String> futureYearTimeList = new ArrayList<>(); //年
    private ArrayList<String> MonthTimeList = new ArrayList<>(); //月
    private ArrayList<String> DayTimeList = new ArrayList<>();//日
    /**
     * Index of the current year in YearTimeList; it also feeds the default year index used when a
     * picker result lacks one.
     */
    int times;  //1975年至今的年数
    int currentYear; //当前年
    int currentMonth;
    int currentDay;


    /**
     * Launch mode read from the type extra. Value 1 hides the exit button and, after saving,
     * closes the earlier screens instead of opening the result screen.
     */
    private int type;

    private WithdrawCoinsDialog withdrawCoinsDialog;

    /**
     * Selected positions in the picker lists. They are passed in when a picker opens and written
     * back from its result or from dates loaded from the server; the year index counts from 1975
     * in both year lists.
     */
    int currentYearIndex; //首次注册年的下标
    int currentMonthIndex; //首次注册月的下标
    int currentDayIndex; //首次注册日的下标
    int futreYearIndex; //有效期年的下标
    int futureMonthIndex; //有效期月的下标
    int futureDayIndex; //有效期日的下标

    /**
     * Set only by the OCR token callbacks; ocrCredential checks it and clears the form fields
     * instead of recognising while it is false.
     */
    private boolean isOCRReady;
    private String ocrToken;

    /**
     * Request codes for the permission request, the camera screen and the gallery; the date
     * pickers use the literal codes 8888 and 9999 instead.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0; //申请相机权限
    private final int IMG_CAMERA = 100;
    private final int IMG_ALBUM = 200;

    /**
     * Start date last chosen in the picker, as year-month-day text with zero-padded month and day.
     */
    private String practiceStart;
    /**
     * Server URLs of the three pages, filled from the user-info response or from a successful
     * upload; only the first page is required on submit.
     */
    private String credentialImg;
    private String credentialContinueImg = "";
    private String credentialChangeImg = "";


    /**
     * Steps run in order: bind views, read the launch type, start the asynchronous user-info
     * request, show the camera prompt, build the picker lists, style the screen and start OCR
     * initialisation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_credentials);
        ButterKnife.bind(this);
        EmployInfoActivity.isShowEmployCredentials = true;

        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvExit.setVisibility(View.GONE);
        }

        // getNurseInfo hides both panes, and initData then shows the camera prompt again. The
        // user-info callback finally picks the pane based on whether a first page photo exists.
        getNurseInfo();

        initData();

        // initTimeData resets all six picker indexes to today's date. Stored dates therefore
        // become picker defaults only when the user-info callback applies them after this call.
        initTimeData();
        initView();

        initOCR();

        // Sends the analytics event only once: after the first send a marker string is stored
        // under the same key, and the emptiness check fails from then on.
        if (TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "reg_inauguration"))) {
            MobclickAgent.onEvent(this, "reg_inauguration");
            CaiboSetting.setStringAttr(this, "reg_inauguration", "reg_inauguration");
        }

        // Registers this screen with the shared activity list that postInfo later uses to close
        // other screens by class.
        ActivityMangerUtil.addActivity(this);

    }


    /**
     * Back first closes the photo source overlay if it is open; only a second back leaves the
     * screen.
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
     * One handler for every bound click, switching on the view id. The photo cases only open the
     * overlay and set its title and example image. The camera and gallery result handlers later
     * compare that title text to choose which page field, preview and layout to update, so these
     * literal titles must match theirs exactly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking
                // another copy; this screen itself is not finished here.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.tv_register_date://首次注册时间
            case R.id.iv_register_date:
                selectPracticeStart();
                break;
            case R.id.img_camera://拍照
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("执业证编号与首次注册页");
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_first_register);
                break;
            case R.id.img_continue_practice_camera:
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("执业证延续注册页");
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_continue);
                break;
            case R.id.img_change_practice_camera:
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("执业证变更页");
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_continue);
                break;
            case R.id.tv_cancel:
                llFloatSelectPhoto.setVisibility(View.GONE);
                break;
            case R.id.tv_album://相册
                selectGalleryImage();
                break;
            case R.id.tv_camera://相机
                openCamera();
                break;
            // The preview uses the local path whenever one exists and falls back to the server URL
            // otherwise; with neither set, the click does nothing.
            case R.id.img_credential_photo:
                if (!TextUtils.isEmpty(credentialImg) && !TextUtils.isEmpty(credentialImgpath)) {
                    lookPhoto(credentialImgpath);
                } else if (!TextUtils.isEmpty(credentialImg)) {
                    lookPhoto(credentialImg);
                } else if (!TextUtils.isEmpty(credentialImgpath)) {
                    lookPhoto(credentialImgpath);
                }
                break;
            case R.id.img_continue_practice_photo:
                if (!TextUtils.isEmpty(credentialContinueImg) && !TextUtils.isEmpty(credentialContinueImgpath)) {
                    lookPhoto(credentialContinueImgpath);
                } else if (!TextUtils.isEmpty(credentialContinueImg)) {
                    lookPhoto(credentialContinueImg);
                } else if (!TextUtils.isEmpty(credentialContinueImgpath)) {
                    lookPhoto(credentialContinueImgpath);
                }
                break;
            case R.id.img_change_practice_photo:
                if (!TextUtils.isEmpty(credentialChangeImg) && !TextUtils.isEmpty(credentialChangeImgpath)) {
                    lookPhoto(credentialChangeImgpath);
                } else if (!TextUtils.isEmpty(credentialChangeImg)) {
                    lookPhoto(credentialChangeImg);
                } else if (!TextUtils.isEmpty(credentialChangeImgpath)) {
                    lookPhoto(credentialChangeImgpath);
                }
                break;
            case R.id.tv_re_camera://重新拍摄
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("执业证编号与首次注册页");
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_first_register);
                break;
            case R.id.tv_re_camera_continue_practice:
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("执业证延续注册页");
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_continue);
                break;
            case R.id.tv_re_camera_change_practice:
                llFloatSelectPhoto.setVisibility(View.VISIBLE);
                tvFlotTitle.setText("执业证变更页");
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_continue);
                break;
            case R.id.tv_deadline_date://注册有效期至
                selectPracticeEnd();
                break;
            // Saving goes through validation first; postInfo is reached only when every check
            // passes.
            case R.id.tv_next:
                uploadCredentialPic();
                break;
            case R.id.img_credential_eg:
                Intent firstRegister = new Intent(mContext, LookPictureActivity.class);
                firstRegister.putExtra("eg_photo", R.drawable.img_credential_first_register);
                startActivity(firstRegister);
                break;


        }
    }

    /**
     * 从相册选择图片并上传
     */
    private void selectGalleryImage() {


        // Opens the library's gallery for a single image, with compression on and cropping off.
        // The result is routed by the overlay title just like a camera result: the path is
        // uploaded and, for the first page, the form pane replaces the camera prompt.
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(EmployCredentialsActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(glideEngine)// 外部传入图片加载引擎，必传项
                .isEnableCrop(false)// 是否裁剪
                .isCamera(false)        //不显示相机按钮
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCropDimmedColor(0x33000000)// 设置裁剪背景色值
                .setCircleStrokeWidth(5) // 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isCompress(true)// 是否压缩
                .scaleEnabled(true) //相册图片是否允许放大缩小
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> res) {
                        // In single selection mode the list holds the one chosen item. The
                        // compressed copy is used when the library produced one.
                        LocalMedia localMedia = res.get(0);
                        String selectedPath;
                        if (localMedia.isCompressed()) {//是否压缩过
                            selectedPath = localMedia.getCompressPath();
                        } else {
                            selectedPath = localMedia.getPath();
                        }
                        // Three separate checks on the title; at most one can match because the
                        // three titles differ.
                        if (TextUtils.equals("执业证编号与首次注册页", tvFlotTitle.getText().toString().trim())) {
                            credentialImgpath = selectedPath;
                            postImg(credentialImgpath, "first");
                            svCamera.setVisibility(View.GONE);
                            svCredentialInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.VISIBLE);
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            // OCR runs only while Account.verifyPassTimes is the string 0, so only
                            // in that state do the recognised number and dates overwrite the form.
                            if ("0".equals(Account.verifyPassTimes)) {
                                ocrCredential(selectedPath);
                            }
                        }

                        if (TextUtils.equals("执业证延续注册页", tvFlotTitle.getText().toString().trim())) {
                            credentialContinueImgpath = selectedPath;
                            postImg(credentialContinueImgpath, "continue");
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                            llContinuePracticeCamera.setVisibility(View.GONE);
                        }

                        if (TextUtils.equals("执业证变更页", tvFlotTitle.getText().toString().trim())) {
                            credentialChangeImgpath = selectedPath;
                            postImg(credentialChangeImgpath, "change");
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            rlChangePracticePhoto.setVisibility(View.VISIBLE);
                            llChangePracticeCamera.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Opens the full-screen viewer with either a local path or a server URL in the photo extra.
     */
    private void lookPhoto(String photo) {
        Intent intent = new Intent(mContext, LookPictureActivity.class);
        intent.putExtra("photo", photo);
        startActivity(intent);
    }

    /**
     * On API 23 and above, both storage write and camera permission must be granted before the
     * in-app camera starts. Otherwise the missing ones are requested, and
     * onRequestPermissionsResult starts the camera if they are granted. Older versions start it
     * directly.
     */
    private void openCamera() {
        // android 6.0 以上需要动态申请相机和sd卡权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissionNeeded = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(Manifest.permission.CAMERA);
            }

            if (permissionNeeded.size() == 0) {
                Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                // The from extra tells EmployAuthCameraActivity which flow is calling; its result
                // comes back under IMG_CAMERA with a filePath extra.
                intent.putExtra("from", "credential");
                startActivityForResult(intent, IMG_CAMERA);
            } else {
                requestPermissions(permissionNeeded.toArray(new String[permissionNeeded.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
            intent.putExtra("from", "credential");
            startActivityForResult(intent, IMG_CAMERA);
        }
    }

    /**
     * Handles only the camera permission request and passes other codes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Starts false for an empty result array, which the platform delivers when the
                // request is interrupted, so that case counts as a denial. A single denied entry
                // also makes it false.
                boolean allGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    allGranted = allGranted && grantResult == PackageManager.PERMISSION_GRANTED;
                }
                if (allGranted) {
                    Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                    intent.putExtra("from", "credential");
                    startActivityForResult(intent, IMG_CAMERA);
                } else {
                    showToast("您需要开启权限,并重启应用");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Dispatches on the request code. Camera and gallery results upload a page chosen by the
     * overlay title, while 8888 and 9999 carry the start and expiry dates picked in
     * PracticingTimeWheelViewActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMG_CAMERA://相机上传路径
                if (RESULT_OK == resultCode) {
                    // The code requires a data intent with RESULT_OK and takes the path from its
                    // filePath extra.
                    String filePath = data.getStringExtra("filePath");
                    if (TextUtils.equals("执业证编号与首次注册页", tvFlotTitle.getText().toString().trim())) {
                        credentialImgpath = filePath;
                        postImg(credentialImgpath, "first");
                        svCamera.setVisibility(View.GONE);
                        svCredentialInfo.setVisibility(View.VISIBLE);
                        rlBottomBtn.setVisibility(View.VISIBLE);
                        llFloatSelectPhoto.setVisibility(View.GONE);
                        if ("0".equals(Account.verifyPassTimes)) {
                            ocrCredential(filePath);
                        }
                    }

                    if (TextUtils.equals("执业证延续注册页", tvFlotTitle.getText().toString().trim())) {
                        credentialContinueImgpath = filePath;
                        postImg(credentialContinueImgpath, "continue");
                        llFloatSelectPhoto.setVisibility(View.GONE);
                        rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                        llContinuePracticeCamera.setVisibility(View.GONE);
                    }

                    if (TextUtils.equals("执业证变更页", tvFlotTitle.getText().toString().trim())) {
                        credentialChangeImgpath = filePath;
                        postImg(credentialChangeImgpath, "change");
                        llFloatSelectPhoto.setVisibility(View.GONE);
                        rlChangePracticePhoto.setVisibility(View.VISIBLE);
                        llChangePracticeCamera.setVisibility(View.GONE);
                    }

                }
                break;
            case IMG_ALBUM://相册
                // The content Uri is resolved to a file path through the DATA column, and any
                // failure there is swallowed without using the image.
                if (RESULT_OK == resultCode) {
                    String img_path;
                    try {
                        Uri originalUri = XiaoMiALBUM.geturi(data, this);
                        String proj[] = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                        try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(proj[0]);
                            img_path = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }

                        if (TextUtils.equals("执业证编号与首次注册页", tvFlotTitle.getText().toString().trim())) {
                            credentialImgpath = img_path;
                            postImg(credentialImgpath, "first");
                            svCamera.setVisibility(View.GONE);
                            svCredentialInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.VISIBLE);
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            if ("0".equals(Account.verifyPassTimes)) {
                                ocrCredential(img_path);
                            }
                        }

                        if (TextUtils.equals("执业证延续注册页", tvFlotTitle.getText().toString().trim())) {
                            credentialContinueImgpath = img_path;
                            postImg(credentialContinueImgpath, "continue");
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                            llContinuePracticeCamera.setVisibility(View.GONE);
                        }

                        if (TextUtils.equals("执业证变更页", tvFlotTitle.getText().toString().trim())) {
                            credentialChangeImgpath = img_path;
                            postImg(credentialChangeImgpath, "change");
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            rlChangePracticePhoto.setVisibility(View.VISIBLE);
                            llChangePracticeCamera.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Start date picker result. The default year index times - (currentYear - 2012)
            // reduces to 2012 - 1975 = 37, the position of 2012 in YearTimeList whatever the
            // current year.
            case 8888:
                if (resultCode == RESULT_OK) {
                    int firstIndex = data.getIntExtra("firstIndex", (times - (currentYear - 2012)));
                    int secondIndex = data.getIntExtra("secondIndex", 0);
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);
                    String firstColum = data.getStringExtra("firstColum");
                    String secondColum = data.getStringExtra("secondColum");
                    String thirdColum = data.getStringExtra("thirdColum");

                    // Indexes are stored before the date is checked, so a rejected future date
                    // still becomes the picker's starting position next time.
                    currentYearIndex = firstIndex;
                    currentMonthIndex = secondIndex;
                    currentDayIndex = thirdIndex;

                    String year = firstColum.replace("年", "");
                    // Month and day come from the 0-based indexes, zero-padded below 10. For
                    // example, year column 2012, secondIndex 2 and thirdIndex 4 give 2012-03-05,
                    // while secondIndex 9 gives month 10 with no padding.
                    practiceStart = secondIndex < 9 ? year + "-" + "0" + (1 + secondIndex) : year + "-" + (1 + secondIndex);
                    practiceStart = thirdIndex < 9 ? practiceStart + "-" + "0" + (1 + thirdIndex) : practiceStart + "-" + (1 + thirdIndex);


                    // A true result from the single-argument DateUtil.timeCompare is treated as a
                    // future date and rejected, and the label keeps its previous value.
                    if (DateUtil.timeCompare(practiceStart + " 00:00:00")) {
                        showToast("不能选择未来的日期");
                    } else {
                        // The label shows the raw column strings joined together, such as 2012年 +
                        // 3月 + 5日 with unpadded month and day. uploadCredentialPic later turns
                        // this back into dash-separated text.
                        tvRegisterDate.setText(firstColum + secondColum + thirdColum);
                    }
                    LogUtils.LOGD("practiceStart", practiceStart);
                }
                break;
            // Expiry date picker result. It is built the same way from the indexes but stored in
            // the future indexes, and checked against today and against the start date shown on
            // screen.
            case 9999:
                if (resultCode == RESULT_OK) {
                    int firstIndex = data.getIntExtra("firstIndex", (times - (currentYear - 2012)));
                    int secondIndex = data.getIntExtra("secondIndex", 0);
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);
                    String firstColum = data.getStringExtra("firstColum");
                    String secondColum = data.getStringExtra("secondColum");
                    String thirdColum = data.getStringExtra("thirdColum");

                    // As with the start date, the indexes are saved before validation.
                    futreYearIndex = firstIndex;
                    futureMonthIndex = secondIndex;
                    futureDayIndex = thirdIndex;
                    String year = firstColum.replace("年", "");
                    String practiceEnd = secondIndex < 9 ? year + "-" + "0" + (1 + secondIndex) : year + "-" + (1 + secondIndex);
                    practiceEnd = thirdIndex < 9 ? practiceEnd + "-" + "0" + (1 + thirdIndex) : practiceEnd + "-" + (1 + thirdIndex);

                    // The end date must first give true on the single-argument check, which the
                    // toast treats as not expired, and then pass the comparison with the start
                    // date currently shown in tvRegisterDate.
                    if (!DateUtil.timeCompare(practiceEnd + " 00:00:00")) {
                        showToast("执业证已过期");
                    } else {
                        // Turns the displayed start date back into dash form before comparing; 年
                        // and 月 become dashes and 日 is dropped.
                        String shownStart = tvRegisterDate.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
                        if (DateUtil.timeCompare(shownStart + " 00:00:00", practiceEnd + " 00:00:00")) {
                            showToast("请正确填写有效期");
                        } else {
                            tvDeadlineDate.setText(firstColum + secondColum + thirdColum);
                        }
                    }
                    LogUtils.LOGD("practiceEnd", practiceEnd);
                }
                break;
        }
    }

    /**
     * Shows the camera prompt pane. When the launching intent carries practiceRemark, the toolbar
     * navigation icon is removed.
     */
    private void initData() {
        svCamera.setVisibility(View.VISIBLE);
        svCredentialInfo.setVisibility(View.GONE);
        if (getIntent().hasExtra("practiceRemark")) {
            getIntent().getStringExtra("practiceRemark");
            getactionBarToolbar().setNavigationIcon(null);
        }

    }

    /**
     * Colours steps two to four of the progress header in the accent green and enlarges the fourth
     * step's circle to 25dp with a 12.5dp margin on its connector. It also wires the number
     * field's length check and the overlay's touch handling.
     */
    private void initView() {

        setTitle("护士认证");
        tvExit.bringToFront();
        // The toolbar arrow goes through onBackPressed, so it too closes the photo overlay first.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmployCredentialsActivity.this.onBackPressed();
            }
        });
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

        viewFive.setBackgroundColor(Color.parseColor("#1CC6A3"));
        viewSix.setBackgroundColor(Color.parseColor("#1CC6A3"));
        tvFour.setBackgroundResource(R.drawable.bg_register_green_circle);
        tvFour.setTextColor(Color.WHITE);
        tvIdCard.setTextColor(Color.parseColor("#1CC6A3"));
        tvIdCard.setTextSize(14);

        NurseAuthProgressUtil.setSize(tvFour, NurseAuthProgressUtil.dp2px(mContext, 25), NurseAuthProgressUtil.dp2px(mContext, 25));
        NurseAuthProgressUtil.setMargins(viewSix, 0, NurseAuthProgressUtil.dp2px(mContext, 12.5f), 0, 0);

        tvFour.setTextSize(14);

        etCreentialsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text turns red for any length other than 12, the length uploadCredentialPic
                // requires. Only the length is checked, so 12 non-digit characters look correct
                // here but still fail the digit check on submit.
                if (s.length() != 12) {
                    etCreentialsNumber.setTextColor(Color.RED);
                } else {
                    etCreentialsNumber.setTextColor(Color.parseColor("#222222"));
                }
            }
        });


        // Returning true consumes every touch on the overlay, so taps on its background do not
        // reach the form beneath.
        llFloatSelectPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Loads the saved certificate data and fills the screen from it. Both panes stay hidden while
     * the request is in flight. On code 0000 the visible pane depends on whether a first page URL
     * exists, and the number, dates, date lock and page previews are set from the response; any
     * other code shows the server message.
     */
    private void getNurseInfo() {
        svCamera.setVisibility(View.GONE);
        svCredentialInfo.setVisibility(View.GONE);
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(getUserId_2()), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    if (userInfoDetailData != null) {

                        credentialImg = userInfoDetailData.getData().getCertificatePhoto1();
                        credentialContinueImg = userInfoDetailData.getData().getCertificatePhoto5();
                        credentialChangeImg = userInfoDetailData.getData().getCertificatePhoto6();

                        // With a first page URL the form and bottom button are shown; without one
                        // the camera prompt is shown.
                        if (!TextUtils.isEmpty(credentialImg)) {
                            svCamera.setVisibility(View.GONE);
                            svCredentialInfo.setVisibility(View.VISIBLE);
                            rlBottomBtn.setVisibility(View.VISIBLE);
                        } else {
                            svCamera.setVisibility(View.VISIBLE);
                            svCredentialInfo.setVisibility(View.GONE);
                            rlBottomBtn.setVisibility(View.GONE);
                        }
                        String practiceCode = userInfoDetailData.getData().getPracticeCode();
                        if (!StringUtil.checkNull(practiceCode)) {
                            etCreentialsNumber.setText("" + practiceCode);
                        } else {
                            etCreentialsNumber.setEnabled(true);
                        }
                        // This local shadows the practiceStart field.
                        String practiceStart = userInfoDetailData.getData().getdPracticeStartTimeString();
                        // A date string with a time part is cut at the first space, so 2012-03-05
                        // 00:00:00 becomes 2012-03-05 before it is shown and turned into picker
                        // indexes.
                        if (practiceStart.contains(" ")) {
                            practiceStart = practiceStart.split(" ")[0];
                            tvRegisterDate.setText("" + practiceStart);
                            setRegisterTimeIndex(practiceStart);
                        } else {
                            tvRegisterDate.setText("" + practiceStart);
                            setRegisterTimeIndex(practiceStart);
                        }


                        // The start date is locked, with its icon hidden, once a value is stored
                        // and verifyPassTimes is anything other than 0; otherwise both stay
                        // tappable.
                        if (!StringUtil.checkNull(practiceStart) && !"0".equals(Account.verifyPassTimes)) {
                            tvRegisterDate.setClickable(false);
                            ivRegisterDate.setVisibility(View.GONE);
                        } else {
                            tvRegisterDate.setClickable(true);
                            ivRegisterDate.setVisibility(View.VISIBLE);
                        }

                        String practiceEnd = userInfoDetailData.getData().getdPracticeEndTimeString();
                        if (practiceEnd.contains(" ")) {
                            practiceEnd = practiceEnd.split(" ")[0];
                            tvDeadlineDate.setText("" + practiceEnd);
                            setEndLineTimeIndex(practiceEnd);
                        } else {
                            tvDeadlineDate.setText("" + practiceEnd);
                            setEndLineTimeIndex(practiceEnd);
                        }

                        // The first page preview is loaded whether or not its URL is empty, with
                        // the placeholder drawable also used as the error image. The other two
                        // pages switch between their camera prompt and preview depending on
                        // whether a URL exists.
                        Glide.with(mContext).load(credentialImg).placeholder(R.drawable.img_place_nurse_auth_photo).error(R.drawable.img_place_nurse_auth_photo)
                                .dontAnimate().into(imgCredentialPhoto);

                        if (!TextUtils.isEmpty(credentialContinueImg)) {
                            Glide.with(mContext).load(credentialContinueImg).placeholder(R.drawable.img_place_nurse_auth_photo).error(R.drawable.img_place_nurse_auth_photo)
                                    .dontAnimate().into(imgContinuePracticePhoto);
                            llContinuePracticeCamera.setVisibility(View.GONE);
                            rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                        } else {
                            llContinuePracticeCamera.setVisibility(View.VISIBLE);
                            rlContinuePracticePhoto.setVisibility(View.GONE);
                        }


                        if (!TextUtils.isEmpty(credentialChangeImg)) {
                            Glide.with(mContext).load(credentialChangeImg).placeholder(R.drawable.img_place_nurse_auth_photo).error(R.drawable.img_place_nurse_auth_photo)
                                    .dontAnimate().into(imgChangePracticePhoto);
                            llChangePracticeCamera.setVisibility(View.GONE);
                            rlChangePracticePhoto.setVisibility(View.VISIBLE);
                        } else {
                            llChangePracticeCamera.setVisibility(View.VISIBLE);
                            rlChangePracticePhoto.setVisibility(View.GONE);
                        }

                    }
                } else {
                    showToast(userInfoDetailData.getMessage());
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
     * Turns a year-month-day string into picker positions; for example, year 2012, month 3 and day
     * 5 give indexes 37, 2 and 4. A string that does not split into three numbers throws inside
     * the try. All three indexes are then left untouched, since they are assigned only after all
     * three parts parse.
     */
    private void setRegisterTimeIndex(String practiceStart) {

        try {
            String[] strings = practiceStart.split("-");
            int year = Integer.valueOf(strings[0]);
            int month = Integer.valueOf(strings[1]);
            int day = Integer.valueOf(strings[2]);

            currentYearIndex = year - 1975;
            currentMonthIndex = month - 1;
            currentDayIndex = day - 1;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion for the expiry picker. The year index also counts from 1975 because
     * futureYearTimeList starts there, so a year up to ten past the current one still has a
     * position.
     */
    private void setEndLineTimeIndex(String practiceEnd) {

        try {
            String[] strings = practiceEnd.split("-");
            int year = Integer.valueOf(strings[0]);
            int month = Integer.valueOf(strings[1]);
            int day = Integer.valueOf(strings[2]);

            futreYearIndex = year - 1975;
            futureMonthIndex = month - 1;
            futureDayIndex = day - 1;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the form, converts dates shown with 年月日 to dash form, and validates in order. Both
     * dates must parse as yyyy-MM-dd, the number must be exactly 12 digits, the expiry date must
     * not be past, and a first page URL must exist. The first failing check shows its toast and
     * stops.
     */
    private void uploadCredentialPic() {

        practiceCode = etCreentialsNumber.getText().toString().trim();
        dPracticeStart = tvRegisterDate.getText().toString().trim();//首次注册日期
        dPracticeEnd = tvDeadlineDate.getText().toString().trim(); //注册有效期至

        // Dates loaded from the server are already dash-separated; only picker or OCR text
        // contains 年 and needs conversion.
        if (dPracticeStart.contains("年")) {
            dPracticeStart = dPracticeStart.replace("年", "-").replace("月", "-").replace("日", "");
        }

        if (dPracticeEnd.contains("年")) {
            dPracticeEnd = dPracticeEnd.replace("年", "-").replace("月", "-").replace("日", "");
        }

        if (!isValidDate2(dPracticeStart)) {
            showToast("请选择正确的日期");
            return;
        }
        if (!isValidDate2(dPracticeEnd)) {
            showToast("请选择正确的日期");
            return;
        }

        if (TextUtils.isEmpty(practiceCode)) {
            showToast("请填写执业证编号");
            return;
        }

        if (!practiceCode.matches("\\d{12}")) {
            showToast("请填写正确的执业证编号");
            return;
        }

        if (TextUtils.isEmpty(dPracticeStart)) {
            showToast("请填写首次注册日期");
            return;
        }

        if (TextUtils.isEmpty(dPracticeEnd)) {
            showToast("请填写注册有效期至");
            return;
        }
        // A false single-argument timeCompare on the expiry date is treated as expired, the same
        // rule applied when the date was picked.
        if (!DateUtil.timeCompare(dPracticeEnd + " 00:00:00")) {
            showToast("执业证已过期");
            return;
        }

        // Only the server URL counts here, so a local path whose upload failed does not satisfy
        // this check.
        if (TextUtils.isEmpty(credentialImg)) {
            showToast("请选择执业证照片");
            return;
        }
        postInfo();
    }

    /**
     * Compresses the picked image with Luban and uploads the result. imgType first, continue or
     * change chooses which URL field and preview the response updates. The progress dialog opened
     * here is closed on compression failure, on upload error and on any server reply.
     */
    private void postImg(String urlPath, final String imgType) {
        showDialog("上传执业证...");
        // Files of 100 KB or less are left uncompressed, and the filter keeps empty paths and GIFs
        // out of compression.
        Luban.with(EmployCredentialsActivity.this)
                .load(urlPath)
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
                    public void onSuccess(final File file) {
                        bindObservable(mAppClient.uploadOriginalPic(file, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
                            @Override
                            public void call(UploadPicData info) {
                                closeDialog();
                                // Only code 0000 stores the URL. On any other code the previous
                                // URL stays, so a failed re-upload keeps the older page on record.
                                if (TextUtils.equals("0000", info.getCode())) {
                                    if (TextUtils.equals("first", imgType)) {
                                        credentialImg = info.getUrl();
                                        // The preview shows the local file rather than the
                                        // uploaded URL. urlPath is captured from the outer method,
                                        // so it must stay effectively final.
                                        Glide.with(mContext).load("file://" + urlPath).into(imgCredentialPhoto);
                                    }
                                    if (TextUtils.equals("continue", imgType)) {
                                        credentialContinueImg = info.getUrl();
                                        Glide.with(mContext).load("file://" + urlPath).into(imgContinuePracticePhoto);
                                    }
                                    if (TextUtils.equals("change", imgType)) {
                                        credentialChangeImg = info.getUrl();
                                        Glide.with(mContext).load("file://" + urlPath).into(imgChangePracticePhoto);
                                    }
                                } else {
                                    showToast("" + info.getMessage());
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

                    // Compression failure ends the attempt: nothing is uploaded and the URL fields
                    // keep their earlier values.
                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Sends the validated form with the user id. The certificate number, the start date (passed
     * twice), the expiry date and the three page URLs fill fixed positions, and the other
     * arguments are constants. The arguments are positional, so their order must match the client
     * method exactly.
     */
    private void postInfo() {
        bindObservable(mAppClient.verifyNurseUserInfo(getUserId_2(), "2",
                "", "", "", "", "",
                "", practiceCode, dPracticeStart,
                dPracticeStart, dPracticeEnd, "", "", "",
                "", "", credentialImg, credentialContinueImg, credentialChangeImg,
                "", "", "", "", "1", ""), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                closeDialog();
                if (TextUtils.equals(verifyUserInfo.getCode(), "0000")) {
                    showToast("保存成功");
                    // With type 1, the earlier authentication screens are closed and this one
                    // finishes. Otherwise the result screen is opened first, and the same screens
                    // except PersonalNurseCertificationActivity are closed.
                    if (type == 1) {
                        ActivityMangerUtil.finishActivity(NurseAuthResultActivity.class);
                        ActivityMangerUtil.finishActivity(EmployInfoActivity.class);
                        ActivityMangerUtil.finishActivity(EmployIdCardActivity.class);
                        ActivityMangerUtil.finishActivity(PersonalNurseCertificationActivity.class);
                    } else {
                        Intent intent = new Intent(mContext, NurseAuthResultActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);

                        ActivityMangerUtil.finishActivity(NurseAuthResultActivity.class);
                        ActivityMangerUtil.finishActivity(EmployInfoActivity.class);
                        ActivityMangerUtil.finishActivity(EmployIdCardActivity.class);
                    }
                    finish();
                    // Same send-once analytics pattern as in onCreate, keyed by reg_submit.
                    if (TextUtils.isEmpty(CaiboSetting.getStringAttr(mContext, "reg_submit"))) {
                        MobclickAgent.onEvent(mContext, "reg_submit");
                        CaiboSetting.setStringAttr(mContext, "reg_submit", "reg_submit");
                    }
                } else {
                    showToast("" + verifyUserInfo.getMessage());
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
     * Opens the start date wheel picker at the stored indexes with the past-only year list. It
     * does nothing until initTimeData has filled the lists, and the result arrives under request
     * code 8888.
     */
    private void selectPracticeStart() {
        if (YearTimeList.size() > 0) {
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 4,
                    "开始执业时间", YearTimeList, MonthTimeList,
                    DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(intent, 8888);
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }

    }

    /**
     * Expiry date picker with the same guard on YearTimeList, which initTimeData fills together
     * with futureYearTimeList; it offers years up to ten ahead and returns under code 9999.
     */
    private void selectPracticeEnd() {
        if (YearTimeList.size() > 0) {
            Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 5,
                    "执业有效期", futureYearTimeList, MonthTimeList,
                    DayTimeList, futreYearIndex, futureMonthIndex, futureDayIndex);
            startActivityForResult(intent, 9999);
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }

    }

    /**
     * 证件识别初始化
     */

    private void initOCR() {
        // Requests an OCR access token asynchronously. isOCRReady stays false until the success
        // callback runs, and a photo processed before then only clears the three form fields.
        OCR.getInstance(CaiboApp.getContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                ocrToken = result.getAccessToken();
                isOCRReady = true;
            }

            @Override
            public void onError(OCRError error) {
                isOCRReady = false;
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * 识别
     *
     * @param filePath
     */
    private void ocrCredential(String filePath) {

        // Runs general text recognition on the page image and fills the form from it. Each of the
        // three fields is cleared when its label is missing from the result, then every recognised
        // line is scanned for the labels. Each label is expected at the start of its line: its
        // length (8, 4 or 6 characters) is cut off, ASCII colons are removed, and a date is kept
        // only if isValidDate accepts it.
        if (!isOCRReady) {
            etCreentialsNumber.setText("");
            tvRegisterDate.setText("");
            tvDeadlineDate.setText("");
            return;
        }

        // 通用文字识别参数设置
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        // The dialog is closed in both the result callback and the error callback.
        showDialog("识别中...");
        // 调用通用文字识别服务
        OCR.getInstance(CaiboApp.getContext()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // 调用成功，返回GeneralResult对象
                closeDialog();
                Log.i("OCR", new Gson().toJson(result));
                if (result.getWordList().size() == 0) {
                    etCreentialsNumber.setText("");
                    tvRegisterDate.setText("");
                    tvDeadlineDate.setText("");
                } else {

                    if (!result.toString().contains("护士执业证书编号")) {
                        etCreentialsNumber.setText("");
                    }

                    if (!result.toString().contains("注册日期")) {
                        tvRegisterDate.setText("");
                    }

                    if (!result.toString().contains("注册有效期至")) {
                        tvDeadlineDate.setText("");
                    }


                    for (int i = 0; i < result.getWordList().size(); i++) {
                        WordSimple wordSimple = result.getWordList().get(i);
                        String words = wordSimple.getWords();

                        // A line holding only the number label takes the next recognised line as
                        // the number. A line with text after the label uses that text, so the
                        // label followed by twelve digits yields those digits.
                        if (words.contains("护士执业证书编号")) {
                            String creentialsNumber = words.substring(8, words.length());
                            if (words.length() > 8) {
                                etCreentialsNumber.setText(creentialsNumber);
                            } else if (i + 1 < result.getWordList().size()) {
                                etCreentialsNumber.setText(result.getWordList().get(i + 1).getWords());
                            }
                        }
                        if (words.contains("注册日期")) {
                            String registerDate = words.substring(4, words.length());
                            if (registerDate.contains(":")) {
                                registerDate = registerDate.replace(":", "");
                            }
                            // Only dates in the 年月日 form, such as 2012年03月05日, are accepted;
                            // anything else clears the label. uploadCredentialPic later converts
                            // accepted text to dash form.
                            if (isValidDate(registerDate)) {
                                tvRegisterDate.setText(registerDate);
                            } else {
                                tvRegisterDate.setText("");
                            }

                        }
                        if (words.contains("注册有效期至")) {
                            String deadlineDate = words.substring(6, words.length());
                            if (deadlineDate.contains(":")) {
                                deadlineDate = deadlineDate.replace(":", "");
                            }
                            if (isValidDate(deadlineDate)) {
                                tvDeadlineDate.setText(deadlineDate);
                            } else {
                                tvDeadlineDate.setText("");
                            }
                        }

                    }
                }

            }

            // A recognition failure clears all three fields, so the user has to fill them in by
            // hand.
            @Override
            public void onError(OCRError error) {
                closeDialog();
                Log.e("OCR", "" + error.getMessage());
                etCreentialsNumber.setText("");
                tvRegisterDate.setText("");
                tvDeadlineDate.setText("");
            }
        });

    }

    /**
     * Strict parse of the 年月日 pattern: non-lenient mode rejects values such as month 13 or day 30
     * of February. DateFormat.parse may stop before the end of the text, so trailing characters
     * after a valid date are not rejected.
     */
    public static boolean isValidDate(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        boolean bool = false;
        try {
            df.setLenient(false);
            df.parse(date);
            bool = true;
        } catch (ParseException e) {
            bool = false;
        }
        return bool;
    }

    /**
     * Same strict check for dash dates. Numeric fields accept one or two digits, so both 2012-3-5
     * and 2012-03-05 pass, which lets dates converted from the picker label through.
     */
    public static boolean isValidDate2(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        boolean bool = false;
        try {
            df.setLenient(false);
            df.parse(date);
            bool = true;
        } catch (ParseException e) {
            bool = false;
        }
        return bool;
    }


    // 将图片以Base64编码后提交给iocr接口识别
    private void iocr(String imageFile) {

        // Reads the whole image into memory, Base64-encodes it, replaces plus signs and
        // URL-encodes the text, then posts it with the stored OCR token; the response body is only
        // logged.
        byte[] imgData = null;

        try {
            // 二进制方式打开文件
            InputStream fin = new FileInputStream(imageFile);
            // 获得字节数组
            imgData = new byte[fin.available()];
            fin.read(imgData);
            // 关闭文件
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 对字节数组字符串进行Base64编码，得到Base64编码的字符串
        String imgStr = Base64.encodeToString(imgData, Base64.DEFAULT);
        imgStr = imgStr.replaceAll("\r\n", "");
        String param = imgStr.replaceAll("\\+", "%2B");


        bindObservable(mAppClient.iocr(ocrToken, URLEncoder.encode(param)), new Action1<TypedString>() {
            @Override
            public void call(TypedString typedString) {
                Log.e("ocr", new String(typedString.getBytes()));
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }


    /**
     * Builds the picker columns from today's date and resets all six picker indexes to today. With
     * current year Y, times is Y - 1975, so YearTimeList holds times + 1 entries ending at Y and
     * futureYearTimeList holds ten more. The day list has the length of the current month, not of
     * the month the user picks.
     */
    public void initTimeData() {
        // Clearing first stops a repeated call from appending a second copy of every entry.
        if (YearTimeList.size() > 0 || MonthTimeList.size() > 0 || DayTimeList.size() > 0 || futureYearTimeList.size() > 0) {
            YearTimeList.clear();
            MonthTimeList.clear();
            DayTimeList.clear();
            futureYearTimeList.clear();
        }

        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);//当前日

        times = currentYear - 1975;
        currentYearIndex = times;
        futreYearIndex = times;
        currentMonthIndex = currentMonth - 1;
        futureMonthIndex = currentMonth - 1;
        currentDayIndex = currentDay - 1;
        futureDayIndex = currentDay - 1;

        for (int i = 0; i <= times; i++) {
            YearTimeList.add(1975 + i + "年");
        }
        for (int i = 0; i <= (times + 10); i++) {
            futureYearTimeList.add(1975 + i + "年");
        }

        for (int i = 1; i <= 12; i++) {
            MonthTimeList.add(i + "月");
        }
        int days = 0;
        //判断当前年份是否是闰年
        boolean rn;
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so 2000 is a
        // leap year and 1900 is not. It only matters when the current month is February.
        if ((currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0)) {
            rn = true;
        } else {
            rn = false;
        }
        switch (currentMonth) {
            case 1:
                days = 31;
                break;
            case 2:
                days = rn ? 29 : 28;
                break;
            case 3:
                days = 31;
                break;
            case 4:
                days = 30;
                break;
            case 5:
                days = 31;
                break;
            case 6:
                days = 30;
                break;
            case 7:
                days = 31;
                break;
            case 8:
                days = 31;
                break;
            case 9:
                days = 30;
                break;
            case 10:
                days = 31;
                break;
            case 11:
                days = 30;
                break;
            case 12:
                days = 31;
                break;
        }

        for (int i = 1; i <= days; i++) {
            DayTimeList.add(i + "日");
        }

    }


}
