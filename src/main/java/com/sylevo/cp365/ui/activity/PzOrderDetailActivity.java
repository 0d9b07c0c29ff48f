/*
 * Shows one appointment order's details to the serving side. It reads an order id from the
 * launching Intent, fetches the order through mAppClient, and fills many bound views, switching
 * their visibility by order status, role and which fields came back. initDatas is the single load
 * path and runs from onCreate, every onResume and each pull-to-refresh, so each branch sets both
 * the shown and the hidden state to avoid stale views after a reload. The response also fills
 * shared string fields (patient identity, nurse and caller phones, consignee data, first-call
 * flag, confirmTime) that later click handlers read for calls, chat and the registration-confirm
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements OnTouchListener only for the registration remark text, so that its own scrolling can
 * take priority over the enclosing scroll container.
 */
public class PzOrderDetailActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Intent extra keys that the launching screen must use; the order id is read with
     * getStringExtra, so it has to be passed as a String.
     */
    public final static String INTENT_ORDERID = "orderid";
    public final static String INTENT_TYPE = "flag";

    @Bind(R.id.tv_former_type)
    TextView tvFormerType;
    @Bind(R.id.line_surface_type)
    View lineSurfaceType;
    @Bind(R.id.tv_current_type)
    TextView tvCurrentType;
    @Bind(R.id.tv_user_old_date)
    TextView tvUserOldDate;
    @Bind(R.id.tv_new_date)
    TextView tvNewDate;
    @Bind(R.id.ll_modifydate)
    LinearLayout llModifydate;


    @Bind(R.id.service_fee_tab_tv)
    TextView tv_service_fee_tab;
    @Bind(R.id.service_fee_tv)
    TextView tv_service_fee;//所得收入

    @Bind(R.id.tv_user_pzhospital)
    TextView tv_user_pzhospital;//医院
    @Bind(R.id.tv_user_pzdepartment)
    TextView tv_user_pzdepartment;//科室
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tv_user_pzdoctorname;//医生
    @Bind(R.id.tv_user_date)
    TextView tv_user_date;//日期
    @Bind(R.id.tv_user_orderforwho)
    TextView tv_user_orderforwho;//为谁预约
    @Bind(R.id.tv_patient_name)
    TextView tv_user_name;//病人姓名
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;//病人电话
    @Bind(R.id.tv_user_pzidcard)
    TextView tv_user_pzidcard;//患者证件号码
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.order_state_tv)
    TextView tv_order_status;

    @Bind(R.id.img_dial)
    ImageView iv_dial;
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;


    @Bind(R.id.tv_make_appointment_content)
    TextView tv_gh_type;
    @Bind(R.id.evaluation)
    LinearLayout llEvaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.tv_user_evaluation)
    TextView tvUserEvaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;

    @Bind(R.id.confirm_info)
    LinearLayout confirmInfo;
    @Bind(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @Bind(R.id.ll_bottom_upload)
    LinearLayout bottomLl;
    //护士陪诊上传单据图片
    @Bind(R.id.nursepz_upload_tv)
    TextView nurseUploadTv;
    @Bind(R.id.upload_pic_img)
    ImageView uploadPicImg;

    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;

    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;
    @Bind(R.id.remark_et)
    EditText remarkEt;

    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;
    @Bind(R.id.order_detail_reach_address_ll)
    LinearLayout ll_reach_address;
    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;

    @Bind(R.id.nursepz_addservice_topll)
    LinearLayout nursepzAddserviceTopLl;
    @Bind(R.id.nursepz_addservice_ll)
    LinearLayout nursepzAddserviceLl;

    @Bind(R.id.rl_ghremark_peizhen)
    RelativeLayout ghRemarkRl;
    @Bind(R.id.ghremark_et)
    TextView ghRemarkTv;

    @Bind(R.id.include_server_ll)
    LinearLayout includeServerLl;
    @Bind(R.id.include_server_name_tv)
    TextView includeServerNameTv;
    @Bind(R.id.include_server_phone_tv)
    TextView includeServerPhoneTv;
    @Bind(R.id.include_server_phone_img)
    ImageView includeServerPhoneImg;
    @Bind(R.id.include_server_type_tv)
    TextView includeServerTypeTv;

    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    @Bind(R.id.order_detail_reacher)
    TextView recherNameTv;
    @Bind(R.id.order_detail_reach_phone)
    TextView recherPhoneTv;
    @Bind(R.id.order_detail_reach_address)
    TextView recherPlaceTv;
    @Bind(R.id.recher_place_ll)
    LinearLayout recherPlaceLl;

    /**
     * Fields below hold data copied from the latest response; they start empty and are overwritten
     * on every successful load.
     */
    private Context mContext = this;
    private String orderid = "";
    /**
     * Read at construction time, so the app must already have a current account when this activity
     * is created, otherwise this initializer throws.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String flag = "";
    private String aPrice = "";
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";


    /**
     * Date text that is handed to PzConfirmTimeActivity; it is set by the date-display branches of
     * the load and by setDateView, and stays empty if neither runs.
     */
    private String confirmTime = "";
    /**
     * Shared by both call paths (patient dial and nurse phone); each creates a fresh dialog and
     * stores it here so its callback can dismiss it.
     */
    private CallGuideDialog callGuideDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView, because ButterKnife searches the inflated hierarchy;
        // the first load then runs before the refresh handler is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_pz);
        ButterKnife.bind(this);
        initDatas();
        // mPtrFrameLayout is inherited; a pull that passes the library's default content check
        // reloads through the same initDatas path, and both response handlers call refreshComplete
        // to end the pull animation.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });
        // The touch listener and ScrollingMovementMethod together let a long remark scroll inside
        // this TextView instead of being cut off.
        ghRemarkTv.setOnTouchListener(this);
        ghRemarkTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so changes made elsewhere (an
        // uploaded receipt, a confirmed registration time) appear without a manual refresh; on
        // first launch this means a second request right after onCreate's.
        initDatas();
    }

    /**
     * Re-reads the intent, re-attaches the remark save handler, and issues the detail request with
     * a loading dialog; the callback then rewrites every section of the screen.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Removes ".0" from the id, so an id delivered as "123.0" becomes "123" before it is
            // sent to the server.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            flag = intent.getStringExtra(INTENT_TYPE);
        }

        // Setting the listener again on each load replaces the previous one, so only a single save
        // handler is ever active.
        remarkEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the keyboard's send action, or on an Enter key event for keyboards
                // that report a key instead of an action id; event is null for plain IME actions,
                // which is why it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    bindObservable(mAppClient.saveOrderRemark(orderid, remarkEt.getText().toString()), new Action1<BaseData>() {

                        @Override
                        public void call(BaseData baseData) {
                            // The server's message is shown for any reply, and the keyboard is
                            // then hidden only if the input method is active.
                            showToast(baseData.getMessage());
                            InputMethodManager imm = (InputMethodManager) remarkEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(remarkEt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }, new ErrorAction(PzOrderDetailActivity.this));
                    // Returning true consumes the action so the editor does not also insert a line
                    // break or move focus.
                    return true;
                }
                return false;
            }
        });
        showDialog("正在加载，请稍后...");
        // The second argument is sent as "1" on every load; the success handler runs after the
        // response arrives, so fields it fills are only valid after the first reply.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                // Both the refresh animation and the loading dialog are closed before any other
                // check, so they end even when the code is not "0000".
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                // "0000" marks success; for other codes nothing else happens here, and the screen
                // keeps the previous contents.
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity entity = data.getData();
                        // The list is cleared before refilling so repeated loads do not append
                        // duplicate added services.
                        addedService.clear();
                        patientId = entity.getUserId();
                        patientName = entity.getUserName();
                        patientHeadUrl = entity.getUserHeadPicUrl();
                        ghRemrkStr = entity.getGhRemark();
                        includeServerPhoneStr = data.getData().getGhNurseMobile();
                        includeServerNameStr = data.getData().getGhNurseName();
                        callerMobileStr = data.getData().getServerUserMobile();
                        // Called right after the two nurse strings are set, because the nurse
                        // block is shown only when both name and phone are non-empty.
                        showServerPhoneView();
                        // Consignee data and the added-service rows are only read when at least
                        // one added service exists; otherwise the whole add-service header is
                        // hidden and the consignee fields keep their earlier values.
                        if (data.getData().getAddedService() != null && data.getData().getAddedService().size() > 0) {
                            addedService.addAll(data.getData().getAddedService());
                            if (!TextUtils.isEmpty(entity.getConsigneeAddress())) {
                                consigneeAddress = data.getData().getConsigneeAddress();
                            } else {
                                // With added services but no consignee address, the
                                // arrival-address row is hidden; it is never made visible again
                                // here, so it stays hidden on later reloads.
                                ll_reach_address.setVisibility(View.GONE);
                            }
                            consigneeCity = data.getData().getConsigneeCity();
                            consigneeCitycode = data.getData().getConsigneeCitycode();
                            consigneeLatitudeLongitude = data.getData().getConsigneeLatitudeLongitude();
                            consigneeMobile = data.getData().getConsigneeMobile();
                            consigneeName = data.getData().getConsigneeName();
                            consigneeProvince = data.getData().getConsigneeProvince();
                            AddServiceView();

                            nursepzAddserviceTopLl.setVisibility(View.VISIBLE);
                        } else {
                            nursepzAddserviceTopLl.setVisibility(View.GONE);
                        }
                        mroletype = data.getData().getRoleType();
                        isFirstCallStr = data.getData().getIsFirstCall();
                        aPrice = data.getData().getIncomePrice();
                        // Provisional patient line of name, sex ("0" is male, anything else
                        // female), optional age and relationship (defaulting to self); the
                        // patient-info block further down overwrites or hides it.
                        tv_user_name.setText(entity.getUserName() + "  " + ("0".equals(entity.getPatientSex()) ? "男" : "女") + "  " +
                                (TextUtils.isEmpty(entity.getPatientAge()) ? "" : entity.getPatientAge() + "岁  ")
                                + "  " +
                                (TextUtils.isEmpty(entity.getRelationship()) ? "自己" : entity.getRelationship()));
                        // Shows the first ten characters of the creation time, so the server value
                        // must be at least that long or substring throws.
                        String createDate = data.getData().getCreateTime().substring(0, 10);
                        tv_create_time.setText("发布时间 " + createDate);

                        if (orderid.contains(".0")) {
                            tv_order_id.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tv_order_id.setText("预约号 " + orderid);
                        }

                        // Income is shown only when non-empty; otherwise the label and amount keep
                        // what the layout or an earlier load left there.
                        if (!TextUtils.isEmpty(aPrice)) {
                            tv_service_fee_tab.setText(StringUtil.showDiffSizeString("所得收入(不含挂号费)", "(不含挂号费)", "#dd000000", 12));
                            tv_service_fee.setText(aPrice + "元");
                        }

                        //订单备注
                        if (!TextUtils.isEmpty(entity.getDesc())) {
                            LLorderRemark.setVisibility(View.VISIBLE);
                            orderRemark.setText(entity.getDesc());
                        } else {
                            LLorderRemark.setVisibility(View.GONE);
                        }

                        // Service and sub-service are joined with no separator, and either part
                        // may be missing; two empty parts leave the type line blank.
                        StringBuffer temp = new StringBuffer();
                        if (!TextUtils.isEmpty(data.getData().getService())) {
                            temp.append(data.getData().getService());
                        }

                        if (!TextUtils.isEmpty(data.getData().getSubService())) {
                            temp.append(data.getData().getSubService());
                        }
                        tv_gh_type.setText(temp.toString());


                        // Without a changed type, only the original type is shown, in the darker
                        // color, and the strike line is hidden; with a changed type both are
                        // shown, the original greyed and the line visible.
                        if (TextUtils.isEmpty(data.getData().getPzGhType1())) {
                            tvCurrentType.setVisibility(View.GONE);


                            tvFormerType.setText("" + data.getData().getPzGhType());
                            tvFormerType.setTextColor(Color.parseColor("#222222"));
                            tvFormerType.setVisibility(View.VISIBLE);
                            lineSurfaceType.setVisibility(View.GONE);
                        } else {
                            tvCurrentType.setVisibility(View.VISIBLE);
                            tvCurrentType.setText(data.getData().getPzGhType1());

                            tvFormerType.setText("" + data.getData().getPzGhType());
                            tvFormerType.setTextColor(Color.parseColor("#666666"));
                            tvFormerType.setVisibility(View.VISIBLE);
                            lineSurfaceType.setVisibility(View.VISIBLE);
                        }
                        // Both elements are hidden first, so each reload starts from hidden and
                        // only the status branches below can reveal them.
                        ghRemarkRl.setVisibility(View.GONE);
                        nurseUploadTv.setVisibility(View.GONE);
                        // Maps the status code to its label: "0" awaiting acceptance, "1" awaiting
                        // service, "2" served, "3" cancelled, "-1" expired, "5" quoted, "7"
                        // manually cancelled, anything else blank.
                        if ("0".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("待接单");
                        } else if ("1".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("待服务");
                            if (!TextUtils.isEmpty(ghRemrkStr)) {
                                ghRemarkTv.setText(ghRemrkStr);
                                ghRemarkRl.setVisibility(View.VISIBLE);
                            }
                            // The upload entry appears only while awaiting service and before any
                            // receipt picture exists; once a picture URL is returned, the entry
                            // stays hidden.
                            if (TextUtils.isEmpty(entity.getInsuranceConsumPic())) {
                                nurseUploadTv.setVisibility(View.VISIBLE);
                            }

                        } else if ("2".equals(entity.getOrderStatus())) {
                            if (!TextUtils.isEmpty(ghRemrkStr)) {
                                ghRemarkTv.setText(ghRemrkStr);
                                ghRemarkRl.setVisibility(View.VISIBLE);
                            }
                            tv_order_status.setText("已服务");
                        } else if ("3".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已取消");
                        } else if ("-1".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已过期");
                        } else if ("5".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已报价");
                        } else if ("7".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("人工取消");
                        } else {
                            tv_order_status.setText("");
                        }

                        // Colour is chosen by comparing the label text just set rather than the
                        // code, so the labels here and in the mapping above must stay identical.
                        String orderStatus = tv_order_status.getText().toString();
                        if (orderStatus.equals("待接单") || orderStatus.equals("待服务") || orderStatus.equals("陪诊中") || orderStatus.equals("待确认")) {
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_153));
                        }

                        //病人的电话，电话能否通
                        if (!TextUtils.isEmpty(entity.getMobile())) {
                            // The number is passed through StringUtil.getReplaceString with 2 and
                            // 4 before display; the raw number is still used for the calls below.
                            String mobile = StringUtil.getReplaceString(entity.getMobile(), 2, 4);
                            tv_user_phone.setText("电    话    " + mobile);
                            tv_user_phone.setVisibility(View.VISIBLE);

                            // The dial icon is active only when the communicate flag is present
                            // and not "0"; an empty flag hides it like "0" does.
                            if (!TextUtils.isEmpty(entity.getCommunicateFlag()) && !entity.getCommunicateFlag().equals("0")) {
                                iv_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Service code "005" bypasses the call flows and opens the
                                        // dialer on the app's service number; the new-task flag is
                                        // set on the intent.
                                        if (entity.getServiceCode().equals("005")) {
                                            //直接拨打客服电话
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CaiboApp.getInstance().getServiceMobile()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        } else {
                                            // isFirstCallStr "1" first shows a guide dialog whose
                                            // callback code 0 opens showDailDialog; any other
                                            // value goes straight to getSaveCall. Note the two
                                            // calls take the patient and server numbers in
                                            // opposite orders.
                                            if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                                callGuideDialog = new CallGuideDialog(PzOrderDetailActivity.this, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int where, Object... objs) {
                                                        switch (where) {
                                                            case 0:
                                                                showDailDialog(entity.getMobile(), entity.getServerUserMobile(), orderid);
                                                                callGuideDialog.dismiss();
                                                                break;
                                                        }
                                                        return true;
                                                    }
                                                });
                                                callGuideDialog.show();

                                            } else {
                                                getSaveCall(entity.getServerUserMobile(), entity.getMobile(), orderid);
                                            }
                                        }

                                    }
                                });
                                iv_dial.setVisibility(View.VISIBLE);
                            } else {
                                iv_dial.setVisibility(View.GONE);
                            }

                            // The chat entry is shown only with a present, non-"0" message flag,
                            // and only then is the unread count requested; sixinLl is optionally
                            // bound, so it must exist in this layout.
                            if (!TextUtils.isEmpty(entity.getMessageFlag()) && !entity.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            } else {
                                sixinLl.setVisibility(View.GONE);
                            }
                        } else {
                            tv_user_phone.setVisibility(View.GONE);
                        }

                        //为谁预约
                        if (!TextUtils.isEmpty(entity.getRelationship())) {
                            if ("0".equals(entity.getPatientSex())) {
                                tv_user_orderforwho.setText(entity.getRelationship() + " " + data.getData().getPzGhUserName() + " 男 " +
                                        (TextUtils.isEmpty(entity.getPatientAge()) ? "" : entity.getPatientAge() + "岁"));
                            } else {
                                tv_user_orderforwho.setText(entity.getRelationship() + " " + data.getData().getPzGhUserName() + " 女 " +
                                        (TextUtils.isEmpty(entity.getPatientAge()) ? "" : entity.getPatientAge() + "岁"));
                            }
                            tv_user_orderforwho.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_orderforwho.setText("为自己预约");
                            tv_user_orderforwho.setVisibility(View.VISIBLE);
                        }
                        tv_user_orderforwho.setVisibility(View.GONE);
                        //评价
                        if ("1".equals(entity.getPrizeStatus()) && !StringUtil.checkNull(entity.getStarCount())) {
                            llEvaluation.setVisibility(View.GONE);
                            setCommentTag(entity.getPublicEvaluation(), ll_publicEvalution);
                        } else {
                            llEvaluation.setVisibility(View.GONE);
                        }

                        // Three cases: both changed-time fields present shows the
                        // original-versus-new date row; else a registration time is shown with "_"
                        // turned into a space; else the patient's requested range goes through
                        // setDateView.
                        if (!TextUtils.isEmpty(data.getData().getServiceTimeStart1()) && !TextUtils.isEmpty(data.getData().getServiceTimeEnd1())) {
                            tv_user_date.setVisibility(View.GONE);
                            llModifydate.setVisibility(View.VISIBLE);
                            setModifyDateView(data.getData().getGhServiceTime(), data.getData().getServiceTimeStart1(), data.getData().getServiceTimeEnd1()
                                    , data.getData().getServiceTimeStart(), data.getData().getServiceTimeEnd());
                        } else if (!TextUtils.isEmpty(data.getData().getGhServiceTime())) {
                            tv_user_date.setVisibility(View.VISIBLE);
                            llModifydate.setVisibility(View.GONE);
                            // The font size is the scaled density times 12, cast to int; on a
                            // device with scaledDensity 3.0 the value passed is 36.
                            tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), data.getData().getGhServiceTime().replace("_", " "))));
                            confirmTime = data.getData().getGhServiceTime();
                        } else {
                            tv_user_date.setVisibility(View.VISIBLE);
                            llModifydate.setVisibility(View.GONE);
                            setDateView(data.getData().getServiceTimeStart(), data.getData().getServiceTimeEnd());
                        }

                        //医院
                        if (!TextUtils.isEmpty(data.getData().getPzGhHospital())) {
                            tv_user_pzhospital.setText(new HtmlFontUtil().toHtmlFormat("医院    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), data.getData().getPzGhHospital())));
                            tv_user_pzhospital.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzhospital.setVisibility(View.GONE);
                        }
                        //医生
                        if (!TextUtils.isEmpty(data.getData().getPzDoctorName())) {
                            tv_user_pzdoctorname.setText(new HtmlFontUtil().toHtmlFormat("医生    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), data.getData().getPzDoctorName())));
                            tv_user_pzdoctorname.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdoctorname.setVisibility(View.GONE);
                        }
                        //科室
                        if (!TextUtils.isEmpty(data.getData().getDepartName())) {
                            // Department levels arrive separated by "|", which are shown as
                            // spaces, so "A|B" displays as "A B".
                            String departName = data.getData().getDepartName().replace("|", " ");
                            tv_user_pzdepartment.setText(new HtmlFontUtil().toHtmlFormat("科室    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), departName)));
                            tv_user_pzdepartment.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdepartment.setVisibility(View.GONE);
                        }
                        //疾病
                        if (!TextUtils.isEmpty(data.getData().getDiseaseName())) {
                            tv_user_pzdisease.setText(new HtmlFontUtil().toHtmlFormat("疾病    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), data.getData().getDiseaseName())));
                            tv_user_pzdisease.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdisease.setVisibility(View.GONE);
                        }
                        //患者信息

                        if (!TextUtils.isEmpty(data.getData().getPatientName())) {
                            // Replaces the provisional patient line from earlier with a "name"
                            // label, using the data object's fields; an empty patient name hides
                            // the line altogether.
                            tv_user_name.setText("姓    名    " + data.getData().getPatientName() + "  " +
                                    ("0".equals(data.getData().getPatientSex()) ? "男" : "女") + "  " +
                                    (TextUtils.isEmpty(data.getData().getPatientAge()) ? "" : data.getData().getPatientAge() + "岁  ")
                                    + (TextUtils.isEmpty(data.getData().getRelationship()) ? "自己" : data.getData().getRelationship()));
                            tv_user_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_name.setVisibility(View.GONE);
                        }

                        //身份证
                        if (!TextUtils.isEmpty(data.getData().getPzUserIdcard())) {
                            tv_user_pzidcard.setText("身份证    " + data.getData().getPzUserIdcard());
                            tv_user_pzidcard.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzidcard.setVisibility(View.GONE);
                        }

                        //陪诊确认预约时间
                        tv_user_chat.setVisibility(View.GONE);
                        // Only for orders awaiting service and role "003": an existing
                        // registration date is displayed; without one, a confirm button opens
                        // PzConfirmTimeActivity. Both getOrderStatus and getRoleType must be
                        // non-null here.
                        if (entity.getOrderStatus().equals("1") && entity.getRoleType().equals("003")) {
                            if (entity.getGhDate() != null && entity.getGhDate().length() > 0) {
                                confirmInfo.setVisibility(View.VISIBLE);
                                tvConfirmInfo.setText(entity.getGhDate());
                            } else {
                                confirmInfo.setVisibility(View.GONE);
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_user_chat.setText("确认已挂号");
                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent1 = new Intent(PzOrderDetailActivity.this, PzConfirmTimeActivity.class);
                                        intent1.putExtra("orderId", entity.getOrderId());
                                        intent1.putExtra("hospitalName", entity.getPzGhHospital());
                                        intent1.putExtra("doctorName", entity.getPzDoctorName());
                                        // confirmTime is read when the button is tapped, so it
                                        // carries whatever the date section of the latest load
                                        // stored.
                                        intent1.putExtra("confirmTime", confirmTime);
                                        intent1.putExtra("price", entity.getaPrice());
                                        startActivity(intent1);
                                    }
                                });
                            }
                        } else {
                            confirmInfo.setVisibility(View.GONE);
                        }


                        // The editable remark is shown for orders awaiting service or served, or
                        // for rated orders; the text is reset on every load, so unsaved edits are
                        // lost on refresh.
                        if (entity.getOrderStatus().equals("1") || entity.getOrderStatus().equals("2") || ("1".equals(entity.getPrizeStatus()) && !StringUtil.checkNull(entity.getStarCount()))) {
                            remarkEt.setText(TextUtils.isEmpty(entity.getRemark()) ? "" : entity.getRemark());
                            remarkRl.setVisibility(View.VISIBLE);
                        } else {
                            remarkRl.setVisibility(View.GONE);
                        }
                        //自己上传的图
                        if (!TextUtils.isEmpty(entity.getInsuranceConsumPic())) {
                            uploadPicImg.setVisibility(View.VISIBLE);
                            GlideUtil.setNormalImage(PzOrderDetailActivity.this, entity.getInsuranceConsumPic(), uploadPicImg, -1, -1);
                        } else {
                            uploadPicImg.setVisibility(View.GONE);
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
     * Fills the original and the new date rows. Each value is cut at its first space, so "X 08:00"
     * and "X 17:00" collapse to "X", and different dates become "X至Y". The original row uses the
     * registration time if present, else the patient's own range. The three range strings must be
     * non-null.
     */
    private void setModifyDateView(String reservationTime, String yuyueStartTime, String yuyueEndTime, String patientStart, String patientEnd) {
        if (!TextUtils.isEmpty(reservationTime)) {
            tvUserOldDate.setText(reservationTime.replace("_", " "));
            if (TextUtils.equals(yuyueStartTime.split(" ")[0], yuyueEndTime.split(" ")[0])) {
                tvNewDate.setText(yuyueStartTime.split(" ")[0]);
            } else {
                tvNewDate.setText(yuyueStartTime.split(" ")[0] + "至" + yuyueEndTime.split(" ")[0]);
            }
        } else {
            if (TextUtils.equals(patientStart.split(" ")[0], patientEnd.split(" ")[0])) {
                tvUserOldDate.setText(patientStart.split(" ")[0]);
            } else {
                tvUserOldDate.setText(patientStart.split(" ")[0] + "至" + patientEnd.split(" ")[0]);
            }

            if (TextUtils.equals(yuyueStartTime.split(" ")[0], yuyueEndTime.split(" ")[0])) {
                tvNewDate.setText(yuyueStartTime.split(" ")[0]);
            } else {
                tvNewDate.setText(yuyueStartTime.split(" ")[0] + "至" + yuyueEndTime.split(" ")[0]);
            }
        }
    }

    /**
     * Shows the requested range with times removed and stores the start date in confirmTime. Equal
     * values print their date part only if they contain a space. Different values need a space in
     * both; "X 08:00" to "X 12:00" shows "X", while "X 08:00" to "Y 08:00" shows "X至Y". Values
     * without a space leave the row unchanged.
     */
    private void setDateView(String startTime, String endTime) {
        if (startTime.equals(endTime)) {
            if (startTime.contains(" ")) {
                String[] split = startTime.split(" ");
                confirmTime = split[0];
                tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), split[0])));
                tv_user_date.setVisibility(View.VISIBLE);
            }
        } else if (!startTime.equals(endTime)) {
            String[] split = startTime.split(" ");
            String[] split1 = endTime.split(" ");
            if (split.length > 1 && split1.length > 1) {
                if (split[0].equals(split1[0])) {
                    tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), split[0])));
                    tv_user_date.setVisibility(View.VISIBLE);
                    confirmTime = split[0];
                } else {
                    tv_user_date.setText(new HtmlFontUtil().toHtmlFormat("日期    " + new HtmlFontUtil().getHtmlStr("#222222", (int) (CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity * 12), split[0] + "至" + split1[0])));
                    tv_user_date.setVisibility(View.VISIBLE);
                    confirmTime = split[0];
                }
            }
        }
    }

    /**
     * Adds one tag view per comma-separated item; "a,b,c" yields three tags and a value without a
     * comma yields one. Java's split drops trailing empty pieces, so "a," yields one tag.
     */
    private void setCommentTag(String evaluation, FlowLayout flowLayout) {
        // Returns early if tags already exist, so reloads never duplicate them, and later changes
        // to the evaluation are not shown until the activity is recreated.
        if (flowLayout.getChildCount() > 0) {
            return;
        } else {
            if (!StringUtil.checkNull(evaluation)) {
                if (evaluation.contains(",")) {
                    String[] evals = evaluation.split(",");
                    for (int i = 0; i < evals.length; i++) {
                        // Inflating with the parent but attachToRoot false applies the
                        // FlowLayout's layout params to the tag without adding it twice.
                        TextView tvFlowTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                        tvFlowTv.setText(evals[i]);
                        flowLayout.addView(tvFlowTv);
                        flowLayout.requestLayout();
                    }
                } else {
                    TextView tvFlowTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                    tvFlowTv.setText(evaluation);
                    flowLayout.addView(tvFlowTv);
                    flowLayout.requestLayout();
                }
            }
        }

    }


    //上传单据
    @OnClick(R.id.nursepz_upload_tv)
    void jumpToUpLoadPic() {
        // Opens the receipt upload screen for this order; the next onResume reload then hides the
        // upload entry if a picture was stored.
        Intent intent = new Intent(this, TzUploadPingZhengActivity.class);
        intent.putExtra("orderId", orderid);
        startActivity(intent);
    }

    //追加服务说明
    @OnClick(R.id.nursepz_addservice_topll)
    void jumpToSHuoMing() {

        // Opens a fixed information page with a fixed title; the page address does not depend on
        // the order.
        Intent intent = new Intent(PzOrderDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.health.example/hzb/message/zengzhi.shtml");
        intent.putExtra("title", "挂号陪诊服务标准");
        startActivity(intent);
    }


    //点击给患者私信
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        // The chat target is built from the patient fields saved by the last load, with order type
        // "4"; tapping before a load finishes sends the empty initial values.
        ChatRongYunData toChatUserData = new ChatRongYunData();
        toChatUserData.setReciverUserId(patientId);
        toChatUserData.setReciverUserHeadPic(patientHeadUrl);
        toChatUserData.setOrderId(orderid);
        toChatUserData.setReciverUserName(patientName);
        toChatUserData.setOrderType("4");
        // The chat data is stored through CaiboSetting before the chat opens, so that whatever
        // reads it later gets this order's target.
        CaiboSetting.setObject(PzOrderDetailActivity.this, toChatUserData);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    /**
     * Filled by the detail response in initDatas and read by the call, chat and nurse-phone
     * handlers, so they hold the values from the most recent successful load.
     */
    private String isFirstCallStr;
    private String mroletype;
    private String ghRemrkStr = "";
    public String includeServerNameStr = "";
    public String includeServerPhoneStr = "";
    public String callerMobileStr = "";
    private String consigneeAddress;
    private String consigneeCity;
    private String consigneeCitycode;
    private String consigneeLatitudeLongitude;
    private String consigneeMobile;
    private String consigneeName;
    private String consigneeProvince;
    private CallGuideDialog callGuideDialog1;

    //点击服务电话
    @OnClick(R.id.include_server_phone_img)
    void callServerPhone() {
        //关联电话
        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
            callGuideDialog = new CallGuideDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... objs) {
                    switch (what) {
                        case 0:
                            showDailDialog(includeServerPhoneStr, callerMobileStr, orderid);
                            callGuideDialog.dismiss();
                            break;
                    }
                    return true;
                }
            });
            callGuideDialog.show();

        } else {
            getSaveCall(callerMobileStr, includeServerPhoneStr, orderid);
        }
    }

    /**
     * The nurse block needs both name and phone; if either is empty the whole block is hidden, so
     * a phone is never shown without a name.
     */
    public void showServerPhoneView() {
        if (TextUtils.isEmpty(includeServerNameStr) || TextUtils.isEmpty(includeServerPhoneStr)) {
            includeServerLl.setVisibility(View.GONE);
        } else {
            includeServerLl.setVisibility(View.VISIBLE);
            includeServerTypeTv.setText("陪诊护士信息");
            includeServerNameTv.setText(includeServerNameStr);
            includeServerPhoneTv.setText(includeServerPhoneStr);
        }

    }

    /**
     * Holds the added services of the current order; it is cleared and refilled on each successful
     * load before the row builders read it.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();

    /**
     * 追加的服务展示
     */
    public void AddNewServiceView() {

        //追加的产品项
        recherNameTv.setText(consigneeName);
        recherPhoneTv.setText(consigneeMobile);
        recherPlaceTv.setText(consigneeAddress);
        recherPlaceLl.setVisibility(View.VISIBLE);

        newAddserviceLl.removeAllViews();
        // Each divider is inflated once: the top one goes before the first row and the bottom one
        // after the last. With three services the order is divider, row, row, row without midline,
        // divider; an empty list adds nothing but still shows the container.
        View topdivider = View.inflate(this, R.layout.include_divider, null);
        View bottomdivider = View.inflate(this, R.layout.include_divider, null);
        for (int i = 0; i < addedService.size(); i++) {
            if (i == 0) {
                newAddserviceLl.addView(topdivider);
            }
            View newaddserviceView = View.inflate(this, R.layout.guahao_newservice_layout, null);
            TextView nameTv = (TextView) newaddserviceView.findViewById(R.id.newservice_name_tv);
            TextView priceTv = (TextView) newaddserviceView.findViewById(R.id.newservice_price_tv);
            View midline = newaddserviceView.findViewById(R.id.midline);
            nameTv.setText(addedService.get(i).getAddedServiceItem());
            priceTv.setText(addedService.get(i).getAddedServicePrice() + "元");
            if (i == addedService.size() - 1) {
                midline.setVisibility(View.GONE);
            }
            newAddserviceLl.addView(newaddserviceView);
            if (i == addedService.size() - 1) {
                newAddserviceLl.addView(bottomdivider);
            }
        }

        newAddserviceLl.setVisibility(View.VISIBLE);
    }

    /**
     * 护士陪诊追加服务展示
     */
    public void AddServiceView() {
        //追加的产品项
        nursepzAddserviceLl.removeAllViews();
        for (int i = 0; i < addedService.size(); i++) {
            View newaddserviceView = View.inflate(this, R.layout.nursepz_addservice_layout, null);
            TextView nameTv = (TextView) newaddserviceView.findViewById(R.id.nursepz_addservice_name_tv);
            TextView priceTv = (TextView) newaddserviceView.findViewById(R.id.nursepz_addservice_price_tv);
            nameTv.setText(addedService.get(i).getAddedServiceItem());
            // The price is shown as the raw value followed by "元", with no number formatting.
            priceTv.setText(addedService.get(i).getAddedServicePrice() + "元");
            nursepzAddserviceLl.addView(newaddserviceView);
        }
    }

    /**
     * 获取未读私信接口
     */
    public void getUnReadSixinNum() {
        // Queries the unread count for the current user, this patient and this order; only a
        // "0000" reply changes the badge.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    // The count is parsed as a float, so "3" shows the badge with "3" while "0" or
                    // an empty value hides it; non-numeric text would throw here.
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        sixinNumTv.setText(unReadMsgNumData.getData() + "");
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Any delivered UpdateMessageEvent triggers a fresh query; the count carried by the event is
     * read but not used.
     */
    public void onEventMainThread(UpdateMessageEvent updateMessageScuEvent) {
        updateMessageScuEvent.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * Returns false so the TextView still receives the event and scrolls itself; this method only
     * controls whether the parent may intercept.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ghremark_et) {
            // While the text can scroll, the parent is told not to intercept touches, and that is
            // undone on ACTION_UP so the surrounding page can scroll again afterwards.
            if (canVerticalScroll(ghRemarkTv)) {
                //解决与scrollview的滑动冲突
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * TextView 是否可以垂直滚动
     */
    private boolean canVerticalScroll(TextView textView) {
        // The range is the text layout height minus the visible content height. For layout 300,
        // view 120 and paddings 10 and 10, the visible height is 100 and the range 200. The view
        // must already be laid out.
        int scrollY = textView.getScrollY();
        //滚动范围
        int scrollRange = textView.getLayout().getHeight() - (textView.getHeight() - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom());
        // A zero range means the text exactly fits and never scrolls.
        if (scrollRange == 0) {
            return false;
        }

        // For any positive range this is always true, since either scrollY exceeds 0 or it is 0
        // and below range minus 1. With text shorter than the view, a range of -20 at scrollY 0
        // gives false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }
}
