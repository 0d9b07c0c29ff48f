/*
 * Shows one appointment order's detail and lets the user grab a pending order. onCreate takes the
 * order id from the intent and starts initDatas. That requests the detail through mAppClient and,
 * on a "0000" code, fills the bound views and wires click handlers for dialing, the map and
 * grabbing. Pull-to-refresh re-runs the same request, and each request shows a loading dialog that
 * every result path closes. Voice clips become rows that play through one shared MediaPlayer,
 * which onDestroy releases.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import butterknife.Bind;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.math.BigDecimal;

import rx.functions.Action1;

//预约详情
public class HyOrderDetailNewActivity extends BaseActivity {

    /**
     * These fields are package-private rather than private because the generated binder assigns
     * them directly. They are null until the binder's bind runs and again after unbind.
     */
    @Bind(R.id.tv_fee_number)
    TextView tv_fee_number;
    @Bind(R.id.tv_fee_status)
    TextView tv_fee_status;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_make_appointment_content;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.tv_server_address)
    TextView tv_server_address;
    @Bind(R.id.iv_position)
    ImageView iv_position;
    @Bind(R.id.user_date_service_time)
    TextView user_service_time;
    @Bind(R.id.user_date_starttime)
    TextView user_start_time;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.desc_tv)
    TextView desc_tv;
    @Bind(R.id.voice_content_ll)
    LinearLayout voice_content_ll;
    @Bind(R.id.evaluation)
    LinearLayout evaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;

    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;

    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;

    /**
     * This label and the panel below are kept in step by showPtientInfo. The label's text alone
     * records whether the panel is open.
     */
    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;
    @Bind(R.id.order_detail_patient_info_ll)
    LinearLayout ll_order_detail_patient_info;
    @Bind(R.id.tv_user_pzidcard)
    TextView tvUserPzidcard;
    /**
     * orderid starts empty and is set in onCreate before the first request. p_latitude_longitude
     * is overwritten on each successful load and read by the map click listener when it fires, so
     * the most recent load's value is used.
     */
    private String orderid = "";
    /**
     * Role type from the latest load. It decides whether the service length is shown in weeks or
     * months.
     */
    private String mroletype = "";
    private String p_latitude_longitude = "";
    /**
     * Stored on each load; nothing else in this class reads it.
     */
    private String nativePlace="";

    @OnClick(R.id.order_detail_info_rl)
    void showPtientInfo() {
        // setCompoundDrawables uses each drawable's existing bounds, unlike the intrinsic-bounds
        // variant. Without the setBounds calls the arrows would have zero size and not show.
        Drawable uparrow = getResources().getDrawable(R.drawable.my_account_uparrow_img);
        Drawable downarrow = getResources().getDrawable(R.drawable.my_account_downarrow_img);
        uparrow.setBounds(0, 0, uparrow.getMinimumWidth(), uparrow.getMinimumHeight());
        downarrow.setBounds(0, 0, downarrow.getMinimumWidth(), downarrow.getMinimumHeight());
        // The branch is chosen from the label text. If it reads "展开" (expand), it switches to "收起"
        // (collapse), shows the up arrow and reveals the panel. Any other text, including a layout
        // default that isn't "展开", takes the else branch and hides the panel.
        if (tv_order_detail_patient_info.getText().equals("展开")) {
            tv_order_detail_patient_info.setText("收起");
            tv_order_detail_patient_info.setCompoundDrawables(null
                    , null, uparrow, null);
            ll_order_detail_patient_info.setVisibility(View.VISIBLE);
        } else {
            tv_order_detail_patient_info.setText("展开");
            tv_order_detail_patient_info.setCompoundDrawables(null
                    , null, downarrow, null);
            ll_order_detail_patient_info.setVisibility(View.GONE);
        }
    }

    /**
     * One player is created with the activity and shared by every voice row. Each use resets it
     * first, and onDestroy releases it and sets it to null. The null checks in play and
     * getMediaTime then make a fresh player.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once when the activity object is constructed, so the current account must already exist
     * by then. The grab request always sends this value, even if the account changes later.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_detail_new);
        getSupportActionBar().setTitle("预约详情");
        // The "orderid" extra must be present, since calling contains on a null string throws a
        // NullPointerException. For example, "123.0" becomes "123", while "123" passes through
        // unchanged.
        String order = getIntent().getStringExtra("orderid");
        if (order.contains(".0")) {
            orderid = order.replace(".0", "");
        }else {
            orderid = order;
        }
        initDatas();
        // The handler is installed after the first load has started. Each pull re-runs initDatas,
        // which overwrites the views in place.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // The default check allows a refresh only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                initDatas();
            }
        });

    }

    private void initDatas() {
        // The success path, the non-"0000" path and the error action each call closeDialog, so the
        // dialog can't stay up after a response or an error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                Log.i("wqq", "预约详情 = " + makeAppointmentDetailData.toString());
                // Called before the code check so the pull header stops on every response,
                // whatever the code.
                mPtrFrameLayout.refreshComplete();
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                    // If data is null, the views keep their previous contents and only the dialog
                    // is closed, at the end of this block.
                    if (makeAppointmentDetailData.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data = makeAppointmentDetailData.getData();

                        mroletype = makeAppointmentDetailData.getData().getRoleType();

                        tv_user_name.setText("姓    名 " + data.getUserName());
                        p_latitude_longitude = data.getP_latitude_longitude();
                        nativePlace=makeAppointmentDetailData.getData().getNativePlace();

                        tv_order_id.setText("预约号 " + data.getOrderId());
                        // Keeps the first ten characters, the date part of a timestamp in
                        // yyyy-MM-dd HH:mm:ss form. A shorter value throws a
                        // StringIndexOutOfBoundsException here.
                        tv_create_time.setText("发布日期 " + data.getCreateTime().substring(0, 10));
                        if (data.getRoleType().equals("004") || data.getRoleType().equals("005")) {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + data.getIncomePrice()));
                        } else {
                            tv_fee_number.setText(StringUtil.showDiffSizeString("所得收入 " + data.getIncomePrice()));
                        }
                        //判断预约订单状态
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
                        } else {
                            tv_fee_status.setText("");
                        }
                        //预约详情状态判断
                        String fee_status = tv_fee_status.getText().toString();
                        if (fee_status.equals("待接单") || fee_status.equals("待服务") || fee_status.equals("陪诊中") || fee_status.equals("待确认")) {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_153));
                        }
                        ill_detail_ll.setVisibility(View.VISIBLE);
                        if (data.getRoleType().equals("004")) {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        } else {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        }
                        //护理详情
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDesc())) {
                            desc_tv.setText(makeAppointmentDetailData.getData().getDesc());
                            desc_tv.setVisibility(View.VISIBLE);
                        }
                        // The four clip slots are passed in order. showVoiceView skips empty ones
                        // but numbers rows by slot, so if only voice1 and voice3 are set, the rows
                        // read "语音1" and "语音3".
                        String[] voiceUlr = {makeAppointmentDetailData.getData().getVoice1(), makeAppointmentDetailData.getData().getVoice2(), makeAppointmentDetailData.getData().getVoice3(), makeAppointmentDetailData.getData().getVoice4()};

                        showVoiceView(voiceUlr);
                        //联系电话
                        if (!TextUtils.isEmpty(data.getMobile())) {
                            if (data.getOrderStatus().equals("0")) {

                                String phone = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + phone);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                            } else if (data.getOrderStatus().equals("1")) {
                                String phone = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + phone);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(HyOrderDetailNewActivity.this, "是否拨打患者电话？", new String[]{makeAppointmentDetailData.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                String phone = StringUtil.getReplaceString(data.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + phone);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                            }
                        }
                        //位置
                        if (!TextUtils.isEmpty(data.getAddress())) {
                            tv_server_address.setText(data.getAddress());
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
                        //服务对象的关系、性别、年龄
                        if (!TextUtils.isEmpty(data.getRelationship())) {
                            // Patient sex "0" is shown as male and any other value, null included,
                            // as female. The age, with "岁" (years), is appended only when it is
                            // non-empty.
                            if ("0".equals(data.getPatientSex())) {

                                tv_user_relationship.setText(data.getRelationship() + " 男 " + (!TextUtils.isEmpty(data.getPatientAge()) ? data.getPatientAge() + "岁" : ""));
                            } else {
                                tv_user_relationship.setText(data.getRelationship() + " 女 " + (!TextUtils.isEmpty(data.getPatientAge()) ? data.getPatientAge() + "岁" : ""));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        //服务时间
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getTimes())) {
                            // Role "004" gives weeks and any other role gives months, so times "3"
                            // shows as "服务时间 3周" for role 004 and "服务时间 3个月" otherwise.
                            if (mroletype.equals("004")) {
                                user_service_time.setText("服务时间 " + makeAppointmentDetailData.getData().getTimes() + "周");
                            } else {
                                user_service_time.setText("服务时间 " + makeAppointmentDetailData.getData().getTimes() + "个月");
                            }
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart())) {
                            user_start_time.setText("开始时间 " + makeAppointmentDetailData.getData().getServiceTimeStart());
                        }
                        if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())) {
                            tvUserPzidcard.setText("身份证   " + StringUtil.getReplaceString(makeAppointmentDetailData.getData().getPzUserIdcard(), 3, 3));
                            tvUserPzidcard.setVisibility(View.VISIBLE);
                        }
                        //预约内容
                        tv_make_appointment_content.setText(data.getService());

                        String voice1 = data.getVoice1();
                        String voice2 = data.getVoice2();
                        String voice3 = data.getVoice3();
                        String voice4 = data.getVoice4();
                        //评价状态
                        if ("1".equals(data.getPrizeStatus())) {
                            if (!StringUtil.checkNull(data.getStarCount())) {
                                evaluation.setVisibility(View.VISIBLE);
                                rb_patient_evaluation.setRating(Float.valueOf(data.getStarCount()));

                                tv_user_evaluation.setText(data.getEvaluationContent());
                                if (!StringUtil.checkNull(data.getPublicEvaluation())) {
                                    // setCommentTag adds tags only to an empty layout, so the tags
                                    // from the first load stay through later refreshes.
                                    setCommentTag(data.getPublicEvaluation(), ll_publicEvalution);
                                }
                            } else {
                                evaluation.setVisibility(View.GONE);
                            }
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }
                        // 待接单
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
                    closeDialog();
                } else {
                    showToast(makeAppointmentDetailData.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            // The base ErrorAction handling runs first, then the pull header is stopped and the
            // dialog closed, as on the success path.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    public void showVoiceView(String[] voiceUlr) {
        // Old rows are removed first, so a refresh rebuilds the list instead of adding a duplicate
        // row for each clip.
        voice_content_ll.removeAllViews();
        View v;
        for (int i = 0; i < voiceUlr.length; i++) {
            if (!TextUtils.isEmpty(voiceUlr[i])) {
                v = View.inflate(HyOrderDetailNewActivity.this, R.layout.include_voice_content_onlineinquiry, null);
                TextView voice_left_tv = (TextView) v.findViewById(R.id.voice_left_tv);
                TextView voice_length_tv = (TextView) v.findViewById(R.id.voice_length_tv);
                TextView voice_num_tv = (TextView) v.findViewById(R.id.voice_num_tv);
                TextView voice_right_delete_tv = (TextView) v.findViewById(R.id.voice_right_delete_tv);
                voice_left_tv.setText("语音" + (i + 1));
                voice_num_tv.setVisibility(View.GONE);
                voice_right_delete_tv.setVisibility(View.GONE);
                // Copied to a final local so each row's listener keeps its own slot number. Only
                // the length text is clickable, and the number and delete views are hidden because
                // this screen is read-only.
                final int index = i;
                voice_length_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        play(voiceUlr[index]);
                    }
                });
                voice_content_ll.addView(v);
            }
        }

    }

    //地址
    private void goToMap(String logLat, String address) {
        // The coordinate string goes to the map screen unparsed, together with the address text.
        Intent mapIntent = new Intent(this, NewMapViewActivity.class);
        mapIntent.putExtra("p_latitude_longitude", logLat);
        mapIntent.putExtra("address", address);
        startActivity(mapIntent);
    }

    /**
     * Only status "0" closes the screen on success. On a non-"0000" code the server message is
     * toasted and the screen stays open. Errors fall to ErrorAction, then the dialog is closed.
     */
    private void initOrderGrabOrIgnore(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(final OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i("wqq", "查询预约订单接单、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status)) {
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
     * 设置评价标签内容
     */
    private void setCommentTag(String str, final FlowLayout flowLayout) {
        // Returns early when the layout already has tags, so a refresh never stacks duplicates. It
        // also means later changes to the tag text aren't shown.
        if (flowLayout.getChildCount() > 0) {
            return;
        }
        if (!StringUtil.checkNull(str)) {
            // Each comma-separated part becomes one tag, so "a,b,c" gives three tags. A string
            // without a comma becomes a single tag.
            if (str.contains(",")) {
                String[] split = str.split(",");
                for (int i = 0; i < split.length; i++) {
                    TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, flowLayout, false);
                    tv.setText(split[i]);
                    flowLayout.addView(tv);
                    flowLayout.requestLayout();
                }
            } else {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.flowlayout_tv, flowLayout, false);
                tv.setText(str);
                flowLayout.addView(tv);
                flowLayout.requestLayout();
            }
        }
    }

    /**
     * Returns the clip length in seconds, rounded to one decimal place. prepare is synchronous, so
     * the calling thread blocks until the source is ready. If any of the caught exceptions occurs,
     * duration stays 0 and the result is 0.0. This resets the shared player, which stops any clip
     * that is playing.
     */
    private double getMediaTime(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double duration = 0.00;
        try {
            mediaPlayer.reset();
            // A value without an http or https scheme is treated as a path on the file server and
            // gets the fixed server prefix.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.host.example/" + url;
            }
            mediaPlayer.setDataSource(url);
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
        // For example, a duration of 12345 ms gives 12.345, which rounds half-up to 12.3.
        BigDecimal mediaLength = new BigDecimal(duration / 1000.00);
        mediaLength = mediaLength.setScale(1, BigDecimal.ROUND_HALF_UP);
        return mediaLength.doubleValue();
    }

    /**
     * All voice rows share one player, so starting a clip stops the previous one. The clip is
     * prepared asynchronously and starts once ready, and caught failures are only logged, so nothing plays.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed, even if a clip is playing or preparing.
            mediaPlayer.reset();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://file.host.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returns at once. The listener set above starts playback when preparation finishes,
            // and an earlier clip was already stopped by reset.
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
        // release frees the player's native resources. Setting the field to null makes any later
        // play or getMediaTime call create a new player instead of using the released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
