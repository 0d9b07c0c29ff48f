/*
 * Drives a stepwise profile registration: a role chooser, a basic-info step, a role-specific
 * employment-info step, and then submission. mCurrentStep and the fragment back stack move
 * together, since updateView adds a fragment and raises the step while backView pops one and
 * lowers it, and the progress bar shows the step value. Form input is kept in verifyUserInfoMap
 * and the picture map, which are saved as JSON in settings under keys ending in the user id and
 * restored in onCreate. Submission uploads the ID-card pictures one after another, then the head
 * picture, and then sends all fields in one verify request. A location lookup that stops after its
 * first result supplies the city, province and district for that request.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.CompleteInfoStep1Fragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoAccompanyingFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoCareFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoDoctorFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoForeignExpertsFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoHeathFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoMedicalBeautyFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoNurseFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingAccompanyingFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingCareFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingDoctorFragment;
import com.sylevo.cp365.ui.fragment.ServiceSettingNurseFragment;
import com.sylevo.cp365.ui.fragment.WhichTypeIamNewFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Public setters and getters let code outside the activity fill the form state and register the
 * next-step callback.
 */
public class CompleteInfoActivity extends BaseActivity {
	public static final String TAG = LogUtils.makeLogTag(CompleteInfoActivity.class);

	/**
	 * An empty value means the user must first pick a role in the chooser. A non-empty value, from
	 * setRoleCode or the "roleCode" intent extra, skips the chooser and selects switchType in
	 * onCreate.
	 */
	public String roleCode = "";

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	TextView completeinfocitytv;
	TextView completeinfotitletv;
	TextView tvproject;
	ProgressBar mProgressBar;
	Button nextstep;
	private WhichTypeIamNewFragment whichTypeIamFragment;
	private CompleteInfoStep1Fragment completeInfoStep1Fragment;
	private EmployedInfoDoctorFragment employedInfoDoctorFragment;
	private EmployedInfoCareFragment employedInfoCareFragment;
	private EmployedInfoForeignExpertsFragment employedInfoForeignExpertsFragment;
	private EmployedInfoHeathFragment employedInfoHeathFragment;
	private EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment;
	private EmployedInfoNurseFragment employedInfoNurseFragment;
	private EmployedInfoAccompanyingFragment employedInfoAccompanyingFragment;
	private ServiceSettingDoctorFragment serviceSettingDoctorFragment;
	private ServiceSettingCareFragment serviceSettingCareFragment;
	private ServiceSettingNurseFragment serviceSettingNurseFragment;
	private ServiceSettingAccompanyingFragment serviceSettingAccompanyingFragment;
	/**
	 * Picture URL lists keyed by integer slot. myVerifyPicUrl reads the first entry of slots 0 to
	 * 3, and the whole map is saved under "completeinfozhichengpic" plus the user id.
	 */
	private Map<Integer,List<String>> urlMap = new HashMap<>();
	ArrayList<String> finishUrlList = new ArrayList<>();
	/**
	 * Kept in a field so that the dialog's own callback can dismiss it.
	 */
	AlarmDialog reviewingDialog;
	private String DoctorprojectUrl = "http://m.provider.example/pages/project-list.shtml";
	private String NurseprojectUrl = "http://m.provider.example/pages/project-dzsy.shtml";
	private String AccompanyingprojectUrl = "http://m.provider.example/pages/project-pdpz.shtml";

	// 该变量存储所有从业信息
	HashMap<String, String> verifyUserInfoMap;
	/**
	 * 1 is the role chooser, 2 is basic info and 3 is employment info. updateView and backView
	 * both branch on this value, and setProgressbar shows it.
	 */
	private int mCurrentStep = 1;
	// 第一步
	public static final String KEY_USERREALNAME = "userrealname";
	/**
	 * The value under this key must equal the current user's id before a saved map is taken over
	 * in onCreate.
	 */
	public static final String KEY_USERID = "userId";
	public static final String KEY_USERIDCARD = "useridcard";
	public static final String KEY_USERSEX = "usersex";
	public static final String KEY_NICKNAME = "nickName";
	public static final String KEY_USERHEADPICURL = "userheadpicurl";
	/**
	 * The front and left ID-card pictures are always uploaded. The back picture (next key) is
	 * optional, and the upload chain skips it when its path is empty.
	 */
	public static final String KEY_USERIDCARDPICURL = "useridcardpicurl";
	public static final String KEY_USERIDCARDPICURLLEFT = "useridcardpicurlleft";
	public static final String KEY_USERIDCARDPICURLBACK = "useridcardpicurlback";
	/**
	 * Holds the role code and is sent to the server as userPartId.
	 */
	public static final String KEY_USERPARTID = "userpartid";
	public static final String KEY_USERIDCARDPICSERVICEURL = "useridcardpicserviceurl"; //服务设置接口 id card url
	public static final String KEY_USERIDCARDPICSERVICEURLUPLOAD = "useridcardpicserviceurlupload"; //服务设置本地判断用字段
	//第二步
	public static final String KEY_USERZHICHENG = "userzhicheng";
	public static final String KEY_USERFUWU = "userfuwu";
	public static final String KEY_HOSPITAL = "hospital";
	/**
	 * The value may end in a comma. getHospitalId strips one trailing comma before the value is
	 * sent.
	 */
	public static final String KEY_REGISTERHOSPITAL = "registerHospital";
	public static final String KEY_DEPARTMENT = "department";
	public static final String KEY_TREATMENT = "treatment";
	public static final String KEY_TREATMENTNAME = "treatmentName";
	public static final String KEY_GOODAT = "goodat";
	public static final String KEY_EDUBACKGROUND = "edubackground";
	public static final String KEY_WINNING = "winning";
	public static final String KEY_EXPERIENCED = "experienced";
	public static final String KEY_COMPANY = "company";
	public static final String KEY_NATIVEPLACE = "nativePlace";
	public static final String KEY_ADDRESS = "address";
	public static final String KEY_ADDRESSLATITUDELONGITUDE = "addressLatitudeLongitude";
	public static final String KEY_DOORNUM = "doornum";
	public static final String KEY_INTRODUCTION = "introduction";
	public static final String KEY_EMERGENCYCONTACT = "emergencyContact";
	public static final String KEY_EMERGENCYMOBILE = "emergencyMobile";
	public static final String KEY_INSTITUTION = "institution";
	public static final String KEY_PRACTICETIME = "practiceTime";
	public static final String KEY_DRUGSTOREADDRESS = "drugstoreaddress";
	public static final String KEY_HOSPITALNAMEACC = "hospitalNameAcc";
	public static final String KEY_HOSPITALNAME = "hospitalName"; //机构名称
	public static final String KEY_INSTITUTIONNAME = "institutionName"; //月子中心/母婴护理机构名称
	public static final String KEY_DEPARTMENTNAME = "departmentName"; //科室
	/**
	 * Sent as the job level in place of KEY_USERZHICHENG when switchType is 6.
	 */
	public static final String KEY_LEVEL = "level"; //医院级别
	public static final String KEY_LEVELNAME = "levelName"; //医院级别名称
	/**
	 * The only action behind the next-step button. onStep does nothing while this is null.
	 */
	private OnButtonClick buttonClick;

	public void setButtonClick(OnButtonClick buttonClick) {
		this.buttonClick = buttonClick;
	}

	public static final int REQUEST_LOCATE_CITY = 22;
	/**
	 * Filled by the location listener and sent with the re-login request in getReLogin.
	 */
	String city_code = "";

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	/**
	 * Builds the form map and restores saved progress before choosing the first fragment. The
	 * order matters because the restore check below compares against the user id put in here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_complete_info);
		// Makes sure the map exists before setVerifyUserInfoData is called, because that method
		// dereferences it.
		if (verifyUserInfoMap == null) {
			verifyUserInfoMap = new HashMap<>();
		}
		// Stored first so that both the seeded JSON and the restore check carry the user id.
		setVerifyUserInfoData(KEY_USERID, CaiboApp.getInstance().getCurrentAccount().userId);
		//如果为空则为初始值
		if (StringUtil.checkNull(CaiboSetting.getStringAttr(this,  "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""))){
			//存 userinfo
			CaiboSetting.setStringAttr(this,  "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(verifyUserInfoMap));
		}
		// Restores the picture map only when something was saved. An empty string would make Gson
		// return null and replace the map with null.
		if (!StringUtil.checkNull(CaiboSetting.getStringAttr(this,  "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))){
			setPicUrlList(jsonToList(CaiboSetting.getStringAttr(this,  "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "")));
		}
		//判断存储的是不是当前用户的信息
		HashMap<String, String> savedUserInfoMap = jsonToMap(CaiboSetting.getStringAttr(this,  "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
		// More than one entry means real input was saved. For example, {"userId":"42"} alone is
		// ignored, but {"userId":"42","userrealname":"x"} replaces the fresh map when the current
		// user is 42.
		if (savedUserInfoMap != null && savedUserInfoMap.size() > 1 && CaiboApp.getInstance().getCurrentAccount().userId.equals(savedUserInfoMap.get(KEY_USERID))){
			verifyUserInfoMap = savedUserInfoMap;
		}
		// The intent extra overrides any value given earlier through setRoleCode.
		if (getIntent().hasExtra("roleCode")) {
			roleCode = getIntent().getStringExtra("roleCode");
		}

		// With no role, the chooser is shown with the next button hidden, and the step stays at 1.
		if (TextUtils.isEmpty(roleCode)) {
			nextstep.setVisibility(View.GONE);
			completeinfotitletv.setText("我是");
			whichTypeIamFragment = new WhichTypeIamNewFragment();
			addFragments(R.id.main_content, whichTypeIamFragment);
		} else {
			nextstep.setVisibility(View.VISIBLE);
			completeinfotitletv.setText("基本信息");
			if (completeInfoStep1Fragment == null)
				completeInfoStep1Fragment = new CompleteInfoStep1Fragment();
			addFragments(R.id.main_content, completeInfoStep1Fragment);
			// Progress is set after the increment below, so the bar shows 2 once mCurrentStep
			// becomes 2.
			// Role codes map to switchType: "001" to 1, "006" to 4, and "012" through "015" to 6.
			// Any other code leaves switchType at 0, and for 0 updateView adds no employment
			// fragment.
			if (roleCode.equals("001")) {
				setSwitchType(1);
			} else if (roleCode.equals("006")) {
				setSwitchType(4);
			} else if (roleCode.equals("012") || roleCode.equals("013") || roleCode.equals("014") || roleCode.equals("015")) {
				setSwitchType(6);
			}
			// Going straight from 1 to 2 means whichTypeIamFragment stays null, so backView at
			// step 2 closes the activity instead of popping.
			mCurrentStep++;
			setProgressbar();
			// Saves the role so that getVerifyObservable sends it as userPartId.
			setVerifyUserInfoData(KEY_USERPARTID, roleCode);
		}

		// The toolbar arrow and the back key both go through backView, so both keep the step and
		// the back stack in line.
		getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backView();
			}
		});

		// Location starts here only when both permissions are already granted. Otherwise it starts
		// in onActivityResult after the GPS request returns.
		if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
			initMap();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// GPS_REQUEST_CODE comes from the base activity. On return, initMap runs only if the
		// permissions are now granted.
		if(GPS_REQUEST_CODE == requestCode) {
			if(PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
				initMap();
			}
		}

	}

	/**
	 * Public wrapper over the base-class check.
	 */
	public boolean checkGPSIsOpen() {
		return super.checkGPSIsOpen();
	}

	/**
	 * Public wrapper over the base-class action.
	 */
	public void openGPSSettings() {
		super.openGPSSettings();
	}



	/**
	 * Undoes one updateView step. It pops the newest fragment, lowers mCurrentStep and resets the
	 * title and button for the screen that becomes visible. It closes the activity when there is
	 * no earlier screen.
	 */
	private void backView() {
		completeinfocitytv.setVisibility(View.GONE);
		tvproject.setVisibility(View.GONE);
		if (mCurrentStep == 1) {
			finish();
		} else if (mCurrentStep == 2) {
			mCurrentStep--;
			// With no role set, the screen under the basic-info fragment is the chooser, so
			// popping returns to it.
			if (TextUtils.isEmpty(roleCode)) {
				completeinfotitletv.setText("我是");
				nextstep.setVisibility(View.GONE);
				getSupportFragmentManager().popBackStack();
				setProgressbar();
			} else if (whichTypeIamFragment == null) {
				finish();
			} else {
				completeinfotitletv.setText("我是");
				nextstep.setVisibility(View.GONE);

				getSupportFragmentManager().popBackStack();
				setProgressbar();
			}
		} else if (mCurrentStep == 3) {
			mCurrentStep--;
			completeinfotitletv.setText("基本信息");
			nextstep.setVisibility(View.VISIBLE);
			nextstep.setText("下一步");
			getSupportFragmentManager().popBackStack();
			setProgressbar();
			// Leaving the employment step saves the pictures and fields, so reopening the screen
			// restores them through onCreate.
			CaiboSetting.setStringAttr(this,  "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, listToJson(getPicUrlList()));
			CaiboSetting.setStringAttr(this,  "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(getVerifyUserInfoMap()));
		} else {
			// Any step above 3 closes the activity.
			finish();
		}
	}

	/**
	 * Stays null until initMap runs, and also stays null if the client constructor throws.
	 */
	LocationClient mLocClient = null;
	MyLocationListenner myListener = null;
	String city = "";
	String province = "";
	String district = "";

	/**
	 * The privacy flag is set before the client is built. A construction failure is caught and
	 * logged, and the null check below then skips all setup.
	 */
	private void initMap() {
		myListener = new MyLocationListenner();
		try {
			LocationClient.setAgreePrivacy(true);
			mLocClient = new LocationClient(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != mLocClient) {
			mLocClient.registerLocationListener(myListener); // 注册定位监听接口
			LocationClientOption option = new LocationClientOption();
			option.setOpenGnss(true);// 打开gps
			option.setIsNeedAddress(true);
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度模式
			option.setCoorType("bd09ll"); // 百度经纬度坐标
			// The client would report every second, but the listener stops it on the first result.
			option.setScanSpan(1000); // 定位间隔，单位毫秒
			mLocClient.setLocOption(option);
			mLocClient.start();
		}
	}

	/**
	 * Handles the first location result. It uses the SDK's own address when city, province and
	 * district are all present, and otherwise falls back to a reverse-geocode lookup.
	 */
	public class MyLocationListenner extends BDAbstractLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// 只处理一次定位结果
			mLocClient.stop();
			// Double.MIN_VALUE in either coordinate is the SDK's value for a failed fix, and it is
			// handled the same as a null location.
			if (location == null || location.getLatitude() == Double.MIN_VALUE ||
					location.getLongitude() == Double.MIN_VALUE) {

				showToast("定位失败,请打开定位功能");
				return;
			}
			String coorType = String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());
			// The coordinates are stored app-wide before the address check, so they are kept even
			// when no address comes back.
			CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
			CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
			// All three parts must be non-empty. If any one is missing, none of the SDK address
			// fields are used and the else branch resolves them from the coordinates.
			if (!StringUtil.checkNull(location.getCity()) && !StringUtil.checkNull(location.getProvince()) && !StringUtil.checkNull(location.getDistrict())) {
				city = location.getCity();
				// The city code is set only on this path. The reverse-geocode path keeps whatever
				// value city_code already had.
				city_code = location.getCityCode();
				province = location.getProvince();
				if (!TextUtils.isEmpty(city)) {
					CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
				}
				if (!TextUtils.isEmpty(city_code)) {
					CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
				}

				if (!TextUtils.isEmpty(province)) {
					CaiboSetting.setStringAttr(CaiboApp.getInstance(), "PROVINCE", province);
				}
				LogUtils.LOGD(TAG, "-----city_code-------" + city_code);
				setCity_code(city_code);
				district = location.getDistrict();
				// The city label is updated here but not made visible. updateView and backView
				// hide it.
				completeinfocitytv.setText(city);

			} else {

				// The geocoder is created for one request and destroyed in its own callback.
				GeoCoder mapSearch = GeoCoder.newInstance();
				ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
				reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));
				mapSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
					@Override
					public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

					}

					@Override
					public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
						// Destroyed first so that even the early return below releases it.
						mapSearch.destroy();
						// A missing result leaves city, province and district unchanged, which is
						// empty on a first run.
						if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null) {
							return;
						}
						ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
						city = addressDetail.city;
						province = addressDetail.province;
						district = addressDetail.district;
						completeinfocitytv.setText(city);
						if (!TextUtils.isEmpty(city)) {
							CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
						}
						if (!TextUtils.isEmpty(city_code)) {
							CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
						}

						if (!TextUtils.isEmpty(province)) {
							CaiboSetting.setStringAttr(CaiboApp.getInstance(), "PROVINCE", province);
						}
					}
				});

				mapSearch.reverseGeoCode(reverseGeoCodeOption);
			}

		}

	}

	/**
	 * Stops the client and removes the listener before the base teardown, so no callback reaches a
	 * destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		if (mLocClient != null) {
			mLocClient.stop();
			// 取消监听函数
			mLocClient.unRegisterLocationListener(myListener);
			if (mLocClient.isStarted()) {
				mLocClient.stop();
			}
		}
		super.onDestroy();
	}

	/**
	 * The progress value equals the step number, for example 2 on the basic-info screen and 3 on
	 * the employment screen.
	 */
	public void setProgressbar() {
		mProgressBar.setProgress(mCurrentStep);
	}

	/**
	 * 0 means no role type. Values 1 to 7 select the employment fragment in updateView, and 1 and
	 * 6 also choose the job-level key in getUserZhicheng.
	 */
	int switchType = 0;

	//判断是哪个身份
	public int getSwitchType() {
		return switchType;
	}

	public void setSwitchType(int switchType) {
		this.switchType = switchType;
	}
	public HashMap<String, String> getVerifyUserInfoMap() {
		return verifyUserInfoMap;
	}

	/**
	 * Replaces any existing value for the key. The map must already exist, so this is valid only
	 * after onCreate has run its first lines.
	 */
	public void setVerifyUserInfoData(String key, String obj) {
		if (verifyUserInfoMap.containsKey(key)) {
			verifyUserInfoMap.remove(key);
		}
		verifyUserInfoMap.put(key, obj);

	}

	/**
	 * list转换成json
	 *
	 * @param list
	 * @return
	 */
	public String listToJson(Map< Integer,List<String>> list) {
		// Gson writes the Integer keys as JSON strings. jsonToList turns them back into Integers
		// through the type token.
		Gson gson = new Gson();
		return gson.toJson(list);
	}

	/**
	 * json转换成list
	 *
	 * @param json
	 * @return
	 */
	public  Map< Integer,List<String>> jsonToList(String json) {
		Gson gson = new Gson();
		// The TypeToken keeps the generic key and value types that a plain Class argument would
		// lose. An empty input string yields null.
		Type type = new TypeToken< Map< Integer,List<String>>>(){}.getType();
		return gson.fromJson(json,type);
	}

	/**
	 * map转换成Json
	 *
	 * @param map
	 * @return
	 */
	public  String mapToJson(HashMap<String, String> map) {
		Gson gson = new Gson();
		return gson.toJson(map);
	}

	/**
	 * json转换成map 集合
	 *
	 * @param json
	 * @return
	 */
	public HashMap<String, String> jsonToMap(String json) {
		Gson gson = new Gson();
		// onCreate calls this only after it has made sure a non-empty JSON string is stored.
		Type type = new TypeToken<HashMap<String, String>>() {}.getType();
		return gson.fromJson(json, type);
	}

	Handler handler;

	/**
	 * Clears pending messages of the previous handler before replacing it, so its queued callbacks
	 * no longer run.
	 */
	public void callOnStep(Handler handler) {
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
			this.handler = null;
		}
		this.handler = handler;
	}


	/**
	 * Forwards the button click to the callback that was last registered through setButtonClick.
	 */
	public void onStep() {
		if(buttonClick!=null){
			buttonClick.mCallBacl();
		}
	}
	/**
	 * Moves one step forward. Each branch adds its fragment before raising mCurrentStep, and step
	 * 3 submits instead of adding a fragment.
	 */
	public void updateView() {

		completeinfocitytv.setVisibility(View.GONE);
		tvproject.setVisibility(View.GONE);
		if (mCurrentStep == 1) {
			nextstep.setVisibility(View.VISIBLE);
			completeinfotitletv.setText("基本信息");
			if (completeInfoStep1Fragment == null)
				completeInfoStep1Fragment = new CompleteInfoStep1Fragment();
			addFragments(R.id.main_content, completeInfoStep1Fragment);
			mCurrentStep++;
			setProgressbar();
		} else if (mCurrentStep == 2) {
			nextstep.setVisibility(View.VISIBLE);
			nextstep.setText("提交审核");

			completeinfotitletv.setText("从业信息");
			// For switchType 0 or an unmatched value no fragment is added, but the save and the
			// step increase below still run.
			switch (getSwitchType()) {
				case 1:
					if (employedInfoDoctorFragment == null)
						employedInfoDoctorFragment = EmployedInfoDoctorFragment.newInstance();
					addFragments(R.id.main_content, employedInfoDoctorFragment);
					break;
				// Closes the activity. The save and the increment after the switch still run on
				// this path.
				case 2:
					finish();
					break;

				case 3: //陪产陪诊师
					if (employedInfoAccompanyingFragment == null)
						employedInfoAccompanyingFragment = EmployedInfoAccompanyingFragment.newInstance();
					addFragments(R.id.main_content, employedInfoAccompanyingFragment);
					break;

				case 4: //专业护理
					if (employedInfoCareFragment == null)
						employedInfoCareFragment = EmployedInfoCareFragment.newInstance();
					addFragments(R.id.main_content, employedInfoCareFragment);
					break;

				case 5:
					if (employedInfoForeignExpertsFragment == null)
						employedInfoForeignExpertsFragment = EmployedInfoForeignExpertsFragment.newInstance();
					addFragments(R.id.main_content, employedInfoForeignExpertsFragment);
					break;
				case 6:

					if (employedInfoHeathFragment == null)
						employedInfoHeathFragment = EmployedInfoHeathFragment.newInstance();
					addFragments(R.id.main_content, employedInfoHeathFragment);
					break;

				case 7: //医美
					if (employedInfoMedicalBeautyFragment == null)
						employedInfoMedicalBeautyFragment = EmployedInfoMedicalBeautyFragment.newInstance();
					addFragments(R.id.main_content, employedInfoMedicalBeautyFragment);
					break;

			}
			// Saves the pictures and fields each time the employment step opens, as backView does
			// when leaving it.
			CaiboSetting.setStringAttr(this,  "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, listToJson(getPicUrlList()));
			CaiboSetting.setStringAttr(this,  "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(getVerifyUserInfoMap()));
			mCurrentStep++;
			setProgressbar();
		} else if (mCurrentStep == 3) {
			showDialog("正在提交数据，请稍后...");
			// Starts the upload chain. The dialog is closed in the final success handler or in any
			// error handler along the way.
			getPicPathUrl();
		}

	}

	/**
	 * Last link of the chain. It uploads the head picture, and flatMap sends the verify request
	 * with the new URL only after that upload succeeds. Work runs on the IO scheduler and results
	 * return on the main thread.
	 */
	private void doverifyuserinfo(String useridcardpicurl, String useridcardpicurlLeft, String useridcardpicurlBack) {
		bindObservable(mAppClient.uploadPicFile(verifyUserInfoMap.get(KEY_USERHEADPICURL), UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId())
				.flatMap(new Func1<UploadPicData, Observable<VerifyUserInfo>>() {
					@Override
					public Observable<VerifyUserInfo> call(UploadPicData uploadPicData) {
						return getVerifyObservable(uploadPicData.getUrl(), useridcardpicurl, useridcardpicurlLeft, useridcardpicurlBack);
					}
				}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				, new Action1<VerifyUserInfo>() {
					@Override
					public void call(VerifyUserInfo verifyUserInfo) {

						closeDialog();
						// "0000" marks success. The local account is set to userStatus "1" before
						// the dialog opens, and confirming the dialog opens the result screen with
						// RESULT_OK.
						if (verifyUserInfo.getCode().equals("0000")) {
							ContentValues values = new ContentValues();
							values.put("userStatus", "1");
							mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);// 更新认证身份状态
							reviewingDialog = new AlarmDialog(CompleteInfoActivity.this, 1, new IRespCallBack() {
								@Override
								public boolean callback(int code, Object... args) {
									reviewingDialog.dismiss();
									Intent intent = new Intent(CompleteInfoActivity.this, NurseAuthResultActivity.class);
									setResult(RESULT_OK);
									startActivity(intent);
									finish();
									return true;
								}
							}, "提示", getString(R.string.review_reviewing_text));
							reviewingDialog.show();
						} else {
							// Any other code shows the server message, and the user stays on the
							// employment step.
							showToast(verifyUserInfo.getMessage());

						}

					}
				}, new ErrorAction(this) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						// The base ErrorAction handles the error first, then the progress dialog
						// is closed.
						closeDialog();
					}
				});
	}

	/**
	 * First link of the chain: front ID picture, then the left picture, then the back picture if
	 * its path is set, then the head picture and verify. Each link passes the URLs gathered so far
	 * to the next as arguments.
	 */
	private void doverifyuseridcardpic() {
		bindObservable(mAppClient.uploadPicFile(verifyUserInfoMap.get(KEY_USERIDCARDPICURL), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId())
				, new Action1<UploadPicData>() {
					@Override
					public void call(UploadPicData uploadPicData) {
						//上传左面照
						doverifyuseridcardpicLeft(uploadPicData.getUrl());

					}
				},new ErrorAction(this){
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						closeDialog();

					}
				});
	}

	private void doverifyuseridcardpicLeft(String useridcardpicurl){
		bindObservable(mAppClient.uploadPicFile(verifyUserInfoMap.get(KEY_USERIDCARDPICURLLEFT), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId())
				, new Action1<UploadPicData>() {
					@Override
					public void call(UploadPicData uploadPicData) {
						// With no back picture path, the chain skips that upload and sends "" as
						// the back URL.
						if (TextUtils.isEmpty(verifyUserInfoMap.get(KEY_USERIDCARDPICURLBACK))){
							doverifyuserinfo(useridcardpicurl, uploadPicData.getUrl(), "");
						}else {
							//上传反面照
							doverifyuseridcardpicBack(useridcardpicurl, uploadPicData.getUrl());
						}

					}
				},new ErrorAction(this){
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						closeDialog();

					}
				});
	}

	private void doverifyuseridcardpicBack(String useridcardpicurl, String useridcardpicurlLeft){

		bindObservable(mAppClient.uploadPicFile(verifyUserInfoMap.get(KEY_USERIDCARDPICURLBACK), UpLoadServiceEnmu.UPLOADIDCARDPIC.getName(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getId())
				, new Action1<UploadPicData>() {
					@Override
					public void call(UploadPicData uploadPicData) {

						// All three ID-card URLs are now known, so the head upload and verify step
						// runs next.
						doverifyuserinfo(useridcardpicurl, useridcardpicurlLeft, uploadPicData.getUrl());
					}
				},new ErrorAction(this){
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						closeDialog();
					}
				});

	}

	/**
	 * Assembles the verify request from the map, location fields and uploaded URLs. Most map
	 * values turn null into "". Introduction, emergency contact and mobile, institution, practice
	 * time and district are passed through as they are. The bank fields are always empty and the
	 * store count is fixed.
	 */
	public Observable<VerifyUserInfo> getVerifyObservable(String url,String idCardUrl,String idCardUrlLeft,String idCardUrlBack) {
		return mAppClient.verifyUserInfo(
				CaiboApp.getInstance().getCurrentAccount().userId//userId
				, verifyUserInfoMap.get(KEY_USERREALNAME) == null ? "" : verifyUserInfoMap.get(KEY_USERREALNAME)//realName
				, verifyUserInfoMap.get(KEY_USERIDCARD) == null ? "" : verifyUserInfoMap.get(KEY_USERIDCARD)//idCardNo
				, verifyUserInfoMap.get(KEY_USERSEX) == null ? "" : verifyUserInfoMap.get(KEY_USERSEX) //sex
				, (TextUtils.isEmpty(url) ? "" : url) //headPicUrl
				, verifyUserInfoMap.get(KEY_USERPARTID) == null ? "" : verifyUserInfoMap.get(KEY_USERPARTID)//userPartId
				, getUserZhicheng()//userJobLevel
				, verifyUserInfoMap.get(KEY_USERFUWU) == null ? "" : verifyUserInfoMap.get(KEY_USERFUWU)//userService
				, TextUtils.isEmpty(province) ? "" : province //province
				, TextUtils.isEmpty(city) ? "" : city //city
				, verifyUserInfoMap.get(KEY_HOSPITAL) == null ? "" : verifyUserInfoMap.get(KEY_HOSPITAL) //hospital
				, verifyUserInfoMap.get(KEY_REGISTERHOSPITAL) == null ? "" : getHospitalId() //registerHospital
				, verifyUserInfoMap.get(KEY_DEPARTMENT) == null ? "" : verifyUserInfoMap.get(KEY_DEPARTMENT) //department
				, verifyUserInfoMap.get(KEY_TREATMENT) == null ? "" : verifyUserInfoMap.get(KEY_TREATMENT) //treatCode
				, verifyUserInfoMap.get(KEY_TREATMENTNAME) == null ? "" : verifyUserInfoMap.get(KEY_TREATMENTNAME) //treatName
				, verifyUserInfoMap.get(KEY_GOODAT) == null ? "" : verifyUserInfoMap.get(KEY_GOODAT) //goodAt
				, verifyUserInfoMap.get(KEY_EDUBACKGROUND) == null ? "" : verifyUserInfoMap.get(KEY_EDUBACKGROUND)  //eduBackground
				, verifyUserInfoMap.get(KEY_WINNING) == null ? "" : verifyUserInfoMap.get(KEY_WINNING)  //winning
				, TextUtils.isEmpty(myVerifyPicUrl()) ? "" : myVerifyPicUrl()    //workCardPicUrl
				, verifyUserInfoMap.get(KEY_EXPERIENCED) == null ? "" : verifyUserInfoMap.get(KEY_EXPERIENCED)  //experienced
				, verifyUserInfoMap.get(KEY_COMPANY) == null ? "" : verifyUserInfoMap.get(KEY_COMPANY)  //company
				, verifyUserInfoMap.get(KEY_NATIVEPLACE) == null ? "" : verifyUserInfoMap.get(KEY_NATIVEPLACE)  //nativePlace
				, verifyUserInfoMap.get(KEY_ADDRESS) == null ? "" : verifyUserInfoMap.get(KEY_ADDRESS)  //address
				, verifyUserInfoMap.get(KEY_ADDRESSLATITUDELONGITUDE) == null ? "" : verifyUserInfoMap.get(KEY_ADDRESSLATITUDELONGITUDE)  //addressLatitudeLongitude
				, verifyUserInfoMap.get(KEY_NICKNAME) == null ? "" : verifyUserInfoMap.get(KEY_NICKNAME)  //nickName
				, idCardUrl//userIdCardPicUrl
				, verifyUserInfoMap.get(KEY_INTRODUCTION)  //introduction
				, verifyUserInfoMap.get(KEY_EMERGENCYCONTACT) //emergencyContact
				, verifyUserInfoMap.get(KEY_EMERGENCYMOBILE) //emergencyMobile
				, verifyUserInfoMap.get(KEY_INSTITUTION) //机构是否有资质
				, verifyUserInfoMap.get(KEY_PRACTICETIME) //practiceTime
				, district //区
				, "" //提现银行
				, ""  //绑卡方式
				, ""  //银行卡号
				, ""  //银行预留手机号
				, "4"  //门店数
				, idCardUrlLeft //bankCardPicPositive
				,idCardUrlBack //bankCardPicNegative
		);
	}

	/**
	 * Type 1 sends KEY_USERZHICHENG and type 6 sends KEY_LEVEL. Any other type, or a missing
	 * value, gives "".
	 */
	public String getUserZhicheng() {
		String zhicheng = "";

		if (getSwitchType() == 1) {
			if (verifyUserInfoMap.get(KEY_USERZHICHENG) != null)
				zhicheng = verifyUserInfoMap.get(KEY_USERZHICHENG);
		} else if (getSwitchType() == 6) {
			if (verifyUserInfoMap.get(KEY_LEVEL) != null)
				zhicheng = verifyUserInfoMap.get(KEY_LEVEL);
		}
		return zhicheng;
	}

	/**
	 * Strips one trailing comma. For example, "12,34," becomes "12,34", "12,," becomes "12,", and
	 * "" stays "". The key must have a non-null value, which getVerifyObservable checks before
	 * calling.
	 */
	public String getHospitalId() {
		if (verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).length() > 0) {
			if (verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).endsWith(",")) {
				return verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).substring(0, verifyUserInfoMap.get(KEY_REGISTERHOSPITAL).length() - 1);
			} else {
				return verifyUserInfoMap.get(KEY_REGISTERHOSPITAL);
			}
		} else {
			return "";
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed at step 5. At every other step it goes through backView and never
		// reaches the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mCurrentStep == 5) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			backView();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Uses add, not replace, so earlier fragments stay underneath. Each add goes on the back
	 * stack, and backView's popBackStack removes only the newest one.
	 */
	public void addFragments(int containerViewId, Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(containerViewId, fragment);
		//将Fragment添加到回退栈
		transaction.addToBackStack(null);
		//提交事物
		transaction.commit();
	}


	/**
	 * Callback that onStep runs when the next-step button is clicked.
	 */
	public interface OnButtonClick {
		public void mCallBacl();
	}

	/**
	 * Returns the live map, so changes made by callers go into what is saved and submitted.
	 */
	public Map<Integer,List<String>> getPicUrlList() {
		return urlMap;
	}

	/**
	 * Replaces the whole map, as onCreate does when restoring the saved JSON.
	 */
	public void setPicUrlList(Map<Integer,List<String>> urlMap) {
		this.urlMap = urlMap;
	}

	/**
	 * Entry point for submission. It resets the finished list, shows a wait dialog and starts the
	 * ID-card upload chain.
	 */
	public void getPicPathUrl() {
		LogUtils.LOGD(TAG, "" + getPicUrlList().size());
		finishUrlList.clear();
		showDialog("请稍后");
		doverifyuseridcardpic();
	}


	/**
	 * Joins the first URL of slots 0 to 3, each followed by a comma, and skips empty strings. For
	 * example, {0:["a"], 2:[""], 3:["c"]} gives "a,c,". Slots from 4 up are ignored, and each list
	 * that is present must hold at least one entry.
	 */
	public String myVerifyPicUrl() {
		String mUrl = "";

		for (int i=0; i < 4; i++){
			if (urlMap.containsKey(i)){
				mUrl = mUrl + (urlMap.get(i).get(0).equals("") ? "" : urlMap.get(i).get(0) + ",");
			}
		}
		return mUrl;
	}

	/**
	 * Re-logs in with the encrypted access token and the city code, and does nothing unless logged
	 * in. Both success and error open MainActivity with RESULT_OK, but a reply code other than
	 * "0000" leaves the screen as it is. An encryption exception is caught and logged.
	 */
	public void getReLogin() {
		if (isLogin()) {
			try {
				bindObservable(mAppClient.getReLogin((DefaultEncryption.Encrypt(CaiboApp.getInstance().getAccesstoken().getBytes(), "YOUR_AES_KEY_16B")), city_code)
						, new Action1<LoginData>() {
							@Override
							public void call(LoginData loginData) {
								if ("0000".equals(loginData.getCode())) {
									CaiboApp.getInstance().setSessionId(loginData.getSessionId());
									UserInfo user = loginData.getUser();
									Account account = new Account();
									// Concatenating with "" turns the user id into a string for
									// the account record.
									account.userId = user.getUserId() + "";
									account.userMobile = user.getUserMobile();
									account.nickName = "";
									account.trueName = user.getUserRealName();
									account.userType = user.getUserType();
									account.userName = user.getUserName();
									account.userIdCardNo = user.getUserIdCardNo();
									account.userStatus = user.getUserStatus();
									// Detail fields, including userPartId, are copied only when
									// the reply carries a detail object. Otherwise those account
									// fields are left unset.
									if(loginData.getUserInfoDetail() != null) {
										account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
										account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
										account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
										account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
										account.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? ""  : loginData.getUserInfoDetail().getProfessionName();
										account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
										account.hospital = loginData.getUserInfoDetail().getHospital();
										account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
										account.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : loginData.getUserInfoDetail().getSkilledSymptom();
										account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
										account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
										account.userPartId = user.getUserPartId();
									}
									account.userAccountStatus = user.getUserAccountStatus();  //钱包账号状态
									// The rebuilt account is stored before MainActivity opens, so
									// the next screen reads the updated data.
									mAccountManager.addAccount(account);
									Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
									setResult(RESULT_OK);
									startActivity(intent);
									finish();
								}
							}
						}, new ErrorAction(CompleteInfoActivity.this) {
							@Override
							public void call(Throwable throwable) {
								super.call(throwable);
								Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
								setResult(RESULT_OK);
								startActivity(intent);
								finish();
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
