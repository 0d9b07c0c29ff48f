/*
 * A service provider reviews one appointment order here and either submits a price offer or
 * ignores it. onCreate starts loading professions, wires the submit and ignore buttons, then
 * initDatas fetches the order detail, fills the views by role code and starts the offer countdown.
 * Submitting first fetches the price split, confirms it in a dialog, then sends the offer with any
 * time range or profession changed in the two picker screens. A successful offer or ignore closes
 * the screen. One MediaPlayer serves both clip-length probing and playback, and onDestroy releases
 * it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PzOfferActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(PzOfferActivity.class);

    /**
     * Raw registration service time from the detail. onActivityResult shows it as the old date
     * when the user picks a different range.
     */
    String ghServiceTime;
    /**
     * Read once when the activity object is constructed, from the app's current account. It
     * identifies the provider in the offer and ignore requests.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Created and started at the end of initDatas and cancelled in onDestroy.
     */
    CountDownTimer timer;
    AlarmDialog alarmDialog;
    private static final int REQEST_CODE_TIME = 0x01;//修改挂号日期
    /**
     * onActivityResult tells the time picker result apart from the type picker result by these two
     * request codes.
     */
    private static final int REQUEST_CODE_MODIFY_TYPE = 1234;

    TextView tvMakeAppointmentContent;//服务内容
    LinearLayout llUserPzdepartmentl;
    TextView tvUserPzdepartment;
    LinearLayout llUserPzdoctorname;
    TextView tvUserPzdoctorname;
    LinearLayout llUserAddress;
    TextView tvUserAddress;
    LinearLayout llUserDate;
    RelativeLayout tvUserDateOldRl;
    TextView tvUserDateOld;
    TextView tvUserDate;
    View viewLine;
    TextView tvUserRelationship;//关系
    TextView oferrTime;//倒计时
    TextView oferrTimeHeadTv;//倒计时前面的文字
    Button hunlue;//忽略
    Button qiangyue;//提交报价
    EditText offerEdit;//输入报价
    TextView tv_user_name;//姓名
    TextView tv_user_sex_age;//性别年龄
    CircleImageView iv_user_head;//头像
    LinearLayout ill_detail_ll;//病例
    TextView tv_user_disease_explain;//病症讲解
    LinearLayout ll_voice;
    TextView voice_1;//语音
    TextView voice_1_time;//语音长度
    TextView voice_2;
    TextView voice_2_time;
    TextView voice_3;
    TextView voice_3_time;
    TextView voice_4;
    TextView voice_4_time;
    TextView tv_offer_desc;//填写报价文字说明
    TextView offer_suggest;//特别提示
    ImageView iv_position;//位置
    LinearLayout nursepzAddserviceLl;
    LinearLayout nursepzAddserviceTopLl;
    TextView tv_make_appointment_type;//服务类型
    TextView orderRemark;//订单备注内容
    LinearLayout LLorderRemark;//订单备注
    LinearLayout ll_user_pzdisease;//病症
    TextView tv_user_pzdisease;
    TextView guahaoTypeOldTv;
    TextView guahaoTypeNewTv;
    RelativeLayout modify_time_rl;
    TextView modify_time;
    LinearLayout newAddserviceLl;
    TextView patientNameTv;
    TextView patientPhoneTv;
    TextView patientIdCardTv;
    TextView createTimeTv;
    TextView orderIdTv;
    TextView tv_username_name;
    TextView guahaoTypeModifyTv;

    /**
     * One player is shared by getMediaTime and play, and each call resets it. Probing a clip's
     * length therefore stops any clip that is playing. onDestroy releases and nulls it, and both
     * methods recreate it if they find null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String sendUserId = "";//用户id
    private String offerPrice = "";//报价
    private String orderId = "";//订单ID
    private String phoneNo = "";//手机号
    private String p_latitude_longitude = "";//经纬度
    private String nativePlace = "";//省市县
    private String address = "";//详细地址
    /**
     * Starts as "1" so the modify-time row stays allowed until the detail supplies its own value.
     * For role 003, "0" hides that row.
     */
    private String isChangeDate = "1";
    /**
     * guahaoTypeOld holds the type from the detail. guahaoTypeNew and newProfessionCode are set
     * only when a different type is picked. Picking the original type again resets both to empty,
     * and newProfessionCode is what the offer request carries.
     */
    private String guahaoTypeOld = "";
    private String guahaoTypeNew = "";
    private String newProfessionCode = "";
    /**
     * Holds the loaded item's role code: "003", "004" or "005", or empty for any other code. A
     * picked time is applied only for "003".
     */
    String mrolecode = "";

    /**
     * Refilled from each successful detail response and drawn into rows by AddServiceView.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();
    /**
     * The professions of role "003", filled by getProfessionList. Its order is the order of names
     * in the type picker, so a picked index maps straight back into this list.
     */
    private List<RoleData.RoleListEntity.ProListEntity> proList = new ArrayList<>();

    /**
     * Opens the added-service introduction page in CompleteInfoProjectIntroductionActivity,
     * passing its address as the projectUrl extra. The binder calls this when the top
     * added-service row is tapped.
     */
    void jumpToSHuoMing() {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.medical-app.example/hzb/message/zengzhi.shtml");
        startActivity(intent);
    }

    /**
     * Opens the time picker with mode value 2 and a change-time title. The result returns under
     * REQEST_CODE_TIME. A custom enter/exit animation pair replaces the default transition.
     */
    void clickModifyTime() {
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, 2, "更改时间"), REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Rebuilds newAddserviceLl: a divider, one name/price row per added service with a currency
     * suffix on the price, and a closing divider. With an empty list no rows or dividers are
     * added, but the container is still made visible.
     */
    public void AddNewServiceView() {
        newAddserviceLl.removeAllViews();

        // Each divider is inflated once and added at most once, before the first row and after the
        // last. A one-item list therefore gets both dividers around its single row.
        View topdivider = View.inflate(this, R.layout.include_divider, null);
        View bottomdivider = View.inflate(this, R.layout.include_divider, null);

        for (int i = 0; i < addedService.size(); i++) {
            if (i == 0) {
                newAddserviceLl.addView(topdivider);
            }
            View view = View.inflate(this, R.layout.guahao_newservice_layout, null);
            TextView addService_name = (TextView) view.findViewById(R.id.newservice_name_tv);
            TextView addService_price = (TextView) view.findViewById(R.id.newservice_price_tv);
            View midlineview = view.findViewById(R.id.midline);
            addService_name.setText(addedService.get(i).getAddedServiceItem());
            addService_price.setText(addedService.get(i).getAddedServicePrice() + "元");
            // The last row's middle line is hidden because the bottom divider follows it directly.
            if (i == addedService.size() - 1) {
                midlineview.setVisibility(View.GONE);
            }
            newAddserviceLl.addView(view);
            if (i == addedService.size() - 1) {
                newAddserviceLl.addView(bottomdivider);
            }
        }
        newAddserviceLl.setVisibility(View.VISIBLE);
    }

    /**
     * setContentView comes first because every view field used below is read right after it and
     * must already be bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_pz);
        // Hidden until the detail response says whether the registration type may be changed.
        guahaoTypeModifyTv.setVisibility(View.GONE);
        getSupportActionBar().setTitle("填写报价");
        // Runs asynchronously, so the type picker lists whatever proList holds at the moment it is
        // opened.
        getProfessionList();
        // Colours the first four characters of the layout's tip text red, so that text must be at
        // least four characters long or setSpan throws. For roles 003, 004 and 005, initDatas
        // later replaces the text with a plain string, which drops the colour.
        SpannableStringBuilder builder = new SpannableStringBuilder(offer_suggest.getText());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        offer_suggest.setText(builder);
        initPriceView();
        initDatas();
        // The ignore button sends business type "1". orderId is already set because initDatas
        // assigns it synchronously before any click can arrive.
        hunlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initOrderGrabOrIgnore(orderId, "1");
            }
        });
    }

    /**
     * Requests the profession list with an empty argument. On code "0000" it appends the
     * professions of every role whose id is "003" to proList. Other codes leave the list
     * unchanged, and transport errors go to ErrorAction.
     */
    private void getProfessionList() {
        bindObservable(mAppClient.getProfessionList(""), new Action1<RoleData>() {
            @Override
            public void call(RoleData roleData) {
                if ("0000".equals(roleData.getCode())) {
                    ArrayList<RoleData.RoleListEntity> roleList = roleData.getRoleList();
                    for (int i = 0; i < roleList.size(); i++) {
                        RoleData.RoleListEntity roleListEntity = roleList.get(i);
                        if ("003".equals(roleListEntity.getRoleId())) {
                            proList.addAll(roleListEntity.getProList());
                        }
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Collects the names in proList order and opens a one-column wheel picker with a type title.
     * Picker index i corresponds to proList.get(i), which onActivityResult relies on.
     */
    public void clickToModifyType() {
        ArrayList<String> professionNames = new ArrayList<>();
        for (int i = 0; i < proList.size(); i++) {
            professionNames.add(proList.get(i).getProfessionName());
        }
        startActivityForResult(BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "选择类型", professionNames), REQUEST_CODE_MODIFY_TYPE);
    }

    /**
     * The input hint comes from the stored setting "key_offerhint" and is empty when that setting
     * is absent.
     */
    private void initPriceView() {
        offerEdit.setHint(CaiboSetting.getStringAttr(this, "key_offerhint", ""));

        qiangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast. A price below the configured minimum shows a toast
                // naming that minimum. Anything else fetches the price split. With a minimum of
                // "100", "80" is rejected and "150" proceeds. The text must parse as a float.
                if (TextUtils.isEmpty(offerEdit.getText())) {
                    showToast("请输入报价");
                } else {
                    // Keeps the typed text unchanged. This string, not the float value, is what
                    // the offer request later sends.
                    offerPrice = offerEdit.getText() + "";
                    // The minimum comes from the "offer_price" setting and defaults to "0", which
                    // lets any non-negative price through.
                    if (Float.parseFloat(offerPrice) < Float.valueOf(CaiboSetting.getStringAttr(PzOfferActivity.this, "offer_price", "0"))) {
                        showToast("输入金额不小于" + CaiboSetting.getStringAttr(PzOfferActivity.this, "offer_price", "0") + "元");
                    } else {
                        // Adding 0 to the parsed float and concatenating produces a float-style
                        // string, so "150" is sent to the rate request as "150.0".
                        String totalPrice = "" + (0 + Float.parseFloat(offerPrice));
                        bindObservable(mAppClient.getPriceRate(totalPrice, orderId),
                                new Action1<PriceRateData>() {
                                    @Override
                                    public void call(PriceRateData priceRateData) {
                                        if ("0000".equals(priceRateData.getCode())) {
                                            // The rate is a fraction turned into a whole
                                            // percentage, and the int cast drops any remainder:
                                            // 0.15 shows as 15, and 0.155 also shows as 15.
                                            int taskProportion = (int) (priceRateData.getTcblNum() * 100);
                                            alarmDialog = new AlarmDialog(PzOfferActivity.this, 1, new IRespCallBack() {

                                                @Override
                                                public boolean callback(int err_code, Object... data) {
                                                    // Only an err_code of -1 from the dialog sends the
                                                    // offer. Any other code does nothing here, leaving
                                                    // the price form as it was.
                                                    if (err_code == -1) {
                                                        initOfferPrice(orderId, userId, sendUserId, offerPrice);
                                                    }
                                                    return true;
                                                }

                                            }, "提示", "您将获得" + priceRateData.getOfferPriceNum() + "元，平台服务费为" + taskProportion + "%；此报价为整个服务期内的费用，不可额外收费。");
                                            // The ok button is labelled to re-quote and the cancel
                                            // button to submit the offer.
                                            alarmDialog.setStr_okbtn("重新报价");
                                            alarmDialog.setStr_cancelbtn("提交报价");
                                            alarmDialog.show();
                                        }
                                    }
                                }, new ErrorAction(PzOfferActivity.this));
                    }
                }
            }
        });

    }

    /**
     * Expects a serializable HomeAppointmentListItemDetail under "info". Its orderId drives the
     * detail request, and its role code, departments, doctor name and service fill what the detail
     * lacks. The detail arrives asynchronously, but the countdown starts immediately from the
     * item's own timestamps.
     */
    private void initDatas() {
        HomeAppointmentListData.HomeAppointmentListItemDetail item =
                (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = item.getOrderId();

        // Closed at the end of the success handler whatever the response code, and also in the
        // error handler.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        if (makeAppointmentDetailData.getCode().equals("0000") && makeAppointmentDetailData.getData() != null) {
                            // Cleared first so a repeated response replaces the added services
                            // instead of duplicating them.
                            addedService.clear();
                            if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                                addedService.addAll(makeAppointmentDetailData.getData().getAddedService());
                                AddServiceView();
                                nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                            } else {
                                nursepzAddserviceTopLl.setVisibility(View.GONE);
                            }
                            MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                            isChangeDate = data.getIsChangeDate();
                            phoneNo = data.getMobile();
                            sendUserId = data.getUserId();
                            tv_user_name.setText(data.getPatientName());
                            // userSex "0" shows male and any other value shows female. The age
                            // gets its suffix only when present, and getUserSex must be non-null.
                            tv_user_sex_age.setText((data.getUserSex().equals("0") ? "男 " : "女 ") + (TextUtils.isEmpty(data.getUserAge()) ? "" : data.getUserAge() + "岁"));
                            tv_user_disease_explain.setText(data.getDesc());
                            p_latitude_longitude = data.getP_latitude_longitude();
                            nativePlace = data.getNativePlace();
                            address = data.getAddress();
                            // Filled but hidden immediately; tv_username_name shows the same
                            // person instead.
                            patientNameTv.setText(data.getRelationship() + "  " + data.getPzGhUserName() + "  " + ("0".equals(data.getPatientSex()) ? "男 " : "女 ") + (TextUtils.isEmpty(data.getPatientAge()) ? "  " : "  " + data.getPatientAge() + "岁"));
                            patientNameTv.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data.getUserName())) {
                                // An empty relationship falls back to a label for the user
                                // themself. The whole row is hidden when the detail has no user
                                // name.
                                tv_username_name.setText("姓    名    " + data.getUserName() + "  " + ("0".equals(data.getPatientSex()) ? "男" : "女") + "  " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁  ") + "  " + (TextUtils.isEmpty(data.getRelationship()) ? "自己" : data.getRelationship()));
                                tv_username_name.setVisibility(View.VISIBLE);
                            } else {
                                tv_username_name.setVisibility(View.GONE);
                            }
                            patientPhoneTv.setText("手机号    " + data.getMobile());
                            // A value over 14 characters passes 9 and length minus 14 to
                            // getReplaceString: 9 and 4 for 18 characters. From 8 to 14 characters
                            // it passes 2 and length minus 7: 2 and 1 for 8. A value of 7 or fewer
                            // characters that passes checkNull keeps the layout text, yet the row
                            // is still shown.
                            if (!StringUtil.checkNull(data.getPzUserIdcard())) {
                                if (data.getPzUserIdcard().length() > 14) {
                                    patientIdCardTv.setText("身份证    " + StringUtil.getReplaceString(data.getPzUserIdcard(), 9, data.getPzUserIdcard().length() - 14));
                                } else if (data.getPzUserIdcard().length() > 7) {
                                    patientIdCardTv.setText("身份证    " + StringUtil.getReplaceString(data.getPzUserIdcard(), 2, data.getPzUserIdcard().length() - 7));
                                }
                                patientIdCardTv.setVisibility(View.VISIBLE);
                            } else {
                                patientIdCardTv.setVisibility(View.GONE);
                            }
                            createTimeTv.setText("发布时间 " + data.getCreateTime());
                            orderIdTv.setText("预约号 " + data.getOrderId());
                            // The remark row reuses the same description already placed in
                            // tv_user_disease_explain.
                            if (!TextUtils.isEmpty(data.getDesc())) {
                                LLorderRemark.setVisibility(View.VISIBLE);
                                orderRemark.setText(data.getDesc());
                            } else {
                                LLorderRemark.setVisibility(View.GONE);
                            }
                            // Held in a final array so the click listeners below can read the clip
                            // URLs when tapped.
                            final String[] voice = {data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                            GlideUtil.setHeadImage(PzOfferActivity.this, data.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, -1);
                            if (!TextUtils.isEmpty(data.getVoice1())) {
                                ll_voice.setVisibility(View.VISIBLE);
                                // getMediaTime prepares each clip synchronously. A clip of 8760 ms
                                // gives 8.8 and shows as 8.8', while 60 seconds or more shows as
                                // 60'. When the first call returns under 60, the clip is probed a
                                // second time for the displayed value.
                                voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                                voice_1.setVisibility(View.VISIBLE);
                                voice_1_time.setVisibility(View.VISIBLE);
                                // The child at index 0 of ll_voice is the row for the first clip,
                                // and tapping it plays voice[0].
                                ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        play(voice[0]);
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(data.getVoice2())) {
                                ll_voice.setVisibility(View.VISIBLE);
                                voice_2_time.setText((getMediaTime(voice[1]) < 60 ? getMediaTime(voice[1]) : "60") + "'");
                                voice_2.setVisibility(View.VISIBLE);
                                voice_2_time.setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        play(voice[1]);
                                    }
                                });
                            }
                            // Clips 3 and 4 do not change ll_voice's visibility. The container is
                            // made visible only by clip 1 or clip 2.
                            if (!TextUtils.isEmpty(data.getVoice3())) {
                                voice_3_time.setText((getMediaTime(voice[2]) < 60 ? getMediaTime(voice[2]) : "60") + "'");
                                voice_3.setVisibility(View.VISIBLE);
                                voice_3_time.setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        play(voice[2]);
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(data.getVoice4())) {
                                voice_4_time.setText((getMediaTime(voice[3]) < 60 ? getMediaTime(voice[3]) : "60") + "'");
                                voice_4.setVisibility(View.VISIBLE);
                                voice_4_time.setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                                ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        play(voice[3]);
                                    }
                                });
                            }
                            String patientAge = "";
                            if (!TextUtils.isEmpty(data.getPatientAge())) {
                                patientAge = data.getPatientAge();
                            }
                            // An empty sex gives no label, "0" gives male, and any other value
                            // gives female. With relationship R, sex "1" and age "30", the row
                            // reads R, female and the age with its suffix.
                            String patientsex = "";
                            if (!TextUtils.isEmpty(data.getPatientSex())) {
                                patientsex = data.getPatientSex().equals("0") ? "男" : "女";
                            }
                            if (!TextUtils.isEmpty(data.getRelationship())) {
                                tvUserRelationship.setText(data.getRelationship() + " " + patientsex + " " + (patientAge.equals("") ? "" : patientAge + "岁"));
                            } else {
                                tvUserRelationship.setVisibility(View.GONE);
                            }
                            tv_make_appointment_type.setText(data.getService());
                            // Only the value "1" allows changing the registration type.
                            if (TextUtils.equals("1", makeAppointmentDetailData.getData().getIsUpdateGhType())) {
                                guahaoTypeModifyTv.setVisibility(View.VISIBLE);
                            } else {
                                guahaoTypeModifyTv.setVisibility(View.GONE);
                            }
                            // Kept in guahaoTypeOld so onActivityResult can compare a later pick
                            // against it.
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhType())) {
                                guahaoTypeOld = makeAppointmentDetailData.getData().getPzGhType();
                                guahaoTypeNewTv.setText(makeAppointmentDetailData.getData().getPzGhType());
                            }
                            // Role "003" shows hospital, department, disease, doctor and dates.
                            // The other two roles reuse the same rows for phone, duration, start
                            // time and address. getRoleCode must be non-null.
                            if (item.getRoleCode().equals("003")) {
                                mrolecode = "003";
                                if (!TextUtils.isEmpty(data.getPzGhHospital())) {
                                    tvUserPzdepartment.setText(data.getPzGhHospital());
                                    llUserPzdepartmentl.setVisibility(View.VISIBLE);
                                } else {
                                    llUserPzdepartmentl.setVisibility(View.GONE);
                                }
                                llUserPzdoctorname.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(data.getDepartName())) {
                                    // Department names arrive joined by '|' and are shown with
                                    // spaces. Otherwise the item's depart1 and depart2 are used,
                                    // and with neither the row is hidden.
                                    tvUserPzdoctorname.setText(data.getDepartName().replace("|", " "));
                                } else if (!TextUtils.isEmpty(item.getDepart1()) && !TextUtils.isEmpty(item.getDepart2())) {
                                    tvUserPzdoctorname.setText(item.getDepart1() + " " + item.getDepart2());
                                } else if (!TextUtils.isEmpty(item.getDepart1())) {
                                    tvUserPzdoctorname.setText(item.getDepart1());
                                } else {
                                    llUserPzdoctorname.setVisibility(View.GONE);
                                }
                                LogUtils.LOGD("TAG", item.getDepart1() + item.getDepart2());
                                if (!TextUtils.isEmpty(data.getDiseaseName())) {
                                    tv_user_pzdisease.setText(data.getDiseaseName());
                                    ll_user_pzdisease.setVisibility(View.VISIBLE);
                                } else {
                                    ll_user_pzdisease.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(item.getDoctorName())) {
                                    tvUserAddress.setText(item.getDoctorName());
                                    llUserAddress.setVisibility(View.VISIBLE);
                                } else {
                                    llUserAddress.setVisibility(View.GONE);
                                }
                                // timeStart and timeEnd keep the original range for comparison.
                                // The modify copies are what the offer sends, and they start equal
                                // so an unchanged offer sends the original range.
                                timeStart = makeAppointmentDetailData.getData().getServiceTimeStart();
                                timeEnd = makeAppointmentDetailData.getData().getServiceTimeEnd();
                                modifyTimeStart = timeStart;
                                modifyTimeEnd = timeEnd;
                                ghServiceTime = data.getGhServiceTime();
                                // A non-empty ghServiceTime is shown with underscores turned into
                                // spaces. Otherwise only the part before the first space of each
                                // bound is shown: once when both parts match, or joined as start 至
                                // end.
                                if (!TextUtils.isEmpty(data.getGhServiceTime())) {
                                    tvUserDate.setText(data.getGhServiceTime().replace("_", " "));
                                } else if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                                    if (makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0].equals(makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0])) {
                                        tvUserDate.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0]);
                                    } else {
                                        tvUserDate.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0] + "至" + makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0]);
                                    }
                                }

                                // The price label for the hospital-bed service excludes the bed
                                // fee. Every other service excludes the registration fee.
                                if (item.getService().equals("名院病床")) {
                                    tv_offer_desc.setText("输入服务金额(不含床位费)");
                                } else {
                                    tv_offer_desc.setText("输入服务金额(不含挂号费)");
                                }
                                offer_suggest.setText("特别提示：请慎重报价，一经确认，务必为患者完成服务，不可额外收费");
                                ill_detail_ll.setVisibility(View.GONE);
                                // A value other than "0" or "1" leaves the row's visibility as the
                                // layout set it.
                                if (isChangeDate.equals("0")) {
                                    modify_time_rl.setVisibility(View.GONE);
                                } else if (isChangeDate.equals("1")) {
                                    modify_time_rl.setVisibility(View.VISIBLE);
                                }
                            } else if (item.getRoleCode().equals("004")) {
                                mrolecode = "004";
                                // The phone number is passed through getReplaceString with 2 and 4
                                // before display. phoneNo was set from this same detail above.
                                String strphoneNo = StringUtil.getReplaceString(phoneNo, 2, 4);
                                tvUserPzdepartment.setText("电    话:" + strphoneNo);
                                // Role 004 labels the duration in weeks and role 005 in months.
                                // Both use the same row as role 003's department.
                                tvUserPzdoctorname.setText("服务时间:" + data.getTimes() + "周");
                                tvUserAddress.setText("开始时间:" + data.getServiceTimeStart());
                                tvUserAddress.setVisibility(View.VISIBLE);
                                tvUserDate.setText("服务地点:" + data.getAddress());
                                tv_offer_desc.setText("输入服务金额");
                                offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                // Role 004 shows the case-detail block. Both 004 and 005 show the
                                // position icon and hide time changes.
                                ill_detail_ll.setVisibility(View.VISIBLE);
                                iv_position.setVisibility(View.VISIBLE);
                                modify_time_rl.setVisibility(View.GONE);
                            } else if (item.getRoleCode().equals("005")) {
                                mrolecode = "005";
                                String strphoneNo = StringUtil.getReplaceString(phoneNo, 2, 4);
                                tvUserPzdepartment.setText("电    话:" + strphoneNo);
                                tvUserPzdoctorname.setText("服务时间:" + data.getTimes() + "个月");
                                tvUserAddress.setText("开始时间:" + data.getServiceTimeStart());
                                tvUserAddress.setVisibility(View.VISIBLE);
                                tvUserDate.setText("服务地点:" + data.getAddress());
                                tv_offer_desc.setText("输入服务金额");
                                offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                ill_detail_ll.setVisibility(View.GONE);
                                iv_position.setVisibility(View.VISIBLE);
                                modify_time_rl.setVisibility(View.GONE);
                            }
                            // Set for every role. The map opens only when the detail carried
                            // coordinates that pass checkNull.
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtil.checkNull(p_latitude_longitude))
                                        goToMap(p_latitude_longitude, address);
                                }
                            });
                        }
                        closeDialog();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
        // Both default to 0 when a timestamp is missing or fails to parse, and the two failures
        // are caught separately. Both missing gives the full 30 minutes. A missing create time
        // with a valid system time gives a negative length, and CountDownTimer then calls onFinish
        // at once.
        long systime = 0, createtime = 0;
        try {
            if (item.getSysDate() != null) {
                systime = TzHomeFragment.stringToLong(item.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            if (item.getCreateTime() != null) {
                createtime = TzHomeFragment.stringToLong(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The offer window closes 30 minutes after the order was created
        timer = new CountDownTimer(createtime + 30 * 60 * 1000 - systime, 1000) {

            public void onTick(long millisUntilFinished) {
                // 125,400 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as "2:05"
                // in red at 14sp. The seconds are zero-padded but the minutes are not.
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds % 60;
                String second_str = seconds + "";
                if (seconds < 10) {
                    second_str = "0" + seconds;
                }
                TextParser parser = new TextParser();
                parser.append(minutes + ":" + second_str, getDensityBySP(14), Color.parseColor("#FF3B30"));
                parser.parse(oferrTime);
            }

            // After expiry the submit button is greyed and disabled. The ignore button stays
            // usable.
            public void onFinish() {
                oferrTime.setText("已过期");
                oferrTimeHeadTv.setText("");
                qiangyue.setBackgroundResource(R.drawable.gray_kuang);
                qiangyue.setEnabled(false);
            }
        }.start();
    }

    /**
     * Rebuilds nursepzAddserviceLl with one name/price row per added service. removeAllViews runs
     * first so a second response replaces the rows rather than appending to them.
     */
    public void AddServiceView() {

        nursepzAddserviceLl.removeAllViews();

        for (int i = 0; i < addedService.size(); i++) {
            View view = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView addService_name = (TextView) view.findViewById(R.id.nursepz_addservice_name_tv);
            TextView addService_price = (TextView) view.findViewById(R.id.nursepz_addservice_price_tv);
            addService_name.setText(addedService.get(i).getAddedServiceItem());
            addService_price.setText(addedService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(view);
        }
    }

    /**
     * Passes the raw coordinate string and the detailed address unchanged to the map screen.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Sends the offer with modifyTimeStart, modifyTimeEnd and newProfessionCode. These hold the
     * original range and an empty code unless the user changed them in the pickers. On "0000" the
     * screen closes; otherwise the server message is toasted and the form stays open for another
     * try.
     */
    private void initOfferPrice(String orderId, String userId, String sendUserId, String offerPrice) {

        bindObservable(mAppClient.getOfferPrice(orderId, userId, sendUserId, offerPrice, modifyTimeStart, modifyTimeEnd, newProfessionCode),
                new Action1<OfferPrice>() {
                    @Override
                    public void call(OfferPrice offerPrice) {
                        // Inside this callback offerPrice is the response object, shadowing the
                        // price field of the same name.
                        LogUtils.LOGD(TAG, "提交报价按钮" + offerPrice.toString());
                        if (offerPrice.getCode().equals("0000")) {
                            closeDialog();
                            finish();
                        } else {
                            showToast(offerPrice.getMessage());
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );

    }

    /**
     * Reports a grab or ignore for the order; on this screen it is only called with "1" from the
     * ignore button. The loading dialog closes on any response or error, and code "0000" finishes
     * the screen.
     */
    private void initOrderGrabOrIgnore(String orderId, String preOrderBizType) {

        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, preOrderBizType),
                new Action1<OrderGrabOrIgnoreData>() {

                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {

                            closeDialog();
                            finish();

                        } else {
                            showToast(orderGrabOrIgnoreData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Cancelling stops any further onTick or onFinish from touching the views. The player is freed
     * here, and play or getMediaTime would create a new one if called later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Blocks on prepare() to read the length in milliseconds, then converts it to seconds rounded
     * half-up to one decimal: 8760 ms becomes 8.76, then 8.8. Any caught exception leaves dr at 0
     * and gives 0.0. A path without an http or https scheme is prefixed with the file host. url
     * must be non-null.
     */
    private double getMediaTime(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double dr = 0;
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.media-host.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            // Clears any listener left by play, so preparing here never starts playback.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.prepare();
            dr = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // new BigDecimal(double) carries the double's exact binary value, so halfway cases such as
        // 12.35 can round down to 12.3.
        BigDecimal d1 = new BigDecimal(dr / 1000);
        return d1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Resets the shared player, resolves a relative path against the same host as getMediaTime,
     * and starts playback once asynchronous preparation completes. Errors are only printed, so a
     * bad clip plays nothing.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.media-host.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled for role 003 in initDatas. The modify pair is overwritten by each time-picker result
     * and sent with the offer.
     */
    String timeStart = "";
    String modifyTimeStart = "";
    String timeEnd = "";
    String modifyTimeEnd = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The time result is applied only when the loaded order has role "003".
        if (requestCode == REQEST_CODE_TIME) {
            if (resultCode == RESULT_OK) {//挂号时间调整
                if (!StringUtil.checkNull(mrolecode) && mrolecode.equals("003")) {
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    // Picking the original range again hides the old-date row and restores the
                    // dark text colour. A different range shows the old value (ghServiceTime if
                    // set, else the original dates) and the new dates in red.
                    if (DateUtil.isTimeEqual(startTime, timeStart) && DateUtil.isTimeEqual(endTime, timeEnd)) {
                        tvUserDateOldRl.setVisibility(View.GONE);
                        if (TextUtils.equals(timeStart.split(" ")[0], timeEnd.split(" ")[0])) {
                            tvUserDate.setText(timeStart.split(" ")[0]);
                        } else {
                            tvUserDate.setText(timeStart.split(" ")[0] + "至" + timeEnd.split(" ")[0]);
                        }
                        tvUserDate.setTextColor(Color.parseColor("#222222"));
                    } else {
                        tvUserDateOldRl.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(ghServiceTime)) {
                            if (TextUtils.equals(timeStart.split(" ")[0], timeEnd.split(" ")[0])) {
                                tvUserDateOld.setText(timeStart.split(" ")[0]);
                            } else {
                                tvUserDateOld.setText(timeStart.split(" ")[0] + "至" + timeEnd.split(" ")[0]);
                            }
                        } else {
                            tvUserDateOld.setText(ghServiceTime);
                        }
                        if (TextUtils.equals(startTime.split(" ")[0], endTime.split(" ")[0])) {
                            tvUserDate.setText(startTime.split(" ")[0]);
                        } else {
                            tvUserDate.setText(startTime.split(" ")[0] + "至" + endTime.split(" ")[0]);
                        }
                        tvUserDate.setTextColor(Color.parseColor("#FF0000"));
                    }
                    // Stored in both branches, so the offer carries whichever range was picked
                    // last.
                    modifyTimeStart = startTime;
                    modifyTimeEnd = endTime;
                    Log.e("StringTime", "===========================================开始时间=" + timeStart);
                    Log.e("StringTime", "===========================================截止时间=" + timeEnd);
                }
            }
        } else if (requestCode == REQUEST_CODE_MODIFY_TYPE && resultCode == RESULT_OK) {
            // The picker returns the chosen name as "firstColum" and its position as "firstIndex".
            guahaoTypeNew = data.getStringExtra("firstColum");
            if (!guahaoTypeNew.equals(guahaoTypeOld)) {
                guahaoTypeNewTv.setText(guahaoTypeNew);
                guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.red));
                guahaoTypeOldTv.setText(guahaoTypeOld);
                guahaoTypeOldTv.getPaint().setFlags(guahaoTypeOldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                guahaoTypeOldTv.setVisibility(View.VISIBLE);
                // firstIndex defaults to 0 when absent and indexes proList, which matches the
                // picker's list order.
                int firstIndex = data.getIntExtra("firstIndex", 0);
                newProfessionCode = proList.get(firstIndex).getProfessionId();
            } else {
                // Re-picking the original type undoes the change: the old-type row is hidden, the
                // normal colour returns and no profession code is sent.
                guahaoTypeNew = "";
                guahaoTypeOldTv.setVisibility(View.GONE);
                guahaoTypeNewTv.setText(guahaoTypeOld);
                guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.text_34));
                newProfessionCode = "";
            }
        }
    }
}
