/*
 * Shows the full detail of one appointment order, picked by the order id in the launching intent,
 * and lets the current account act on it. initDatas requests the order from mAppClient and fills
 * the header, schedule, fee, contact, address, pictures, voice notes, evaluation and role-specific
 * sections from the response, wiring click handlers as it goes. Pull-to-refresh reruns it, and so
 * does a successful confirmation-picture update. For some role types getServiceRecordList fills a
 * visit history as a second request. The photo flow runs from a chooser dialog through
 * onActivityResult (camera or gallery, then crop) to uploadPic and completeUserInfo, and one
 * MediaPlayer is shared by the duration probe and playback until onDestroy releases it.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.SupplyPayDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CallGuideDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.util.climimg.UniversalImageLoadTool;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import butterknife.BindView;
import butterknife.OnClick;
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
 * Also serves as the click listener for the three buttons of the photo chooser dialog built in
 * showDialog(), which all route to onClick.
 */
public class MakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the order id; initDatas strips any ".0" from the value, so an id passed as
     * "12345.0" is requested as "12345".
     */
    public static final String INTENT_ORDERID = "orderid";
    /**
     * Extra key for the caller's flag; after loading, the value "homepage" hides the evaluation
     * and reward sections.
     */
    public static final String INTENT_TYPE = "flag";

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them: camera and
     * album both lead to the crop request, and the crop result triggers the upload.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;
    private static final int REQEST_CODE_CROP_RESULT = 103;

    public static final String TAG = LogUtils.makeLogTag(MakeAppointmentDetailActivity.class);

    @BindView(R.id.toolbar_actionbar)
    Toolbar mActionBarToolbar;

    @BindView(R.id.exlv_makeappoint_detail)
    ExpandableListView exlv;

    private ExpandableAdapter adapter;

    /**
     * Order id used by the requests on this screen; filled from the intent in initDatas and left
     * empty when no id extra was passed.
     */
    private String orderid = "";

    @BindView(R.id.tv_user_name)
    TextView tvUserName;            //姓名

    @BindView(R.id.tv_user_sex_age)
    TextView tvUserSexAge;            //人物性别 MM

    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;            //地址

    @BindView(R.id.tv_user_date)
    TextView tvUserDate;            //服务时间

    @BindView(R.id.tv_user_time)
    TextView tvUserTime;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;        //手机号码

    @BindView(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;            //病情介绍

    @BindView(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;            //预约类型

    @BindView(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;            //预约内容

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;            //用户头像

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;            //发布时间

    @BindView(R.id.tv_fee_number)
    TextView tvFeeNumber;        //预约费用

    @BindView(R.id.tv_fee_status)
    TextView tvFeeStatus;            //费用状态

    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;        //线下支付

    TextView tvHulue;

    TextView tvUserTips;

    @BindView(R.id.img_default)
    ImageView img_default;

    @BindView(R.id.img_one)
    ImageView img_one;

    @BindView(R.id.img_two)
    ImageView img_two;

    @BindView(R.id.img_three)
    ImageView img_three;

    @BindView(R.id.img_four)
    ImageView img_four;

    @BindView(R.id.img_one_fl)
    FrameLayout img_one_fl;

    @BindView(R.id.img_two_fl)
    FrameLayout img_two_fl;

    @BindView(R.id.img_three_fl)
    FrameLayout img_three_fl;

    @BindView(R.id.img_four_fl)
    FrameLayout img_four_fl;

    @BindView(R.id.img_delete_one)
    ImageView img_delete_one;

    @BindView(R.id.img_delete_two)
    ImageView img_delete_two;

    @BindView(R.id.img_delete_three)
    ImageView img_delete_three;

    @BindView(R.id.img_delete_four)
    ImageView img_delete_four;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;//订单ID

    @BindView(R.id.img_dial)
    ImageView img_dial;

    @BindView(R.id.tv_user_chat)
    TextView tv_user_chat;

    @BindView(R.id.tv_user_relationship)
    TextView tv_user_relationship;

    @BindView(R.id.tv_user_remarks)
    TextView tv_user_remarks;

    @BindView(R.id.voice_1_time)
    TextView voice_1_time;
    @BindView(R.id.voice_2_time)
    TextView voice_2_time;
    @BindView(R.id.voice_3_time)
    TextView voice_3_time;
    @BindView(R.id.voice_4_time)
    TextView voice_4_time;
    @BindView(R.id.voice_1)
    TextView voice_1;
    @BindView(R.id.voice_2)
    TextView voice_2;
    @BindView(R.id.voice_3)
    TextView voice_3;
    @BindView(R.id.voice_4)
    TextView voice_4;

    @BindView(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.phone_ll)
    LinearLayout phone_ll;

    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;

    @BindView(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;

    @BindView(R.id.ll_user_status)
    LinearLayout ll_user_status;

    @BindView(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;

    @BindView(R.id.sixin_ll)
    LinearLayout sixinLl;

    @BindView(R.id.sixin_num)
    TextView sixinNumTv;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.confirm_pic_ll)
    LinearLayout ll_sign_pic;
    @BindView(R.id.insert_sign_pic)
    ImageView insert_sign_pic;

    //医院 科室 姓名 身份证
    @BindView(R.id.remind_confirm_info)
    LinearLayout confirmInfo;
    @BindView(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @BindView(R.id.tv_pz_hospital)
    TextView tvPzHospital;
    @BindView(R.id.tv_pz_doctorName)
    TextView tvPzDoctorName;
    @BindView(R.id.tv_pz_department)
    TextView tvPzDepartment;
    @BindView(R.id.tv_pz_Name)
    TextView tvPzName;
    @BindView(R.id.tv_pz_idcard)
    TextView tvPzIdcard;

    @BindView(R.id.ll_pictures)
    LinearLayout llPictures;
    @BindView(R.id.ll_check_data)
    LinearLayout llCheckData;

    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.rb_patientEvaluation)
    RatingBar rbPatientEvaluation;
    @BindView(R.id.tv_user_evaluation)
    TextView tvUserEvaluation;

    @BindView(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;

    @BindView(R.id.rl_remark)
    RelativeLayout remarkRl;
    @BindView(R.id.et_remark)
    EditText remarkEt;

    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.service_record_ll)
    LinearLayout recordLl;
    @BindView(R.id.base_ll)
    LinearLayout baseLl;
    @BindView(R.id.remain_tv)
    TextView remainTv;
    @BindView(R.id.used_tv)
    TextView usedTv;
    @BindView(R.id.tv_dot_status)
    TextView tv_dot_status;

    @BindView(R.id.fl_right_img)
    FrameLayout sixinFl;
    @BindView(R.id.ll_visitdoor_pay)
    LinearLayout llVisitdoorPay;

    @BindView(R.id.rl_reward)
    RelativeLayout rl_reward;

    @BindView(R.id.iv_reward)
    ImageView ivReward;

    /**
     * Patient identity copied from the loaded order. It is used to open the chat and to query the
     * unread-message count, and onResume refetches the count only once patientId is non-empty,
     * i.e. after a successful load.
     */
    private String patientId = "";
    private String patientName = "";
    private String patientHeadUrl = "";

    /**
     * Project introduction page opened by tv_dot_status; the second address is the insurance
     * explanation page opened from the insurance and user-status rows.
     */
    public static final String h5_url = "http://m.provider.example/yhb/project-dzsycklc.shtml";
    public static final String picc_h5_url = "http://m.provider.example/hzb/baoxianshuoming.shtml";

    @OnClick(R.id.sixin_ll)
    void jumpToSiXin() {
        // Saves the chat target (patient id, avatar, this order, name and order type "4") through
        // CaiboSetting, then opens the chat via startTimChat with the same patient id, name and
        // avatar.
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(patientId);
        chatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        chatRongYunData.setOrderId(orderid);
        chatRongYunData.setReciverUserName(patientName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.setObject(this, chatRongYunData);
        startTimChat(patientId, patientName, patientHeadUrl);
    }

    @OnClick({R.id.ll_order_insurance, R.id.ll_user_status})
    void jumpToPiccWeb() {
        // The insurance row and the user-status row share this handler, so both open the same
        // explanation page.
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", picc_h5_url);
        startActivity(intent);
    }

    @OnClick(R.id.service_record_item_ll)
    void showOrHideView() {
        // down starts false, so the first tap shows the record list with the down arrow and the
        // next tap hides it again with the up arrow; the state lives only in this field.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment_detail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loads the order, attaches the adapter and wires the picture slot; the refresh handler
        // below repeats the same three steps.
        initDatas();
        initListview();
        setPic();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, using
                // the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads everything. Every callback of the request in initDatas calls
                // refreshComplete, so the refresh animation ends whether the load succeeds,
                // returns an error code or fails.
                initDatas();
                initListview();
                setPic();
            }
        });
    }

    /**
     * 把适配器设置到ExpandableListView上。
     */
    private void initListview() {
        exlv.setAdapter(adapter);
    }

    private void setPic() {
        // Tapping the confirmation picture opens the photo chooser; the chosen image is then
        // cropped, uploaded and saved on the order through onActivityResult.
        insert_sign_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

    }


    private void initDatas() {

        // The order id and flag are read only when the id extra exists; without it the request
        // goes out with the current orderid, which is empty on a first load.
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)) {
            orderid = intent.getStringExtra(INTENT_ORDERID);
            // replace removes each occurrence of ".0", e.g. "12345.0" becomes "12345".
            if (orderid.contains(".0")) orderid = orderid.replace(".0", "");
            if (intent.hasExtra(INTENT_TYPE)) {
                flag = intent.getStringExtra(INTENT_TYPE);
            }
        }
        // The loading dialog opened here is closed in each outcome below: success, a non-"0000"
        // code, and an error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData data) {
                // Everything from here down fills the screen from the response. Many views in this
                // callback are only ever set to VISIBLE and never back to GONE, so their
                // visibility carries over from one reload to the next.
                Log.i(TAG, flag + "预约详情 = " + data.toString());

                mPtrFrameLayout.refreshComplete();

                // "0000" is the success code that the requests on this screen check; any other
                // code shows the server message as a toast.
                if (data.getCode().equals("0000")) {

                    if (data.getData() != null) {
                        //头像 姓名
                        final MakeAppointmentDetailData.DataEntity dataEntity = data.getData();
                        // Cached for the chat, the unread count and onResume; mroletype then
                        // decides several sections below and whether the service record request
                        // runs.
                        patientId = dataEntity.getUserId();
                        patientName = dataEntity.getUserName();
                        patientHeadUrl = dataEntity.getUserHeadPicUrl();
                        mroletype = data.getData().getRoleType();

                        // servicetimes has to be set before getServiceRecordList, whose callback
                        // subtracts the number of completed visits from it.
                        servicetimes = data.getData().getTimes();
                        getServiceRecordList();

                        tvUserName.setText(dataEntity.getUserName());

                        String dateTime = data.getData().getCreateTime();
                        // Only the first ten characters of the creation time are shown after the
                        // label.
                        dateTime = dateTime.substring(0, 10);
                        tvCreateTime.setText("发布时间 " + dateTime);
                        if (orderid.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderid.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderid);
                        }
                        // The currency suffix is added only when missing, so "80" becomes "80元"
                        // while "80元" stays unchanged; showDiffSizeString then formats the text.
                        tvFeeNumber.setText(StringUtil.showDiffSizeString(dataEntity.getIncomePrice().contains("元")?dataEntity.getIncomePrice():dataEntity.getIncomePrice() + "元"));
                        tvFeeNumber.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The fee breakdown dialog is created once and reused. Each tap
                                // copies the displayed total into it and passes the income price
                                // list from the response this listener captured.
                                if (supplyPayDialog == null) {
                                    supplyPayDialog = new SupplyPayDialog(mContext);
                                }
                                supplyPayDialog.show();
                                supplyPayDialog.getTvTotlaPay().setText(tvFeeNumber.getText().toString());
                                supplyPayDialog.setData(data.getData().getIncomePriceList());
                            }
                        });

                        // Maps the order status code to its label, including "-1" for an expired
                        // order; an unknown code gives an empty label.
                        if ("0".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("待接单");
                        } else if ("1".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                        } else if ("2".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");
                        } else if ("3".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(dataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                        } else {
                            tvFeeStatus.setText("");
                        }

                        isFirstCallStr = dataEntity.getIsFirstCall();

                        // The colour is chosen from the label text rather than the code: the
                        // pending labels get text_all_red and every other label, including the
                        // empty one, gets text_153.
                        String serviceStatus = tvFeeStatus.getText().toString();
                        if (serviceStatus.equals("待接单") || serviceStatus.equals("待服务") || serviceStatus.equals("陪诊中") || serviceStatus.equals("待确认")) {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_153));
                        }

                        tvUserDiseaseExplain.setText(dataEntity.getDesc());

                        // Phone, dial button and chat entry are set up only when the order has a
                        // mobile number; otherwise they keep whatever state they had.
                        if (!TextUtils.isEmpty(dataEntity.getMobile())) {
                            String phoneNumber = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                            tvUserPhone.setText("电    话 " + phoneNumber);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            // Dialing is offered unless communicateFlag is empty or "0"; in that
                            // case the dial icon is hidden and gets no listener.
                            if (TextUtils.isEmpty(dataEntity.getCommunicateFlag()) || dataEntity.getCommunicateFlag().equals("0")) {
                                img_dial.setVisibility(View.GONE);
                            } else {
                                img_dial.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // When isFirstCall is "1", the call guide dialog comes
                                        // first and only its confirm status 0 goes on to
                                        // showDailDialog. Otherwise getSaveCall runs directly. The
                                        // two calls take the patient and server mobiles in
                                        // opposite argument order.
                                        if (!TextUtils.isEmpty(isFirstCallStr) && isFirstCallStr.equals("1")) {
                                            callGuideDialog = new CallGuideDialog(MakeAppointmentDetailActivity.this, new IRespCallBack() {
                                                @Override
                                                public boolean callback(int status, Object... objects) {
                                                    if (status == 0) {
                                                        showDailDialog(dataEntity.getMobile(), dataEntity.getServerUserMobile(), orderid);
                                                        callGuideDialog.dismiss();
                                                    }
                                                    return true;
                                                }
                                            });
                                            callGuideDialog.show();
                                        } else {
                                            getSaveCall(dataEntity.getServerUserMobile(), dataEntity.getMobile(), orderid);
                                        }
                                    }
                                });

                                img_dial.setVisibility(View.VISIBLE);
                            }

                            // The chat entry follows messageFlag in the same way, and the unread
                            // count is fetched only when the entry is shown.
                            if (TextUtils.isEmpty(dataEntity.getMessageFlag()) || dataEntity.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.GONE);
                            } else {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            }
                        }


                        if (!TextUtils.isEmpty(dataEntity.getAddress())) {
                            tvUserAddress.setText("地址 " + dataEntity.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                        } else {
                            llAddress.setVisibility(View.GONE);
                        }

                        // This listener is set even when the address is empty; it opens the map
                        // only when coordinates are present, passing them along with the address.
                        ivPosition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtil.checkNull(dataEntity.getP_latitude_longitude()))
                                    goToMap(dataEntity.getP_latitude_longitude(), dataEntity.getAddress());
                            }
                        });

                        //关系 需求 备注
                        if (!TextUtils.isEmpty(dataEntity.getRelationship())) {
                            // Patient sex "0" shows as 男 and any other value as 女; the age part is
                            // dropped when empty, e.g. relationship R, sex "0", age "30" gives "R
                            // 男 30岁".
                            if ("0".equals(dataEntity.getPatientSex())) {
                                tv_user_relationship.setText(dataEntity.getRelationship() + " 男 " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(dataEntity.getRelationship() + " 女 " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }

                        // For role "002" the remarks line states whether the tool for the service
                        // and the required medicine are present. A null field skips its part; "0"
                        // means absent and any other value means present, e.g. tool "0" with
                        // service S gives "没有S工具" on its own line.
                        if (mroletype.equals("002")) {
                            StringBuffer sbBuffer = new StringBuffer();
                            sbBuffer.append("");
                            if (!StringUtil.checkNull(dataEntity.getIsHasTool())) {
                                if (dataEntity.getIsHasTool().equals("0")) {
                                    sbBuffer.append(String.format("没有%s工具\n", dataEntity.getService()));
                                } else {
                                    sbBuffer.append(String.format("有%s工具\n", dataEntity.getService()));
                                }
                            }

                            if (!StringUtil.checkNull(dataEntity.getIsHasMedicina())) {
                                if (dataEntity.getIsHasMedicina().equals("0")) {
                                    sbBuffer.append("没有必备药品");
                                } else {
                                    sbBuffer.append("有必备药品");
                                }
                            }
                            tv_user_remarks.setText(sbBuffer.toString());
                            tv_user_remarks.setVisibility(View.VISIBLE);
                        }

                        GlideUtil.setHeadImage(mContext, dataEntity.getUserHeadPicUrl(), ivUserHead, R.drawable.icon_head_default, R.drawable.icon_head_default);

                        // Date text needs both a start and an end time. When the two are equal,
                        // text is set only if the value contains a space: account part "001" or
                        // "002" sees the whole string, any other part sees only the text before
                        // the first space.
                        if (!TextUtils.isEmpty(data.getData().getServiceTimeStart()) && !TextUtils.isEmpty(data.getData().getServiceTimeEnd())) {
                            String serviceTimeStart = data.getData().getServiceTimeStart();
                            String serviceTimeEnd = data.getData().getServiceTimeEnd();
                            if (serviceTimeStart.equals(serviceTimeEnd)) {
                                if (serviceTimeStart.contains(" ")) {
                                    if (userPartId.equals("001") || userPartId.equals("002")) {
                                        tvUserDate.setText("日期 " + serviceTimeStart);
                                    } else {
                                        String[] stringArray = serviceTimeStart.split(" ");
                                        tvUserDate.setText("日期 " + stringArray[0]);
                                    }
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            } else if (!serviceTimeStart.equals(serviceTimeEnd)) {
                                String[] starStr = serviceTimeStart.split(" ");
                                String[] endStr = serviceTimeEnd.split(" ");
                                // On the same day, the date is followed by both clock times with
                                // their last three characters cut, so start "D 08:30:00" and end
                                // "D 10:00:00" give "日期 D 08:30--10:00". Different days give "日期
                                // D1至D2", and values without a space set no text.
                                if (starStr.length > 1 && endStr.length > 1 && starStr[0].equals(endStr[0])) {
                                    // 同一天：日期 + 起止钟点
                                    tvUserDate.setText("日期 " + starStr[0] + " " + starStr[1].substring(0, starStr[1].length() - 3) + "--" + endStr[1].substring(0, endStr[1].length() - 3));
                                    tvUserDate.setVisibility(View.VISIBLE);
                                    tvUserTime.setVisibility(View.VISIBLE);
                                } else if (starStr.length > 1 && endStr.length > 1 && !starStr[0].equals(endStr[0])) {
                                    tvUserDate.setText("日期 " + starStr[0] + "至" + endStr[0]);
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            }
                        }


                        // The account holder's sex and age follow the same rule as the patient's:
                        // "0" is 男, anything else 女, and an empty age is dropped.
                        if ("0".equals(dataEntity.getUserSex())) {
                            tvUserSexAge.setText("男 " + (TextUtils.isEmpty(dataEntity.getUserAge()) ? "" : dataEntity.getUserAge() + "岁"));
                        } else {
                            tvUserSexAge.setText("女 " + (TextUtils.isEmpty(dataEntity.getUserAge()) ? "" : dataEntity.getUserAge() + "岁"));
                        }

                        // Role "001" shows the sub-service when one exists and every other role
                        // shows the service; content is the visit count, e.g. times "5" gives
                        // "5次". Role "003" overrides both just below.
                        if (mroletype.equals("001") && !TextUtils.isEmpty(dataEntity.getSubService())) {
                            tvMakeAppointmentType.setText(dataEntity.getSubService() + " ");
                        } else {
                            tvMakeAppointmentType.setText(dataEntity.getService() + " ");
                        }
                        tvMakeAppointmentContent.setText(data.getData().getTimes() + "次");
                        // Role "003" replaces the visit count with the registration type and
                        // reveals only those hospital, doctor, department, name and ID card rows
                        // that have data. The illness detail block is hidden for this role and
                        // shown for all others.
                        if (mroletype.equals("003")) {
                            tvMakeAppointmentType.setText(data.getData().getService() + "");
                            tvMakeAppointmentContent.setText(" " + data.getData().getPzGhType());
                            //展示医院、医生、科室、姓名和身份证
                            if (!TextUtils.isEmpty(data.getData().getPzGhHospital())) {
                                tvPzHospital.setText("医院 " + data.getData().getPzGhHospital());
                                tvPzHospital.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(data.getData().getPzDoctorName())) {
                                tvPzDoctorName.setText("医生 " + data.getData().getPzDoctorName());
                                tvPzDoctorName.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(data.getData().getDepartName())) {
                                tvPzDepartment.setText("科室 " + data.getData().getDepartName());
                                tvPzDepartment.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(data.getData().getPzGhUserName())) {
                                tvPzName.setText("姓名 " + data.getData().getPzGhUserName());
                                tvPzName.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(data.getData().getPzUserIdcard())) {
                                String idcard = data.getData().getPzUserIdcard();
                                // Keeps the first and last four characters around a fixed run of
                                // ten asterisks, so "ABCD0000000000WXYZ" is shown as
                                // "ABCD**********WXYZ".
                                String show = idcard.substring(0, 4)
                                        + "**********"
                                        + idcard.substring(idcard.length() - 4);
                                tvPzIdcard.setText("身份证 " + show);
                                tvPzIdcard.setVisibility(View.VISIBLE);
                            }
                            ill_detail_ll.setVisibility(View.GONE);

                        } else {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        }

                        //添加图片
                        addPictures(dataEntity.getPicture1(), dataEntity.getPicture2(), dataEntity.getPicture3(), dataEntity.getPicture4());

                        // Index i of url matches child i of ll_voice and the voice_N views. Only
                        // the first slot makes ll_voice itself visible, so the later slots appear
                        // only if the container is already showing.
                        final String[] url = new String[]{dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};

                        if (!TextUtils.isEmpty(dataEntity.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // The duration is shown in seconds and capped at 60: a 12345 ms clip
                            // shows "12.3'" and a 75000 ms clip shows "60'". getMediaTime prepares
                            // the source synchronously, and it is evaluated a second time when the
                            // value is under 60.
                            voice_1_time.setText((getMediaTime(url[0]) < 60 ? getMediaTime(url[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    play(url[0]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(dataEntity.getVoice2())) {
                            voice_2_time.setText((getMediaTime(url[1]) < 60 ? getMediaTime(url[1]) : "60") + "'");
                            voice_2.setVisibility(View.VISIBLE);
                            voice_2_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    play(url[1]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(dataEntity.getVoice3())) {
                            voice_3_time.setText((getMediaTime(url[2]) < 60 ? getMediaTime(url[2]) : "60") + "'");
                            voice_3.setVisibility(View.VISIBLE);
                            voice_3_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    play(url[2]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(dataEntity.getVoice4())) {
                            voice_4_time.setText((getMediaTime(url[3]) < 60 ? getMediaTime(url[3]) : "60") + "'");
                            voice_4.setVisibility(View.VISIBLE);
                            voice_4_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    play(url[3]);
                                }
                            });
                        }
                        // Shows the stored confirmation picture in the same view that opens the
                        // photo chooser, so a successful upload becomes visible after
                        // completeUserInfo reloads the order.
                        GlideUtil.setNormalImage(MakeAppointmentDetailActivity.this, dataEntity.getCONFIRM_PIC(), insert_sign_pic, -1, -1);

                        // The evaluation shows only when prizeStatus is "1" and a star count
                        // exists; the count string is parsed as a float for the rating bar, and
                        // the reward row is hidden in that case.
                        if ("1".equals(dataEntity.getPrizeStatus()) && !StringUtil.checkNull(dataEntity.getStarCount())) {
                            llEvaluation.setVisibility(View.VISIBLE);
                            rl_reward.setVisibility(View.GONE);
                            rbPatientEvaluation.setRating(Float.valueOf(dataEntity.getStarCount()));
                            tvUserEvaluation.setText(dataEntity.getEvaluationContent());
                            if (!StringUtil.checkNull(dataEntity.getPublicEvaluation())) {
                                // setCommentTag adds tags only while the flow layout is still
                                // empty, so reloading the order does not duplicate them.
                                setCommentTag(dataEntity.getPublicEvaluation(), ll_publicEvalution);
                            }
                        } else {
                            llEvaluation.setVisibility(View.GONE);
                        }

                        // The "homepage" flag hides evaluation and reward; otherwise account part
                        // "003" hides the check-data pictures, overriding what addPictures
                        // decided.
                        if ("homepage".equals(flag)) {
                            llEvaluation.setVisibility(View.GONE);
                            rl_reward.setVisibility(View.GONE);
                        } else if ("003".equals(userPartId)) {
                            llCheckData.setVisibility(View.GONE);
                        }

                        // Status "0" orders get the grab button, which calls initOrderGrabOrIgnore
                        // with status "0". A role "003" order in status "1" can reuse the same
                        // button further down with another label and action.
                        if ("0".equals(dataEntity.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initOrderGrabOrIgnore(dataEntity.getOrderId(), "0");
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }

                        // Insurance block for role "002". Before acceptance (status "0") the
                        // future-tense notice shows and the time row is hidden. After acceptance
                        // the time row shows, and the past-tense notice shows only when
                        // insuranceStatus is "1".
                        if ("002".equals(dataEntity.getRoleType())) {
                            ll_user_status.setVisibility(View.VISIBLE);
                            if ("0".equals(dataEntity.getOrderStatus())) {
                                tv_order_insurance1.setText("【安心服务】将免费为您和患者投保中国人保意外保险。");
                                ll_order_insurance.setVisibility(View.VISIBLE);
                                tv_order_insurance1.setVisibility(View.VISIBLE);
                                tvUserTime.setVisibility(View.GONE);
                            } else {
                                tvUserTime.setVisibility(View.VISIBLE);
                                tv_order_insurance1.setText("【安心服务】已免费为您和患者投保中国人保意外保险。");
                                if ("1".equals(dataEntity.getInsuranceStatus())) {
                                    ll_order_insurance.setVisibility(View.VISIBLE);
                                    tv_order_insurance1.setVisibility(View.VISIBLE);
                                } else {
                                    ll_order_insurance.setVisibility(View.GONE);
                                    tv_order_insurance1.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ll_user_status.setVisibility(View.GONE);
                            ll_order_insurance.setVisibility(View.GONE);
                            tv_order_insurance1.setVisibility(View.GONE);
                        }

                        //角色为003且待服务时才显示下面
                        if (data.getData().getOrderStatus().equals("1") && data.getData().getRoleType().equals("003")) {

                            // With a registration date, the reminder shows that date. Without one,
                            // the bottom button becomes "确认已挂号" and opens MGPeizhenConfirmActivity
                            // with this order's id.
                            if (data.getData().getGhDate() != null && data.getData().getGhDate().length() > 0) {
                                confirmInfo.setVisibility(View.VISIBLE);
                                tvConfirmInfo.setText("特别提醒：为用户挂号的具体时间为" + data.getData().getGhDate() + "，切记");
                            } else {
                                confirmInfo.setVisibility(View.GONE);
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_user_chat.setText("确认已挂号");
                                tv_user_chat.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent pzConfirmIntent = new Intent(MakeAppointmentDetailActivity.this, MGPeizhenConfirmActivity.class);
                                        pzConfirmIntent.putExtra("orderId", dataEntity.getOrderId());
                                        startActivity(pzConfirmIntent);
                                    }
                                });
                            }
                            remarkRl.setVisibility(View.VISIBLE);
                            remarkEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    // The remark is saved on the keyboard send action or an Enter
                                    // key event, and returning true consumes that event; other
                                    // actions return false and fall through. The server's message
                                    // comes back as a toast.
                                    if (actionId == EditorInfo.IME_ACTION_SEND
                                            || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                        //保存备注信息

                                        bindObservable(mAppClient.saveOrderRemark(orderid, remarkEt.getText().toString() ), new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData result) {
                                                showToast(result.getMessage());
                                            }
                                        }, new ErrorAction(MakeAppointmentDetailActivity.this));
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        } else {
                            confirmInfo.setVisibility(View.GONE);
                            remarkRl.setVisibility(View.GONE);
                        }

                    }
                    // Reached even when the response carries no data, so the loading dialog still
                    // closes.
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the pull-to-refresh and the loading
                // dialog are ended.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });

        // Set on every load outside the request, so the link works before the response arrives.
        tv_dot_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infoIntent = new Intent(MakeAppointmentDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                infoIntent.putExtra("projectUrl", h5_url);
                startActivity(infoIntent);
            }
        });
    }

    private void getServiceRecordList() {

        // Records are requested only for roles "002", "001" and "006"; with an empty list the base
        // block keeps its current visibility.
        if (mroletype.equals("002") || mroletype.equals("001") || mroletype.equals("006")) {
            bindObservable(mAppClient.getNurseServiceRecordList(orderid), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    if (nurseServiceRecordData.getCode().equals("0000")) {
                        if (nurseServiceRecordData.getList().size() > 0) {
                            // Remaining visits are servicetimes minus the records, with "0"
                            // written directly when the two are equal, e.g. times "5" and 2
                            // records give 3 remaining and 2 used. Both numbers are styled through
                            // mFontUtil in #ff3b30 at 16sp, and servicetimes must parse as an
                            // integer.
                            remainTv.setText(mFontUtil.toHtmlFormat("剩余服务" + mFontUtil.getHtmlStr("#ff3b30",
                                    getDensityBySP(16), nurseServiceRecordData.getList().size() == Integer.parseInt(servicetimes) ? "0" : Integer.parseInt(servicetimes) - nurseServiceRecordData.getList().size() + "") + "次"));
                            usedTv.setText(mFontUtil.toHtmlFormat("已服务" + mFontUtil.getHtmlStr("#ff3b30",
                                    getDensityBySP(16), nurseServiceRecordData.getList().size() + "") + "次"));
                            setRecordData(nurseServiceRecordData);
                            baseLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(nurseServiceRecordData.getMessage());
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable e) {
                    super.call(e);
                }
            });
        }

    }

    private void setRecordData(NurseServiceRecordData result) {
        // Old rows are cleared first so reloads do not stack them. Rows are numbered from 1 in
        // list order and each shows its OPERATETIME, e.g. the third record reads "服务第3次".
        recordLl.removeAllViews();
        for (int i = 0; i < result.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);
            timesTv.setText("服务第" + (i + 1) + "次");
            timeTv.setText(result.getList().get(i).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    /**
     * 加载获得的标签，参数1为获得的字段，参数2为装载标签的FlowLayout
     *
     * @param str
     * @param rl
     */
    private void setCommentTag(String str, FlowLayout rl) {
        if (rl.getChildCount() > 0) {
            return;
        }
        // A comma-separated value becomes one tag per piece, so "a,b,c" gives three tags. split
        // keeps inner empty pieces and drops trailing ones, so "a,,b" gives three tags with an
        // empty middle one. A value without a comma becomes a single tag.
        if (!StringUtil.checkNull(str)) {
            if (str.contains(",")) {
                String[] arr = str.split(",");
                for (int i = 0; i < arr.length; i++) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, rl, false);
                    tv.setText(arr[i]);
                    rl.addView(tv);
                    rl.requestLayout();
                }
            } else {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, rl, false);
                tv.setText(str);
                rl.addView(tv);
                rl.requestLayout();
            }
        }
    }


    private void goToMap(String p_latitude_longitude, String address) {
        // Hands the raw coordinate string and the address to NewMapViewActivity under the extra
        // keys that screen reads.
        Intent mIntent = new Intent(this, NewMapViewActivity.class);
        mIntent.putExtra("p_latitude_longitude", p_latitude_longitude);
        mIntent.putExtra("address", address);
        startActivity(mIntent);
    }

    /**
     * 加载网络图片到页面上
     *
     * @param picurl1
     * @param picurl2
     * @param picurl3
     * @param picurl4
     */
    public void addPictures(final String picurl1, final String picurl2, final String picurl3, final String picurl4) {
        // The placeholder and all four delete icons are hidden; each slot that has a URL is shown
        // and opens ShowPicActivity with that URL when tapped.
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);
        // The first URL alone decides whether the check-data block shows: if picture 1 is empty,
        // the whole block is hidden even when pictures 2 to 4 exist.
        if (!TextUtils.isEmpty(picurl1)) {
            llCheckData.setVisibility(View.VISIBLE);
            img_one_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl1, img_one, R.drawable.chat_default_avater, -1);
            img_one.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl1);
                    startActivity(intent);
                }
            });
        } else {
            llCheckData.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(picurl2)) {
            img_two_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl2, img_two, R.drawable.chat_default_avater, -1);
            img_two.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl2);
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(picurl3)) {
            img_three_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl3, img_three, R.drawable.chat_default_avater, -1);
            img_three.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl3);
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(picurl4)) {
            img_four_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(), picurl4, img_four, R.drawable.chat_default_avater, -1);
            img_four.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MakeAppointmentDetailActivity.this, ShowPicActivity.class);
                    intent.putExtra("url", picurl4);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * One player is shared by getMediaTime and play, and each call resets it, which ends whatever
     * it was doing. onDestroy releases it and sets it to null, and both methods create a new one
     * when they find null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * 获得音频时长
     *
     * @param path
     * @return
     */
    private double getMediaTime(String path) {
        // Returns seconds rounded half-up to one decimal, e.g. 12345 ms gives 12.3. If any step
        // throws, the exception is only printed and the result is 0.0.
        double Duration = 0;
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            // A path without an http or https scheme is treated as relative to the media file
            // host.
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                path = "http://file.media.example/" + path;
            }
            mediaPlayer.setDataSource(path);
            // Clears a prepared listener left behind by play, so that this synchronous prepare
            // does not start playback; prepare blocks the calling thread until the source is
            // ready.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.prepare();
            Duration = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Duration /= 1000;
        BigDecimal b = new BigDecimal(Duration);
        return b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 开始播放录音
     */
    final void play(String path) {
        // Playback is asynchronous: prepareAsync returns at once, and the prepared listener starts
        // the clip when it is ready. Setup exceptions are only printed, so a bad path plays
        // nothing.
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                path = "http://file.media.example/" + path;
            }
            mediaPlayer.setDataSource(path);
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
     * Message 1 is posted three seconds after a grab that returned checkBy "1"; it closes the
     * notice dialog and then the screen. onDestroy removes any pending message 1.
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
    AlarmDialog alarmDialog;

    /**
     * Replaces alarmDialog with a new notice that shows the text; confirming it (status 0)
     * finishes the screen before the delayed message does.
     */
    public void showHushiDialog(String text) {
        alarmDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int status, Object... objects) {
                if (status == 0) {
                    finish();
                }
                return true;
            }
        }, "", text);
        alarmDialog.show();
    }

    private void initOrderGrabOrIgnore(String ordertId, final String status) {
        // On "0000", a grab (status "0") whose checkBy is "1" shows the server message and closes
        // the screen after 3000 ms; other successes only close the loading dialog, and any other
        // code shows the message.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(ordertId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData dingdanlistData) {

                closeDialog();

                Log.i(TAG, "查询预约订单接单、忽略接口 = " + dingdanlistData.toString());


                if (dingdanlistData.getCode().equals("0000")) {

                    if ("0".equals(status) && "1".equals(dingdanlistData.getData().getCheckBy())) {
                        showHushiDialog(dingdanlistData.getMessage());
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }

                    closeDialog();

                } else {
                    showToast(dingdanlistData.getMessage());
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

    public void showDialog() {
        // This argument-less overload opens the photo chooser, while the inherited
        // showDialog(String) shows the loading dialog. The chooser uses a custom layout sized to
        // its content and ignores outside touches, and its three buttons are routed to onClick.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams attrs = photoDialog.getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(attrs);
        photoDialog.setCanceledOnTouchOutside(false);

        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);

        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    private TextView mTakePicButton;
    private TextView mGalleryButton;
    private TextView photodialog_cancle_btn;
    AlertDialog photoDialog;
    private String isFirstCallStr;
    private String mroletype;
    /**
     * The activity itself, used as the context for dialogs, toasts and the permission helpers.
     */
    private Context mContext = this;
    private CallGuideDialog callGuideDialog;
    /**
     * Read once from the current account when the activity is constructed and used for the grab
     * request; the part id decides the date format and whether check data is hidden.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    private SupplyPayDialog supplyPayDialog;
    /**
     * Caller's flag from INTENT_TYPE; it stays empty when the extra is absent.
     */
    private String flag = "";
    /**
     * Planned visit count from the order, kept as text; the "0" default only holds until the first
     * load sets it.
     */
    String servicetimes = "0";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending close message so it cannot run after destruction, then stops and
        // releases the shared player.
        handler.removeMessages(1);
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 获得网络的音频并保存到外部存储，返回本地文件路径。
     *
     * @param path
     * @return
     * @throws IOException
     */
    public String downLoadMusic(String path) throws IOException {
        // The path needs at least five "/"-separated parts: the first four form a directory under
        // "WQQ/" on external storage and the fifth is the file name, so "a/b/c/d/e.amr" is saved
        // to "<external storage>/WQQ/a/b/c/d/e.amr". The file is fetched from the media host, an
        // existing file is overwritten, and the local path is returned.
        String[] urlValue = path.split("/");
        String relativeDir = "WQQ/" + urlValue[0] + "/" + urlValue[1] + "/" + urlValue[2] + "/" + urlValue[3];
        String fileName = urlValue[4];
        HttpURLConnection conn = (HttpURLConnection) new URL("http://file.media.example/" + path).openConnection();
        InputStream is = null;
        OutputStream os = null;
        String filePath = Environment.getExternalStorageDirectory() + "";
        filePath += ("/" + relativeDir + "/" + fileName);
        File file = new File(filePath);
        // Missing directories and the file are created before writing, and the body is copied in 4
        // KB chunks until read returns -1.
        try {
            is = conn.getInputStream();
            if (!file.exists()) {
                System.out.println("exits");
                String file2Path = Environment.getExternalStorageDirectory() + "";
                file2Path += ("/" + relativeDir);
                new File(file2Path).mkdirs();
                file.createNewFile();
            }
            os = new FileOutputStream(file);
            byte[] buf = new byte[1024 * 4];
            int len = -1;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
        } finally {
            // The nested finally blocks close the output, then the input, then disconnect, and
            // each step still runs if the step before it throws.
            try {
                if (os != null) {
                    os.close();
                }
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
        }
        return filePath;
    }

    @Override
    public void onClick(View v) {
        // The gallery picker is opened on MediaStore's external images URI, and the dialog is
        // closed right after launching it.
        if (v.equals(mGalleryButton)) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);

            startActivityForResult(intent, REQEST_CODE_ALBUM);

            photoDialog.dismiss();
        } else if (v.equals(mTakePicButton)) {
            // The camera opens directly only when all three permissions are held; camera is
            // checked through PermissionUtil and storage through PermissionsUtil. Otherwise a
            // notice explains the need, and confirming it requests all three, opening the camera
            // if they are granted and showing a toast if they are denied.
            if (PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA)
                    && PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionsUtil.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);

                photoDialog.dismiss();
            } else {
                AlarmDialog alarmDialog = new AlarmDialog(mContext, 0, new IRespCallBack() {
                    @Override
                    public boolean callback(int status, Object... objects) {
                        if (status == 0) {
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
                }, "", "为了能够顺利上传证件，请赋予相机拍照和文件存储权限。");
                alarmDialog.setStr_cancelbtn("再想想");
                alarmDialog.setStr_okbtn("确定");
                alarmDialog.show();
            }
        } else if (v.equals(photodialog_cancle_btn)) {
            // Cancel only closes the chooser, with no request started.
            photoDialog.dismiss();
        }
    }

    public void completeUserInfo(String url) {
        // Saves the uploaded picture URL on the order; on "0000" the whole detail is reloaded
        // through initDatas before the success toast, otherwise the server message is shown.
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
        }, new ErrorAction(MakeAppointmentDetailActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    public void uploadPic(String filePaths) {
        // Uploads the local file under the UPLOADJIANCHAZILIAO category; only a non-empty returned
        // URL goes on to completeUserInfo, and errors go to a plain ErrorAction with no loading
        // dialog.
        bindObservable(mAppClient.uploadPicNew(filePaths, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadDatas) {

                if (!TextUtils.isEmpty(uploadDatas.getUrl())) {
                    completeUserInfo(uploadDatas.getUrl());
                }
            }
        }, new ErrorAction(MakeAppointmentDetailActivity.this) {

        });
    }

    /**
     * filePaths holds the last camera, album or crop path and is what uploadPic receives; down is
     * the expanded state of the service record list.
     */
    String filePaths = "";
    boolean down = false;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Downloads a voice file off the main thread through downLoadMusic. When a path comes
        // back, child no of ll_voice is shown and made to play the local copy; an IOException
        // yields "" and leaves the view unchanged. The context parameter is not stored.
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
                ll_voice.getChildAt(no).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        play(result);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQEST_CODE_CAMERA:
                // A camera result continues only if CameraUtil's file exists; its path is then
                // handed to the crop screen.
                String realFilePath = CameraUtil.getRealFilePath();
                if (!new File(realFilePath).exists()) {
                    return;
                }
                filePaths = realFilePath;

                Intent intent2 = new Intent(this, ClipHeadImgActivity.class);
                intent2.putExtra("PATH", realFilePath);
                startActivityForResult(intent2, REQEST_CODE_CROP_RESULT);
                break;
            case REQEST_CODE_ALBUM:
                // An album result reads the DATA column of the picked item; the loop leaves the
                // path of the last row. A null cursor shows a toast, and a null or empty path
                // stops here. A null intent does nothing.
                String path = null;
                if (data != null) {
                    Uri mImageCaptureUri = data.getData();
                    Cursor cursor = getContentResolver().query(mImageCaptureUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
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

                    if (StringUtil.checkNull(path)) return;

                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", path);
                    startActivityForResult(intent, REQEST_CODE_CROP_RESULT);
                    filePaths = path;
                }
                break;
            case REQEST_CODE_CROP_RESULT:
                // The cropped file must exist. It is shown as a local preview through a file URI
                // and then uploaded. Because exists() already ran on it, only the non-null branch
                // is reached here.
                String sma_image = CropUtil.getRealFilePath();
                if (!new File(sma_image).exists()) {
                    return;
                }
                UniversalImageLoadTool.disPlay("file://" + sma_image, insert_sign_pic, R.drawable.m_testimg);

                Hashtable hashtable = new Hashtable();
                if (sma_image != null) {
                    hashtable.put("sma_image", sma_image);
                    filePaths = sma_image;
                } else {
                    hashtable.put("sma_image", "");
                    filePaths = "";
                }
                uploadPic(filePaths);
                break;
        }
    }

    public void getUnReadSixinNum() {
        // The badge shows only when the count is non-empty and parses above zero as a float, so
        // "3" shows "3" and "0" hides it; a non-"0000" code leaves the badge as it was.
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData msgData) {
                if (msgData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(msgData.getData()) && Float.parseFloat(msgData.getData()) > 0) {
                        sixinNumTv.setText(msgData.getData());
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    public void onEventMainThread(UpdateMessageEvent messageEvent) {
        // The badge is refreshed by querying the server again rather than taken from the event's
        // own count.
        messageEvent.getMsgsNum();
        getUnReadSixinNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on each return to the screen once a load has set patientId, such as
        // coming back from the chat.
        if (!TextUtils.isEmpty(patientId))
            getUnReadSixinNum();
    }
}
