/*
 * Lets a nurse review and resubmit practising-certificate details: the number, the first
 * registration and expiry dates, the workplace, the title and a photo. onCreate fills the title
 * list and the date lists, then getNurseInfo pre-fills the form from the server. Taps go through
 * onClick to picker screens, and their results return through onActivityResult under fixed request
 * codes. The picked indexes, hospital codes and photo path are kept in fields between calls. The
 * next button runs uploadCredentialPic, which uploads a new photo only when one was taken and then
 * calls postCredentials to validate and send the form.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

public class ContinueCredentialActivity extends BaseActivity {
    EditText etCreentialsNumber;
    TextView tvRegisterDate;
    TextView tvDeadlineDate;
    TextView tvEmployAddress;
    TextView tvEmployProfession;
    ImageView imgCredentialPhoto;
    TextView tvReCamera;
    ScrollView svCredentialInfo;
    TextView tvBtnRegister;

    /**
     * URL of the photo already on record, set by getNurseInfo. When it is non-empty, submitting
     * without a new photo skips the upload.
     */
    private String credentialImg;
    private String practiceStart;
    private final int IMGFILE = 100;
    private int professionIndex;
    /**
     * Local path of a newly captured photo. It stays empty until the camera screen returns
     * RESULT_OK.
     */
    private String filePath = "";
    /**
     * The index fields are list positions passed to the date picker as its initial selection.
     * currentMonthIndex and currentDayIndex are shared by the start and expiry pickers, so
     * choosing one moves the other's starting month and day.
     */
    int currentYear, currentMonth, currentDay, times, currentYearIndex, futreYearIndex, currentMonthIndex, currentDayIndex;
    private ArrayList<String> YearTimeList = new ArrayList<>();
    /**
     * Runs ten years past YearTimeList, so an expiry date can lie in the future while a start date
     * cannot.
     */
    private ArrayList<String> futureYearTimeList = new ArrayList<>();
    private ArrayList<String> MonthTimeList = new ArrayList<>();
    private ArrayList<String> DayTimeList = new ArrayList<>();
    /**
     * Hospital identifiers sent on submit. They are filled from the hospital picker result or from
     * the server record.
     */
    private String hospitalProvience = "";
    private String hospitalCity = "";
    private String hospitalId = "";
    private ArrayList<String> LevelList = new ArrayList<>();

    /**
     * Matched to LevelList by position. professionIndex picks the code that is sent, so both
     * arrays must keep the same order and length.
     */
    private String[] title_code = new String[]{"001", "002", "003", "004", "005"};

    /**
     * initData must fill LevelList before getNurseInfo's response looks a title up in it, and
     * initTimeData builds the lists that the date pickers need.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_credential);
        ButterKnife.bind(this);
        initData();
        initTimeData();
        getNurseInfo();


    }

    /**
     * Receives the clicks of every view the binder wires up. Each picker's answer comes back in
     * onActivityResult under the request code used here: 8888 start date, 9999 expiry, 1111
     * hospital, 3333 title, IMGFILE photo.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_date:
                selectPracticeStart();
                break;
            case R.id.tv_deadline_date:
                selectPracticeEnd();
                break;
            case R.id.tv_employ_address:
                selectHospital();
                break;
            case R.id.tv_employ_profession:
                // After initData the list holds five titles, so this guard passes once onCreate
                // has run.
                if (LevelList.size() > 0) {
                    startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "", LevelList), 3333);
                }
                break;
            case R.id.tv_re_camera:
                Intent intent = new Intent(mContext, EmployAuthCameraActivity.class);
                // Marks the launch with from=credential so the shared camera screen can tell where
                // it was started from.
                intent.putExtra("from", "credential");
                startActivityForResult(intent, IMGFILE);
                break;
            case R.id.tv_next:
                uploadCredentialPic();
                break;
            // The braces give intent1 its own scope inside the switch.
            case R.id.tv_service_introduce: {
                Intent intent1 = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                intent1.putExtra("projectUrl", "http://m.health-app.example/Services/service/fuwu.shtml");
                startActivity(intent1);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Cancelled pickers leave every field unchanged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMGFILE:
                if (RESULT_OK == resultCode) {
                    // The path is kept for uploadCredentialPic and shown at once by loading it
                    // through Glide as a file URI.
                    filePath = data.getStringExtra("filePath");
                    Glide.with(mContext).load("file://" + filePath).into(imgCredentialPhoto);
                }
                break;
            case 1111:
                if (RESULT_OK == resultCode) {
                    tvEmployAddress.setText(data.getStringExtra("hospitalName"));
                    // Missing extras become empty strings instead of null.
                    hospitalId = (data.getStringExtra("hospital") == null) ? "" : data.getStringExtra("hospital");
                    hospitalProvience = (data.getStringExtra("provinceCode") == null) ? "" : data.getStringExtra("provinceCode");
                    hospitalCity = (data.getStringExtra("cityCode") == null) ? "" : data.getStringExtra("cityCode");
                }
                break;
            case 8888:
                if (resultCode == RESULT_OK) {
                    // The default index is times - (currentYear - 2012) = 2012 - 1975 = 37, the
                    // position of 2012 in YearTimeList.
                    int firstIndex = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int secondIndex = data.getIntExtra("secondIndex", 0);
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);

                    String firstCol = data.getStringExtra("firstColum");
                    String secondCol = data.getStringExtra("secondColum");
                    String thirdCol = data.getStringExtra("thirdColum");
                    currentYearIndex = firstIndex;
                    currentMonthIndex = secondIndex;
                    currentDayIndex = thirdIndex;

                    // Indexes are 0-based, so 1 is added and single digits are padded. Example:
                    // firstCol "2015年", secondIndex 2, thirdIndex 10 gives "2015-03-11".
                    practiceStart = firstCol.replace("年", "")
                            + "-"
                            + ((secondIndex < 9) ? "0" + (secondIndex + 1) : (secondIndex + 1))
                            + "-"
                            + ((thirdIndex < 9) ? "0" + (thirdIndex + 1) : (thirdIndex + 1));
                    // A true result shows a toast and leaves the displayed start date unchanged.
                    // practiceStart and the saved indexes are still updated.
                    if (DateUtil.timeCompare(practiceStart + " 00:00:00")) {
                        showToast("不能选择未来的日期");
                    } else {
                        tvRegisterDate.setText(firstCol + secondCol + thirdCol);
                    }
                    LogUtils.LOGD("practiceStart", practiceStart);
                }
                break;
            case 9999:
                if (resultCode == RESULT_OK) {
                    int firstIndex = data.getIntExtra("firstIndex", times - (currentYear - 2012));
                    int secondIndex = data.getIntExtra("secondIndex", 0);
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);

                    String firstCol = data.getStringExtra("firstColum");
                    String secondCol = data.getStringExtra("secondColum");
                    String thirdCol = data.getStringExtra("thirdColum");
                    // This index points into futureYearTimeList, not YearTimeList.
                    futreYearIndex = firstIndex;
                    currentMonthIndex = secondIndex;
                    currentDayIndex = thirdIndex;

                    String practiceEnd = firstCol.replace("年", "")
                            + "-"
                            + ((secondIndex < 9) ? "0" + (secondIndex + 1) : (secondIndex + 1))
                            + "-"
                            + ((thirdIndex < 9) ? "0" + (thirdIndex + 1) : (thirdIndex + 1));
                    // The expiry is shown only if it passes both checks: the single-date
                    // timeCompare and the comparison against the start date shown in tvRegisterDate.
                    if (!DateUtil.timeCompare(practiceEnd + " 00:00:00")) {
                        showToast("执业证已过期");
                    } else {
                        // Turns the displayed start date such as "2015年3月11日" into "2015-3-11",
                        // without zero padding, for the comparison.
                        String shownStart = tvRegisterDate.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
                        if (DateUtil.timeCompare(shownStart + " 00:00:00", practiceEnd + " 00:00:00")) {
                            showToast("请正确填写有效期");
                        } else {
                            tvDeadlineDate.setText(firstCol + secondCol + thirdCol);
                        }
                    }

                    LogUtils.LOGD("practiceEnd", practiceEnd);
                }
                break;
            case 3333:
                if (resultCode == RESULT_OK) {
                    String firstCol = data.getStringExtra("firstColum");
                    professionIndex = data.getIntExtra("firstIndex", 0);
                    // professionIndex also selects the code from title_code when the form is sent.
                    tvEmployProfession.setText(LevelList.get(professionIndex));
                }
                break;
        }
    }


    /**
     * The title order here must match title_code.
     */
    private void initData() {
        setTitle("执业信息");
        LevelList.add("护士");
        LevelList.add("护师");
        LevelList.add("主管护师");
        LevelList.add("副主任护师");
        LevelList.add("主任护师");
    }


    /**
     * Pre-fills the form from the server record under a progress dialog. Both the success path and
     * the error path close that dialog.
     */
    private void getNurseInfo() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(getUserId_2())
                , new Action1<UserInfoDetailData>() {
                    @Override public void call(UserInfoDetailData userInfoDetailData) {
                        closeDialog();
                        if (userInfoDetailData.getCode().equals("0000")) {
                            if (userInfoDetailData != null) {
                                credentialImg = userInfoDetailData.getData().getCertificatePhoto1();
                                Glide.with(mContext).load(credentialImg).into(imgCredentialPhoto);
                                etCreentialsNumber.setText(userInfoDetailData.getData().getPracticeCode()+"");
                                tvRegisterDate.setText(userInfoDetailData.getData().getdPracticeStartTimeString()+"");
                                tvDeadlineDate.setText(userInfoDetailData.getData().getdPracticeEndTimeString()+"");
                                tvEmployAddress.setText(userInfoDetailData.getData().getHospitalName()+"");
                                tvEmployProfession.setText(userInfoDetailData.getData().getProfessionName()+"");
                                // A title the server returns that is not in LevelList gives -1.
                                // professionIndex then keeps its previous value, which is 0 unless
                                // a title was picked.
                                int titleIndex = LevelList.indexOf(userInfoDetailData.getData().getProfessionName());
                                if (titleIndex >= 0) {
                                    professionIndex = titleIndex;
                                }
                                hospitalId = (userInfoDetailData.getData().getHospital());
                                hospitalProvience = (userInfoDetailData.getData().getProvince());
                                hospitalCity = (userInfoDetailData.getData().getCity());
                            }
                        } else {
                            showToast(userInfoDetailData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }



    /**
     * There are three cases. With a photo on record and no new one, the form is sent at once with
     * an empty photo argument. With neither, a toast asks for a photo. Otherwise filePath is
     * uploaded, and the URL returned on code "0000" goes to postCredentials.
     */
    private void uploadCredentialPic() {
        if (!TextUtils.isEmpty(credentialImg)) {
            if (TextUtils.isEmpty(filePath)) {
                postCredentials("");
                return;
            }
        } else if (TextUtils.isEmpty(filePath)) {
            showToast("请选择执业证照片");
            return;
        }
        showDialog("上传执业证...");
        bindObservable(mAppClient.uploadPicNew(filePath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(),UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
            @Override public void call(UploadPicData uploadPicData) {
                closeDialog();
                if (TextUtils.equals("0000", uploadPicData.getCode())) {
                    postCredentials(uploadPicData.getUrl());
                } else {
                    showToast(uploadPicData.getMessage() + "");
                }

            }
        }, new ErrorAction(this) {
            @Override public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Reads the current field texts, converts the dates, checks the required fields and sends one
     * verify request. On code "0000" the activity closes.
     */
    private void postCredentials(String certificatePhoto1) {
        String creentialsNumber = etCreentialsNumber.getText().toString().trim();
        String registerDate = tvRegisterDate.getText().toString().trim();
        String registerDate1 = "";
        // Converts a displayed date such as "2015年3月11日" to "2015-3-11". Text without 年, as the
        // server may return it, passes through unchanged.
        if (registerDate.contains("年")) {
            registerDate1 = registerDate.replace("年", "-")
                    .replace("月", "-")
                    .replace("日", "");
        } else {
            registerDate1 = registerDate;
        }

        String deadLine = tvDeadlineDate.getText().toString().trim();
        String deadLine1 = "";
        if (deadLine.contains("年")) {
            deadLine1 = deadLine.replace("年", "-")
                    .replace("月", "-")
                    .replace("日", "");
        } else {
            deadLine1 = deadLine;
        }
        String employAddress = tvEmployAddress.getText().toString().trim();
        String employProvience = hospitalProvience;
        String employCity = hospitalCity;
        String employProfession = tvEmployProfession.getText().toString().trim();


        // Checks run in on-screen order. The first empty field shows its toast and stops before
        // any request is sent.
        if (TextUtils.isEmpty(creentialsNumber)) {
            showToast("请填写执业证编号");
            return;
        }
        if (TextUtils.isEmpty(registerDate1)) {
            showToast("请填写首次注册日期");
            return;
        }
        if (TextUtils.isEmpty(deadLine1)) {
            showToast("请填写注册有效期至");
            return;
        }
        if (TextUtils.isEmpty(employAddress)) {
            showToast("请填写执业地点");
            return;
        }
        if (TextUtils.isEmpty(employProfession)) {
            showToast("请填写职称");
            return;
        }
        showDialog("保存信息...");
        // The same registerDate1 fills two consecutive argument slots. The title is sent as
        // title_code[professionIndex], not as the displayed text.
        bindObservable(mAppClient.verifyNurseUserInfo(
                getUserId_2(), "4", "",title_code[professionIndex], "", "", "",
                "", creentialsNumber, registerDate1, registerDate1, deadLine1,
                hospitalId, employProvience, employCity, "", "",
                certificatePhoto1, "", "", "", "", "", "", "1", ""), new Action1<VerifyUserInfo>() {
            @Override public void call(VerifyUserInfo verifyUserInfo) {
                closeDialog();
                if (TextUtils.equals(verifyUserInfo.getCode(), "0000")) {
                    finish();
                } else {
                    showToast(verifyUserInfo.getMessage() + "");
                }
            }
        }, new ErrorAction(mContext) {
            @Override public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }


    /**
     * The chosen hospital's name and codes come back under request code 1111.
     */
    private void selectHospital() {
        Intent intent1 = new Intent(this, SearchHospitalSortCanAddActivity.class);
        startActivityForResult(intent1, 1111);
    }

    /**
     * Opens the wheel picker at the last chosen year, month and day, using a slide-up animation.
     */
    private void selectPracticeStart() {
        if (YearTimeList.size() > 0) {
            startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 4, "开始执业时间", YearTimeList, MonthTimeList, DayTimeList, currentYearIndex, currentMonthIndex, currentDayIndex), 8888);
            this.overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }
    }

    private void selectPracticeEnd() {
        if (YearTimeList.size() > 0) {
            // The expiry picker offers futureYearTimeList, while the guard above it checks
            // YearTimeList.
            startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityDate(this, 5, "执业有效期", futureYearTimeList, MonthTimeList, DayTimeList,
                    futreYearIndex, currentMonthIndex, currentDayIndex), 9999);
            this.overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        }
    }


    /**
     * Builds the year, month and day label lists and resets the picker indexes. Year labels start
     * at 1975, so year y sits at index y - 1975, and times = currentYear - 1975 is the index of
     * the current year.
     */
    public void initTimeData() {
        boolean b = false;
        // Clearing first makes a repeated call rebuild the lists instead of appending to them.
        if (YearTimeList.size() > 0 || MonthTimeList.size() > 0 || DayTimeList.size() > 0 || futureYearTimeList.size() > 0) {
            YearTimeList.clear();
            MonthTimeList.clear();
            DayTimeList.clear();
            futureYearTimeList.clear();
        }
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int day = 0;
        times = currentYear - 1975;
        // Starts the start-date picker at 2012, index 37, and the expiry picker at the current
        // year.
        currentYearIndex = times - (currentYear - 2012);
        futreYearIndex = times;

        currentMonthIndex = 0;
        currentDayIndex = 0;
        //年
        for (int i = 0; i <= times; i++) {
            YearTimeList.add((i + 1975) + "年");
        }
        for (int i = 0; i <= (times + 10); i++) {
            futureYearTimeList.add((i + 1975) + "年");
        }
        //月
        for (int i = 1; i <= 12; i++) {
            MonthTimeList.add(i + "月");
        }
        //日
        if (currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0) {
            b = true;
        }
        // Only the current month's length is used, so the day list has 28 to 31 entries whichever
        // month is then picked.
        switch (currentMonth) {
            case 2:
                day = b ? 29 : 28;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        for (int i = 1; i <= day; i++) {
            DayTimeList.add(i + "日");
        }
    }
}
