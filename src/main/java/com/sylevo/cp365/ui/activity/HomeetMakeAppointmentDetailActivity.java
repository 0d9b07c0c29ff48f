/*
 * Shows one appointment order to the current account and lets the user act on it. initDatas reads
 * the order id from the launching Intent, fetches the detail record and fills each section: status
 * banner, price, contact, address, relationship, up to four voice clips and the insurance row.
 * That in turn starts the service-record and unread-message requests. Pull-to-refresh and a
 * successful picture upload rerun initDatas. Click handlers bound by the view binder open chat,
 * dialing, archive and info pages, or toggle the record list. A photo flow runs through onClick
 * and onActivityResult, and a single MediaPlayer is shared by duration probing and playback.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.growingio.android.sdk.utils.PermissionUtil;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.dialog.AlarmDialog;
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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Closeable;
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

//预约详情界面
public class HomeetMakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys read by initDatas. Without an orderid extra the detail request still goes out,
     * with an empty order id.
     */
    public static final String INTENT_TYPE = "flag";
    public static final String INTENT_ORDERID = "orderid";
    public static final String TAG = LogUtils.makeLogTag(HomeetMakeAppointmentDetailActivity.class);
    /**
     * Passed as projectUrl by the tv_dot_status listener: this one for subServiceCode "001", the
     * next for "002".
     */
    public static final String h5_url_bloodsugar = "http://m.clinic.example/jujia/jujia_4.shtml";
    public static final String h5_url_heartblood = "http://m.clinic.example/jujia/jujia_6.shtml";
    public static final String picc_h5_url = "http://m.clinic.example/hzb/baoxianshuoming.shtml";
    /**
     * Opened by clickRenbao; the constant below is opened by clickPingan.
     */
    private static final String BAOXIAN_SHUOMING_H5 = "http://m.clinic.example/hzb/baoxianshuoming.shtml";
    private static final String BAOXIAN_SHUOMING_TWO_H5 = "http://m.clinic.example/hzb/message/bxsm.shtml";
    @Bind(R.id.service_fee_tv)
    TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.order_payment_status)
    TextView payTv;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_content)
    TextView tvOrderContent;
    @Bind(R.id.coupons_tv)
    TextView couponsTv;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    @Bind(R.id.tv_user_dangan)
    TextView tvDangan;
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    @Bind(R.id.right_img)
    ImageView rightImg;
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout statusLl;
    @Bind(R.id.order_detail_alarm_iv)
    ImageView alarmImg;
    @Bind(R.id.id_waittips)
    TextView tipsTv;

    private ExpandableAdapter adapter;
    /**
     * Empty until initDatas reads the extra. It is then stripped of ".0" and reused by every later
     * request and by the chat, archive and upload flows.
     */
    private String orderid = "";
    /**
     * patientId, patientName and patientHeadUrl come from the detail response and feed
     * jumpToSiXin. onResume treats an empty patientId as "detail not loaded yet".
     */
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";
    /**
     * The full number handed to the dial dialog. The on-screen copy in tvUserPhone is the masked
     * form.
     */
    String userPhone = "";
    /**
     * Toggle state for the record list: false means the next showOrHideView call expands it and
     * flips this to true.
     */
    boolean down = false;
    /**
     * Read from the Intent and only used in the log line.
     */
    private String flag = "";
    private Context mContext = this;
    AlarmDialog alarmDialog;
    AlertDialog photoDialog;
    /**
     * Shared by getMediaTime and play. Each call resets it first, so probing a duration stops
     * whatever clip is playing. onDestroy releases it and sets it to null, and both methods
     * recreate it when null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * archivesId, subServiceCode and patientUserId are set from the detail response and passed to
     * DossierUserInfoActivity. subServiceCode also chooses the info page for tv_dot_status.
     */
    private String archivesId;
    private String mroletype;
    private String subServiceCode;
    private String patientUserId;
    /**
     * Captured once when the activity is constructed and sent with the grab request.
     * getUnReadSixinNum reads the account again instead of using this copy.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * Request codes that route onActivityResult. Camera and album results go on to cropping, and
     * the crop result is uploaded.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;
    /**
     * Buttons inside photoDialog, assigned by showDialog(). onClick identifies them by comparing
     * the clicked view against these fields, so they must be set before the dialog is used.
     */
    private TextView mGalleryButton;
    private TextView mTakePicButton;
    private TextView photodialog_cancle_btn;
    /**
     * Total purchased service count as text. getServiceRecordList parses it to work out the
     * remaining count, so it must hold an integer string.
     */
    String servicetimes = "0";
    /**
     * Message 1 is posted 3000 ms after a grab that the server marks with checkBy "1". It
     * dismisses the dialog that showHushiDialog opened and closes the screen; onDestroy removes
     * any pending copy.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                alarmDialog.dismiss();
                finish();
            }
        }
    };

    /**
     * The navigation icon closes the screen. The first load runs initDatas then initListview, and
     * pull-to-refresh repeats both; the refresh indicator is stopped inside initDatas' callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeet_make_appointment_detail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeetMakeAppointmentDetailActivity.this.finish();
            }
        });
        initDatas();
        initListview();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content is scrolled to its top, so a downward scroll
                // inside the page is not taken as a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
                initListview();
            }
        });

    }

    private void initListview() {
        exlv.setAdapter(adapter);
    }

    /**
     * Loads the order and fills the screen. It reads the extras, shows a loading dialog, then
     * requests the detail. The success callback sets the shared fields before building any view
     * that depends on them, and both callbacks stop the refresh indicator and close the dialog.
     * The tv_dot_status listener is re-registered on each call.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // Removes every ".0" in the id, so an id passed on as "1234.0" becomes "1234".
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
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());
                        // Stopped on every response, successful or not, so a pull-to-refresh never
                        // stays spinning.
                        mPtrFrameLayout.refreshComplete();
                        // Only code "0000" fills the screen; any other code shows the server
                        // message as a toast.
                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            // A "0000" response with no data leaves the views as they were but
                            // still closes the dialog below.
                            if (makeAppointmentDetailData.getData() != null) {
                                final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                                userPhone = data.getMobile();
                                patientId = data.getUserId();
                                patientName = data.getUserName();
                                patientHeadUrl = data.getUserHeadPicUrl();
                                // mroletype and servicetimes must be set before
                                // getServiceRecordList runs further down, because that request
                                // branches on the role and subtracts from the count.
                                mroletype = makeAppointmentDetailData.getData().getRoleType();
                                archivesId = makeAppointmentDetailData.getData().getHealthArchivesId();
                                subServiceCode = makeAppointmentDetailData.getData().getSubServiceCode();
                                patientUserId = makeAppointmentDetailData.getData().getUserId();
                                servicetimes = makeAppointmentDetailData.getData().getTimes();
                                String m_price = "";
                                // Appends the currency suffix only when it is missing: "200"
                                // becomes "200元", "200元" stays as is, and an empty or null price
                                // gives "".
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPrice()) && !makeAppointmentDetailData.getData().getPrice().endsWith("元")) {
                                    m_price = makeAppointmentDetailData.getData().getPrice() + "元";
                                } else {
                                    m_price = TextUtils.isEmpty(makeAppointmentDetailData.getData().getPrice()) ? "" : makeAppointmentDetailData.getData().getPrice();
                                }
                                tvMakeAppointmentType.setText(makeAppointmentDetailData.getData().getService());
                                // With price "200" and month "3" the row reads "200元/3个月".
                                payTv.setText(m_price + "/" + makeAppointmentDetailData.getData().getMonth() + "个月");
                                tvOrderName.setText(makeAppointmentDetailData.getData().getSubService());
                                tvOrderContent.setText(makeAppointmentDetailData.getData().getServiceDescrip() == null ? "" : makeAppointmentDetailData.getData().getServiceDescrip());
                                getServiceRecordList();
                                // Keeps the first ten characters of the creation time, so
                                // getCreateTime() must return at least ten characters.
                                String createDate = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                                tvCreateTime.setText("发布时间 " + createDate);
                                if (orderid.contains(".0")) {
                                    tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                                } else {
                                    tvOrderId.setText("预约号 " + orderid);

                                }
                                // The income price gets the same suffix rule as the price and must
                                // be non-null for contains to work.
                                tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));
                                // The archive link and the status banner are reset to hidden
                                // first, so a reload does not keep what the previous status
                                // showed.
                                tvDangan.setVisibility(View.GONE);
                                statusLl.setVisibility(View.GONE);
                                // Maps the status code to a label. "0" shows the waiting banner
                                // with the alarm icon. "1" shows the success icon, a two-line tip
                                // and the archive link. "2" shows only the archive link. "7" shows
                                // a grey icon with a cancelled tip. Unknown codes clear the label.
                                if ("0".equals(data.getOrderStatus())) {
                                    tvFeeStatus.setText("待接单");
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_alarm);
                                    tipsTv.setText("正在等待接单...");
                                } else if ("1".equals(data.getOrderStatus())) {
                                    tvFeeStatus.setText("待服务");
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_success);
                                    String value01 = "恭喜您接单成功\n请联系用户相关事宜";
                                    String value02 = "请联系用户相关事宜";
                                    String color = "#89000000";
                                    tipsTv.setText(StringUtil.showDiffSizeString(value01, value02, color, 11));
                                    tvDangan.setVisibility(View.VISIBLE);
                                } else if ("2".equals(data.getOrderStatus())) {
                                    tvFeeStatus.setText("已服务");
                                    tvDangan.setVisibility(View.VISIBLE);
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
                                // The colour is chosen from the label just set, not from the code:
                                // waiting and to-serve labels are red, every other label uses
                                // text_153.
                                String status = tvFeeStatus.getText().toString();
                                if (status.equals("待接单") || status.equals("待服务") || status.equals("陪诊中") || status.equals("待确认")) {
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                                } else {
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                                }
                                tvUserDiseaseExplain.setText(data.getDesc());
                                if (TextUtils.isEmpty(data.getDesc()))
                                    tvUserDiseaseExplain.setVisibility(View.GONE);
                                else
                                    tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                                // Runs after the status block, so when a mobile number exists the
                                // communicate flag decides the final visibility of the archive
                                // link. When the mobile is empty none of these views are touched,
                                // and dial, chat and badge keep their earlier state.
                                if (!TextUtils.isEmpty(data.getMobile())) {
                                    String phone = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                    tvUserPhone.setText(phone);
                                    tvUserPhone.setVisibility(View.VISIBLE);
                                    // Any non-empty flag other than "0" enables dialing and the
                                    // archive link; "0" or empty hides both.
                                    if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                        img_dial.setVisibility(View.VISIBLE);
                                        tvDangan.setVisibility(View.VISIBLE);
                                    } else {
                                        img_dial.setVisibility(View.GONE);
                                        tvDangan.setVisibility(View.GONE);
                                    }
                                    // The message entry is shown, and its unread badge fetched,
                                    // only when messageFlag is non-empty and not "0".
                                    if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                        sixinLl.setVisibility(View.VISIBLE);
                                        getUnReadSixinNum();
                                    } else {
                                        sixinLl.setVisibility(View.GONE);
                                    }
                                }

                                // Address and map pin are shown only for a non-empty address.
                                // Otherwise their visibility is left unchanged.
                                if (!TextUtils.isEmpty(data.getAddress())) {
                                    tvUserAddress.setText(data.getAddress());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    ivPosition.setVisibility(View.VISIBLE);
                                }
                                // The listener is attached on every load. It only opens the map
                                // when coordinates are present, so a pin without coordinates does
                                // nothing.
                                ivPosition.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                            goToMap(data.getP_latitude_longitude(), data.getAddress());
                                        }
                                    }
                                });
                                // Sex "0" is written as 男 and any other value as 女. The age gets 岁
                                // appended only when present, e.g. a relation, a name, 女 and
                                // "68岁".
                                if (!TextUtils.isEmpty(data.getRelationship())) {
                                    if ("0".equals(data.getPatientSex())) {
                                        tv_user_relationship.setText(data.getRelationship() + " " + data.getPatientName() + " 男 " + (!TextUtils.isEmpty(data.getPatientAge()) ? data.getPatientAge() + "岁" : ""));
                                    } else {
                                        tv_user_relationship.setText(data.getRelationship() + " " + data.getPatientName() + " 女 " + (!TextUtils.isEmpty(data.getPatientAge()) ? data.getPatientAge() + "岁" : ""));
                                    }
                                    tv_user_relationship.setVisibility(View.VISIBLE);
                                    ll_relationship.setVisibility(View.VISIBLE);
                                } else {
                                    ll_relationship.setVisibility(View.GONE);
                                    tv_user_relationship.setVisibility(View.GONE);
                                }
                                // The array is final so the click listeners below capture the clip
                                // paths of this load.
                                final String[] voice = {data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                                // Only the first clip turns the ll_voice container visible. Clips
                                // 2 to 4 show their own rows but rely on this branch for the
                                // container.
                                if (!TextUtils.isEmpty(data.getVoice1())) {
                                    ll_voice.setVisibility(View.VISIBLE);
                                    // Durations of 60 seconds or more display as "60'". A probe
                                    // returning 12.3 shows "12.3'", and a failed probe shows
                                    // "0.0'".
                                    voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                                    voice_1.setVisibility(View.VISIBLE);
                                    voice_1_time.setVisibility(View.VISIBLE);
                                    // Child index i of ll_voice is the row for clip i+1, so the
                                    // layout order of the four rows must match voice_1 to voice_4.
                                    ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            play(voice[0]);
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(data.getVoice2())) {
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
                                // The action button is offered only while the order waits for
                                // acceptance (status "0"). Tapping it sends request type "0" for
                                // this order.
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
                                // For role "001" the insurance row is shown when insuranceStatus1
                                // is "0" or "1" and hidden otherwise. Every other role hides it,
                                // and ll_user_status is hidden in both branches.
                                if ("001".equals(data.getRoleType())) {
                                    ll_user_status.setVisibility(View.GONE);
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
                            }
                            closeDialog();
                        } else {
                            showToast(makeAppointmentDetailData.getMessage());
                            closeDialog();
                        }
                    }
                }

                ,

                new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                }

        );
        // Registered outside the response callback, so it reads subServiceCode at click time: the
        // value from the latest loaded detail. Codes other than "001" and "002" open nothing.
        tv_dot_status.setOnClickListener(new View.OnClickListener()

                                         {
                                             @Override
                                             public void onClick(View v) {
                                                 Intent i = new Intent(HomeetMakeAppointmentDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                                                 if (subServiceCode.equals("001")) {
                                                     i.putExtra("projectUrl", h5_url_bloodsugar);
                                                     startActivity(i);
                                                 } else if (subServiceCode.equals("002")) {
                                                     i.putExtra("projectUrl", h5_url_heartblood);
                                                     startActivity(i);
                                                 }
                                             }
                                         }

        );
    }

    /**
     * Fetches the visits already made, only for role types "002", "001" and "006". mroletype must
     * be non-null, which holds once a detail response has set it.
     */
    private void getServiceRecordList() {
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData resp) {
                    if (resp.getCode().equals("0000")) {
                        // An empty list leaves the record header hidden, so the toggle is only
                        // reachable when at least one visit exists.
                        if (resp.getList().size() > 0) {
                            // Remaining equals servicetimes minus the number of records: with "10"
                            // purchased and 3 records the row shows 7 and the used row shows 3. A
                            // negative result is displayed as is.
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), (Integer.parseInt(servicetimes) - resp.getList().size()) + "") + "次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), resp.getList().size() + "") + "次"));
                            setRecordData(resp);
                            baseLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(resp.getMessage());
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
     * Clears old rows first so a refresh does not duplicate them, then adds one row per record,
     * numbered from 1, with that record's operate time; three records give rows 第1次 to 第3次.
     */
    private void setRecordData(NurseServiceRecordData data) {
        recordLl.removeAllViews();
        for (int j = 0; j < data.getList().size(); j++) {
            View itemV = View.inflate(this, R.layout.record_item_layout, null);
            TextView tv1 = (TextView) itemV.findViewById(R.id.record_item_times_tv);
            TextView tv2 = (TextView) itemV.findViewById(R.id.record_item_time_tv);
            tv1.setText("服务第" + (j + 1) + "次");
            tv2.setText(data.getList().get(j).getOPERATETIME());
            recordLl.addView(itemV);
        }
    }

    private void setCommentTag(String comment, FlowLayout mFlowLayout) {
        if (mFlowLayout.getChildCount() > 0) {
            return;
        }
        if (!StringUtil.checkNull(comment)) {
            if (comment.contains(",")) {
                String[] tag = comment.split(",");
                for (int i = 0; i < tag.length; i++) {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                    textView.setText(tag[i]);
                    mFlowLayout.addView(textView);
                    mFlowLayout.requestLayout();
                }
            } else {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                textView.setText(comment);
                mFlowLayout.addView(textView);
                mFlowLayout.requestLayout();
            }
        }
    }

    /**
     * Opens NewMapViewActivity with the raw coordinate string and address under the extra keys it
     * reads.
     */
    private void goToMap(String posLatLng, String address) {
        Intent i = new Intent(this, NewMapViewActivity.class);
        i.putExtra("p_latitude_longitude", posLatLng);
        i.putExtra("address", address);
        startActivity(i);
    }

    /**
     * Returns a clip's length in seconds, rounded to one decimal. It prepares the shared player
     * synchronously, so the call waits until the source is loaded. Any caught exception leaves the
     * result at 0.0.
     */
    private double getMediaTime(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double d = 0.0;
        try {
            mediaPlayer.reset();
            String url = path;
            // Paths without an http or https scheme are treated as relative to the media file
            // host.
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                url = "http://file.media.example/" + path;
            }
            mediaPlayer.setDataSource(url);
            // Removes the start-on-prepared listener that play installs, so probing a clip does
            // not start it playing.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.prepare();
            d = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Milliseconds to seconds with half-up rounding at one decimal: 45678 ms gives 45.678,
        // which rounds to 45.7.
        BigDecimal bigDecimal = new BigDecimal(d / 1000.0);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Starts a clip without blocking: reset stops any clip already playing, prepareAsync loads in
     * the background, and the listener starts playback once the player is ready. Load errors that
     * arrive later are not caught here.
     */
    final void play(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            String url = path;
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                url = "http://file.media.example/" + path;
            }
            mediaPlayer.setDataSource(url);//设置文件源路径
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();//把播放内容装载到内存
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
     * Shows an AlarmDialog with the server message. Callback type 0 closes the screen; the delayed
     * handler message can also close it if the user does nothing.
     */
    public void showHushiDialog(String msg) {
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int type, Object... obj) {
                if (type == 0) {
                    HomeetMakeAppointmentDetailActivity.this.finish();
                }
                return true;
            }
        }, "", msg);
        alarmDialog.show();
    }

    /**
     * Saves a ChatRongYunData describing the patient and this order through CaiboSetting before
     * starting the chat. The patient fields are empty until the detail has loaded.
     */
    void jumpToSiXin() {
        ChatRongYunData obj = new ChatRongYunData();
        obj.setReciverUserId(patientId);
        obj.setReciverUserHeadPic(patientHeadUrl);
        obj.setOrderId(orderid);
        obj.setReciverUserName(patientName);
        obj.setOrderType("4");
        CaiboSetting.setObject(HomeetMakeAppointmentDetailActivity.this, obj);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    /**
     * Offers the unmasked userPhone, the number hidden on screen, together with a cancel option.
     */
    void callPhone() {
        Util.showDailDialog(HomeetMakeAppointmentDetailActivity.this, "是否拨打患者电话？", new String[]{userPhone, "取消"});
    }

    public void clickRenbao() {

        Intent i = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        i.putExtra("projectUrl", BAOXIAN_SHUOMING_H5);
        startActivity(i);

    }

    public void clickPingan() {
        Intent i = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        i.putExtra("projectUrl", BAOXIAN_SHUOMING_TWO_H5);
        startActivity(i);
    }

    /**
     * Passes the archive id, sub-service code, patient user id and order id from the last detail
     * load. Each is null before that load completes.
     */
    void jumpToDangan() {
        Intent i = new Intent(this, DossierUserInfoActivity.class);
        i.putExtra("homeCarePatientId", archivesId);
        i.putExtra("serviceCode", subServiceCode);
        i.putExtra("userId", patientUserId);
        i.putExtra("orderId", orderid);
        startActivity(i);
    }

    /**
     * Each call flips between the expanded state (down arrow, list shown) and the collapsed state
     * (up arrow, list hidden).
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

    void callKefu() {
        Util.showDailDialog(HomeetMakeAppointmentDetailActivity.this, "是否拨打客服电话？", new String[]{"4000000000", "取消"});
    }

    /**
     * Removes a pending close message so it cannot run after teardown, then releases the player
     * and nulls it so later calls would rebuild it.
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
     * Downloads a relative media path to external storage and returns the local file path. The
     * path needs at least five "/"-separated parts; "a/b/c/d/e.amr" is saved as WQQ/a/b/c/d/e.amr
     * under the storage root, and any parts after the fifth are ignored. Network and file errors
     * propagate as IOException.
     */
    public String downLoadMusic(String path) throws IOException {
        String relativeDir = "";
        String[] fulPath = path.split("/");
        String x = fulPath[0];
        String y = fulPath[1];
        String z = fulPath[2];
        String m = fulPath[3];
        relativeDir = "WQQ/" + x + "/" + y + "/" + z + "/" + m;
        String fileName = fulPath[4];
        URL url = new URL("http://file.media.example/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        String sdpath = "" + Environment.getExternalStorageDirectory();
        String realPath = sdpath + "/" + relativeDir + "/" + fileName;
        File file = new File(realPath);
        try {
            inputStream = connection.getInputStream();
            // Directories are created only when the file is missing. An existing file is
            // overwritten by the FileOutputStream below.
            if (!file.exists()) {
                System.out.println("exits");
                String dir = sdpath + "/" + relativeDir;
                File file2 = new File(dir);
                file2.mkdirs();
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            int tmp = 0;
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[4 * 1024];
            while ((tmp = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, tmp);
            }
            outputStream.flush();
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            connection.disconnect();
        }
        return realPath;
    }

    /**
     * Close errors are printed rather than thrown, so a close failure in the finally block cannot
     * hide the download's own exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the three photoDialog buttons. Gallery opens the system image picker. Camera starts
     * the capture when the camera and both storage permissions are held; otherwise it explains why
     * and requests them once the user agrees. Cancel just dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mGalleryButton)) {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // 调用android自带的图库
            Intent intent = new Intent(Intent.ACTION_PICK, imageUri);
            startActivityForResult(intent, REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            // The camera permission is checked through PermissionUtil and the storage permissions
            // through PermissionsUtil.
            if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
            } else {
                AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int type, Object... obj) {
                        // Only callback type 0 asks for permissions. Any other type simply closes
                        // the explanation dialog.
                        if (type == 0) {
                            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                                    photoDialog.dismiss();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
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

        } else if (v.equals(photodialog_cancle_btn)) {
            photoDialog.dismiss();
        }

    }

    /**
     * Builds the photo source dialog with wrap-content size, so that a tap outside it does not
     * close it, and registers this activity as the click handler of its three buttons. This
     * no-argument overload is separate from the showDialog(String) loading dialog used elsewhere.
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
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
     * Sends the uploaded picture URL for this order. On code "0000" it reloads the whole screen
     * through initDatas; otherwise it shows the server message.
     */
    public void completeUserInfo(final String picPath) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, picPath), new Action1<OrderConfirmPic>() {
            @Override
            public void call(OrderConfirmPic pic) {
                closeDialog();
                if (pic.getCode().equals("0000")) {
                    initDatas();
                    showToast("修改成功");
                } else {
                    showToast(pic.getMessage());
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
     * Uploads the local file. Only a non-empty returned URL continues to completeUserInfo, so a
     * response without a URL ends the flow silently.
     */
    public void uploadPic(String sma_path) {
        bindObservable(mAppClient.uploadPicNew(sma_path, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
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
     * Last local image path chosen or cropped, overwritten at each step of the photo flow.
     */
    String filePaths = "";

    /**
     * Chains camera or album results into ClipHeadImgActivity, then uploads the crop. resultCode
     * is not consulted, so a cancelled capture or crop is only detected by its output file being
     * absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQEST_CODE_CAMERA: {
                String path = CameraUtil.getRealFilePath();
                File out = new File(path);
                if (!out.exists()) {
                    return;
                }
                filePaths = path;
                Intent intent_clip = new Intent(this, ClipHeadImgActivity.class);
                intent_clip.putExtra("PATH", path);
                startActivityForResult(intent_clip, REQEST_CODE_CROP_RESULT);
            }
            break;
            case REQEST_CODE_ALBUM: {
                String path = null;
                if (data != null) {
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                            null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    } else {
                        // When the query returns several rows, the loop leaves path at the last
                        // row's value.
                        if (cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) >= 0 && cursor.moveToFirst()) {
                            do {
                                path = cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        if (StringUtil.checkNull(path)) {
                            return;
                        }
                        Intent intent_clip = new Intent(this, ClipHeadImgActivity.class);
                        intent_clip.putExtra("PATH", path);
                        startActivityForResult(intent_clip, REQEST_CODE_CROP_RESULT);
                        filePaths = path;
                    }
                }
            }
            break;
            // The cropped image is read from CropUtil's fixed path and must exist on disk before
            // uploadPic runs.
            case REQEST_CODE_CROP_RESULT:
                String path = CropUtil.getRealFilePath();
                if (!new File(path).exists()) {
                    return;
                }
                Hashtable tables = new Hashtable();
                if (path != null) {
                    tables.put("sma_image", path);
                    filePaths = path;
                } else {
                    tables.put("sma_image", "");
                    filePaths = "";
                }
                uploadPic(filePaths);
                break;
        }
    }


    /**
     * Downloads params[0] in the background. The ll_voice child at index no then plays the local
     * copy. On IOException the path is "" and the row stays hidden.
     */
    class MyTask extends AsyncTask<String, String, String> {
        int no;

        public MyTask(Context ctx, int no) {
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
                path = downLoadMusic(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return path;
        }

        @Override
        protected void onPostExecute(final String path) {
            super.onPostExecute(path);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // onPostExecute runs on the main thread, so changing ll_voice here is allowed.
            ll_voice.getChildAt(no).setVisibility(View.VISIBLE);
            ll_voice.getChildAt(no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(path);
                }
            });
        }
    }

    /**
     * Refreshes the unread badge for this patient and order. A positive count such as "3" shows
     * the badge, while "0" or an empty value hides it. A non-"0000" code leaves the badge
     * untouched, and a non-numeric value would make parseFloat throw.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData baseData) {
                if (baseData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(baseData.getData()) && Float.parseFloat(baseData.getData()) > 0) {
                        sixinNumTv.setText(baseData.getData() + "");
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(HomeetMakeAppointmentDetailActivity.this));
    }

    /**
     * The count is fetched again from the server; the number carried by the event is read but not
     * used.
     */
    public void onEventMainThread(UpdateMessageEvent e) {
        e.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * Skips the badge request until a detail load has set patientId, so the first resume before
     * any data arrives sends nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(patientId))
            getUnReadSixinNum();
    }

    /**
     * Posts the action for an order with the current account's userId. For type "0", a successful
     * response whose checkBy is "1" shows the server message and schedules handler message 1,
     * which closes the screen after 3 seconds. Failures show the server message or go through
     * ErrorAction.
     */
    private void initOrderGrabOrIgnore(String order_Id, String type) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(order_Id, userId, type), new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData data) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单接单、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            if ("0".equals(type)) {
                                if ("1".equals(data.getData().getCheckBy())) {
                                    showHushiDialog(data.getMessage());
                                    handler.sendEmptyMessageDelayed(1, 3000);
                                }
                            }
                            closeDialog();

                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }

                ,

                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }

        )
        ;
    }
}
