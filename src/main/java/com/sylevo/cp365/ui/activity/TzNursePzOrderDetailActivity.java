/*
 * Shows one visit-companion order: it takes the order id from the launching intent, requests the
 * order details and fills the bound views from the response. The order's nurse status decides
 * which banner and buttons appear: 1 is awaiting acceptance, 3 is accepted and awaiting service, 4
 * is served, and 5 or 7 is cancelled. Loading runs on every onResume and on pull-to-refresh. The
 * response handler stores the order data and the patient and server contact strings, which the
 * call, chat and grab handlers read later, so those handlers assume a load has finished. Grabbing
 * calls getOfferPrice_forOrderGh; on success a dialog closes the screen on its button or after
 * three seconds through handlerHushi.
 */
package com.sylevo.cp365.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.SupplyPayDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class TzNursePzOrderDetailActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Intent extra key from which initDatas reads the order id.
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * Kept as a field so handlerHushi's delayed message can dismiss the dialog that
     * showHushiDialog created. The grab confirmation in doClickMethod uses a local variable of the
     * same name instead.
     */
    AlarmDialog alarmDialog;

    LinearLayout nursepzTitleLl;
    TextView nursepzNoticeTv;;
    TextView nursepzGetmonryType;
    TextView nursepzGetmonryTypeTv;
    TextView nursepzServiceNameTv;
    TextView nursepzServiceTypeTv;
    TextView nursepzStateTv;
    TextView nursepzTimeTv;
    TextView nursepzHospitalTv;
    TextView nursepzDepartmentTv;
    TextView nursepzDoctornameTv;
    TextView nursepzOrderRemarkTv;
    LinearLayout nursepzOrderRemarkLl;
    LinearLayout nursepzAddserviceTopLl;
    LinearLayout nursepzAddserviceLl;
    RelativeLayout nursepzOrderDetailInfoRl;
    TextView nursepzPatientPhoneTv;
    TextView nursepzPatientNameTv;
    TextView nursepzPatientCardTv;
    LinearLayout nursepzOrderDetailPatientInfoLl;
    TextView orderDetailSixinNumTv;
    FrameLayout orderDetailSixinFl;
    LinearLayout nursepzOrderDetailSixinLl;
    ImageView nursepzPingzhengImg;
    LinearLayout nursepzOrderDetailPingzhengLl;
    TextView nursepzCreateTimeTv;
    TextView nursepzOrderidTv;
    TextView nursepzQiangyueTv;
    TextView nursepzUploadTv;
    TextView nursepzJumptolcTv;
    RelativeLayout nursepzBottomRl;

    RelativeLayout remarkRl;
    RelativeLayout ghRemarkRl;
    TextView ghRemarkTv;
    EditText remarkEt;

    ImageView nursepzAlarmImg;
    TextView nursepzTitleTop;
    TextView nursepzTitleTopBig;
    TextView nursepzTitleBelow;
    ImageView imgDial;

    /**
     * The activity itself serves as the Context for dialogs built inside listeners, where this
     * would refer to the listener.
     */
    private Context mContext = this;
    /**
     * Stays empty until initDatas reads the extra. If the intent has no extra, the request is sent
     * with the previous value, starting from "".
     */
    private String orderid = "";
    /**
     * Read once, when the activity object is constructed. It is sent as the grabbing user's id in
     * initOrderGrabOrIgnore.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Stays null until a load succeeds with data. callPatientDial and the dial-icon listener call
     * methods on it.
     */
    private MakeAppointmentDetailData.DataEntity data;
    /**
     * Income price text. The price click listener reads it each time and shows it with the 元
     * suffix.
     */
    private String aPrice = "";
    private SupplyPayDialog supplyPayDialog;
    private java.lang.String mroletype;
    private String patientId = "", patientName = "", patientHeadUrl = "";
    private String confirmTime = "";
    /**
     * When this equals "1", every call path shows a CallGuideDialog before dialling; any other
     * value dials directly through getSaveCall.
     */
    private String isFirstCallStr;
    private CallGuideDialog callGuideDialog;
    private CallGuideDialog callGuideDialog1;
    /**
     * When empty, the grab confirmation uses fixed wording; otherwise the distance is formatted
     * into the homeorderdialog string.
     */
    private String distance = "";
    /**
     * Reused on every load: it is cleared and refilled, then AddNewServiceView renders it.
     */
    private ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addService = new ArrayList<>();


    LinearLayout ll_patient_phone;
    TextView tv_patient_phone;
    ImageView img_patient_dial;


    LinearLayout includeServerLl;
    TextView includeServerNameTv;
    TextView includeServerPhoneTv;
    ImageView includeServerPhoneImg;
    TextView includeServerTypeTv;
    TextView mechaismTv;
    RelativeLayout priceRl;
    /**
     * These three strings are filled by initDatas and read by showServerPhoneView and
     * callServerPhone.
     */
    public String includeServerNameStr = "";
    public String includeServerPhoneStr = "";
    public String callerMobileStr = "";


    /**
     * Passes the server user's mobile as the first argument and the patient's mobile as the
     * second. data must already be loaded.
     */
    void callPatientDial() {

        getSaveCall(data.getServerUserMobile(), data.getPatientMobile(), orderid);

    }

    /**
     * Builds the chat target from the patient fields stored by the last load, with order type "4".
     * It saves this through CaiboSetting.setObject before startTimChat opens the chat.
     */
    void jumpToSiXin() {
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(patientId);
        chatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        chatRongYunData.setOrderId(orderid);

        chatRongYunData.setReciverUserName(patientName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.setObject(this, chatRongYunData);
        startTimChat(patientId, patientName, patientHeadUrl);

    }


    /**
     * On the guide path the dialog's callback calls showDailDialog with the server phone first and
     * the caller mobile second. On the direct path getSaveCall receives the caller mobile first
     * and the server phone second.
     */
    void callServerPhone() {

        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
            callGuideDialog1 = new CallGuideDialog(TzNursePzOrderDetailActivity.this, new IRespCallBack() {
                @Override
                public boolean callback(int i, Object... args) {
                    // Only result code 0 starts the call and dismisses the guide. The callback
                    // returns true for every code.
                    if (i == 0) {
                        showDailDialog(includeServerPhoneStr, callerMobileStr, orderid);
                        callGuideDialog1.dismiss();
                    }


                    return true;
                }
            });

            callGuideDialog1.show();
        } else {
            getSaveCall(callerMobileStr, includeServerPhoneStr, orderid);
        }


    }

    /**
     * The section appears only when both the name and the phone are non-empty. The phone is masked
     * by StringUtil.getReplaceString with arguments 2 and 4 before display, and the header reads
     * "medical-visit assistant info".
     */
    public void showServerPhoneView() {
        if (!TextUtils.isEmpty(includeServerNameStr) && !TextUtils.isEmpty(includeServerPhoneStr)) {
            includeServerLl.setVisibility(View.VISIBLE);
            includeServerTypeTv.setText("就医助理信息");
            String replaceString = StringUtil.getReplaceString(includeServerPhoneStr, 2, 4);
            includeServerNameTv.setText("姓  名    " + includeServerNameStr);
            includeServerPhoneTv.setText("手机号    " + replaceString);
        } else {
            includeServerLl.setVisibility(View.GONE);

        }

    }


    /**
     * No data is requested here. onResume runs after onCreate on first display and performs the
     * initial load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_nursepz);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, so
                // pulling mid-list scrolls the content instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });
        // The touch listener and the scrolling movement method together let the remark text scroll
        // inside the scrolling page.
        ghRemarkTv.setOnTouchListener(this);
        ghRemarkTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * While the remark text can scroll, the parent is asked not to intercept touches, so drags
     * scroll the text rather than the page or the pull-to-refresh. The request is released on
     * ACTION_UP. Returning false lets the view still handle the event itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.ghremark_et && canVerticalScroll(ghRemarkTv)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Compares the text's laid-out height with the visible height between the paddings. Example:
     * layout height 500, view height 200 and paddings 10 and 10 give an extent of 180 and a
     * difference of 320. At scrollY 0 the check 0 < 319 is true. With content of height 100 the
     * difference is -80, and at scrollY 0 both checks are false.
     */
    private boolean canVerticalScroll(TextView textView) {
        //滚动的距离
        int scrollY = textView.getScrollY();
        //控件内容的总高度
        int scrollRange = textView.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = textView.getHeight()
                - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area cannot scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the text has already scrolled down or has not yet reached the bottom limit.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    //创建Option菜单时执行
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_kefu, whose my_kefu_btn item onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_kefu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    ///单击Option菜单项时执行
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is used.
        if (item.getItemId() == R.id.my_kefu_btn) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);

        }

        // The superclass still sees every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Reloading here refreshes the status after the user returns from screens such as the voucher
     * upload screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
    }

    /**
     * Every call repeats the full request and rewrites all views, so it can run both on resume and
     * on refresh.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Strips ".0" from ids passed as numbers, for example "12345.0" becomes "12345".
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
        }
        // The loading dialog is closed in both the success and the error callback.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(final MakeAppointmentDetailData orderDetailData) {
                        // Ends the pull-to-refresh indicator whether this load came from a pull or
                        // from onResume.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        // The toast below belongs to the inner check: it shows when the code is
                        // "0000" but data is null. Any other code changes nothing on screen.
                        if (orderDetailData.getCode().equals("0000")) {
                            if (orderDetailData.getData() != null) {
                                data = orderDetailData.getData();
                                isFirstCallStr = data.getIsFirstCall();
                                patientId = data.getUserId();
                                distance = data.getDistance();
                                patientName = data.getUserName();
                                patientHeadUrl = data.getUserHeadPicUrl();
                                mroletype = orderDetailData.getData().getRoleType();
                                aPrice = orderDetailData.getData().getIncomePrice();
                                includeServerPhoneStr = orderDetailData.getData().getServerUserMobile();
                                includeServerNameStr = orderDetailData.getData().getServerUserName();
                                callerMobileStr = orderDetailData.getData().getGhNurseMobile();
                                // Keeps the first ten characters, the date part of a timestamp
                                // such as yyyy-MM-dd HH:mm:ss.
                                String orderCreateTime = orderDetailData.getData().getCreateTime().substring(0, 10);
                                nursepzCreateTimeTv.setText("发布时间 " + orderCreateTime);
                                nursepzNoticeTv.setText(data.getGhHospitalRegFlow());
                                // When the response has a mechanism name, the name is shown and
                                // the price row is hidden; when the name is empty, the reverse
                                // applies.
                                mechaismTv.setText(data.getMechanismName() == null ? "" : data.getMechanismName());
                                mechaismTv.setVisibility(TextUtils.isEmpty(data.getMechanismName()) ? GONE : VISIBLE);
                                priceRl.setVisibility(TextUtils.isEmpty(data.getMechanismName()) ? VISIBLE : GONE);
                                if (orderid.contains(".0")) {
                                    nursepzOrderidTv.setText("预约号 " + orderid.replace(".0", ""));
                                } else {
                                    nursepzOrderidTv.setText("预约号 " + orderid);
                                }

                                // The listener is attached only when a price exists. It reads the
                                // price list from the response it was created with, while the
                                // payment dialog is built once and reused.
                                if (!TextUtils.isEmpty(aPrice)) {
                                    nursepzGetmonryTypeTv.setText(aPrice + "元");
                                    nursepzGetmonryTypeTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (supplyPayDialog == null) {
                                                supplyPayDialog = new SupplyPayDialog(mContext);
                                            }
                                            supplyPayDialog.show();
                                            supplyPayDialog.getTvTotlaPay().setText(aPrice + "元");
                                            supplyPayDialog.setData(orderDetailData.getData().getIncomePriceList());
                                        }
                                    });
                                }
                                nursepzServiceNameTv.setText(orderDetailData.getData().getService());
                                nursepzServiceTypeTv.setText("【" + orderDetailData.getData().getPzGhType() + "】");
                                // Resets the title colour and hides every banner and button first,
                                // so the status branch below turns on only what the current status
                                // needs. Without this, a reload after a status change could leave
                                // old buttons visible.
                                nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_34));
                                nursepzTitleTop.setVisibility(GONE);
                                nursepzTitleTopBig.setVisibility(GONE);
                                nursepzBottomRl.setVisibility(GONE);
                                nursepzQiangyueTv.setVisibility(GONE);
                                nursepzJumptolcTv.setVisibility(GONE);
                                nursepzUploadTv.setVisibility(GONE);
                                nursepzTitleBelow.setVisibility(GONE);

                                // Keeps the first and last four characters around ten asterisks,
                                // for example "ABCDEFGHIJKLMNWXYZ" becomes "ABCD**********WXYZ".
                                if (!TextUtils.isEmpty(orderDetailData.getData().getPzUserIdcard())) {
                                    String idcard = orderDetailData.getData().getPzUserIdcard();
                                    idcard = idcard.substring(0, 4) + "**********" + idcard.substring(idcard.length() - 4);
                                    nursepzPatientCardTv.setText("身份证    " + idcard);
                                }

                                // Hidden by default. Statuses 1, 3 and 4 show it again when the
                                // remark is non-empty.
                                ghRemarkRl.setVisibility(GONE);
                                // Awaiting acceptance: shows the waiting banner and the grab
                                // button.
                                if ("1".equals(data.getOrderNurseStatus())) {
                                    nursepzStateTv.setText("待接单");
                                    nursepzAlarmImg.setImageResource(R.drawable.icon_clock_normal);
                                    nursepzTitleTop.setText("正在等待接单...");
                                    nursepzTitleTop.setVisibility(VISIBLE);
                                    nursepzBottomRl.setVisibility(VISIBLE);
                                    nursepzQiangyueTv.setVisibility(VISIBLE);
                                    if (!TextUtils.isEmpty(data.getGhRemark())) {
                                        ghRemarkTv.setText(data.getGhRemark());
                                        ghRemarkRl.setVisibility(VISIBLE);
                                    }
                                } else if ("3".equals(data.getOrderNurseStatus())) {
                                    // Accepted: the upload and intro buttons appear only while no
                                    // consumption voucher image exists.
                                    nursepzStateTv.setText("待服务");
                                    if (!TextUtils.isEmpty(data.getGhRemark())) {
                                        ghRemarkTv.setText(data.getGhRemark());
                                        ghRemarkRl.setVisibility(VISIBLE);
                                    }


                                    nursepzAlarmImg.setImageResource(R.drawable.icon_complete);
                                    nursepzTitleTopBig.setText("恭喜您接单成功!");
                                    nursepzTitleTop.setVisibility(GONE);
                                    nursepzTitleTopBig.setVisibility(VISIBLE);
                                    nursepzTitleBelow.setText("请联系服务相关事宜");
                                    nursepzTitleBelow.setVisibility(VISIBLE);
                                    if (TextUtils.isEmpty(data.getInsuranceConsumPic())) {
                                        nursepzJumptolcTv.setVisibility(VISIBLE);
                                        nursepzUploadTv.setVisibility(VISIBLE);
                                        nursepzBottomRl.setVisibility(VISIBLE);
                                    }
                                    // For this status the full id number replaces the masked one
                                    // set above.
                                    if (!TextUtils.isEmpty(orderDetailData.getData().getPzUserIdcard())) {
                                        String idcard = orderDetailData.getData().getPzUserIdcard();
                                        nursepzPatientCardTv.setText("身份证    " + idcard);
                                    }

                                } else if ("4".equals(data.getOrderNurseStatus())) {
                                    // Served: shows the completion banner and clears the line
                                    // below it.
                                    nursepzStateTv.setText("已服务");
                                    if (!TextUtils.isEmpty(data.getGhRemark())) {
                                        ghRemarkTv.setText(data.getGhRemark());
                                        ghRemarkRl.setVisibility(VISIBLE);
                                    }
                                    nursepzTitleTopBig.setText("恭喜您完成服务!");
                                    nursepzTitleTop.setVisibility(GONE);
                                    nursepzTitleTopBig.setVisibility(VISIBLE);
                                    nursepzTitleBelow.setText("");
                                } else if ("5".equals(data.getOrderNurseStatus()) || "7".equals(data.getOrderNurseStatus())) {
                                    // Status 7 shows manual cancellation and status 5 shows user
                                    // cancellation, both with grey text and a grey clock icon.
                                    nursepzStateTv.setText("已取消");
                                    if ("7".equals(data.getOrderNurseStatus())) {
                                        nursepzTitleTop.setText("人工取消");
                                    } else {
                                        nursepzTitleTop.setText("用户已取消");
                                    }

                                    nursepzTitleTop.setTextColor(getResources().getColor(R.color.text_153));
                                    nursepzTitleTop.setVisibility(VISIBLE);
                                    nursepzAlarmImg.setImageResource(R.drawable.icon_order_alarm_grey);
                                } else {
                                    // Any other status leaves the state text empty, which the
                                    // colour check below turns grey.
                                    nursepzStateTv.setText("");
                                }

                                // The colour is chosen from the displayed text: the listed pending
                                // states are red and everything else, including an empty text, is
                                // grey.
                                String stateStr = nursepzStateTv.getText().toString();
                                if (stateStr.equals("待接单")
                                        || stateStr.equals("待服务")
                                        || stateStr.equals("陪诊中")
                                        || stateStr.equals("待确认")) {
                                    nursepzStateTv.setTextColor(getResources().getColor(R.color.text_all_red));
                                } else {
                                    nursepzStateTv.setTextColor(getResources().getColor(R.color.text_153));
                                }
                                // The voucher section appears only when an image address exists.
                                // It loads through GlideUtil with a default list drawable as the
                                // placeholder, and -1 is passed through as is.
                                if (TextUtils.isEmpty(data.getInsuranceConsumPic())) {
                                    nursepzOrderDetailPingzhengLl.setVisibility(View.GONE);

                                } else {

                                    GlideUtil.setNormalImage(TzNursePzOrderDetailActivity.this, data.getInsuranceConsumPic(), nursepzPingzhengImg, R.drawable.ic_default_for_list1, -1);
                                    nursepzOrderDetailPingzhengLl.setVisibility(View.VISIBLE);

                                }

                                // Runs after the server name and phone were stored above, so it
                                // reflects this response.
                                showServerPhoneView();


                                // The patient's number is masked. Its dial icon shows only when
                                // the visible flag is non-empty and not "0".
                                if (!TextUtils.isEmpty(data.getPatientMobile())) {
                                    ll_patient_phone.setVisibility(VISIBLE);

                                    String patientMobile = StringUtil.getReplaceString(data.getPatientMobile(), 2, 4);
                                    tv_patient_phone.setText(patientMobile);
                                    if (!TextUtils.isEmpty(data.getVisible()) && !data.getVisible().equals("0")) {
                                        img_patient_dial.setVisibility(VISIBLE);
                                    } else {
                                        img_patient_dial.setVisibility(GONE);
                                    }

                                } else {
                                    ll_patient_phone.setVisibility(GONE);
                                }


                                // The dial icon and the server phone icon appear only when the
                                // communicate flag is non-empty and not "0". The listener is set
                                // again on every load, so it reads the latest data.
                                if (!TextUtils.isEmpty(data.getMobile())) {
                                    String phoneStr = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                    nursepzPatientPhoneTv.setText("手机号    " + phoneStr);
                                    nursepzPatientPhoneTv.setVisibility(VISIBLE);
                                    if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                        imgDial.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Same guide-then-call flow as callServerPhone, but
                                                // it uses the order's mobile and the server user's
                                                // mobile.
                                                if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                                    callGuideDialog1 = new CallGuideDialog(TzNursePzOrderDetailActivity.this, new IRespCallBack() {
                                                        @Override
                                                        public boolean callback(int i, Object... args) {
                                                            if (i == 0) {
                                                                showDailDialog(data.getMobile(), data.getServerUserMobile(), orderid);
                                                                callGuideDialog1.dismiss();
                                                            }


                                                            return true;
                                                        }
                                                    });

                                                    callGuideDialog1.show();
                                                } else {
                                                    getSaveCall(data.getServerUserMobile(), data.getMobile(), orderid);
                                                }

                                            }
                                        });

                                        imgDial.setVisibility(VISIBLE);
                                        includeServerPhoneImg.setVisibility(VISIBLE);
                                    } else {
                                        imgDial.setVisibility(GONE);
                                        includeServerPhoneImg.setVisibility(GONE);
                                    }

                                    // The unread count is fetched only when the message flag is
                                    // non-empty and not "0".
                                    if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                        nursepzOrderDetailSixinLl.setVisibility(GONE);
                                        getUnReadSixinNum();
                                    } else {
                                        nursepzOrderDetailSixinLl.setVisibility(View.GONE);
                                    }


                                } else {
                                    nursepzPatientPhoneTv.setVisibility(GONE);
                                }

                                // Sex "0" shows 男 (male) and any other value shows 女 (female). An
                                // empty age is left out and an empty relationship shows 自己 (self).
                                // Example: sex "1", age "30" and an empty relationship give "…  女
                                // 30岁  自己".
                                nursepzPatientNameTv.setText("姓    名    " + orderDetailData.getData().getPzGhUserName() + "  " + ("0".equals(data.getPatientSex()) ? "男" : "女") + "  " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁  ") + (TextUtils.isEmpty(data.getRelationship()) ? "自己" : data.getRelationship()));
                                nursepzPatientNameTv.setVisibility(VISIBLE);

                                // An empty date leaves only the label.
                                nursepzTimeTv.setText("时间    " + (TextUtils.isEmpty(data.getGhDate()) ? "" : data.getGhDate()));
                                if (!TextUtils.isEmpty(orderDetailData.getData().getPzGhHospital())) {
                                    nursepzHospitalTv.setText("医院    " + orderDetailData.getData().getPzGhHospital());
                                } else {
                                    // When the hospital is empty the row is hidden; it is not made
                                    // visible again in this method.
                                    nursepzHospitalTv.setVisibility(GONE);
                                }
                                if (!TextUtils.isEmpty(orderDetailData.getData().getDepartName())) {
                                    nursepzDepartmentTv.setText("科室    " + orderDetailData.getData().getDepartName());
                                    nursepzDepartmentTv.setVisibility(VISIBLE);
                                } else {
                                    nursepzDepartmentTv.setVisibility(GONE);
                                }
                                if (!TextUtils.isEmpty(orderDetailData.getData().getPzDoctorName())) {

                                    nursepzDoctornameTv.setText("医生    " + orderDetailData.getData().getPzDoctorName());
                                    nursepzDoctornameTv.setVisibility(VISIBLE);
                                } else {
                                    nursepzDoctornameTv.setVisibility(GONE);
                                }
                                if (!TextUtils.isEmpty(data.getDesc())) {
                                    nursepzOrderRemarkTv.setText(data.getDesc());
                                    nursepzOrderRemarkLl.setVisibility(View.VISIBLE);
                                } else {
                                    nursepzOrderRemarkLl.setVisibility(View.GONE);
                                }


                                // The list is replaced with this response's added services before
                                // rendering, so the rows match the latest load.
                                if ((orderDetailData.getData().getAddedService() != null) && (orderDetailData.getData().getAddedService().size() > 0)) {
                                    addService.clear();
                                    addService.addAll(orderDetailData.getData().getAddedService());
                                    AddNewServiceView();
                                    nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                                } else {
                                    nursepzAddserviceTopLl.setVisibility(View.GONE);
                                }
                                // The remark text is prefilled only when the order status is "1"
                                // or "2".
                                if (data.getOrderStatus().equals("1") || data.getOrderStatus().equals("2")) {
                                    remarkEt.setText(!TextUtils.isEmpty(data.getRemark()) ? data.getRemark() : "");
                                    remarkRl.setVisibility(View.GONE);
                                } else {
                                    remarkRl.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(orderDetailData.getMessage());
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
                }

        );
    }

    /**
     * Asks for the unread message count for the current account, the patient and the order. The
     * value is parsed as a float, so "2" or "2.0" shows a badge with the text as received, while
     * "0" or an empty value hides it.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid),
                new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(UnReadMsgNumData data) {
                        if (data.getCode().equals("0000")) {
                            if (!TextUtils.isEmpty(data.getData()) && Float.parseFloat(data.getData()) > 0) {
                                orderDetailSixinNumTv.setText("" + data.getData());
                                orderDetailSixinNumTv.setVisibility(View.VISIBLE);
                            } else {
                                orderDetailSixinNumTv.setVisibility(View.GONE);
                            }
                        }

                    }
                }, new ErrorAction(this));
    }

    /**
     * removeAllViews comes first, so reloading does not duplicate rows. One row is inflated per
     * entry in addService.
     */
    public void AddNewServiceView() {

        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addService.size(); i++) {
            // Inflated with a null parent; the row is attached by addView below.
            View view = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView nursepz_addservice_name_tv = (TextView) view.findViewById(R.id.nursepz_addservice_name_tv);
            TextView nursepz_addservice_price_tv = (TextView) view.findViewById(R.id.nursepz_addservice_price_tv);
            nursepz_addservice_name_tv.setText(addService.get(i).getAddedServiceItem());
            // Shows the price with the 元 suffix, for example 20 becomes "20元".
            nursepz_addservice_price_tv.setText(addService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(view);
        }

    }


    /**
     * Handles the four views whose clicks the binder routes here and branches on the tapped view's
     * id.
     */
    void doClickMethod(View view) {
        int vId = view.getId();
        switch (vId) {

            case R.id.nursepz_jumptolc_tv:
                Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                // Opens the intro screen with a fixed page address in the projectUrl extra.
                intent.putExtra("projectUrl", "http://m.healthapp.example/message/content_73.shtml");
                startActivity(intent);
                break;
            case R.id.nursepz_upload_tv:
                // Passes the order id to the upload screen. On return, onResume reloads the order
                // and can hide the upload button.
                Intent intent1 = new Intent(this, TzUploadPingZhengActivity.class);
                intent1.putExtra("orderId", orderid);
                startActivity(intent1);
                break;

            case R.id.nursepz_qiangyue_tv:
                // With an empty distance this uses fixed wording: confirm that you can provide the
                // service, because accepting and then failing to serve forfeits an amount equal to
                // the user's payment. Otherwise the distance is formatted into homeorderdialog.
                String str = TextUtils.isEmpty(distance) ? "您是否确定可以提供服务？请仔细评估，如您接受此订单后无法提供服务，将会罚没等同用户支付此订单的金额。" : String.format(getResources().getString(R.string.homeorderdialog), distance);
                // This local dialog is separate from the alarmDialog field that handlerHushi
                // dismisses.
                AlarmDialog alarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                    @Override
                    public boolean callback(int i, Object... args) {
                        // Result code 0 confirms the grab, which is sent with an empty price id.
                        if (i == 0) {
                            // 抢单
                            initOrderGrabOrIgnore(orderid, userId, "");
                        }
                        return true;
                    }
                }, "温馨提示", str);

                // Sets the cancel label to "think again" and the confirm label to "confirm".
                alarmDialog.setStr_cancelbtn("再想想");
                alarmDialog.setStr_okbtn("确定");
                alarmDialog.show();
                break;
            case R.id.nursepz_addservice_topll:
                Intent In = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
                In.putExtra("projectUrl", "http://m.healthapp.example/hzb/message/zengzhi.shtml");
                startActivity(In);
                break;

        }
    }

    /**
     * Sends the order and user ids, the price id and three empty strings. On code "0000" it shows
     * the server's message in the success dialog; on any other code it shows the message as a
     * toast.
     */
    private void initOrderGrabOrIgnore(String orderId, String userId, String priceid) {


        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOfferPrice_forOrderGh(orderId, userId, priceid, "", "", ""), new Action1<OfferPrice>() {
                    @Override
                    public void call(OfferPrice jkOrderDetailData) {
                        closeDialog();
                        if (jkOrderDetailData.getCode().equals("0000")) {
                            showHushiDialog(jkOrderDetailData.getMessage());
                        } else {
                            showToast(jkOrderDetailData.getMessage());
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
     * 显示抢单成功dialog
     */
    public void showHushiDialog(String tip) {
        // Stored in the field so the delayed message can dismiss it. Its button with code 0 closes
        // the screen.
        alarmDialog = new AlarmDialog(this, 2, new IRespCallBack() {
            @Override
            public boolean callback(int i, Object... args) {
                if (i == 0) {

                    finish();


                }
                return true;
            }
        }, "", tip);
        alarmDialog.show();

        // Schedules an automatic close after 3000 ms: handlerHushi handles message 1 by dismissing
        // this dialog and finishing the activity.
        handlerHushi.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Built while the activity is being constructed, so it uses that thread's looper and handles
     * messages on the UI thread.
     */
    Handler handlerHushi = new Handler() {
        public void handleMessage(Message msg) {

            // Acts only on message 1, the one showHushiDialog schedules.
            if (msg.what == 1) {

                alarmDialog.dismiss();
                finish();

            }

        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending automatic close, so the dialog is not dismissed and finish is not called
        // after the activity is destroyed.
        handlerHushi.removeMessages(1);
        super.onDestroy();
    }


}
