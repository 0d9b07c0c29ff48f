/*
 * Shows one order's details to the serving user and drives its service actions. onResume and
 * pull-to-refresh both call initDatas, which reads the order id from the launching Intent and
 * requests the detail. The response handler caches values in fields and sets texts and visibility
 * by orderStatus "0", "1", "2", "3" or "7". Click handlers read those cached fields, so they
 * depend on a prior successful load. Starting or ending service passes through a confirm dialog, a
 * server update and a fresh detail load. Meanwhile a Timer ticks the elapsed time while service is
 * running.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.SupplyPayDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import butterknife.Bind;
import butterknife.OnClick;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 陪诊订单详情界面
 */
public class TzPzServiceOrderDetailActivity extends BaseActivity {
    /**
     * Intent extra key holding the order id; initDatas reads it on every load.
     */
    public static final String INTENT_ORDERID = "orderid";
    @Bind(R.id.nursepz_alarm_img)
    ImageView nursepzAlarmImg;
    @Bind(R.id.nursepz_title_top)
    TextView nursepzTitleTop;
    @Bind(R.id.nursepz_title_top_big)
    TextView nursepzTitleTopBig;
    @Bind(R.id.nursepz_title_below)
    TextView nursepzTitleBelow;
    @Bind(R.id.nursepz_title_ll)
    LinearLayout nursepzTitleLl;

    @Bind(R.id.nursepz_notice_tv)
    TextView nursepzNoticeTv;
    @Bind(R.id.nursepz_getmonry_type)
    TextView nursepzGetmonryType;
    @Bind(R.id.nursepz_getmonry_type_tv)
    TextView nursepzGetmonryTypeTv;
    @Bind(R.id.nursepz_service_name_tv)
    TextView nursepzServiceNameTv;
    @Bind(R.id.nursepz_service_type_tv)
    TextView nursepzServiceTypeTv;
    @Bind(R.id.nursepz_state_tv)
    TextView nursepzStateTv;
    @Bind(R.id.nursepz_time_tv)
    TextView nursepzTimeTv;
    @Bind(R.id.nursepz_hospital_tv)
    TextView nursepzHospitalTv;
    @Bind(R.id.address_ll)
    LinearLayout addressLl;  // 地址布局
    @Bind(R.id.nursepz_address_tv)
    TextView nursepzAddressTv;
    @Bind(R.id.nursepz_order_remark_tv)
    TextView nursepzOrderRemarkTv;
    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl; // 增值服务顶部布局
    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;
    @Bind(R.id.nursepz_order_detail_info_rl)
    RelativeLayout nursepzOrderDetailInfoRl;
    @Bind(R.id.nursepz_patient_phone_tv)
    TextView nursepzPatientPhoneTv;

    @Bind(R.id.nursepz_patient_name_tv)
    TextView nursepzPatientNameTv;
    @Bind(R.id.nursepz_patient_card_tv)
    TextView nursepzPatientCardTv;
    @Bind(R.id.nursepz_order_detail_patient_info_ll)
    LinearLayout nursepzOrderDetailPatientInfoLl;
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView orderDetailSixinNumTv;
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout orderDetailSixinFl;
    @Bind(R.id.nursepz_order_detail_sixin_ll)
    LinearLayout nursepzOrderDetailSixinLl;
    @Bind(R.id.img_dial)
    ImageView imgDial;
    @Bind(R.id.nursepz_pingzheng_img)
    ImageView nursepzPingzhengImg;// 凭证图片
    @Bind(R.id.nursepz_order_detail_pingzheng_ll)
    LinearLayout nursepzOrderDetailPingzhengLl;
    @Bind(R.id.nursepz_create_time_tv)
    TextView nursepzCreateTimeTv;// 订单生成时间
    @Bind(R.id.nursepz_orderid_tv)
    TextView nursepzOrderidTv;// 订单编号
    @Bind(R.id.nursepz_qiangyue_tv)
    TextView nursepzQiangyueTv;
    @Bind(R.id.nursepz_servicein_tv)
    TextView nursepzServiceInTv;
    @Bind(R.id.nursepz_bottom_rl)
    RelativeLayout nursepzBottomRl;
    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;
    @Bind(R.id.remark_et)
    EditText remarkEt;// 备注输入框
    @Bind(R.id.nursepz_hospital_map_tv)
    TextView nursepzHospitalMapTv;

    @Bind(R.id.make_appointment_mechanism_tv)
    TextView mechaismTv;// 机构名称
    @Bind(R.id.make_appointment_price_rl)
    RelativeLayout priceRl;

    @Bind(R.id.include_server_ll)
    LinearLayout includeServerLl;  // 介绍人电话
    @Bind(R.id.include_server_name_tv)
    TextView includeServerNameTv;
    @Bind(R.id.include_server_phone_tv)
    TextView includeServerPhoneTv;
    @Bind(R.id.include_server_phone_img)
    ImageView includeServerPhoneImg;
    @Bind(R.id.include_server_type_tv)
    TextView includeServerTypeTv;

    @Bind(R.id.ll_patient_phone)
    LinearLayout llPatientPhone;
    @Bind(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @Bind(R.id.img_patient_dial)
    ImageView img_patient_dial;

    /**
     * Set by startServerCountDown. Later reloads of an order still in service then keep the
     * running count instead of reseeding nowSeconds from the server time.
     */
    private boolean hasGetServerTime = false;// 是否已获取了服务 时间
    /**
     * Created on first use by startServerCountDown and cancelled and nulled in onDestroy. One
     * Timer thread carries each successive elapsed-time task.
     */
    private Timer serverTimer;
    /**
     * Latest order detail. It is null until the first successful response and is read directly by
     * the dial handlers.
     */
    private MakeAppointmentDetailData.DataEntity data;
    private Context mContext = this;

    private String orderid = "";
    /**
     * Read once, from the current account, when the activity is constructed; initOrderGrabOrIgnore
     * sends it as the requesting user.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    private SupplyPayDialog supplyPayDialog;
    /**
     * Income price from the response. When non-empty it is shown with 元 and opens the breakdown
     * dialog on tap.
     */
    private String aPrice = ""; // 陪诊医生收入
    private String patientId = ""; // 用户id
    private String patientName = "";
    private String patientHeadUrl = "";
    private String confirmTime = "";
    private String serviceCode = "";
    /**
     * callGuideDialog1 is replaced on each guarded call, so its callback can dismiss the dialog it
     * belongs to.
     */
    private CallGuideDialog callGuideDialog1;
    private CallGuideDialog callGuideDialog;


    /**
     * Seconds since service started, seeded from sysDate minus serviceTimeStart1. The UI thread
     * increments it once per timer tick.
     */
    long nowSeconds = 0;// 当前服务时间
    long totalSeconds = 0;// 总服务时间
    TimerTask serverTimerTask;

    private ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addService = new ArrayList<>();  // 增值服务列表
    /**
     * spd parses the server's yyyy-MM-dd HH:mm:ss strings, and spdf reformats them into the
     * year-month-day form shown in nursepzTimeTv.
     */
    SimpleDateFormat spdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    SimpleDateFormat spd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Set in doClickMethod from the button label: "0" asks the server to start service and "1" to
     * end it. upDateAccompanyTime sends it unchanged.
     */
    private String serverType = "0";
    /**
     * Coordinates and hospital name feed the map link, and the start, end and system timestamps
     * feed the timer and totals. All of them are refreshed on each load.
     */
    private String lat;
    private String lon;
    private String address;
    private String startTimes;
    private String endTimes;
    private String systemTime;
    private String chooseAddress = "";
    /**
     * Keeps nursepzQiangyueTv from sending repeat requests. It is set to 1 before the request and
     * reset to 0 only when the call fails or the server returns a code other than "0000".
     */
    private int clickedFlag = 0;
    private String mroletype;//用户身份
    /**
     * When equal to "1", calls first show CallGuideDialog and dial only from its callback code 0.
     * Any other value, including null, dials straight away through getSaveCall.
     */
    private String isFirstCallStr;//是否显示二次确认弹窗
    /**
     * Filled from the order response and read by showServerPhoneView and callServerPhone; they
     * stay empty strings until an order loads.
     */
    public String includeServerNameStr = "";
    public String includeServerPhoneStr = "";
    public String callerMobileStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_pzservice);
        // Pull-to-refresh reuses initDatas, the same path as onResume. The success and error
        // handlers both call refreshComplete, so the header collapses either way.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content is scrolled to its top, as decided by
                // the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });

    }

    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {//私信
        // Stores the chat partner and order through CaiboSetting with order type "4" before
        // opening the chat. patientId, patientName and patientHeadUrl come from the last loaded
        // order and are empty strings before one arrives.
        ChatRongYunData chatData = new ChatRongYunData();
        chatData.setReciverUserId(patientId);
        chatData.setReciverUserHeadPic(patientHeadUrl);
        chatData.setOrderId(orderid);
        chatData.setReciverUserName(patientName);
        chatData.setOrderType("4");
        CaiboSetting.setObject(this, chatData);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    @OnClick(R.id.include_server_phone_img)
    void callServerPhone() {//呼叫介绍人

        // An isFirstCallStr of "1" sends the call through CallGuideDialog. Its callback dials only
        // for code 0, ignores other codes and returns true in every case.
        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
            //弹出提示
            callGuideDialog1 = new CallGuideDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... obj) {
                    switch (what) {
                        case 0:
                            showDailDialog(includeServerPhoneStr, callerMobileStr, orderid);
                            callGuideDialog1.dismiss();
                            break;
                    }
                    return true;
                }
            });
            callGuideDialog1.show();
        } else {
            getSaveCall(callerMobileStr, includeServerPhoneStr, orderid);
        }
    }

    @OnClick(R.id.img_patient_dial)
    void callPatientDial() {//呼叫患者
        // Reads data directly, so this handler needs a loaded order. It passes the server user's
        // mobile, the patient's mobile and the order id.
        getSaveCall(data.getServerUserMobile(), data.getPatientMobile(), orderid);
    }

    private boolean isIndoorAddress() {//院内院外地址
        return true;

    }

    /**
     * 展示介绍人电话
     */
    public void showServerPhoneView() {
        // Returns early with the section hidden when either the name or the phone is empty.
        // Otherwise it fills the labels and masks the phone through StringUtil.getReplaceString
        // with arguments 2 and 4.
        if (TextUtils.isEmpty(includeServerNameStr) || TextUtils.isEmpty(includeServerPhoneStr))//不显示介绍人布局
        {
            includeServerLl.setVisibility(View.GONE);
            return;//不展示
        }
        includeServerLl.setVisibility(View.GONE);
        includeServerTypeTv.setText("就医助理信息");
        String serviceMobile = StringUtil.getReplaceString(includeServerPhoneStr, 2, 4);
        includeServerNameTv.setText("姓  名    " + includeServerNameStr);
        includeServerPhoneTv.setText("手机号    " + serviceMobile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu containing my_kefu_btn, which onOptionsItemSelected turns into a dial
        // intent.
        getMenuInflater().inflate(R.menu.menu_kefu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.my_kefu_btn) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. NEW_TASK is set on the intent before launch.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:4000000000"));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the map, chat or dialer refreshes the
        // status shown.
        initDatas();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops its thread and any scheduled task. Removing pending message 1
        // from both handlers keeps their delayed finish from running after destruction.
        if (serverTimer != null) {
            serverTimer.cancel();
            serverTimer = null;
        }
        handler.removeMessages(1);
        handlerHushi.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Reads the id again on each load. When the Intent lacks the extra, orderid keeps its previous
     * value, initially an empty string.
     */
    private void initDatas() {
        Intent mIntent = getIntent();
        if (mIntent.hasExtra(INTENT_ORDERID)) {
            orderid = mIntent.getStringExtra(INTENT_ORDERID);
            // Strips ".0" from ids that arrive in float form; for example "12345.0" becomes
            // "12345". String.replace removes every occurrence, not only a trailing one.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
        }
        // The loading dialog opened here is closed by both the success and the error handler of
        // getOrderDetails.
        showDialog("正在加载，请稍后...");
        getOrderDetails();
    }


    /**
     * 订单详情接口
     */
    private void getOrderDetails() {
        // The second argument "1" is sent unchanged with each detail request. The first callback
        // receives the parsed response, and ErrorAction handles failures.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData data) {
                        // Ends the refresh and closes the dialog before any checks, so both are
                        // cleared even when the code is not "0000" or the data is null.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        // Only code "0000" with non-null data updates the screen. "0000" with null
                        // data shows the server message, and any other code leaves the previous
                        // content as it was.
                        if (data.getCode().equals("0000")) {
                            if (data.getData() != null) {
                                // Caches the entity on the activity. The callback parameter named
                                // data shadows this field, so the field is reached through the
                                // qualified this.
                                TzPzServiceOrderDetailActivity.this.data = data.getData();
                                isFirstCallStr = TzPzServiceOrderDetailActivity.this.data.getIsFirstCall();
                                patientId = TzPzServiceOrderDetailActivity.this.data.getUserId();
                                patientName = TzPzServiceOrderDetailActivity.this.data.getUserName();
                                patientHeadUrl = TzPzServiceOrderDetailActivity.this.data.getUserHeadPicUrl();

                                mroletype = data.getData().getRoleType();
                                aPrice = data.getData().getIncomePrice();

                                lat = data.getData().getLatitude();
                                lon = data.getData().getLongitude();
                                address = data.getData().getPzGhHospital();
                                chooseAddress = data.getData().getAddress();  // 地址
                                serviceCode = data.getData().getServiceCode();
                                systemTime = data.getData().getSysDate();
                                startTimes = data.getData().getServiceTimeStart1();
                                endTimes = data.getData().getServiceTimeEnd1();

                                // 介绍人信息
                                includeServerPhoneStr = data.getData().getServerUserMobile();
                                includeServerNameStr = data.getData().getServerUserName();
                                callerMobileStr = data.getData().getGhNurseMobile();

                                // mechaismTv shows the institution name when present, and priceRl
                                // shows only when it is absent, so exactly one of the two is
                                // visible.
                                mechaismTv.setText(data.getData().getMechanismName() == null ? "" : TzPzServiceOrderDetailActivity.this.data.getMechanismName());
                                mechaismTv.setVisibility(TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getMechanismName()) ? View.GONE : View.VISIBLE);
                                priceRl.setVisibility(TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getMechanismName()) ? View.VISIBLE : View.GONE);

                                if (isIndoorAddress()) {// 院内院外
                                    addressLl.setVisibility(View.VISIBLE);
                                    nursepzAddressTv.setText(TextUtils.isEmpty(chooseAddress) ? "" : chooseAddress);
                                } else {
                                    addressLl.setVisibility(View.GONE);
                                }
                                showServerPhoneView();

                                // A pending elapsed-time task is cancelled when the order has no
                                // start time or its status is no longer "1". The Timer itself is
                                // kept for reuse.
                                if ((TextUtils.isEmpty(startTimes) || !TzPzServiceOrderDetailActivity.this.data.getOrderStatus().equals("1"))
                                        && serverTimerTask != null) {
                                    serverTimerTask.cancel();
                                }

                                // Keeps the first ten characters of createTime, which is the date
                                // part of a yyyy-MM-dd HH:mm:ss string.
                                String createDate = data.getData().getCreateTime().substring(0, 10);
                                nursepzCreateTimeTv.setText("发布时间 " + createDate);
                                nursepzNoticeTv.setText(TzPzServiceOrderDetailActivity.this.data.getGhHospitalRegFlow());
                                if (orderid.contains(".0")) {
                                    nursepzOrderidTv.setText("预约号 " + orderid.replace(".0", ""));
                                } else {
                                    nursepzOrderidTv.setText("预约号 " + orderid);
                                }
                                //陪诊费用
                                if (!TextUtils.isEmpty(aPrice)) {
                                    nursepzGetmonryTypeTv.setText(aPrice + "元");
                                    nursepzGetmonryTypeTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (supplyPayDialog == null) {
                                                supplyPayDialog = new SupplyPayDialog(mContext);
                                            }
                                            supplyPayDialog.show();
                                            supplyPayDialog.getTvTotlaPay().setText(nursepzGetmonryTypeTv.getText().toString());
                                            supplyPayDialog.setData(data.getData().getIncomePriceList());
                                        }
                                    });
                                }
                                nursepzServiceNameTv.setText(data.getData().getService());    // 陪诊项目名称
                                // Resets the title colour and hides the status title, bottom bar,
                                // both buttons, status row and map link. The status branches below
                                // then show only the ones that apply, so a reload after a status
                                // change leaves nothing from the earlier state.
                                nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_34));
                                nursepzTitleTop.setVisibility(View.GONE);
                                nursepzTitleTopBig.setVisibility(View.GONE);
                                nursepzBottomRl.setVisibility(View.GONE);// 底部布局
                                nursepzQiangyueTv.setVisibility(View.GONE);// 预约按钮
                                nursepzServiceInTv.setVisibility(View.GONE);// 服务按钮
                                nursepzTitleLl.setVisibility(View.GONE);  // 状态布局
                                nursepzTitleBelow.setVisibility(View.GONE);
                                nursepzHospitalMapTv.setVisibility(View.GONE);
                                // The map link appears only when both latitude and longitude are
                                // present, since goToMap joins the two.
                                if ((!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon))) {
                                    nursepzHospitalMapTv.setVisibility(View.VISIBLE);
                                } else {
                                    nursepzHospitalMapTv.setVisibility(View.GONE);
                                }

                                // The patient phone row is shown masked when a patient mobile
                                // exists. Its dial icon is visible only when getVisible is
                                // non-empty and not "0".
                                if (!TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getPatientMobile())) {
                                    llPatientPhone.setVisibility(View.VISIBLE);
                                    String patientPhone = StringUtil.getReplaceString(TzPzServiceOrderDetailActivity.this.data.getPatientMobile(), 2, 4);
                                    tvPatientPhone.setText(patientPhone);
                                    if (!TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getVisible()) && !TzPzServiceOrderDetailActivity.this.data.getVisible().equals("0")) {
                                        img_patient_dial.setVisibility(View.VISIBLE);
                                    } else {
                                        img_patient_dial.setVisibility(View.GONE);
                                    }

                                } else {
                                    llPatientPhone.setVisibility(View.GONE);
                                }

                                // 添加身份证号
                                if (!TextUtils.isEmpty(data.getData().getPzUserIdcard())) {
                                    String idCard = data.getData().getPzUserIdcard();
                                    String newIdCard = idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4);
                                    nursepzPatientCardTv.setText(newIdCard);
                                }
                                // Status "0": the order awaits a taker, so the bottom bar shows
                                // only nursepzQiangyueTv.
                                if ("0".equals(TzPzServiceOrderDetailActivity.this.data.getOrderStatus())) {
                                    nursepzStateTv.setText("待接单");
                                    nursepzAlarmImg.setImageResource(R.drawable.icon_clock_normal);
                                    nursepzTitleTop.setText("正在等待接单...");
                                    nursepzTitleTop.setVisibility(View.VISIBLE);
                                    nursepzBottomRl.setVisibility(View.VISIBLE);
                                    nursepzQiangyueTv.setVisibility(View.VISIBLE);
                                } else if ("1".equals(TzPzServiceOrderDetailActivity.this.data.getOrderStatus())) {
                                    nursepzServiceInTv.setVisibility(View.VISIBLE);// 服务按钮
                                    nursepzBottomRl.setVisibility(View.VISIBLE);  // 底部布局
                                    if (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getServiceTimeStart1())) {// 未开始服务，待服务
                                        nursepzServiceInTv.setText("开始服务");
                                        nursepzStateTv.setText("待服务");
                                        nursepzAlarmImg.setImageResource(R.drawable.icon_complete);
                                        nursepzTitleTopBig.setText("恭喜您接单成功!");
                                        nursepzTitleTop.setVisibility(View.GONE);
                                        nursepzTitleTopBig.setVisibility(View.VISIBLE);
                                        nursepzTitleBelow.setText("请联系服务相关事宜");
                                        nursepzTitleBelow.setVisibility(View.VISIBLE);
                                        nursepzTitleLl.setVisibility(View.VISIBLE);
                                    } else {  // 已开始服务，服务中
                                        nursepzStateTv.setText("服务中");
                                        nursepzTitleTopBig.setText("");
                                        nursepzTitleTopBig.setVisibility(View.GONE);
                                        nursepzTitleBelow.setText("");
                                        nursepzTitleBelow.setVisibility(View.GONE);
                                        if (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getServiceTimeEnd1())) {  // 服务未结束
                                            nursepzServiceInTv.setText("结束服务");
                                            nursepzAlarmImg.setImageResource(R.drawable.icon_clock_normal);
                                            nursepzTitleLl.setVisibility(View.VISIBLE);
                                            nursepzTitleTop.setVisibility(View.VISIBLE);
                                            // Seeds nowSeconds only on the first load that finds
                                            // service running, using the server's sysDate rather
                                            // than the device clock. For example, a start at
                                            // 10:00:00 and a sysDate of 10:05:30 on the same day
                                            // give 330 seconds, and the timer counts on from
                                            // there. If sysDate is before the start, no timer
                                            // starts.
                                            if (!hasGetServerTime) {
                                                try {
                                                    long startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimes).getTime();
                                                    long currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(systemTime).getTime();
                                                    if (currentTime >= startTime) {  // 服务时间
                                                        nowSeconds = (currentTime - startTime) / 1000;
                                                        startServerCountDown();  // 服务时间计时器
                                                    }
                                                } catch (ParseException e) {
                                                    // A malformed timestamp is only logged; the title
                                                    // row stays visible without elapsed text.
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {  // 服务结束
                                            // Service has ended while the status is still "1": the
                                            // button and bottom bar are hidden and any running
                                            // timer task stops before the total is shown.
                                            nursepzServiceInTv.setVisibility(View.GONE);
                                            nursepzBottomRl.setVisibility(View.GONE);  // 隐藏底部布局
                                            if (serverTimerTask != null) {
                                                serverTimerTask.cancel();
                                            }
                                            try {
                                                long startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimes).getTime();
                                                long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimes).getTime();
                                                if (endTime >= startTime) {  // 总服务时间
                                                    // Splits totalSeconds into hours, minutes and
                                                    // seconds. For example, 3725 gives 1小时, 2分 and 5秒
                                                    // (3725/3600 = 1, 3725%3600 = 125, 125/60 = 2,
                                                    // 125%60 = 5).
                                                    totalSeconds = (endTime - startTime) / 1000;

                                                    StringBuffer buffer = new StringBuffer()
                                                            .append("总服务时间:")
                                                            .append((totalSeconds / 3600) + "小时")
                                                            .append((totalSeconds % 3600) / 60 + "分")
                                                            .append(totalSeconds % 3600 % 60 + "秒");

                                                    nursepzTitleTop.setText(buffer.toString());
                                                    nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                                                    nursepzTitleTop.setVisibility(View.VISIBLE);
                                                    nursepzTitleLl.setVisibility(View.VISIBLE);   // 显示服务时长
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // 添加身份证号
                                    if (!TextUtils.isEmpty(data.getData().getPzUserIdcard())) {
                                        String idCard = data.getData().getPzUserIdcard();
                                        nursepzPatientCardTv.setText(idCard);
                                    }
                                } else if ("2".equals(TzPzServiceOrderDetailActivity.this.data.getOrderStatus())) {// 已服务
                                    nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                                    nursepzStateTv.setText("已服务");

                                    nursepzTitleTopBig.setText("");
                                    nursepzTitleTopBig.setVisibility(View.GONE);
                                    nursepzTitleBelow.setText("");
                                    nursepzTitleBelow.setVisibility(View.GONE);

                                    nursepzTitleLl.setVisibility(View.VISIBLE);   // 显示服务时长
                                    try {
                                        long startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTimes).getTime();
                                        long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimes).getTime();
                                        if (endTime >= startTime) {  // 总服务时间
                                            totalSeconds = (endTime - startTime) / 1000;
                                            StringBuffer buffer = new StringBuffer()
                                                    .append("总服务时间:")
                                                    .append((totalSeconds / 3600) + "小时")
                                                    .append((totalSeconds % 3600) / 60 + "分")
                                                    .append(totalSeconds % 3600 % 60 + "秒");

                                            nursepzTitleTop.setText(buffer.toString());
                                            nursepzTitleTop.setVisibility(View.VISIBLE);
                                            nursepzTitleLl.setVisibility(View.VISIBLE);   // 显示服务时长
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if ("3".equals(TzPzServiceOrderDetailActivity.this.data.getOrderStatus()) ||
                                        "7".equals(TzPzServiceOrderDetailActivity.this.data.getOrderStatus())) {// 已取消
                                    nursepzStateTv.setText("已取消");
                                    nursepzTitleTop.setVisibility(View.VISIBLE);
                                    if ("7".equals(TzPzServiceOrderDetailActivity.this.data.getOrderStatus())) {
                                        nursepzStateTv.setText("人工取消");
                                        nursepzTitleTop.setText("已人工取消预约");
                                    } else {
                                        nursepzTitleTop.setText("用户已取消预约");
                                    }
                                    nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_153));
                                    nursepzTitleTop.setVisibility(View.VISIBLE);
                                    nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                                    nursepzTitleLl.setVisibility(View.VISIBLE);
                                } else {
                                    nursepzStateTv.setText("");
                                }
                                // Active labels get text_all_red and all others get text_153. The
                                // check reads back the label set above, so this list has to match
                                // those strings.
                                String stateStr = nursepzStateTv.getText().toString();
                                if (stateStr.equals("待接单") || stateStr.equals("待服务") || stateStr.equals("服务中")
                                        || stateStr.equals("陪诊中") || stateStr.equals("待确认")) {
                                    nursepzStateTv.setTextColor(getResources().getColor(R.color.text_all_red));
                                } else {
                                    nursepzStateTv.setTextColor(getResources().getColor(R.color.text_153));
                                }

                                // Insurance consumption voucher: hidden when there is no picture
                                // URL. Otherwise it is loaded through GlideUtil, with
                                // ic_default_for_list1 passed as the default image.
                                if (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getInsuranceConsumPic())) {//保险消费凭证
                                    nursepzOrderDetailPingzhengLl.setVisibility(View.GONE);
                                } else {
                                    GlideUtil.setNormalImage(TzPzServiceOrderDetailActivity.this, TzPzServiceOrderDetailActivity.this.data.getInsuranceConsumPic(), nursepzPingzhengImg, R.drawable.ic_default_for_list1,-1);
                                    nursepzOrderDetailPingzhengLl.setVisibility(View.VISIBLE);
                                }
                                // Reserved-mobile row: the dial icon gets a listener only when
                                // communicateFlag is non-empty and not "0". The listener is
                                // replaced on each load and reads the current data field when
                                // tapped.
                                if (!TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getMobile())) {//预留手机号
                                    String patientPhone = StringUtil.getReplaceString(TzPzServiceOrderDetailActivity.this.data.getMobile(), 2, 4);
                                    nursepzPatientPhoneTv.setText(patientPhone);
                                    nursepzPatientPhoneTv.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getCommunicateFlag()) || TzPzServiceOrderDetailActivity.this.data.getCommunicateFlag().equals("0")) {
                                        imgDial.setVisibility(View.GONE);
                                    } else {
                                        imgDial.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same guide-dialog rule as callServerPhone, but
                                                // dialing between the order's mobile and the server
                                                // user's mobile.
                                                if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                                    //弹出提示
                                                    callGuideDialog1 = new CallGuideDialog(TzPzServiceOrderDetailActivity.this, new IRespCallBack() {
                                                        @Override
                                                        public boolean callback(int what, Object... obj) {
                                                            switch (what) {
                                                                case 0:
                                                                    showDailDialog(TzPzServiceOrderDetailActivity.this.data.getMobile(), TzPzServiceOrderDetailActivity.this.data.getServerUserMobile(), orderid);
                                                                    callGuideDialog1.dismiss();
                                                                    break;
                                                            }
                                                            return true;
                                                        }
                                                    });
                                                    callGuideDialog1.show();
                                                } else {
                                                    getSaveCall(TzPzServiceOrderDetailActivity.this.data.getServerUserMobile(), TzPzServiceOrderDetailActivity.this.data.getMobile(), orderid);
                                                }

                                            }
                                        });
                                        imgDial.setVisibility(View.VISIBLE);
                                    }
                                    // A messageFlag that is empty or "0" skips the lookup. Any
                                    // other value fetches the unread private-message count for
                                    // orderDetailSixinNumTv.
                                    if (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getMessageFlag()) || TzPzServiceOrderDetailActivity.this.data.getMessageFlag().equals("0")) {
                                        nursepzOrderDetailSixinLl.setVisibility(View.GONE);
                                    } else {
                                        nursepzOrderDetailSixinLl.setVisibility(View.GONE);
                                        getUnReadSixinNum();
                                    }
                                } else {
                                    nursepzPatientPhoneTv.setVisibility(View.GONE);
                                }
                                // Builds "name  sex  age岁  relation". Sex "0" maps to 男, and every
                                // other value, including null, maps to 女. An empty age is left
                                // out, and an empty relationship reads 自己.
                                nursepzPatientNameTv.setText(data.getData().getPatientName() + "  "
                                        + ("0".equals(TzPzServiceOrderDetailActivity.this.data.getPatientSex()) ? "男" : "女") + "  "
                                        + (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getPatientAge()) ? "" : (TzPzServiceOrderDetailActivity.this.data.getPatientAge() + "岁  "))
                                        + (TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getRelationship()) ? "自己" : TzPzServiceOrderDetailActivity.this.data.getRelationship()));
                                nursepzPatientNameTv.setVisibility(View.VISIBLE);
                                // serviceTimeStart, not serviceTimeStart1, is reparsed with spd
                                // and shown with spdf. A parse failure is only logged and leaves
                                // the previous text.
                                try {
                                    if (!TextUtils.isEmpty(data.getData().getServiceTimeStart())) {
                                        long time = spd.parse(data.getData().getServiceTimeStart()).getTime();
                                        nursepzTimeTv.setText(spdf.format(time));
                                    } else {
                                        nursepzTimeTv.setText("");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(data.getData().getPzGhHospital())) {
                                    nursepzHospitalTv.setText(data.getData().getPzGhHospital());   // 医院
                                } else {
                                    nursepzHospitalTv.setText("");
                                }
                                if (!TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getDesc())) {
                                    nursepzOrderRemarkTv.setText(TzPzServiceOrderDetailActivity.this.data.getDesc());
                                } else {
                                    nursepzOrderRemarkTv.setText("无");
                                }
                                // The add-on list is copied into addService and redrawn only when
                                // non-empty; otherwise the header is hidden.
                                if (data.getData().getAddedService() != null && data.getData().getAddedService().size() > 0) {
                                    addService.clear();
                                    addService.addAll(data.getData().getAddedService());
                                    AddNewServiceView();  // 添加增值服务
                                    nursepzAddserviceTopLl.setVisibility(View.VISIBLE); //增值服务
                                } else {
                                    nursepzAddserviceTopLl.setVisibility(View.GONE); //增值服务
                                }
                                // For statuses "1" and "2" the saved remark is copied into
                                // remarkEt, or an empty string when it has none.
                                if (TzPzServiceOrderDetailActivity.this.data.getOrderStatus().equals("1") || TzPzServiceOrderDetailActivity.this.data.getOrderStatus().equals("2")) {//备注信息
                                    remarkEt.setText(!(TextUtils.isEmpty(TzPzServiceOrderDetailActivity.this.data.getRemark())) ? TzPzServiceOrderDetailActivity.this.data.getRemark() : "");
                                    remarkRl.setVisibility(View.GONE);
                                } else {
                                    remarkRl.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                });
    }


    /**
     * 未读私信接口
     */
    public void getUnReadSixinNum() {
        // Asks for the unread count between the current account, read fresh here, and the patient
        // on this order. The badge shows only when the value parses to more than zero; for example
        // "3" shows and "0" hides. Codes other than "0000" leave the badge as it was.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        orderDetailSixinNumTv.setText(unReadMsgNumData.getData() + "");
                        orderDetailSixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        orderDetailSixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    public void AddNewServiceView() {
        // Clears earlier rows first so repeated loads do not stack duplicates. It then inflates
        // one nursepz_addservice_layout row per entry, showing the name and the price followed by
        // 元.
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addService.size(); i++) {
            View addServiceView = View.inflate(TzPzServiceOrderDetailActivity.this, R.layout.nursepz_addservice_layout, null);
            TextView nameTv = (TextView) addServiceView.findViewById(R.id.nursepz_addservice_name_tv);
            TextView priceTv = (TextView) addServiceView.findViewById(R.id.nursepz_addservice_price_tv);

            nameTv.setText(addService.get(i).getAddedServiceItem());
            priceTv.setText(addService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(addServiceView);
        }
    }

    @OnClick({R.id.nursepz_addservice_topll,
            R.id.nursepz_hospital_map_tv, R.id.nursepz_qiangyue_tv, R.id.nursepz_servicein_tv
    })
    void doClickMethod(View v) {
        // Dispatches on the clicked view's id for the four views registered by @OnClick.
        switch (v.getId()) {
            case R.id.nursepz_addservice_topll://增值服务
                Intent intent = new Intent(TzPzServiceOrderDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", "http://m.app.example/hzb/message/zengzhi.shtml");
                startActivity(intent);
                break;
            case R.id.nursepz_hospital_map_tv://医院地图
                    // Needs a latitude. The map gets "longitude_latitude", so lon 116.4 and lat
                    // 39.9 become "116.4_39.9", together with the hospital name as the address.
                    if (!StringUtil.checkNull(lat)) {
                        goToMap(lon + "_" + lat, address);
                    }
                break;
            case R.id.nursepz_qiangyue_tv://抢约
                // clickedFlag turns a second tap into a no-op until a request fails. Type "0"
                // selects the grab action in initOrderGrabOrIgnore rather than ignore.
                if (clickedFlag == 0) {
                    clickedFlag = 1;
                    initOrderGrabOrIgnore(orderid, "0");
                }
                break;
            case R.id.nursepz_servicein_tv://开始服务、结束服务
                // The label set by getOrderDetails decides the request type; any other label keeps
                // the previous serverType.
                if (nursepzServiceInTv.getText().toString().equals("开始服务")) {
                    serverType = "0";
                } else if (nursepzServiceInTv.getText().toString().equals("结束服务")) {
                    serverType = "1";
                }
                startAndEndService();
                break;
        }
    }

    /**
     * Held in a field so the anonymous callback can dismiss the dialog it belongs to.
     */
    AlarmDialog dialog;

    private void startAndEndService() {
        String stringmsg;//提示框要显示的内容
        if (serverType.equals("0")) {
            stringmsg = "确定开始服务？";
        } else {
            stringmsg = "确定结束服务？";
        }
        // Callback code 0 sends the update and closes the dialog; code -1 only closes it.
        dialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... obj) {
                switch (what) {
                    case 0:
                        upDateAccompanyTime();
                        dialog.dismiss();
                        break;
                    case -1:
                        dialog.dismiss();
                        break;

                }
                return true;
            }
        }, "", stringmsg);
        dialog.setStr_okbtn("确定");
        dialog.setStr_cancelbtn("取消");
        dialog.show();
    }


    /**
     * 更新陪诊服务开始与结束时间
     */
    private void upDateAccompanyTime() {
        // Only orderid and serverType carry values. On "0000" it re-fetches the detail so labels
        // and timer follow the new status, and ending service also shows a toast. Other codes
        // produce no message.
        bindObservable(mAppClient.checkUpdateAccompanyTime(orderid, "", "", serverType, ""),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        if (baseData.getCode().equals("0000")) {
                            if (serverType.equals("1")) {
                                showToast("服务已结束，请提示患者去确认完成服务");
                            }

                            getOrderDetails();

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
     * 抢约 忽略 接口
     *
     * @param orderId
     * @param ignoreType // 0抢约 1忽略
     */
    private void initOrderGrabOrIgnore(String orderId, final String ignoreType) {
        // On "0000" with ignoreType "0" and checkBy "1", the screen stays open behind a message
        // dialog that closes it after 3000 ms. Other successful outcomes finish at once. Failures
        // and non-"0000" codes reset clickedFlag so the button works again.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, ignoreType), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData data) {
                closeDialog();
                if (data.getCode().equals("0000")) {
                    if ("0".equals(ignoreType)) {
                        if ("1".equals(data.getData().getCheckBy())) {
                            showHushiDialog(data.getMessage());
                            handler.sendEmptyMessageDelayed(1, 3000);
                        } else {
                            finish();
                        }
                    } else if ("1".equals(ignoreType)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    clickedFlag = 0;
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                clickedFlag = 0;
                closeDialog();
            }
        });
    }

    /**
     * Shared by showHushiDialog and both handlers, which dismiss it.
     */
    AlarmDialog alarmDialog;

    /**
     * Shows the server message in an AlarmDialog whose callback code 0 finishes the activity. It
     * also schedules handlerHushi to dismiss the dialog and finish after 3000 ms if nothing is
     * tapped.
     */
    public void showHushiDialog(String msgStr) {
        alarmDialog = new AlarmDialog(this, 2, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... obj) {
                switch (what) {
                    case 0:
                        finish();
                        break;
                    case -1:
                        break;

                }
                return true;
            }
        }, "", msgStr);
        alarmDialog.show();
        handlerHushi.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Both handlers respond only to message 1, by dismissing alarmDialog and finishing. They are
     * tied to the looper of the thread that constructs the activity, and onDestroy removes their
     * pending messages.
     */
    Handler handlerHushi = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                alarmDialog.dismiss();
                finish();
            }
        }

        ;
    };
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                alarmDialog.dismiss();
                finish();
            }
        }

        ;
    };

    /**
     * Opens NewMapViewActivity with the joined coordinates under p_latitude_longitude and the
     * address text.
     */
    private void goToMap(String latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);

    }

    /**
     * Replaces any running task, creates the Timer on first use and sets hasGetServerTime, so
     * later reloads do not reseed nowSeconds.
     */
    private void startServerCountDown() {
        if (serverTimerTask != null) {
            serverTimerTask.cancel();
        }
        if (serverTimer == null) {
            serverTimer = new Timer();
        }
        hasGetServerTime = true;
        serverTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread and formats nowSeconds as hours, minutes and seconds;
                // for example 3661 gives 1小时1分1秒.
                StringBuffer buffer = new StringBuffer()
                        .append("已服务时间:")
                        .append((nowSeconds / 3600) + "小时")
                        .append((nowSeconds % 3600) / 60 + "分")
                        .append(nowSeconds % 3600 % 60 + "秒");

                final String elapsedText = buffer.toString();
                // The text update and the increment run on the UI thread, where views may be
                // changed. The increment comes after the display, so the first tick shows the
                // seeded value.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nursepzTitleTop.setText(elapsedText);
                        nowSeconds += 1;
                    }
                });
            }
        };
        // Runs first with no delay, then every 1000 ms.
        serverTimer.schedule(serverTimerTask, 00, 1000);
    }

}
