/*
 * Shows one blood-sampling appointment order, lets the serving user act on it, and refreshes the
 * screen after each action. initDatas fetches the order with getMakeAppointmentDetailData, copies
 * the fields it needs into activity fields, and sets view visibility by order status. It runs on
 * create, on pull-to-refresh, and again after each server action that returns code "0000". The
 * single action button JiaoJieTv carries the workflow state in its label: initDatas writes the
 * label and jumpToJiaoJie branches on it. Photos go from showDialog() through onClick and
 * onActivityResult (camera or album, then crop), then to uploadPic, then to completeUserInfo,
 * which reloads. A collection point picked through jumpToSelectPostPlace comes back in
 * onActivityResult and fills addressId, which the handover step needs.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

import rx.functions.Action1;

/**
 * Implements View.OnClickListener only for the three photo-dialog buttons; onClick tells them
 * apart by comparing the clicked view with the fields filled by showDialog().
 */
public class MedicallyExamOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Insurance explanation page that clickRenbao opens in CompleteInfoProjectIntroductionActivity
     * under the "projectUrl" extra.
     */
    private static final String BAOXIAN_SHUOMING_H5 = "http://m.medservice.example/hzb/baoxianshuoming.shtml";
    /**
     * Second insurance explanation page, opened the same way by clickPingan.
     */
    private static final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.medservice.example/hzb/message/bxsm.shtml";
    /**
     * Intent extra holding the order id; initDatas reads it on every load, so a refresh reuses the
     * id the activity was started with.
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * Intent extra copied into flag; it is read only if INTENT_ORDERID is also present, and flag
     * only appears in the detail log line.
     */
    public static final String INTENT_TYPE = "flag";
    /**
     * Service-flow page opened by jumpToJieshao.
     */
    public static final String h5_liucheng = "http://m.medservice.example/Services/jinyu/liucheng.shtml";

    /**
     * Log tag used by the detail and grab/ignore response log lines.
     */
    public static final String TAG = LogUtils.makeLogTag(MedicallyExamOrderDetailActivity.class);
    @BindView(R.id.toolbar_actionbar)
    Toolbar mActionBarToolbar;
    @BindView(R.id.ll_exam_notice)
    LinearLayout ll_exam_notice;
    @BindView(R.id.tv_exam_notice)
    TextView NoticeTv;

    /**
     * Starts empty and is set in initDatas with every ".0" removed, so an id passed as "12345.0"
     * becomes "12345" before any request uses it.
     */
    private String orderid = "";

    @BindView(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @BindView(R.id.tv_status)
    TextView tvFeeStatus;
    @BindView(R.id.tv_number)
    TextView tvFeeNumber;

    @BindView(R.id.tv_use_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_location)
    ImageView ivPosition;

    @BindView(R.id.order_speek)
    LinearLayout ll_voice;

    TextView voice_1;
    TextView voice_1_time;
    TextView voice_2;
    TextView voice_2_time;
    TextView voice_3;
    TextView voice_3_time;
    TextView voice_4;
    TextView voice_4_time;

    @BindView(R.id.tv_shoufei)
    TextView payTv;

    @BindView(R.id.tv_user_dataname)
    TextView tvDangan;

    @BindView(R.id.ll_status)
    LinearLayout statusLl;
    @BindView(R.id.iv_alarm)
    ImageView alarmImg;
    @BindView(R.id.tv_tips)
    TextView tipsTv;

    @BindView(R.id.tv_waitconfirm)
    TextView waitConfirmTv;

    @BindView(R.id.tv_jiaojie)
    TextView JiaoJieTv;
    @BindView(R.id.ll_medically_exampost)
    LinearLayout medicallyExamPostLl;
    @BindView(R.id.tv_medically_exampost)
    TextView meciallyExamPostTv;
    @BindView(R.id.ll_medically_exampost_top)
    LinearLayout medicallyExamPostTopLl;
    @BindView(R.id.ll_medically_bottom)
    LinearLayout medicallyBottomLl;


    @BindView(R.id.order_content)
    TextView tvOrderContent;
    @BindView(R.id.order_name)
    TextView tvOrderName;


    @BindView(R.id.tv_usertype1)
    TextView tvUserDiseaseExplain;
    @BindView(R.id.ll_user_phone)
    LinearLayout llPatientPhone; //病人联系电话布局
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone; //病人联系电话


    @BindView(R.id.tv_usertype2)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_email)
    LinearLayout llUserEmail;
    @BindView(R.id.tv_user_email1)
    TextView tvUserEmail;
    @BindView(R.id.order_created)
    TextView tvCreateTime;

    @BindView(R.id.tv_order_status1)
    TextView tvOrderId;
    @BindView(R.id.tv_coupons)
    TextView couponsTv;
    @BindView(R.id.tv_remain)
    TextView remainTv;
    @BindView(R.id.tv_used)
    TextView usedTv;

    @BindView(R.id.img_alarm)
    ImageView img_dial; //拨号
    @BindView(R.id.img_patient_alarm)
    ImageView img_patient_dial;//病人拨号

    @BindView(R.id.img_arraw)
    ImageView rightImg;

    @BindView(R.id.ll_bottom)
    LinearLayout baseLl;
    @BindView(R.id.ll_record)
    LinearLayout recordLl;

    @BindView(R.id.ll_sixinnum)
    LinearLayout sixinLl;
    @BindView(R.id.tv_sixin_num)
    TextView sixinNumTv;
    @BindView(R.id.fl_icon_sixin)
    FrameLayout sixinFl;
    @BindView(R.id.exlv)
    ExpandableListView exlv;
    @BindView(R.id.ll_relationship)
    LinearLayout ll_relationship;
    @BindView(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @BindView(R.id.tv_user_chat)
    TextView tv_user_chat;
    @BindView(R.id.tv_dot_status)
    TextView tv_dot_status;
    @BindView(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @BindView(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    @BindView(R.id.tv_order_insurance)
    TextView tv_order_insurance1;

    /**
     * Empty until a collection point comes back from MedicallyExamPlaceActivity; the "交接检验品"
     * branch of jumpToJiaoJie refuses to submit while it is empty and shows a toast.
     */
    private String addressId = "";


    /**
     * Last successful detail payload; null until the first load succeeds, and the call and map
     * handlers read phone numbers and coordinates from it.
     */
    private MakeAppointmentDetailData.DataEntity data;

    /**
     * Contact mobile and email, both copied from data on each successful load.
     */
    String userPhone = "";
    String userEmail = "";
    /**
     * Patient id, name and head picture used to open the private chat; a non-empty patientId also
     * makes onResume refresh the unread count.
     */
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * "1" makes callPhone show the call guide dialog first; any other value dials straight away.
     */
    private String isFirstCallStr;
    /**
     * Full sub-service name, kept so the "全部" link can show it after the title view has been cut
     * to two lines.
     */
    private String orderNameStr = "";
    public static final String picc_h5_url = "http://m.medservice.example/hzb/baoxianshuoming.shtml";

    /**
     * Expansion state of the service record list; showOrHideView flips it and sets the arrow icon
     * and recordLl visibility to match.
     */
    boolean down = false;
    private String flag = "";
    private Context mContext = this;
    /**
     * One player shared by getMediaTime and play. Each resets it first, so using one stops
     * whatever the other had loaded. onDestroy releases it and sets it to null, and both methods
     * create a new one when they find null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private CallGuideDialog callGuideDialog;
    /**
     * Read once from the current account when the activity is constructed; initOrderGrabOrIgnore
     * sends it as the acting user.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * Total number of services on the order as a numeric string, from getTimes;
     * getServiceRecordList subtracts the record count from it to show the remaining services.
     */
    String servicetimes = "0";
    /**
     * Role type from the detail; getServiceRecordList fetches records only for "001", "002" and
     * "006".
     */
    private String mroletype;
    private String archivesId;//健康档案ID
    private String subServiceCode;//服务子编码
    private String patientUserId;//病人的UserId
    private ExpandableAdapter adapter;
    private String isGo;
    /**
     * versionFlag and isGo must both be non-empty for a status "1" order to show an action button;
     * isGo then chooses which label it gets.
     */
    private String versionFlag;
    private String goSize;

    /**
     * Delivery address shown once the blood draw is pending confirmation (isGo "1").
     */
    private String PHYSICAL_SEND_ADDRESS;
    /**
     * Sample delivery state; an empty value or "0" on a served order means the handover button is
     * still offered.
     */
    private String PHYSICAL_SEND_STATUS;
    private String PHYSICAL_STATUS;

    /**
     * Message 1 is sent 3000 ms after the grab dialog appears in initOrderGrabOrIgnore; it
     * dismisses that dialog and closes the screen. onDestroy removes any pending message 1 so it
     * cannot run after the activity is gone.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                alarmDialog.dismiss();
                finish();
            }
        }
    };

    /**
     * Set by showHushiDialog so the handler can dismiss the same dialog. The AlarmDialog in
     * onClick is a separate local variable with the same name and does not touch this field.
     */
    AlarmDialog alarmDialog;

    /**
     * Calls through getSaveCall with the serving user's mobile first and the patient's own mobile
     * second, then the order id.
     */
    void callPatientDial() {                //拨打病人电话
        getSaveCall(data.getServerUserMobile(), data.getPatientMobile(), orderid);
    }

    /**
     * Stores the chat context (receiver, avatar, order id, order type "4") through
     * CaiboSetting.setObject before startTimChat opens the conversation with the patient.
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
     * On a first call the guide dialog is shown, and its button 0 calls showDailDialog with the
     * contact mobile first and the server mobile second. Otherwise getSaveCall is used directly
     * with the server mobile first, the same order as callPatientDial.
     */
    void callPhone() {
        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
            callGuideDialog = new CallGuideDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int buttonId, Object... args) {
                    if (buttonId == 0) {
                        showDailDialog(data.getMobile(), data.getServerUserMobile(), orderid);
                        callGuideDialog.dismiss();
                    }
                    return true;
                }
            });
            callGuideDialog.show();
        } else {
            getSaveCall(data.getServerUserMobile(), data.getMobile(), orderid);
        }
    }

    /**
     * Opens the first insurance explanation page.
     */
    public void clickRenbao() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_H5);
        startActivity(intent);
    }

    /**
     * Opens the second insurance explanation page.
     */
    public void clickPingan() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_TWO_H5);
        startActivity(intent);
    }


    /**
     * Chooses the action from the current label of JiaoJieTv, which initDatas sets from order
     * status, isGo and PHYSICAL_SEND_STATUS. Each server-backed branch asks for confirmation first
     * and reloads the order on code "0000", and the reload sets the next label. Any other response
     * code only closes the dialog, so the label stays the same.
     */
    void jumpToJiaoJie() {
        if (JiaoJieTv.getText().toString().equals("出发上门")) {
            final AlertDialog.Builder alterDialog = new AlertDialog.Builder(mContext);
            alterDialog.setTitle("现在出发上门服务？").setMessage("请再次确认相关采血设备是否准备齐全，请按相关规定严格执行操作").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Marks departure for the visit, sending the order id and the current
                    // account's user id.
                    bindObservable(mAppClient.goToDoor(orderid,CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            if (baseData.getCode().equals("0000")) {
                                initDatas();
                            }
                        }
                    }, new ErrorAction(MedicallyExamOrderDetailActivity.this));
                }
            }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else if (JiaoJieTv.getText().toString().equals("交接检验品")) {
            // A collection point must be chosen first through jumpToSelectPostPlace; otherwise
            // only the toast appears.
            if (!TextUtils.isEmpty(addressId)) {

                final AlertDialog.Builder alterDialog = new AlertDialog.Builder(mContext);
                alterDialog.setTitle("").setMessage("已将样品配送至定点中心，并当面交接完毕？").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the handover with the chosen collection point id.
                        bindObservable(mAppClient.physicalTestHandle(orderid, addressId), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData baseData) {
                                if (baseData.getCode().equals("0000")) {
                                    initDatas();
                                }
                            }
                        }, new ErrorAction(MedicallyExamOrderDetailActivity.this));
                    }
                }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            } else {
                showToast("请选择配送定点!");
            }
        } else if (JiaoJieTv.getText().toString().equals("上传报告")) {
            // Report upload and report viewing are separate screens that take only the order id.
            Intent intent = new Intent(this, BloodTestUploadActivity.class);
            intent.putExtra("orderId", orderid);
            startActivity(intent);
        } else if (JiaoJieTv.getText().toString().equals("查看报告")) {
            Intent intent = new Intent(this, BloodTestCheckActivity.class);
            intent.putExtra("orderId", orderid);
            startActivity(intent);
        } else if (JiaoJieTv.getText().toString().equals("抽血完成确认")) {
            final AlertDialog.Builder alterDialog = new AlertDialog.Builder(mContext);
            alterDialog.setTitle("").setMessage("请确认已完成上门采样服务").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirms the sampling visit; unlike the departure step, it sends the
                    // patient's user id.
                    bindObservable(mAppClient.getDoor(orderid,patientUserId), new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            if (baseData.getCode().equals("0000")) {
                                initDatas();
                            }
                        }
                    }, new ErrorAction(MedicallyExamOrderDetailActivity.this) {
                        @Override
                        public void call(Throwable t) {
                            super.call(t);
                        }
                    });
                }
            }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Acts only while the button reads "交接检验品". The first space-separated part of the address is
     * passed as "city", so an address "CityA DistrictB StreetC" sends "CityA". The chosen point
     * comes back in onActivityResult under REQEST_CODE_SELECTPOINT_RESULT.
     */
    void jumpToSelectPostPlace() {
        if (JiaoJieTv.getText().equals("交接检验品")) {
            Intent intent = new Intent(this, MedicallyExamPlaceActivity.class);
            if(!TextUtils.isEmpty(data.getAddress())){
                intent.putExtra("city", data.getAddress().split(" ")[0]);
            }

            startActivityForResult(intent, REQEST_CODE_SELECTPOINT_RESULT);
        }
    }

    /**
     * Opens the service-flow page.
     */
    void jumpToJieshao() {
        Intent intent = new Intent(MedicallyExamOrderDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", h5_liucheng);
        startActivity(intent);
    }

    /**
     * Passes the health archive id, sub-service code, patient user id and order id fetched by
     * initDatas; before the first successful load these are null except the order id.
     */
    void jumpToDangan() {
        Intent intent = new Intent(this, DossierUserInfoActivity.class);
        intent.putExtra("homeCarePatientId", archivesId);
        intent.putExtra("serviceCode", subServiceCode);
        intent.putExtra("userId", patientUserId);
        intent.putExtra("orderId", orderid);
        startActivity(intent);
    }

    /**
     * The first call expands the record list (arrow down) and the next collapses it, alternating
     * on each call.
     */
    void showOrHideView() {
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
     * Offers the customer-service number through Util.showDailDialog with a dial option and "取消".
     */
    void callKefu() {
        Util.showDailDialog(MedicallyExamOrderDetailActivity.this, "是否拨打客服电话？", new String[]{"4000000000", "取消"});
    }

    /**
     * Sets up the toolbar back action, starts the first load, then attaches the adapter.
     * Pull-to-refresh repeats both steps, and PtrDefaultHandler only lets a pull start when the
     * content can be pulled down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicallyexam_orderdetail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initDatas();
        initListview();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Defers to the library's default check so a pull starts only when the content is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
                initListview();
            }
        });
    }


    /**
     * Attaches adapter to exlv; this runs again on each refresh.
     */
    private void initListview() {
        exlv.setAdapter(adapter);
    }

    /**
     * Reads the order id again from the intent on every call, shows the loading dialog and
     * requests the detail with the second argument "1". On success it caches the fields used by
     * the click handlers and then sets every section of the screen. Every result path, success,
     * error code or exception, completes the pull-to-refresh and closes the dialog.
     */
    private void initDatas() {
        final Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // replace removes every ".0" in the id, not only a trailing one.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());

                // Ended first so a refresh spinner stops whatever the response code is.
                mPtrFrameLayout.refreshComplete();
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    // A "0000" response with null data leaves the screen and cached fields
                    // unchanged and only closes the dialog.
                    if (makeAppointmentDetailData.getData() != null) {
                        //设置数据
                        data = makeAppointmentDetailData.getData();
                        userPhone = data.getMobile();
                        patientId = data.getUserId();
                        userEmail = data.getPatientMail();
                        isFirstCallStr = data.getIsFirstCall();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        archivesId = makeAppointmentDetailData.getData().getHealthArchivesId();
                        subServiceCode = makeAppointmentDetailData.getData().getSubServiceCode();
                        patientUserId = makeAppointmentDetailData.getData().getUserId();
                        servicetimes = makeAppointmentDetailData.getData().getTimes();
                        isGo = makeAppointmentDetailData.getData().getIsGo();
                        versionFlag = makeAppointmentDetailData.getData().getVersionFlag();
                        goSize = makeAppointmentDetailData.getData().getGoSize();

                        PHYSICAL_SEND_ADDRESS = makeAppointmentDetailData.getData().getPHYSICAL_SEND_ADDRESS();
                        PHYSICAL_SEND_STATUS = makeAppointmentDetailData.getData().getPHYSICAL_SEND_STATUS();

                        PHYSICAL_STATUS = makeAppointmentDetailData.getData().getPhysicalStatus();
                        //显示数据
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getGhHospitalRegFlow())) {
                            ll_exam_notice.setVisibility(View.VISIBLE);
                            NoticeTv.setText(makeAppointmentDetailData.getData().getGhHospitalRegFlow());
                        } else {
                            ll_exam_notice.setVisibility(View.GONE);
                        }
                        // Adds "元" only when it is missing: "50" becomes "50元" and "50元" stays as
                        // is, so the fee line reads "50元/次". An empty price leaves just "/次".
                        String price = "";
                        if (!TextUtils.isEmpty(data.getPrice()) && !makeAppointmentDetailData.getData().getPrice().endsWith("元")) {
                            price = makeAppointmentDetailData.getData().getPrice() + "元";
                        } else if (!TextUtils.isEmpty(data.getPrice())) {
                            price = makeAppointmentDetailData.getData().getPrice();
                        }
                        tvMakeAppointmentType.setText(makeAppointmentDetailData.getData().getService());
                        payTv.setText(price + "/次");


                        // The email row is only ever shown here, never hidden, so it keeps the
                        // state it had before a reload that finds no email.
                        if (!TextUtils.isEmpty(userEmail)) {
                            llUserEmail.setVisibility(View.VISIBLE);
                            tvUserEmail.setText(userEmail);
                        }

                        tvOrderName.setText(makeAppointmentDetailData.getData().getSubService());
                        orderNameStr = makeAppointmentDetailData.getData().getSubService();
                        // Called after setText so the layout listener measures the new name text.
                        makeTvOrderNameResize();
                        // Must come after mroletype is set above, because getServiceRecordList
                        // branches on it.
                        getServiceRecordList();
                        String createTime = makeAppointmentDetailData.getData().getCreateTime();
                        // Keeps the first ten characters, i.e. the date part of a "yyyy-MM-dd
                        // HH:mm:ss" timestamp; the code assumes the string is at least that long.
                        String createTimes = createTime.substring(0, 10);
                        tvCreateTime.setText("发布时间 " + createTimes);

                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));

                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }

                        // Adds "元" to the income price unless it is already there, then formats it
                        // with StringUtil.showDiffSizeString.
                        tvFeeNumber.setText(StringUtil.showDiffSizeString((data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元")));
                        // Everything that depends on status is hidden first, so a reload after a
                        // status change does not keep views from the previous state; only the
                        // branches below turn views back on.
                        tvDangan.setVisibility(View.GONE);
                        statusLl.setVisibility(View.GONE);
                        JiaoJieTv.setVisibility(View.GONE);
                        waitConfirmTv.setVisibility(View.GONE);
                        medicallyExamPostTopLl.setVisibility(View.GONE);
                        medicallyBottomLl.setVisibility(View.GONE);

                        // Status codes: "0" waiting for a taker, "1" accepted, "2" served, "3"
                        // cancelled, "-1" expired, "5" quoted, "7" cancelled by staff; any other
                        // code leaves an empty label.
                        if ("0".equals(data.getOrderStatus())) {

                            medicallyBottomLl.setVisibility(View.VISIBLE);
                            tvFeeStatus.setText("待接单");
                            statusLl.setVisibility(View.VISIBLE);
                            JiaoJieTv.setVisibility(View.GONE);
                            alarmImg.setImageResource(R.drawable.order_detail_alarm);
                            tipsTv.setText("正在等待接单...");
                        } else if ("1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            tipsTv.setText(StringUtil.showDiffSizeString("接单成功!请联系用户相关事宜\n上门后采集完样品，请送往定点中心", "上门后采集完样品，请送往定点中心", "#89000000", 11));
                            tvDangan.setVisibility(View.GONE);
                            medicallyExamPostTopLl.setVisibility(View.VISIBLE);
                            medicallyBottomLl.setVisibility(View.VISIBLE);
                            // With both flags present, isGo "0" gives "出发上门" and isGo "1" gives
                            // "抽血完成确认" plus the delivery address; any other isGo value leaves the
                            // button hidden from the reset above.
                            if(!TextUtils.isEmpty(versionFlag) && !TextUtils.isEmpty(isGo)){
                                if (isGo.equals("0")) {
                                    JiaoJieTv.setText("出发上门");
                                    JiaoJieTv.setVisibility(View.VISIBLE);
                                } else if (isGo.equals("1")) {  //未采样确认完成
                                    waitConfirmTv.setVisibility(View.GONE);
                                    meciallyExamPostTv.setText(PHYSICAL_SEND_ADDRESS);
                                    JiaoJieTv.setText("抽血完成确认");
                                    JiaoJieTv.setVisibility(View.VISIBLE);
                                }
                            }else{
                                JiaoJieTv.setVisibility(View.GONE);
                            }

                        } else if ("2".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");
                            tvDangan.setVisibility(View.GONE);
                            // The handover button and the collection point rows stay visible until
                            // the sample delivery status is set to something other than "0".
                            if (TextUtils.isEmpty(PHYSICAL_SEND_STATUS) || PHYSICAL_SEND_STATUS.equals("0")) {
                                JiaoJieTv.setText("交接检验品");
                                JiaoJieTv.setVisibility(View.VISIBLE);
                                medicallyExamPostTopLl.setVisibility(View.VISIBLE);
                                medicallyBottomLl.setVisibility(View.VISIBLE);
                            } else {
                                JiaoJieTv.setVisibility(View.GONE);
                                medicallyExamPostTopLl.setVisibility(View.GONE);
                                medicallyBottomLl.setVisibility(View.GONE);
                            }
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            tipsTv.setText(StringUtil.showDiffSizeString("恭喜您，完成检验服务\n请妥善保存检验底联以备日后查阅使用", "请妥善保存检验底联以备日后查阅使用", "#89000000", 11));
                        } else if ("3".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_alarm_grey);
                            tipsTv.setText("该预约已取消");
                        } else {
                            tvFeeStatus.setText("");
                        }

                        // Colour follows the label just set: the listed labels show red
                        // (text_all_red) and every other label, including an empty one, shows
                        // text_153.
                        String statusStr = tvFeeStatus.getText().toString();
                        if (statusStr.equals("待接单") || statusStr.equals("待服务") || statusStr.equals("陪诊中") || statusStr.equals("待确认")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }


                        //病情描述
                        tvUserDiseaseExplain.setText(data.getDesc());
                        if (TextUtils.isEmpty(data.getDesc())) {
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                        } else {
                            tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                        }
                        // The whole contact block runs only for a non-empty mobile. The number is
                        // masked with StringUtil.getReplaceString(mobile, 2, 4). The dial icon
                        // needs a non-empty communicate flag other than "0", and the private
                        // message entry needs a non-empty message flag other than "0", which also
                        // fetches the unread count.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            String mobileString = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tvUserPhone.setText(mobileString);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                img_dial.setVisibility(View.VISIBLE);
                                tvDangan.setVisibility(View.GONE);
                            } else {
                                img_dial.setVisibility(View.GONE);
                                tvDangan.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {  //true为需要上私信
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            } else { //否者隐藏掉私信icon
                                sixinLl.setVisibility(View.GONE);
                            }
                        }
                        // The patient's own number uses the same masking; its dial icon depends on
                        // the visible flag, and the row hides completely when there is no patient
                        // mobile.
                        if (!TextUtils.isEmpty(data.getPatientMobile())) {
                            llPatientPhone.setVisibility(View.VISIBLE);
                            String patientMobileString = StringUtil.getReplaceString(data.getPatientMobile(), 2, 4);
                            tvPatientPhone.setText(patientMobileString);
                            if (!TextUtils.isEmpty(data.getVisible()) && !data.getVisible().equals("0")) {
                                img_patient_dial.setVisibility(View.VISIBLE);
                            } else {
                                img_patient_dial.setVisibility(View.GONE);
                            }
                        } else {
                            llPatientPhone.setVisibility(View.GONE);
                        }
                        // The map icon opens the map only when the coordinate string passes
                        // StringUtil.checkNull; the address is passed along for display.
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText(data.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                            ivPosition.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                        goToMap(data.getP_latitude_longitude(), data.getAddress());
                                    }


                                }
                            });
                        }
                        // Builds "name sex age relation", with sex "0" as "男" and anything else as
                        // "女", and leaves out the age part when it is empty. For example "A", "0",
                        // "30", "本人" gives "A 男 30岁 本人".
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_relationship.setText(data.getPatientName() + " " + "男" + " " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁") + " " + data.getRelationship());
                            } else {
                                tv_user_relationship.setText(data.getPatientName() + " " + "女" + " " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁") + " " + data.getRelationship());
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        // Only an order still waiting for a taker ("0") offers the grab button,
                        // which sends flag "0" to initOrderGrabOrIgnore.
                        if ("0".equals(data.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOrderGrabOrIgnore(data.getOrderId(), "0");
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }

                        // Role "011" shows the user status row; the insurance row shows only when
                        // insurance status is "0" or "1".
                        if ("011".equals(data.getRoleType())) {
                            ll_user_status.setVisibility(View.VISIBLE);
                            if ("0".equals(data.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else if ("1".equals(data.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else {
                                ll_order_insurance.setVisibility(View.GONE);
                            }
                        } else {
                            ll_user_status.setVisibility(View.GONE);
                            ll_order_insurance.setVisibility(View.GONE);
                        }

                        // Formats the service window when both ends are present. The seconds are
                        // cut by dropping the last three characters of the time part. Equal ends
                        // "D 09:30:00" give "D 09:30". The same day "D 09:00:00" to "D 11:00:00"
                        // gives "D 09:00--11:00". Different days give "D1至D2".
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            String start = makeAppointmentDetailData.getData().getServiceTimeStart();
                            String end = makeAppointmentDetailData.getData().getServiceTimeEnd();
                            if (start.equals(end)) {
                                if (start.contains(" ")) {
                                    String[] starts = start.split(" ");
                                    tvOrderContent.setText(starts[0] + " " + starts[1].substring(0, starts[1].length() - 3));
                                }
                            } else if (!start.equals(end)) {
                                String[] starts = start.split(" ");
                                String[] ends = end.split(" ");
                                if (starts.length > 1 && ends.length > 1 && (starts[0].equals(ends[0]))) {
                                    tvOrderContent.setText(starts[0] + " " + starts[1].substring(0, starts[1].length() - 3) + "--" + ends[1].substring(0, ends[1].length() - 3));

                                } else if (starts.length > 1 && ends.length > 1 && !(starts[0].equals(ends[0]))) {
                                    tvOrderContent.setText(starts[0] + "至" + ends[0]);
                                }
                            }

                        }
                    }
                    // The success path closes the loading dialog here, after all views are filled.
                    closeDialog();
                } else {
                    showToast(makeAppointmentDetailData.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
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
     * Fetches service records only for roles "001", "002" and "006". With at least one record it
     * shows remaining and used counts in larger red text, lists the records and reveals the record
     * block. An empty list leaves that block as it was.
     */
    private void getServiceRecordList() {
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        if (nurseServiceRecordData.getList().size() > 0) {
                            // Remaining is the total minus the number of records: servicetimes "5"
                            // with 2 records shows "剩余服务3次" and "已服务2次".
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), (Integer.parseInt(servicetimes) - nurseServiceRecordData.getList().size()) + "") + "次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), nurseServiceRecordData.getList().size() + "") + "次"));
                            setRecordData(nurseServiceRecordData);
                            baseLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(nurseServiceRecordData.getMessage());
                    }
                }
            }, new ErrorAction(MedicallyExamOrderDetailActivity.this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    private void setRecordData(NurseServiceRecordData nurseServiceRecordData) {
        // Cleared first so each reload rebuilds the list and does not append duplicates; rows are
        // numbered from 1 in list order.
        recordLl.removeAllViews();
        for (int i = 0; i < nurseServiceRecordData.getList().size(); i++) {
            View itemView = View.inflate(MedicallyExamOrderDetailActivity.this, R.layout.record_item_layout, null);
            TextView times = (TextView) itemView.findViewById(R.id.record_item_times_tv);
            TextView time = (TextView) itemView.findViewById(R.id.record_item_time_tv);
            times.setText("服务第" + (i + 1) + "次");
            time.setText(nurseServiceRecordData.getList().get(i).getOPERATETIME());
            recordLl.addView(itemView);
        }
    }




    /**
     * 设置标签
     *
     * @param commentContent
     */
    private void setCommentTag(String commentContent, FlowLayout flowlayout) {
        // Fills the flow layout only once; if it already has children the call does nothing. A
        // comma-separated string such as "a,b" becomes two tag views, and text with no comma
        // becomes one.
        if (flowlayout.getChildCount() > 0) {
            return;
        }
        if (!StringUtil.checkNull(commentContent)) {
            if (commentContent.contains(",")) {
                String[] tags = commentContent.split(",");
                for (int i = 0; i < tags.length; i++) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowlayout, false);
                    tv.setText(tags[i]);
                    flowlayout.addView(tv);
                    flowlayout.requestLayout();
                }
            } else {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowlayout, false);
                tv.setText(commentContent);
                flowlayout.addView(tv);
                flowlayout.requestLayout();
            }
        }
    }

    /**
     * Opens the map screen with the raw coordinate string and the address text.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }


    /**
     * 获取到文件的时间
     *
     * @param url
     * @return
     */
    private double getMediaTime(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double length = 0.0;
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.medservice.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            length = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Converts milliseconds to seconds rounded half-up to one decimal place: 12345 ms gives
        // 12.3 and 12350 ms gives 12.4.
        BigDecimal bd = new BigDecimal(length / 1000);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    final void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://") && !new File(url).isAbsolute()) {
                url = "http://file.medservice.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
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
     * Stored in the field so the delayed handler message can dismiss it; pressing button 0 closes
     * the screen at once instead of waiting.
     */
    public void showHushiDialog(String message) {
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int buttonId, Object... args) {
                if (buttonId == 0) {
                    finish();
                }
                return true;
            }
        }, "", message);

        alarmDialog.show();
    }

    /**
     * The flag parameter shadows the field of the same name. On "0000" with flag "0" and checkBy
     * "1", the message dialog is shown and message 1 is queued so the screen closes after 3000 ms.
     * Other "0000" results just close the loading dialog, and other codes show the server message.
     */
    private void initOrderGrabOrIgnore(String orderid, final String flag) {
        showDialog("正在加载，请稍后...");

        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderid, userId, flag), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(final OrderGrabOrIgnoreData result) {
                closeDialog();
                Log.i(TAG, "查询预约订单接单、忽略接口 = " + result.toString());
                if (result.getCode().equals("0000")) {
                    if ("0".equals(flag) && "1".equals(result.getData().getCheckBy())) {
                        showHushiDialog(result.getMessage());
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                    closeDialog();
                } else {
                    showToast(result.getMessage());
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
     * 选择照片对话框
     */
    AlertDialog photoDialog;
    /**
     * Buttons of the photo dialog, looked up after its content view is set; onClick compares the
     * clicked view with these fields.
     */
    private TextView mGalleryButton;
    private TextView mTakePicButton;
    private TextView photodialog_cancle_btn;

    /**
     * This no-argument overload builds the photo source dialog and is separate from
     * showDialog(String), which shows the loading message. The dialog is shown before its content
     * is replaced, and the buttons are found only after setContentView so the lookups see the new
     * layout.
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes();
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(p);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Drops a pending delayed finish so it cannot dismiss a dialog or finish after
        // destruction.
        handler.removeMessages(1);
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Blocking download, called from the background task. The name needs at least five
     * "/"-separated parts: the first four become folders under "WQQ/" on external storage and the
     * fifth is the file name. For example "a/b/c/d/e.amr" is saved to root/WQQ/a/b/c/d/e.amr and
     * that path is returned.
     */
    public String downLoadMusic(String name) throws IOException {
        String folder = "WQQ/" + name.split("/")[0] + "/" + name.split("/")[1] + "/" + name.split("/")[2] + "/" + name.split("/")[3];

        String fileName = name.split("/")[4];

        URL url = new URL("http://file.medservice.example/" + name);
        HttpURLConnection url_con = (HttpURLConnection) url.openConnection();
        String root = Environment.getExternalStorageDirectory() + "";

        File file = new File(root + "/" + folder + "/" + fileName);
        InputStream is = null;
        try {
            is = url_con.getInputStream();

            // Creates the folder chain before the output stream opens, because FileOutputStream
            // needs an existing parent directory.
            file.getParentFile().mkdirs();
            OutputStream os = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];//读取缓冲区

                int length = 0;// 当前读取到的长度
                // Copies in 4096-byte chunks until read returns -1; the finally blocks close both
                // streams and disconnect even when the copy fails.
                while ((length = is.read(buffer)) != -1) {
                    //读取的字节内容，封装到文件的输出流中
                    os.write(buffer, 0, length);//把读取到的buffer,从0-length的字节，写入到直接的文件路径中
                }
                os.flush();//刷新输出流
            } finally {
                os.close();
            }
        } finally {
            if (is != null) {
                is.close();
            }
            url_con.disconnect();
        }

        return root + "/" + folder + "/" + fileName;
    }

    @Override
    public void onClick(View v) {
        // Album: opens the system picker on the external image store; the result arrives under
        // REQEST_CODE_ALBUM.
        if (v.equals(mGalleryButton)) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intent, REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {

            // The camera needs camera, read-storage and write-storage permission together; if all
            // are held the capture starts at once and the photo dialog closes.
            if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) && (PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
            } else {
                // Otherwise an explanation dialog is shown, and only its button 0 asks for the
                // three permissions. Once they are granted the capture starts; if refused, a toast
                // appears and the photo dialog stays open.
                AlarmDialog alarmDialog = new AlarmDialog(
                        mContext, 0,
                        new IRespCallBack() {
                            @Override
                            public boolean callback(int buttonId, Object... args) {
                                if (buttonId == 0) {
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
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                                return true;
                            }
                        }
                        , "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                alarmDialog.setStr_cancelbtn("再想想");
                alarmDialog.setStr_okbtn("确定");
                alarmDialog.show();
            }


        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }
    }


    /**
     * Last step of the photo flow: saves the uploaded picture URL on the order and reloads the
     * detail on "0000"; other codes show the server message.
     */
    public void completeUserInfo(String url) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, url), new Action1<OrderConfirmPic>() {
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
     * Uploads the cropped image under the UPLOADJIANCHAZILIAO service name and id; only a
     * non-empty returned URL goes on to completeUserInfo, so an empty URL ends the flow silently.
     */
    public void uploadPic(String path) {
        bindObservable(mAppClient.uploadPicNew(path, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                if (!TextUtils.isEmpty(uploadPicData.getUrl())) {
                    completeUserInfo(uploadPicData.getUrl());
                }

            }
        }, new ErrorAction(this) {
        });

    }

    /**
     * Request codes routing results in onActivityResult: camera, album, crop, collection point.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;
    private static final int REQEST_CODE_SELECTPOINT_RESULT = 104;
    /**
     * Path of the image currently being processed, updated at each step of the photo flow.
     */
    String filePaths = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 下载语音文件后显示对应的播放按钮
        class MyTask extends AsyncTask<String, String, String> {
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
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                ll_voice.getChildAt(no).setVisibility(View.VISIBLE);
                ll_voice.getChildAt(no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(path);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                // Capture result: the photo path comes from CameraUtil. If no file exists at that
                // path, the method returns without cropping; otherwise the file goes to the
                // cropper.
                String pictureSavePath = CameraUtil.getRealFilePath();
                if (!new File(pictureSavePath).exists()) {
                    return;
                }
                filePaths = pictureSavePath;
                Intent intent = new Intent(this, ClipHeadImgActivity.class);
                intent.putExtra("PATH", pictureSavePath);
                startActivityForResult(intent, REQEST_CODE_CROP_RESULT);

                break;

            case REQEST_CODE_ALBUM:
                String bmpByAlbumPath = null;
                // Album result: reads the DATA column for the picked URI. If the loop sees more
                // than one row it keeps the last path. A null cursor shows "图片未找到" and an empty
                // path stops the flow.
                if (data != null) {
                    Uri mUri = data.getData();
                    Cursor cursor = getContentResolver().query(mUri, new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                        do {
                            bmpByAlbumPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        }
                        while (cursor.moveToNext());

                    }
                    cursor.close();
                    if (StringUtil.checkNull(bmpByAlbumPath)) {
                        return;
                    }
                    Intent clipIntent = new Intent(this, ClipHeadImgActivity.class);
                    clipIntent.putExtra("PATH", bmpByAlbumPath);
                    startActivityForResult(clipIntent, REQEST_CODE_CROP_RESULT);
                    filePaths = bmpByAlbumPath;
                }
                break;
            case REQEST_CODE_CROP_RESULT:
                // Crop result: the cropped file comes from CropUtil; if it does not exist the
                // upload is skipped, otherwise its path is uploaded.
                String bmpPath = CropUtil.getRealFilePath();
                if (!new File(bmpPath).exists()) {
                    return;
                }
                Hashtable<String, String> hashtables = new Hashtable<String, String>();
                if (bmpPath != null) {
                    hashtables.put("sma_image", bmpPath);
                    filePaths = bmpPath;
                } else {
                    hashtables.put("sma_image", "");
                    filePaths = "";
                }
                uploadPic(filePaths);

                break;
            case REQEST_CODE_SELECTPOINT_RESULT: {
                // Only an OK result from the point picker updates the shown collection point and
                // addressId, which the handover step then sends.
                if (resultCode == RESULT_OK) {
                    JinYuPointData.DataBean pointInfo = (JinYuPointData.DataBean) data.getSerializableExtra("pointinfo");
                    meciallyExamPostTv.setText(pointInfo.getAccpet());
                    addressId = pointInfo.getAcceptAddId();
                }
                break;
            }
        }
    }

    /**
     * Asks for unread private messages between the current user and the patient on this order. A
     * value that parses above zero is shown as the badge, "0" hides it, and a code other than
     * "0000" leaves the badge as it was.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData msgNumData) {
                if (msgNumData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(msgNumData.getData()) && Float.parseFloat(msgNumData.getData()) > 0) {
                        sixinNumTv.setText(msgNumData.getData() + "");
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }

                }
            }
        }, new ErrorAction(MedicallyExamOrderDetailActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * The event's own count is read but not used for the badge; the count is fetched again from
     * the server instead.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the first successful load sets patientId, so the first resume does not
        // query with an empty patient.
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }

    /**
     * 处理显示是否完整的文字
     */
    private void makeTvOrderNameResize() {
        // One-shot listener: it removes itself on the first layout pass, then cuts names longer
        // than two lines. It takes the end offset of the second line and steps back "全部".length()
        // + 1 = 3 characters for the suffix, so an end offset of 40 keeps characters 0 to 36
        // followed by "...全部". It then makes "全部" clickable.
        tvOrderName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                tvOrderName.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (tvOrderName.getLineCount() > 2) {
                    int lineEndIndex = tvOrderName.getLayout().getLineEnd(1);
                    String expandText = tvOrderName.getText().subSequence(0, lineEndIndex - "全部".length() - 1) + "...全部";
                    tvOrderName.setText(expandText);
                    tvOrderName.setMovementMethod(LinkMovementMethod.getInstance());
                    // The text goes through Html.fromHtml again before the span is added, and
                    // LinkMovementMethod is set above so the span receives taps.
                    tvOrderName.setText(addClickablePartTextViewResizable(Html.fromHtml(tvOrderName.getText().toString()), "全部"), TextView.BufferType.SPANNABLE);

                }
            }
        });
    }

    /**
     * Spans only the first occurrence of spanableText, and a tap shows the full orderNameStr in an
     * AlarmDialog. If the text is absent the copy is returned without a span.
     */
    private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, String spanableText) {
        String sequence = strSpanned.toString(); // 原始文本
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (sequence.contains(spanableText)) {
            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    AlarmDialog alarmDialog = new AlarmDialog(MedicallyExamOrderDetailActivity.this, 2, new IRespCallBack() {
                        @Override
                        public boolean callback(int buttonId, Object... args) {
                            return true;
                        }
                    }, "", orderNameStr);
                    alarmDialog.show();
                }
            }, sequence.indexOf(spanableText), sequence.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * Clickable span drawn in a fixed blue with optional underline; its own onClick does nothing,
     * so callers override it as addClickablePartTextViewResizable does.
     */
    public class MySpannable extends ClickableSpan {

        private boolean isUnderline = false;

        /**
         * 构造方法
         */
        public MySpannable(boolean isUnderline) {
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link style: the underline follows the constructor flag and the
            // colour is always "#FF019EFF".
            ds.setUnderlineText(isUnderline);
            ds.setColor(Color.parseColor("#FF019EFF"));
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
