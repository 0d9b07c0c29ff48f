/*
 * Shows one appointment order's details. onCreate reads and normalises the order id, then
 * initDatas fetches the detail and fills the bound views; pulling down runs initDatas again. The
 * success callback stores the patient's id, name and avatar, which jumpToSiXin and
 * getUnReadSixinNum use later, and wires the taps: fee breakdown, dialling, map, voice playback
 * and grabbing the order. One MediaPlayer is shared by getMediaTime and play, and onDestroy
 * releases it. The unread private-message badge is re-queried in onResume once a patient id is
 * known, and on each UpdateMessageEvent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.SupplyPayDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import butterknife.Bind;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.math.BigDecimal;

import rx.functions.Action1;

/**
 * @描述 预约订单详情
 */

public class HycOrderDetailActivity extends BaseActivity {
    @Bind(R.id.tv_fee_number)
    TextView tv_fee_number;
    @Bind(R.id.tv_fee_status)
    TextView tv_fee_status;
    @Bind(R.id.iv_user_head)
    ImageView iv_user_head;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_sex_age)
    TextView tv_user_sex_age;
    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_make_appointment_content;
    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.tv_server_time)
    TextView tv_server_time;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_server_address)
    TextView tv_server_address;
    @Bind(R.id.iv_position)
    ImageView iv_position;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.tv_user_disease_explain)
    TextView tv_user_disease_explain;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    @Bind(R.id.evaluation)
    LinearLayout evaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    /**
     * Created on the first tap on the fee line and reused for later taps.
     */
    private SupplyPayDialog supplyPayDialog;
    /**
     * The patient fields stay empty until a detail load succeeds. onResume checks patientId to
     * tell whether that has happened yet.
     */
    private String patientId = "";
    private String patientName = "";

    private String patientHeadUrl = "";
    /**
     * Set once in onCreate from the intent extra and used for the detail request, the chat data
     * and the unread query.
     */
    private String orderid = "";
    /**
     * Role code from the last detail response. It picks the service-time unit, the service text
     * and the visit count.
     */
    private String mroletype = "";
    /**
     * Passed to the map screen. It is overwritten on every successful load, so a map tap uses the
     * latest coordinates.
     */
    private String p_latitude_longitude = "";
    private String nativePlace = "";
    /**
     * Shared by getMediaTime and play. Each of them resets it before use, so measuring and playing
     * can't overlap.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once when the activity object is created, so a current account must already exist at
     * that point.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    /**
     * Runs when order_detail_sixin_fl is tapped. It stores the order's chat data, with order type
     * "4", through CaiboSetting, then opens the chat with the patient. Before the first successful
     * load the patient fields are still empty strings.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hycorder_detail);
        getSupportActionBar().setTitle("预约详情");
        //此处获取的orderid有可能带".0",所以做此处理
        orderid = getIntent().getStringExtra("orderid");
        // The extra must be present, since contains is called on it directly. Every ".0" is
        // removed, so "1024.0" becomes "1024".
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }


        // The first load runs here, and the refresh handler below repeats it.
        initDatas();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content can no longer scroll up, that is,
                // when it is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });

    }

    /**
     * Shows the loading dialog and requests the order detail with orderid and "1". Both the
     * success and the error callback end the pull-to-refresh and close the dialog, so neither can
     * be left showing.
     */
    private void initDatas() {
        showDialog("正在加载，请稍后...");

        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i("wqq", "预约详情 = " + makeAppointmentDetailData.toString());
                // Runs before the code check, so the refresh header also collapses when the server
                // returns an error code.
                mPtrFrameLayout.refreshComplete();
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    closeDialog();
                    if (makeAppointmentDetailData.getData() != null) {
                        MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();
                        // The patient and location fields are stored before any view is filled,
                        // because the listeners set below read them at tap time.
                        mroletype = makeAppointmentDetailData.getData().getRoleType();
                        patientId = data.getUserId();
                        patientName = data.getUserName();
                        patientHeadUrl = data.getUserHeadPicUrl();
                        tv_user_name.setText(data.getUserName());
                        p_latitude_longitude = data.getP_latitude_longitude();
                        nativePlace = data.getNativePlace();
                        tv_order_id.setText("预约号 " + data.getOrderId());
                        // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" shows as
                        // "yyyy-MM-dd". A createTime shorter than ten characters throws here.
                        tv_create_time.setText("发布日期 " + data.getCreateTime().substring(0, 10));
                        if (data.getRoleType().equals("004") || data.getRoleType().equals("005")) {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + data.getIncomePrice()));
                        } else {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + data.getIncomePrice()));
                        }

                        // On tap, the dialog is shown before it is filled. The total gets "元"
                        // appended unless it already contains it, so "120" becomes "120元" and
                        // "120元" stays the same. The breakdown list comes from getIncomePriceList.
                        tv_fee_number.setOnClickListener(new View.OnClickListener() {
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
                        // Maps the status codes 0, 1, 2, 3, -1, 5 and 7 to labels; any other code
                        // clears the label.
                        if ("0".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("待接单");

                        } else if ("1".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("待服务");

                        } else if ("2".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("已服务");

                        } else if ("3".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("已取消");

                        } else if ("-1".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("已过期");

                        } else if ("5".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("已报价");

                        } else if ("7".equals(data.getOrderStatus())) {
                            tv_fee_status.setText("人工取消");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_fee_status.setText("");

                        }
                        // The colour is chosen from the label just set. Codes 0, 1 and 7 end up
                        // red, and every other code, including an unknown one, ends up grey.
                        String colorStatus = tv_fee_status.getText().toString();
                        if (colorStatus.equals("待接单") || colorStatus.equals("待服务") || colorStatus.equals("陪诊中") || colorStatus.equals("待确认") || colorStatus.equals("人工取消")) {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_153));
                        }


                        tv_user_disease_explain.setText(data.getDesc());

                        // The illness description block is shown only for role "004".
                        if (data.getRoleType().equals("004")) {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        } else {
                            ill_detail_ll.setVisibility(View.GONE);
                        }
                        // Nothing in this block runs when the mobile is empty, so the dial icon
                        // and the private-message row then keep their previous visibility. The
                        // shown number is formatted by getReplaceString with arguments 2 and 4,
                        // while the dial dialog is given the unformatted mobile.
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            String phoneStr = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                            tv_phone.setText("电    话 " + phoneStr);
                            tv_phone.setVisibility(View.VISIBLE);
                            // Dialling is offered only when communicateFlag is present and not
                            // "0".
                            if (!TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(HycOrderDetailActivity.this, "是否拨打患者电话？", new String[]{makeAppointmentDetailData.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                img_dial.setVisibility(View.GONE);
                            }
                            //如果有联系方式就显示私信
                            if (!TextUtils.isEmpty(data.getMessageFlag()) && !data.getMessageFlag().equals("0")) {
                                sixinLl.setVisibility(View.VISIBLE);
                                getUnReadSixinNum();
                            } else {
                                sixinLl.setVisibility(View.GONE);
                            }
                        }
                        // The map tap does nothing unless the response carried coordinates, as
                        // judged by StringUtil.checkNull.
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tv_server_address.setText("服务地点 " + data.getAddress());
                            ll_address.setVisibility(View.VISIBLE);
                            iv_position.setVisibility(View.VISIBLE);
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtil.checkNull(data.getP_latitude_longitude())) {

                                        goToMap(p_latitude_longitude, data.getAddress());
                                    }
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(data.getRelationship())) {

                            // Patient sex "0" gives 男, and any other value, including empty, gives
                            // 女. For example, sex "0" and age "60" give the relationship followed
                            // by " 男 60岁"; an empty age leaves a trailing space.
                            if ("0".equals(data.getPatientSex())) {
                                tv_user_relationship.setText(data.getRelationship() + " " + "男" + " " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(data.getRelationship() + " " + "女" + " " + (TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "岁"));
                            }

                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        GlideUtil.setHeadImage(HycOrderDetailActivity.this, data.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, R.drawable.icon_head_default);
                        // Times is read as weeks for role "004" and as months for "005", so times
                        // "3" with role "004" shows "服务时间 3周". For any other role, or with no
                        // times, the line is hidden.
                        if (!TextUtils.isEmpty(data.getTimes())) {
                            if (mroletype.equals("004")) {
                                tv_server_time.setText("服务时间 " + data.getTimes() + "周");
                                tv_server_time.setVisibility(View.VISIBLE);
                            } else if (mroletype.equals("005")) {
                                tv_server_time.setText("服务时间 " + data.getTimes() + "个月");
                                tv_server_time.setVisibility(View.VISIBLE);
                            } else
                                tv_server_time.setVisibility(View.GONE);
                        } else
                            tv_server_time.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(data.getServiceTimeStart())) {
                            tv_start_time.setText("开始时间 " + data.getServiceTimeStart());
                            tv_start_time.setVisibility(View.VISIBLE);
                        } else tv_start_time.setVisibility(View.GONE);


                        if ("0".equals(data.getUserSex())) {
                            tv_user_sex_age.setText("男" + " " + (TextUtils.isEmpty(data.getUserAge()) ? "" : data.getUserAge() + "岁"));
                        } else {
                            tv_user_sex_age.setText("女" + " " + (TextUtils.isEmpty(data.getUserAge()) ? "" : data.getUserAge() + "岁"));
                        }
                        // Role "001" shows the sub-service name, and every other role shows the
                        // service name.
                        if ("001".equals(mroletype)) {
                            tv_make_appointment_type.setText(data.getSubService());
                        } else {
                            tv_make_appointment_type.setText(data.getService());
                        }
                        // Only role "006" shows a count, such as "2次" for times "2"; every other
                        // role clears this text.
                        if ("006".equals(mroletype)) {
                            tv_make_appointment_content.setText(data.getTimes() + "次");
                        } else {
                            tv_make_appointment_content.setText("");
                        }
                        //进行录音添加
                        final String[] path = new String[4];
                        path[0] = data.getVoice1();
                        path[1] = data.getVoice2();
                        path[2] = data.getVoice3();
                        path[3] = data.getVoice4();
                        // Only the first recording makes ll_voice itself visible; the later blocks
                        // show only their own rows.
                        if (!TextUtils.isEmpty(data.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // getMediaTime prepares the file synchronously and is called again
                            // when the value is under 60. A length of 12.3 seconds shows "12.3'",
                            // and 75.0 seconds is capped to "60'".
                            voice_1_time.setText((getMediaTime(path[0]) < 60 ? getMediaTime(path[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(path[0]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice2())) {
                            voice_2_time.setText((getMediaTime(path[1]) < 60 ? getMediaTime(path[1]) : "60") + "'");
                            voice_2.setVisibility(View.VISIBLE);
                            voice_2_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(path[1]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice3())) {
                            voice_3_time.setText((getMediaTime(path[2]) < 60 ? getMediaTime(path[2]) : "60") + "'");
                            voice_3.setVisibility(View.VISIBLE);
                            voice_3_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(path[2]);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice4())) {
                            voice_4_time.setText((getMediaTime(path[3]) < 60 ? getMediaTime(path[3]) : "60") + "'");
                            voice_4.setVisibility(View.VISIBLE);
                            voice_4_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(path[3]);
                                }
                            });

                        }

                        // The rating block needs prizeStatus "1" and a star count. The count is
                        // parsed with Float.valueOf, so a non-numeric value throws here.
                        if ("1".equals(data.getPrizeStatus()) && !StringUtil.checkNull(data.getStarCount())) {
                            evaluation.setVisibility(View.VISIBLE);
                            rb_patient_evaluation.setRating(Float.valueOf(data.getStarCount()));
                            tv_user_evaluation.setText(data.getEvaluationContent());

                            if (!StringUtil.checkNull(data.getPublicEvaluation()))
                                setCommentTag(data.getPublicEvaluation(), ll_publicEvalution);
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }
                        // Grabbing is offered only while the order waits for acceptance (status
                        // "0"), and a tap sends type "0".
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
                    }
                    // Also closes the dialog when the response succeeded but carried no data.
                    closeDialog();

                } else {
                    showToast(makeAppointmentDetailData.getMessage());
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            // ErrorAction's own handling runs first, then the refresh and the dialog are closed as
            // on the success path.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Sends a grab or ignore request for orderId by the current user. On "0000" with type "0" the
     * screen finishes. Any other type leaves it open, and a failure code shows the server's
     * message.
     */
    private void initOrderGrabOrIgnore(String orderId, final String type) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, type), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i("wqq", "查询预约订单接单、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(type)) {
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
        });
    }

    /**
     * Adds one chip per comma-separated tag to the flow layout, so "a,b" gives two chips and "a"
     * gives one. It returns early when the layout already has children, so a pull-to-refresh does
     * not add the tags a second time.
     */
    private void setCommentTag(String commentTag, FlowLayout ll_publicEvalution) {
        if (ll_publicEvalution.getChildCount() > 0) {
            return;
        }
        if (!StringUtil.checkNull(commentTag)) {

            if (commentTag.contains(",")) {
                String[] commentTags = commentTag.split(",");
                for (int i = 0; i < commentTags.length; i++) {
                    TextView textview = (TextView) LayoutInflater.from(HycOrderDetailActivity.this).inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                    textview.setText(commentTags[i]);
                    ll_publicEvalution.addView(textview);
                    ll_publicEvalution.requestLayout();
                }
            } else {
                TextView textview = (TextView) LayoutInflater.from(HycOrderDetailActivity.this).inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                textview.setText(commentTag);
                ll_publicEvalution.addView(textview);
                ll_publicEvalution.requestLayout();
            }

        }
    }

    /**
     * 获取音频时长
     */
    private double getMediaTime(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double mediaTime = 0.0;
        try {
            mediaPlayer.reset();

            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                path = "http://file.media.example/" + path;
            }
            mediaPlayer.setDataSource(path);
            // Clears the start-on-prepare listener that play() installs, so measuring does not
            // start playback.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.prepare();
            mediaTime = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Milliseconds are turned into seconds with one decimal, rounding half up, so 12345 ms
        // gives 12.3 and 12350 ms gives 12.4.
        BigDecimal temp = new BigDecimal(mediaTime / 1000);//获取音频时长
        temp = temp.setScale(1, BigDecimal.ROUND_HALF_UP);
        return temp.doubleValue();
    }

    /**
     * Plays a recording on the shared player. The reset stops whatever was playing, so tapping
     * another row replaces the current sound. prepareAsync returns at once, and the listener
     * starts playback when preparation completes; failures are only printed.
     */
    private void play(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        try {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After release the field is nulled, so a later getMediaTime or play builds a new player
        // instead of using a released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Asks the server how many unread messages this user has from the patient on this order. The
     * badge shows the raw string when it parses to more than 0 and is hidden otherwise. A
     * non-numeric value throws in parseFloat, and a non-"0000" code leaves the badge as it was.
     */
    public void getUnReadSixinNum() {
        bindObservable(mAppClient.selectOrderResource(CaiboApp.getInstance().getCurrentAccount().userId, patientId, orderid), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        sixinNumTv.setText("" + unReadMsgNumData.getData());
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * The event's own count is not used; the badge is always re-queried from the server.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        event.getMsgsNum();
        getUnReadSixinNum();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // patientId is empty until the first successful load, so the first onResume skips this
        // query. Later resumes, such as returning from the chat, refresh the badge.
        if (!TextUtils.isEmpty(patientId)) {
            getUnReadSixinNum();
        }
    }
}
