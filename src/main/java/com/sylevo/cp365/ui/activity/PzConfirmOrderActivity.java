/*
 * Shows the details of one appointment order passed in the "info" extra and lets the current
 * account either ignore it or take it. onCreate requests the profession list for role "003" and
 * the order detail; the detail response fills the views and seeds the price, the service time
 * fields and mrolecode. A countdown built from the order's creation time and the system date runs
 * beside this. Two picker screens return through onActivityResult, which overwrites
 * modifyTimeStart/modifyTimeEnd and newProfessionCode. Taking the order first fetches the price
 * rate, shows a confirmation dialog and only then sends the offer with those values; success from
 * either action finishes the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;
import rx.functions.Action1;

public class PzConfirmOrderActivity extends BaseActivity {
    private static final String TAG = LogUtils.makeLogTag(PzConfirmOrderActivity.class);
    /**
     * Holds this activity as a Context for the ErrorAction handlers created inside later
     * callbacks.
     */
    private Context mContext = this;
    /**
     * getCurrentAccount() is dereferenced while the activity object is being built, so an account
     * must already be set before this screen opens.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    @Bind(R.id.service_fee_tab_tv)
    TextView tv_service_fee_tab;
    @Bind(R.id.service_fee_tv)
    TextView tv_service_fee;
    @Bind(R.id.order_time_tv)
    TextView tv_order_time;
    @Bind(R.id.tv_user_pzhospital)
    TextView tv_user_pzhospital;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tv_user_pzdepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tv_user_pzdoctorname;
    /**
     * This row wraps the time-change control. It is shown or hidden according to isChangeDate once
     * the detail arrives.
     */
    @Bind(R.id.modify_time_rl)
    RelativeLayout tv_user_date_rl;
    /**
     * The row with the original date, shown only after a different time has been picked.
     */
    @Bind(R.id.tv_user_date_old_rl)
    RelativeLayout tvUserDateOldRl;
    @Bind(R.id.tv_user_date_old)
    TextView tvUserDateOld;
    @Bind(R.id.tv_user_date)
    TextView tv_user_date;
    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;
    @Bind(R.id.tv_user_orderforwho)
    TextView tv_user_orderforwho;

    @Bind(R.id.tv_patient_name)
    TextView tv_user_name;

    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_pzidcard)
    TextView tv_user_pzidcard;
    @Bind(R.id.order_detail_patient_info_ll)
    LinearLayout ll_order_detail_patient_info;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_gh_type;

    @Bind(R.id.offer_pz_createtime)
    TextView createTimeTv;
    @Bind(R.id.offer_pz_orderid)
    TextView orderIdTv;
    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;

    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;
    @Bind(R.id.guahao_type_old_tv)
    TextView guahaoTypeOldTv;
    @Bind(R.id.guahao_type_new_tv)
    TextView guahaoTypeNewTv;

    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;
    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl;

    @Bind(R.id.guahao_type_modify_tv)
    TextView guahaoTypeModifyTv;

    /**
     * Opens the introduction screen with a fixed page address in the "projectUrl" extra. Clicks
     * reach it through the binder.
     */
    @OnClick({R.id.nursepz_addservice_topll})
    void jumpToSHuoMing() {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl","http://m.example/hzb/message/zengzhi.shtml");
        startActivity(intent);
    }

    /**
     * Builds the picker entries in proList order, so the "firstIndex" returned later indexes
     * straight back into proList. If the profession request has not answered yet, the list is
     * empty.
     */
    @OnClick({R.id.guahao_type_modify_tv})
    public void clickToModifyType() {
        ArrayList<String> strings = new ArrayList<String>();
        for (int i = 0; i < proList.size(); i++) {
            strings.add(proList.get(i).getProfessionName());
        }

        startActivityForResult(BirthdateWheelViewActivity.getPickViewActivityOne(this, 1, "选择类型", strings), REQUEST_CODE_MODIFY_TYPE);
    }

    @Bind(R.id.hulue_btn)
    Button btn_hulue;
    @Bind(R.id.submit_btn)
    Button btn_submit;
    /**
     * Status "1" is what this screen sends to ignore the order.
     */
    @OnClick({R.id.hulue_btn})
    public void hulueData(){
        initOrderGrabOrIgnore(orderId,"1");

    }
    /**
     * Shows a loading dialog and closes it on every outcome. Code "0000" finishes the activity;
     * any other code shows the server message and keeps the screen open.
     */
    private void initOrderGrabOrIgnore(String orderId, String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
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
        });
    }

    /**
     * Strips one trailing 元 before asking for the rate, so "120元" is sent as "120". The price is
     * "" until the detail response arrives.
     */
    @OnClick({R.id.submit_btn})
    public void submitData() {
        // This local copy shadows the field, so the stripped value never replaces the stored
        // price.
        String aPrice = this.aPrice;
        if (aPrice.endsWith("元")) {
            aPrice = aPrice.substring(0, aPrice.length() - 1);
        }
        getPriceRate(aPrice, orderId);
    }

    /**
     * Only code "0000" opens the dialog; any other code leaves the screen unchanged with no
     * message. The dialog is the only route to submit().
     */
    private void getPriceRate(final String priceNum, final String aOrderId) {
        bindObservable(mAppClient.getPriceRate(priceNum, aOrderId), new Action1<PriceRateData>() {
            @Override
            public void call(PriceRateData priceRateData) {
                if ("0000".equals(priceRateData.getCode())) {
                    final float rate = priceRateData.getTcblNum();
                    // The rate is turned into a whole percent by truncation: 0.15 gives 15, and
                    // 0.125 gives 12, not 13.
                    int zifei = (int) (rate * 100);
                    // The dialog callback calls submit() only for flag 0. Every flag returns true.
                    alarmDialog = new AlarmDialog(PzConfirmOrderActivity.this, 1, new IRespCallBack() {
                        @Override
                        public boolean callback(int flag, Object... params) {
                            if (flag == 0) {
                                submit();
                            }
                            return true;
                        }
                    }, "提示", "您将获得" + priceRateData.getOfferPriceNum() + "元，平台服务费为"+zifei+"%；该时间一经用户确认支付后，请务必为用户完成服务，不可收取任何费用。没法完成服务将降低抢单机会。");
                    alarmDialog.show();
                }
            }
        }, new ErrorAction(this));
    }
    /**
     * Sends the offer with the possibly modified service times and profession code. Without
     * changes these are the original times and "", because initDatas copies the times and
     * newProfessionCode starts empty.
     */
    private void submit(){
        bindObservable(mAppClient.getOfferPrice(orderId, userId, sendUserId, "", modifyTimeStart, modifyTimeEnd,newProfessionCode), new Action1<OfferPrice>() {
            @Override
            public void call(OfferPrice offerPrice) {
                // On success it closes any dialog and finishes. Otherwise it shows the server
                // message; errors go to ErrorAction alone.
                if (offerPrice.getCode().equals("0000")) {
                    closeDialog();
                    LogUtils.LOGD(TAG,"offerPrice_forOrder");
                    finish();
                } else {
                    showToast(offerPrice.getMessage());
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * The result comes back under REQEST_CODE_TIME. The picker slides in with the paired up/down
     * animations.
     */
    @OnClick(R.id.modify_time)
    void clickModifyTime() {
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, 2, "更改时间"), REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * orderId comes from the "info" extra in initDatas. The other strings stay "" until the detail
     * response fills them.
     */
    private String orderId = "";
    private String phoneNo = "";
    private String idCard = "";
    private String sendUserId = "";
    private String p_latitude_longitude = "";
    /**
     * Set to "003" only when the detail loads. onActivityResult ignores a picked time while it is
     * still empty.
     */
    private String mrolecode = "";
    CountDownTimer timer;
    /**
     * timeStart/timeEnd keep the server's times for comparison. The modify* pair starts as copies
     * and is overwritten by the time picker.
     */
    private String timeStart = "";
    private String modifyTimeStart = "";
    private String timeEnd = "";
    private String modifyTimeEnd = "";
    AlarmDialog alarmDialog;
    private String aPrice = "";


    //guahao type modify
    private String guahaoTypeOld = "";
    /**
     * An empty guahaoTypeNew and newProfessionCode mean the registration type is unchanged.
     */
    private String guahaoTypeNew = "";
    private String newProfessionCode = "";
    /**
     * The two request codes must differ, because onActivityResult routes results by code alone.
     */
    private static final int REQUEST_CODE_MODIFY_TYPE = 1234;
    private static final int REQEST_CODE_TIME = 1;
    /**
     * Only read in initDatas. With value "1" the time-change row is always shown.
     */
    private String isChangeDate = "1";
    /**
     * Refilled, not appended, on each detail response. It feeds the added-service rows.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();

    /**
     * The modify-type control starts hidden until the detail says the type may change. The two
     * requests run independently, so either may answer first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_pz);
        guahaoTypeModifyTv.setVisibility(View.GONE);
        getProfessionList();
        initDatas();
    }

    /**
     * Holds only the professions of role "003". The list is appended to and filled once from
     * onCreate, and index positions match the type picker.
     */
    private List<RoleData.RoleListEntity.ProListEntity> proList = new ArrayList<>();

    private void getProfessionList() {
        bindObservable(mAppClient.getProfessionList(""), new Action1<RoleData>() {
            @Override
            public void call(RoleData roleData) {
                if ("0000".equals(roleData.getCode())) {
                    ArrayList<RoleData.RoleListEntity> roleListEntities = roleData.getRoleList();
                    for (int i = 0; i < roleListEntities.size(); i++) {
                        RoleData.RoleListEntity roleListEntity = roleListEntities.get(i);
                        if ("003".equals(roleListEntity.getRoleId())) {
                            proList.addAll(roleListEntity.getProList());
                        }
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * The "info" extra must hold a HomeAppointmentListItemDetail. Its hospital, doctor, department
     * and timestamps are used in the callback and for the countdown.
     */
    private void initDatas() {
        HomeAppointmentListData.HomeAppointmentListItemDetail data = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = data.getOrderId();
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                // Views are filled only when the code is "0000" and data is present. Otherwise
                // only the dialog closes.
                if (makeAppointmentDetailData.getCode().equals("0000") && makeAppointmentDetailData.getData() != null) {
                    addedService.clear();
                    if (makeAppointmentDetailData.getData().getAddedService() != null && makeAppointmentDetailData.getData().getAddedService().size() > 0) {
                        addedService.addAll(makeAppointmentDetailData.getData().getAddedService());
                        AddServiceView();
                        nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                    } else {
                        nursepzAddserviceTopLl.setVisibility(View.GONE);
                    }
                    MakeAppointmentDetailData.DataEntity orderDetailData = makeAppointmentDetailData.getData();

                    // Order type "0" shows the ignore button. The submit label is the same in both
                    // branches.
                    if (!TextUtils.isEmpty(orderDetailData.getOrderType()) && orderDetailData.getOrderType().equals("0")) {
                        btn_hulue.setVisibility(View.VISIBLE);
                        btn_submit.setText("接单");
                    } else {
                        btn_hulue.setVisibility(View.GONE);
                        btn_submit.setText("接单");
                    }

                    phoneNo = orderDetailData.getMobile();
                    idCard = orderDetailData.getPzUserIdcard();
                    sendUserId= orderDetailData.getUserId();
                    boolean emptyName = TextUtils.isEmpty(orderDetailData.getPatientName());
                    if (!emptyName) {
                        // For example, name "A", sex "1", age "30" and no relationship give "姓
                        // 名    A  女  30岁    自己". Any sex other than "0", even an empty one, shows
                        // 女.
                        tv_user_name.setText("姓    名    " + orderDetailData.getPatientName() + "  " + ("0".equals(orderDetailData.getPatientSex()) ? "男" : "女") + "  " + (TextUtils.isEmpty(orderDetailData.getPatientAge()) ? "" : orderDetailData.getPatientAge() + "岁  ") + "  " + (TextUtils.isEmpty(orderDetailData.getRelationship()) ? "自己" : orderDetailData.getRelationship()));
                        tv_user_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_user_name.setVisibility(View.GONE);
                    }
                    tv_user_phone.setText("手    机    " + phoneNo);

                    createTimeTv.setText("发布时间 " + orderDetailData.getCreateTime());
                    orderIdTv.setText("预约号 " + orderDetailData.getOrderId());

                    // An ID longer than 14 characters passes (9, length-14) to getReplaceString,
                    // so an 18-character ID passes (9, 4). IDs of 8 to 14 characters pass (2,
                    // length-7). For 7 or fewer, no text is set but the row is still shown.
                    if (!StringUtil.checkNull(idCard)) {
                        if(orderDetailData.getPzUserIdcard().length()>14){
                            tv_user_pzidcard.setText("身份证    " + StringUtil.getReplaceString(idCard, 9, idCard.length() - 14));
                        }else if(orderDetailData.getPzUserIdcard().length()>7){
                            tv_user_pzidcard.setText("身份证    " + StringUtil.getReplaceString(idCard, 2, idCard.length() - 7));
                        }
                        tv_user_pzidcard.setVisibility(View.VISIBLE);
                    } else {
                        tv_user_pzidcard.setVisibility(View.GONE);
                    }

                    p_latitude_longitude = orderDetailData.getP_latitude_longitude();

                    // The raw price is kept for submitData. Income is shown only when the server
                    // supplies it, and its label's bracket part is styled separately.
                    aPrice = orderDetailData.getPrice();
                    if (!TextUtils.isEmpty(orderDetailData.getIncomePrice())) {
                        tv_service_fee_tab.setText(StringUtil.showDiffSizeString("所得收入(不含挂号费)", "(不含挂号费)", "#222222", 12));
                        tv_service_fee.setText(orderDetailData.getIncomePrice() + "元");
                    }

                    if (!TextUtils.isEmpty(orderDetailData.getDesc())) {
                        LLorderRemark.setVisibility(View.VISIBLE);
                        orderRemark.setText(orderDetailData.getDesc());
                    } else {
                        LLorderRemark.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getService())) {
                        tv_gh_type.setText(makeAppointmentDetailData.getData().getService());
                    }
                    // Only "1" lets the user change the registration type.
                    if (TextUtils.equals("1", makeAppointmentDetailData.getData().getIsUpdateGhType())) {
                        guahaoTypeModifyTv.setVisibility(View.VISIBLE);
                    } else {
                        guahaoTypeModifyTv.setVisibility(View.GONE);
                    }
                    // guahaoTypeOld is the baseline that a picked type is compared against. If the
                    // server sends none, it stays "".
                    if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhType())) {
                        guahaoTypeOld = makeAppointmentDetailData.getData().getPzGhType();
                        guahaoTypeNewTv.setText(makeAppointmentDetailData.getData().getPzGhType());
                    }
                    String ageOfSex;
                            if (TextUtils.isEmpty(orderDetailData.getPatientAge())) {
                                ageOfSex = "";
                            } else {
                                ageOfSex = orderDetailData.getPatientAge();
                            }
                            if (!TextUtils.isEmpty(orderDetailData.getPatientSex())) {
                                ageOfSex = orderDetailData.getPatientSex().equals("0") ? "男" : "女";
                            }
                    if (!TextUtils.isEmpty(orderDetailData.getRelationship())) {
                        tv_user_orderforwho.setText(orderDetailData.getRelationship() + "  " + orderDetailData.getPzGhUserName() + "  " + ("0".equals(orderDetailData.getPatientSex()) ? "男 " : "女 ") + (TextUtils.isEmpty(orderDetailData.getPatientAge()) ? "" : " " + orderDetailData.getPatientAge() + "岁"));
                    } else {
                        tv_user_orderforwho.setText("为自己预约");
                    }
                    tv_user_orderforwho.setVisibility(View.GONE);
                    // Fixes the role so that picked times are accepted in onActivityResult.
                    mrolecode = "003";

                    // 12 is multiplied by scaledDensity to get pixels, so a scaledDensity of 3.0
                    // gives 36. The hospital comes from the intent extra, not the detail.
                    tv_user_pzhospital.setText(new HtmlFontUtil().toHtmlFormat("医院    " + new HtmlFontUtil().getHtmlStr("#222222",(int)(12*CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getHospital())));
                    // The department falls back in order: the detail's name with "|" replaced by
                    // spaces, then depart1 + " " + depart2 from the extra, then depart1 alone.
                    if (!TextUtils.isEmpty(orderDetailData.getDepartName())) {
                        tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室    " + new HtmlFontUtil().getHtmlStr("#222222",(int)(12*CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), orderDetailData.getDepartName().replace("|"," "))));
                    } else if (!TextUtils.isEmpty(data.getDepart2())) {
                        tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室    " + new HtmlFontUtil().getHtmlStr("#222222",(int)(12*CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getDepart1() + " " + data.getDepart2())));
                    } else {
                        tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室    " + new HtmlFontUtil().getHtmlStr("#222222",(int)(12*CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getDepart1())));
                    }

                    if (!TextUtils.isEmpty(orderDetailData.getDiseaseName())) {
                        tv_user_pzdisease.setText(new HtmlFontUtil().toHtmlFormat("疾病    " + new HtmlFontUtil().getHtmlStr("#222222",(int)(12*CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), orderDetailData.getDiseaseName())));
                        tv_user_pzdisease.setVisibility(View.VISIBLE);
                    } else {
                        tv_user_pzdisease.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.getDoctorName())) {
                        tv_user_pzdoctorname.setText(new HtmlFontUtil().toHtmlFormat("医生    " + new HtmlFontUtil().getHtmlStr("#222222",(int)(12*CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), data.getDoctorName())));
                        tv_user_pzdoctorname.setVisibility(View.VISIBLE);
                    } else {
                        tv_user_pzdoctorname.setVisibility(View.GONE);
                    }
                    // Both the originals and the modify pair start from the server times, so
                    // submitting without picking sends them unchanged.
                    timeStart = makeAppointmentDetailData.getData().getServiceTimeStart();
                    timeEnd = makeAppointmentDetailData.getData().getServiceTimeEnd();
                    modifyTimeStart = timeStart;
                    modifyTimeEnd = timeEnd;

                    // Kept so that onActivityResult can show it as the old date.
                    ghServiceTime = orderDetailData.getGhServiceTime();
                    //预约日期赋值
                    if (!TextUtils.isEmpty(orderDetailData.getGhServiceTime())) {
                        tv_user_date.setText(orderDetailData.getGhServiceTime().replace("_", " "));
                    } else {
                        // Shows only the date part before the first space: "D1 08:00" to "D1
                        // 12:00" shows "D1"; different days show "D1至D2".
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            if (makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0].equals(makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0])) {
                                tv_user_date.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0]);
                            } else {
                                tv_user_date.setText(makeAppointmentDetailData.getData().getServiceTimeStart().split(" ")[0] + "至" + makeAppointmentDetailData.getData().getServiceTimeEnd().split(" ")[0]);
                            }
                        }
                    }
                    if (isChangeDate.equals("0")) {
                        tv_user_date_rl.setVisibility(View.GONE);
                    } else if (isChangeDate.equals("1")) {
                        tv_user_date_rl.setVisibility(View.VISIBLE);
                    }
                }
                // The dialog closes whatever code came back.
                closeDialog();
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

        // Either timestamp stays 0 if it is null or fails to parse.
        long mSysTime = 0;
        if (data.getSysDate() != null) {
            try {
                mSysTime = TzHomeFragment.stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        long contactTime = 0;
        if (data.getCreateTime() != null) {
            try {
                contactTime = TzHomeFragment.stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //倒计时
        timer = new CountDownTimer(1800 * 1000 + contactTime - mSysTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are not padded and seconds are padded to two digits: 125000 ms shows
                // "2:05".
                long  secondsLeft= millisUntilFinished / 1000;
                long  minute = (secondsLeft) / 60;
                long  second = secondsLeft % 60;
                String secondStr = second + "";
                if (second < 10) {
                    secondStr = "0" + second;
                }
                TextParser textParser = new TextParser();
                // Draws the time in red at 14sp through TextParser, replacing the view's text on
                // each tick.
                textParser.append(minute+":"+secondStr, getDensityBySP(14), Color.parseColor("#FF3B30"));
                textParser.parse(tv_order_time);
            }

            @Override
            public void onFinish() {
                tv_order_time.setText("已过期");
            }
        };
        timer.start();
    }

    /**
     * Clears the container first, so repeated calls rebuild rather than duplicate. It inflates one
     * name/price row per added service and appends 元 to each price.
     */
    public void AddServiceView() {
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addedService.size(); i++) {
            View addservice_view = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView server_name_tv = (TextView) addservice_view.findViewById(R.id.nursepz_addservice_name_tv);
            TextView server_payment_tv = (TextView) addservice_view.findViewById(R.id.nursepz_addservice_price_tv);
            server_name_tv.setText(addedService.get(i).getAddedServiceItem());
            server_payment_tv.setText(addedService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(addservice_view);
        }
    }


    /**
     * Puts a divider before the first row and after the last, and hides the middle line on the
     * last row. One service gives divider, row, divider.
     */
    public void AddNewServiceView() {
        newAddserviceLl.removeAllViews();
        View addserviceTop_view = View.inflate(this, R.layout.include_divider, null);
        View addserviceButtom_view = View.inflate(this, R.layout.include_divider, null);
        for (int i = 0; i < addedService.size(); i++) {
            if (i == 0) {
                newAddserviceLl.addView(addserviceTop_view);
            }
            View addservice_view = View.inflate(this, R.layout.guahao_newservice_layout, null);
            TextView server_name_tv = (TextView) addservice_view.findViewById(R.id.newservice_name_tv);
            TextView server_payment_tv = (TextView) addservice_view.findViewById(R.id.newservice_price_tv);
            View midLineView = addservice_view.findViewById(R.id.midline);
            server_name_tv.setText(addedService.get(i).getAddedServiceItem());
            server_payment_tv.setText(addedService.get(i).getAddedServicePrice() + "元");
            if (i == addedService.size() - 1) {
                midLineView.setVisibility(View.GONE);
            }
            newAddserviceLl.addView(addservice_view);
            if (i == addedService.size() - 1) {
                newAddserviceLl.addView(addserviceButtom_view);
            }
        }
        // The container is made visible even when no rows were added.
        newAddserviceLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to views of a destroyed activity.
        timer.cancel();
        timer = null;
    }

    /**
     * The server's registration service time. If it is empty, the old-date row falls back to a
     * range built from timeStart/timeEnd.
     */
    private String ghServiceTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The time result is handled only with RESULT_OK after the detail has set mrolecode to
        // "003".
        if (requestCode == REQEST_CODE_TIME) {
            if (resultCode == RESULT_OK && !StringUtil.checkNull(mrolecode)) {
                if (mrolecode.equals("003")) {
                    String sTime = data.getStringExtra("startTime");
                    String eTime = data.getStringExtra("endTime");
                    // If the picked times match the originals, the old-date row is hidden and the
                    // date is shown in the normal color. Otherwise the original is shown in the
                    // old-date row and the new date in red.
                    if (DateUtil.isTimeEqual(sTime, timeStart) && DateUtil.isTimeEqual(eTime, timeEnd)) {
                        tvUserDateOldRl.setVisibility(View.GONE);
                        if (TextUtils.equals(timeStart.split(" ")[0], timeEnd.split(" ")[0])) {
                            tv_user_date.setText(timeStart.split(" ")[0]);
                        } else {
                            tv_user_date.setText(timeStart.split(" ")[0] + "至" + timeEnd.split(" ")[0]);
                        }
                        tv_user_date.setTextColor(Color.parseColor("#222222"));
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
                        if (TextUtils.equals(sTime.split(" ")[0], eTime.split(" ")[0])) {
                            tv_user_date.setText(sTime.split(" ")[0]);
                        } else {
                            tv_user_date.setText(sTime.split(" ")[0] + "至" + eTime.split(" ")[0]);
                        }
                        tv_user_date.setTextColor(Color.parseColor("#FF0000"));
                    }
                    // The picked times are stored in both branches, so the next submit sends them
                    // even if they equal the originals.
                    modifyTimeStart = sTime;
                    modifyTimeEnd = eTime;

                    Log.e("StringTime", "===========================================开始时间=" + timeStart);
                    Log.e("StringTime", "===========================================截止时间=" + timeEnd);
                }
            }
        } else if (requestCode == REQUEST_CODE_MODIFY_TYPE && resultCode == RESULT_OK) {
            guahaoTypeNew = data.getStringExtra("firstColum");
            if (guahaoTypeNew.equals(guahaoTypeOld)) {
                guahaoTypeNew = "";
                guahaoTypeOldTv.setVisibility(View.GONE);
                guahaoTypeNewTv.setText(guahaoTypeOld);
                guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.text_34));
                newProfessionCode = "";
            } else {
                guahaoTypeNewTv.setText(guahaoTypeNew);
                guahaoTypeNewTv.setTextColor(getResources().getColor(R.color.red));
                guahaoTypeOldTv.setText(guahaoTypeOld);
                // OR-ing in the flag keeps the paint's existing flags and adds the strike-through
                // to the old type.
                guahaoTypeOldTv.getPaint().setFlags(guahaoTypeOldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                guahaoTypeOldTv.setVisibility(View.VISIBLE);
                // firstIndex defaults to 0 and selects the profession id at the same position in
                // proList that clickToModifyType used to build the picker list.
                int firstIndex = data.getIntExtra("firstIndex", 0);
                newProfessionCode = proList.get(firstIndex).getProfessionId();
            }
        }
    }
}
