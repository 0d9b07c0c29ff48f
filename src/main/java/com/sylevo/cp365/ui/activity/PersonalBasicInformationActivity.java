/*
 * Shows a nurse's basic professional details (hospital, department, title, duty, province and
 * city), lets the user fill or change them, and submits them for verification. onCreate binds the
 * views and loads the province list from a bundled raw resource. It then starts two server
 * requests: one fills the title and duty choice lists, the other loads the stored profile.
 * Depending on the profile's authentication flag, that response fills the labels, locks or unlocks
 * each row and decides whether the complete area is shown. Each row opens a search or picker
 * screen under its own request code, onActivityResult copies the choice into the label and the
 * field that gets submitted, and summit checks the province/city pair before summitData sends
 * everything.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.JsonCityData;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.dialog.EmergencyContracterDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;

import rx.functions.Action1;

public class PersonalBasicInformationActivity extends BaseActivity {

    @Bind(R.id.nurse_zhiye_address_tv)
    TextView nurse_zhiye_address_tv;

    @Bind(R.id.nurse_zhiye_section_tv)
    TextView nurse_zhiye_section_tv;

    @Bind(R.id.nurse_title_tv)
    TextView nurse_title_tv;

    @Bind(R.id.nurse_zhiye_address_iv)
    ImageView nurse_zhiye_address_iv;

    @Bind(R.id.nurse_zhiye_section_iv)
    ImageView nurse_zhiye_section_iv;

    @Bind(R.id.nurse_title_iv)
    ImageView nurse_title_iv;

    @Bind(R.id.nurse_duty_iv)
    ImageView nurse_duty_iv;
    @Bind(R.id.nurse_province_iv)
    ImageView nurse_province_iv;
    @Bind(R.id.nurse_city_iv)
    ImageView nurse_city_iv;
    @Bind(R.id.nurse_services_rl)
    LinearLayout nurse_services_rl;
    @Bind(R.id.nurse_section_rl)
    LinearLayout nurse_section_rl;
    @Bind(R.id.nurse_title_rl)
    LinearLayout nurse_title_rl;
    @Bind(R.id.nurse_duty_rl)
    LinearLayout nurse_duty_rl;
    @Bind(R.id.nurse_province_rl)
    LinearLayout nurse_province_rl;
    @Bind(R.id.nurse_city_rl)
    LinearLayout nurse_city_rl;
    @Bind(R.id.nurse_duty_tv)
    TextView nurse_duty_tv;
    @Bind(R.id.nurse_province_tv)
    TextView nurse_province_tv;
    @Bind(R.id.nurse_city_tv)
    TextView nurse_city_tv;

    /**
     * Stays false unless the launching intent carries the extra. After the profile loads it
     * decides whether rows that already hold a value stay clickable.
     */
    private boolean isRegist;

    /**
     * Set only by the city picker result. Sent to the server by summitData together with province.
     */
    private String city = "";
    /**
     * Holds "province_city". summit reads it only to tell whether a province picked on this screen
     * has a city to go with it, and an empty value means it does not.
     */
    private String provinceCity = "";

    /**
     * Replaced by the profile response's data, which may be null; the response handler checks for
     * that before reading it.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();

    /**
     * hospitalId, department, professionCode and duty are what summitData sends. Each starts empty
     * and is filled either from the loaded profile or from a picker result, whichever happens
     * last.
     */
    private String hospitalName = "";
    private String hospitalId = "";
    private String department = "";
    private String professionCode = "";
    private String duty = "";
    private String muserid = "";
    private String practiceYears = "";
    private String practiceStart = "";
    private String practiceEnd = "";
    /**
     * Set only by the province picker, never from the loaded profile. toCity and summit both key
     * off it, so a province shown from the profile does not count as picked.
     */
    private String province = "";


    /**
     * LevelList and titleList are parallel, and so are dutyList and nurseDutyList: entry i of the
     * name list is the label of entry i of the entity list. That is why a picker's returned index
     * can be mapped back to a code.
     */
    private ArrayList<String> LevelList = new ArrayList<>();
    private ArrayList<String> dutyList = new ArrayList<>();
    /**
     * provinceData follows the order of cityList's provinces, so a province index also selects
     * that province's cities; cityData holds the cities of the province picked last.
     */
    private ArrayList<String> provinceData = new ArrayList<>();
    private ArrayList<String> cityData = new ArrayList<>();
    private ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();
    private ArrayList<OtherServiceData.NurseDutyEntity> nurseDutyList = new ArrayList<>();


    @Bind(R.id.ll_complete_btn)
    View ll_complete_btn;
    @Bind(R.id.emergency_tv)
    TextView emergencyTv;
    @Bind(R.id.emergency_rl)
    LinearLayout emergencyRl;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before the network callbacks, because
        // those touch the bound views. The city list loads synchronously, while both server
        // requests finish later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_basic_information);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // When the extra is missing, isRegist keeps its false default.
        if (getIntent().hasExtra("isRegist")) {
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }
        initSelectData();
        initCityData();
        dogetUserInfoDetail(muserid);
    }
    /**
     * 所有省
     */
    JsonCityData cityList = new JsonCityData();

    /**
     * Parses the bundled city JSON and copies the province names in the same order. Any exception
     * is printed and swallowed, which leaves provinceData with whatever was added before the
     * failure, possibly nothing, so the province picker can open empty.
     */
    private void initCityData(){
        Gson gson = new Gson();
        InputStream inputStream = getResources().openRawResource(R.raw.citylist);
        try {
            cityList = gson.fromJson(StringUtil.readTextFromStream(inputStream), JsonCityData.class);
            for(int i=0; i<cityList.getCityList().size(); i++){
                provinceData.add(i,cityList.getCityList().get(i).getProvinceName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Loads the stored profile and maps it onto the screen. Only the authentication flags "1" and
     * "2" change any view; any other flag leaves the rows as the layout defines them.
     */
    private void dogetUserInfoDetail(String userId) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userId),
                new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData data) {
                        closeDialog();
                        // Only code "0000" applies the profile; any other code just shows the
                        // server's message.
                        if (data.getCode().equals("0000")) {
                            userInfo = data.getData();
                            // Counts the profile fields that already have a value, but only in the
                            // flag "2" branch; 6 means all six rows are filled.
                            int count = 0;
                            if (userInfo != null) {
                                if (("1").equals(userInfo.getFlagAuthen())) {
                                    // This sets a baseline for all six rows, and the per-field
                                    // checks below then override it. Under flag "1" an empty field
                                    // always ends up locked, while a filled one follows isRegist.
                                    if(isRegist) {
                                        nurse_services_rl.setClickable(true);
                                        nurse_section_rl.setClickable(true);
                                        nurse_title_rl.setClickable(true);
                                        nurse_duty_rl.setClickable(true);
                                        nurse_province_rl.setClickable(true);
                                        nurse_city_rl.setClickable(true);
                                    }else {
                                        nurse_services_rl.setClickable(false);
                                        nurse_section_rl.setClickable(false);
                                        nurse_title_rl.setClickable(false);
                                        nurse_duty_rl.setClickable(false);
                                        nurse_province_rl.setClickable(false);
                                        nurse_city_rl.setClickable(false);
                                    }

                                    // Under flag "1" the arrow icon is hidden whether or not a
                                    // value exists. A missing hospital also locks the row, while a
                                    // present one is copied into the label and into hospitalId.
                                    if (StringUtil.checkNull(userInfo.getHospitalName())) {
                                        nurse_services_rl.setClickable(false);
                                        nurse_zhiye_address_iv.setVisibility(View.GONE);
                                    } else {
                                        hospitalName = userInfo.getHospitalName();
                                        hospitalId = userInfo.getHospital();
                                        nurse_zhiye_address_tv.setVisibility(View.VISIBLE);
                                        nurse_zhiye_address_tv.setText(userInfo.getHospitalName());
                                        nurse_zhiye_address_iv.setVisibility(View.GONE);
                                    }

                                    // A department needs both the first-level id and the
                                    // first-level name. The key joins the first and second ids
                                    // with "_", and the label joins the names the same way; for
                                    // example, ids 12 and 34 give department "12_34".
                                    if (StringUtil.checkNull(userInfo.getFirstDepartmentId())
                                            || StringUtil.checkNull(userInfo.getFirstDepartmentName())) {
                                        nurse_section_rl.setClickable(false);
                                        nurse_zhiye_section_iv.setVisibility(View.GONE);
                                    } else {
                                        department = userInfo.getFirstDepartmentId() + "_" + userInfo.getSecondDepartmentId();
                                        nurse_zhiye_section_tv.setVisibility(View.VISIBLE);
                                        nurse_zhiye_section_tv.setText(userInfo.getFirstDepartmentName() + "_" + userInfo.getSecondDepartmentName());
                                        nurse_zhiye_section_iv.setVisibility(View.GONE);
                                    }

                                    if (StringUtil.checkNull(userInfo.getProfessionName())) {
                                        nurse_title_rl.setClickable(false);
                                        nurse_title_iv.setVisibility(View.GONE);
                                    } else {
                                        professionCode = userInfo.getRoleProfessionCode();
                                        nurse_title_tv.setVisibility(View.VISIBLE);
                                        nurse_title_tv.setText(userInfo.getProfessionName());
                                        nurse_title_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getDutyName())) {
                                        nurse_duty_rl.setClickable(false);
                                        nurse_duty_iv.setVisibility(View.GONE);
                                    } else {
                                        duty=userInfo.getDuty();
                                        nurse_duty_tv.setVisibility(View.VISIBLE);
                                        nurse_duty_tv.setText(userInfo.getDutyName());
                                        nurse_duty_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getProvince())) {
                                        nurse_province_rl.setClickable(false);
                                        nurse_province_iv.setVisibility(View.GONE);
                                    } else {
                                        provinceCity = userInfo.getProvince()+"_"+userInfo.getCity();;
                                        nurse_province_tv.setText(userInfo.getProvince());
                                        nurse_province_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getCity())) {
                                        nurse_city_rl.setClickable(false);
                                        nurse_city_iv.setVisibility(View.GONE);
                                    } else {
                                        nurse_city_tv.setText(userInfo.getCity());
                                        nurse_city_iv.setVisibility(View.GONE);
                                    }
                                    // This assignment always runs and its result always contains
                                    // "_", so it is never empty. summit's city check therefore
                                    // passes until the user picks a new province, which resets
                                    // this field.
                                    provinceCity = userInfo.getProvince()+"_"+userInfo.getCity();
                                    // Under flag "1" the complete area is always hidden.
                                    ll_complete_btn.setVisibility(View.GONE);
                                }
                                // Under flag "2" an empty field always unlocks its row so the user
                                // can fill it, while a filled field is shown, counted and follows
                                // isRegist.
                                if (("2").equals(userInfo.getFlagAuthen())) {
                                    if(isRegist) {
                                        nurse_services_rl.setClickable(true);
                                        nurse_section_rl.setClickable(true);
                                        nurse_title_rl.setClickable(true);
                                        nurse_duty_rl.setClickable(true);
                                        nurse_province_rl.setClickable(true);
                                        nurse_city_rl.setClickable(true);
                                    }else {
                                        nurse_services_rl.setClickable(false);
                                        nurse_section_rl.setClickable(false);
                                        nurse_title_rl.setClickable(false);
                                        nurse_duty_rl.setClickable(false);
                                        nurse_province_rl.setClickable(false);
                                        nurse_city_rl.setClickable(false);
                                    }
                                    if (StringUtil.checkNull(userInfo.getHospitalName())) {
                                        nurse_services_rl.setClickable(true);
                                    } else {
                                        hospitalName = userInfo.getHospitalName();
                                        hospitalId = userInfo.getHospital();
                                        count++;
                                        nurse_zhiye_address_tv.setVisibility(View.VISIBLE);
                                        nurse_zhiye_address_tv.setText(userInfo.getHospitalName());
                                        nurse_zhiye_address_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getFirstDepartmentId())
                                            || StringUtil.checkNull(userInfo.getFirstDepartmentName())) {
                                        nurse_section_rl.setClickable(true);
                                    } else {
                                        department = userInfo.getFirstDepartmentId() + "_" + userInfo.getSecondDepartmentId();
                                        count++;
                                        nurse_zhiye_section_tv.setVisibility(View.VISIBLE);
                                        nurse_zhiye_section_tv.setText(userInfo.getFirstDepartmentName() + "_" + userInfo.getSecondDepartmentName());
                                        nurse_zhiye_section_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getProfessionName())) {
                                        nurse_title_rl.setClickable(true);
                                    } else {
                                        count++;
                                        professionCode = userInfo.getRoleProfessionCode();
                                        nurse_title_tv.setVisibility(View.VISIBLE);
                                        nurse_title_tv.setText(userInfo.getProfessionName());
                                        nurse_title_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getDutyName())) {
                                        nurse_duty_rl.setClickable(true);
                                    } else {
                                        count++;
                                        duty=userInfo.getDuty();
                                        nurse_duty_tv.setVisibility(View.VISIBLE);
                                        nurse_duty_tv.setText(userInfo.getDutyName());
                                        nurse_duty_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getProvince())) {
                                        nurse_province_rl.setClickable(true);
                                    } else {
                                        count++;
                                        provinceCity = userInfo.getProvince()+"_"+userInfo.getCity();;
                                        nurse_province_tv.setText(userInfo.getProvince());
                                        nurse_province_iv.setVisibility(View.GONE);
                                    }
                                    if (StringUtil.checkNull(userInfo.getCity())) {
                                        nurse_city_rl.setClickable(true);
                                    } else {
                                        count++;
                                        nurse_city_tv.setText(userInfo.getCity());
                                        nurse_city_iv.setVisibility(View.GONE);
                                    }
                                    provinceCity = userInfo.getProvince()+"_"+userInfo.getCity();
                                    // For example, if hospital, department and title are filled
                                    // but duty, province and city are empty, count is 3, so the
                                    // complete area stays visible.
                                    if (count == 6) {
                                        ll_complete_btn.setVisibility(View.GONE);
                                    } else {
                                        ll_complete_btn.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // Closes the progress dialog opened at the start of this method when the
                        // request fails, after the shared error handling runs.
                        closeDialog();
                    }
                });
    }

    /**
     * Loads the title and duty choices. Each list is cleared before it is refilled, so a repeated
     * call replaces the entries rather than appending duplicates, and the name lists are built by
     * index to stay parallel with their entity lists.
     */
    private void initSelectData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getDoctorServiceData("002", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData data) {
                        closeDialog();
                        if ("0000".equals(data.getCode())) {
                            titleList.clear();
                            titleList.addAll(data.getData().getTitle());

                            LevelList.clear();
                            for (int i = 0; i < titleList.size(); i++) {
                                LevelList.add(i, titleList.get(i).getTitle_name());
                            }
                            nurseDutyList.clear();
                            nurseDutyList.addAll(data.getData().getNurseDuty());

                            dutyList.clear();
                            for (int i = 0; i < nurseDutyList.size(); i++) {
                                dutyList.add(i, nurseDutyList.get(i).getVale());
                            }

                        } else {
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
     * 搜索服务医院
     */
    @OnClick(R.id.nurse_services_rl)
    public void selectHospital(View v) {
        // Each row starts its screen with its own request code, and onActivityResult uses that
        // code to decide which field the result fills.
        startActivityForResult(new Intent(PersonalBasicInformationActivity.this, SearchHospitalSortCanAddActivity.class), 1111);
    }

    /**
     * 选择科室
     */
    @OnClick(R.id.nurse_section_rl)
    public void selectDepartment(View v) {
        startActivityForResult(new Intent(PersonalBasicInformationActivity.this, ChooseTechOffActivity.class), 2222);
    }

    /**
     * 选择职级
     */
    @OnClick(R.id.nurse_title_rl)
    public void selectLevel(View v) {
        // The title picker opens only once initSelectData has filled LevelList; before that, or if
        // the list came back empty, a click does nothing.
        if (LevelList.size() > 0)
            startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityOne(PersonalBasicInformationActivity.this, 1, "", LevelList), 3333);
    }

    @OnClick(R.id.nurse_duty_rl)
    public void selectDuty(View view) {
        if (dutyList.size() > 0)
            startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityOne(PersonalBasicInformationActivity.this, 1, "", dutyList), 4444);
    }

    @OnClick(R.id.nurse_province_rl)
    public void toProvince(View v) {
        // Unlike the title and duty pickers, this one opens even when provinceData is empty.
        startActivityForResult(PracticingTimeWheelViewActivity.getPickViewActivityOne(PersonalBasicInformationActivity.this, 1, "省份", provinceData), 5555);
    }

    @OnClick(R.id.nurse_city_rl)
    public void toCity(View v) {
        // The city picker needs a province picked on this screen, because the profile never sets
        // province. Without one the user is asked to choose a province first.
        if (!StringUtil.checkNull(province)){
            startActivityForResult( PracticingTimeWheelViewActivity.getPickViewActivityOne(PersonalBasicInformationActivity.this, 1, "城市", cityData), 6666);

        } else {
            showToast("请先选择所在省份");
        }
    }


    @OnClick(R.id.completeInfo_btn_nextstep)
    public void summit(View v) {
        // Submission is blocked only when a province was picked but no city followed it. For
        // example, picking a province sets provinceCity to "" and this shows the city prompt; once
        // a city is picked, provinceCity becomes "province_city" and submission goes ahead.
        if (!StringUtil.checkNull(province)){
            if (StringUtil.checkNull(provinceCity)){
                showToast("请选择所在城市");
                return;
            }
        }
        summitData();
    }

    private void summitData() {
        // Arguments are positional, so their order must match the client method. province and city
        // are sent as they stand, which means empty unless they were picked on this screen. No
        // progress dialog is shown for this request.
        bindObservable(mAppClient.verifyNurseUserInfo(
                CaiboApp.getInstance().getCurrentAccount().userId, "1",
                department, duty, professionCode, "", "", "", "", "", "", "", hospitalId,
                province, city, "", "", "", "", "", "", "", "", "", "0",""),
                new Action1<VerifyUserInfo>() {
                    @Override
                    public void call(VerifyUserInfo data) {
                        if (data.getCode().equals("0000")) {
                            // On success the caller started for a result receives RESULT_OK and
                            // this screen closes; any other code keeps the screen open and shows
                            // the message.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code, so cancelling a picker
        // keeps the earlier label and field value.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {//服务医院
            if (resultCode == RESULT_OK) {
                nurse_zhiye_address_tv.setVisibility(View.VISIBLE);
                nurse_zhiye_address_tv.setText(data.getStringExtra("hospitalName"));
                hospitalId = data.getStringExtra("hospital");
                hospitalName = data.getStringExtra("hospitalName");
            }
        } else if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                nurse_zhiye_section_tv.setVisibility(View.VISIBLE);
                // A missing departmentName shows an empty label, while department stores whatever
                // key was returned.
                nurse_zhiye_section_tv.setText(data.getStringExtra("departmentName") != null ? data.getStringExtra("departmentName") : "");
                department = data.getStringExtra("department");
            }
        } else if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                String firstColum = data.getStringExtra("firstColum");
                // firstIndex defaults to 0 when the extra is absent. It indexes LevelList and
                // titleList, which hold the same order, so the label and the code come from the
                // same title.
                int firstIndex = data.getIntExtra("firstIndex", 0);
                nurse_title_tv.setText(LevelList.get(firstIndex));
                professionCode = titleList.get(firstIndex).getTitle_code();
            }
        }else if (requestCode == 4444) {//岗位
            if (resultCode == RESULT_OK) {
                String firstColum = data.getStringExtra("firstColum");
                // This indexes the parallel dutyList and nurseDutyList, so the duty label and the
                // code come from the same entry.
                int firstIndex = data.getIntExtra("firstIndex", 0);
                nurse_duty_tv.setText(dutyList.get(firstIndex));
                duty = nurseDutyList.get(firstIndex).getCode();
            }
        }else if (requestCode == 5555) {//省份
            if (resultCode == RESULT_OK) {
                String firstColum = data.getStringExtra("firstColum");
                int firstIndex = data.getIntExtra("firstIndex", 0);
                // Choosing a province clears the city label, cityData, city and provinceCity
                // until a new city is chosen.
                province = provinceData.get(firstIndex);
                city = "";
                provinceCity = "";
                nurse_province_tv.setText(provinceData.get(firstIndex));
                nurse_city_tv.setText("");
                cityData.clear();
                // 直辖市只有一个城市，即其本身
                if (TextUtils.equals("北京",cityList.getCityList().get(firstIndex).getProvinceName())
                        ||TextUtils.equals("天津",cityList.getCityList().get(firstIndex).getProvinceName())
                        ||TextUtils.equals("上海",cityList.getCityList().get(firstIndex).getProvinceName())
                        ||TextUtils.equals("重庆",cityList.getCityList().get(firstIndex).getProvinceName())){
                    cityData.add(cityList.getCityList().get(firstIndex).getProvinceName());
                }else {
                    // Any other province copies its full city list in stored order, so the city
                    // picker's index maps straight back into cityData.
                    cityData.addAll(cityList.getCityList().get(firstIndex).getCityName());
                }
            }
        }else if (requestCode == 6666) {//城市
            if (resultCode == RESULT_OK) {
                String firstColum = data.getStringExtra("firstColum");
                int firstIndex = data.getIntExtra("firstIndex", 0);
                // For example, if province "P" was picked and then index 0 of cityData is "C",
                // city becomes "C" and provinceCity becomes "P_C", which lets summit pass.
                city = cityData.get(firstIndex);
                provinceCity = province+"_"+cityData.get(firstIndex);
                nurse_city_tv.setText(cityData.get(firstIndex));
            }
        }
    }


    @OnClick(R.id.emergency_rl)
    public void onClick() {
        // On confirm the label shows the name immediately followed by the relation, with no
        // separator. The entered values are kept only in that label.
        new EmergencyContracterDialog(this, new EmergencyContracterDialog.OnconfirmclickCallBack() {
            @Override
            public void onConfirm(String name,String relation) {
                emergencyTv.setText(name+relation);
            }
        }).show();
    }
}
