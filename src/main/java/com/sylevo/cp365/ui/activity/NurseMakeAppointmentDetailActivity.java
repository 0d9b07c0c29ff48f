/*
 * Shows one home-visit order to the account serving it and walks that account through the order's
 * steps. initDatas fetches the order by the intent's order id, copies the response into fields,
 * fills the views and then calls getServiceRecordList. That method's callback runs setNurseGoView,
 * which picks the depart, arrive or step buttons from those fields. Every action (accept, ignore,
 * depart, arrive, reminder, report, confirm) calls the server and then reruns initDatas. Arriving
 * starts audio recording through CaiboApp.audioService, and onStopRecorder uploads the finished
 * files as service records.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.ILocateCallback;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.SupplyPayDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.dialog.GoDoorTipsDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.AudioService;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.DoubleClickUtils;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Hashtable;

import rx.functions.Action1;

/**
 * Implements View.OnClickListener only for the three buttons of the photo dialog built in
 * showDialog(). Implements AudioRecorderStatusListener so that checkAudioPermission can attach
 * this activity to CaiboApp.audioService and receive onStopRecorder when a recording ends.
 */
public class NurseMakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener, AudioService.AudioRecorderStatusListener {
    /**
     * Intent extra key for the order id. initDatas reads it on every load, so a new intent
     * delivered through onNewIntent switches the screen to another order.
     */
    public static final String      INTENT_ORDERID    = "orderid";
    /**
     * Intent extra key whose value is stored in flag. The code only writes flag into the detail
     * log line.
     */
    public static final String      INTENT_TYPE    = "flag";
    /**
     * Page opened from tv_dot_status when isInstitutionFlag is "1" and the role type is not "097".
     */
    public static final String    JIGOU_H5_URL = "http://m.homecare.example/yhb/cklc.shtml";
    /**
     * Default page opened from tv_dot_status when the role is not "097" and the order is not an
     * institution order.
     */
    public static final String      h5_url           = "http://m.homecare.example/yhb/project-dzsycklc.shtml";
    public static final String      picc_h5_url      = "http://m.homecare.example/hzb/baoxianshuoming.shtml";
    private static final String BAOXIAN_SHUOMING_H5 = "http://m.homecare.example/hzb/baoxianshuoming.shtml";
    private static final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.homecare.example/hzb/message/bxsm.shtml";
    /**
     * Result code for the camera intent. It shares the value 100 with
     * REQUEST_CODE_ASK_PERMISSIONS, but camera results arrive in onActivityResult and permission
     * results in onRequestPermissionsResult, so the two never meet in one switch.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    /**
     * Result code of ClipHeadImgActivity. The camera and album paths both end here, and this
     * result uploads the cropped file.
     */
    private static final int REQEST_CODE_CROP_RESULT = 103;
    /**
     * Result code of the time picker opened by setNoticeTime. On RESULT_OK, onActivityResult sends
     * the chosen startTime to setNextGoToDoorTime.
     */
    private static final int REQEST_CODE_TIME = 111;
    public static final String TAG = LogUtils.makeLogTag(NurseMakeAppointmentDetailActivity.class);
    /**
     * Ignore button. It is made visible only for pending orders with orderType "0" that are not
     * institution orders, and its confirmation calls initOrderGrabOrIgnore with is_cancel "1".
     */
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.toolbar_actionbar)
    Toolbar mActionBarToolbar;
    @Bind(R.id.tv_create_time)
    TextView           tvCreateTime;

    /**
     * Current order id, with any ".0" removed in initDatas. It keys every server call here and the
     * local draft setting "yihunew" + orderid.
     */
    private String orderid = "";
    private String flag = "";
    private Context mContext = this;
    /**
     * Copied from the current account in onResume, which runs before any click can reach
     * initOrderGrabOrIgnore, the only reader.
     */
    private String userId = "";

    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;
    @Bind(R.id.tv_makeAppointmentType)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_fee_status)
    TextView tvFeeStatus;
    /**
     * Latest detail entity from a successful load. Click handlers and setNurseGoView dereference
     * it, so they rely on initDatas having stored it at least once.
     */
    private MakeAppointmentDetailData.DataEntity data;
    /**
     * Company id from the detail. A positive numeric value selects the company branches (marked B端
     * in the code) in the relationship display, setNurseGoView, goConsentForm, affirmDoor and
     * jumpToCareReport.
     */
    private String companyId = "0";

    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;
    /**
     * Created on the first tap on the fee and then reused, so repeated taps show the same dialog
     * with refreshed text and price list.
     */
    private SupplyPayDialog supplyPayDialog;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_diseaseExplain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    @Bind(R.id.iv_alarm)
    ImageView iv_alarm;
    TextView reason;

    //电话
    @Bind(R.id.tv_user_phone) TextView tvUserPhone; //用户电话号码
    @Bind(R.id.img_dial)      ImageView img_dial;//用户拨打
    @Bind(R.id.img_patient_dial)      ImageView img_patient_dial;//患者拨打
    @Bind(R.id.sixin_fl) FrameLayout sixinFl;
    @Bind(R.id.sixin_ll) LinearLayout sixinLl;
    @Bind(R.id.sixin_num_tv) TextView sixinNumTv;
    //位置信息
    @Bind(R.id.tv_user_address)    TextView tvUserAddress; //用户位置信息
    @Bind(R.id.tv_go_to_map)       TextView tv_go_to_map;//到地图

    @Bind(R.id.tv_patient_phone) TextView tv_patient_phone; //患者电话号码
    @Bind(R.id.ll_patient_phone)       LinearLayout ll_patient_phone;//患者手机号
    @Bind(R.id.ll_user_name) LinearLayout ll_user_name;

    //家庭关系
    @Bind(R.id.tv_user_relationship)       TextView tv_user_relationship; //就诊人
    @Bind(R.id.ll_relationship)       LinearLayout ll_relationship;//就诊人关系
    @Bind(R.id.tv_user_relationship_ck)       TextView tvUserRelationshipCk; //查看就诊人

    @Bind(R.id.tv_user_remarks)TextView tv_user_remarks; //用户备注
    @Bind(R.id.ll_voice) LinearLayout ll_voice;//语音
    @Bind(R.id.voice_1) TextView voice_1;
    @Bind(R.id.voice_1_time) TextView voice_1_time;
    @Bind(R.id.voice_2) TextView voice_2;
    @Bind(R.id.voice_2_time) TextView voice_2_time;
    @Bind(R.id.voice_3) TextView voice_3;
    @Bind(R.id.voice_3_time) TextView voice_3_time;
    @Bind(R.id.voice_4) TextView voice_4;
    @Bind(R.id.voice_4_time) TextView voice_4_time;
    @Bind(R.id.iv_disease) ImageView iv_disease;
    @Bind(R.id.tv_disease) TextView tv_disease;
    @Bind(R.id.ll_disease) LinearLayout ll_disease; //疾病名
    @Bind(R.id.tv_disease_tip) TextView tv_disease_tip; //疾病标签

    //状态
    @Bind(R.id.ll_user_status) LinearLayout ll_user_status; //状态
    @Bind(R.id.tv_no_tools_tips) TextView tv_no_tools_tips; //无用具tips

    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    @Bind(R.id.tv_insurance_desc) TextView tvBaoxianDesc; //保险信息
    @Bind(R.id.waitting_for_tips) TextView waitTips;
    @Bind(R.id.ll_waitting_for)LinearLayout orderDetailWaittingforLl;
    /**
     * Departure flag from the detail. In setNurseGoView, "0" shows the departure button. In
     * initDatas it picks the waiting tip for status "1".
     */
    private String isGo = "";
    /**
     * Visit index from the detail. It is part of the recorded audio file names scanned in
     * onStopRecorder and is sent with uploads to MedicalWasteUploadActivity and
     * addNurseServiceRecord.
     */
    private String goSize = "";
    /**
     * Only the value "1" lets setNurseGoView show any departure, arrival or step controls for an
     * order waiting for service.
     */
    private String versionFlag = "";
    /**
     * Raw order status code. setNurseGoView only shows controls when it equals "1", the code that
     * initDatas labels as waiting for service.
     */
    private String orderStatus = "";

    private static final String BAOXIAN_H5 = "http://m.homecare.example/message/hzb/baoxian.shtml";

    @Bind(R.id.ll_service_type) LinearLayout llServiceType;
    @Bind(R.id.ll_consent_evaluation) LinearLayout ll_consent_evaluation;
    @Bind(R.id.evaluation_form) TextView nursingReportTv; //护理报告
    @Bind(R.id.evaluation_form_view) View nursingReportVeiw; //护理报告下滑线
    @Bind(R.id.service_special_night_message_tv) TextView serviceSpecialNightTipNurseTv; //性质信息简略提示
    @Bind(R.id.iv_arrow) ImageView rightImg;
    /**
     * Expanded state of the service record list. It starts false, so the first tap in
     * showOrHideView shows recordLl and turns the arrow down.
     */
    boolean down = false;
    @Bind(R.id.tv_user_chat)TextView tv_user_chat; //接单

    @Bind(R.id.ll_base) LinearLayout baseLl;
    @Bind(R.id.rl_chufa) RelativeLayout chufaRl;
    @Bind(R.id.tv_chufa) TextView chufaTv;
    private String ZQTYH_URL = "";
    private String YHPGB_URL = "";
    private String zType ="";
    private String title = "";
    private String name = "";
    private String sex = "";
    private String age = "";
    private String archivesId = "";
    private String relationShip = "";
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl="";
    private String serverName = "";
    private  String nurseReportPatientId = ""; //用来读取档案时的patientId
    private String docId = "";
    private String qrUrl ="";
    /**
     * Request code for the audio and storage permissions in requestAudio.
     * onRequestPermissionsResult compares against it to decide whether to retry
     * checkAudioPermission.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * Kept in a field so that the dialog's own callback can dismiss it before the departure
     * request starts.
     */
    GoDoorTipsDialog alertDialog;
    @Bind(R.id.waitting_for_go_layout)  //底部订单状态
            LinearLayout bottomStateLl;
    @Bind(R.id.bottom_state_tv) //底部
            TextView bottomStateTv;
    @Bind(R.id.bottom_btn_one)
    Button bottomStateBtnOne;
    @Bind(R.id.bottom_btn_two)
    Button bottomStateBtnTwo;
    @Bind(R.id.bottom_btn_three)
    Button bottomStateBtnThree;
    @Bind(R.id.tv_rwm_status) TextView tv_rwm_status;//二维码
    /**
     * Report id of the current step data. An empty value or a value of 0 or less means no
     * submitted report, which disables confirmation and switches the step labels between fill in
     * and view.
     */
    String reportId = "";
    /**
     * Arrival time from the step data. While it is empty, setNurseGoView shows the arrival button
     * instead of the step buttons.
     */
    String arriveDate ="";//到达服务地点时间
    /**
     * Consent form image from the step data. While it is empty in the company flow, buttons two
     * and three stay disabled, and goConsentForm opens the form for filling instead of viewing.
     */
    String zqtysUrl ="";//知情同意书
    String serviceCode ="";
    /**
     * True only for a company order whose patient count is "1" and whose patient list has exactly
     * one entry. initDatas resets it to false before it recomputes the value on each load.
     */
    boolean isCompaySingleService = false;
    @Bind(R.id.serv_record_ll)    //服务记录布局
            LinearLayout recordLl;
    @Bind(R.id.base_remain_times_tv) //剩余服务
            TextView remainTv;
    @Bind(R.id.base_used_times_tv) //已服务
            TextView usedTv;
    @Bind(R.id.img_dial_with_his) LinearLayout huliHistoryLl;
    @Bind(R.id.iv_dial_with_his) ImageView huliHistoryImg;
    @Bind(R.id.bottom_btn_four)
    Button bottomStateBtnFour;
    @Bind(R.id.rl_chufa_settime) LinearLayout chufaSettimeLl;
    @Bind(R.id.tv_chufa_settime) TextView chufaSettimeTv;
    /**
     * Next visit reminder flag. In setNurseGoView, "0" labels the row so that it offers setting a
     * reminder; any other non-empty value labels it as a cancel. setNoticeTime then branches on
     * that label text.
     */
    private String setNextTimeFlag = "0";
    @Bind(R.id.hao_caibao_ll)   LinearLayout nurse_haocaibao_ll;
    @Bind(R.id.hao_caibao_tv)  TextView nurse_haocaibao_tv;
    private String pkgId = "";
    private String pkgName = "";
    private String extraPrice;
    private String extraPaymentName;
    private String extraPaymentType;
    private String isFirstCallStr;
    private CallGuideDialog callGuideDialog;
    /**
     * Stored so that the AlarmDialog callback in setNoticeTime can dismiss it on either button.
     */
    AlarmDialog cancleDialog;
    AlertDialog photoDialog;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    /**
     * Dialog from showHushiDialog. The delayed handler message 1 dismisses it before finishing, so
     * it must be set before that message is posted.
     */
    AlarmDialog alarmDialog;
    /**
     * Path of the last captured, picked or cropped image. The crop result overwrites it just
     * before uploadPic reads it.
     */
    String filePaths = "";
    //097角色的服务流程说明
    protected static final String helpWorkflowUrl = "http://m.homecare.example/yhb/project-nurseHelp_dzsycklc.shtml";
    @Bind(R.id.ll_medical_certificate) LinearLayout ll_medical_certificate;
    @Bind(R.id.cretificate_pic_one)  ImageView cretificate_pic_one;
    @Bind(R.id.cretificate_pic_tow)  ImageView cretificate_pic_tow;
    @Bind(R.id.cretificate_pic_three)  ImageView cretificate_pic_three;
    @Bind(R.id.cretificate_pic_four)  ImageView cretificate_pic_four;

    @Bind(R.id.base_mechanism)  TextView mechaismTv;
    @Bind(R.id.ll_service_price)  LinearLayout priceLl; //价格
    /**
     * Institution flag. initDatas overwrites it only when the response carries a non-null value,
     * so an earlier value survives a reload that omits it. "1" hides accept, ignore and messaging,
     * dials directly and adds the institution suffix to the service label.
     */
    private String isInstitutionFlag = "";

    /**
     * Binds the layout with ButterKnife before any view field is touched. It then configures the
     * toolbar, starts the first load and wires pull-to-refresh to reload the same order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_make_appointment_detail);
        ButterKnife.bind(this);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ORs the underline flag into the paint's existing flags, so the flags already on the
        // paint are kept.
        tvBaoxianDesc.getPaint().setFlags(tvBaoxianDesc.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        initDatas();
        // A pull starts only when the content is scrolled to the top. Each refresh reruns
        // initDatas, whose success and error callbacks both call refreshComplete to retract the
        // header.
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
    }


    /**
     * setIntent must come before initDatas, because initDatas reads the order id from getIntent().
     * Without it a reused activity would reload the order from the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        initDatas();
        super.onNewIntent(intent);
    }

    /**
     * Read from the current account once, when the activity object is constructed. Only the
     * service time formatting in initDatas uses it, so later account changes do not affect it.
     */
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    private String mroletype = "";
    /**
     * Guards the accept button. The first tap sets it to 1 before the confirmation opens, and a
     * tap while it is 1 shows a toast and finishes. initOrderGrabOrIgnore sets it back to 0 when
     * the server rejects the call or the request fails.
     */
    private int clickedFlag = 0;
    /**
     * Filled only when the company patient list has more than one entry. The relationship link
     * hands it to TzPatientListActivity. It is cleared before refilling, so reloads do not
     * duplicate patients.
     */
    ArrayList<MakeAppointmentDetailData.DataEntity.CompanyPatientList> tzPaitentList = new ArrayList<>();

    /**
     * Loads the order and rebuilds the screen. It reads the order id and flag from the current
     * intent, shows a loading dialog and requests the detail. On success it copies the fields,
     * sets every section and calls getServiceRecordList, which finishes the bottom controls. The
     * tv_dot_status and QR listeners are registered again on each call and read fields when
     * clicked, so they use the latest load.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Removes ".0" from the id, for example "1024.0" becomes "1024", so that the server
            // calls and local setting keys use the plain integer form.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0","");
            }
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        // Closed by closeDialog in the success path, the non-"0000" path and the error action, so
        // every outcome clears it.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData( orderid,"1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " +makeAppointmentDetailData.toString());
                // Called before the response code is checked, so the pull-to-refresh header
                // retracts whether or not the load succeeded.
                mPtrFrameLayout.refreshComplete();
                // "0000" is the success code checked in every response handler here. Any other
                // code only shows the server message.
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        data = makeAppointmentDetailData.getData();
                        if (!StringUtil.checkNull(data.getIsInstitutionFlag())) {
                            isInstitutionFlag = data.getIsInstitutionFlag();
                        }
                        // Role types "002", "015" and "097" hide the user name row. The same three
                        // codes enable the waiting tips, the remarks and the status and insurance
                        // rows further down.
                        if (data.getRoleType().equals("002") || data.getRoleType().equals("015") || data.getRoleType().equals("097")) {
                            ll_user_name.setVisibility(View.GONE);
                        }
                        //设置机构名称，没有则隐藏相关view
                        companyId = data.getCompanyId();
                        // With a mechanism name, the name shows and the price row hides. Without
                        // one, the name view hides and the price row shows.
                        mechaismTv.setText(data.getMechanismName() == null ? "" : data.getMechanismName());
                        mechaismTv.setVisibility(TextUtils.isEmpty(data.getMechanismName()) ? View.GONE : View.VISIBLE);
                        priceLl.setVisibility(TextUtils.isEmpty(data.getMechanismName()) ? View.VISIBLE : View.GONE);


                        pkgId = makeAppointmentDetailData.getData().getPkgId();
                        pkgName = makeAppointmentDetailData.getData().getPkgName();
                        zType = data.getServiceCode();
                        ZQTYH_URL = data.getZQTYH_URL();
                        YHPGB_URL = data.getYHPGB_URL();
                        title = data.getService();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        name = data.getPatientName();
                        age = data.getPatientAge();
                        nurseReportPatientId = data.getPatientId();
                        docId = data.getServerUserId();
                        relationShip = data.getRelationship();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        serverName = data.getServerUserName();
                        isGo = data.getIsGo();
                        versionFlag = data.getVersionFlag();
                        goSize = data.getGoSize();
                        orderStatus = data.getOrderStatus();
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        servicetimes = makeAppointmentDetailData.getData().getTimes();
                        tvUserName.setText(data.getUserName());
                        archivesId = makeAppointmentDetailData.getData().getPatientHealthId();
                        setNextTimeFlag = makeAppointmentDetailData.getData().getSetNextTimeFlag();
                        qrUrl = makeAppointmentDetailData.getData().getQrUrl();
                        extraPrice = makeAppointmentDetailData.getData().getExtraPrice();
                        extraPaymentName = makeAppointmentDetailData.getData().getExtraPaymentName();
                        extraPaymentType = makeAppointmentDetailData.getData().getExtraPaymentType();
                        isFirstCallStr = makeAppointmentDetailData.getData().getIsFirstCall();
                        // The step data supplies reportId, arriveDate and zqtysUrl, the three
                        // fields that decide which step of the visit setNurseGoView offers.
                        reportId = makeAppointmentDetailData.getData().getOrderStepData().getReportId();
                        arriveDate = makeAppointmentDetailData.getData().getOrderStepData().getArriveDate();
                        zqtysUrl = makeAppointmentDetailData.getData().getOrderStepData().getZqtysUrl();
                        serviceCode = makeAppointmentDetailData.getData().getServiceCode();
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPackageInformation())) {
                            tvServiceType.setText(makeAppointmentDetailData.getData().getPackageInformation());
                            llServiceType.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals("015",mroletype)) {
                             tv_dot_status.setVisibility(View.GONE);
                        }
                        // The nursing history entry shows only when showHistoryReport is exactly
                        // "1". Any other value, or none, hides it.
                        if(!TextUtils.isEmpty(makeAppointmentDetailData.getData().getShowHistoryReport()) && makeAppointmentDetailData.getData().getShowHistoryReport().equals("1")){
                            huliHistoryLl.setVisibility(View.VISIBLE);
                        } else {
                            huliHistoryLl.setVisibility(View.GONE);
                        }
                        // A non-empty extraPrice shows as the short extra-charge note. Otherwise
                        // the note is cleared and hidden, so a value from an earlier load does not
                        // remain.
                        if(!TextUtils.isEmpty(extraPrice)) {
                            serviceSpecialNightTipNurseTv.setText(extraPrice);
                            serviceSpecialNightTipNurseTv.setVisibility(View.VISIBLE);
                        } else {
                            serviceSpecialNightTipNurseTv.setText("");
                            serviceSpecialNightTipNurseTv.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(qrUrl) && orderStatus.equals("1") && (mroletype.equals("002") || mroletype.equals("015") || mroletype.equals("097"))) {
                            tv_rwm_status.setVisibility(View.GONE);
                        } else {
                            tv_rwm_status.setVisibility(View.GONE);
                        }

                        // Keeps the first ten characters of the creation time. substring(0,10)
                        // throws StringIndexOutOfBoundsException if the value is shorter than
                        // that.
                        String createDate = makeAppointmentDetailData.getData().getCreateTime().substring(0,10);

                        //setUI
                        tvCreateTime.setText("发布时间 " + createDate);
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0",""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }
                        //订单金额数据添加
                        if (!TextUtils.isEmpty(data.getIncomePrice())) {
                            // Appends "元" unless the price already contains it: "120" becomes
                            // "120元" and "120元" is left as is. Tapping the fee opens the shared
                            // SupplyPayDialog with the shown total and the income price list.
                            tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice()+ "元"));
                            tvFeeNumber.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (supplyPayDialog == null) {
                                        supplyPayDialog = new SupplyPayDialog(mContext);
                                    }
                                    supplyPayDialog.show();
                                    supplyPayDialog.getTvTotlaPay().setText(tvFeeNumber.getText().toString());
                                    supplyPayDialog.setData(makeAppointmentDetailData.getData().getIncomePriceList());
                                }
                            });
                        }

                        // Joins every disease name with three spaces, so ["A","B"] shows as "A
                        // B". Service code "003" labels the row as a type and any other code as a
                        // disease. With no diseases the row hides and diseaseName becomes "无",
                        // which goConsentForm later passes on.
                        if (makeAppointmentDetailData.getData().getDiseaseList() != null && makeAppointmentDetailData.getData().getDiseaseList().size() > 0) {
                            for (int i = 0; i < makeAppointmentDetailData.getData().getDiseaseList().size(); i++) {
                                if (i==0) {
                                    diseaseName = makeAppointmentDetailData.getData().getDiseaseList().get(i).getDiseaseName();
                                } else {
                                    diseaseName = diseaseName + "   " + makeAppointmentDetailData.getData().getDiseaseList().get(i).getDiseaseName();
                                }
                            }
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceCode()) && "003".equals(makeAppointmentDetailData.getData().getServiceCode())) {
                                tv_disease_tip.setText("类 型");
                            } else {
                                tv_disease_tip.setText("疾 病");
                            }
                            tv_disease.setText(diseaseName);
                            // Compares the joined text with the view's current width. Before the
                            // first layout pass that width is 0, so any non-empty text counts as
                            // overflowed and shows the expand arrow.
                            if (isOverFlowed(tv_disease)) {
                                iv_disease.setVisibility(View.VISIBLE);
                            } else {
                                iv_disease.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            diseaseName = "无";
                            ll_disease.setVisibility(View.GONE);
                        }

                        // Maps the status code to its label: "0" pending, "1" waiting for service,
                        // "2" served, "3" cancelled by the user, "-1" expired, "5" quoted and "7"
                        // cancelled manually. Any other code leaves the label empty.
                        if ("0".equals(data.getOrderStatus())) {//待接单 0
                            tvFeeStatus.setText("待接单");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if ("1".equals(data.getOrderStatus())) { //待服务 1
                        	if (data.getRoleType().equals("002") || data.getRoleType().equals("015") || data.getRoleType().equals("097")) {
                                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                                if (isGo.equals("0")) {
                                    waitTips.setText("接单成功，请联系用户相关服务事宜");
                                } else {
                                    waitTips.setText("温馨提示：上门服务时，请务必按照服务流程提供服务");
                                }
                            }
                            tvFeeStatus.setText("待服务");
                        } else if ("2".equals(data.getOrderStatus())) {// 已服务 2
                            //护士不能看知情同意书队列和护理评估队列
                            if ( !mroletype.equals("006")) {
                                ll_consent_evaluation.setVisibility(View.GONE);
                            } else {
                                ll_consent_evaluation.setVisibility(View.GONE);
                            }
                            nursingReportTv.setEnabled(false);
                            nursingReportTv.setTextColor(getResources().getColor(R.color.text_203));
                            if (data.getRoleType().equals("002") || data.getRoleType().equals("015") || data.getRoleType().equals("097")) {
                                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                                waitTips.setText("恭喜您，完成上门服务");
                            }
                            tvFeeStatus.setText("已服务");
                        } else if ("3".equals(data.getOrderStatus())) {//已取消 3
                        	if (data.getRoleType().equals("002") || data.getRoleType().equals("015") || data.getRoleType().equals("097")) {
                                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                                iv_alarm.setVisibility(View.VISIBLE);
                                waitTips.setText("用户已取消预约");
                                iv_alarm.setImageResource(R.drawable.order_detail_alarm_grey);
                            }
                            tvFeeStatus.setText("已取消");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if ("-1".equals(data.getOrderStatus())) {//已过期 -1
                            tvFeeStatus.setText("已过期");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if ("5".equals(data.getOrderStatus())) {// 已报价 5
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {// 人工取消 7
                            tvFeeStatus.setText("人工取消");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else {
                            tvFeeStatus.setText("");
                        }
                        // Colors by the label just set rather than by the code. With this mapping
                        // only statuses "0" and "1" come out red; every other status is grey.
                        String status = tvFeeStatus.getText().toString();
                        if (status.equals("待接单") || status.equals("待服务") || status.equals("陪诊中") || status.equals("待确认")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        tvUserDiseaseExplain.setText(data.getDesc()); //病情描述

                        // The whole phone block runs only when the user mobile is non-empty. When
                        // it is empty, the dial button and the messaging row keep whatever
                        // visibility they had before.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            String mobileUserNo = StringUtil.getReplaceString(data.getMobile(),2,4); //用户手机号 mobile
                            tvUserPhone.setText(mobileUserNo);//用户手机号
                            tvUserPhone.setVisibility(View.VISIBLE);
                            // The dial button appears only when communicateFlag is non-empty and
                            // not "0". Institution orders show a plain dial prompt with the raw
                            // number. Other orders show CallGuideDialog when isFirstCall is "1"
                            // and otherwise go straight to getSaveCall with the server and user
                            // numbers.
                            if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) { //呼叫客户电话
                                        if (isInstitutionFlag.equals("1")) {
                                            Util.showDailDialog(NurseMakeAppointmentDetailActivity.this,"是否拨打患者电话？",new String[]{data.getMobile(),"取消"});
                                        } else {
                                            if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                                callGuideDialog = new CallGuideDialog(NurseMakeAppointmentDetailActivity.this, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int what, Object... obj) {
                                                        if (what == 0) {
                                                            showDailDialog(data.getMobile(),data.getServerUserMobile(),orderid);
                                                            callGuideDialog.dismiss();
                                                        }
                                                        return true;
                                                    }
                                                });
                                                callGuideDialog.show();
                                            } else {
                                                //直接拨打
                                                getSaveCall(data.getServerUserMobile(),data.getMobile(),orderid);
                                            }
                                        }
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                img_dial.setVisibility(View.GONE);
                            }
                            // Messaging shows only when messageFlag is non-empty and not "0", and
                            // never for institution orders. Showing it also fetches the unread
                            // count for the badge.
                            if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                if (isInstitutionFlag.equals("1")) {
                                    sixinLl.setVisibility(View.GONE);
                                } else {
                                    sixinLl.setVisibility(View.VISIBLE);
                                    getUnReadSixinNum();
                                }
                            } else {
                                sixinLl.setVisibility(View.GONE);
                            }
                        }

                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText(data.getAddress()); //用户住址
                            tvUserAddress.setVisibility(View.VISIBLE);
                            tv_go_to_map.setVisibility(View.VISIBLE);
                        }
                        // The patient phone row depends only on patientMobile. Its dial icon
                        // depends on a separate visible flag that must be non-empty and not "0".
                        if (!TextUtils.isEmpty(data.getPatientMobile())) {
                            ll_patient_phone.setVisibility(View.VISIBLE);
                            String patientPhone = StringUtil.getReplaceString(data.getPatientMobile(),2,4); //患者手机号
                            tv_patient_phone.setText(patientPhone);//患者电话号码
                            if (!TextUtils.isEmpty(data.getVisible()) && !data.getVisible().equals("0")) {
                                img_patient_dial.setVisibility(View.VISIBLE);
                            } else {
                                img_patient_dial.setVisibility(View.GONE);
                            }
                        } else {
                            ll_patient_phone.setVisibility(View.GONE);
                        }

                        // The map opens only when the coordinate string passes
                        // StringUtil.checkNull. The raw string and the address go to
                        // NewMapViewActivity unchanged.
                        tv_go_to_map.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                    goToMap(data.getP_latitude_longitude(),data.getAddress());
                                }
                            }
                        });
                        // Hides the patient list link and clears the single-patient flag before
                        // the branches below recompute them, so a reload never keeps either from
                        // the previous response.
                        tvUserRelationshipCk.setVisibility(View.GONE);
                        isCompaySingleService = false;
                        tvUserRelationshipCk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { //查看患者列表
                                Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this,TzPatientListActivity.class);
                                intent.putExtra("patientlist",tzPaitentList);
                                startActivity(intent);

                            }
                        });

                        //显示关系
                        if (!TextUtils.isEmpty(data.getCompanyId()) && Integer.parseInt(data.getCompanyId()) > 0) { //B端方式
                            // Company branch, taken when companyId parses to a positive number.
                            // With a numeric count, the count shows as "共N人". A count above 1 with
                            // a list above 1 adds the list link. A count of 1 with a one-entry
                            // list replaces the text with that patient's name, sex and age and
                            // sets isCompaySingleService. A count of 0 hides the row.
                            if (!TextUtils.isEmpty(data.getCompanyPatientSize()) && TextUtils.isDigitsOnly(data.getCompanyPatientSize())) {
                                tv_user_relationship.setText("共" + data.getCompanyPatientSize() + "人");
                                tv_user_relationship.setVisibility(View.VISIBLE);
                                ll_relationship.setVisibility(View.VISIBLE);
                                if (Integer.parseInt(data.getCompanyPatientSize()) > 1) {
                                    if ( data.getCompanyPatientList() != null && data.getCompanyPatientList().size() > 1) {
                                        tvUserRelationshipCk.setVisibility(View.VISIBLE);
                                        tzPaitentList.clear();
                                        tzPaitentList.addAll(data.getCompanyPatientList());
                                    }
                                }  else if (Integer.parseInt(data.getCompanyPatientSize()) == 1) {
                                    if ( data.getCompanyPatientList() != null && data.getCompanyPatientList().size() == 1) {
                                        isCompaySingleService = true;
                                        MakeAppointmentDetailData.DataEntity.CompanyPatientList patientList = data.getCompanyPatientList().get(0);
                                        tv_user_relationship.setText(patientList.getCompanyPatientName()+" " + patientList.getCompanyPatientSex()+" "+patientList.getCompanyPatientAge()+"岁");
                                    }
                                } else {
                                    tv_user_relationship.setVisibility(View.GONE);
                                    ll_relationship.setVisibility(View.GONE);
                                }
                            }
                        } else if (!TextUtils.isEmpty(data.getRelationship())) { //C端单人服务
                            // Personal branch, used when a relationship is present. Sex "0" shows
                            // as 男 and any other value as 女. The age and "岁" are left out when the
                            // age is empty, and the relationship follows after a space.
                            if ("0".equals(data.getPatientSex())) {
                                sex = "男";
                            } else {
                                sex ="女";
                            }
                            tv_user_relationship.setText(data.getPatientName()+sex + (TextUtils.isEmpty(data.getPatientAge())?"":(data.getPatientAge()+"岁")) + " "+data.getRelationship());
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        //服务记录列表
                        getServiceRecordList();

                        //服务类型
                        String service = "";
                        // Institution orders need a space in the service text. The first word
                        // stays, two characters are dropped from the start of the second word, and
                        // the times count plus the institution mark follow. For "Care ABhome" with
                        // times "3", the text is "Care home3次【机构】". Without a space the label is
                        // not set.
                        if (isInstitutionFlag.equals("1")) { //机构订单
                            if (data.getService().contains(" ")) {
                                String[] serviceArray = data.getService().split(" ");
                                service = serviceArray[0];
                                String serv = serviceArray[1];
                                serv = serv.substring(2, serv.length());
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(service + " " + serv + data.getTimes() + "次【机构】", serv + data.getTimes() + "次【机构】", "#DF000000", 12));
                            }
                        } else { //个人服务单
                            // Personal orders show the service text and the times count, with the
                            // count portion passed separately to showDiffSizeString for its own
                            // styling. When there is a space, only the first two words are used.
                            if (data.getService().contains(" ")) {
                                String[] serviceArray = data.getService().split(" ");
                                service = serviceArray[0];
                                String serv = serviceArray[1];
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(service + " " + serv + data.getTimes() + "次", serv + data.getTimes() + "次", "#DF000000", 12));
                            } else {
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString( data.getService() + " " + data.getTimes() + "次", data.getTimes() + "次" , "#DF000000", 12));
                            }
                        }
                        //无用具
                        if (!TextUtils.isEmpty(data.getIsHasTool()) && "0".equals(data.getIsHasTool())) {
                            // The consumables row shows only when the order has no tools ("0") and
                            // a package id. It reads as the package name × count followed by the
                            // price kept to two decimals, for example "Kit×2 (¥15.00元)".
                            if (!StringUtil.checkNull(makeAppointmentDetailData.getData().getPkgId())) {
                                nurse_haocaibao_ll.setVisibility(View.VISIBLE);
                                nurse_haocaibao_tv.setText(makeAppointmentDetailData.getData().getPkgName()+"×"+makeAppointmentDetailData.getData().getPkgNum() + " (¥"+StringUtil.getKeeTwoDecimalplaces(makeAppointmentDetailData.getData().getPkgPrice()) +"元)");
                            } else {
                                nurse_haocaibao_ll.setVisibility(View.GONE);
                            }
                        } else {
                            nurse_haocaibao_ll.setVisibility(View.GONE);
                        }

                        // For roles "002", "015" and "097" this builds the remarks from the tool
                        // and medicine flags. For example, no tools with service "Care" and
                        // medicine present gives "没有Care工具" and "有必备药品" on two lines. The no-tools
                        // tip shows only after the order has left the pending status "0".
                        if (mroletype.equals("002") || data.getRoleType().equals("015") || data.getRoleType().equals("097")) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("");
                            if (!StringUtil.checkNull(data.getIsHasTool())) {
                                tv_no_tools_tips.setVisibility(View.GONE);
                                if (data.getIsHasTool().equals("0")) {
                                   if (!TextUtils.isEmpty(service)) {
                                       stringBuffer.append(String.format("没有%s工具",service));
                                   } else {
                                       stringBuffer.append(String.format("没有%s工具",data.getService()));
                                   }
                                   if (!data.getOrderStatus().equals("0")) {
                                       tv_no_tools_tips.setVisibility(View.VISIBLE);
                                   }
                               } else {
                                   if (!TextUtils.isEmpty(service)) {
                                       stringBuffer.append(String.format("有%s工具",service));
                                   } else {
                                       stringBuffer.append(String.format("有%s工具",data.getService()));
                                   }
                               }
                               
                            }
                            if (!StringUtil.checkNull(data.getIsHasMedicina())) {
                                if (data.getIsHasMedicina().equals("0")) {
                                    stringBuffer.append("\n"+"没有必备药品");
                                } else {
                                    stringBuffer.append("\n"+"有必备药品");
                                }
                            }
                            // The remarks view hides when both flags are null and the buffer stays
                            // empty.
                            tv_user_remarks.setText(stringBuffer.toString());
                            tv_user_remarks.setVisibility(!TextUtils.isEmpty(stringBuffer.toString()) ? View.VISIBLE : View.GONE);
                        }

                        //服务时间
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) &&
                                !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            // With equal start and end times, userPartId "001"/"002" or role
                            // "015"/"097" shows the day and the time with its last three
                            // characters dropped ("08:30:00" becomes "08:30"); other viewers see
                            // only the day. Different start and end times on one day show "day
                            // 08:30--10:00", and on different days "day1至day2".
                            String serviceTimeStart = makeAppointmentDetailData.getData().getServiceTimeStart();
                            String serviceTimeEnd = makeAppointmentDetailData.getData().getServiceTimeEnd();
                            if (serviceTimeStart.equals(serviceTimeEnd)) {
                                if (serviceTimeStart.contains(" ")) {
                                    if (userPartId.equals("001") || userPartId.equals("002") || data.getRoleType().equals("015") || data.getRoleType().equals("097")) {
                                        String[] departureTimeArray = serviceTimeStart.split(" ");
                                        tvUserDate.setText(departureTimeArray[0] + " " + (departureTimeArray[1].substring(0, departureTimeArray[1].length() - 3)));
                                    } else {
                                        String[] departureTimeArray = serviceTimeStart.split(" ");
                                        tvUserDate.setText(departureTimeArray[0]);
                                    }
                                    tvUserDate.setVisibility(View.VISIBLE);
                                } else {
                                    tvUserDate.setText(serviceTimeStart);
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (!serviceTimeStart.equals(serviceTimeEnd)) {
                                    String[] startTimeArry = serviceTimeStart.split(" ");
                                    String[] endTimeArry = serviceTimeEnd.split(" ");

                                    // Both values must split on a space into at least a day and a
                                    // time. Otherwise the date view is left as it was.
                                    if (startTimeArry.length > 1 && endTimeArry.length > 1) {
                                        if (startTimeArry[0].equals(endTimeArry[0])) {
                                            tvUserDate.setText(startTimeArry[0] + " " + (startTimeArry[1].substring(0, startTimeArry[1].length() - 3)) + "--" + (endTimeArry[1].substring(0, endTimeArry[1].length() - 3)));
                                            tvUserDate.setVisibility(View.VISIBLE);
                                        } else {
                                            tvUserDate.setText(startTimeArry[0] + "至" + endTimeArry[0]);
                                            tvUserDate.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                        //语音
                        final String[] voice = {data.getVoice1(),data.getVoice2(),data.getVoice3(),data.getVoice4()};
                        // Voice slots are children 0 to 3 of ll_voice. Only the first voice makes
                        // ll_voice itself visible, so the later slots show only when voice 1 is
                        // also present. Each duration comes from getMediaTime, which prepares the
                        // source synchronously.
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // Durations under 60 seconds show with one decimal, for example
                            // "12.4'". Anything longer is capped at "60'".
                            voice_1_time.setText(((getMediaTime(voice[0]) < 60) ? (getMediaTime(voice[0])):"60")+"'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[0]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice2())) {
                            voice_2_time.setText(((getMediaTime(voice[1]) < 60) ?(getMediaTime(voice[1])):"60")+"'");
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

                        if (!TextUtils.isEmpty(data.getVoice3())) {
                            voice_3_time.setText(((getMediaTime(voice[2]) < 60) ?( getMediaTime(voice[2])):"60")+"'");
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
                            voice_4_time.setText(((getMediaTime(voice[3]) < 60) ? (getMediaTime(voice[3])):"60")+"'");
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

                        //订单操作按钮
                        if ("0".equals(data.getOrderStatus())) {//待接单 0

                            // Pending orders get action buttons. orderType "0" shows accept and
                            // ignore; "1" and "2" show only accept. Institution orders show
                            // neither. Orders not pending hide both buttons.
                            if ("0".equals(data.getOrderType())) {//派单
                                if (isInstitutionFlag.equals("1")) {
                                    tv_user_chat.setVisibility(View.GONE);
                                    tv_hulue.setVisibility(View.GONE);
                                } else {
                                    tv_user_chat.setVisibility(View.VISIBLE); //接单
                                    tv_hulue.setVisibility(View.VISIBLE); //忽略
                                    // Button text comes from the stored setting
                                    // "nurseOperateSpecial", and an empty stored value falls back
                                    // to the built-in label.
                                    String temp = CaiboSetting.getStringAttr(NurseMakeAppointmentDetailActivity.this,"nurseOperateSpecial","接受派单");
                                    tv_user_chat.setText(!TextUtils.isEmpty(temp)?temp:"接受派单");
                                    tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (clickedFlag == 0) {
                                                clickedFlag = 1;
                                                // Without a distance the confirmation shows a fixed
                                                // warning. With one, the distance is formatted into
                                                // R.string.homeorderdialog. Confirming calls
                                                // initOrderGrabOrIgnore with is_cancel "0".
                                                String str_Leave_behind = TextUtils.isEmpty(data.getDistance())?"您是否确定可以提供服务？请仔细评估，如您接受此订单后无法提供服务，将会罚没等同用户支付此订单的金额。":String.format(getResources().getString(R.string.homeorderdialog),data.getDistance());
                                                AlarmDialog alarmDialog = new AlarmDialog(NurseMakeAppointmentDetailActivity.this, 1, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int what, Object... obj) {
                                                        if (what == 0) {
                                                            initOrderGrabOrIgnore(data.getOrderId(), "0");
                                                        }
                                                        return true;
                                                    }
                                                },"温馨提示",str_Leave_behind);
                                                alarmDialog.setStr_cancelbtn("再想想");
                                                alarmDialog.setStr_okbtn("确定");
                                                alarmDialog.show();
                                            } else {
                                                showToast("请勿重复操作");
                                                finish();
                                            }
                                        }
                                    });
                                    tv_hulue.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AlarmDialog alarmDialog = new AlarmDialog(NurseMakeAppointmentDetailActivity.this, 1, new IRespCallBack() {
                                                @Override
                                                public boolean callback(int what, Object... obj) {
                                                    if (what == 0) {
                                                        initOrderGrabOrIgnore(data.getOrderId(), "1");
                                                    }
                                                    return true;
                                                }
                                            },"温馨提示","您是否选择忽略此订单？");
                                            alarmDialog.setStr_cancelbtn("再想想");
                                            alarmDialog.setStr_okbtn("确定");
                                            alarmDialog.show();
                                        }
                                    });
                                }
                            } else if ("1".equals(data.getOrderType()) || "2".equals(data.getOrderType())) {
                                if (isInstitutionFlag.equals("1")) {
                                    tv_user_chat.setVisibility(View.GONE);
                                    tv_hulue.setVisibility(View.GONE);
                                } else {
                                    tv_user_chat.setVisibility(View.VISIBLE);
                                    tv_hulue.setVisibility(View.GONE);
                                    // Same accept flow as orderType "0", but the label comes from
                                    // the "nurseOperate" setting and there is no ignore option.
                                    String temp = CaiboSetting.getStringAttr(NurseMakeAppointmentDetailActivity.this,"nurseOperate","接受派单");
                                    tv_user_chat.setText(!TextUtils.isEmpty(temp)?temp:"接受派单");
                                    tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (clickedFlag == 0) {
                                                clickedFlag = 1;
                                                String str_Leave_behind = TextUtils.isEmpty(data.getDistance())?"您是否确定可以提供服务？请仔细评估，如您接受此订单后无法提供服务，将会罚没等同用户支付此订单的金额。":String.format(getResources().getString(R.string.homeorderdialog),data.getDistance());

                                                AlarmDialog alarmDialog = new AlarmDialog(NurseMakeAppointmentDetailActivity.this, 1, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int what, Object... obj) {
                                                        if (what == 0) {
                                                            initOrderGrabOrIgnore(data.getOrderId(), "0");
                                                        }
                                                        return true;
                                                    }
                                                },"温馨提示",str_Leave_behind);
                                                alarmDialog.setStr_cancelbtn("再想想");
                                                alarmDialog.setStr_okbtn("确定");
                                                alarmDialog.show();
                                            } else {
                                                showToast("请勿重复操作");
                                                finish();
                                            }
                                        }
                                    });

                                    }
                            }
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                            tv_hulue.setVisibility(View.GONE);
                        }

                        // The status row and the insurance row apply only to roles "002", "015"
                        // and "097". Insurance shows when insuranceStatus1 is "0" or "1" and hides
                        // for any other value.
                        if (!"002".equals(data.getRoleType()) && !data.getRoleType().equals("015") && !data.getRoleType().equals("097") ) {
                            ll_user_status.setVisibility(View.GONE);
                            ll_order_insurance.setVisibility(View.GONE);
                        } else {
                            ll_user_status.setVisibility(View.VISIBLE);
                            if ("0".equals(data.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else if ("1".equals(data.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else {
                                ll_order_insurance.setVisibility(View.GONE);
                            }
                        }

                        //证件图片

                        String prescriptionPic = makeAppointmentDetailData.getData().getPrescriptionPic();
                        // Four optional pictures. The section hides only when all four are null.
                        // Each present picture loads through GlideUtil and opens full screen in
                        // ShowPicActivity with its own URL; each missing one is hidden.
                        String medicinePic = makeAppointmentDetailData.getData().getMedicinePic();
                        String casePic = makeAppointmentDetailData.getData().getCasePic();
                        String liveCondPic = makeAppointmentDetailData.getData().getLiveCondPic();
                        if (StringUtil.checkNull(prescriptionPic) && StringUtil.checkNull(medicinePic) && StringUtil.checkNull(casePic) && StringUtil.checkNull(liveCondPic)) {
                            ll_medical_certificate.setVisibility(View.GONE);
                        } else {
                            ll_medical_certificate.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtil.checkNull(prescriptionPic)) {
                          GlideUtil.setNormalImage(getApplicationContext(),prescriptionPic,cretificate_pic_one,-1,-1);
                            cretificate_pic_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", prescriptionPic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_one.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(medicinePic)) {
                            GlideUtil.setNormalImage(getApplicationContext(),medicinePic,cretificate_pic_tow,-1,-1);
                            cretificate_pic_tow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", medicinePic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_tow.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(casePic)) {
                            GlideUtil.setNormalImage(getApplicationContext(),casePic,cretificate_pic_three,-1,-1);
                            cretificate_pic_three.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", casePic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_three.setVisibility(View.GONE);
                        }
                        if (!StringUtil.checkNull(liveCondPic)) {
                            GlideUtil.setNormalImage(getApplicationContext(),liveCondPic,cretificate_pic_four,-1,-1);
                            cretificate_pic_four.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", liveCondPic);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            cretificate_pic_four.setVisibility(View.GONE);
                        }
                    }
                        // Runs for any "0000" response, including one without data, so the loading
                        // dialog never stays open after a successful call.
                        closeDialog();


                } else {
                    showToast(makeAppointmentDetailData.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(mContext) {
            // Retracts the refresh header and closes the loading dialog after the base ErrorAction
            // has handled the failure.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
        // Chooses the help page when tapped: role "097" opens helpWorkflowUrl, institution orders
        // open JIGOU_H5_URL and all others open h5_url. It reads mroletype and isInstitutionFlag
        // at tap time, so the latest load decides.
        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                if (TextUtils.equals(mroletype,"097")) {
                    intent.putExtra("projectUrl", helpWorkflowUrl);
                } else if(isInstitutionFlag.equals("1")) {
                    intent.putExtra("projectUrl", JIGOU_H5_URL);
                } else {
                    intent.putExtra("projectUrl", h5_url);
                }
                startActivity(intent);
            }
        });
        tv_rwm_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty qrUrl hides the entry instead of opening the QR screen. Otherwise the
                // URL is decoded as UTF-8 and passed to NurseQrCodeActivity.
                if (TextUtils.isEmpty(qrUrl)) {
                    tv_rwm_status.setVisibility(View.GONE);
                } else {
                    try {
                        Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, NurseQrCodeActivity.class);
                        intent.putExtra("qrUrl",
                                URLDecoder.decode(qrUrl,"utf-8"));
                        startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Total visits for the order as text, parsed with Integer.parseInt in getServiceRecordList and
     * setNurseGoView. hasServiceTimes holds the number of records and changes only when the record
     * list is non-empty.
     */
    String servicetimes = "0";
    String hasServiceTimes = "0";

    /**
     * 订单的服务记录
     */
    private void getServiceRecordList() {
        // Fetches the visit records, but only for roles "001", "002", "006", "015" and "097". For
        // other roles setNurseGoView never runs, so the depart and step controls keep their layout
        // defaults. Remaining visits are total minus records: 5 visits with 2 records show 3
        // remaining and 2 used.
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006") || mroletype.equals("015") || mroletype.equals("097")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        if (nurseServiceRecordData.getList().size() > 0) {
                            hasServiceTimes = nurseServiceRecordData.getList().size() + "";
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), ((Integer.parseInt(servicetimes))-nurseServiceRecordData.getList().size()) + "")+"次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16),nurseServiceRecordData.getList().size() + "")+"次"));
                            //显示服务记录
                            setRecordData(nurseServiceRecordData);

                            // The records and counts block shows for every listed role except
                            // "006".
                            if(!mroletype.equals("006"))
                                baseLl.setVisibility(View.VISIBLE);
                        }
                        // Runs after any "0000" response, even with no records. It is placed here
                        // so the bottom controls use the hasServiceTimes just stored.
                        setNurseGoView();
                    } else {
                        showToast(nurseServiceRecordData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }
    /**
     * Decides the bottom controls for an order waiting for service (status "1") with versionFlag
     * "1". Before departure it shows the depart button with a visit number. For company orders
     * with several patients it shows the consent, report and complete steps. Otherwise it shows
     * report, complete and confirm. Any other status or version flag hides the controls. chufaTv's
     * text doubles as state, because goDoor branches on it.
     */
    private void setNurseGoView() {
        if (!TextUtils.isEmpty(orderStatus) &&  orderStatus.equals("1")) {
            if (!TextUtils.isEmpty(versionFlag) && versionFlag.equals("1")) {
                chufaSettimeLl.setVisibility(View.GONE);
                // Not yet departed. For multi-visit orders the label counts the next visit: 5
                // visits with 2 records gives hasTimes 3 and "第3次出发" plus the reminder row. 3
                // visits with 2 records gives 3, which is not below 3, so it shows the plain
                // label. No records gives "第1次出发".
                if (!TextUtils.isEmpty(isGo) && isGo.equals("0")) {
                    chufaRl.setVisibility(View.VISIBLE);
                    bottomStateLl.setVisibility(View.GONE);
                    int times =  Integer.parseInt(servicetimes);
                    int hasTimes =  Integer.parseInt(hasServiceTimes);
                    if(times > 1) { //多次上门服务
                        if ( !mroletype.equals("006")) {
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else {
                            ll_consent_evaluation.setVisibility(View.GONE);
                        }
                        if (hasTimes > 0) {
                            hasTimes +=1;
                            if (hasTimes < times) {
                                chufaTv.setText("第"+hasTimes+"次出发");
                                // The reminder row shows only when setNextTimeFlag is non-empty.
                                // "0" offers setting a reminder and any other value offers
                                // cancelling it.
                                if(!TextUtils.isEmpty(setNextTimeFlag)){
                                    chufaSettimeLl.setVisibility(View.VISIBLE);
                                    if(setNextTimeFlag.equals("0")){
                                        chufaSettimeTv.setText("下次出发提醒");
                                    } else {
                                        chufaSettimeTv.setText("取消设置");
                                    }
                                }
                            } else {
                                chufaTv.setText("出发上门");
                            }
                        } else {
                            chufaTv.setText("第1次出发");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        }
                    } else {
                        chufaTv.setText("出发上门");
                        ll_consent_evaluation.setVisibility(View.GONE);
                    }

                    chufaTv.setBackgroundResource(R.drawable.green_kuang);
                    chufaTv.setTextColor(getResources().getColor(R.color.white));

                } else if (!TextUtils.isEmpty(companyId) && Integer.parseInt(companyId) > 0 && !(Integer.parseInt(data.getCompanyPatientSize()) == 1 && data.getCompanyPatientList().size() == 1)) {
                    // Company order with more than one patient. Until arriveDate is set, the
                    // arrive button replaces the steps. Then, while no consent image exists, steps
                    // two and three stay disabled. Once consent exists but no report, step two is
                    // enabled. With both, all steps are enabled and labelled for viewing.
                    bottomStateLl.setVisibility(View.VISIBLE);
                    chufaRl.setVisibility(View.GONE);
                    bottomStateBtnOne.setSelected(true);
                    bottomStateBtnOne.setText("第一步：填写知情同意书");
                    bottomStateBtnTwo.setText("第二步：填写护理报告    ");
                    // Several patients get the shorter instruction text. The other text mentions
                    // the consent signature and the medical waste.
                    if (!TextUtils.isEmpty(companyId) && Integer.parseInt(companyId) > 0 && !isCompaySingleService) {
                        bottomStateTv.setText("1.需要告知用户相关事项及可能发生的情况；\n2.服务完成后，需要记录一下服务报告；\n3.完成服务离开时，请点击完成本次服务。");
                    } else {
                        bottomStateTv.setText("1、需用户签署知情同意书才能提供服务；\n2、服务完成填写并提交护理报告记录，否则无法确认服务；\n3、完成服务离开时记得带走医疗垃圾哟~");
                    }
                    if (TextUtils.isEmpty(arriveDate)) {
                        chufaTv.setText("到达服务地点");
                        chufaRl.setVisibility(View.VISIBLE);
                        bottomStateLl.setVisibility(View.GONE);
                    } else if (TextUtils.isEmpty(zqtysUrl)) {
                        bottomStateBtnTwo.setEnabled(false);
                        bottomStateBtnThree.setEnabled(false);
                    } else if (TextUtils.isEmpty(reportId)) {
                        bottomStateBtnOne.setText("第一步：查看知情同意书");
                        bottomStateBtnTwo.setEnabled(true);
                        bottomStateBtnThree.setEnabled(false);
                    } else {
                        bottomStateBtnOne.setText("第一步：查看知情同意书");
                        bottomStateBtnTwo.setText("第二步：查看护理报告    ");
                        bottomStateBtnTwo.setEnabled(true);
                        bottomStateBtnThree.setEnabled(true);
                    }
                    if ( !mroletype.equals("006")) {
                        ll_consent_evaluation.setVisibility(View.GONE);
                    } else {
                        ll_consent_evaluation.setVisibility(View.GONE);
                    }
                } else {
                    // Personal or single-patient order. A positive reportId or a local draft
                    // stored under "yihunew" + orderid counts as a report, which turns step one
                    // into a view label and clears its selected highlight. The arrive button
                    // replaces the steps until arriveDate is set.
                    bottomStateLl.setVisibility(View.VISIBLE);
                    bottomStateTv.setVisibility(View.GONE);
                    chufaRl.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(arriveDate)) {
                        chufaTv.setText("到达服务地点");
                        chufaRl.setVisibility(View.VISIBLE);
                        bottomStateLl.setVisibility(View.GONE);
                    }
                    bottomStateBtnOne.setText("第一步：填写护理报告");
                    bottomStateBtnTwo.setText("第二步：完成本次服务");
                    bottomStateBtnThree.setText("服务确认");
                    // Parses reportId only when it is non-empty, so an empty id never reaches
                    // Integer.parseInt. The same short-circuit guards the next three conditions.
                    bottomStateBtnOne.setSelected((TextUtils.isEmpty(reportId) || Integer.parseInt(reportId) <= 0) && TextUtils.isEmpty(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderid)));
                    bottomStateBtnOne.setText(!TextUtils.isEmpty(reportId) && Integer.parseInt(reportId) > 0 ||!TextUtils.isEmpty(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderid)) ? "第一步：查看护理报告    ":"第一步：填写护理报告    ");
                    bottomStateBtnTwo.setEnabled(TextUtils.isEmpty(reportId) || Integer.parseInt(reportId) <= 0);
                    // For company-flagged orders ("1"), step three is enabled only while the user
                    // signature is empty. For all other orders it is always enabled. Step four
                    // exists only for company-flagged orders.
                    bottomStateBtnThree.setEnabled(TextUtils.equals(data.getCompanyOrderFlag() == null ? "" : data.getCompanyOrderFlag() ,"1")?(!TextUtils.isEmpty(data.getOrderStepData().getUser_signature())) ? false : true : true );
                    bottomStateBtnFour.setVisibility(TextUtils.equals(data.getCompanyOrderFlag() == null ? "" : data.getCompanyOrderFlag() ,"1")?View.VISIBLE:View.GONE);

                    if ( !mroletype.equals("006")) {
                        ll_consent_evaluation.setVisibility(View.GONE);
                    } else {
                        ll_consent_evaluation.setVisibility(View.GONE);
                    }
                    // With neither a submitted report nor a local draft, recording is marked off
                    // and this activity detaches from the audio service, so it stops receiving
                    // recorder callbacks.
                    if ((TextUtils.isEmpty(reportId) || Integer.parseInt(reportId) <= 0) && TextUtils.isEmpty(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderid))) {
                        Log.e("audioService","NurseMakeAppointmentDetailActivity 刷新 detach");
                        CaiboApp.audioService.setAudioRecording(false);
                        CaiboApp.audioService.detach(this);
                    }
                }
            } else {
                // Waiting for service but versionFlag is not "1": all departure, step and consent
                // controls stay hidden.
                chufaRl.setVisibility(View.GONE);
                bottomStateLl.setVisibility(View.GONE);
                ll_consent_evaluation.setVisibility(View.GONE);
            }
        } else {
            chufaRl.setVisibility(View.GONE);
            bottomStateLl.setVisibility(View.GONE);
        }
    }

    /**
     * Clears recordLl before adding rows, so reloading does not stack duplicate rows. Row i is
     * labelled as visit i+1 and shows that record's operate time.
     */
    private void setRecordData(NurseServiceRecordData data) {
        recordLl.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View record = View.inflate(this,R.layout.record_item_layout,null);
            TextView times = (TextView) record.findViewById(R.id.record_item_times_tv);
            TextView time = (TextView) record.findViewById(R.id.record_item_time_tv);
            times.setText("服务第"+(i+1)+"次");
            time.setText(data.getList().get(i).getOPERATETIME());
            recordLl.addView(record);
        }
    }

    private String diseaseName = "";
    /**
     * Returns at once if the layout already has children, so tags are added at most once per
     * layout. A comma-separated value such as "a,b" becomes two chips; a value without commas
     * becomes one. A null value adds nothing.
     */
    private void setCommentTag(String tags, FlowLayout tagFl) {

        if(tagFl.getChildCount() > 0) {
            return;
        }
        if (!StringUtil.checkNull(tags) ) {
            if (tags.contains(",")){
                String[] tagsArray = tags.split(",");
                TextView tagTv;
                for (int i =0;i <tagsArray.length;i++) {
                    tagTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, tagFl, false);
                    tagTv.setText(tagsArray[i]);
                    tagFl.addView(tagTv);
                    tagFl.requestLayout();
                }
            } else {
                TextView  tagTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, tagFl, false);
                tagTv.setText(tags);
                tagFl.addView(tagTv);
                tagFl.requestLayout();
            }
        }
    }

    /**
     * Dials the patient mobile from the last load through getSaveCall, with the server account's
     * mobile and this order id.
     */
    void callPatientDial() {
    	getSaveCall(data.getServerUserMobile(),data.getPatientMobile(),orderid);
    }

    /**
     * Opens the consumables package detail with the package id and name from the last load. The
     * tv_detail click also routes here.
     */
    @OnClick(R.id.hao_caibao_ll)
    void goHaoCaiDetails() {
        Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this,HaoCaiDetailsActivity.class);
        intent.putExtra("pkgId",pkgId);
        intent.putExtra("pkgName",pkgName);
        startActivity(intent);
    }

    /**
     * Branches on the row's label rather than on setNextTimeFlag. The set label opens the time
     * picker, whose result REQEST_CODE_TIME handles. The cancel label asks for confirmation and
     * calls cancelNextGoToDoorTime, reloading on "0000" and showing the server message either way.
     */
    @OnClick(R.id.rl_chufa_settime)
    void setNoticeTime () {
        if (chufaSettimeTv.getText().equals("下次出发提醒")) {
            startActivityForResult(AppointmentTimeSelectActivity.getIntent(this, AppointmentTimeSelectActivity.TYPE7,"设置下次上门的时间"), REQEST_CODE_TIME);
            overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else {
            cancleDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... obj) {
                    if (what == -1) {
                        cancleDialog.dismiss();
                    } else if (what == 0) {
                        bindObservable(mAppClient.cancelNextGoToDoorTime(orderid), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData baseData) {
                                if (baseData.getCode().equals("0000")) {
                                    initDatas();
                                }
                                showToast(baseData.getMessage());

                            }
                        },new ErrorAction(NurseMakeAppointmentDetailActivity.this));
                        // The dialog closes as soon as the request is sent; the response handler
                        // alone reloads and shows the message.
                        cancleDialog.dismiss();
                    }
                    return true;
                }
            },"","取消设置将取消此次上门提醒，您是否要取消本次设置？");
            cancleDialog.setStr_okbtn("是");
            cancleDialog.setStr_cancelbtn("否");
            cancleDialog.show();
        }
    }

    /**
     * No company, or exactly one company patient, opens the single-patient report screen with
     * request code 1027. Other company orders open the consent form for filling (6666) while no
     * consent image exists, and otherwise show the stored image.
     */
    @OnClick(R.id.evaluation_form)
    void goConsentForm() {
        if (TextUtils.isEmpty(companyId) || Integer.parseInt(companyId) <= 0 || ((!TextUtils.isEmpty(data.getCompanyPatientSize()) && Integer.parseInt(data.getCompanyPatientSize()) == 1) && data.getCompanyPatientList().size() == 1 )) {
            //单人时
            startActivityForResult(LLNursingReportActivity.getMyIntent(mContext,orderid, companyId,reportId,diseaseName, data.getPatientNurseReportNew()), 1027);
        } else {
            if (TextUtils.isEmpty(zqtysUrl)) {
                Intent intent = new Intent(this,ConsentActivity.class);
                intent.putExtra("zType", zType);
                intent.putExtra("title", title);
                intent.putExtra("orderid", orderid);
                intent.putExtra("companyId", companyId);
                startActivityForResult(intent, 6666);
            } else {
                //查看知情同意书
                Intent intent = new Intent(this,ScrollPicActivity.class);
                intent.putExtra("title", title+"知情同意书");
                intent.putExtra("url", zqtysUrl);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the health assessment with the patient details and assessment link from the last load.
     * Request code 6666 reloads on RESULT_OK.
     */
    @OnClick(R.id.evaluation_form_two)
    void goEvaluationForm() {
        Intent intent = new Intent(this,HealthAssessmentArchiveActivity.class);
        intent.putExtra("zType", zType);
        intent.putExtra("title", title);
        intent.putExtra("name", name);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("orderid", orderid);
        intent.putExtra("yhpgb_url", YHPGB_URL);
        intent.putExtra("relationShip", relationShip);
        intent.putExtra("archivesId", archivesId);
        intent.putExtra("patientId", nurseReportPatientId);
        startActivityForResult(intent, 6666);
    }

    /**
     * Opens the report list for this patient with the same extras as jumpToHuliHistory, so both
     * entries show the same list.
     */
    @OnClick(R.id.nursing_report_tv)
    public void goToNursingReport() {
        Intent intent = new Intent(this, NursingReportListActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("archivesId", archivesId);
        intent.putExtra("patientId", nurseReportPatientId);
        intent.putExtra("patientName", name);
        intent.putExtra("patientSex", sex);
        intent.putExtra("patientAge", age);
        intent.putExtra("signName", serverName);
        intent.putExtra("docId", docId);
        startActivity(intent);
    }

    /**
     * Branches on chufaTv's text as set by setNurseGoView. The arrive label confirms arrival,
     * locates the device and calls arriveToDoor. Any other label shows GoDoorTipsDialog, whose
     * text comes from the "getNurseDoorRecordNotice" setting, and calls goToDoor.
     */
    @OnClick(R.id.rl_chufa)
    void goDoor() { //出发上门或到达服务地点
        if (chufaTv.getText().equals("到达服务地点")) {
            AlarmDialog alarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... obj) {
                    if (what == 0) {
                        showToast("请求中...");
                        CaiboApp.getInstance().locateUser(new ILocateCallback() {
                            @Override
                            public void onLocate(BDLocation bdLocation) {
                                closeDialog();
                                String latitude = "";
                                String longtitude = "";
                                // Coordinates that are not positive are stored as empty strings.
                                // City and city code are stored as returned.
                                if (bdLocation.getLatitude() > 0) {
                                    latitude = bdLocation.getLatitude()+"";
                                }
                                if (bdLocation.getLongitude() > 0) {
                                    longtitude = bdLocation.getLongitude()+"";
                                }
                                String city = bdLocation.getCity();
                                String cityCode = bdLocation.getCityCode();
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", longtitude);
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", latitude);
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
                                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", cityCode);
                                // On "0000" it reloads, calls locateUser with a null callback and
                                // starts the recording check. On failure the overridden call does
                                // not invoke super, so it only reloads.
                                bindObservable(mAppClient.arriveToDoor(orderid,getUserId_2()),
                                        new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData baseData) {
                                                if (baseData.getCode().equals("0000")) {
                                                    initDatas();
                                                    CaiboApp.getInstance().locateUser(null);
                                                    checkAudioPermission();
                                                }
                                            }
                                        }, new ErrorAction(NurseMakeAppointmentDetailActivity.this){
                                            @Override
                                            public void call(Throwable throwable) {
                                                initDatas();
                                            }
                                        });
                            }
                        });
                    }
                    return true;
                }
            },"温馨提示","如果您已到达服务地点，系统将开始记录服务时间并开始进行服务录音。");

            alarmDialog.setStr_cancelbtn("否，点错了");
            alarmDialog.setStr_okbtn("是，已到达");
            alarmDialog.show();
        } else {
            alertDialog = new GoDoorTipsDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... obj) {
                    if (what == 0) {
                        alertDialog.dismiss();
                        showDialog("正在加载，请稍后...");
                        // Sends the current account's user id rather than the userId field. On
                        // "0000" it reloads and turns on background position requests.
                        bindObservable(mAppClient.goToDoor(orderid,CaiboApp.getInstance().getCurrentAccount().userId),
                                new Action1<BaseData>() {
                                    @Override
                                    public void call(BaseData baseData) {
                                        closeDialog();
                                        if (baseData.getCode().equals("0000")) {
                                            initDatas();
                                            CaiboApp.getInstance().setNeedGetPosition(true); //开启后台位置请求
                                        }

                                    }
                                }, new ErrorAction(NurseMakeAppointmentDetailActivity.this){
                                    @Override
                                    public void call(Throwable throwable) {
                                        closeDialog();
                                        super.call(throwable);
                                    }
                                });
                    }
                    return true;
                }
            },CaiboSetting.getStringAttr(getApplicationContext(), "getNurseDoorRecordNotice", ""));
            alertDialog.show();
        }
    }
    /**
     * Recording starts only when requestAudio reports all three permissions granted and the order
     * has recordNoticeFlag "1" with a notice audio. It then clears old audio files, marks
     * recording on, attaches this listener, plays the notice and sets up the recorder with the
     * notice time. If permissions are missing, onRequestPermissionsResult calls this again after a
     * grant.
     */
    private void checkAudioPermission() {
        if (mContext != null) {
            boolean requestAudio = requestAudio(this);
            if (requestAudio) {
                if (TextUtils.equals(data.getRecordNoticeFlag(),"1") && !TextUtils.isEmpty(data.getRecordNoticeVideo())) {
                    CaiboApp.clearAudioFiles();
                    CaiboApp.audioService.setAudioRecording(true);
                    CaiboApp.audioService.attach(this);
                    CaiboApp.audioService.playOrPause(data.getRecordNoticeVideo(),this);
                    CaiboApp.audioService.initRecorder(this,data.getRecordNoticeTime());
                }
            }
        }
    }

    /**
     * On API 23 and later, a missing record, read or write permission triggers one request for all
     * three with code 100 and returns false. The result arrives later in
     * onRequestPermissionsResult. Below API 23 it returns true without checking.
     */
    private boolean requestAudio(Activity context) {
        boolean hasPermission = true;
        if (afterM()) {
            int permission_audio = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int permission_read = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int permission_write = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission_audio != PackageManager.PERMISSION_GRANTED ||
                permission_read != PackageManager.PERMISSION_GRANTED ||
                permission_write != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(
                    new String[] { Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }  , REQUEST_CODE_ASK_PERMISSIONS );
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    /**
     * True from Android M (API 23), the level where runtime permission checks apply.
     */
    private boolean afterM() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the chat with the order's user (patientId holds the detail's user id). Order type "4"
     * and the chat data are saved through CaiboSetting.setObject before startTimChat is called.
     */
    @OnClick(R.id.sixin_bill_tv)
    void jumpToSiXin() {
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(patientId);
        chatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        chatRongYunData.setOrderId(orderid);
        chatRongYunData.setReciverUserName(patientName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.setObject(this,chatRongYunData);
        startTimChat(patientId,patientName,patientHeadUrl);
    }
    /**
     * Both the description text and the whole insurance row open the same insurance page.
     */
    @OnClick({R.id.tv_baoxian_desc,R.id.ll_order_insurance})
    public void clickToBaoxianDesc() {
        Intent intent = new Intent(mContext,CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl",BAOXIAN_H5);
        startActivity(intent);
    }

    /**
     * Medical waste upload is allowed only after the user has signed the step data. Otherwise a
     * toast asks for the service to be confirmed first. Request code 1028 reloads on RESULT_OK.
     */
    @OnClick(R.id.evaluation_form_one)
    void uploadMedicalWaste() {
        if (!TextUtils.isEmpty(data.getOrderStepData().getUser_signature()) && data.getOrderStepData().getUser_signature().length() > 0 ) {
            startActivityForResult(MedicalWasteUploadActivity.getMyIntent(mContext,orderid,goSize,companyId),1028);
        } else {
            Toast.makeText(mContext, "请先确认本次服务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Buttons two and three share this handler. Taps within 800 ms of the previous one are
     * dropped. Single-patient orders need a positive reportId before ServiceConfirmationActivity
     * opens. Company orders with several patients confirm through a dialog and affirmDoorMethod.
     */
    @OnClick({R.id.bottom_btn_two,R.id.bottom_btn_three})
    void affirmDoor() {
        if(DoubleClickUtils.isDoubleClick(800)) {
            return;
        }
        // Short-circuit order matters: the patient count is parsed only when companyId is a
        // positive number.
        if (TextUtils.isEmpty(companyId) || Integer.parseInt(companyId) <= 0 || (Integer.parseInt(data.getCompanyPatientSize()) == 1 && data.getCompanyPatientList().size() == 1) ) {
            if (!TextUtils.isEmpty(reportId) && Integer.parseInt(reportId) > 0) { //服务确认
                completeServiceDoor();
            } else {
                showToast("请先完成第二步，完成本次服务");
            }
        } else {
            AlarmDialog alarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... obj) {
                    if (what == 0) {
                        affirmDoorMethod();
                    }
                    return true;
                }
            },"温馨提示","是否已为用户完成本次服务？如果未提供完服务而提前点击完成受到用户投诉，将会受到严肃处理哟~");

            alarmDialog.setStr_cancelbtn("否，点错了");
            alarmDialog.setStr_okbtn("是，已完成");
            alarmDialog.show();
        }

    }
    /**
     * Opens service confirmation with request code 1026. onActivityResult stops the recorder for
     * this code whatever the result, and reloads only on RESULT_OK.
     */
    private void completeServiceDoor() {
        startActivityForResult(ServiceConfirmationActivity.getMyIntent(mContext,orderid, companyId,reportId,data.getCompanyOrderFlag() == null ? "":data.getCompanyOrderFlag()),1026);
    }

    /**
     * Uses a dialog that cannot be cancelled. Company orders call doorForCompany with the current
     * user, and others call affirmDoor. Success clears the "yihu" + orderid setting (a different
     * key from the "yihunew" draft) and reloads. Failure also reloads, so the screen shows the
     * server's state.
     */
    private void affirmDoorMethod() {
        showDialogCannotCancel();
        if (!TextUtils.isEmpty(companyId) && Integer.parseInt(companyId)  > 0) { //B 端
            bindObservable(mAppClient.doorForCompany(orderid, getUserId_2()), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        CaiboSetting.setStringAttr(getApplicationContext(),"yihu" +orderid, "");//记录设置为空
                        initDatas();
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                    initDatas();
                }
            });
        } else { // C 端
            bindObservable(mAppClient.affirmDoor(orderid), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        CaiboSetting.setStringAttr(getApplicationContext(),"yihu" +orderid, "");
                        initDatas();
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                    initDatas();
                }
            });
        }
    }

    /**
     * Company orders with several patients go to the company report screen: creating with 1025
     * when there is no reportId, viewing otherwise. The fallback inside that branch creates with
     * NurseReportNewActivity (1024), or views a reportId at or below 20000000 in
     * NursingReportActivity and a higher one in NurseReportResultActivity. Personal orders first
     * need a report or local draft, then confirm and call savePatientNurseReportNew.
     */
    @OnClick(R.id.evaluation_form_three)
    void jumpToCareReport() {
        if (!TextUtils.isEmpty(companyId) && Integer.parseInt(companyId) > 0 && !(!TextUtils.isEmpty(data.getCompanyPatientSize()) && Integer.parseInt(data.getCompanyPatientSize()) == 1 && data.getCompanyPatientList().size() == 1)) {
            // Adds a digits-only check on companyId and excludes single-patient orders before the
            // company report screen is chosen.
            if (!TextUtils.isEmpty(companyId) && android.text.TextUtils.isDigitsOnly(companyId) && Integer.parseInt(companyId) > 0 && !isCompaySingleService ) {
                Intent intent = new Intent(this, TzQiyeReportActivity.class);
                intent.putExtra("serviceName", title);
                if (TextUtils.isEmpty(reportId)) {
                    intent.putExtra("orderId", orderid);
                    intent.putExtra("docId", getUserId_2());
                    intent.putExtra("userId", patientId);
                    intent.putExtra("signName", serverName);
                    startActivityForResult(intent, 1025);
                } else {
                    intent.putExtra("reportId", reportId);
                    startActivity(intent);
                }
            } else {
                if (TextUtils.isEmpty(reportId)) {
                    Intent intent = new Intent(this, NurseReportNewActivity.class);
                    intent.putExtra("serviceCode", serviceCode);
                    intent.putExtra("order_id", orderid);
                    intent.putExtra("patientId", nurseReportPatientId);
                    intent.putExtra("docId", docId);

                    intent.putExtra("sign_name", serverName);
                    startActivityForResult(intent, 1024);
                } else {
                    if (Integer.parseInt(reportId) <= 20000000 && !isCompaySingleService) {
                        Intent intent = new Intent(this, NursingReportActivity.class);
                        intent.putExtra("patientName", name);
                        intent.putExtra("patientSex", sex);
                        intent.putExtra("patientAge", age);
                        intent.putExtra("reportId", reportId);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(this, NurseReportResultActivity.class);
                        intent.putExtra("reportId",reportId);
                        startActivity(intent);
                    }
                }
            }
        } else {
            if ((TextUtils.isEmpty(reportId) || Integer.parseInt(reportId) <= 0) && TextUtils.isEmpty(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderid))) {
                showToast("请先填写第一步，填写护理报告");
            } else {
                AlarmDialog alarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                    @Override
                    public boolean callback(int what, Object... obj) {
                        if (what == 0) {
                            savePatientNurseReportNew();
                        }
                        return true;
                    }
                },"温馨提示","是否已为用户完成本次服务？点击”完成“将会邀请用户对本次服务进行确认签字，如果未提供完服务而提前点击完成受到用户投诉，将会收到严肃处理的。完成服务后48小时服务费到账，请注意消息提醒。");

                alarmDialog.setStr_cancelbtn("否，点错了");
                alarmDialog.setStr_okbtn("是，已完成");
               alarmDialog.show();
            }
        }

    }

    /**
     * Reads the local draft stored under "yihunew" + orderid. If it cannot be deserialized or is
     * absent, the method returns without a request or a message. A successful upload clears the
     * draft key, so the report is not submitted again, and reloads. A failed request only closes
     * the dialog.
     */
    private void savePatientNurseReportNew() {
        MakeAppointmentDetailData.DataEntity.PatientNurseReportNew patientNurseReportNew = null;
        try {
            patientNurseReportNew = deSerializationReportNew(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderid));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (patientNurseReportNew == null) { //未读取到本地保存的报告
            return;
        }
        showDialog("");
        bindObservable(mAppClient.savePatientNurseReportNew(orderid, docId, getUserId_2(), patientId, serverName, patientNurseReportNew), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                if (baseData.getCode().equals("0000")) {

                    showToast("上传成功");
                    CaiboSetting.setStringAttr(mContext.getApplicationContext(), "yihunew" + orderid, "");
                    initDatas();

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                closeDialog();
            }
        });
    }


    /**
     * Runs goConsentForm for the evaluation_form_one view.
     */
    @OnClick(R.id.evaluation_form_one)
    void jumpToZhiqing() {
        goConsentForm();
    }



    /**
     * Opens the report history with the same extras as goToNursingReport.
     */
    @OnClick(R.id.img_dial_with_his)
    void jumpToHuliHistory () {
        Intent intent = new Intent(this, NursingReportListActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("archivesId", archivesId);
        intent.putExtra("patientId", nurseReportPatientId);
        intent.putExtra("patientName", name);
        intent.putExtra("patientSex", sex);
        intent.putExtra("patientAge", age);
        intent.putExtra("signName", serverName);
        intent.putExtra("docId", docId);
        startActivity(intent);
    }

    /**
     * The arrow icon and recordLl follow the down flag: the first tap expands the list and the
     * next one collapses it.
     */
    @OnClick(R.id.ll_show_or_hide)
    void showOrHideView(){
        if (!down) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            down = true;
            recordLl.setVisibility(View.VISIBLE);

        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            down = false;
            recordLl.setVisibility(View.GONE);
        }
    }

    /**
     * The arrow's selected state records whether the disease text is expanded. Tapping switches
     * between single-line and wrapped text.
     */
    public void clickToShowDisease() {
        if (iv_disease.isSelected ()) {
            tv_disease.setSingleLine(true);
            iv_disease.setSelected(false);
        } else {
            tv_disease.setSingleLine(false);
            iv_disease.setSelected(true);
        }
    }
    /**
     * Reuses the shared player, calling reset() first so that it accepts a new data source. Paths
     * without an http or https scheme get the media host prefix. prepare() blocks until the source
     * is ready, then the duration is read in milliseconds. Any exception leaves the duration at 0.
     */
    private double getMediaTime(String url) {
        if (mediaPlayer==null) {
            mediaPlayer = new MediaPlayer();
        }
        double duration = 0;
        try {
            mediaPlayer.reset();
            if(!url.startsWith("http://") && !url.startsWith("https://"))
                url= "http://file.media.example/"+url;
            mediaPlayer.setDataSource(url);
            // Clears the start-on-prepared listener that play() sets, so this probe carries no
            // callback that starts playback.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Converts milliseconds to seconds with one decimal, rounding half up. For example, 12360
        // ms gives 12.4. Any failure leaves duration at 0, so the result is 0.0.
        return new BigDecimal(duration/1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * Shared by getMediaTime and play. onDestroy releases it and sets it to null, and both methods
     * create a new one when they find null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * reset() stops whatever the shared player was playing, so tapping another voice interrupts
     * the current one. prepareAsync loads the source off the calling thread, and the prepared
     * listener then starts playback.
     */
    final void play(final String url) {
        if (mediaPlayer==null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            String endStr;
            if(!url.startsWith("http://") && !url.startsWith("https://"))
                endStr= "http://file.media.example/"+url;
            else
                endStr = url;
            mediaPlayer.setDataSource(endStr);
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
     * Type 2 AlarmDialog whose confirm button finishes the activity. It is stored in alarmDialog
     * so that the delayed handler message can dismiss it.
     */
    public void showHushiDialog(String info) {
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... obj) {
                if (what == 0) {
                    finish();
                }
                return true;
            }
        }, "", info);
        alarmDialog.show();
    }

    /**
     * is_cancel "0" accepts and "1" ignores. An accepted order that needs review (checkBy "1")
     * shows the server message and finishes after 3000 ms through handler message 1; otherwise a
     * toast confirms. An ignored order finishes at once. A rejection or failure resets clickedFlag
     * so the accept button works again.
     */
    private void initOrderGrabOrIgnore(String orderId, final String is_cancel) {
        showDialog("正在处理，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, is_cancel), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i(TAG, "查询预约订单抢约、忽略接口 = " +orderGrabOrIgnoreData.toString());

                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(is_cancel)) {
                        //接单成功，是否需要审核
                        if ("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                            showHushiDialog(orderGrabOrIgnoreData.getMessage());
                            handler.sendEmptyMessageDelayed(1,3000);
                        } else {
                            showToast("接单成功");
                        }
                    } else if ("1".equals(is_cancel)) {
                        finish();
                    }

                    closeDialog();
                } else {
                    clickedFlag = 0;
                    showToast(orderGrabOrIgnoreData.getMessage());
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
     * Handles only message 1, posted by initOrderGrabOrIgnore: it dismisses alarmDialog and
     * finishes. onDestroy removes pending message 1 so it cannot run after destruction.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    alarmDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    /**
     * show() is called before setContentView on the window, so the custom layout replaces the
     * dialog's content after it is shown. The window is sized to wrap its content, outside taps do
     * not close it, and its three buttons route to onClick(View).
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(params);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    /**
     * Drops any pending finish message and releases the shared player. Setting the field to null
     * lets play and getMediaTime create a new player if they are called again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The URL must have at least five '/'-separated parts. The first four become the folder under
     * "WQQ/" in external storage and the fifth becomes the file name: "a/b/c/d/e.amr" maps to
     * WQQ/a/b/c/d/e.amr. The connection fetches the same relative path from the media host.
     */
    public String downLoadMusic(String url) throws IOException {
        String[] urlArray = url.split("/");
        String dirName = "WQQ/" + urlArray[0] + "/" + urlArray[1] + "/" + urlArray[2] + "/" + urlArray[3];
        String fileName = urlArray[4];
        HttpURLConnection connection = (HttpURLConnection) new URL("http://file.media.example/" + url).openConnection();
        String sdPath = "" + Environment.getExternalStorageDirectory();
        String filePath = sdPath + "/" + dirName + "/" + fileName;
        File file = new File(filePath);
        InputStream inputStream = connection.getInputStream();
        // An existing file is overwritten with the response body, copied in 4096-byte chunks, and
        // its path is returned.
        if (file.exists()) {
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return filePath;
        }
        System.out.println("exits");
        String dirPath = sdPath + "/" + dirName;
        new File(dirPath).mkdirs();
        file.createNewFile();
        return filePath;
    }

    /**
     * The gallery opens the system image picker. The camera starts at once when camera and storage
     * permissions are held; otherwise an explanation dialog asks first, and a grant starts the
     * camera. Both start paths dismiss the photo dialog, and cancel only dismisses it.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mGalleryButton)) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            startActivityForResult(new Intent(Intent.ACTION_PICK, uri), REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA)
                    && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
            } else {
                AlarmDialog permissionDialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int what, Object... obj) {
                        if (what == 0) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(String[] permissions) {
                                    startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                                    photoDialog.dismiss();
                                }

                                @Override
                                public void permissionDenied(String[] permissions) {
                                    Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        return true;
                    }
                }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                permissionDialog.setStr_cancelbtn("再想想");
                permissionDialog.setStr_okbtn("确定");
                permissionDialog.show();
            }
        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }
    }

    /**
     * Attaches the uploaded picture URL to the order with getUpdateOrderConfirmPic. "0000" reloads
     * the screen, and any other code shows the server message.
     */
    public void completeUserInfo(String picUrl) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, picUrl), new Action1<OrderConfirmPic>() {
            @Override
            public void call(OrderConfirmPic orderConfirmPic) {
                closeDialog();
                if (orderConfirmPic.getCode().equals("0000")) {
                    initDatas();
                    showToast("修改成功");
                } else {
                    showToast(orderConfirmPic.getMessage());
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
     * Uploads under UpLoadServiceEnmu.UPLOADJIANCHAZILIAO's name and id. Only a response with a
     * non-empty URL continues to completeUserInfo.
     */
    public void uploadPic(String path) {
        bindObservable(mAppClient.uploadPicNew(path, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(),
                UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (!TextUtils.isEmpty(uploadPicData.getUrl())) {
                    completeUserInfo(uploadPicData.getUrl());
                }
            }
        }, new ErrorAction(this) {});
    }

    /**
     * Routes every returned result. The camera and album paths lead to cropping, cropping leads to
     * upload, and the time picker sets the next reminder. Report, consent, waste and confirmation
     * screens trigger a reload on RESULT_OK, and 1026 also stops the recorder first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //下载语音后设置点击播放
        class MyTask extends AsyncTask<String, String, String> {
            /**
             * Index of the ll_voice child that MyTask's result wires up. doInBackground downloads
             * through downLoadMusic and turns an IOException into an empty path. onPostExecute
             * then shows that child and makes a tap play the returned path.
             */
            int no;

            public MyTask(Context context, int no) {
                this.no = no;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String path;
                try {
                    path = downLoadMusic(params[0]);
                } catch (IOException e) {
                    e.printStackTrace();
                    path = "";
                }
                return path;
            }

            @Override
            protected void onPostExecute(final String path) {
                super.onPostExecute(path);
                ll_voice.getChildAt(no).setVisibility(View.VISIBLE);
                ll_voice.getChildAt(no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(path);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQEST_CODE_CAMERA: {
                String realFilePath = CameraUtil.getRealFilePath();
                // A cancelled capture leaves no file at the camera path, so nothing is cropped.
                if (!new File(realFilePath).exists()) {
                    return;
                }
                filePaths = realFilePath;
                Intent clipIntent = new Intent(this, ClipHeadImgActivity.class);
                clipIntent.putExtra("PATH", realFilePath);
                startActivityForResult(clipIntent, REQEST_CODE_CROP_RESULT);
                break;
            }
            case REQEST_CODE_ALBUM: {
                String path = null;
                if (intent != null) {
                    Uri uri = intent.getData();
                    // Looks up the file path of the picked image. The loop keeps the last row's
                    // value. A null cursor shows a toast, and an empty path stops before cropping.
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                        do {
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    if (StringUtil.checkNull(path)) {
                        return;
                    }
                    Intent clipIntent = new Intent(this, ClipHeadImgActivity.class);
                    clipIntent.putExtra("PATH", path);
                    startActivityForResult(clipIntent, REQEST_CODE_CROP_RESULT);
                    filePaths = path;
                }
                break;
            }
            case REQEST_CODE_CROP_RESULT: {
                String realFilePath = CropUtil.getRealFilePath();
                if (!new File(realFilePath).exists()) {
                    return;
                }
                // The table is filled but never read afterwards. filePaths, the value uploadPic
                // actually receives, is set to the cropped file's path.
                Hashtable<String, String> hashtable = new Hashtable<>();
                if (realFilePath != null) {
                    hashtable.put("sma_image", realFilePath);
                    filePaths = realFilePath;
                } else {
                    hashtable.put("sma_image", "");
                    filePaths = "";
                }
                uploadPic(filePaths);
                break;
            }
            case REQEST_CODE_TIME:
                // Only RESULT_OK carries startTime. The server message is shown either way, and
                // "0000" reloads so the reminder row switches to its cancel label.
                if (resultCode == RESULT_OK) {
                    String startTime = intent.getStringExtra("startTime");
                    bindObservable(mAppClient.setNextGoToDoorTime(orderid, startTime), new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            showToast(baseData.getMessage());
                            if (baseData.getCode().equals("0000")) {
                                initDatas();
                            }
                        }
                    }, new ErrorAction(this));
                }
                break;
            case 6666:
                if (resultCode == RESULT_OK) {
                    initDatas();
                }
                break;
            case 1024:
            case 1025:
            case 1027:
            case 1028:
                if (resultCode == RESULT_OK) {
                    initDatas();
                }
                break;
            // Stops the recorder as soon as service confirmation returns, even if it was
            // cancelled. The reload then follows only on RESULT_OK.
            case 1026:
                LogUtils.LOGE("1026", "ServiceConfirmationActivity back");
                CaiboApp.audioService.stopRecorder();
                if (resultCode == RESULT_OK) {
                    initDatas();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for this order's unread message count between the current user and
     * patientId. A value above 0 (parsed as a float, so "3" or "3.0") shows in the badge. An empty
     * value or 0 hides it.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(getUserId_2(), patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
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
     * Refreshes the badge from the server on each UpdateMessageEvent; the count carried by the
     * event is not used for the display.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * Refreshes userId on every resume. With no current account it logs out, opens LoginActivity
     * and finishes. Once a load has set patientId, the unread badge is fetched again, so it
     * updates after returning from chat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userId = "";
            CaiboApp.getInstance().doLogout();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }

    /**
     * Passes the raw coordinate string and the address unchanged to NewMapViewActivity.
     */
    private void goToMap(String p_latitude_longitude,String address) {
        Intent intent = new Intent(this,NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude",p_latitude_longitude);
        intent.putExtra("address",address);
        startActivity(intent);
    }

    /**
     * Compares the text's single-line width with the view's content width. For example, a 300 px
     * view with 10 px padding on each side leaves 280 px, so text measuring 350 px counts as
     * overflowed.
     */
    static public boolean isOverFlowed(TextView textView) {
        int viewWidth=textView.getWidth()-textView.getPaddingLeft()-textView.getPaddingRight();
        float dynamicWidth= textView.getPaint().measureText(textView.getText().toString());
        return dynamicWidth> viewWidth;
    }

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onRecording(long total) {

    }

    /**
     * Marks recording off and detaches this listener, then checks up to 15 cache files named
     * role_orderId_goSize_i_audio.amr for i from 0 to 14 (for example "002_88_1_0_audio.amr").
     * Each file that exists is uploaded.
     */
    @Override
    public void onStopRecorder(String audioPath, long time) {
        CaiboApp.audioService.setAudioRecording(false);
        CaiboApp.audioService.detach(this);
        String orderId = data.getOrderId();
        for (int i = 0;i < 15;i++) {
            String path = CaiboApp.getCachePath(CaiboApp.getContext()) + File.separator + mroletype + "_" + orderId + "_" + goSize + "_"+i+"_audio.amr";
            File  file = new File(path);
            if (file.exists()) {
                uploadAudioFile(path,time,"上传录音",mroletype);
            }
        }
    }

    /**
     * On "0000" with a URL, the audio is registered as a service record and the local file is
     * deleted, so a later scan in onStopRecorder does not upload it again. Failures go to
     * ErrorAction and leave the file in place.
     */
    private void uploadAudioFile(String audioPath, final long time,String desc,String type) {
        File file = new File(audioPath);
        bindObservable(mAppClient.uploadAudio(file,desc, type), new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        if (uploadPicData.getCode().equals("0000") && !TextUtils.isEmpty(uploadPicData.getUrl())) {
                            addNurseServiceRecord(uploadPicData.getUrl());
                            File file = new File(audioPath);
                            if (file.exists()) { //文件删除
                                file.delete();
                            }
                        }
                    }
                },
                new ErrorAction(mContext)
        );
    }

    /**
     * Wraps the uploaded audio URL in a one-item list and sends it with the order id, goSize and
     * the literal "1". The response and any error are both ignored.
     */
    private void addNurseServiceRecord(String audioId) {
        ArrayList<String> audioIds = new ArrayList<>();
        audioIds.add(audioId);
        bindObservable(mAppClient.addNurseServiceRecord(orderid,goSize,"1",audioIds), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    @Override
    public void onRecorderTimeOut(String audioPath, long time) {

    }

    @Override
    public void onCancelRecorder() {

    }

    /**
     * RECORD_AUDIO is first in the array requestAudio sends, so the check looks only at
     * grantResults[0]. A grant re-enters checkAudioPermission to start recording; any other
     * outcome shows the dialog that leads to the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkAudioPermission();
        } else {
            showPermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The message warns that without the permission this order is not recorded. "去设置" opens the
     * app's system settings and the cancel button only closes the dialog.
     */
    private void showPermissionDialog() {
        AlarmDialog permissionDialog = new AlarmDialog(mContext, 1, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... obj) {
                if (what == 0) {
                    goApplicationDetailIntent();
                }
                return true;
            }
        }, "开启权限", "要进行后续相关服务，请先授权录音相关功能。取消的话，本单不进行录音，如果出现纠纷，请自行处理。");
        permissionDialog.setStr_cancelbtn("取消");
        permissionDialog.setStr_okbtn("去设置");
        permissionDialog.show();
    }

    /**
     * Tries the app detail settings first. If no activity resolves it, it falls back to the
     * general application settings and then to the manage applications screen.
     */
    private void goApplicationDetailIntent() {
        Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        mIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        if (mIntent.resolveActivity(mContext.getPackageManager()) == null) {
            mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
            if (mIntent.resolveActivity(mContext.getPackageManager()) == null) {
                mIntent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            }
        }
        mContext.startActivity(mIntent);
    }

    /**
     * Opens the same consumables detail screen as tapping the consumables row.
     */
    @OnClick(R.id.tv_detail)
    public void onClick() {
        goHaoCaiDetails();
    }
}
