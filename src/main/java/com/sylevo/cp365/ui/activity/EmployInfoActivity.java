/*
 * Runs a step of the nurse certification ("护士认证") flow. It shows the nurse's hospital, department,
 * title, duty, emergency contact and profile, lets each be changed in a picker activity, and
 * submits them before moving on to EmployIdCardActivity. onCreate reads the launch type, then
 * starts two requests: getNurseInfo for the saved profile and initSelectData for the title and
 * duty dictionaries. Picker results come back through onActivityResult, which stores the chosen
 * ids in departmentId, professionCode, duty, the hospital fields and the emergency contact.
 * postEmployInfo checks the visible text and sends those ids. The title and duty pickers depend on
 * each display list sharing its indices with its dictionary list.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ActivityMangerUtil;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.NurseAuthProgressUtil;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Its view fields are filled by EmployInfoActivity$$ViewBinder, so they stay package-private and
 * must keep their names and types to match that binder.
 */
public class EmployInfoActivity extends BaseActivity {


    Toolbar toolbarActionbar;
    View viewOne;
    View viewTwo;
    View viewThree;
    TextView tvTwo;
    TextView tvEmployCard;
    TextView tvDepartment;
    LinearLayout llDepartment;
    TextView tvProfession;
    TextView tvJob;
    LinearLayout llProfession;
    EditText etProfile;
    TextView tvNext;
    TextView tvAuthStateDetail;
    TextView tvSericePhone;
    RelativeLayout rlAuthState;
    TextView tvHospital;
    TextView tvExit;
    TextView emergencyTv;
    private WithdrawCoinsDialog withdrawCoinsDialog;
    /**
     * Display names for the title picker, built in the same order as titleList so an index chosen
     * in the picker maps to the matching title code.
     */
    private ArrayList<String> LevelList = new ArrayList<String>();  //初始化职称
    /**
     * Display names for the duty picker, kept index-aligned with nurseDutyList in the same way.
     */
    private ArrayList<String> dutyList = new ArrayList<String>();  //初始化职务
    private ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<OtherServiceData.DataEntity.TitleEntity>();  //初始化职称的字典表
    private ArrayList<OtherServiceData.NurseDutyEntity> nurseDutyList = new ArrayList<OtherServiceData.NurseDutyEntity>();  //初始化职务的字典表
    /**
     * Set only from the department picker result (request 2222); until a department is picked it
     * stays empty and postEmployInfo sends it as is.
     */
    private String departmentId = "";//所在科室id
    /**
     * Set only from the duty picker result; postEmployInfo sends it as is, empty if nothing was
     * picked.
     */
    private String duty = "";//职务id
    /**
     * Set only from the title picker result (request 3333) and sent as is by postEmployInfo.
     */
    private String professionCode = "";//职称id
    /**
     * Request code for the emergency contact picker; it must differ from 1111, 2222, 3333 and
     * JOB_REQUEST_CODE because onActivityResult dispatches on the code alone.
     */
    private static final int REQUEST_CODE_SELECT_EMERGENCY_CONTRACT = 0;
    /**
     * Filled from the saved profile or the contact picker, handed back to the picker as starting
     * values, and required to be non-empty together with the phone before submitting.
     */
    private String emergencyContractName;
    private String emergencyContractPhone;
    /**
     * Launch mode read from the TYPE extra: 1 hides tvExit, and the value is passed on to
     * EmployIdCardActivity after a successful submit.
     */
    private int type = 0;

    /**
     * Static, so shared by every instance; this class itself only resets it to false in onDestroy.
     */
    public static boolean isShowEmployCredentials = false;

    /**
     * Read from settings in initData, shown by initView and dialled when the service phone text is
     * tapped.
     */
    private String servicePhone;
    /**
     * Hospital id, province and city codes: loaded by getNurseInfo, replaced by the hospital
     * picker, and all three sent with the submission.
     */
    private String hospitalId;
    private String hospitalProvience;
    private String hospitalCity;
    /**
     * Intent extra key used both to read this activity's launch type and to pass it on to
     * EmployIdCardActivity.
     */
    public static final String TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_info);
        // Binding must come before any use of the view fields, such as tvExit just below.
        ButterKnife.bind(this);
        // A missing extra gives 0, which keeps tvExit visible.
        type = getIntent().getIntExtra(TYPE, 0);
        if (type == 1) {
            tvExit.setVisibility(View.GONE);
        }
        // Both requests return later, after the views are set up. initData must still come before
        // initView, because initView shows servicePhone, and initData is where it gets loaded.
        getNurseInfo();
        initData();
        initView();
        //首次进入埋点
        String reg_baseinfo = CaiboSetting.getStringAttr(this, "reg_baseinfo");
        if (TextUtils.isEmpty(reg_baseinfo)) {
            MobclickAgent.onEvent(this, "reg_baseinfo");
            CaiboSetting.setStringAttr(this, "reg_baseinfo", "reg_baseinfo");
        }


        ActivityMangerUtil.addActivity(this);
    }

    //点击事件
    public void onClick(View view) {
        // One handler for every clickable view the binder wires except the emergency row; each
        // request code started here must have a matching case in onActivityResult.
        switch (view.getId()) {
            case R.id.ll_department://科室选择
                Intent intent = new Intent(this, ChooseTechOffActivity.class);
                // Request 2222 is matched in onActivityResult to read back the department id and
                // name.
                startActivityForResult(intent, 2222);
                break;
            case R.id.tv_next://下一步
                postEmployInfo();
                break;
            case R.id.tv_serice_phone://客服电话
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
            case R.id.tv_state://隐藏审核状态
                rlAuthState.setVisibility(View.GONE);
                break;
            case R.id.ll_hospital://选取医院
                // Without location permission, GPS is checked first: if it is off, the settings
                // screen opens and nothing else happens. If GPS is on, a dialog explains the
                // request, and only its respID 0 path asks for the permission. With permission
                // already held, the hospital search opens directly.
                if (!PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (!checkGPSIsOpen()) {
                        openGPSSettings();
                        return;
                    }
                    AlarmDialog dialog1 = new AlarmDialog(mContext, 0, new IRespCallBack() {
                        @Override
                        public boolean callback(int respID, Object... args) {
                            if (respID == 0) {
                                // selectHospital runs only when the permission is granted; a
                                // denial leaves the screen as it was.
                                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        selectHospital();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {

                                    }
                                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                            return true;
                        }
                    },
                            "", "为了选择您所在城市的医疗机构，请赋予定位权限让我们知晓您的位置。");
                    dialog1.setStr_cancelbtn("再想想");
                    dialog1.setStr_okbtn("确定");
                    dialog1.show();
                } else {
                    selectHospital();
                }
                break;
            case R.id.ll_profession://职称选择
                // The picker opens only once initSelectData has filled LevelList; before the
                // request returns, or after it fails, the tap does nothing.
                if (LevelList.size() > 0) {
                    Intent intentprofession = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "",
                            LevelList);
                    startActivityForResult(intentprofession, 3333);
                }
                break;
            case R.id.ll_job://职务选择
                // Same guard as for titles: an empty dutyList makes the tap do nothing.
                if (dutyList.size() > 0) {
                    Intent intentjob = PracticingTimeWheelViewActivity.getPickViewActivityOne(this, 1, "",
                            dutyList);
                    startActivityForResult(intentjob, JOB_REQUEST_CODE);
                }
                break;

            case R.id.tv_logout://退出登录
                // logOut runs before finish, so this screen closes after the logout call.
                logOut();
                finish();
                break;
            case R.id.tv_exit:
                // SINGLE_TOP reuses MainActivity only when it is already on top of the task; this
                // activity is not finished here.
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent
                        .FLAG_ACTIVITY_SINGLE_TOP));
                break;
        }
    }

    //选择紧急联系人
    public void onClick() {
        // The current name and phone are passed in as the picker's starting values; either may
        // still be null if nothing has been loaded or picked yet.
        Intent intent = SelecteMergencyContactActivity.getSelectEmergencyIntent(this, emergencyContractName, emergencyContractPhone);
        startActivityForResult(intent, REQUEST_CODE_SELECT_EMERGENCY_CONTRACT);
    }

    /**
     * Request code for the duty picker; a static constant can be used in onClick even though it is
     * declared below it.
     */
    private static final int JOB_REQUEST_CODE = 4444;

    //数据进行初始化
    private void initData() {
        initSelectData();
        // A missing setting yields an empty string, so the service phone view shows empty text.
        servicePhone = CaiboSetting.getStringAttr(mContext, "serviceMobile", "");
         // hasExtra checks presence only, so the rejection banner appears even when the passed
         // reason is empty.
         if (getIntent().hasExtra("practiceRemark")){
             //显示审核被驳回的原因
            stateOverrule(getIntent().getStringExtra("practiceRemark"));

        }
    }

    //请求接口获取职称、职务数据
    private void initSelectData() {
        // closeDialog sits in both the success and the error path, so the loading dialog closes
        // whatever the outcome.
        showDialog("加载中...");
        // One request returns both dictionaries: getTitle() feeds the title lists and
        // getNurseDuty() feeds the duty lists.
        bindObservable(mAppClient.getDoctorServiceData("002", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                closeDialog();
                if ("0000".equals(otherServiceData.getCode())) {
                    // Each list is cleared and refilled so a repeated call replaces earlier
                    // entries. add(i, ...) appends in order, so LevelList index i matches
                    // titleList index i. For example, the third picker row maps to
                    // titleList.get(2)'s code.
                    titleList.clear();//去取得数据（职称）
                    titleList.addAll(otherServiceData.getData().getTitle());
                    LevelList.clear();
                    for (int i = 0; i < titleList.size(); i++) {
                        LevelList.add(i, titleList.get(i).getTitle_name());
                    }

                    nurseDutyList.clear();//去取得数据（职务）
                    nurseDutyList.addAll(otherServiceData.getData().getNurseDuty());
                    dutyList.clear();
                    for (int j = 0; j < nurseDutyList.size(); j++) {
                        dutyList.add(j, nurseDutyList.get(j).getVale());
                    }
                } else {
                    // Any code other than "0000" leaves the lists unchanged and shows the server
                    // message.
                    showToast(otherServiceData.getMessage());
                }
            }
        }, new ErrorAction(EmployInfoActivity.this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });

    }

    //初始化界面
    private void initView() {
        // The toolbar's back arrow behaves like the system back button.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("护士认证");
        tvExit.bringToFront();
        tvSericePhone.setText(servicePhone + "");//设置客服电话
        // Styles the progress indicator: the first two connector views and step circle tvTwo take
        // the highlight colour, and tvTwo becomes a 25dp square. viewThree is pushed down by
        // 12.5dp, half of that 25dp size.
        viewOne.setBackgroundColor(Color.parseColor("#1CC6A3"));
        viewTwo.setBackgroundColor(Color.parseColor("#1CC6A3"));
        tvTwo.setBackgroundResource(R.drawable.bg_register_green_circle);
        tvTwo.setTextSize(14f);
        NurseAuthProgressUtil.setSize(tvTwo, NurseAuthProgressUtil.dp2px(mContext, 25F), NurseAuthProgressUtil.dp2px(mContext, 25F));
        tvTwo.setTextColor(Color.WHITE);
        NurseAuthProgressUtil.setMargins(viewThree, 0, NurseAuthProgressUtil.dp2px(mContext, 12.5f), 0, 0);
        tvEmployCard.setTextColor(Color.parseColor("#1CC6A3"));
        tvEmployCard.setTextSize(14f);
    }

    //选择医院
    private void selectHospital() {
        // Request 1111 is read back in onActivityResult for the hospital name, id, province and
        // city codes.
        Intent intent = new Intent(EmployInfoActivity.this, SearchHospitalSortCanAddActivity.class);
        startActivityForResult(intent, 1111);
    }

    //从服务器获取护士用户信息详情

    private void getNurseInfo() {
        showDialog("正在联网，请稍后...");
        // Loads the saved profile for getUserId_2() to prefill the form; like initSelectData, it
        // opens the loading dialog and closes it on both success and error.
        bindObservable(mAppClient.getUserInfoDetail(getUserId_2()), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    UserInfoDetailData.DataEntity data = userInfoDetailData.getData();
                    //是否获取值
                    if (data != null) {
                        tvHospital.setText(data.getHospitalName() + "");//设置医院
                        // Keeping these three lets a submit without reselecting the hospital still
                        // send them; departmentId, duty and professionCode are not set from this
                        // response.
                        hospitalId = userInfoDetailData.getData().getHospital();
                        hospitalProvience = userInfoDetailData.getData().getProvince();
                        hospitalCity = userInfoDetailData.getData().getCity();

                        // The first and second level department names are joined with a hyphen, so
                        // names A and B show as "A-B".
                        tvDepartment.setText(data.getFirstDepartmentName() + "-" + data.getSecondDepartmentName());//设置科室(把两个科室合起来）
                        tvProfession.setText(data.getProfessionName() + "");//设置职称
                        etProfile.setText(data.getSkilledSymptom() + "");//个人简介
                        tvJob.setText(data.getDutyName() + "");//设置职务
                        emergencyContractName = data.getEmergencycontact();
                        emergencyContractPhone = data.getEmergencymobile();
                        // Here name and phone are joined directly, while the picker result path
                        // puts four spaces between them.
                        emergencyTv.setText(data.getEmergencycontact() + data.getEmergencymobile());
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

    //校验填写的信息，通过后提交
    private void postEmployInfo() {
        // Validation reads the visible text, not the stored ids. The first empty field, checked in
        // the order hospital, department, title, duty, emergency contact, profile, shows its toast
        // and stops the submit.
        String tvHospitalStr = tvHospital.getText().toString().trim();//得到控件中的值（医院）
        String departmentStr = tvDepartment.getText().toString().trim();//得到控件中（科室）
        String professionStr = tvProfession.getText().toString().trim();//得到控件中的值（职称）
        String jobStr = tvJob.getText().toString().trim();//得到控件中的值（职务）
        String profileStr = etProfile.getText().toString().trim();//得到控件中的值（个人简介）
        if (TextUtils.isEmpty(tvHospitalStr)) {
            showToast("请选择执业机构");
            return;
        }
        if (TextUtils.isEmpty(departmentStr)) {
            showToast("请选择所在科室");
            return;
        }
        if (TextUtils.isEmpty(professionStr)) {
            showToast("请选择职称");
            return;
        }
        if (TextUtils.isEmpty(jobStr)) {
            showToast("请选择职务");
            return;
        }
        if (TextUtils.isEmpty(emergencyContractName) || TextUtils.isEmpty(emergencyContractPhone)) {
            showToast("请填写紧急联系人信息");
            return;
        }
        if (TextUtils.isEmpty(profileStr)) {
            showToast("请填写个人简介");
            return;
        }
        showDialog("保存信息...");
        // Sends the stored ids rather than the shown names, plus the trimmed profile; the
        // arguments are positional, so the literal "1" and empty-string values must keep their
        // places in the order verifyNurseUserInfo takes them.
        bindObservable(mAppClient.verifyNurseUserInfo(getUserId_2(), "1", departmentId,
                duty, professionCode, profileStr, emergencyContractName, emergencyContractPhone, "", "", "","",hospitalId,hospitalProvience,hospitalCity,"","","","","","","","","","1",""), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                closeDialog();
                // TextUtils.equals accepts a null code, which counts as failure and shows the
                // message.
                if (TextUtils.equals(verifyUserInfo.getCode(), "0000")) {
                    Intent intent = new Intent(mContext, EmployIdCardActivity.class);
                    // The launch type is forwarded so the next screen gets the same mode; this
                    // activity stays in the back stack.
                    intent.putExtra(TYPE, type);
                    startActivity(intent);
                } else {
                    showToast(verifyUserInfo.getMessage() + "");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case acts only on RESULT_OK, so a cancelled picker leaves the fields untouched.
        switch (requestCode) {
            case 1111://所在医院

                if (RESULT_OK == resultCode) {
                    tvHospital.setText(data.getStringExtra("hospitalName"));
                    // Missing extras become empty strings, so these three hospital values are
                    // never null when submitted afterwards.
                    hospitalId = data.getStringExtra("hospital") == null ? "" : data.getStringExtra("hospital");
                    hospitalProvience = data.getStringExtra("provinceCode") == null ? "" : data.getStringExtra(
                            "provinceCode");
                    hospitalCity = data.getStringExtra("cityCode") == null ? "" : data.getStringExtra("cityCode");
                }
                break;
            case 2222://所在科室
                if (RESULT_OK == resultCode) {
                    departmentId = data.getStringExtra("department") == null ? "" : data.getStringExtra("department");
                    tvDepartment.setText(data.getStringExtra("departmentName") == null ? "" : data.getStringExtra("departmentName"));
                }
                break;
            case 3333: {//职称
                if (resultCode == RESULT_OK) {
                    String typeName = data.getStringExtra("firstColum");
                    // The same index reads LevelList and titleList, and it defaults to 0, the
                    // first title, when absent. For example, index 1 shows LevelList.get(1) and
                    // sets professionCode to titleList.get(1)'s code.
                    int typeIndex = data.getIntExtra("firstIndex", 0);
                    tvProfession.setText(LevelList.get(typeIndex));
                    professionCode = titleList.get(typeIndex).getTitle_code();
                }
                break;
            }
            case JOB_REQUEST_CODE: {//职务
                if (resultCode == RESULT_OK) {
                    String typeName = data.getStringExtra("firstColum");
                    // The same index reads dutyList and nurseDutyList, so index 2 shows
                    // dutyList.get(2) and sets duty to nurseDutyList.get(2)'s code.
                    int typeIndex = data.getIntExtra("firstIndex", 0);
                    tvJob.setText(dutyList.get(typeIndex));
                    duty = nurseDutyList.get(typeIndex).getCode();
                }
                break;
            }
            case REQUEST_CODE_SELECT_EMERGENCY_CONTRACT:
                if (resultCode == RESULT_OK) {
                    emergencyContractName = data.getStringExtra("name");
                    emergencyContractPhone = data.getStringExtra("phone");
                    // Name and phone are shown with four spaces between them.
                    emergencyTv.setText(emergencyContractName + "    " + emergencyContractPhone);
                }
                break;
        }

    }

    /**
     * 护士审核被拒绝
     *
     * @param reason 拒绝原因
     */

    private void stateOverrule(String reason) {
        // Shows the rejection banner with its reason; tapping tv_state in onClick hides it again.
        rlAuthState.setVisibility(View.VISIBLE);
        tvAuthStateDetail.setText(reason + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared static flag is reset when this screen is destroyed, so it does not stay true
        // after the screen is gone.
        isShowEmployCredentials = false;
    }

}
