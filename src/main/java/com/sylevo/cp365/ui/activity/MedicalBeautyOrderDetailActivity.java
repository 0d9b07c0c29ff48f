/*
 * Shows one appointment order to the service provider and lets them accept or ignore it, start a
 * visit, call or message the patient, play the patient's voice notes and attach a picture to the
 * order. initDatas reads the order id from the Intent, fetches the detail and fills the bound
 * views. It also copies role, status and service count into fields that getServiceRecordList,
 * setNurseGoView, jumpToSiXin and getUnReadSixinNum read later. Pull-to-refresh, a confirmed
 * departure and a saved picture all run initDatas again. Pictures pass from the photo dialog
 * through camera or gallery to cropping, then to uploadPic and completeUserInfo. getMediaTime and
 * play share one MediaPlayer, which the lifecycle methods release.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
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
 * Implements View.OnClickListener only for the three buttons of the photo dialog built in
 * showDialog(); every other view gets its own listener.
 */
public class MedicalBeautyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * INTENT_ORDERID and INTENT_TYPE are the extra keys initDatas reads from the launching Intent.
     */
    public static final String TAG = LogUtils.makeLogTag(MedicalBeautyOrderDetailActivity.class);
    public static final String INTENT_ORDERID = "orderid";
    public static final String INTENT_TYPE = "flag";

    /**
     * The first two constants hold the same address; the insurance icons and the tv_dot_status
     * label open these pages in CompleteInfoProjectIntroductionActivity.
     */
    public static final String picc_h5_url = "http://m.app-host.example/h5/baoxianshuoming.shtml";
    private final static String BAOXIAN_SHUOMING_H5 = "http://m.app-host.example/h5/baoxianshuoming.shtml";
    private final static String BAOXIAN_SHUOMING_TWO_H5 = "http://m.app-host.example/h5/message/bxsm.shtml";
    public static final String h5_url = "http://m.app-host.example/h5/project-dzsycklc.shtml";
    LinearLayout baseLl;
    LinearLayout recordLl;
    TextView remainTv;
    TextView usedTv;
    ImageView rightImg;
    /**
     * Tracks whether the service record list is expanded; showOrHideView flips it.
     */
    boolean down = false;
    /**
     * 预约订单id
     */
    private String orderid = "";
    /**
     * 患者id
     */
    private String patientId = "";
    /**
     * Patient data and order state copied from the detail response; jumpToSiXin and setNurseGoView
     * read them, so until the first response arrives they still hold empty strings.
     */
    private String patientName = "";
    private String patientHeadUrl = "";
    private String isGo = "";
    private String goSize = "";
    private String versionFlag = "";
    private String orderStatus = "";
    /**
     * Value of the "flag" extra; it appears only in the log line of the detail response.
     */
    private String flag = "";
    private Context mContext = this;
    private ExpandableAdapter adapter;
    /**
     * Shared by getMediaTime and play; onStop, onDestroy and onResume may release it and set it to
     * null, after which both methods create a new one.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Kept so the delayed handler message can dismiss the notice shown by showHushiDialog.
     */
    AlarmDialog alarmDialog;
    /**
     * Role type from the detail response; it is compared with "002", "001" and "006" without a
     * null check, so it must be set before getServiceRecordList and the remark block run.
     */
    private String mroletype;


    /**
     * Read once from the current account when the activity object is created; userId goes into the
     * accept/ignore request and userPartId chooses the date format.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    TextView tvFeeType;
    TextView tvFeeNumber;
    TextView tvFeeStatus;
    TextView tvUserName;
    TextView tvMakeAppointmentType;
    TextView tvUserPhone;
    TextView tvUserAddress;
    TextView tvUserDate;
    ImageView ivPosition;
    TextView tvUserDiseaseExplain;
    LinearLayout ll_user_status;
    LinearLayout ll_voice;
    TextView tv_user_relationship;
    LinearLayout ll_relationship;
    TextView tv_user_remarks;
    TextView tv_hulue;
    TextView tv_user_chat;
    ImageView img_dial;
    LinearLayout sixinLl;
    FrameLayout sixinFl;
    TextView sixinNumTv;
    RelativeLayout chufaRl;
    TextView chufaTv;
    TextView tv_order_insurance1;
    LinearLayout ll_order_insurance;
    TextView tvCreateTime;
    TextView tvOrderId;
    TextView voice_1;
    TextView voice_2;
    TextView voice_3;
    TextView voice_4;
    TextView voice_1_time;
    TextView voice_2_time;
    TextView voice_3_time;
    TextView voice_4_time;
    TextView tv_dot_status;
    ExpandableListView exlv;
    /**
     * 标题
     */
    Toolbar mActionBarToolbar;

    /**
     * The toolbar field is used right after setContentView, so binding must have happened by then;
     * initDatas then starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalbeauty_orderdetail);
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
        // Pull-to-refresh reloads everything through initDatas;
        // PtrDefaultHandler.checkContentCanBePulledDown allows the pull only while the content is
        // scrolled to its top.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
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
     * Attaches the adapter field to the expandable list; it runs after every load and refresh.
     */
    private void initListview() {
        exlv.setAdapter(adapter);
    }

    /**
     * Reads the order id, starts the detail request and fills the screen when it returns. Because
     * refresh and later actions run it again, texts and listeners are set anew on each run.
     */
    private void initDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // An id that arrived in decimal form loses every ".0", e.g. "1234.0" becomes "1234";
            // replace removes each occurrence, not only a trailing one.
            if (orderid.contains(".0")) {
                orderid = orderid.replace(".0", "");
            }
            // flag is read only when an order id extra is present too.
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        // The loading dialog is closed on each path of the callbacks below: a "0000" code, any
        // other code, and an error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i(TAG, flag + "预约详情 = " + makeAppointmentDetailData.toString());
                // Ends the pull-to-refresh animation on every response, whatever its code.
                mPtrFrameLayout.refreshComplete();
                // "0000" marks success; any other code shows the server's message as a toast.
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    if (makeAppointmentDetailData.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        // These fields outlive this callback: jumpToSiXin, setNurseGoView and
                        // getUnReadSixinNum read them later.
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        isGo = data.getIsGo();
                        versionFlag = data.getVersionFlag();
                        goSize = data.getGoSize();
                        orderStatus = data.getOrderStatus();
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        // servicetimes must be stored before getServiceRecordList starts, because
                        // that request's callback parses it to compute the remaining count.
                        servicetimes = makeAppointmentDetailData.getData().getTimes();
                        getServiceRecordList();

                        tvUserName.setText(data.getUserName());
                        // Keeps the first ten characters of the creation time, so the value needs
                        // at least ten characters.
                        String createDate = makeAppointmentDetailData.getData().getCreateTime().substring(0, 10);
                        tvCreateTime.setText("发布时间 " + createDate);
                        //订单号
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }

                        //金额
                        tvFeeNumber.setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));
                        // The fee breakdown dialog is created on the first tap and reused; each
                        // tap rewrites its total and price list from the data captured in this
                        // response.
                        tvFeeNumber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (supplyPayDialog == null) {
                                    supplyPayDialog = new SupplyPayDialog(mContext);
                                }
                                supplyPayDialog.show();
                                supplyPayDialog.getTvTotlaPay().setText(StringUtil.showDiffSizeString(data.getIncomePrice().contains("元") ? data.getIncomePrice() : data.getIncomePrice() + "元"));
                                supplyPayDialog.setData(makeAppointmentDetailData.getData().getIncomePriceList());
                            }
                        });
                        //状态
                        if ("0".equals(data.getOrderStatus())) {
                            // Maps the status code to a label: "0" waiting to be accepted, "1"
                            // waiting for service, "2" served, "3" cancelled, "-1" expired, "5"
                            // quoted, "7" cancelled by staff; any other code gives an empty label.
                            tvFeeStatus.setText("待接单");
                        } else if ("1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                        } else if ("2".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");
                        } else if ("3".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(data.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                        } else {
                            tvFeeStatus.setText("");
                        }
                        // The colour is chosen from the label just set, so it follows that
                        // mapping: codes "0" and "1" come out red and every other code grey.
                        String serverStateString = tvFeeStatus.getText().toString();
                        if (serverStateString.equals("待接单") ||
                                serverStateString.equals("待服务") ||
                                serverStateString.equals("陪诊中") ||
                                serverStateString.equals("待确认")) {//红色
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        //------------------病情描述----------------------
                        tvUserDiseaseExplain.setText(data.getDesc());
                        // The call and message controls are configured only when a mobile number
                        // exists; otherwise they keep whatever visibility they already had.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            // The form returned by StringUtil.getReplaceString is displayed, while
                            // the dial dialog below still receives the full number.
                            String mobile = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tvUserPhone.setText(mobile);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            // An empty or "0" communicate flag hides the dial icon; any other
                            // value shows it and lets it open the dial dialog.
                            if (TextUtils.isEmpty(data.getCommunicateFlag()) || data.getCommunicateFlag().equals("0")) {
                                img_dial.setVisibility(View.GONE);
                            } else {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(MedicalBeautyOrderDetailActivity.this, "是否拨打患者电话？", new String[]{makeAppointmentDetailData.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);

                            }

                            // The message entry follows the message flag the same way and fetches
                            // the unread count only when it is shown.
                            if (TextUtils.isEmpty(data.getMessageFlag()) || data.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.GONE);
                            } else {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            }

                        }

                        // The address line and map pin appear only for a non-empty address, but
                        // the pin's listener below is set either way.
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tvUserAddress.setText("地址 " + data.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                        }

                        ivPosition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the map only when a coordinate string is present.
                                if (!StringUtil.checkNull(data.getP_latitude_longitude())) {
                                    goToMap(data.getP_latitude_longitude(), data.getAddress());
                                }
                            }
                        });
                        //关系
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            // Sex "0" prints as male and every other value as female; the age
                            // suffix is left off when the age is empty.
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_relationship.setText(data.getRelationship() + " " + data.getPatientName() + " 男 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(data.getRelationship() + " " + data.getPatientName() + " 女 " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }

                        // firstWord holds the first word of a two-word service name and is reused in
                        // the tool remark below. It stays empty when a sub-service is set or the
                        // name has no space.
                        String firstWord = "";
                        if (!TextUtils.isEmpty(data.getSubService())) {
                            // A sub-service takes priority over the service name; the full text,
                            // its trailing count part, a colour and a size of 12 are passed to
                            // StringUtil.showDiffSizeString.
                            tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(data.getSubService() + " " + data.getTimes() + "次", data.getTimes() + "次", "#DF000000", 12));
                        } else {
                            String secondWord;
                            // Only the first two words are used: service "A B C" with 3 times
                            // shows "A B3次", with no space before the count, and firstWord becomes
                            // "A".
                            if (data.getService().contains(" ")) {
                                String serviceWords[] = data.getService().split(" ");
                                firstWord = serviceWords[0];
                                secondWord = serviceWords[1];
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(firstWord + " " + secondWord + data.getTimes() + "次", secondWord + data.getTimes() + "次", "#DF000000", 12));
                            } else {
                                // A one-word service keeps the space before the count: "A" with 3
                                // times shows "A 3次".
                                tvMakeAppointmentType.setText(StringUtil.showDiffSizeString(data.getService() + " " + data.getTimes() + "次", data.getTimes() + "次", "#DF000000", 12));
                            }
                        }


                        // The tool and medicine remarks are built only for role "002"; for other
                        // roles tv_user_remarks is left untouched.
                        if (mroletype.equals("002")) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("");
                            if (!StringUtil.checkNull(data.getIsHasTool())) {
                                // "0" means the tool is missing and any other value means it is
                                // there; the tool name is firstWord when set, otherwise the whole
                                // service name.
                                if (data.getIsHasTool().equals("0")) {
                                    if (!TextUtils.isEmpty(firstWord)) {
                                        buffer.append(String.format("没有%s工具", firstWord));
                                    } else {
                                        buffer.append(String.format("没有%s工具", data.getService()));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(firstWord)) {
                                        buffer.append(String.format("有%s工具", firstWord));
                                    } else {
                                        buffer.append(String.format("有%s工具", data.getService()));
                                    }
                                }
                            }
                            // The medicine line starts with a newline even when no tool line was
                            // written, so the text can begin with a line break.
                            if (!StringUtil.checkNull(data.getIsHasMedicina())) {
                                if (data.getIsHasMedicina().equals("0")) {
                                    buffer.append("\n没有必备药品");
                                } else {
                                    buffer.append("\n有必备药品");
                                }
                            }
                            tv_user_remarks.setText(buffer.toString());
                            // Hidden when neither flag was present, since the buffer then stays
                            // empty.
                            tv_user_remarks.setVisibility(TextUtils.isEmpty(buffer.toString()) ? View.GONE : View.VISIBLE);
                        }

                        //--------------------时间日期----------------------
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) && !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                            String startTime = makeAppointmentDetailData.getData().getServiceTimeStart();
                            String endTime = makeAppointmentDetailData.getData().getServiceTimeEnd();
                            // A single point in time shows full date and time for part ids "001"
                            // and "002" and only the date for other part ids, e.g. "D T" becomes
                            // "D"; a value without a space leaves the line unchanged.
                            if (startTime.equals(endTime)) {
                                if (startTime.contains(" ")) {
                                    if (userPartId.equals("001") || userPartId.equals("002")) {
                                        tvUserDate.setText(startTime);
                                    } else {
                                        String dateString[] = startTime.split(" ");
                                        tvUserDate.setText(dateString[0]);
                                    }
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            } else {

                                //同一天显示日期和起止时间，否则显示起止日期
                                if (!startTime.equals(endTime)) {
                                    String startTimeDate[] = startTime.split(" ");
                                    String endTimeDate[] = endTime.split(" ");
                                    // Same day: the date is shown once and the last three
                                    // characters are cut from each time, so "D 08:30:00" to "D
                                    // 10:00:00" gives "D 08:30--10:00". Different days show only
                                    // the two dates; if either value lacks a time part, the line
                                    // is left unchanged.
                                    if (startTimeDate.length > 1 && endTimeDate.length > 1 && startTimeDate[0].equals(endTimeDate[0])) {
                                        tvUserDate.setText(startTimeDate[0] + " " + startTimeDate[1].substring(0, startTimeDate[1].length() - 3) + "--" + endTimeDate[1].substring(0, endTimeDate[1].length() - 3));
                                        tvUserDate.setVisibility(View.VISIBLE);
                                    } else if (startTimeDate.length > 1 && endTimeDate.length > 1 && !startTimeDate[0].equals(endTimeDate[0])) {
                                        tvUserDate.setText(startTimeDate[0] + "--" + endTimeDate[0]);
                                        tvUserDate.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        // Captured by the click listeners below, so each listener plays the
                        // address from this response.
                        String voice[] = {data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4()};
                        // The first voice note switches the voice row on and hides the text
                        // description; notes two to four only reveal their own child and do not
                        // change ll_voice's visibility.
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                            // Each getMediaTime call prepares the clip synchronously, and it is
                            // called twice here; durations of 60 seconds or more show as "60",
                            // e.g. 12.3 gives "12.3'" and 75.0 gives "60'".
                            voice_1_time.setText((getMediaTime(voice[0]) < 60 ? getMediaTime(voice[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // Child index i of ll_voice must be the entry for voice i+1, because
                            // notes are matched to children by position.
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

                        // Accept and ignore appear only for status "0": order type "0" gets both,
                        // types "1" and "2" only accept, and any other type leaves both buttons as
                        // they were.
                        if ("0".equals(data.getOrderStatus())) {
                            if ("0".equals(data.getOrderType())) {
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_hulue.setVisibility(View.VISIBLE);
                                tv_user_chat.setText("接单");

                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Status "0" accepts the order and "1" ignores it, as
                                        // handled by initOrderGrabOrIgnore.
                                        initOrderGrabOrIgnore(data.getOrderId(), "0");
                                    }
                                });
                                tv_hulue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOrderGrabOrIgnore(data.getOrderId(), "1");
                                    }
                                });
                            } else if ("1".equals(data.getOrderType()) || "2".equals(data.getOrderType())) {
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_hulue.setVisibility(View.GONE);
                                tv_user_chat.setText("接单");
                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOrderGrabOrIgnore(data.getOrderId(), "0");
                                    }
                                });
                            }
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                            tv_hulue.setVisibility(View.GONE);
                        }

                        // Role "002" shows the user status row and, for insurance status "0" or
                        // "1", the insurance row; other roles hide both.
                        if ("002".equals(data.getRoleType())) {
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

                    }
                    // Runs for every "0000" response, including one whose data was null.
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
        // Set on each run regardless of the response, so the explanation page opens even before
        // the detail arrives.
        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MedicalBeautyOrderDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", h5_url);
                startActivity(intent);
            }
        });
    }

    /**
     * Counts kept as strings and parsed with Integer.parseInt, so they must be numeric;
     * servicetimes is the ordered number of visits from the detail, hasServiceTimes the number of
     * recorded visits.
     */
    String servicetimes = "0";
    String hasServiceTimes = "0";

    /**
     * Loads visit records only for roles "002", "001" and "006"; for other roles setNurseGoView is
     * never called and the departure row keeps its layout state.
     */
    private void getServiceRecordList() {
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                        @Override
                        public void call(NurseServiceRecordData nurseServiceRecordData) {
                            if (nurseServiceRecordData.getCode().equals("0000")) {
                                // With records, remaining equals ordered minus recorded, e.g. 5
                                // ordered and 2 records show 3 remaining and 2 used. With no
                                // records hasServiceTimes keeps its previous value.
                                if (nurseServiceRecordData.getList().size() > 0) {
                                    hasServiceTimes = nurseServiceRecordData.getList().size() + "";
                                    remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), Integer.parseInt(servicetimes) - nurseServiceRecordData.getList().size() + "") + "次"));
                                    usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(16), nurseServiceRecordData.getList().size() + "") + "次"));
                                    setRecordData(nurseServiceRecordData);
                                    baseLl.setVisibility(View.VISIBLE);
                                }
                                // Runs after hasServiceTimes has been updated, because the
                                // departure label depends on it.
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
                    }
            );
        }

    }

    /**
     * Shows the departure row only when both order status and version flag are "1". With isGo "0"
     * the button is active and its label counts visits; otherwise it reads as waiting for
     * confirmation, which goDoor treats as a no-op.
     */
    private void setNurseGoView() {
        if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("1")) {
            if (!TextUtils.isEmpty(versionFlag) && versionFlag.equals("1")) {
                chufaRl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(isGo) && isGo.equals("0")) {
                    int servicetimesInt = Integer.parseInt(servicetimes);
                    int hasServiceTimesInt = Integer.parseInt(hasServiceTimes);
                    // With 3 ordered visits, 0 recorded gives the first-visit label and 1 recorded
                    // gives "第2次出发". With 2 recorded, 3 < 3 fails and the plain label marks the
                    // last visit; a single ordered visit always uses the plain label.
                    if (servicetimesInt <= 1) {
                        chufaTv.setText("出发上门");
                    } else {
                        if (hasServiceTimesInt <= 0) {
                            chufaTv.setText("第1次出发");
                        } else if (hasServiceTimesInt + 1 < servicetimesInt) {
                            chufaTv.setText("第" + (hasServiceTimesInt + 1) + "次出发");
                        } else {
                            chufaTv.setText("出发上门");
                        }
                    }
                    chufaTv.setBackgroundResource(R.drawable.green_kuang);
                    chufaTv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    chufaTv.setText("等待确认");
                    chufaTv.setBackgroundResource(R.drawable.nurse_order_detail_btn_grey_bg);
                    chufaTv.setTextColor(getResources().getColor(R.color.grey_text));
                }
            } else {
                chufaRl.setVisibility(View.GONE);
            }
        } else {
            chufaRl.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list from scratch, so a reload does not append duplicate rows; rows are
     * numbered from 1 and show each record's operate time.
     */
    private void setRecordData(NurseServiceRecordData nurseServiceRecordData) {
        recordLl.removeAllViews();
        for (int i = 0; i < nurseServiceRecordData.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            ((TextView) view.findViewById(R.id.record_item_times_tv)).setText("服务第" + (i + 1) + "次");
            ((TextView) view.findViewById(R.id.record_item_time_tv)).setText(nurseServiceRecordData.getList().get(i).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    /**
     * Fills a flow layout only while it has no children. A comma-separated string gives one tag
     * per piece, e.g. "a,b" gives two tags, and a value without a comma gives a single tag.
     */
    private void setCommentTag(String strTag, FlowLayout mFlowLayout) {
        if (mFlowLayout.getChildCount() > 0)
            return;
        if (!StringUtil.checkNull(strTag)) {
            TextView tag;
            if (strTag.contains(",")) {
                String[] tags = strTag.split(",");
                for (int i = 0; i < tags.length; i++) {
                    String str = tags[i];
                    tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                    tag.setText(str);
                    mFlowLayout.addView(tag);
                    mFlowLayout.requestLayout();
                }
            } else {
                tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, mFlowLayout, false);
                tag.setText(strTag);
                mFlowLayout.addView(tag);
                mFlowLayout.requestLayout();
            }
        }
    }

    /**
     * Created lazily by the fee click listener and reused afterwards.
     */
    private SupplyPayDialog supplyPayDialog;

    /**
     * Hands the raw coordinate string and the address to the map screen as extras.
     */
    private void goToMap(String lngAndLat, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", lngAndLat);
        intent.putExtra("address", address);
        startActivity(intent);
    }


    /*
     * arg 音频的文件路径
     */
    private double getMediaTime(String arg) {
        /**获取音频的播放时长*/
        if (mediaPlayer == null){
            // Recreated here when a lifecycle method has released the shared player.
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the shared player to its idle state so setDataSource is allowed again;
            // it also stops any clip that play started.
            mediaPlayer.reset();
            String url = arg;
            // Paths without an http or https scheme are treated as relative to the media file
            // host.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.media-host.example/"+arg;
            }
            mediaPlayer.setDataSource(url);
            // Clears the start-on-prepared listener left by play, so preparing here only measures
            // the clip and does not start playback.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.prepare();
            // getDuration is in milliseconds: 12345 ms becomes 12.345 and rounds half up to 12.3
            // seconds.
            double duration = mediaPlayer.getDuration();
            BigDecimal b = new BigDecimal(duration / 1000);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (java.lang.IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any caught failure yields 0.0, which the voice label shows as "0.0'".
        return 0.0;
    }

    /*
     * arg 音频的文件路径
     */
    final void play(String arg) {
        /**播放的MediaPlayer*/
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        try {
            // Resetting first discards whatever the shared player held, so starting a new note
            // cuts off the current one.
            mediaPlayer.reset();
            String url = arg;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.media-host.example/"+arg;
            }
            //设置指定的流媒体地址
            mediaPlayer.setDataSource(url);
            //装载媒体资源，准备好后开始播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returns at once; the listener above starts the clip later.
            mediaPlayer.prepareAsync();

        } catch (java.lang.IllegalArgumentException e) {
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
     * The confirm callback (code 0) finishes the activity; the instance is kept in alarmDialog so
     * the delayed handler message can dismiss it.
     */
    public void showHushiDialog(String str) {
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int code, Object... b) {
                switch (code) {
                    case 0:
                        finish();
                        break;
                }
                return true;
            }
        }, "", str);
        alarmDialog.show();
    }

    /**
     * Sends accept ("0") or ignore ("1") for the order with the current user id. On success an
     * ignore finishes the screen; an accept either finishes it or, when checkBy is "1", shows the
     * server message and finishes three seconds later through the handler. Any other code keeps
     * the screen and shows a toast.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在处理，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单接单、忽略接口 = " + orderGrabOrIgnoreData.toString());
                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            if ("0".equals(status)) {
                                if ("1".equals(orderGrabOrIgnoreData.getData().getCheckBy())) {
                                    showHushiDialog(orderGrabOrIgnoreData.getMessage());
                                    handler.sendEmptyMessageDelayed(1, 3000);
                                } else {
                                    finish();
                                }
                            } else if ("1".equals(status)) {
                                finish();
                            }
                            closeDialog();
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
     * Message 1, posted 3000 ms after a checked accept, dismisses the notice and finishes;
     * onDestroy removes it so it cannot fire after the activity is gone.
     */
    Handler handler = new Handler() {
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
     * Bound to chufaTv; does nothing while the label reads as waiting for confirmation. On confirm
     * it posts the departure and, on "0000", reloads the whole screen so status and label update.
     */
    void goDoor() {
        if (chufaTv.getText().equals("等待确认"))
            return;
        new AlertDialog.Builder(mContext).setTitle("现在出发上门服务？").setMessage("上门后请提醒用户签署知情同意书，用户评估表等资料，请按相关规定严格执行操作").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bindObservable(mAppClient.goToDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        if (data.getCode().equals("0000")) {
                            initDatas();
                        }
                    }
                }, new ErrorAction(MedicalBeautyOrderDetailActivity.this));

            }
        }).setNegativeButton(R.string.common_cancle, null).show();
    }

    /**
     * Stores the chat context, built from the patient data of the last detail response with order
     * type "4", through CaiboSetting, then opens the chat with the same patient.
     */
    void jumpToSiXin() {
        ChatRongYunData crd = new ChatRongYunData();
        crd.setReciverUserId(patientId);
        crd.setReciverUserHeadPic(patientHeadUrl);
        crd.setOrderId(orderid);
        crd.setReciverUserName(patientName);
        crd.setOrderType("4");
        CaiboSetting.setObject(this, crd);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    /**
     * Both insurance icons open an explanation page in CompleteInfoProjectIntroductionActivity and
     * differ only in the address.
     */
    public void clickRenbao() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_H5);
        startActivity(intent);
    }

    public void clickPingan() {
        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", BAOXIAN_SHUOMING_TWO_H5);
        startActivity(intent);
    }

    /**
     * Expanded shows the down arrow with the list visible; collapsed shows the up arrow with the
     * list gone.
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
     * Request codes matched in onActivityResult: camera 100, gallery 101, crop 103.
     */
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CAMERA = 100;
    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    AlertDialog photoDialog;
    private static final int REQEST_CODE_CROP_RESULT = 103;

    /**
     * Takes no message, unlike the loading dialog calls that pass one. The dialog is shown first
     * and its window content is then swapped for the custom layout, so the buttons can be looked
     * up only after that swap; their clicks reach this activity's onClick.
     */
    public void showDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(lp);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    /**
     * Releases the player only while it is playing; an idle or finished player is kept until
     * onDestroy.
     */
    @Override
    protected void onStop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending finish message and releases the player in any state.
        super.onDestroy();
        handler.removeMessages(1);
        if (mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Last path taken from the camera, gallery or crop step; the crop branch uploads it.
     */
    String filePaths = "";


    /**
     * Expects a relative path of at least five "/"-separated segments: "a/b/c/d/e.amr" is saved as
     * e.amr in WQQ/a/b/c/d under external storage, and fewer segments throw
     * ArrayIndexOutOfBoundsException. An existing file is overwritten. It does network I/O, so it
     * must run off the main thread, as MyTask's doInBackground does.
     */
    public String downLoadMusic(String musicPath) throws IOException {
        String urlSub[] = musicPath.split("/");
        String folder = "WQQ/" + urlSub[0] + "/" + urlSub[1] + "/" + urlSub[2] + "/" + urlSub[3];
        String fileName = urlSub[4];
        URL url = new URL("http://file.media-host.example/" + musicPath);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        String path = Environment.getExternalStorageDirectory() + "";
        path = path + "/" + folder + "/" + fileName;
        File file = new File(path);
        InputStream inputStream = null;
        try {
            inputStream = conn.getInputStream();
            if (!file.exists()) {
                System.out.println("exits");
                String dirPath = Environment.getExternalStorageDirectory() + "";
                dirPath = dirPath + "/" + folder;
                File dirFile = new File(dirPath);
                dirFile.mkdirs();
                file.createNewFile();
            }
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 4 KB chunks until read returns -1.
                byte[] buffer = new byte[4 * 1024];
                int temp = 0;
                while ((temp = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, temp);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // Closing in finally frees the stream and the connection even when the copy throws.
            if (inputStream != null) {
                inputStream.close();
            }
            conn.disconnect();
        }
        return path;
    }

    /**
     * Handles only the photo dialog's buttons: the gallery button opens the system image picker,
     * the camera button needs permissions, and cancel just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mGalleryButton)) {
            Uri originalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, originalUri);
            startActivityForResult(intent, REQEST_CODE_ALBUM);
            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            // The camera starts only with camera and both storage permissions; otherwise an
            // explanation dialog comes first and requests all three only when confirmed (code 0).
            if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA) && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
            } else {
                AlarmDialog dialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int code, Object... b) {
                        switch (code) {
                            case 0:
                                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(String[] permissions) {
                                        // After the grant the camera starts just as if the
                                        // permissions had already been held.
                                        startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                                        photoDialog.dismiss();
                                    }

                                    @Override
                                    public void permissionDenied(String[] permissions) {
                                        Toast.makeText(mContext, "不给权限，做不到啊。", Toast.LENGTH_SHORT).show();
                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                                break;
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
     * Saves the uploaded picture address on the order, then reloads the detail on "0000".
     */
    public void completeUserInfo(String url) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderid, url),
                new Action1<OrderConfirmPic>() {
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

    // 上传图片
    public void uploadPic(String picturePath) {
        // Uploads the cropped file and passes a non-empty returned address to completeUserInfo; an
        // empty one ends the flow without a message.
        bindObservable(mAppClient.uploadPicNew(picturePath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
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
     * Camera and gallery results both lead to the crop screen, and the crop result leads to
     * uploadPic, so the three requests arrive in that order.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 下载语音文件后设置对应条目的播放
        class MyTask extends AsyncTask<String, String, String> {
            /**
             * Position in ll_voice's children of the entry to rewire.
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
                // An empty path means the download failed, so the entry is left as it was.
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
        String filePath;
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                filePath = CameraUtil.getRealFilePath();
                File f = new File(filePath);
                // A missing file, for example after the camera was cancelled, ends the flow
                // without cropping.
                if (!f.exists())
                    return;
                filePaths = filePath;
                Intent it = new Intent(this, ClipHeadImgActivity.class);
                it.putExtra("PATH", filePath);
                startActivityForResult(it, REQEST_CODE_CROP_RESULT);
                break;
            case REQEST_CODE_ALBUM:
                filePath = null;
                // A cancelled picker returns no Intent.
                if (null == data) {
                    return;
                }
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(originalUri, proj, null, null,
                        null);
                if (null == cursor) {
                    showToast("图片未找到");
                    return;
                }
                // The path from the last row read wins; a cursor without the DATA column leaves
                // filePath null.
                if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 && cursor.moveToFirst()) {
                    do {
                        // 获取图片的文件信息
                        String columnName = MediaStore.Images.Media.DATA;
                        int i = cursor.getColumnIndex(columnName);
                        filePath = cursor.getString(i);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (StringUtil.checkNull(filePath))
                    return;

                Intent it_Clip = new Intent(this, ClipHeadImgActivity.class);
                it_Clip.putExtra("PATH", filePath);
                startActivityForResult(it_Clip, REQEST_CODE_CROP_RESULT);
                filePaths = filePath;
                break;
            case REQEST_CODE_CROP_RESULT:
                filePath = CropUtil.getRealFilePath();
                File file = new File(filePath);
                if (!file.exists())
                    return;
                Hashtable<String, Object> table = new Hashtable<>();
                if (filePath != null) {
                    table.put("sma_image", filePath);
                    filePaths = filePath;
                } else {
                    table.put("sma_image", "");
                    filePaths = "";
                }
                // Passes the cropped file's path on for upload.
                uploadPic(filePaths);
                break;
        }
    }

    /**
     * Queries selectOrderResource with the current user id, the patient id and the order id, so it
     * needs patientId from a loaded detail.
     */
    public void getUnReadSixinNum() {
        bindObservable(
                mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId,
                        patientId,
                        orderid), new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(UnReadMsgNumData unReadMsgNumData) {
                        if (unReadMsgNumData.getCode().equals("0000")) {
                            // A count that parses above zero, e.g. "3", shows the badge, while an
                            // empty value or "0" hides it; the value must be numeric for
                            // Float.parseFloat.
                            if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                                sixinNumTv.setText(unReadMsgNumData.getData() + "");
                                sixinNumTv.setVisibility(View.VISIBLE);
                            } else {
                                sixinNumTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorAction(MedicalBeautyOrderDetailActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );
    }

    /**
     * 新消息到达
     *
     * @param event
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        // The event's count is not used; the badge is fetched again instead.
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    /**
     * Releases a playing player when the screen returns and refreshes the unread badge once a
     * patient id has been loaded, so the first resume before the detail arrives skips it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }

    }
}
