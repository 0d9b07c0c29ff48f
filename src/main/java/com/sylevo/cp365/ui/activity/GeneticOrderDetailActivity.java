/*
 * Shows one appointment order and drives its on-site steps. initDatas reads the order id from the
 * launching intent and fetches the order details. It caches the fields later handlers need
 * (patient ids, call and message flags, isGo, role and service codes), then sets texts and
 * visibilities according to the order status. Buttons act on that cached state: JiaoJieTv's
 * current label picks the server action in jumpToJiaoJie, and each successful action reloads
 * through initDatas so the label is recomputed. Side paths fetch the service record list and the
 * unread message count, let the user choose a drop-off point returned through onActivityResult,
 * and upload a photo by chaining uploadPic, completeUserInfo and a reload.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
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
import com.sylevo.cp365.util.picSelector.GlideEngine;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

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
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import rx.functions.Action1;

public class GeneticOrderDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These are the intent extra keys read by initDatas. The INTENT_TYPE value lands in the
     * private flag field, whose only use is the log line of the details response.
     */
    public static final String INTENT_TYPE = "flag";
    public static final String INTENT_ORDERID = "orderid";
    public static final String TAG = LogUtils.makeLogTag(GeneticOrderDetailActivity.class);
    /**
     * These are request codes for onActivityResult. They only need to differ from each other,
     * because the switch there dispatches on them.
     */
    private final static int REQEST_CODE_CAMERA = 100;
    private final static int REQEST_CODE_ALBUM = 101;
    private final static int REQEST_CODE_CROP_RESULT = 103;
    private final static int REQEST_CODE_SELECTPOINT_RESULT = 104;
    /**
     * Role type from the last details response; getServiceRecordList loads the record list only
     * for three of its values.
     */
    private String mroletype;
    @Bind(R.id.service_fee_tv)TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)TextView tvFeeStatus;
    @Bind(R.id.tv_make_appointment_type)TextView tvMakeAppointmentType;
    @Bind(R.id.order_payment_status)TextView payTv;
    @Bind(R.id.tv_user_phone)TextView tvUserPhone;
    @Bind(R.id.tv_user_address)TextView tvUserAddress;
    @Bind(R.id.iv_position)ImageView ivPosition;
    @Bind(R.id.tv_user_disease_explain)TextView tvUserDiseaseExplain;
    @Bind(R.id.ll_user_status)LinearLayout ll_user_status;
    @Bind(R.id.ll_voice)LinearLayout ll_voice;
    @Bind(R.id.tv_user_relationship)TextView tv_user_relationship;
    @Bind(R.id.relationship_ll)LinearLayout ll_relationship;
    @Bind(R.id.tv_user_chat)TextView tv_user_chat;
    @Bind(R.id.img_dial)ImageView img_dial;
    @Nullable @Bind(R.id.order_detail_sixin_ll)LinearLayout sixinLl;
    @Bind(R.id.order_detail_sixin_fl)FrameLayout sixinFl;
    @Nullable @Bind(R.id.order_detail_sixin_num_tv)TextView sixinNumTv;
    @Bind(R.id.tv_order_insurance1)TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)LinearLayout ll_order_insurance;
    @Bind(R.id.tv_order_name)TextView tvOrderName;
    @Bind(R.id.tv_order_content)TextView tvOrderContent;
    @Bind(R.id.coupons_tv)TextView couponsTv;
    @Bind(R.id.tv_create_time)TextView tvCreateTime;
    @Bind(R.id.tv_order_id)TextView tvOrderId;
    @Bind(R.id.voice_1)TextView voice_1;
    @Bind(R.id.voice_2)TextView voice_2;
    @Bind(R.id.voice_3)TextView voice_3;
    @Bind(R.id.voice_4)TextView voice_4;
    @Bind(R.id.voice_1_time)TextView voice_1_time;
    @Bind(R.id.voice_2_time)TextView voice_2_time;
    @Bind(R.id.voice_3_time)TextView voice_3_time;
    @Bind(R.id.voice_4_time)TextView voice_4_time;
    @Bind(R.id.tv_dot_status)TextView tv_dot_status;
    @Bind(R.id.tv_user_dangan)TextView tvDangan;
    @Bind(R.id.detail_expandlv)ExpandableListView exlv;
    @Bind(R.id.nurse_service_record_basell)LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)LinearLayout recordLl;
    @Bind(R.id.myremain_times_tv)TextView remainTv;
    @Bind(R.id.myused_times_tv)TextView usedTv;
    @Bind(R.id.right_img)ImageView rightImg;
    @Bind(R.id.medically_orderdetail_post_top_ll)LinearLayout medicallyExamPostTopLl;
    @Bind(R.id.medically_orderdetail_post_ll)LinearLayout medicallyExamPostLl;
    @Bind(R.id.medically_orderdetail_post_tv)TextView meciallyExamPostTv;
    @Bind(R.id.tv_jiaojie_btn)TextView JiaoJieTv;
    @Bind(R.id.tv_wait_confirm)TextView waitConfirmTv;
    @Bind(R.id.medically_bottom_ll)LinearLayout medicallyBottomLl;
    @Bind(R.id.toolbar_actionbar_detail)Toolbar mActionBarToolbar;
    @Bind(R.id.order_detail_waittingfor_ll)LinearLayout statusLl;
    @Bind(R.id.order_detail_alarm_iv)ImageView alarmImg;
    @Bind(R.id.id_waittips)TextView tipsTv;
    @Bind(R.id.medically_exam_notice_tv)TextView NoticeTv;
    /**
     * Order id from the intent with every ".0" removed, so "1024.0" becomes "1024". It stays ""
     * when the intent has no order id, and the details request then goes out with the empty id.
     */
    private String orderid = "";
    /**
     * Drop-off point id, filled only when MedicallyExamPlaceActivity returns RESULT_OK. The
     * handover confirmation refuses to send anything while it is empty.
     */
    private String addressId="";
    private String patientId="";
    private String patientName="";
    private String patientHeadUrl = "";
    String userPhone = "";
    /**
     * Expanded state of the service record list. showOrHideView treats false as collapsed, so the
     * next tap on baseLl shows recordLl with the down arrow.
     */
    boolean down = false;
    private String flag = "";
    private Context mContext = this;
    /**
     * Shared by play and getMediaTime, each of which resets it before use. onDestroy releases it
     * and sets it to null, which is why both methods recreate it when they find null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read when the activity object is constructed, so a current account must exist before this
     * screen is created. The grab request sends this id.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    private String archivesId;
    private String subServiceCode;
    private String patientUserId;
    /**
     * Total number of service visits, kept as a string. getServiceRecordList parses it with
     * Integer.parseInt to compute the remaining count, so it must hold an integer.
     */
    String servicetimes = "0";
    /**
     * In the waiting-for-service state, isGo "0" or "1" picks JiaoJieTv's label. versionFlag must
     * also be non-empty for either label to appear.
     */
    private String isGo;
    private String versionFlag;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    AlertDialog photoDialog;
    private String goSize;
    AlarmDialog alarmDialog;
    /**
     * Last successful order details. It is null until the first load finishes, and callPhone,
     * jumpToSelectPostPlace and the map icon all read it at click time.
     */
    private MakeAppointmentDetailData.DataEntity data;
    /**
     * Message 1 is posted three seconds after a grab whose response has checkBy "1"; it closes
     * alarmDialog and finishes the activity. onDestroy removes any pending message 1 so that it
     * cannot fire after the screen is gone.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                alarmDialog.dismiss();
                finish();
            }
        }
    };
    private CallGuideDialog callGuideDialog;
    /**
     * The value "1" routes callPhone through the guide dialog. It is overwritten on every load.
     */
    private String isFirstCallStr;
    /**
     * PHYSICAL_SEND_ADDRESS becomes the drop-off text once the visit has started (isGo "1").
     */
    private String PHYSICAL_SEND_ADDRESS;
    private String PHYSICAL_SEND_STATUS;
    private String PHYSICAL_STATUS;

    /**
     * Stores a ChatRongYunData with the patient's id, avatar and name, the order id and order type
     * "4" through CaiboSetting, then opens the chat with the same patient fields. Before the first
     * load, those patient fields are still "".
     */
    void jumpToSiXin() {
        ChatRongYunData data = new ChatRongYunData();
        data.setReciverUserId(patientId);
        data.setReciverUserHeadPic(patientHeadUrl);
        data.setOrderId(orderid);
        data.setReciverUserName(patientName);
        data.setOrderType("4");
        CaiboSetting.setObject(this, data);
        startTimChat(patientId,patientName,patientHeadUrl);
    }

    /**
     * On a first call (isFirstCall "1") the guide dialog is shown, and dialing starts only after
     * its confirm (what 0). Otherwise getSaveCall runs directly. Both paths read data, so
     * they need a completed load. The two calls take the numbers in opposite order: the user's
     * mobile comes first for showDailDialog, the server user's mobile first for getSaveCall.
     */
    void callPhone() {
        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
            callGuideDialog = new CallGuideDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int what, Object... values) {
                    if (what == 0) {
                        showDailDialog(data.getMobile(),data.getServerUserMobile(), orderid);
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
     * Both insurance buttons open CompleteInfoProjectIntroductionActivity; they differ only in the
     * page address passed under "projectUrl".
     */
    public void clickRenbao() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", picc_h5_url);
        startActivity(intent);
    }
    public void clickPingan() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_TWO_H5);
        startActivity(intent);
    }


    /**
     * Dispatches on JiaoJieTv's visible text, which initDatas sets from isGo, so the label acts as
     * the workflow state. A label that matches no branch does nothing, so label strings must match
     * exactly in both places.
     */
    void jumpToJiaoJie() {
        // Departure branch: after confirmation it sends goToDoor with the current account's id. A
        // "0000" reply reloads the order so the label is recomputed from the new isGo.
        if(JiaoJieTv.getText().toString().equals("出发上门")){
            new AlertDialog.Builder(mContext).setTitle("现在出发上门服务？")
                    .setMessage("请再次确认相关采血设备是否准备齐全，请按相关规定严格执行操作")
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bindObservable(mAppClient.goToDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
                                @Override
                                public void call(BaseData baseData) {
                                    if(baseData.getCode().equals("0000")){
                                        initDatas();
                                    }
                                }
                            }, new ErrorAction(GeneticOrderDetailActivity.this));
                        }
                    }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }else if(JiaoJieTv.getText().toString().equals("交接检验品")){
            // Handover needs a drop-off point chosen through jumpToSelectPostPlace. Without
            // addressId only a toast appears and no request is sent.
            if(!TextUtils.isEmpty(addressId)){
                new AlertDialog.Builder(mContext).setTitle("")
                        .setMessage("已将样品配送至定点中心，并当面交接完毕？")
                        .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the order id together with the chosen drop-off point id; a
                                // "0000" reply reloads the screen.
                                bindObservable(mAppClient.physicalTestHandle(orderid,addressId), new Action1<BaseData>() {
                                    @Override
                                    public void call(BaseData baseData) {
                                        if(baseData.getCode().equals("0000")){
                                            initDatas();
                                        }
                                    }
                                }, new ErrorAction(GeneticOrderDetailActivity.this));
                            }
                        }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }else{
                showToast("请选择配送定点!");
            }
        }else if(JiaoJieTv.getText().toString().equals("上传报告")){
            Intent intent = new Intent(this, BloodTestUploadActivity.class);
            intent.putExtra("orderId", orderid);
            startActivity(intent);
        }else if(JiaoJieTv.getText().toString().equals("查看报告")){
            Intent intent = new Intent(this, BloodTestCheckActivity.class);
            intent.putExtra("orderId", orderid);
            startActivity(intent);
        }else if(JiaoJieTv.getText().toString().equals("抽血完成确认")){
            new AlertDialog.Builder(mContext).setTitle("")
                    .setMessage("请确认已完成上门采样服务")
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            bindObservable(mAppClient.getDoor(orderid,patientUserId), new Action1<BaseData>() {
                                @Override
                                public void call(BaseData baseData) {
                                    if(baseData.getCode().equals("0000")){
                                        initDatas();
                                    }
                                }
                            }, new ErrorAction(GeneticOrderDetailActivity.this){
                                // Only delegates to ErrorAction, so failures are reported the same
                                // way as in the other branches.
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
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
     * Acts only while the button shows the handover label. The city passed on is the address text
     * before its first space, so "CityA DistrictB Road" gives "CityA". The chosen point comes back
     * in onActivityResult under REQEST_CODE_SELECTPOINT_RESULT.
     */
    void jumpToSelectPostPlace(){
        if(JiaoJieTv.getText().equals("交接检验品")){
            Intent mapIntent = new Intent(this, MedicallyExamPlaceActivity.class);
            mapIntent.putExtra("city",data.getAddress().split(" ")[0]);
            startActivityForResult(mapIntent, REQEST_CODE_SELECTPOINT_RESULT);
        }
    }
    /**
     * Page address opened by jumpToJieshao.
     */
    public static final String h5_liucheng = "http://m.service.example/message/content_notes.html";
    void jumpToJieshao(){
        // Opens the page at h5_liucheng with the title "查看流程".
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl",h5_liucheng);
        intent.putExtra("messageTitle","查看流程");
        startActivity(intent);
    }
    /**
     * Passes the health record id, service code, patient user id and order id from the last load.
     * Before a load completes, the first three of these are still null.
     */
    void jumpToDangan(){
        Intent intent = new Intent(this, DossierUserInfoActivity.class);
        intent.putExtra("homeCarePatientId",archivesId);
        intent.putExtra("serviceCode",subServiceCode);
        intent.putExtra("userId",patientUserId);
        intent.putExtra("orderId",orderid);
        startActivity(intent);
    }
    /**
     * Each tap flips down. From false it shows recordLl with the down arrow; from true it hides
     * recordLl and sets the up arrow.
     */
    void showOrHideView(){
        if(!down){
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            down = true;
            recordLl.setVisibility(View.VISIBLE);
        }else{
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            down = false;
            recordLl.setVisibility(View.GONE);
        }
    }
    void callKefu() {
        // Util.showDailDialog receives a title and a two-item array holding the number and the
        // cancel text.
        Util.showDailDialog(this, "是否拨打客服电话？", new String[]{"4000000000","取消"});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActionBarToolbar is used right after this call, so the view fields must already be
        // bound when setContentView returns.
        setContentView(R.layout.activity_genetic_orderdetail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneticOrderDetailActivity.this.finish();
            }
        });
        // Loading starts here and runs again on each pull-to-refresh. initListview only sets the
        // adapter field on exlv again.
        initDatas();
        initListview();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the content cannot scroll further up, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh re-runs the whole load. Every response and error path of initDatas
                // calls refreshComplete, which ends the pull state.
                initDatas();
                initListview();
            }
        });
    }

    private void initListview(){
        exlv.setAdapter(adapter);
    }
    private ExpandableAdapter adapter;
    private void initDatas() {
        // The intent is read again on every call, so refreshes and post-action reloads use the
        // same order id.
        Intent intent=getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // replace removes every ".0" in the id, not only a trailing one; "1024.0" becomes
            // "1024".
            if(orderid.contains(".0")){
                orderid=orderid.replace(".0","");
            }
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        // This loading dialog is closed on every exit of the response: success, a non-"0000" code,
        // and error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid,"1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData data) {
                        Log.i(TAG, flag + "预约详情 = " + data.toString());
                        mPtrFrameLayout.refreshComplete();
                        if (data.getCode().equals("0000")) {
                            if (data.getData() != null) {
                                // Caches the whole entity, because click handlers read it after
                                // this callback returns.
                                GeneticOrderDetailActivity.this.data = data.getData();
                                userPhone = GeneticOrderDetailActivity.this.data.getMobile();
                                patientId = GeneticOrderDetailActivity.this.data.getUserId();
                                isFirstCallStr = GeneticOrderDetailActivity.this.data.getIsFirstCall();
                                patientName=GeneticOrderDetailActivity.this.data.getUserName();
                                patientHeadUrl=GeneticOrderDetailActivity.this.data.getUserHeadPicUrl();
                                mroletype = data.getData().getRoleType();
                                archivesId = data.getData().getHealthArchivesId();
                                subServiceCode = data.getData().getSubServiceCode();
                                patientUserId = data.getData().getUserId();
                                servicetimes = data.getData().getTimes();
                                isGo = data.getData().getIsGo();
                                versionFlag = data.getData().getVersionFlag();
                                goSize = data.getData().getGoSize();
                                PHYSICAL_SEND_ADDRESS = data.getData().getPHYSICAL_SEND_ADDRESS();
                                PHYSICAL_SEND_STATUS = data.getData().getPHYSICAL_SEND_STATUS();
                                PHYSICAL_STATUS = data.getData().getPhysicalStatus();
                                // The notice text is replaced only when the server sends one;
                                // otherwise the layout's text stays.
                                if(!TextUtils.isEmpty(data.getData().getGhHospitalRegFlow())){
                                    NoticeTv.setText(data.getData().getGhHospitalRegFlow());
                                }
                                // Appends "元" only when it is missing: "80" and "80元" both end up
                                // as "80元/次", and an empty price shows just "/次".
                                String price = "";
                                if (!TextUtils.isEmpty(data.getData().getPrice()) && !data.getData().getPrice().endsWith("元")) {
                                    price += data.getData().getPrice() + "元";
                                } else if (!TextUtils.isEmpty(data.getData().getPrice())) {
                                    price += data.getData().getPrice();
                                }
                                tvMakeAppointmentType.setText(data.getData().getService());
                                payTv.setText(price+"/次");
                                tvOrderName.setText(data.getData().getSubService());
                                // The record list is requested here because it needs mroletype,
                                // which is assigned a few lines above.
                                getServiceRecordList();
                                String dates = data.getData().getCreateTime();
                                // Keeps the first ten characters of the creation time; a shorter
                                // value throws StringIndexOutOfBoundsException.
                                String date = dates.substring(0, 10);
                                tvCreateTime.setText("发布时间 "+date);
                                if (orderid.contains(".0")) {
                                    tvOrderId.setText("预约号 "+orderid.replace(".0", ""));
                                } else {
                                    tvOrderId.setText("预约号 "+orderid);
                                }

                                // Gets "元" appended when it is missing ("50" becomes "50元") before
                                // going through StringUtil.showDiffSizeString.
                                String incomePrice = GeneticOrderDetailActivity.this.data.getIncomePrice();
                                if (!incomePrice.contains("元")) {
                                    incomePrice = incomePrice + "元";
                                }
                                tvFeeNumber.setText(StringUtil.showDiffSizeString(incomePrice));
                                // Every status-dependent view is hidden first, so each branch
                                // below turns on only what its status needs and a reload never
                                // keeps views from the previous status.
                                tvDangan.setVisibility(View.GONE);
                                statusLl.setVisibility(View.GONE);
                                JiaoJieTv.setVisibility(View.GONE);
                                waitConfirmTv.setVisibility(View.GONE);
                                medicallyExamPostTopLl.setVisibility(View.GONE);
                                medicallyBottomLl.setVisibility(View.GONE);
                                // Status "0" (waiting to be accepted) shows the bottom bar, the
                                // alarm icon and a waiting tip.
                                if ("0".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    medicallyBottomLl.setVisibility(View.VISIBLE);
                                    tvFeeStatus.setText("待接单");
                                    statusLl.setVisibility(View.VISIBLE);
                                    JiaoJieTv.setVisibility(View.GONE);
                                    alarmImg.setImageResource(R.drawable.order_detail_alarm);
                                    tipsTv.setText("正在等待接单...");
                                }else if ("1".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    tvFeeStatus.setText("待服务");
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_success);
                                    tipsTv.setText(StringUtil.showDiffSizeString("接单成功!请联系用户相关事宜\n上门后采集完样品，请送往定点中心","上门后采集完样品，请送往定点中心","#89000000",11));
                                    tvDangan.setVisibility(View.GONE);
                                    medicallyExamPostTopLl.setVisibility(View.VISIBLE);
                                    medicallyBottomLl.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(versionFlag) && !TextUtils.isEmpty(isGo)){
                                        if(isGo.equals("0")) {
                                            JiaoJieTv.setText("出发上门");
                                            JiaoJieTv.setVisibility(View.VISIBLE);
                                        }else if(isGo.equals("1")){
                                            waitConfirmTv.setVisibility(View.GONE);
                                            meciallyExamPostTv.setText(PHYSICAL_SEND_ADDRESS);
                                            JiaoJieTv.setText("抽血完成确认");
                                            JiaoJieTv.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        JiaoJieTv.setVisibility(View.GONE);
                                    }
                                }else if ("2".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    tvFeeStatus.setText("已服务");
                                    tvDangan.setVisibility(View.GONE);
                                    JiaoJieTv.setVisibility(View.GONE);
                                    medicallyExamPostTopLl.setVisibility(View.GONE);
                                    medicallyBottomLl.setVisibility(View.GONE);
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_success);
                                    tipsTv.setText(StringUtil.showDiffSizeString("恭喜您，完成检验服务\n请妥善保存检验底联以备日后查阅使用","请妥善保存检验底联以备日后查阅使用","#89000000",11));
                                }else if ("3".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    tvFeeStatus.setText("已取消");
                                }else if ("-1".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    tvFeeStatus.setText("已过期");
                                }else if ("5".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    tvFeeStatus.setText("已报价");
                                }else if ("7".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                    tvFeeStatus.setText("人工取消");
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_alarm_grey);
                                    tipsTv.setText("该预约已取消");
                                }else {
                                    tvFeeStatus.setText("");
                                }

                                // The colour follows the text just set: the listed pending or
                                // active states get text_all_red, and everything else, including
                                // an empty text, gets text_153.
                                String stauts=tvFeeStatus.getText().toString();
                                if(stauts.equals("待接单")||stauts.equals("待服务")||
                                        stauts.equals("陪诊中")||stauts.equals("待确认"))
                                {tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));}
                                else
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));

                                // The description row is hidden when the text is empty.
                                tvUserDiseaseExplain.setText(GeneticOrderDetailActivity.this.data.getDesc());
                                if(TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getDesc())){
                                    tvUserDiseaseExplain.setVisibility(View.GONE);
                                }else{
                                    tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                                }
                                // The phone, dial icon and message entry are updated only when the
                                // patient has a mobile number; otherwise those views keep their
                                // previous visibility. The number shown is masked through
                                // StringUtil.getReplaceString(phone, 2, 4).
                                if (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getMobile())) {
                                    String phone = GeneticOrderDetailActivity.this.data.getMobile();
                                    phone = StringUtil.getReplaceString(phone, 2, 4);
                                    tvUserPhone.setText(phone);
                                    tvUserPhone.setVisibility(View.VISIBLE);
                                    // The dial icon shows only when communicateFlag is non-empty
                                    // and not "0"; tvDangan is hidden in every case.
                                    if (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getCommunicateFlag())) {
                                        if (GeneticOrderDetailActivity.this.data.getCommunicateFlag().equals("0")) {
                                            img_dial.setVisibility(View.GONE);
                                            tvDangan.setVisibility(View.GONE);
                                        } else {
                                            img_dial.setVisibility(View.VISIBLE);
                                            tvDangan.setVisibility(View.GONE);
                                        }
                                    } else {
                                        img_dial.setVisibility(View.GONE);
                                        tvDangan.setVisibility(View.GONE);
                                    }
                                    //司信
                                    if (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getMessageFlag())) {
                                        // The message entry shows only for a non-empty messageFlag
                                        // other than "0", and only then is the unread count
                                        // requested.
                                        if (GeneticOrderDetailActivity.this.data.getMessageFlag().equals("0")) {
                                            sixinLl.setVisibility(View.GONE);
                                        } else {
                                            sixinLl.setVisibility(View.VISIBLE);
                                            getUnReadSixinNum();
                                        }
                                    } else {
                                        sixinLl.setVisibility(View.GONE);
                                    }
                                }

                                // The map listener reads data when clicked, so a later reload
                                // changes its target. It opens NewMapViewActivity only when
                                // coordinates are present.
                                if (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getAddress())) {
                                    tvUserAddress.setText(GeneticOrderDetailActivity.this.data.getAddress());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    ivPosition.setVisibility(View.VISIBLE);
                                    ivPosition.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtil.checkNull(GeneticOrderDetailActivity.this.data.getP_latitude_longitude())) {
                                                goToMap(GeneticOrderDetailActivity.this.data.getP_latitude_longitude(), GeneticOrderDetailActivity.this.data.getAddress());
                                            }
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getRelationship())) {
                                    // Sex "0" prints 男 and any other value prints 女; the age gets
                                    // "岁" only when present. For example, name P, sex "0", age
                                    // "30" and relationship R give "P 男 30岁 R".
                                    if("0".equals(GeneticOrderDetailActivity.this.data.getPatientSex())) {
                                        tv_user_relationship.setText(GeneticOrderDetailActivity.this.data.getPatientName() + " 男 " + (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getPatientAge()) ? GeneticOrderDetailActivity.this.data.getPatientAge() + "岁" : "") + " " + GeneticOrderDetailActivity.this.data.getRelationship());
                                    }else{
                                        tv_user_relationship.setText(GeneticOrderDetailActivity.this.data.getPatientName() + " 女 " + (!TextUtils.isEmpty(GeneticOrderDetailActivity.this.data.getPatientAge()) ? GeneticOrderDetailActivity.this.data.getPatientAge() + "岁" : "") + " " + GeneticOrderDetailActivity.this.data.getRelationship());
                                    }
                                    tv_user_relationship.setVisibility(View.VISIBLE);
                                    ll_relationship.setVisibility(View.VISIBLE);
                                } else {
                                    ll_relationship.setVisibility(View.GONE);
                                    tv_user_relationship.setVisibility(View.GONE);
                                }

                                // The grab button exists only for status "0" and sends flag "0" to
                                // initOrderGrabOrIgnore with the order id from the response.
                                if ("0".equals(GeneticOrderDetailActivity.this.data.getOrderStatus())) {
                                        tv_user_chat.setVisibility(View.VISIBLE);
                                        tv_user_chat.setText("抢  约");
                                        tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                initOrderGrabOrIgnore(GeneticOrderDetailActivity.this.data.getOrderId(), "0");
                                            }
                                        });
                                } else {
                                    tv_user_chat.setVisibility(View.GONE);
                                }
                                // The status and insurance rows show for role "011", or when the
                                // service code is one of the genetic codes.
                                if (!"011".equals(GeneticOrderDetailActivity.this.data.getRoleType())
                                        && !Arrays.asList("049", "050", "051", "052", "053", "054").contains(GeneticOrderDetailActivity.this.data.getServiceCode())) {
                                    ll_user_status.setVisibility(View.GONE);
                                    ll_order_insurance.setVisibility(View.GONE);
                                } else {
                                    ll_user_status.setVisibility(View.VISIBLE);
                                    // Within the visible branch, the insurance row shows only when
                                    // insuranceStatus1 is "0" or "1".
                                    if ("0".equals(GeneticOrderDetailActivity.this.data.getInsuranceStatus1())) {
                                        ll_order_insurance.setVisibility(View.VISIBLE);
                                    }   else if ("1".equals(GeneticOrderDetailActivity.this.data.getInsuranceStatus1())) {
                                        ll_order_insurance.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_order_insurance.setVisibility(View.GONE);
                                    }
                                }
                                //设置预约时间
                                if(!TextUtils.isEmpty(data.getData().getServiceTimeStart()) && !TextUtils.isEmpty(data.getData().getServiceTimeEnd())){
                                    String time1 = data.getData().getServiceTimeStart();
                                    String time2 = data.getData().getServiceTimeEnd();
                                    // Equal start and end values that contain a space drop the
                                    // last three characters of the time, so "d 09:30:00" shows as
                                    // "d 09:30". A value without a space sets nothing.
                                    if(time1.equals(time2)) {
                                        if(time1.contains(" ")) {
                                            String[] times = time1.split(" ");
                                            tvOrderContent.setText(times[0] + " " + times[1].substring(0, times[1].length() - 3));
                                        }
                                    }else{
                                        if(!time1.equals(time2)) {
                                            String[] times1 = time1.split(" ");
                                            String[] times2 = time2.split(" ");
                                            // For the same day part, "d 09:00:00" and "d 11:30:00"
                                            // give "d 09:00--11:30". Different day parts show only
                                            // the two day parts joined by 至. If either value lacks
                                            // a space, the text is left unchanged.
                                            if(times1.length >1 && times2.length >1 && times1[0].equals(times2[0])) {
                                                tvOrderContent.setText(times1[0] + " " + times1[1].substring(0, times1[1].length() - 3) + "--" + times2[1].substring(0, times2[1].length() - 3));
                                            }else if(times1.length >1 && times2.length >1 &&!times1[0].equals(times2[0])){
                                                tvOrderContent.setText(times1[0]+"至"+times2[0]);
                                            }
                                        }
                                    }
                                }
                            }
                            closeDialog();
                        } else {
                            // On a non-"0000" code the server's message is shown as a toast and
                            // the load ends without touching the views.
                            showToast(data.getMessage());
                            mPtrFrameLayout.refreshComplete();
                            closeDialog();
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // ErrorAction reports the failure first, and then the pull state and
                        // loading dialog are cleared.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                });
    }

    private void getServiceRecordList(){
        // Runs only for role types "002", "001" and "006". The remaining count is servicetimes
        // minus the number of records, so "5" with 2 records shows 3 remaining and 2 served, both
        // numbers in #ff3b30 at 16sp. An empty list leaves baseLl's visibility unchanged.
        if(mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")){
            bindObservable(mAppClient.getNurseServiceRecordList(orderid),
                    new Action1<NurseServiceRecordData>() {
                        @Override
                        public void call(NurseServiceRecordData nurseServiceRecordData) {
                            if(nurseServiceRecordData.getCode().equals("0000")){
                                if(nurseServiceRecordData.getList().size()>0){
                                    remainTv.setText(mFontUtil.toHtmlFormat("剩余服务"+mFontUtil.getHtmlStr("#ff3b30",getDensityBySP(16),(Integer.parseInt(servicetimes)-nurseServiceRecordData.getList().size())+"")+"次"));
                                    usedTv.setText(mFontUtil.toHtmlFormat("已服务"+mFontUtil.getHtmlStr("#ff3b30",getDensityBySP(16),nurseServiceRecordData.getList().size()+"")+"次"));
                                    setRecordData(nurseServiceRecordData);
                                    baseLl.setVisibility(View.VISIBLE);
                                }
                            }else{
                                showToast(nurseServiceRecordData.getMessage());
                            }
                        }
                    },new ErrorAction(this){
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        }
    }

    private void setRecordData(NurseServiceRecordData data){
        // The list is emptied before it is rebuilt, so a reload does not duplicate rows. Rows are
        // numbered from 1 and show each record's operate time.
        recordLl.removeAllViews();
        for(int index=0;index<data.getList().size();index++){
            View view = View.inflate(this,R.layout.record_item_layout,null);
            TextView timestv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timetv = (TextView) view.findViewById(R.id.record_item_time_tv);
            timestv.setText("服务第"+(index+1)+"次");
            timetv.setText(data.getList().get(index).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    private void setCommentTag(String comment, FlowLayout flowLayout){
        // Returns at once if the layout already has children, so a second call never replaces or
        // duplicates tags. Otherwise it adds one tag per comma-separated item, so "a,b,c" gives
        // three tags and "a" gives one. A comment that StringUtil.checkNull rejects adds nothing.
        if (flowLayout.getChildCount() > 0) {
            return;
        }
        if(!StringUtil.checkNull(comment)){
            if(comment.contains(",")){
                String[] items = comment.split(",");
                for (int i = 0; i < items.length; i++) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                    tv.setText(items[i]);
                    flowLayout.addView(tv);
                    flowLayout.requestLayout();
                }
            }else{
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout, false);
                tv.setText(comment);
                flowLayout.addView(tv);
                flowLayout.requestLayout();
            }
        }
    }

    /**
     * Forwards the raw coordinate string and the address text to NewMapViewActivity.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Returns the duration in seconds, rounded half-up to one decimal: 4560 ms becomes 4.56 and
     * then 4.6. Relative paths get the media base URL prepended. prepare is synchronous, so the
     * call blocks until the source is ready. Any caught exception leaves the result at 0.0.
     * Resetting the shared player also stops anything it was playing.
     */
    private double getMediaTime(String file){

        if (mediaPlayer == null)
            mediaPlayer =  new MediaPlayer();

        double time = 0.0;
        try {
            mediaPlayer.reset();
            if(!file.startsWith("http://") && !file.startsWith("https://")){
                file = "http://file.media.example/"+file;
            }
            mediaPlayer.setDataSource(file);
            mediaPlayer.prepare();
            long a = mediaPlayer.getDuration();
            time = (double) a/1000;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BigDecimal b = new BigDecimal(time);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    final void play(String file) {
        if(mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            if(!file.startsWith("http://") && !new File(file).isAbsolute()){
                file = "http://file.media.example/"+file;
            }
            mediaPlayer.setDataSource(file);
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
     * Downloads one voice file off the main thread. On success it reveals child no of ll_voice and
     * binds it to play the local copy, so no must be a valid child index there.
     */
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

            String path = "";
            try {
                // params[0] is the relative path given to downLoadMusic. An IOException is printed
                // and the empty path is returned, which makes onPostExecute do nothing.
                path = downLoadMusic(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return path;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            if (TextUtils.isEmpty(result)) {
                return;
            }
            ll_voice.getChildAt(no).setVisibility(View.VISIBLE);
            ll_voice.getChildAt(no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(result);
                }
            });
        }
    }

    public void showHushiDialog(String msg){
        // Kept in the alarmDialog field so that handler message 1 can dismiss it. Confirming (what
        // 0) finishes the activity at once.
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... values) {
                if(what == 0){
                    finish();
                }
                return true;
            }
        },"",msg);
        alarmDialog.show();
    }

    private void initOrderGrabOrIgnore(String orderid, final String flag) {
        showDialog("正在加载，请稍后...");

        // The flag parameter hides the field of the same name. The request sends the account id
        // read at construction. A "0000" reply with flag "0" and checkBy "1" shows the dialog and
        // schedules the automatic close three seconds later; any other success only closes the
        // loading dialog.
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderid, userId, flag),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData data) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单接单、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {

                            if("0".equals(flag) && "1".equals(data.getData().getCheckBy())){
                                showHushiDialog(data.getMessage());
                                handler.sendEmptyMessageDelayed(1, 3000);
                            }
                            closeDialog();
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
    //下载文件到外部存储
    public String  downLoadMusic(String url) throws IOException {

        String fileName = null;
        // url needs at least five "/"-separated segments. The first four become directories under
        // WQQ on external storage and the fifth is the file name, so "a/b/c/d/e.mp3" is saved as
        // WQQ/a/b/c/d/e.mp3. Extra segments are ignored. Fewer segments throw
        // ArrayIndexOutOfBoundsException, which is not an IOException.
        String[] urls=url.split("/");//文件链接用/分割
        String newFileName = "WQQ/"+urls[0]+"/"+urls[1]+"/"+urls[2]+"/"+urls[3];
        fileName = urls[4];
        URL mUrl = new URL("http://file.media.example/"+url);
        HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
        String savePath = Environment.getExternalStorageDirectory()+"";
        String needMkDir = savePath+"/"+newFileName+"/"+fileName;
        File imgFile = new File(needMkDir);
        InputStream inputStream = null;
        OutputStream outStream = null;
        try {
            inputStream = conn.getInputStream();
            // Directories and the file are created only when the file is missing; an existing file
            // is overwritten by the FileOutputStream below. On success the method returns the full
            // local path.
            if (!imgFile.exists()) {
                System.out.println("exits");
                String path =savePath+"/"+newFileName;
                File file = new File(path);
                file.mkdirs();// 创建文件夹
                imgFile.createNewFile();// 创建文件
            }
            int byteRead = 0;
            outStream = new FileOutputStream(imgFile);
            byte[] buffer = new byte[4096];
            while ((byteRead = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, byteRead);
            }
            outStream.flush();
            return needMkDir;
        } finally {
            // The nested finally blocks close the output, then the input, then disconnect, so each
            // step runs even if an earlier close throws.
            try {
                if (outStream != null) outStream.close();
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                } finally {
                    conn.disconnect();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending message 1 is removed so that it cannot close the dialog and finish the activity
        // after destruction. The player is released and set to null, and the media methods
        // recreate it on demand.
        handler.removeMessages(1);
        mediaPlayer.stop();
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void showDialog() {
        // Photo chooser, separate from the one-argument showDialog used for loading messages. The
        // custom layout is set on the window after show(), because the dialog builds its own
        // content when shown. The three buttons route to this activity's onClick.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(lp);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(mGalleryButton)) {
            selectGalleryImage();
            photoDialog.dismiss();
        } else if (view.equals(mTakePicButton)) {
            if (PermissionUtil.hasPermission(mContext,Manifest.permission.CAMERA)
                    && PermissionsUtil.hasPermission(mContext,Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionsUtil.hasPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                takePhoto();
                photoDialog.dismiss();
            } else {
                final AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int what, Object... values) {
                        if (what == 0) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permission) {
                                    takePhoto();
                                    photoDialog.dismiss();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permission) {
                                    Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        return true;
                    }
                }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                dialog.setStr_cancelbtn("再想想");
                dialog.setStr_okbtn("确定");
                dialog.show();
            }
        } else if (view.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }
    }

    private void takePhoto() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(GeneticOrderDetailActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)// 是否裁剪 true or false
                .circleDimmedLayer(true) // 圆形裁剪
                .setCropDimmedColor(Color.parseColor("#33000000"))// 设置裁剪背景色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .rotateEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // Uploads the first result's compressed path when the image was
                        // compressed, otherwise its original path. Cancelling does nothing.
                        String full_path = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                        uploadPic(full_path);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void selectGalleryImage() {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        // Same flow as takePhoto, but from the gallery with single selection and no camera tile.
        PictureSelector.create(GeneticOrderDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(glideEngine)
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCamera(false)
                .circleDimmedLayer(true) // 圆形裁剪
                .setCropDimmedColor(Color.parseColor("#33000000"))// 设置裁剪背景色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .rotateEnabled(false)
                .selectionMode(PictureConfig.SINGLE)
                .showCropFrame(false)
                .showCropGrid(false)
                .isCompress(true)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        String full_path = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                        uploadPic(full_path);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }


    public void completeUserInfo(String url) {
        // Second step of the photo flow: it attaches the uploaded URL to the order, and a "0000"
        // reply reloads the screen before the toast.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, url),
                new Action1<OrderConfirmPic>() {
                    @Override
                    public void call(OrderConfirmPic data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            initDatas();
                            showToast("修改成功");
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
     *
     * 上传图片接口
     */
    public void uploadPic(String filePath){
        // First step of the photo flow: it uploads the local file under the UPLOADJIANCHAZILIAO
        // service. A non-empty returned URL goes on to completeUserInfo; an empty one ends the
        // chain without any message.
        bindObservable(mAppClient.uploadPicFile(filePath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                     if(!TextUtils.isEmpty(uploadPicData.getUrl())){
                         completeUserInfo(uploadPicData.getUrl());
                     }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                });
    }

    /*
    * 上传图片
    * */
    private String filePaths="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results both go through ClipHeadImgActivity, whose output returns under
        // REQEST_CODE_CROP_RESULT and is uploaded. Drop-off point results update the handover
        // state.
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                // The camera writes to the path CameraUtil reports; if no file exists there,
                // nothing further happens.
                String fileName = CameraUtil.getRealFilePath();
                if (!new File(fileName).exists()) {
                    return;
                }
                filePaths = fileName;
                Intent intent = new Intent(GeneticOrderDetailActivity.this, ClipHeadImgActivity.class);
                intent.putExtra("PATH", fileName);
                startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                break;
            case REQEST_CODE_ALBUM:
                if (data != null) {
                    String imagePath = null;
                    final Uri uri = data.getData();
                    ContentResolver resolver = getContentResolver();
                    // Queries the DATA column for the returned Uri. The loop keeps the last row's
                    // path, a null cursor shows a toast, and an empty path stops the flow.
                    Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    if (cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) >= 0 && cursor.moveToFirst()) {
                        do {
                            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            imagePath = cursor.getString(index);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    if (StringUtil.checkNull(imagePath)) {
                        return;
                    }
                    Intent intent1 = new Intent(GeneticOrderDetailActivity.this, ClipHeadImgActivity.class);
                    intent1.putExtra("PATH", imagePath);
                    startActivityForResult(intent1, REQEST_CODE_CROP_RESULT);
                    filePaths=imagePath;
                }
                break;
            case REQEST_CODE_CROP_RESULT:
                // Uploads the file at the path CropUtil reports only if that file exists.
                String fileCropName = CropUtil.getRealFilePath();
                if (!new File(fileCropName).exists()) {
                    return;
                }
                Hashtable<String, String> imgMap = new Hashtable<String, String>();
                if (fileCropName != null) {
                    imgMap.put("sma_image", fileCropName);
                    filePaths = fileCropName;
                } else {
                    imgMap.put("sma_image", "");
                    filePaths = "";
                }
                uploadPic(filePaths);
                break;
            case REQEST_CODE_SELECTPOINT_RESULT:
                // Only RESULT_OK updates the text and addressId; a cancel keeps the previous
                // choice.
                if(resultCode == Activity.RESULT_OK){
                    JinYuPointData.DataBean pointData = (JinYuPointData.DataBean) data.getSerializableExtra("pointinfo");
                    meciallyExamPostTv.setText(pointData.getAccpet());
                    addressId = pointData.getAcceptAddId();
                }
                break;
        }
    }
    /**
     * clickRenbao uses picc_h5_url and clickPingan uses BAOXIAN_SHUOMING_TWO_H5.
     */
    private static final String BAOXIAN_SHUOMING_H5 = "http://m.service.example/hzb/baoxianshuoming.shtml";
    private static  final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.service.example/hzb/message/bxsm.shtml";
    public static final String picc_h5_url = "http://m.service.example/hzb/baoxianshuoming.shtml";

    //获取未读的司信条数
    public void getUnReadSixinNum(){
        // Queries the unread count for the current account, the patient and this order. A value
        // above zero shows the badge ("3" shows "3"), while "0" or empty hides it. A non-"0000"
        // code leaves the badge unchanged.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId,patientId,orderid),
                new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(UnReadMsgNumData data) {
                        if(data.getCode().equals("0000")){
                            if(!TextUtils.isEmpty(data.getData())&&Float.parseFloat(data.getData())>0){
                                sixinNumTv.setText(""+data.getData());
                                sixinNumTv.setVisibility(View.VISIBLE);
                            }else{
                                sixinNumTv.setVisibility(View.GONE);
                            }
                        }
                    }
                },new ErrorAction(this));
    }

    public void onEventMainThread(UpdateMessageEvent event) {
        // Asks the server again instead of using the count carried by the event.
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // patientId is "" until the first load, so this call is skipped before then; afterwards,
        // returning to the screen refreshes the badge.
        if(!TextUtils.isEmpty(patientId)){
            getUnReadSixinNum();
        }
    }
}
