/*
 * Shows the details of one consultation order loaded from the server and, depending on how the
 * screen was opened, lets the user take the order, open a chat, or view the chat history. onCreate
 * binds the views and calls initReplyDatas, which reads the order id, a mode flag and an optional
 * list item from the Intent, requests the detail and fills in the patient fields, description,
 * evaluation, reward, up to four pictures (through addPictures) and up to four voice clips. One
 * MediaPlayer field is shared by getMediaTime, which prepares a clip synchronously only to read
 * its length, and by play, which prepares asynchronously and starts when ready; onDestroy releases
 * it. Taking the order calls initInquiryGrabOrIgnore, which closes the screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.OnlineInterrogationDetailData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * Helpers used below but not declared here (mAppClient, bindObservable, showDialog, closeDialog,
 * showToast, startTimChat) are inherited through BaseActivity.
 */
public class ConsultationDetailActivity extends BaseActivity{
    /**
     * Log tag for the Log.i calls that dump the server responses.
     */
    public static final String TAG = LogUtils.makeLogTag(ConsultationDetailActivity.class);

    /**
     * Filled by MyAdapter through a vertical FullyLinearLayoutManager set up in initReplyDatas.
     */
    @Bind(R.id.consultation_reply_rv_replys)
    RecyclerView mRecyclerView;

    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;

    @Bind(R.id.tv_user_name)
    TextView tvUserName;

    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;//预约号

    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;//用户性别

    @Bind(R.id.tv_user_age)
    TextView tvUserAge;//用户年龄

    @Bind(R.id.tv_patient_type)
    TextView tvPatientType;//科室

    @Bind(R.id.tv_patient_content)
    TextView tvPatientContent;//就诊人关系

    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;//性别

    @Bind(R.id.tv_text_disease)
    TextView tvTextDisease;

    @Bind(R.id.item_make_appoint_iv_reward)
    ImageView itemMakeAppointIvReward;//打赏图标

    @Bind(R.id.tv_user_tips)
    TextView tvUserTips;//打赏金额

    @Bind(R.id.rl_reward)
    RelativeLayout rlReward;//打赏布局


    @Bind(R.id.tv_disease_content)
    TextView tvDiseaseContent;//描述内容

    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;//评级

    @Bind(R.id.tv_user_comment)
    TextView tvUserComment;//评价内容

    @Bind(R.id.tv_time)
    TextView tvPublishTime;//发布时间

    @Bind(R.id.consultation_evaluation)
    LinearLayout ll_evaluation;

    @Bind(R.id.ll_pictures)
    LinearLayout llPictures;

    @Bind(R.id.ll_check_data)
    LinearLayout ll_check_data;

    @Bind(R.id.tv_patient_age)
    TextView tv_patient_age;

    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    /**
     * Holds one inflated tag TextView per comma-separated entry of the public evaluation;
     * setCommentTag fills it.
     */
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;

    @Bind(R.id.insert_pic_default)
    ImageView img_default;

    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;

    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;

    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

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



    /**
     * Intent key for the mode flag; the values "homepage", "unhandle" and "handle" each give
     * tv_user_chat its own label and action, and any other value leaves that view as the layout
     * defines it.
     */
    public static final String INTENT_TYPE = "flag";//判断类型
    /**
     * Intent key for the order id; when it is absent orderId stays "" and that empty string is
     * still sent with the detail request.
     */
    public static final String INTENT_ORDERID = "orderid";

    private Context mContext = ConsultationDetailActivity.this;

    private String orderId = "";
    private String flag ="";
    /**
     * Created along with the activity; onDestroy releases and nulls it, and getMediaTime and play
     * recreate it if they find it null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set only when the Intent carries a "data" extra; the chat buttons read the receiver's id,
     * name, head picture and order id from it, not from the server response.
     */
    private InterrogationListItemData.InterrogationItem tempInfo;

    /**
     * Read once when the activity object is built, from the current account held by the app
     * instance, and sent with the take-order request.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_detail);
        getSupportActionBar().setTitle("咨询详情");
        // Binding has to come before initReplyDatas, which uses the bound views straight away.
        ButterKnife.bind(this);
        initReplyDatas();
    }

    /**
     * Reads the Intent extras, attaches the reply list, then loads the order detail and fills the
     * screen from it; every view change happens inside the success callback.
     */
    private void initReplyDatas() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_ORDERID)){
            orderId = intent.getStringExtra(INTENT_ORDERID);
        }
        if (intent.hasExtra(INTENT_TYPE)){
            flag = intent.getStringExtra(INTENT_TYPE);
        }


        if (intent.hasExtra("data")){
            tempInfo = (InterrogationListItemData.InterrogationItem)intent.getSerializableExtra("data");
        }

        // Attached before the request is sent, so the list shows its fixed rows whether or not the
        // detail loads.
        MyAdapter adapter = new MyAdapter();


        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // The loading dialog is closed on every path: after the success branch, after a
        // non-success code, and in the error action.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOnlineInterrogationDetailData(orderId), new Action1<OnlineInterrogationDetailData>() {
            @Override
            public void call(final OnlineInterrogationDetailData onlineInterrogationDetailData) {
                Log.i(TAG,"咨询详情 = "+onlineInterrogationDetailData.toString());
                // Only a code of "0000" fills the screen; any other code closes the dialog and
                // shows the server message as a toast.
                if (onlineInterrogationDetailData.getCode().equals("0000")){
                    // With a "0000" code but no data, the dialog is still closed below and every
                    // view keeps its layout state.
                    if (onlineInterrogationDetailData.getData() != null){
                        final OnlineInterrogationDetailData.DataEntity data = onlineInterrogationDetailData.getData();
                        //患者基本信息
                        GlideUtil.setHeadImage(mContext,data.getUserHeadpicUrl(),ivUserHead,R.drawable.icon_head_default,-1);
                        tvUserName.setText(data.getUserRealName());
                        tvOrderNo.setText("预约号:"+data.getOrderId());

                        // Date.parse turns the createTime string into epoch milliseconds, which
                        // are formatted as a year-month-day label for the publish time.
                        long s = Date.parse(data.getCreateTime());
                        Date date = new Date(s);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

                        tvPublishTime.setText("发布时间:"+format.format(date));

                        // A sex value of "0" shows male; any other value, null included, shows
                        // female. The patient's sex below uses the same rule.
                        if ("0".equals(data.getUserSex())){
                            tvUserSex.setText("男");

                        }else{
                            tvUserSex.setText("女");

                        }

                        // An empty user age shows nothing instead of a bare unit suffix.
                        tvUserAge.setText(TextUtils.isEmpty(data.getUserAge())?"":(data.getUserAge() + "岁"));

                        //患者信息
                        tvPatientContent.setText("为" + data.getRelationship() + "预约");
                        if ("0".equals(data.getSex())){
                            tvPatientSex.setText("男");

                        }else{
                            tvPatientSex.setText("女");

                        }
                        tvPatientType.setText(data.getDepartmentName());
                        tv_patient_age.setText(data.getAge()+"岁");




                        //描述
                        tvDiseaseContent.setText(data.getDiseaseDesc());
                        //评价信息
                        if (TextUtils.isEmpty(data.getEvaluationContent())&& TextUtils.isEmpty(data.getPublicEvaluation())){
                            ll_evaluation.setVisibility(View.GONE);
                        }else{
                            ll_evaluation.setVisibility(View.VISIBLE);
                            rbPatientEvaluation.setRating(Float.valueOf(data.getStarCount()));
                        }
                        if (!TextUtils.isEmpty(data.getEvaluationContent())){
                            tvUserComment.setText(data.getEvaluationContent());
                        }
                        // A null or empty reward amount (as judged by StringUtil.checkNull) is
                        // shown as a zero amount instead.
                        if (!StringUtil.checkNull(data.getRewardAmount())){
                            tvUserTips.setText("￥"+data.getRewardAmount());
                        }else{
                            tvUserTips.setText("￥0.0");
                        }

                        // Tags are added only for a non-empty value; setCommentTag also skips the
                        // work if the FlowLayout already has children.
                        if (!StringUtil.checkNull(data.getPublicEvaluation())){
                            setCommentTag(data.getPublicEvaluation(),ll_publicEvalution);
                        }
                        addPictures(data.getPic1(),data.getPic2(),data.getPic3(),data.getPic4());

                        // Kept final in an array so the click listeners below can read each clip
                        // URL after this callback returns.
                        final String[] voice = new String[]{data.getVoice1(),data.getVoice2(),data.getVoice3(),data.getVoice4()};

                        //音频
                        if (!TextUtils.isEmpty(data.getVoice1())){
                            ll_voice.setVisibility(View.VISIBLE);
                            // The label uses getMediaTime, which prepares the clip, and it is
                            // called twice, once for the test and once for the value. A
                            // 12.3-second clip shows 12.3' and a 75-second clip shows 60', because
                            // mixing a double with a String in the conditional makes the result an
                            // Object that is then concatenated.
                            voice_1_time.setText((getMediaTime(voice[0])<60? getMediaTime(voice[0]) :"60")+"'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // Child i of ll_voice is taken to be the row for clip i, so the layout
                            // must give ll_voice at least four children in this order.
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    play(voice[0]);

                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getVoice2())){
                            voice_2_time.setText((getMediaTime(voice[1])<60? getMediaTime(voice[1]) :"60")+"'");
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
                        if (!TextUtils.isEmpty(data.getVoice3())){
                            voice_3_time.setText((getMediaTime(voice[2]) <60? getMediaTime(voice[2]) :"60")+"'");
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
                        if (!TextUtils.isEmpty(data.getVoice4())){
                            voice_4_time.setText((getMediaTime(voice[3])<60? getMediaTime(voice[3]): "60")+"'");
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

                        // Homepage mode offers to take the order (receiveType "0") and hides the
                        // evaluation and reward blocks no matter what was set above.
                        if ("homepage".equals(flag)){
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  答");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initInquiryGrabOrIgnore(data.getOrderId(),"0");
                                }
                            });
                            ll_evaluation.setVisibility(View.GONE);
                            rlReward.setVisibility(View.GONE);
                        }else if ("unhandle".equals(flag)){
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("聊  天");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChatRongYunData data = new ChatRongYunData();
                                    data.setReciverUserId(tempInfo.getPatient_user_id());
                                    data.setReciverUserHeadPic(tempInfo.getUser_head_pic());
                                    data.setOrderId(tempInfo.getOrder_id());
                                    data.setReciverUserName(tempInfo.getReal_name());
                                    data.setOrderType("");
                                    CaiboSetting.setObject(ConsultationDetailActivity.this, data);
                                    startTimChat(tempInfo.getPatient_user_id(), tempInfo.getReal_name(), tempInfo.getUser_head_pic());
                                }
                            });
                            if (TextUtils.isEmpty(data.getEvaluationContent())&& TextUtils.isEmpty(data.getPublicEvaluation())){
                                ll_evaluation.setVisibility(View.GONE);
                            }else{
                                ll_evaluation.setVisibility(View.VISIBLE);
                            }
                            // The reward block is hidden for a null or empty amount or the exact
                            // text "0.0"; other forms of zero, such as "0" or "0.00", still show
                            // it.
                            if (StringUtil.checkNull(data.getRewardAmount())||data.getRewardAmount().equals("0.0")){
                                rlReward.setVisibility(View.GONE);
                            }else{
                                rlReward.setVisibility(View.VISIBLE);

                            }
                        }else if ("handle".equals(flag)){
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("聊天记录");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChatRongYunData data = new ChatRongYunData();
                                    data.setReciverUserId(tempInfo.getPatient_user_id());
                                    data.setReciverUserHeadPic(tempInfo.getUser_head_pic());
                                    data.setOrderId(tempInfo.getOrder_id());
                                    data.setReciverUserName(tempInfo.getReal_name());
                                    data.setOrderType("");
                                    CaiboSetting.setObject(ConsultationDetailActivity.this, data);
                                    startTimChat(tempInfo.getPatient_user_id(), tempInfo.getReal_name(), tempInfo.getUser_head_pic());
                                }
                            });
                            if (TextUtils.isEmpty(data.getEvaluationContent())&& TextUtils.isEmpty(data.getPublicEvaluation())){
                                ll_evaluation.setVisibility(View.GONE);
                            }else{
                                ll_evaluation.setVisibility(View.VISIBLE);
                            }
                            if (StringUtil.checkNull(data.getRewardAmount())||data.getRewardAmount().equals("0.0")){
                                rlReward.setVisibility(View.GONE);
                            }else{
                                rlReward.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                    closeDialog();

                }else{
                    closeDialog();
                    showToast(onlineInterrogationDetailData.getMessage());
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
     * Adds one tag view per comma-separated part of label. Returning early when the layout already
     * has children keeps a second call from adding duplicates. For example, "fast,kind" gives two
     * tags, "fast,,kind" gives three with an empty one in the middle, and "fast,kind," gives two
     * because split drops trailing empty strings.
     */
    private void setCommentTag(String label,FlowLayout flowLayout) {
        if (flowLayout.getChildCount()>0){
            return;
        }
        if (!StringUtil.checkNull(label)){
            if (label.contains(",")){
                String[] strings = label.split(",");
                for (int i=0;i<strings.length;i++){
                    // Inflating with the parent and attachToRoot false applies the parent's layout
                    // params without attaching the view; addView then attaches it.
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout,false);
                    textView.setText(strings[i]);
                    flowLayout.addView(textView);
                    flowLayout.requestLayout();
                }
            }else{
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flowlayout_tv, flowLayout,false);
                textView.setText(label);
                flowLayout.addView(textView);
                flowLayout.requestLayout();
            }
        }
    }

    /**
     * Hides the default and delete icons, then shows a frame, loads the image and opens
     * ShowPicActivity on a tap for each non-empty URL. Whether the whole picture area is shown
     * depends on picurl1 alone.
     */
    public void addPictures(String picurl1, String picurl2, String picurl3, String picurl4) {
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(picurl1)){
            ll_check_data.setVisibility(View.VISIBLE);
            img_one_fl.setVisibility(View.VISIBLE);

            // Glide loads with the application context, and the same default drawable is used as
            // the placeholder for all four pictures.
            GlideUtil.setNormalImage(getApplicationContext(),picurl1,img_one,R.drawable.chat_default_avater,-1);
            img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this,ShowPicActivity.class);
                    // The URL goes to ShowPicActivity under the "url" key, which is the only data
                    // that screen gets from here.
                    intent.putExtra("url",picurl1);
                    startActivity(intent);

                }
            });
        }else{
            // An empty first URL hides the whole picture area, even if later URLs are set.
            ll_check_data.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(picurl2)){
            img_two_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(),picurl2,img_two,R.drawable.chat_default_avater,-1);
            img_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this,ShowPicActivity.class);
                    intent.putExtra("url",picurl2);
                    startActivity(intent);

                }
            });
        }
        if (!TextUtils.isEmpty(picurl3)){
            img_three_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(),picurl3,img_three,R.drawable.chat_default_avater,-1);
            img_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this,ShowPicActivity.class);
                    intent.putExtra("url",picurl3);
                    startActivity(intent);

                }
            });
        }
        if (!TextUtils.isEmpty(picurl4)){
            img_four_fl.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(getApplicationContext(),picurl4,img_four,R.drawable.chat_default_avater,-1);
            img_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConsultationDetailActivity.this,ShowPicActivity.class);
                    intent.putExtra("url",picurl4);
                    startActivity(intent);

                }
            });
        }
    }

    /**
     * Releasing frees the player's native resources; nulling it makes any later getMediaTime or
     * play call build a new player instead of using the released one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Always reports five rows and binds no data, so each row shows item_consultation_reply
     * exactly as inflated.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_consultation_reply, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

        }
        @Override
        public int getItemCount() {
            return 5;
        }
        class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    private String[] fileArray = new String[]{"music1","music2","music3","music4"};

    // Duration in seconds, rounded to one decimal place
    private double getMediaTime(String url) {

        // Recreates the player if onDestroy has already nulled it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stays 0 if any of the caught exceptions is thrown, so a clip that fails to load is
        // reported as 0.0 seconds.
        double time = 0;
        try {
            // reset returns the player to the idle state, which setDataSource requires even after
            // an earlier clip was prepared or started.
            mediaPlayer.reset();

            // A URL without an http or https scheme is treated as a path and prefixed with a fixed
            // base address.
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://media.example/" + url;
            mediaPlayer.setDataSource(url);

            // Removes the start-on-ready listener that play may have left, so measuring a clip
            // stays separate from playing it.
            mediaPlayer.setOnPreparedListener(null);
            // prepare blocks the calling thread until the source is ready.
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
            // getDuration returns milliseconds.
            time = mediaPlayer.getDuration();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Converts milliseconds to seconds and rounds half-up to one decimal place: 12345 ms gives
        // 12.345 and then 12.3, and 7960 ms gives 7.96 and then 8.0. BigDecimal is built from the
        // exact binary value of the double.
        time = time / 1000.0;
        BigDecimal b = new BigDecimal(time);
        time = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return time;

    }

    /**
     * Plays one clip. The shared player is reset first, so a clip that is already playing stops
     * when another row is tapped.
     */
    private void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://media.example/" + url;
            // The same scheme check as in getMediaTime, so a path and a full URL resolve the same
            // way in both places.
            mediaPlayer.setDataSource(url);

            // Asynchronous prepare; the clip starts once it is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once; playback starts from the listener set above once the
            // clip is ready.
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
    //问诊订单接单或忽略
    private void initInquiryGrabOrIgnore(String orderId,String receiveType){
        // Shows the loading dialog for the request; it is closed on success and in the error
        // action.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getInquiryGrabOrIgnoreData(orderId, userId, receiveType), new Action1<InquiryGrabOrIgnoreData>() {
            @Override
            public void call(InquiryGrabOrIgnoreData inquiryGrabOrIgnoreData) {
                // The dialog is closed before the code is checked, so it is gone on both the
                // success and failure branches.
                closeDialog();
                Log.i(TAG,"查询问诊订单接单、忽略接口 = "+inquiryGrabOrIgnoreData.toString());
                if (inquiryGrabOrIgnoreData.getCode().equals("0000")){
                    // Only receiveType "0" finishes the screen on success; with any other type the
                    // activity stays open.
                    if ("0".equals(receiveType)){//0=接单
                        finish();

                    }
                    closeDialog();
                }else{
                    // A failure code leaves the screen open and shows the server's message.
                    showToast(inquiryGrabOrIgnoreData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // As in the detail request, the parent ErrorAction handles the failure before the
                // dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });

    }
}
