/*
 * Shows the details of one booking order, fetched by its id, and lets the current account grab the
 * order while it is still open. onCreate reads the id from the Intent and calls initDatas. Its
 * success callback fills the bound views, keeps the patient's id, name and avatar for the chat
 * button, and wires the dial, voice and grab buttons according to the order status. A grab goes
 * through initOrderGrabOrIgnore, which reloads the details on success. A single MediaPlayer field
 * is shared by duration probing and playback, and it is released in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import butterknife.Bind;
import butterknife.OnClick;
import rx.functions.Action1;

/**
 * 出海医疗订单详情
 */

public class OverseasMedicalOrderDetailActivity extends BaseActivity {

    @Bind(R.id.order_door_fee)
    TextView order_door_fee;
    @Bind(R.id.order_detail_status)
    TextView order_detail_status;

    @Bind(R.id.overseas_medical_tv)
    TextView overseas_medical_tv;
    @Bind(R.id.order_detail_service_price)
    TextView order_detail_service_price;

    @Bind(R.id.user_name_tv)
    TextView user_name_tv;  //姓名

    @Bind(R.id.user_phone_tv)
    TextView tv_phone;        //电话
    @Bind(R.id.img_dial)
    ImageView img_dial;   //拨打电话按钮
    @Bind(R.id.user_orderforwho_tv)
    TextView tv_user_relationship;  //本人  性别 年龄

    @Bind(R.id.tv_service_price)
    TextView tv_service_price; //加号服务 价  格
    /**
     * Holds one row per added service; setOtherServicedData fills it and showOrHideView switches
     * its visibility.
     */
    @Bind(R.id.order_detail_other_service)
    LinearLayout order_detail_other_service;

    @Bind(R.id.tv_order_id)
    TextView tv_order_id;             //预约号
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;   //时间

    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;            //病情

    @Bind(R.id.tv_user_disease_explain)
    TextView tv_user_disease_explain;      //病情描述
    /**
     * initDatas matches the first four children to voice1 through voice4 by index, so the child
     * order must follow the voice slots.
     */
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.voice_1)
    TextView voice_1;   //语音1
    @Bind(R.id.voice_1_time)
    TextView voice_1_time; //语音时间
    @Bind(R.id.voice_2)
    TextView voice_2;   //语音2
    @Bind(R.id.voice_2_time)
    TextView voice_2_time; //语音时间
    @Bind(R.id.voice_3)
    TextView voice_3;   //语音3
    @Bind(R.id.voice_3_time)
    TextView voice_3_time; //语音时间
    @Bind(R.id.voice_4)
    TextView voice_4;   //语音4
    @Bind(R.id.voice_4_time)
    TextView voice_4_time; //语音时间
    /**
     * Visible only while the order status is "0"; a tap then sends a grab request.
     */
    @Bind(R.id.order_detail_confirm_btn)
    Button order_detail_confirm_btn;   //抢约按钮
    /**
     * Shown only when the prize status is "1" and a star count is present; hidden otherwise.
     */
    @Bind(R.id.evaluation)
    LinearLayout evaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;
    /**
     * Filled once by setCommentTag, which skips the work if tags are already present.
     */
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;

    /**
     * Expansion state of the added-service list. It starts false (collapsed) and each tap on
     * service_number_rl flips it.
     */
    boolean down = false;


    /**
     * Set from the Intent in onCreate, then used for the detail request and stored in the chat
     * data.
     */
    String orderid = "";
    @Bind(R.id.other_service_iv)
    ImageView rightImg;
    @Bind(R.id.service_number_rl)
    RelativeLayout service_number_rl;
    String mroletype = "";
    @Bind(R.id.order_detail_msg_iv)
    ImageView chatImage;

    /**
     * Patient id, avatar URL and name from the last successful load; they stay empty strings until
     * initDatas succeeds, and onChat sends them as they are.
     */
    String mpatient_user_id = "";
    String mpatientheadurl = "";
    String mpatientusername = "";

    /**
     * Starting from down=false, the first tap shows the rows with the up arrow and sets down=true;
     * the second tap hides them with the down arrow.
     */
    @OnClick(R.id.service_number_rl)
    void showOrHideView(){
        if(!down){
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            down = true;
            order_detail_other_service.setVisibility(View.VISIBLE);
        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            down = false;
            order_detail_other_service.setVisibility(View.GONE);
        }
    }

            /*
        * 聊天按钮
        * */
    @OnClick(R.id.order_detail_msg_iv)
    void onChat() {
        // Saves the receiver and order through CaiboSetting before opening the chat, with an empty
        // order type, then starts the chat with the same patient id, name and avatar.
        ChatRongYunData mChatRongYunData = new ChatRongYunData();
        mChatRongYunData.setReciverUserId(mpatient_user_id);
        mChatRongYunData.setReciverUserHeadPic(mpatientheadurl);
        mChatRongYunData.setOrderId(orderid);
        mChatRongYunData.setReciverUserName(mpatientusername);
        mChatRongYunData.setOrderType("");
        CaiboSetting.setObject(this, mChatRongYunData);
        startTimChat(mpatient_user_id, mpatientusername, mpatientheadurl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_overseas_medical);
        getSupportActionBar().setTitle("预约详情");

        // Every ".0" is removed from the id, so an extra value of "123.0" is requested as "123".
        orderid = getIntent().getStringExtra("orderid");
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }
        initDatas();
    }

    /**
     * 查询订单详情
     */
    private void initDatas() {
        // The loading dialog opened here is closed on every path: by the success callback on
        // either response code, and by the error action.
        showDialog("正在加载，请稍后...");
        // Requests the details for orderid. The first callback handles a parsed response; the
        // ErrorAction handles a failed request.
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData responseData) {
                        Log.i("wqq", "预约详情 = " + responseData.toString());
                        // Only code "0000" counts as success; any other code shows the server's
                        // message as a toast.
                        if (responseData.getCode().equals("0000")) {
                            if (responseData.getData() != null) {
                                m_userid = responseData.getData().getUserId();
                            }
                            closeDialog();
                            if (responseData.getData() != null) {
                                MakeAppointmentDetailData.DataEntity dataEntity = responseData.getData();

                                // Kept in fields so that onChat, which runs later, can address the
                                // patient.
                                mpatient_user_id = responseData.getData().getUserId();
                                mpatientheadurl = responseData.getData().getUserHeadPicUrl();
                                mpatientusername = responseData.getData().getUserName();

                                mroletype = responseData.getData().getRoleType();
                                overseas_medical_tv.setText(dataEntity.getSubService());
                                user_name_tv.setText("姓名 " + dataEntity.getUserName());
                                tv_order_id.setText("预约号 " + dataEntity.getOrderId());
                                // Only the first ten characters of the creation time are shown
                                // after the label.
                                tv_create_time.setText("发布时间 " + dataEntity.getCreateTime().substring(0,10));
                                order_door_fee.setText(StringUtil.showDiffSizeString(dataEntity.getIncomePrice()));
                                order_detail_service_price.setText(StringUtil.showDiffSizeString(dataEntity.getPackagePrice())); //套餐价格

                                // The added-service header is hidden only when the total is
                                // present and exactly "0元"; a missing total or any other value
                                // keeps it visible.
                                if (!StringUtil.checkNull(dataEntity.getAddedServiceTotalPrice()) && (dataEntity.getAddedServiceTotalPrice().equals("0元"))) {
                                    service_number_rl.setVisibility(View.GONE);
                                } else {
                                    service_number_rl.setVisibility(View.VISIBLE);
                                }
                                tv_service_price.setText(StringUtil.showDiffSizeString(dataEntity.getAddedServiceTotalPrice()));//加号服务价格

                                // Maps the status code to a label: "0" 待接单, "1" 待服务, "2" 已服务, "3"
                                // 已取消, "-1" 已过期, "5" 已报价, "7" 人工取消. Any other code gives an empty
                                // label.
                                if ("0".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("待接单");
                                } else if ("1".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("待服务");
                                } else if ("2".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("已服务");
                                } else if ("3".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("已取消");
                                } else if ("-1".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("已过期");
                                } else if ("5".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("已报价");
                                } else if ("7".equals(dataEntity.getOrderStatus())) {
                                    order_detail_status.setText("人工取消");
                                } else {
                                    order_detail_status.setText("");
                                }
                                // The colour follows the label just set: 待接单 and 待服务 get
                                // text_all_red, and every other label, including an empty one,
                                // gets text_153.
                                String content = order_detail_status.getText().toString();
                                if (content.equals("待接单") || content.equals("待服务") || content.equals("陪诊中") || content.equals("待确认")) {
                                    order_detail_status.setTextColor(getResources().getColor(R.color.text_all_red));
                                } else {
                                    order_detail_status.setTextColor(getResources().getColor(R.color.text_153));
                                }
                                // With no mobile number this whole block is skipped, so the phone,
                                // dial and chat views keep whatever state the layout gave them.
                                if (!TextUtils.isEmpty(dataEntity.getMobile())) {

                                    // For an open order the number goes through
                                    // StringUtil.getReplaceString with 2 and 4 before it is shown,
                                    // and both the dial and chat icons are hidden.
                                    if (dataEntity.getOrderStatus().equals("0")) {
                                        String newMobile = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                                        tv_phone.setText("电话 " + newMobile);
                                        tv_phone.setVisibility(View.VISIBLE);
                                        img_dial.setVisibility(View.GONE);
                                        chatImage.setVisibility(View.GONE);

                                    } else if (dataEntity.getOrderStatus().equals("1")) {
                                        String newMobile = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                                        tv_phone.setText("电话 " + newMobile);
                                        tv_phone.setVisibility(View.VISIBLE);
                                        img_dial.setOnClickListener(
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Util.showDailDialog
                                                                (
                                                                        OverseasMedicalOrderDetailActivity.this,
                                                                        "是否拨打患者电话？",
                                                                        new String[]{responseData.getData().getMobile(), "取消"}
                                                                );
                                                    }
                                                }
                                        );
                                        img_dial.setVisibility(View.VISIBLE);
                                        chatImage.setVisibility(View.VISIBLE);

                                    } else {
                                        String newMobile = StringUtil.getReplaceString(dataEntity.getMobile(), 2, 4);
                                        tv_phone.setText("电话 " + newMobile);
                                        tv_phone.setVisibility(View.VISIBLE);
                                        img_dial.setVisibility(View.GONE);
                                        chatImage.setVisibility(View.GONE);
                                    }
                                }
                                // Sex "0" prints 男 and any other value prints 女. The age gets a 岁
                                // suffix, or is left out when empty, e.g. "本人   男   30岁".
                                if (!TextUtils.isEmpty(dataEntity.getRelationship())) {
                                    if ("0".equals(dataEntity.getPatientSex())) {
                                        tv_user_relationship.setText(dataEntity.getRelationship() + "   男   " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : (dataEntity.getPatientAge() + "岁")));
                                    } else {
                                        tv_user_relationship.setText(dataEntity.getRelationship() + "   女   " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : (dataEntity.getPatientAge() + "岁")));
                                    }
                                    tv_user_relationship.setVisibility(View.VISIBLE);
                                } else {
                                    tv_user_relationship.setVisibility(View.GONE);
                                }

                                // Rebuilds the added-service rows from the response's list.
                                setOtherServicedData(dataEntity.getAddedService());

                                // The description is hidden when empty, but the surrounding
                                // section is always made visible.
                                tv_user_disease_explain.setVisibility(TextUtils.isEmpty(dataEntity.getDesc()) ? View.GONE : View.VISIBLE);
                                tv_user_disease_explain.setText(dataEntity.getDesc());
                                ill_detail_ll.setVisibility(View.VISIBLE);
                                // The array is final so the click listeners below can each capture
                                // their own path by index.
                                final String voices[] = {dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};
                                // The voice area is made visible only when voice1 is present;
                                // later slots make only their own views visible.
                                if (!TextUtils.isEmpty(dataEntity.getVoice1())) {
                                    ll_voice.setVisibility(View.VISIBLE);

                                    // getMediaTime reports seconds to one decimal place, and
                                    // values of 60 or more are shown as "60". For example, 75000
                                    // ms shows "60'" and 12345 ms shows "12.3'". A failed probe
                                    // shows "0.0'".
                                    voice_1_time.setText((getMediaTime(voices[0]) < 60 ? getMediaTime(voices[0]) : "60") + "\'");
                                    voice_1.setVisibility(View.VISIBLE);
                                    voice_1_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            play(voices[0]);
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(dataEntity.getVoice2())) {
                                    voice_2_time.setText((getMediaTime(voices[1]) < 60 ? getMediaTime(voices[1]) : "60") + "\'");
                                    voice_2.setVisibility(View.VISIBLE);
                                    voice_2_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            play(voices[1]);
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(dataEntity.getVoice3())) {
                                    voice_3_time.setText((getMediaTime(voices[2]) < 60 ? getMediaTime(voices[2]) : "60") + "\'");
                                    voice_3.setVisibility(View.VISIBLE);
                                    voice_3_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            play(voices[2]);
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(dataEntity.getVoice4())) {
                                    voice_4_time.setText((getMediaTime(voices[3]) < 60 ? getMediaTime(voices[3]) : "60") + "\'");
                                    voice_4.setVisibility(View.VISIBLE);
                                    voice_4_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            play(voices[3]);
                                        }
                                    });
                                }

                                // The rating is shown only for prize status "1" with a star count;
                                // Float.valueOf parses that count, e.g. "4" becomes 4.0 stars.
                                if ("1".equals(dataEntity.getPrizeStatus()) && !StringUtil.checkNull(dataEntity.getStarCount())) {
                                    evaluation.setVisibility(View.VISIBLE);
                                    rb_patient_evaluation.setRating(Float.valueOf(dataEntity.getStarCount()));
                                    tv_user_evaluation.setText(dataEntity.getEvaluationContent());
                                    if (!StringUtil.checkNull(dataEntity.getPublicEvaluation())) {
                                        setCommentTag(dataEntity.getPublicEvaluation(), ll_publicEvalution);
                                    }
                                } else {
                                    evaluation.setVisibility(View.GONE);
                                }

                                // The grab button appears only for status "0". A successful grab
                                // reloads the page, and the new status then hides it.
                                if ("0".equals(dataEntity.getOrderStatus())) {
                                    order_detail_confirm_btn.setVisibility(View.VISIBLE);
                                    order_detail_confirm_btn.setText("抢  约");
                                    order_detail_confirm_btn.setOnClickListener
                                            (
                                                    new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View view) {
                                                            // The type "0" is what makes initOrderGrabOrIgnore
                                                            // reload the details after success.
                                                            initOrderGrabOrIgnore(dataEntity.getOrderId(), "0");
                                                        }
                                                    }
                                            );
                                } else {
                                    order_detail_confirm_btn.setVisibility(View.GONE);
                                }

                            }
                            closeDialog();
                        } else {
                            showToast(responseData.getMessage());
                            closeDialog();
                        }
                    }
                },
                new ErrorAction(this) {

                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();

                    }
                }
        );
    }

    /**
     * 显示附加服务列表
     */
    private void setOtherServicedData(ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> data) {
        View currentView;
        TextView otherservice_item_times_tv;
        TextView otherservice_item_price_tv;
        // Clearing first means a reload replaces the rows instead of adding to them.
        order_detail_other_service.removeAllViews();
        // Each entry inflates one row showing the item name and its price text, in list order.
        for (int i = 0; i < data.size(); i++) {
            currentView = View.inflate(this, R.layout.otherservice_item_layout, null);
            otherservice_item_times_tv = (TextView) currentView.findViewById(R.id.otherservice_item_times_tv);
            otherservice_item_price_tv = (TextView) currentView.findViewById(R.id.otherservice_item_price_tv);
            otherservice_item_times_tv.setText(data.get(i).getAddedServiceItem());
            otherservice_item_price_tv.setText(data.get(i).getAddedServicePrice());
            order_detail_other_service.addView(currentView);
        }
    }

    /**
     * 抢单或者忽略订单
     *
     * @param orderId 订单号
     * @param otype   请求类型
     */
    private void initOrderGrabOrIgnore(String orderId, final String otype) {

        // The dialog is closed in both callbacks whatever the result.
        showDialog("正在加载，请稍后...");

        // userId is the current account's id, read when the activity object is created.
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, otype),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData responseData) {
                        closeDialog();
                        Log.i("wqq", "查询预约订单抢约、忽略接口 = " + responseData.toString());
                        if (responseData.getCode().equals("0000")) {
                            // Only a grab (type "0") reloads the details, so the status, phone and
                            // button views reflect the new state.
                            if ("0".equals(otype)) {
                                initDatas();
                            }
                            closeDialog();
                        } else {
                            // A non-"0000" code shows the server message and leaves the page as it
                            // is.
                            showToast(responseData.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {

                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * 动态添加标签
     */
    private void setCommentTag(String str, FlowLayout layout) {
        // Returning early when tags exist stops a reload from adding the same tags a second time.
        if (layout.getChildCount() > 0) {
            //已有标签时不再添加
            return;
        }
        if (!StringUtil.checkNull(str)) {
            // A comma list gives one tag per piece, so "a,b,c" adds three TextViews; text without
            // a comma adds a single tag.
            if (str.contains(",")) {
                String value[] = str.split(",");
                for (int i = 0; i < value.length; i++) {
                    TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, layout, false);
                    textView.setText(value[i]);
                    layout.addView(textView);
                    layout.requestLayout();
                }
            } else {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, layout, false);
                textView.setText(str);
                layout.addView(textView);
                layout.requestLayout();
            }
        }
    }

    /**
     * A field initializer, so the account is read when the instance is constructed, before
     * onCreate runs.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String m_userid;


    /**
     * 获取录音时长
     */
    private double getMediaTime(String path) {
        // The player may be null after onDestroy has released it, so it is recreated on demand.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        double time = 0;
        try {
            // reset returns the shared player to idle, so it can take a new data source even if it
            // was playing.
            mediaPlayer.reset();
            String fullPath = path.startsWith("http://") || path.startsWith("https://") ? path : ("http://file.media-host.example/" + path);
            mediaPlayer.setDataSource(fullPath);
            // Removes the listener that play installs, which would otherwise call start().
            mediaPlayer.setOnPreparedListener(null);
            // prepare blocks until the source is ready; getDuration then gives milliseconds.
            mediaPlayer.prepare();//缓冲
            time = mediaPlayer.getDuration();//获得音频时间
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Milliseconds become seconds, rounded half-up to one decimal place: 12345 ms gives
        // 12.345, which becomes 12.3.
        BigDecimal bd = new BigDecimal(time / 1000);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onDestroy() {
        // Releasing frees the native player; setting it to null makes the other methods build a
        // fresh one if they are called later.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Plays a voice clip through the shared player. Resetting first stops any clip already
     * playing, so only one clip plays at a time.
     */
    private void play(String path) {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            String fullPath = path.startsWith("http://") || path.startsWith("https://") ? path : ("http://file.media-host.example/" + path);
            mediaPlayer.setDataSource(fullPath);
            // Playback starts from the prepared callback, not right after the call below.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once, so the tap does not wait for buffering.
            mediaPlayer.prepareAsync();//缓冲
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

}
