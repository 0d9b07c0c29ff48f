/*
 * Shows one order's details and lets the current user submit a price for it or ignore it; for role
 * code "003" the user may also pick another service time. initDatas reads the order from the
 * intent, fetches its details to fill labels, added-service rows and voice clips, and starts a
 * countdown that disables submitting when it ends. Submitting first asks the server for the rate
 * on the total price, then shows a dialog whose confirming result calls initOfferPrice. A
 * successful submit or ignore closes the screen. One MediaPlayer serves both clip measuring and
 * playback; onDestroy releases it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.HomeFragments;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 填写报价
 */
public class OfferActivity extends BaseActivity{
    public static final String TAG= LogUtils.makeLogTag(OfferActivity.class);
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;//医院、电话
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;//科室、服务时间
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;//医生、开始时间
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;//日期、服务地点
    @Bind(R.id.tv_user_relationship)
    TextView tvUserRelationship;
    @Bind(R.id.offer_time)
    TextView oferrTime;
    @Bind(R.id.hulu)
    Button hunlue;
    @Bind(R.id.qiangyue)
    Button qiangyue;
    @Bind(R.id.offer_edit)
    EditText offerEdit;
    /**
     * Created and started in initDatas and cancelled in onDestroy. When it finishes, it disables
     * the submit button.
     */
    CountDownTimer timer;

    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    @Bind(R.id.tv_user_sex_age)
    TextView tv_user_sex_age;

    @Bind(R.id.iv_user_head)
    CircleImageView iv_user_head;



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
    @Bind(R.id.tv_offer_desc)
    TextView tv_offer_desc;
    @Bind(R.id.offer_suggest)
    TextView offer_suggest;
    @Bind(R.id.iv_position)
    ImageView iv_position;
    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;
    @Bind(R.id.modify_time)
    Button modify_time;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;

   /**
    * Opens the time picker with mode 2. The chosen range comes back through onActivityResult under
    * REQEST_CODE_TIME, which keeps it only when the role code is "003". The transition call
    * follows startActivityForResult so that it animates this opening.
    */
   void clickModifyTime(){
        startActivityForResult(AppointmentTimeSelectActivity.getIntent(OfferActivity.this, 2,"更改时间"), REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Read once when the activity object is constructed, so a current account must already exist
     * at that point. It is sent as the offering user in initOfferPrice and as the acting user in
     * initOrderGrabOrIgnore.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;//报价人ID


    /**
     * Shared by getMediaTime and play, each of which calls reset first. Both recreate it when
     * onDestroy has set it to null.
     */
    private MediaPlayer mediaPlayer=new MediaPlayer();

    /**
     * Set from the detail response and later passed to initOfferPrice as the user the offer is
     * made to.
     */
    private String sendUserId = "";
    /**
     * Holds the last amount entered when submit was pressed; the dialog callback sends this value.
     */
    private String offerPrice = "";
    private String orderId = "";
    private String phoneNo="";
    private String p_latitude_longitude="";
    private String nativePlace="";
    private String address="";
    /**
     * Stays empty until the detail response arrives. onActivityResult checks it so a changed time
     * is kept only for role code "003".
     */
    String mrolecode="";
    /**
     * Rebuilds the added-service list from addedService. It clears the container first, so
     * repeated calls do not duplicate rows.
     */
    public  void AddNewServiceView(){
        newAddserviceLl.removeAllViews();
        View view = View.inflate(this, R.layout.include_divider, null);
        View view1 = View.inflate(this, R.layout.include_divider, null);
        // One divider goes above the first row and another below the last. The two dividers are
        // separate inflated views because one view cannot be added twice. With an empty list no
        // rows are added, but the container is still made visible.
        for(int i=0;i<addedService.size();i++){
            if(i==0){newAddserviceLl.addView(view);}
            final View newservice = View.inflate(this, R.layout.guahao_newservice_layout, null);
            TextView newservicetv = (TextView) newservice.findViewById(R.id.newservice_name_tv);
            TextView newservicepricetv = (TextView) newservice.findViewById(R.id.newservice_price_tv);
            View midLine = newservice.findViewById(R.id.midline);
            newservicetv.setText(addedService.get(i).getAddedServiceItem());
            newservicepricetv.setText (addedService.get(i).getAddedServicePrice()+"元");
            // The last row hides its middle line because the closing divider follows it instead.
            // Example: with two services, the order is divider, row, row without middle line,
            // divider.
            if(i==addedService.size()-1){
                midLine.setVisibility(View.GONE);
            }
            newAddserviceLl.addView(newservice);
            if(i==addedService.size()-1){
                newAddserviceLl.addView(view1);
            }
        }
        newAddserviceLl.setVisibility(View.VISIBLE);
    }
    /**
     * Filled from the detail response. AddNewServiceView lists it, and the submit handler adds its
     * prices to the entered amount.
     */
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedService = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout.
        setContentView(R.layout.activity_offer);
        getSupportActionBar().setTitle("填写报价");
        ButterKnife.bind(this);
        // Colors the first four characters of the layout's hint text red. The text must be at
        // least four characters long for setSpan. For role codes "003", "004" and "005", initDatas
        // later replaces this text with a plain string, which drops the coloring.
        SpannableStringBuilder builder=new SpannableStringBuilder(offer_suggest.getText());
        //ForegroundColorSpan为颜色
        ForegroundColorSpan red= new ForegroundColorSpan(Color.RED);

        builder.setSpan(red, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        offer_suggest.setText(builder);
        // Starts the detail request and the countdown; the labels fill in asynchronously when the
        // response arrives.
        initDatas();

        hunlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order type "1" is sent for this button. initOrderGrabOrIgnore closes the screen
                // once the server answers "0000".
                initOrderGrabOrIgnore(orderId, "1");
            }
        });
        qiangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast; nothing is sent.
                if (!TextUtils.isEmpty(offerEdit.getText())) {
                    offerPrice = offerEdit.getText() + "";
                    // The field must hold an integer string for parseInt. Example: "49" is
                    // rejected with a toast, while "120" continues.
                    int offerPriceInt = Integer.parseInt(offerPrice);
                    if (offerPriceInt < 50) {
                        showToast("输入金额不小于50");
                    } else{
                        // Sums the added-service prices onto the offer. Example: services priced
                        // "20" and "30.5" with an offer of "100" give 150.5, sent as "150.5". A
                        // whole sum such as 150 is sent as "150.0".
                        float a=0;
                        if(addedService.size()>0){
                            for(MakeAppointmentDetailData.DataEntity.AddedServiceEntity addservice:addedService){
                                a=a+Float.parseFloat(addservice.getAddedServicePrice());
                            }
                        }
                        String totalPrice=(a+Float.parseFloat(offerPrice)+"");
                        // The rate dialog opens only when the response code is "0000". Any other
                        // code closes nothing and shows nothing, and network errors go to
                        // ErrorAction.
                        bindObservable(mAppClient.getPriceRate(totalPrice,orderId), new Action1<PriceRateData>() {
                            @Override
                            public void call(PriceRateData priceRateData) {
                                if("0000".equals(priceRateData.getCode())){
                                    // The rate is turned into a whole percentage by truncation.
                                    // Example: 0.2 becomes 20, shown as "20%".
                                    int tcblNum = (int)(priceRateData.getTcblNum()*100);
                                    alarmDialog = new AlarmDialog(OfferActivity.this, 1, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int resCode, Object... objs) {
                                            // resCode -1 submits through initOfferPrice using the
                                            // amount stored when submit was pressed. -2 does
                                            // nothing further. Both cases return true.
                                            switch (resCode) {
                                                case -1:
                                                    initOfferPrice(orderId, userId, sendUserId, offerPrice);
                                                    break;
                                                case -2:
                                                    break;
                                            }
                                            return true;
                                        }
                                    },"提示","您将获得"+priceRateData.getOfferPriceNum()+"元，平台服务费为"+tcblNum+"%；此报价为整个服务期内的费用，不可额外收费。");
                                    alarmDialog.setStr_okbtn("重新报价");
                                    alarmDialog.setStr_cancelbtn("提交报价");
                                    alarmDialog.show();
                                }
                            }
                        }, new ErrorAction(OfferActivity.this));
                    }
                } else {
                    showToast("请输入报价");
                }
            }
        });
    }

    private void initDatas() {
        // The launching screen must pass the order as the serializable extra "info". It supplies
        // the order ID, role code, service fields and the two timestamps the countdown uses.
        final HomeAppointmentListData.HomeAppointmentListItemDetail data = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");

        orderId = data.getOrderId();
        // The loading dialog is closed on both the success path and the error path below.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId,"1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData detailResult) {
                // Any other code, or missing data, only closes the loading dialog and leaves the
                // layout's defaults in place.
                if (detailResult.getCode().equals("0000") && detailResult.getData() != null) {
                    // Cleared before filling, so a second response does not duplicate services.
                    // AddNewServiceView runs only for a non-empty list, so otherwise the container
                    // keeps its layout visibility.
                    addedService.clear();
                    if(detailResult.getData().getAddedService()!=null&&detailResult.getData().getAddedService().size()>0){
                        addedService.addAll(detailResult.getData().getAddedService());
                        AddNewServiceView();
                    }
                    final MakeAppointmentDetailData.DataEntity dataEntity = detailResult.getData();
                    phoneNo=dataEntity.getMobile();
                    sendUserId=dataEntity.getUserId();
                    tv_user_name.setText(dataEntity.getUserName());
                    // Sex "0" shows "男" and anything else shows "女", followed by the age plus "岁"
                    // when an age is given. Example: sex "1" with age "30" gives "女 30岁".
                    tv_user_sex_age.setText((dataEntity.getUserSex().equals("0") ? "男 " : "女 ") + (TextUtils.isEmpty(dataEntity.getUserAge()) ? "" : (dataEntity.getUserAge() + "岁")));
                    tv_user_disease_explain.setText(dataEntity.getDesc());
                    p_latitude_longitude=dataEntity.getP_latitude_longitude();
                    nativePlace=dataEntity.getNativePlace();
                    address=dataEntity.getAddress();
                    // Held as a final array so each click listener below plays the clip at its own
                    // index.
                    final String[] voice = {dataEntity.getVoice1(),dataEntity.getVoice2(),dataEntity.getVoice3(),dataEntity.getVoice4()};

                    GlideUtil.setHeadImage(OfferActivity.this,dataEntity.getUserHeadPicUrl(),iv_user_head,R.drawable.icon_head_default,-1);

                    if(!TextUtils.isEmpty(dataEntity.getVoice1())){
                        ll_voice.setVisibility(View.VISIBLE);
                        // getMediaTime is called twice per clip, and each call prepares the source
                        // synchronously on this callback's thread. Durations of 60 seconds or more
                        // are shown as 60. Example: 12.3 is shown as "12.3'" and 75.0 as "60'".
                        voice_1_time.setText(getMediaTime(voice[0]) < 60?getMediaTime(voice[0]) + "'":"60'");
                        voice_1.setVisibility(View.VISIBLE);
                        voice_1_time.setVisibility(View.VISIBLE);
                        // Children 0 to 3 of ll_voice are the rows for the four clips, so the
                        // layout must hold at least four children.
                        ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                play(voice[0]);
                            }
                        });

                    }
                    if(!TextUtils.isEmpty(dataEntity.getVoice2())){
                        ll_voice.setVisibility(View.VISIBLE);
                        voice_2_time.setText(getMediaTime(voice[1]) < 60?getMediaTime(voice[1]) + "'":"60'");
                        voice_2.setVisibility(View.VISIBLE);
                        voice_2_time.setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                play(voice[1]);
                            }
                        });

                    }
                    if(!TextUtils.isEmpty(dataEntity.getVoice3())){
                        voice_3_time.setText(getMediaTime(voice[2]) < 60?getMediaTime(voice[2]) + "'":"60'");
                        voice_3.setVisibility(View.VISIBLE);
                        voice_3_time.setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                play(voice[2]);
                            }
                        });

                    }
                    if(!TextUtils.isEmpty(dataEntity.getVoice4())){
                        voice_4_time.setText(getMediaTime(voice[3]) < 60?getMediaTime(voice[3]) + "'":"60'");
                        voice_4.setVisibility(View.VISIBLE);
                        voice_4_time.setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                play(voice[3]);
                            }
                        });

                    }
                    String Age = "";

                    String Sex = "";

                    if (!TextUtils.isEmpty(dataEntity.getPatientAge())) {
                        Age = dataEntity.getPatientAge() ;

                    }
                    if (!TextUtils.isEmpty(dataEntity.getPatientSex())) {
                        Sex =   dataEntity.getPatientSex().equals("0") ? "男" : "女";

                    }
                    //补充用户详情
                    if (!TextUtils.isEmpty(dataEntity.getRelationship())) {
                        // Example: relationship R, sex "0" and an empty age give "R 男 ". When no
                        // relationship is given, the whole label is hidden.
                        tvUserRelationship.setText(dataEntity.getRelationship() + " " +Sex + " " + (Age.equals("") ? "" : Age + "岁"));
                    } else {
                        tvUserRelationship.setVisibility(View.GONE);
                    }
                    // For role code "003" with the trimmed service equal to "名院病床", the profession
                    // name is left off. Every other case appends it after a space.
                    if(data.getRoleCode().equals("003")&&data.getService().trim().equals("名院病床")){
                        tvMakeAppointmentContent.setText(data.getService());
                    }else {
                        tvMakeAppointmentContent.setText(data.getService()+" "+ data.getProfessionName());
                    }
                    // Role code "003" shows hospital, department, optional doctor and date, hides
                    // the illness detail and shows the time-change button. Codes "004" and "005"
                    // show the masked phone, duration, start time and address, show the location
                    // icon and hide the time-change button. "004" counts weeks and shows the
                    // illness detail; "005" counts months and hides it. Any other code leaves
                    // these views as the layout defines them.
                    if (data.getRoleCode().equals("003")) {
                        mrolecode="003";
                        tvUserPzdepartment.setText("医院:" + data.getHospital());
                        // The department comes from the detail response first. Otherwise it is the
                        // intent's two department levels joined by "|", or only the first level
                        // when the second is empty.
                        if (!TextUtils.isEmpty(dataEntity.getDepartName())) {
                            tvUserPzdoctorname.setText("科室:" + dataEntity.getDepartName());
                        }else if(!TextUtils.isEmpty(data.getDepart2())){
                            tvUserPzdoctorname.setText("科室:"+data.getDepart1()+"|"+data.getDepart2());
                        }else {
                            tvUserPzdoctorname.setText("科室:"+data.getDepart1());
                        }
                        LogUtils.LOGD("TAG",data.getDepart1()+data.getDepart2());
                        if (!TextUtils.isEmpty(data.getDoctorName())) {
                            tvUserAddress.setText("医生:" + data.getDoctorName());
                            tvUserAddress.setVisibility(View.VISIBLE);
                        } 
                        tvUserDate.setText("日期:" + data.getServiceTime());
                        if(data.getService().equals("名院病床")){
                            tv_offer_desc.setText("输入服务金额(不含床位费)");
                            
                        }else{
                            tv_offer_desc.setText("输入服务金额(不含挂号费)");
                        }
                        offer_suggest.setText("特别提示：请慎重报价，一经确认，务必为患者完成服务，不可额外收费");
                        ill_detail_ll.setVisibility(View.GONE);
                        modify_time.setVisibility(View.VISIBLE);
                    }else if(data.getRoleCode().equals("004")){
                        mrolecode="004";
                        tvUserPzdepartment.setText("电    话:" +StringUtil.getReplaceString(phoneNo,2,4));

                        tvUserPzdoctorname.setText("服务时间:" +dataEntity.getTimes()+"周");
                        tvUserAddress.setText("开始时间:"+dataEntity.getServiceTimeStart());
                        tvUserAddress.setVisibility(View.VISIBLE);
                        tvUserDate.setText("服务地点:"+dataEntity.getAddress());
                        tv_offer_desc.setText("输入服务金额");
                        offer_suggest.setText("备注：医护平台将收取一定的服务费");
                        ill_detail_ll.setVisibility(View.VISIBLE);
                        iv_position.setVisibility(View.VISIBLE);
                        modify_time.setVisibility(View.GONE);
                    }else if(data.getRoleCode().equals("005")){
                        mrolecode="005";
                        tvUserPzdepartment.setText("电    话:" +StringUtil.getReplaceString(phoneNo,2,4));
                        tvUserPzdoctorname.setText("服务时间:" +dataEntity.getTimes()+"个月");
                        tvUserAddress.setText("开始时间:"+dataEntity.getServiceTimeStart());
                        tvUserAddress.setVisibility(View.VISIBLE);
                        tvUserDate.setText("服务地点:"+dataEntity.getAddress());
                        tv_offer_desc.setText("输入服务金额");
                        offer_suggest.setText("备注：医护平台将收取一定的服务费");
                        ill_detail_ll.setVisibility(View.GONE);
                        iv_position.setVisibility(View.VISIBLE);
                        modify_time.setVisibility(View.GONE);
                    }
                    // goToMap runs only when StringUtil.checkNull returns false for the stored
                    // coordinates.
                    iv_position.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!StringUtil.checkNull(p_latitude_longitude)){
                                goToMap(p_latitude_longitude,address);
                            }
                        }
                    });

                }

                // Runs for every response code, so the loading dialog never stays open after a
                // reply.
                closeDialog();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the loading dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });


        // The countdown is set up right away and does not wait for the detail response.
        long sysTime = 0;
        long createTime=0;
        // Both timestamps use the pattern "yyyy-MM-dd HH:mm:ss". A null or unparsable value leaves
        // the time at 0.
        if (data.getSysDate() != null) {
            try {
                sysTime = HomeFragments.stringToLong(data.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(data.getCreateTime()!=null){
            try {
                createTime =HomeFragments. stringToLong(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 报价有效期为下单后30分钟
        timer = new CountDownTimer(createTime + 1000 * 60 * 30 - sysTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes are rounded down and then 1 is added, capped at 30. Example:
                // 1,499,000 ms gives 24, shown as "25". 59,000 ms gives 0, shown as "1".
                long tiem = millisUntilFinished / 1000 / 60;



                TextParser pz = new TextParser();
                pz.append("报价剩余", getDensityBySP(12), Color.BLACK);
                pz.append(tiem + 1 > 30 ? "30"  : "" + (tiem + 1), getDensityBySP(16), Color.parseColor("#FF3B30"));
                pz.append("分钟", getDensityBySP(12), Color.BLACK);
                pz.parse(oferrTime);
            }
            @Override
            public void onFinish() {
                // Only the submit button is greyed out and disabled; the ignore button stays
                // usable.
                oferrTime.setText("已过期");
                qiangyue.setBackgroundResource(R.drawable.gray_kuang);
                qiangyue.setEnabled(false);

            }
        }.start();
    }

    AlarmDialog alarmDialog;

    /**
     * NewMapViewActivity receives the coordinates and address under the extras
     * "p_latitude_longitude" and "address".
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address",address);
        startActivity(intent);
    }

    /**
     * 提交报价
     * orderService_id 订单编号
     * user_id 当前登录用户ID
     * offer_user_id 被报价人用户ID
     * offer_price 报价价格
     */
    private void initOfferPrice(String orderService_id, String user_id, String offer_user_id, String offer_price) {
            // timeStart and timeEnd stay empty unless a time was picked under role code "003"; the
            // last argument is always empty. No loading dialog is opened here. On code "0000" the
            // screen closes; otherwise the server's message is shown as a toast.
            bindObservable(mAppClient.getOfferPrice(orderService_id, user_id, offer_user_id, offer_price,timeStart,timeEnd,""), new Action1<OfferPrice>() {
                @Override
                public void call(OfferPrice offerPrice) {
                    LogUtils.LOGD(TAG, "提交报价按钮" + offerPrice.toString());
                    if (offerPrice.getCode().equals("0000")) {
                        closeDialog();
                        finish();

                    } else {
                        showToast(offerPrice.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);

                }
            });

    }


    /**
     * 忽略&&抢约
     */
    private void initOrderGrabOrIgnore(String orderService_id1, String orderType) {
        // Used by the ignore button with type "1". The loading dialog is closed on success and on
        // error, and code "0000" closes the screen.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderService_id1, userId, orderType), new
                Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            closeDialog();
                            finish();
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
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the screen is
        // gone. Releasing the player frees its resources; getMediaTime and play recreate it if
        // called later.
        super.onDestroy();
        timer.cancel();
        timer = null;
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
    /**
     * 获取时长
     */
    private double getMediaTime(String url) {
        double length = 0;
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                url = "http://file.voice.example/"+url;
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(null);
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
        // Converts milliseconds to seconds rounded half up to one decimal place. Example: 8760 ms
        // gives 8.76, which becomes 8.8.
        BigDecimal bd = new BigDecimal(length/1000);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Plays the clip asynchronously and starts it from the prepared listener. Starting a new clip
     * resets the player, which stops any clip still playing. Failures are only printed.
     */
    private void play(String url) {
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                url = "http://file.voice.example/"+url;
            }
            mediaPlayer.setDataSource(url);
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
    private static final int REQEST_CODE_TIME = 0x01;
    /**
     * Filled by onActivityResult and sent by initOfferPrice; both are empty strings until a time
     * is picked.
     */
    String timeStart="";
    String timeEnd="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is kept only when it answers REQEST_CODE_TIME with RESULT_OK and the role code
        // is "003". The extras "time", "startTime" and "endTime" must then be present.
        if (requestCode == REQEST_CODE_TIME && resultCode == RESULT_OK&&!StringUtil.checkNull(mrolecode)&&mrolecode.equals("003")){
            // Replaces the date label and stores the chosen range, which the next submit will
            // send.
            tvUserDate.setText("日期:"+data.getStringExtra("time"));
            timeStart=data.getStringExtra("startTime");
            timeEnd=data.getStringExtra("endTime");
            Log.e("StringTime","===========================================开始时间="+timeStart);
            Log.e("StringTime","===========================================截止时间="+timeEnd);

        }


    }
}
