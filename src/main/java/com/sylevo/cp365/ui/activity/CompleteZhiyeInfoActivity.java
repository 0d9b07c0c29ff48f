/*
 * Collects a nurse's practising-certificate details and submits them for verification: certificate
 * number, first-registration date, validity end date, and up to three certificate page photos.
 * onCreate builds the year, month and day lists for the date pickers, loads option data, and
 * fetches the user's saved details. The saved flagAuthen value and the isRegist extra then decide
 * which inputs are shown, locked or editable. Dates come back from a wheel picker through
 * onActivityResult. Photos come from a capture screen or the gallery and are matched to a page by
 * the title the chooser overlay shows. saveZhiyeInfo validates the input, uploads new local photos
 * one at a time through postImg, and summitData then posts everything and finishes with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.UpdateImgData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.XiaoMiALBUM;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class CompleteZhiyeInfoActivity extends BaseActivity {

    @Bind(R.id.nurse_zhiyezheng_number_et)
    EditText nurse_zhiyezheng_number_et;
    @Bind(R.id.nurse_zhiyezheng_number_tv)
    TextView nurse_zhiyezheng_number_tv;
    @Bind(R.id.nurse_zhiye_date_rl)
    LinearLayout nurse_zhiye_date_rl;
    @Bind(R.id.nurse_zhiye_date_tv)
    TextView nurse_zhiye_date_tv;
    @Bind(R.id.nurse_regist_date_rl)
    LinearLayout nurse_regist_date_rl;
    @Bind(R.id.nurse_regist_date_tv)
    TextView nurse_regist_date_tv;
    @Bind(R.id.nurse_zhiye_years_et)
    EditText nurse_zhiye_years_et;
    @Bind(R.id.nurse_zhiye_years_tv)
    TextView nurse_zhiye_years_tv;
    @Bind(R.id.sv_camera)
    View svCamera;
    @Bind(R.id.ll_continue_practice_camera)
    LinearLayout llContinuePracticeCamera;
    @Bind(R.id.img_continue_practice_photo)
    ImageView imgContinuePracticePhoto;
    @Bind(R.id.tv_re_camera)
    TextView tv_re_camera;
    @Bind(R.id.tv_re_camera_continue_practice)
    TextView tv_re_camera_continue_practice;
    @Bind(R.id.tv_re_camera_change_practice)
    TextView tv_re_camera_change_practice;
    @Bind(R.id.rl_continue_practice_photo)
    RelativeLayout rlContinuePracticePhoto;
    @Bind(R.id.ll_change_practice_camera)
    LinearLayout llChangePracticeCamera;
    @Bind(R.id.img_change_practice_photo)
    ImageView imgChangePracticePhoto;
    @Bind(R.id.rl_change_practice_photo)
    RelativeLayout rlChangePracticePhoto;
    @Bind(R.id.ll_float_select_photo)
    LinearLayout llFloatSelectPhoto;
    @Bind(R.id.tv_flot_title)
    TextView tvFlotTitle;
    @Bind(R.id.img_float_eg_photo)
    ImageView imgFloatEgPhoto;
    @Bind(R.id.img_credential_photo)
    ImageView imgCredentialPhoto;

    @Bind(R.id.nurse_zhiye_date_iv)
    ImageView nurse_zhiye_date_iv;
    @Bind(R.id.nurse_regist_date_iv)
    ImageView nurse_regist_date_iv;

    /**
     * The current account id, loaded in onCreate and used for the detail request. summitData reads
     * the account id again itself.
     */
    private String muserid = "";
    /**
     * Set from the picked start date and shown in the years label. summitData does not send it.
     */
    private String practiceYears = "";
    /**
     * The start and end dates are non-empty only after the server supplies them or a picker result
     * passes validation. Picker results are "yyyy-MM-dd", and summitData appends " 00:00:00" when
     * it sends them.
     */
    private String practiceStart = "";
    private String practiceEnd = "";
    /**
     * Recomputed from the visible input on each save, and also preset from server data in
     * dogetUserInfoDetail.
     */
    private String practiceCode = "";
    /**
     * The server's status value. The "1" and "2" branches of dogetUserInfoDetail decide the
     * layout, and any other value skips both branches.
     */
    private String flagAuthen;
    /**
     * Stays false unless the launching intent carries an "isRegist" extra.
     */
    private boolean isRegist;
    /**
     * These request codes, together with the literal 8888 and 9999 used for the date pickers, must
     * stay distinct, because onActivityResult and onRequestPermissionsResult switch on them.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    private final int IMG_CAMERA = 100;
    private final int IMG_ALBUM = 200;


    /**
     * Filled by initTimeData from the device calendar. currentMonth is 1-based.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * The year, month and day indices are positions in the picker lists. They are passed back into
     * the picker so it reopens where the user last stopped. The month and day indices are shared
     * by both pickers.
     */
    int currentYearIndex;
    int currentMonthIndex;
    int currentDayIndex = 0;
    /**
     * Index into futureYearTimeList. initTimeData sets it to times, which is the current year's
     * entry.
     */
    int futreYearIndex;
    /**
     * The number of years from 1975 to the current year. For 2024 it is 49.
     */
    int times;
    /**
     * Server URLs of the three certificate pages. They come from user details or from postImg
     * uploads. credentialImg can be null, and TextUtils.isEmpty treats null and empty alike.
     */
    private String credentialImg;
    private String credentialContinueImg = "";
    private String credentialChangeImg = "";
    /**
     * Local file paths of photos picked in this session and not yet uploaded. While one is set,
     * saveZhiyeInfo uploads it and the preview shows it instead of the URL.
     */
    private String credentialImgpath;
    private String credentialContinueImgpath;
    private String credentialChangeImgpath;
    @Bind(R.id.ll_complete_btn)
    View saveButton;
    @Bind(R.id.sv_credential_info)
    View svCredentialInfo;

    /**
     * Opens the start-date picker only after initTimeData has filled the year list. The picker
     * starts at the stored indices, and its result comes back as request 8888.
     */
    @OnClick(R.id.nurse_zhiye_date_rl)
    public void selectPracticeStart(View view) {
        if (YearTimeList.size() > 0) {
            Intent pickViewActivityDate = PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 4, "开始执业时间", YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(pickViewActivityDate, 8888);
            // Replaces the default activity transition with the slide animations the picker uses.
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }
    }

    /**
     * Opens the validity-date picker over futureYearTimeList, which runs ten years past the
     * current year. The guard still checks YearTimeList, and the result comes back as request
     * 9999.
     */
    @OnClick(R.id.nurse_regist_date_rl)
    public void selectPracticeEnd(View view) {
        if (YearTimeList.size() > 0) {
            Intent pickViewActivityDate = PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 5, "执业有效期", futureYearTimeList, MonthTimeList, DayTimeList, futreYearIndex, currentMonthIndex, currentDayIndex);
            startActivityForResult(pickViewActivityDate, 9999);
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }
    }

    /**
     * Validates the number and both dates in that order and stops at the first one missing. It
     * then decides whether photos must be uploaded before summitData runs.
     */
    @OnClick(R.id.completeInfo_btn_nextstep)
    public void saveZhiyeInfo(View view) {
        // The edit box wins when it holds text. Otherwise the read-only label supplies the code,
        // which covers the layouts where server data put the code in the label.
        practiceCode = (TextUtils.isEmpty(nurse_zhiyezheng_number_et.getText().toString().trim()) ? nurse_zhiyezheng_number_tv.getText() : nurse_zhiyezheng_number_et.getText()).toString().trim();
        if (StringUtil.checkNull(practiceCode)) {
            showToast("请填写执业证编码");
            return;
        }
        if (StringUtil.checkNull(practiceStart)) {
            showToast("请选择首次注册日期");
            return;
        }
        if (StringUtil.checkNull(practiceEnd)) {
            showToast("请选注册有效期");
            return;
        }
        // Collects local photos still to upload, tagged "first", "continue" or "change", so
        // postImg knows which URL field each upload result fills.
        List<UpdateImgData> list = new ArrayList<>();


        // When the server already has all three pages, only pages replaced in this session are
        // uploaded, and with none replaced the data is submitted directly. Example: only
        // credentialChangeImgpath is set, so the list holds one "change" entry.
        if (!TextUtils.isEmpty(credentialImg) && !TextUtils.isEmpty(credentialContinueImg) && !TextUtils.isEmpty(credentialChangeImg)) {
            if (TextUtils.isEmpty(credentialImgpath) && TextUtils.isEmpty(credentialContinueImgpath) && TextUtils.isEmpty(credentialChangeImgpath)) {
                summitData();
            } else {
                if (!TextUtils.isEmpty(credentialImgpath)) {
                    list.add(new UpdateImgData("first", credentialImgpath));
                }
                if (!TextUtils.isEmpty(credentialContinueImgpath)) {
                    list.add(new UpdateImgData("continue", credentialContinueImgpath));
                }
                if (!TextUtils.isEmpty(credentialChangeImgpath)) {
                    list.add(new UpdateImgData("change", credentialChangeImgpath));
                }
                postImg(list);
            }
        } else {
            // Otherwise only the first page is mandatory, either from the server or picked
            // locally. The continuation and change pages are uploaded only if picked.
            if (TextUtils.isEmpty(credentialImg) && TextUtils.isEmpty(credentialImgpath)) {
                showToast("请选择执业证照片");
                return;
            } else {
                if (!TextUtils.isEmpty(credentialImgpath)) {
                    list.add(new UpdateImgData("first", credentialImgpath));
                }
                if (!TextUtils.isEmpty(credentialContinueImgpath)) {
                    list.add(new UpdateImgData("continue", credentialContinueImgpath));
                }
                if (!TextUtils.isEmpty(credentialChangeImgpath)) {
                    list.add(new UpdateImgData("change", credentialChangeImgpath));
                }
                // An empty list means the first page is already on the server and nothing new was
                // picked, so the data is submitted straight away.
                if (list.size() > 0) {
                    postImg(list);
                } else {
                    summitData();
                }
            }
        }
    }

    /**
     * Uploads filePaths.get(0), stores the returned URL in the field matching its tag, removes
     * that entry, and recurses on the rest. Uploads therefore run one after another, and
     * summitData runs only after the last one succeeds. The list must be non-empty on entry, which
     * both callers ensure, and it is mutated in place.
     */
    private void postImg(List<UpdateImgData> filePaths) {
        showDialog("上传执业证...");
        bindObservable(mAppClient.uploadOriginalPic(new File(filePaths.get(0).getFilepath()), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData picData) {
                closeDialog();
                // "0000" is the success code checked on every response in this class.
                if (TextUtils.equals("0000", picData.getCode())) {
                    if (TextUtils.equals("first", filePaths.get(0).getImgType())) {
                        credentialImg = picData.getUrl();
                    }
                    if (TextUtils.equals("continue", filePaths.get(0).getImgType())) {
                        credentialContinueImg = picData.getUrl();
                    }
                    if (TextUtils.equals("change", filePaths.get(0).getImgType())) {
                        credentialChangeImg = picData.getUrl();
                    }
                    if (filePaths.size() > 0) {
                        filePaths.remove(0);
                        // upload the remaining pictures one by one, then submit
                        if (filePaths.size() > 0) {
                            postImg(filePaths);
                        } else {
                            showToast("上传执业证完毕");
                            summitData();
                        }
                    }
                } else {
                    // A failed upload stops the chain. URLs already stored stay in their fields,
                    // and the remaining entries are not uploaded.
                    showToast("" + picData.getMessage());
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
     * The order matters here. Views must be bound before any callback touches them, and
     * initTimeData must fill the picker lists before a date row can open a picker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_zhiye_info);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        if (getIntent().hasExtra("isRegist")) {
            // The default of true applies only when the extra exists but does not hold a boolean
            // value.
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }
        initTimeData();
        initSelectData();
        dogetUserInfoDetail(muserid);
    }


    /**
     * Filled by initSelectData. LevelList and dutyList hold display names that line up index for
     * index with titleList and nurseDutyList.
     */
    private ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();
    private ArrayList<OtherServiceData.NurseDutyEntity> nurseDutyList = new ArrayList<>();
    private ArrayList<String> LevelList = new ArrayList<>();
    private ArrayList<String> dutyList = new ArrayList<>();
    /**
     * The year lists run from 1975 to the current year, and the future list runs ten years
     * further. The month list always has 12 entries. The day list covers the current month only.
     */
    private ArrayList<String> YearTimeList = new ArrayList<>();
    private ArrayList<String> futureYearTimeList = new ArrayList<>();
    private ArrayList<String> MonthTimeList = new ArrayList<>();
    private ArrayList<String> DayTimeList = new ArrayList<>();

    /**
     * Replaces the cached title and duty entries with the response and rebuilds the name lists
     * from them. A non-success code leaves the old lists in place and shows the server message.
     */
    private void initSelectData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getDoctorServiceData("002", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                closeDialog();
                if ("0000".equals(otherServiceData.getCode())) {
                    titleList.clear();
                    titleList.addAll(otherServiceData.getData().getTitle());
                    LevelList.clear();
                    for (int i = 0; i < titleList.size(); i++) {
                        LevelList.add(i, titleList.get(i).getTitle_name());
                    }
                    nurseDutyList.clear();
                    nurseDutyList.addAll(otherServiceData.getData().getNurseDuty());

                    dutyList.clear();
                    for (int i = 0; i < nurseDutyList.size(); i++) {
                        dutyList.add(i, nurseDutyList.get(i).getVale());
                    }
                } else {
                    showToast(otherServiceData.getMessage());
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
     * Fetches the saved details and lays out the form from them. For both status "1" and status
     * "2" it fills the fields the server already holds, locks or unlocks the date rows, and loads
     * the photos. The continuation and change pages are then handled for every status.
     */
    private void dogetUserInfoDetail(String muserid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(muserid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    userInfo = userInfoDetailData.getData();
                    if (userInfo != null) {
                        flagAuthen = userInfo.getFlagAuthen();
                        // In status "1", a date row stays clickable only when isRegist is set and
                        // that date exists, because a missing date turns the row off below.
                        if ("1".equals(flagAuthen)) {
                            if (isRegist) {
                                nurse_zhiye_date_rl.setClickable(true);
                                nurse_regist_date_rl.setClickable(true);
                            } else {
                                nurse_zhiye_date_rl.setClickable(false);
                                nurse_regist_date_rl.setClickable(false);
                            }
                            if (!isRegist && !StringUtil.checkNull(userInfo.getPracticeCode())) {
                                practiceCode = userInfo.getPracticeCode();
                                nurse_zhiyezheng_number_et.setVisibility(View.GONE);
                                nurse_zhiyezheng_number_tv.setVisibility(View.VISIBLE);
                                nurse_zhiyezheng_number_tv.setText(userInfo.getPracticeCode());
                            } else if (isRegist && !StringUtil.checkNull(userInfo.getPracticeCode())) {
                                practiceCode = userInfo.getPracticeCode();
                                nurse_zhiyezheng_number_et.setVisibility(View.GONE);
                                nurse_zhiyezheng_number_tv.setVisibility(View.GONE);
                                nurse_zhiyezheng_number_et.setText(userInfo.getPracticeCode());
                            } else {
                                nurse_zhiyezheng_number_et.setVisibility(View.GONE);
                                nurse_zhiyezheng_number_tv.setVisibility(View.GONE);
                            }
                            if (!StringUtil.checkNull(userInfo.getdPracticeStartTimeString())) {
                                practiceStart = userInfo.getdPracticeStartTimeString();
                                nurse_zhiye_date_tv.setVisibility(View.VISIBLE);
                                // Keeps only the text before the first space. For example,
                                // "2015-06-01 00:00:00" is shown as "2015-06-01日".
                                nurse_zhiye_date_tv.setText(userInfo.getdPracticeStartTimeString().split(" ")[0] + "日");
                                nurse_zhiye_date_iv.setVisibility(View.GONE);
                            } else {
                                nurse_zhiye_date_rl.setClickable(false);
                                nurse_zhiye_date_iv.setVisibility(View.GONE);
                            }
                            if (!StringUtil.checkNull(userInfo.getdPracticeEndTimeString())) {
                                practiceEnd = userInfo.getdPracticeEndTimeString();
                                nurse_regist_date_tv.setVisibility(View.VISIBLE);
                                nurse_regist_date_tv.setText(userInfo.getdPracticeEndTimeString().split(" ")[0] + "日");
                                nurse_regist_date_iv.setVisibility(View.GONE);
                            } else {
                                nurse_regist_date_rl.setClickable(false);
                                nurse_regist_date_iv.setVisibility(View.GONE);
                            }
                            if (!StringUtil.checkNull(userInfo.getPracticeAge())) {
                                nurse_zhiye_years_et.setVisibility(View.GONE);
                                nurse_zhiye_years_tv.setVisibility(View.VISIBLE);
                                nurse_zhiye_years_tv.setText(userInfo.getPracticeAge() + "年");
                            } else {
                                nurse_zhiye_years_et.setVisibility(View.GONE);
                                nurse_zhiye_years_tv.setVisibility(View.GONE);
                            }
                            // The first-page URL decides whether the credential panel or nothing
                            // is shown. svCamera is hidden in both cases for this status.
                            credentialImg = userInfo.getCertificatePhoto1();
                            credentialContinueImg = userInfo.getCertificatePhoto5();
                            credentialChangeImg = userInfo.getCertificatePhoto6();
                            if (!TextUtils.isEmpty(credentialImg)) {
                                svCamera.setVisibility(View.GONE);
                                svCredentialInfo.setVisibility(View.VISIBLE);
                                saveButton.setVisibility(View.VISIBLE);
                                Glide.with(mContext)
                                        .load(credentialImg)
                                        .placeholder(R.drawable.img_place_nurse_auth_photo)
                                        .error(R.drawable.img_place_nurse_auth_photo)
                                        .dontAnimate()
                                        .into(imgCredentialPhoto);
                                tv_re_camera.setVisibility(View.GONE);
                            } else {
                                svCamera.setVisibility(View.GONE);
                                svCredentialInfo.setVisibility(View.GONE);
                                saveButton.setVisibility(View.GONE);
                            }
                            // Overrides the visibility set just above, so status "1" never shows
                            // the save button.
                            saveButton.setVisibility(View.GONE);
                        }
                        // Status "2" counts how many of the five items the server already holds:
                        // code, start date, end date, practice age and first photo.
                        if ("2".equals(flagAuthen)) {

                            if (isRegist) {
                                nurse_zhiye_date_rl.setClickable(true);
                                nurse_regist_date_rl.setClickable(true);
                            } else {
                                nurse_zhiye_date_rl.setClickable(false);
                                nurse_regist_date_rl.setClickable(false);
                            }


                            // number of items already filled in; all five filled hides the save button
                            int num = 0;
                            // Without isRegist the code is shown read-only. With isRegist, or with
                            // no saved code, the edit box stays visible for input.
                            if (!isRegist && !StringUtil.checkNull(userInfo.getPracticeCode())) {
                                num++;
                                practiceCode = userInfo.getPracticeCode();
                                nurse_zhiyezheng_number_et.setVisibility(View.GONE);
                                nurse_zhiyezheng_number_tv.setVisibility(View.VISIBLE);
                                nurse_zhiyezheng_number_tv.setText(userInfo.getPracticeCode());
                            } else if (isRegist && !StringUtil.checkNull(userInfo.getPracticeCode())) {
                                num++;
                                practiceCode = userInfo.getPracticeCode();
                                nurse_zhiyezheng_number_et.setVisibility(View.VISIBLE);
                                nurse_zhiyezheng_number_tv.setVisibility(View.GONE);
                                nurse_zhiyezheng_number_et.setText(userInfo.getPracticeCode());
                            } else {
                                nurse_zhiyezheng_number_et.setVisibility(View.VISIBLE);
                                nurse_zhiyezheng_number_tv.setVisibility(View.GONE);
                            }
                            if (!StringUtil.checkNull(userInfo.getdPracticeStartTimeString())) {
                                num += 1;
                                practiceStart = userInfo.getdPracticeStartTimeString();
                                nurse_zhiye_date_tv.setVisibility(View.VISIBLE);
                                nurse_zhiye_date_tv.setText(userInfo.getdPracticeStartTimeString().split(" ")[0] + "日");
                                nurse_zhiye_date_iv.setVisibility(View.GONE);
                            } else {
                                // A missing date makes its row clickable whatever isRegist is, so
                                // the user can still pick it.
                                nurse_zhiye_date_rl.setClickable(true);
                            }
                            if (!StringUtil.checkNull(userInfo.getdPracticeEndTimeString())) {
                                num += 1;
                                practiceEnd = userInfo.getdPracticeEndTimeString();
                                nurse_regist_date_tv.setVisibility(View.VISIBLE);
                                nurse_regist_date_tv.setText(userInfo.getdPracticeEndTimeString().split(" ")[0] + "日");
                                nurse_regist_date_iv.setVisibility(View.GONE);
                            } else {
                                nurse_regist_date_rl.setClickable(true);
                            }
                            if (!StringUtil.checkNull(userInfo.getPracticeAge())) {
                                num += 1;
                                nurse_zhiye_years_et.setVisibility(View.GONE);
                                nurse_zhiye_years_tv.setVisibility(View.VISIBLE);
                                nurse_zhiye_years_tv.setText(userInfo.getPracticeAge() + "年");
                            }
                            // With no first-page URL, the camera panel is shown so the user can
                            // capture the page.
                            credentialImg = userInfo.getCertificatePhoto1();
                            if (!TextUtils.isEmpty(credentialImg)) {
                                num += 1;
                                svCamera.setVisibility(View.GONE);
                                svCredentialInfo.setVisibility(View.VISIBLE);
                                saveButton.setVisibility(View.VISIBLE);
                                Glide.with(mContext)
                                        .load(credentialImg)
                                        .placeholder(R.drawable.img_place_nurse_auth_photo)
                                        .error(R.drawable.img_place_nurse_auth_photo)
                                        .dontAnimate()
                                        .into(imgCredentialPhoto);
                                tv_re_camera.setVisibility(View.GONE);
                            } else {
                                svCamera.setVisibility(View.VISIBLE);
                                svCredentialInfo.setVisibility(View.GONE);
                                saveButton.setVisibility(View.GONE);
                            }
                            // Overrides the photo branch's setting. For example, code, both dates
                            // and the photo present but no practice age gives num 4, so the save
                            // button stays visible.
                            if (num == 5) {
                                saveButton.setVisibility(View.GONE);
                            } else {
                                saveButton.setVisibility(View.VISIBLE);
                            }
                        }
                        // This runs for every status. Each optional page view is shown only when
                        // the server holds its URL, and both the camera entry row and the
                        // re-capture label stay hidden either way.
                        credentialContinueImg = userInfo.getCertificatePhoto5();
                        credentialChangeImg = userInfo.getCertificatePhoto6();
                        if (!TextUtils.isEmpty(credentialContinueImg)) {
                            Glide.with(mContext)
                                    .load(credentialContinueImg)
                                    .placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo)
                                    .dontAnimate()
                                    .into(imgContinuePracticePhoto);
                            llContinuePracticeCamera.setVisibility(View.GONE);
                            rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                            tv_re_camera_continue_practice.setVisibility(View.GONE);
                        } else {
                            llContinuePracticeCamera.setVisibility(View.GONE);
                            rlContinuePracticePhoto.setVisibility(View.GONE);
                            tv_re_camera_continue_practice.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(credentialChangeImg)) {
                            Glide.with(mContext)
                                    .load(credentialChangeImg)
                                    .placeholder(R.drawable.img_place_nurse_auth_photo)
                                    .error(R.drawable.img_place_nurse_auth_photo)
                                    .dontAnimate()
                                    .into(imgChangePracticePhoto);
                            llChangePracticeCamera.setVisibility(View.GONE);
                            rlChangePracticePhoto.setVisibility(View.VISIBLE);
                            tv_re_camera_change_practice.setVisibility(View.GONE);
                        } else {
                            llChangePracticeCamera.setVisibility(View.GONE);
                            rlChangePracticePhoto.setVisibility(View.GONE);
                            tv_re_camera_change_practice.setVisibility(View.GONE);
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
     * Starts as an empty entity and is replaced by the response data in dogetUserInfoDetail.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();

    /**
     * Sends the collected values to verifyNurseUserInfo as positional arguments, with empty
     * strings in the slots this screen does not fill. practiceStart is sent once as-is and once
     * with a time suffix. On success the activity returns RESULT_OK and finishes, and a failure
     * code only shows the message.
     */
    private void summitData() {
        bindObservable(mAppClient.verifyNurseUserInfo(CaiboApp.getInstance().getCurrentAccount().userId, "2",
                "", "", "", "", "", "",
                practiceCode, practiceStart, practiceStart + " 00:00:00",
                practiceEnd + " 00:00:00", "",
                "", "", "", "", credentialImg, credentialContinueImg, credentialChangeImg, "", "", "", "", "0"
                , ""
        ), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                if (verifyUserInfo.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(verifyUserInfo.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Handles four kinds of results: the start picker (8888), the end picker (9999), camera
     * capture and album pick. Any other request code falls through untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8888:
                if (resultCode == RESULT_OK) {
                    nurse_zhiye_date_tv.setVisibility(View.VISIBLE);
                    // The default year index matches the one initTimeData sets, the 2012 entry.
                    int firstIndex = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int secondIndex = data.getIntExtra("secondIndex", 0);
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);
                    String firstColum = data.getStringExtra("firstColum");
                    String secondColum = data.getStringExtra("secondColum");
                    String thirdColum = data.getStringExtra("thirdColum");
                    // The indices are stored before validation, so the picker reopens at this pick
                    // even if the date is rejected.
                    currentYearIndex = firstIndex;
                    currentMonthIndex = secondIndex;
                    currentDayIndex = thirdIndex;
                    // The year comes from the column text with its suffix removed, and the month
                    // and day come from the zero-based indices, zero-padded. Example: secondIndex
                    // 5 and thirdIndex 9 give "-06-10".
                    String pickedStart = firstColum.replace("年", "") + "-" + (secondIndex < 9 ? "0" + (secondIndex + 1) : (secondIndex + 1)) + "-" + (thirdIndex < 9 ? "0" + (thirdIndex + 1) : (thirdIndex + 1));
                    // A true result is taken as a future date and rejected by the toast.
                    // practiceStart keeps its previous value in that case.
                    if (DateUtil.timeCompare(pickedStart + " 00:00:00")) {
                        showToast("不能选择未来的日期");
                    } else {
                        practiceStart = pickedStart;
                        nurse_zhiye_date_tv.setText(practiceStart + "日");
                        practiceYears = "" + StringUtil.getYearsByDate(firstColum.replace("年", ""), secondColum.replace("月", ""), thirdColum.replace("日", ""));
                        nurse_zhiye_years_et.setVisibility(View.GONE);
                        nurse_zhiye_years_tv.setVisibility(View.VISIBLE);
                        nurse_zhiye_years_tv.setText(practiceYears);
                    }
                    // Logs the start value that is kept, whether it is new or unchanged.
                    LogUtils.LOGD("practiceStart", practiceStart);
                }
                break;
            case 9999:
                if (resultCode == RESULT_OK) {
                    nurse_regist_date_tv.setVisibility(View.VISIBLE);
                    int firstIndex = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int secondIndex = data.getIntExtra("secondIndex", 0);
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);
                    String firstColum = data.getStringExtra("firstColum");
                    String secondColum = data.getStringExtra("secondColum");
                    String thirdColum = data.getStringExtra("thirdColum");
                    // The shared month and day indices are overwritten here too, so the next start
                    // picker opens at this month and day.
                    futreYearIndex = firstIndex;
                    currentMonthIndex = secondIndex;
                    currentDayIndex = thirdIndex;
                    String pickedEnd = firstColum.replace("年", "") + "-" + (secondIndex < 9 ? "0" + (secondIndex + 1) : (secondIndex + 1)) + "-" + (thirdIndex < 9 ? "0" + (thirdIndex + 1) : (thirdIndex + 1));
                    // The first check rejects an end date that has already passed. The second
                    // rejects an end date that comes before the start. practiceEnd keeps its
                    // previous value in both cases.
                    if (!DateUtil.timeCompare(pickedEnd + " 00:00:00")) {
                        showToast("执业证已过期");
                    } else {
                        if (DateUtil.timeCompare(practiceStart + " 00:00:00", pickedEnd + " 00:00:00")) {
                            showToast("请正确填写有效期");
                        } else {
                            practiceEnd = pickedEnd;
                            nurse_regist_date_tv.setText(practiceEnd + "日");
                        }
                    }
                    LogUtils.LOGD("practiceEnd", practiceEnd);
                }
                break;
            // The overlay title set by onClick decides which page the photo belongs to. If the
            // title matches none of the three, the photo is dropped. Only the local path is
            // stored, and uploading waits for save.
            case IMG_CAMERA:
                // 拍照后读取返回的图片路径
                if (RESULT_OK == resultCode) {
                    String filePath = data.getStringExtra("filePath");//获取拍照后的图片路径
                    if (TextUtils.equals("执业证编号与首次注册页", tvFlotTitle.getText().toString().trim())) {
                        credentialImgpath = filePath;
                        Glide.with(mContext)
                                .load("file://" + filePath)
                                .into(imgCredentialPhoto);
                        svCamera.setVisibility(View.GONE);
                        svCredentialInfo.setVisibility(View.VISIBLE);
                        llFloatSelectPhoto.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals("执业证延续注册页", tvFlotTitle.getText().toString().trim())) {
                        credentialContinueImgpath = filePath;
                        Glide.with(mContext)
                                .load("file://" + filePath)
                                .into(imgContinuePracticePhoto);
                        llFloatSelectPhoto.setVisibility(View.GONE);
                        rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                        llContinuePracticeCamera.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals("执业证变更页", tvFlotTitle.getText().toString().trim())) {
                        credentialChangeImgpath = filePath;
                        Glide.with(mContext)
                                .load("file://" + filePath)
                                .into(imgChangePracticePhoto);
                        llFloatSelectPhoto.setVisibility(View.GONE);
                        rlChangePracticePhoto.setVisibility(View.VISIBLE);
                        llChangePracticeCamera.setVisibility(View.GONE);
                    }
                }
                break;
            case IMG_ALBUM:
                // Any failure while resolving the picked image, including a missing cursor or a
                // missing column, is caught and printed, and the photo is ignored.
                if (RESULT_OK == resultCode) {
                    try {
                        Uri uri = XiaoMiALBUM.geturi(data, this);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Maps the content Uri to a file path through the media DATA column, so
                        // album photos can be uploaded like captured ones.
                        Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                        String img_path;
                        try {
                            actualimagecursor.moveToFirst();
                            img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
                        } finally {
                            actualimagecursor.close();
                        }
                        if (TextUtils.equals("执业证编号与首次注册页", tvFlotTitle.getText().toString().trim())) {
                            credentialImgpath = img_path;
                            Glide.with(mContext)
                                    .load("file://" + img_path)
                                    .into(imgCredentialPhoto);
                            svCamera.setVisibility(View.GONE);
                            svCredentialInfo.setVisibility(View.VISIBLE);
                            llFloatSelectPhoto.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals("执业证延续注册页", tvFlotTitle.getText().toString().trim())) {
                            credentialContinueImgpath = img_path;
                            Glide.with(mContext)
                                    .load("file://" + img_path)
                                    .into(imgContinuePracticePhoto);
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            rlContinuePracticePhoto.setVisibility(View.VISIBLE);
                            llContinuePracticeCamera.setVisibility(View.GONE);
                        }
                        if (TextUtils.equals("执业证变更页", tvFlotTitle.getText().toString().trim())) {
                            credentialChangeImgpath = img_path;
                            Glide.with(mContext)
                                    .load("file://" + img_path)
                                    .into(imgChangePracticePhoto);
                            llFloatSelectPhoto.setVisibility(View.GONE);
                            rlChangePracticePhoto.setVisibility(View.VISIBLE);
                            llChangePracticeCamera.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * The camera icons and re-capture labels open the chooser overlay and set its title, which
     * onActivityResult later matches. The photo views open a preview that prefers the local path
     * over the server URL and does nothing when neither is set.
     */
    @OnClick({R.id.img_camera, R.id.img_continue_practice_camera, R.id.img_change_practice_camera, R.id.tv_camera, R.id.tv_album, R.id.tv_cancel, R.id.tv_re_camera, R.id.tv_re_camera_continue_practice, R.id.tv_re_camera_change_practice, R.id.img_credential_photo, R.id.img_continue_practice_photo, R.id.img_change_practice_photo})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_camera:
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
                // The change page reuses the continuation page's example image.
                imgFloatEgPhoto.setImageResource(R.drawable.img_credential_continue);
                break;
            case R.id.img_credential_photo:
                if (TextUtils.isEmpty(credentialImg) || TextUtils.isEmpty(credentialImgpath)) {
                    if (!TextUtils.isEmpty(credentialImgpath)) {
                        lookPhoto(credentialImgpath);
                    } else if (!TextUtils.isEmpty(credentialImg)) {
                        lookPhoto(credentialImg);
                    } else
                        return;
                } else
                    lookPhoto(credentialImgpath);
                break;
            case R.id.img_continue_practice_photo:
                if (TextUtils.isEmpty(credentialContinueImg) || TextUtils.isEmpty(credentialContinueImgpath)) {
                    if (!TextUtils.isEmpty(credentialContinueImgpath)) {
                        lookPhoto(credentialContinueImgpath);
                    } else if (!TextUtils.isEmpty(credentialContinueImg)) {
                        lookPhoto(credentialContinueImg);
                    } else
                        return;
                } else
                    lookPhoto(credentialContinueImgpath);
                break;
            case R.id.img_change_practice_photo:
                if (TextUtils.isEmpty(credentialChangeImg) || TextUtils.isEmpty(credentialChangeImgpath)) {
                    if (!TextUtils.isEmpty(credentialChangeImgpath)) {
                        lookPhoto(credentialChangeImgpath);
                    } else if (!TextUtils.isEmpty(credentialChangeImg)) {
                        lookPhoto(credentialChangeImg);
                    } else
                        return;
                } else
                    lookPhoto(credentialChangeImgpath);
                break;
            case R.id.tv_camera:
                // The overlay stays visible until a photo result hides it.
                openCamera();
                break;
            case R.id.tv_album:
                //相册选择
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, IMG_ALBUM);
                break;
            // Cancel hides the overlay but leaves its title as it was.
            case R.id.tv_cancel:
                llFloatSelectPhoto.setVisibility(View.GONE);
                break;
            case R.id.tv_re_camera:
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
        }
    }

    /**
     * The preview screen receives either a local path or a server URL in the "photo" extra.
     */
    private void lookPhoto(String url) {
        Intent intent;
        intent = new Intent(mContext, LookPictureActivity.class);
        intent.putExtra("photo", url);
        startActivity(intent);
    }

    /**
     * On Android 6.0 and later, the capture screen opens only when both storage write and camera
     * permissions are granted. Otherwise the missing ones are requested, and
     * onRequestPermissionsResult continues from there.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限
            int write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera = checkSelfPermission(Manifest.permission.CAMERA);

            List<String> list = new ArrayList<>();
            if (write != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (camera != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.CAMERA);
            }
            if (list.size() == 0) {
                Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                intent.putExtra("from", "credential");
                startActivityForResult(intent, IMG_CAMERA);
            } else {//有权限没有通过，需要申请
                requestPermissions(list.toArray(new String[list.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            //系统低于6.0直接执行
            Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
            intent.putExtra("from", "credential");
            startActivityForResult(intent, IMG_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {

        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Every requested permission must be granted before the capture screen opens.
                boolean allGranted = grantResult.length > 0;
                // An empty result array, as from a cancelled request, leaves allGranted false.
                for (int result : grantResult) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    // Permission Granted
                    Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                    intent.putExtra("from", "credential");
                    startActivityForResult(intent, IMG_CAMERA);
                } else {
                    // Permission Denied
                    showToast("您需要开启权限,并重启应用");
                }
                break;
            default:
                // Other request codes go to the base class's handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }


    /**
     * Clears the lists first, so a repeated call rebuilds them instead of appending. Example for
     * 2024: times is 49, YearTimeList has 50 entries from 1975 to 2024, futureYearTimeList runs to
     * 2034, currentYearIndex 37 points at 2012, and futreYearIndex points at 2024.
     */
    public void initTimeData() {
        if (YearTimeList.size() > 0 || MonthTimeList.size() > 0 || DayTimeList.size() > 0 || futureYearTimeList.size() > 0) {
            YearTimeList.clear();
            MonthTimeList.clear();
            DayTimeList.clear();
            futureYearTimeList.clear();
        }
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the month switch below.
        currentMonth = calendar.get(Calendar.MONTH) + 1;

        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        times = currentYear - 1975;
        currentYearIndex = times - (currentYear - 2012);
        futreYearIndex = times;
        currentMonthIndex = 0;
        currentDayIndex = 0;

        for (int i = 0; i <= times; i++) {
            YearTimeList.add((i + 1975) + "年");
        }
        for (int i = 0; i <= times + 10; i++) {
            futureYearTimeList.add((i + 1975) + "年");
        }
        for (int m = 1; m <= 12; m++) {
            MonthTimeList.add(m + "月");
        }
        int days = 0;
        // && binds tighter than ||, so this is the Gregorian rule: 2024 and 2000 are leap years,
        // 2100 is not.
        boolean isLeap = currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0;
        switch (currentMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeap ? 29 : 28;
                break;
        }
        // The day count follows the current month, not the picked month, so the picker shows the
        // same number of days for every month.
        for (int n = 1; n <= days; n++) {
            DayTimeList.add(n + "日");
        }
    }

}
