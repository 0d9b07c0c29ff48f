/*
 * Collects the practitioner details step of a profile-completion flow inside CompleteInfoActivity,
 * and shows one of three layouts chosen by the stored "userpartid": "009", "008", or any other
 * value. onViewCreated reads the saved JSON for the current user, prefills fields and restores up
 * to four uploaded pictures. While the user edits, text watchers, the map, province and experience
 * pickers and picture uploads push values into the activity's verify map. When the activity's
 * next-step button fires mCallBacl, the inputs for that role are validated, merged over the stored
 * JSON, saved back under the same per-user key, and the activity advances through updateView.
 * Pictures live in urlMap as slot index 0–3 mapped to a two-item list of remote URL and local
 * path, and updateImg redraws the four frames from it.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.ProvinceSelectActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

import rx.functions.Action1;

/**
 * Registers itself with the host activity in onResume, so the host's next-step button reaches
 * mCallBacl; the fragment casts getActivity() to CompleteInfoActivity throughout and can only be
 * hosted there.
 */
public class EmployedInfoCareFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick{
    /**
     * Request code shared by selectAddress and selectDrugstoreAddress; both open BaiduMapActivity,
     * and onActivityResult picks the target text view from userpartid, not from the caller.
     */
    public static final int REQUEST_CODE = 0x5;
    /**
     * Result for this code carries "province" and "city" extras, which onActivityResult joins into
     * nativePlace.
     */
    public static final int REQUEST_CODE_PROVINCE = 0x6;
    /**
     * Result for this code carries a JSON "urlMap" extra that replaces the whole picture map.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 0x7;

    /**
     * Set in onViewCreated from the decoded size of the employed_info_takephotos drawable.
     */
    float mHeights, mWidths;

    Bitmap defaultBit;
    EditText employed_company_et;

    @BindView(R.id.employed_care_ll_edu)
    LinearLayout employedCareLlEdu;
    @BindView(R.id.employed_info_care_checkedone)
    ImageView employedCareCheckedone;
    @BindView(R.id.employed_info_care_checkedtwo)
    ImageView employedCareCheckedtwo;
    Button confirmBtn;
    @BindView(R.id.employed_care_tv_province)
    TextView employedCareTvProvince;
    TextView employedCareTvNowaddress;
    @BindView(R.id.employed_care_rl_exp)
    RelativeLayout employedCareRlExp;
    @BindView(R.id.employed_care_rl_province)
    RelativeLayout employedCareRlProvince;
    @BindView(R.id.employed_tv_experience)
    TextView employedTvExperience;
    @BindView(R.id.mHllist)
    HorizontalListView mHllist;
    @BindView(R.id.employed_care_et_edu)
    EditText employedCareEtEdu;
    @BindView(R.id.employed_care_rl_edu)
    RelativeLayout employedCareRlEdu;
    @BindView(R.id.employed_care_et_goodat)
    EditText employedCareEtGoodat;
    @BindView(R.id.employed_care_rl_res)
    RelativeLayout employedCareRlRes;
    @BindView(R.id.employed_care_ll_res)
    LinearLayout employedCareLlRes;
    @BindView(R.id.employed_care_et_res)
    EditText employedCareEtRes;
    @BindView(R.id.experiencecare_ll)
    LinearLayout experiencecareLl;
    @BindView(R.id.employed_addpicll)
    LinearLayout employedAddpicll;
    @BindView(R.id.employed_clickaddpicll)
    LinearLayout employedClickaddpicll;
    @BindView(R.id.employed_care_scrolview)
    ScrollView mScrollView;
    @BindView(R.id.cuirutishitv)
    TextView cuirutishitv;
    @BindView(R.id.et_em_drugstore)
    EditText et_em_drugstore;//药店名称
    @BindView(R.id.tv_drugstore_address)
    TextView tv_drugstore_address;//药店地址
    @BindView(R.id.et_doornum)
    EditText et_doornum;//门牌号
    @BindView(R.id.rl_employed_drugstore)
    RelativeLayout rl_employed_drugstore;
    @BindView(R.id.ll_em_delivery_member)
    LinearLayout ll_em_delivery_member;
    @BindView(R.id.rl_em_delivery_member)
    RelativeLayout rl_em_delivery_member;
    @BindView(R.id.tv_employed_address)
    TextView tv_employed_address;
    @BindView(R.id.et_delivery_name)
    EditText et_delivery_name;
    @BindView(R.id.et_delivery_idcard)
    EditText et_delivery_idcard;
    @BindView(R.id.tv_photo_tab)
    TextView tv_photo_tab;
    @BindView(R.id.ll_delivery_member)
    LinearLayout ll_delivery_member;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_address_tab)
    LinearLayout ll_address_tab;
    @BindView(R.id.ll_drugstore)
    LinearLayout ll_drugstore;
    @BindView(R.id.img_default)
    ImageView img_default;
    @BindView(R.id.fr_one)
    FrameLayout fr_one;
    @BindView(R.id.fr_two)
    FrameLayout fr_two;
    @BindView(R.id.fr_three)
    FrameLayout fr_three;
    @BindView(R.id.fr_four)
    FrameLayout fr_four;
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.img_three)
    ImageView img_three;
    @BindView(R.id.img_four)
    ImageView img_four;

    /**
     * Stored as "lon_lat"; onActivityResult builds it from the "Lon" and "Lat" extras, and it is
     * restored from the saved "addressLatitudeLongitude" entry.
     */
    String addressLatitudeLongitude = "";
    /**
     * Key is the picture slot 0–3 and matches the index into img and fr; value index 0 is the URL
     * returned by the upload and index 1 is the local file path used for display.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<Integer, List<String>>();
    /**
     * Filled by initData from the bound views so that slot i maps to img[i] and fr[i]; updateImg
     * relies on this order.
     */
    private ImageView[] img = new ImageView[4];
    private FrameLayout[] fr = new FrameLayout[4];

    AlertDialog photoDialog;
    private TextView photodialog_cancle_btn, tv_title;
    private TextView mGalleryButton;
    private TextView mTakePicButton;

    /**
     * Replaced in onViewCreated by Arrays.asList over the ChinaCity province array, which gives a
     * fixed-size list backed by that array.
     */
    List<String> mProviceList = new ArrayList<String>();

    ChinaCity chinaCity = new ChinaCity();
    SelectProviceWheelAdapter selectProviceAdapter;

    /**
     * Holds "province-city" as saved in the verify map, while province holds the shorter label
     * shown on screen.
     */
    String nativePlace = "";

    /**
     * Display label for the native place, derived from nativePlace in onViewCreated and
     * onActivityResult.
     */
    String province = "";

    private Button button;

    public static EmployedInfoCareFragment newInstance() {
        return new EmployedInfoCareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The next-step button and title are looked up in the activity's view tree, not in this
        // fragment's layout, so the activity layout must already be set before this fragment
        // creates its view.
        View mContentView = inflater.inflate(R.layout.fragment_employed_info_care, container, false);
        button = getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        tv_title = getActivity().findViewById(R.id.completeinfo_title);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before updateImg below, because updateImg and the helpers it calls index into
        // img and fr.
        initData();
        mProviceList = Arrays.asList(chinaCity.getSheng());
        // The same per-user key is read again and rewritten by mCallBacl, so this fragment and
        // that method share one stored JSON record per account.
        final String key = "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId;
        String userData = CaiboSetting.getStringAttr(getActivity(), key, "");
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> info = completeInfoActivity.jsonToMap(userData);
        // Every later branch in this class, including mCallBacl and the map result, switches on
        // this value; anything other than "009" or "008" falls into the default layout.
        userpartid = info.get("userpartid");//009是药店会员，008是配送员

        // Drugstore layout: hides experience and province rows, shows drugstore name, address and
        // door number, and retitles the activity header.
        if ("009".equals(userpartid)) {
            employedCareRlExp.setVisibility(View.GONE);
            employedCareRlProvince.setVisibility(View.GONE);
            rl_employed_drugstore.setVisibility(View.VISIBLE);//药店信息标题
            rl_em_delivery_member.setVisibility(View.VISIBLE);//配送成员标题
            ll_em_delivery_member.setVisibility(View.VISIBLE);
            tv_employed_address.setText("药店地址");
            ll_address.setVisibility(View.GONE);
            cuirutishitv.setText("上传药店资质图片");
            ll_delivery_member.setVisibility(View.GONE);
            ll_address_tab.setVisibility(View.GONE);
            tv_title.setText("药店信息");
            tv_photo_tab.setVisibility(View.GONE);
            ll_drugstore.setVisibility(View.VISIBLE);
            tv_photo_tab.setHint("填写药店所在地区、街道");

            // Prefill happens before writeMessage attaches watchers at the end of this method, so
            // these setText calls do not push values into the activity map.
            if (!TextUtils.isEmpty(info.get("nickName"))) et_em_drugstore.setText(info.get("nickName"));//药店名称
            // The drugstore address, door number and coordinates are restored only when the saved
            // "address" entry is non-empty, although the text shown comes from "drugstoreaddress".
            if (!TextUtils.isEmpty(info.get("address"))) {
                tv_drugstore_address.setText(info.get("drugstoreaddress"));//地址
                if (!TextUtils.isEmpty(info.get("doornum"))) {
                    et_doornum.setText(info.get("doornum"));
                }
                addressLatitudeLongitude = info.get("addressLatitudeLongitude");
            }
        } else if ("008".equals(userpartid)) {
            ll_delivery_member.setVisibility(View.VISIBLE);
            rl_employed_drugstore.setVisibility(View.GONE);//药店信息标题
            ll_em_delivery_member.setVisibility(View.GONE);
            rl_em_delivery_member.setVisibility(View.GONE);//配送成员标题
            employedCareRlProvince.setVisibility(View.GONE);
            employedCareRlExp.setVisibility(View.GONE);
            rl_em_delivery_member.setVisibility(View.GONE);//配送成员标题
            ll_em_delivery_member.setVisibility(View.GONE);
            ll_address.setVisibility(View.GONE);
            ll_address_tab.setVisibility(View.GONE);
            ll_drugstore.setVisibility(View.GONE);
            tv_title.setText("基本详情");

            // A saved name or ID card is shown and the field is disabled, so these values can only
            // be entered when none were stored.
            if (!TextUtils.isEmpty(info.get("userrealname"))) {
                et_delivery_name.setText(info.get("userrealname"));
                et_delivery_name.setEnabled(false);
            }
            if (!TextUtils.isEmpty(info.get("useridcard"))) {
                et_delivery_idcard.setText(info.get("useridcard"));
                et_delivery_idcard.setEnabled(false);
            }
        } else {
            employedCareRlExp.setVisibility(View.VISIBLE);
            employedCareRlProvince.setVisibility(View.VISIBLE);
            rl_employed_drugstore.setVisibility(View.GONE);
            tv_employed_address.setText("现住址");
            ll_em_delivery_member.setVisibility(View.VISIBLE);
            rl_em_delivery_member.setVisibility(View.VISIBLE);
            cuirutishitv.setText("上传您的有效证件照片");
            ll_delivery_member.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            ll_address_tab.setVisibility(View.VISIBLE);
            tv_title.setText("从业信息");
            tv_photo_tab.setVisibility(View.VISIBLE);
            tv_photo_tab.setHint("请选择地址");
            ll_drugstore.setVisibility(View.GONE);
            if (!StringUtil.checkNull(info.get("address"))) {
                employedCareTvNowaddress.setText(info.get("address"));
                addressLatitudeLongitude = info.get("addressLatitudeLongitude");
            }
        }
        // Experience is restored for all three layouts and shown as the number followed by the
        // year suffix, e.g. "3" becomes "3年".
        if (!StringUtil.checkNull(info.get("experienced"))) {
            years = info.get("experienced");
            employedTvExperience.setText(years + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        // nativePlace is stored as "province-city". For "A-A" the label becomes "A". When the
        // parts differ, the whole value is shown. A value without "-" is shown as it is.
        if (!StringUtil.checkNull(info.get("nativePlace"))) {
            nativePlace = info.get("nativePlace");

            if (nativePlace.contains("-")) {
                // For an input such as "A-" the split drops the trailing empty part, leaving one
                // element, so this check fails and province keeps its current value.
                String[] split = nativePlace.split("-");
                if (split.length > 1) {
                    /**
                     * 一级城市重复
                     */
                    if (split[0].equals(split[1])) {
                        province = split[0];
                    } else {
                        province = nativePlace;
                    }
                }
            } else {
                province = nativePlace;
            }

            employedCareTvProvince.setText(province);
            employedCareTvProvince.setGravity(Gravity.LEFT);
        }
        // Pictures are stored under their own per-user key, separate from the user data record;
        // when present, the saved map replaces urlMap and the frames are redrawn.
        String urlListJson = CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic"
                + CaiboApp.getInstance().getCurrentAccount().userId, "");
        if (!StringUtil.checkNull(urlListJson)) {
            urlMap = completeInfoActivity.jsonToList(CaiboSetting.getStringAttr(getActivity(), "completeinfozhichengpic"
                    + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            updateImg();
        }

        // Decodes the full drawable only to read its width and height into mWidths and mHeights.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        mWidths = bitmap.getWidth();
        mHeights = bitmap.getHeight();

        // Watchers are attached last, after all prefill above.
        writeMessage();
    }

    /**
     * Copies the four bound image views and frames into arrays indexed by picture slot, so slot i
     * always shows in img[i] inside fr[i].
     */
    private void initData() {
        img[0] = img_one;
        img[1] = img_two;
        img[2] = img_three;
        img[3] = img_four;
        fr[0] = fr_one;
        fr[1] = fr_two;
        fr[2] = fr_three;
        fr[3] = fr_four;
    }

    /**
     * Pushes the drugstore name and door number into the activity's verify map on each change; a
     * change that leaves the field empty is not written, so the last non-empty value stays in the
     * map.
     */
    public void writeMessage() {
        et_em_drugstore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    completeInfoActivity.setVerifyUserInfoData("nickName", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_doornum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    completeInfoActivity.setVerifyUserInfoData("doornum", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Province choice returns through onActivityResult with REQUEST_CODE_PROVINCE; the slide-up
     * transition runs after the activity start is requested.
     */
    public void selectProvince() {
        startActivityForResult(new Intent(getActivity(), ProvinceSelectActivity.class),
                REQUEST_CODE_PROVINCE);
        getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Opens the map picker; the chosen address comes back through REQUEST_CODE.
     */
    public void selectDrugstoreAddress() {
        Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Same map picker and request code as selectDrugstoreAddress; onActivityResult writes into the
     * current-address view unless userpartid is "009".
     */
    public void selectAddress() {
        Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Colours each wheel item: the one whose text equals province turns green and all others get
     * the default black, so exactly the matching entries are highlighted.
     */
    public void setTextview(String province, SelectProviceWheelAdapter cifDataAdapter) {
        ArrayList<View> list = cifDataAdapter.getTestViews();
        int size = list.size();

        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) list.get(i);
            String currentText = textView.getText().toString();
            if (province.equals(currentText)) {
                textView.setTextColor(getResources().getColor(R.color.text_all_green));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_all_black87));
            }
        }
    }

    @Override
    public void mCallBacl() {
        if ("009".equals(userpartid)) {//药店会员
            //判断提交的数据
            if (StringUtil.checkNull(et_em_drugstore.getText().toString())) {
                showToast("请填写药店名称");
                return;
            }
            // Only the text is checked here, not addressLatitudeLongitude, so a restored address
            // with its saved coordinates passes.
            if (StringUtil.checkNull(tv_drugstore_address.getText())) {
                showToast("请选择药店地址");
                return;
            }
            if (urlMap.size() == 0) {
                showToast("请上传药店资质图片");
                return;
            }
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            HashMap<String, String> registerInfoMap = new HashMap<>();
            String registerInfoJson = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, "");
            registerInfoMap = activity.jsonToMap(registerInfoJson);
            // putAll runs before the set calls below so stored values fill gaps while this form's
            // values replace any stored value with the same key.
            activity.getVerifyUserInfoMap().putAll(registerInfoMap);
            activity.setVerifyUserInfoData("nickName", et_em_drugstore.getText().toString());
            activity.setVerifyUserInfoData("doornum", et_doornum.getText().toString());
            activity.setVerifyUserInfoData("drugstoreaddress", tv_drugstore_address.getText().toString());
            // The combined address joins street text and door number with an underscore, e.g.
            // "Main Rd" and "12" give "Main Rd_12"; the street part alone is kept under
            // "drugstoreaddress" for the next prefill.
            activity.setVerifyUserInfoData("address", tv_drugstore_address.getText().toString() + "_" + et_doornum.getText().toString());
            activity.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
            registerInfoJson = activity.mapToJson(activity.getVerifyUserInfoMap());
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, registerInfoJson);
            activity.updateView();
        } else if ("008".equals(userpartid)) {
            if (StringUtil.checkNull(et_delivery_name.getText().toString())) {
                showToast("请填写真实姓名");
                return;
            }
            if (StringUtil.checkNull(et_delivery_idcard.getText().toString())) {
                showToast("请填写身份证号");
                return;
            }
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            HashMap<String, String> registerInfoMap = new HashMap<>();
            String registerInfoJson = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, "");
            registerInfoMap = activity.jsonToMap(registerInfoJson);
            activity.getVerifyUserInfoMap().putAll(registerInfoMap);
            activity.setVerifyUserInfoData("userrealname", et_delivery_name.getText().toString());
            activity.setVerifyUserInfoData("useridcard", et_delivery_idcard.getText().toString());

            registerInfoJson = activity.mapToJson(activity.getVerifyUserInfoMap());
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, registerInfoJson);
            activity.updateView();
        } else {
            // The experience label is checked rather than years, so a label set through the 1111
            // result also passes.
            if (StringUtil.checkNull(employedTvExperience.getText().toString())) {
                showToast("请选择从业经验");
                return;
            }
            if (StringUtil.checkNull(employedCareTvProvince.getText().toString())) {
                showToast("请选择籍贯");
                return;
            }
            if (StringUtil.checkNull(employedCareTvNowaddress.getText())) {
                showToast("请选择住址");
                return;
            }
            if (urlMap.size() == 0) {
                showToast("请添加有效证件照片");
                return;
            }
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            HashMap<String, String> registerInfoMap = new HashMap<>();
            String registerInfoJson = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, "");
            registerInfoMap = activity.jsonToMap(registerInfoJson);
            activity.getVerifyUserInfoMap().putAll(registerInfoMap);
            activity.setVerifyUserInfoData("experienced", years);
            activity.setVerifyUserInfoData("nativePlace", nativePlace);
            activity.setVerifyUserInfoData("address", employedCareTvNowaddress.getText().toString());
            activity.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
            // Only this default path hands the picture map to the activity at submit time; for
            // "009" the map reaches the activity only through updateImg.
            activity.setPicUrlList(urlMap);
            registerInfoJson = activity.mapToJson(activity.getVerifyUserInfoMap());
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, registerInfoJson);
            activity.updateView();
        }
    }

    /**
     * Built once by selectExperience and reused on later calls.
     */
    SelecteExperienceDialog mDialog;

    /**
     * Creates the bottom sheet dialog on first use and shows it on every call; the callback reacts
     * only to index 1234, taking values[0] as the year count and writing it to years, the label
     * and the activity map before dismissing.
     */
    public void selectExperience(View view) {
        if (mDialog == null) {
            mDialog = new SelecteExperienceDialog(getActivity(), new ICallBack() {
                @Override
                public void callback(int index, Object... values) {
                    switch (index) {
                        case 1234:
                            years = values[0].toString();
                            employedTvExperience.setText(values[0].toString() + "年");
                            CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                            completeInfoActivity.setVerifyUserInfoData("experienced", years);
                            employedTvExperience.setGravity(Gravity.LEFT);
                            mDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }, R.style.MyDialogStyleBottom);
            // The window is pinned to the bottom with zero decor padding and full width so the
            // sheet spans the screen edge to edge.
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;//根据重力进行设置
            dialogWindow.setAttributes(lp);
        }
        mDialog.show();
    }

    /**
     * With no pictures yet, the user is sent to SelectZhichengPicActivity, which returns a whole
     * map; once at least one exists, further pictures are added one at a time through the camera
     * or gallery dialog.
     */
    public void addPicture(View view) {
        if (urlMap.size() > 0) {
            showChoosePicDialog();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
        }
    }

    /**
     * Tapping a shown picture removes it at once, without confirmation.
     */
    @OnClick(R.id.img_one)
    void deletePicOne() {
        deletePics(0);
    }

    @OnClick(R.id.img_two)
    void deletePicTwo() {
        deletePics(1);
    }

    @OnClick(R.id.img_three)
    void deletePicThree() {
        deletePics(2);
    }

    @OnClick(R.id.img_four)
    void deletePicFour() {
        deletePics(3);
    }

    /**
     * Removing a slot leaves the other keys in place, e.g. deleting 1 from {0,1,2} leaves {0,2},
     * so frames 0 and 2 stay visible and the next upload fills slot 1.
     */
    private void deletePics(int index) {
        urlMap.remove(index);
        updateImg();
    }


    /**
     * Item 0 takes a photo and item 1 picks from the gallery; each path first checks its
     * permissions and, if any are missing, shows an explanation dialog that requests them when it
     * reports 0, then continues with the same action once granted.
     */
    public void showChoosePicDialog() {
        /**
         * 拍照或从相册获取图像
         */
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The camera path checks CAMERA and READ_EXTERNAL_STORAGE here but
                        // requests CAMERA and WRITE_EXTERNAL_STORAGE below.
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            takePhoto();
                        } else {
                            AlarmDialog permissionDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int reqcount, Object... objses) {
                                    if (reqcount == 0) {
                                        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                takePhoto();
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, permissions);

                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            permissionDialog.setStr_cancelbtn("再想想");
                            permissionDialog.setStr_okbtn("确定");
                            permissionDialog.show();
                        }

                        break;
                    case 1:
                        /**
                         * 选择相册获取图像
                         */
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            selectGalleryImage();
                        } else {
                            AlarmDialog permissionDialog = new AlarmDialog(getActivity(), 0, new IRespCallBack() {
                                @Override
                                public boolean callback(int reqcount, Object... objses) {
                                    if (reqcount == 0) {
                                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                selectGalleryImage();
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                                Toast.makeText(getActivity(), "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                            }
                                        }, permissions);

                                    }
                                    return true;
                                }
                            }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                            permissionDialog.setStr_cancelbtn("再想想");
                            permissionDialog.setStr_okbtn("确定");
                            permissionDialog.show();
                        }
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Opens the PictureSelector camera; on return it uploads the first result, using the
     * compressed path when compression produced one.
     */
    private void takePhoto() {
        //拍照

        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(EmployedInfoCareFragment.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)//图片加载引擎
                .isEnableCrop(false)//裁剪
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .setCropDimmedColor(0x33000000)// 设置裁剪背景色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .showCropFrame(false)// 是否显示裁剪边框
                .showCropGrid(false)// 裁剪是否显示网格
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Reads index 0 directly, so this expects at least one result whenever
                        // onResult runs.
                        String picPath = result.get(0).getPath();
                        if (result.get(0).isCompressed()) {
                            picPath = result.get(0).getCompressPath();
                        }
                        upLoadPic(picPath);

                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    /**
     * 选择相册图片
     */
    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(EmployedInfoCareFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)//图片加载引擎
                .isEnableCrop(false)//裁剪
                .isCamera(false)
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .setCropDimmedColor(0x33000000)// 设置裁剪背景色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)// 是否显示裁剪边框
                .showCropGrid(false)// 裁剪是否显示网格
                .isCompress(true)// 是否压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String picPath = result.get(0).getPath();
                        if (result.get(0).isCompressed()) {
                            picPath = result.get(0).getCompressPath();
                        }
                        upLoadPic(picPath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });


    }

    void choosePic() {
        showChoosePicDialog();
    }

    /**
     * Redraws the picture area from urlMap: switches between the empty and filled layouts, keeps
     * the dashed add frame while fewer than 4 pictures exist, then hides all frames and shows only
     * those whose slot key is present. With pictures present it also hands urlMap to the activity
     * on every call, so deletes and uploads reach the activity without a submit.
     */
    public void updateImg() {
        //控制图片布局显示
        if (urlMap.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);//没有图片时，添加图片布局
            employedClickaddpicll.setVisibility(View.VISIBLE);//有图片时，添加图片布局
            //存储图片地址
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            activity.setPicUrlList(urlMap);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);//没有图片时，添加图片布局
            employedClickaddpicll.setVisibility(View.GONE);//有图片时，添加图片布局
        }
        //控制添加图片的虚框显示
        if (urlMap.size() < 4) {
            img_default.setVisibility(View.VISIBLE);
        } else {
            img_default.setVisibility(View.GONE);
        }

        hideImgView();
        for (int i = 0; i < 4; i++) {
            //显示图片
            if (urlMap.containsKey(i)) {
                setImag(i);
                showImgView(i);
            }
        }
    }

    /**
     * 设置图片
     *
     * @param i
     */
    private void setImag(int i) {
        // Loads index 1, the local path, so a picture shows from the device even when the remote
        // URL would not load; memory cache is skipped and a 10% thumbnail is shown first.
        Glide.with(getActivity())
                .load(urlMap.get(i).get(1))//本地路径
                .priority(Priority.HIGH)//优先级
                .thumbnail(0.1f)
                .skipMemoryCache(true)//跳过内存缓存
                .into(img[i]);//ImageView
    }

    /**
     * Hides every frame so that updateImg can show only the slots still present after a removal.
     */
    public void hideImgView() {
        for (int j = 0; j < fr.length; j++) {
            fr[j].setVisibility(View.GONE);
        }
    }

    public void showImgView(int i) {
        fr[i].setVisibility(View.VISIBLE);
    }


    /**
     * 执行上传文件
     *
     * @param imgPath 图片的绝对路径
     */
    private void upLoadPic(final String imgPath) {
        // Shows a progress dialog that both the success and the error handlers close, so each
        // upload ends with closeDialog on either path.
        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicFile(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        // "0000" is the only response code treated as success; any other code
                        // shows the server message and leaves urlMap unchanged.
                        if (TextUtils.equals("0000", uploadPicData.getCode())) {
                            //上传成功
                            //判断是第几个图片
                            //获得图片对应的地址
                            List<String> stringList = new ArrayList<String>();
                            stringList.add(uploadPicData.getUrl());
                            //获得图片本地地址，防止上传失败图片本地依然显示
                            stringList.add(imgPath);
                            // Puts the new entry into the lowest free slot, e.g. with slots 0 and
                            // 2 taken it goes into 1; when all four are taken the loop ends
                            // without storing it.
                            for (int i = 0; i < 4; i++) {
                                if (!urlMap.containsKey(i)) {
                                    urlMap.put(i, stringList);
                                    break;
                                }
                            }
                            updateImg();
                        } else {
                            showToast("" + uploadPicData.getMessage());
                        }
                        closeDialog();
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // The base ErrorAction handles the failure first, then the progress dialog
                        // is closed.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * 相机拍照
     */
    private final static int REQEST_CODE_CAMERA = 100;
    /**
     * 从相册中获取照片
     */
    private final static int REQEST_CODE_ALBUM = 101;
    /**
     * Used to build the file path in the REQEST_CODE_CAMERA result branch and kept as an empty
     * string in this class.
     */
    String fileName1 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if ("009".equals(userpartid)) {//药店会员
                        // A missing or empty "Address" extra sets the text to an empty string
                        // rather than null.
                        tv_drugstore_address.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    } else {
                        employedCareTvNowaddress.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    }
                    // Coordinates are written longitude first, e.g. Lon 116.4 and Lat 39.9 give
                    // "116.4_39.9"; missing extras default to 0 and give "0.0_0.0".
                    addressLatitudeLongitude = data.getDoubleExtra("Lon", 0) + "_" + data.getDoubleExtra("Lat", 0);
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    completeInfoActivity.setVerifyUserInfoData("addressLatitudeLongitude", addressLatitudeLongitude);
                    // Both keys get the same address whatever the role, so the current address and
                    // the drugstore address share one value in the activity map.
                    completeInfoActivity.setVerifyUserInfoData("drugstoreaddress", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    completeInfoActivity.setVerifyUserInfoData("address", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                }
                break;
            case REQUEST_CODE_PROVINCE:
                if (resultCode == Activity.RESULT_OK) {
                    String provinceName = data.getStringExtra("province");
                    String cityName = data.getStringExtra("city");
                    // nativePlace always keeps both parts, e.g. "X" and "Y" give "X-Y", while the
                    // label below collapses to "X" when both parts are equal.
                    nativePlace = provinceName + "-" + cityName;

                    if (data.getStringExtra("province").equals(data.getStringExtra("city"))) {
                        province = data.getStringExtra("province");
                    } else {
                        province = data.getStringExtra("province") + "-" + data.getStringExtra("city");
                    }
                    employedCareTvProvince.setText(province);
                    employedCareTvProvince.setGravity(Gravity.LEFT);
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                    completeInfoActivity.setVerifyUserInfoData("nativePlace", nativePlace);
                }
                break;
            case REQUEST_CODE_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    String returnUrlMap = data.getStringExtra("urlMap");
                    Type type = new TypeToken<HashMap<Integer, List<String>>>() {
                    }.getType();
                    // Gson converts the JSON object keys back to Integer through the TypeToken, so
                    // slot lookups in updateImg work; the whole previous map is replaced, not
                    // merged.
                    urlMap = new Gson().fromJson(returnUrlMap, type);
                    updateImg();
                }
                break;
            case REQEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Uploads only while external storage is mounted; otherwise it returns
                        // early, which also skips the keyboard hiding at the end of this method.
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            return;
                        }
                        path = CommonContract.KEY_FILEPATH + "/" + fileName1;
                        upLoadPic(path);
                    }
                }
                break;
            case REQEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    ContentResolver cr = getActivity().getContentResolver();
                    path = "";
                    // Resolves the album URI through MediaStore's DATA column to a file path; when
                    // the cursor is null or empty, path stays "" and that empty path is uploaded.
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            path = cursor.getString(column_index);
                        }
                        cursor.close();
                    }
                    upLoadPic(path);
                }
                break;
            // Shows years as is, without the year suffix added elsewhere.
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(years);
                }
                break;
            default:
                break;
        }
        // Reads the current focus from the activity window so the keyboard is hidden for whichever
        // input is active, including ones outside this fragment.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Decodes bounds first to read the size, then decodes again with a sample size from the longer
     * side against the matching screen side, e.g. a 3000×2000 image on a 1080-wide screen gives
     * 3000/1080 = 2, and 4000 wide gives 3; an image that fits keeps the default of 2.
     */
    public Bitmap adjustImage(String imgpath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgpath, options);
        int bmWidth = options.outWidth;
        int bmHeight = options.outHeight;
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();

        int screenWidth = mDisplay.getWidth();
        int screenHeight = mDisplay.getHeight();
        options.inSampleSize = 2;
        if (bmWidth > bmHeight) {
            if (bmWidth > screenWidth) {
                options.inSampleSize = bmWidth / screenWidth;
            }
        } else {
            if (bmHeight > screenHeight) {
                options.inSampleSize = bmHeight / screenHeight;
            }
        }
        options.inJustDecodeBounds = false;
        /**
         * 压缩后的图片
         */
        return BitmapFactory.decodeFile(imgpath, options);
    }

    /**
     * Set once in onViewCreated from the saved user data and read by mCallBacl and
     * onActivityResult to choose the role branch.
     */
    String userpartid = "";
    /**
     * Year count as text without the suffix; set from saved data or from the experience dialog and
     * submitted as "experienced".
     */
    String years = "";

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on every resume, so this fragment becomes the button handler whenever it
        // returns to the foreground.
        if (getActivity() != null) {
            ((CompleteInfoActivity) requireActivity()).setButtonClick(this);
        }
    }

    /**
     * Wheel adapter that renders each string of list into the tv_fee view of item_select_province;
     * the item count and the text both come straight from list.
     */
    class SelectProviceWheelAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        /**
         * The list is kept by reference, so later changes to it change what the wheel shows.
         */
        protected SelectProviceWheelAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_select_province, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tv_fee);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

    }

}
