/*
 * Shows the current account's profile details, fetched from the server, and lets the user edit
 * three text fields and send them back. onCreate reads the user type from the launching intent,
 * starts the detail request, shows or hides panels by user type, and wires up the commit button
 * and a text watcher on mDoctorEtGoodat. The asynchronous response then fills the text views and
 * the certificate photo frames. It also sets the baseline strings that the watcher compares edits
 * against. A menu item that opens the service introduction is shown or hidden from the response,
 * and submitting calls the update endpoint and closes the screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

// 个人信息详情页
public class NursePersonalDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key that getPersinalDetail writes and onCreate reads. Its value picks which panels
     * showdetailinfo displays.
     */
    public static final String KEY_USERTYPE ="key_usertype";
    // 服务信息
    TextView mServicesContent;//服务项目
    TextView mRangeContent ;//服务范围
    //执业资质
    TextView mHospitalContent;//医院
    TextView mDepartmentContent; //科室
    TextView mSymptomContent;//主要症状
    /**
     * detailDoctorLl and detailNurseworkerLl are alternative panels. For each of the four
     * recognised user types, showdetailinfo makes one visible and hides the other.
     */
    LinearLayout detailDoctorLl;

    TextView mExperienceContent;
    TextView mWorkingunitContent;

    /**
     * Of the three editable fields, only this one has a text watcher. All three are read and sent
     * when the commit button is clicked.
     */
    EditText mDoctorEtGoodat;
      TextView mGoodatTitle;
      TextView meducationTitle;

    EditText mDoctorEtEdu;
    EditText mDoctorEtRes;

    Button mCommitBtn;
    LinearLayout mDoctorLlRes;

    LinearLayout detailNurseworkerLl;

    RelativeLayout workingunit_rl;//工作单位

    RelativeLayout symptom_rl;//症状

    RelativeLayout  picture_title_rl;

    RelativeLayout  employed_result_rl;

    LinearLayout  picture_list_ll;

    TextView mPracticeTimeContent;

    ImageView img_default;
    ImageView img_one;
    ImageView img_two;
    ImageView img_three;
    ImageView img_four;
    ImageView img_delete_one;
    ImageView img_delete_two;
    ImageView img_delete_three;
    ImageView img_delete_four;
    FrameLayout  img_one_fl;
    FrameLayout  img_two_fl;
    FrameLayout  img_three_fl;
    FrameLayout  img_four_fl;


    /**
     * Filled from the response. Its emptiness decides whether the introduction menu item is shown,
     * and it is passed as "projectUrl" when that item is tapped.
     */
    private String  serviceIntroduction="";

   /**
    * The current account's ID, used for both the detail request and the update request.
    */
   String  muserid="";
   String mskilledSymptom ="";
   String meducationalBackground ="";
   String macademicResearch ="";
   /**
    * Server values captured from the response. oldskilledSymptom is the baseline the watcher
    * compares mDoctorEtGoodat against when deciding whether the commit button is enabled.
    */
   String oldskilledSymptom ="";
   String oldeducationalBackground ="";
   String oldacademicResearch ="";
   String muserType ="" ;
   /**
    * Read once, by the initial button-state check in onCreate. mboolean_goodat is set to true by
    * the watcher's afterTextChanged and is never reset.
    */
   boolean mboolean_goodat = false;
   boolean mboolean_education = false;
   boolean mboolean_research = false;


   /**
    * Display strings built from the response. They start as "" so a value that is never assigned
    * leaves its view blank.
    */
   String  servicesetting = "";
   String  serviceDistace = "";
   String  hosptial = "";
   String  departname = "";
   String  second_departname = "";
   String  symptom = "";
   String  experienced = "";
   String  workingunit = "";

   String  practiceTime = "";
   /**
    * Stays null until onCreateOptionsMenu runs. hiddenMenu and showMenu do nothing while it is
    * null.
    */
   Menu mMenu;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout. activity_personaldetail);

       // Assumes a current account is already present on the application instance.
       muserid = CaiboApp.getInstance().getCurrentAccount().userId;
       // Requires the intent to carry an extras bundle with KEY_USERTYPE, as built by
       // getPersinalDetail. A null user type would fail at the first equals call in
       // showdetailinfo.
       muserType =  getIntent().getExtras().getString(KEY_USERTYPE);
        // 请求接口
       dogetUserInfoDetail(muserid);
       showdetailinfo( muserType);
       // The watcher is attached after the request is started, so a response that sets the fields
       // later still passes through the watcher's onTextChanged.
       initLister();


      // No flag can have changed between attaching the watcher and this line, so all three are
      // still false and the commit button always starts out disabled.
      if((mboolean_education ==false)&&(mboolean_goodat==false) &&(mboolean_research ==false)){
       mCommitBtn.setEnabled(false);
        mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
      }else {
       mCommitBtn.setEnabled(true);
        mCommitBtn.setBackgroundResource(R.color.light_green);
      }



    }

    /**
     * Builds the launch intent with the user type under KEY_USERTYPE, which is the extras bundle
     * onCreate expects.
     */
    public static Intent getPersinalDetail(Context context, String userType){
        Intent permsg = new Intent(context, NursePersonalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USERTYPE, userType);
        permsg .putExtras(bundle);
        return permsg;
    }


    public void initLister(){
        mCommitBtn.setOnClickListener(this);

        // Enables the commit button only when the text is non-empty and differs from the server
        // value. For example, with a baseline of "cough": typing "cough" again disables the
        // button, clearing the field disables it, and "cough, fever" enables it. When the response
        // sets this field to the baseline, the watcher fires and leaves the button disabled.
        mDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){
            }
            @Override
            public void onTextChanged(CharSequence s,int start,int before,int count){
                if(mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom)){
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                }else if(TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())){
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                }else {
                    mCommitBtn.setEnabled(true);
                    mCommitBtn.setBackgroundResource(R.color.light_green);
                }
            }
            @Override
            public void afterTextChanged(Editable s){
                // Marks the field as edited whenever its text differs from the baseline, including
                // a change that later turns back to the baseline, because the flag is never
                // cleared.
                if (!mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom)) {
                    // 改变了内容
                    mboolean_goodat = true;
                }

            }
        });
    }


    /**
     * The placeholder image and all delete icons are hidden for every user type before the
     * type-specific branches run.
     */
    public void showdetailinfo( String  userType){

        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);

        // Each of the four recognised types toggles the two detail panels plus one row. Any other
        // value leaves both panels, the symptom row and the working-unit row as the layout defines
        // them.
        if (userType.equals("001")){
            detailDoctorLl.setVisibility(View.VISIBLE);
            detailNurseworkerLl.setVisibility(View.GONE);
            symptom_rl.setVisibility(View.VISIBLE);


        }else if(userType.equals("002")){
            detailDoctorLl.setVisibility(View.VISIBLE);
            detailNurseworkerLl.setVisibility(View.GONE);
            symptom_rl.setVisibility(View.GONE);
        }else if(userType.equals("004")){
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.VISIBLE);
        }else if(userType.equals("003"))
        {
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.GONE);
            // For "003" the two titles above the editable fields are also replaced with different
            // labels.
            mGoodatTitle.setText("擅长医院科室");
            meducationTitle.setText("其它信息");
        }

        // Only "003" hides the picture title, the picture list and the result row. Every other
        // type shows the picture title and list and leaves the result row as the layout defines
        // it.
        if(  userType.equals("003") ) {
            picture_title_rl.setVisibility(View.GONE);
            picture_list_ll.setVisibility(View.GONE);
            employed_result_rl.setVisibility(View.GONE);
        }else {
            picture_title_rl.setVisibility(View.VISIBLE);
            picture_list_ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows a progress dialog, requests the account's details and, on a "0000" code, fills every
     * display field and the photo frames. Any other code shows the server's message as a toast.
     * Both the success and the error path close the dialog.
     */
    public void dogetUserInfoDetail(String mUserId){
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(mUserId),
                new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData userInfoDetailData) {
                        closeDialog();
                        if (userInfoDetailData.getCode().equals("0000")) {
                            StringBuilder sb = new StringBuilder();
                            String[] subServiceNames = new String[]{};
                            String[] serviceNames = new String[]{};
                            // serviceNames stays an empty array when the service name is empty. In
                            // that case a non-empty sub-service name cannot match its length, and
                            // nothing is built.
                            if (!TextUtils.isEmpty(userInfoDetailData.getData().getServiceName())) {
                                serviceNames = userInfoDetailData.getData().getServiceName().split(" ");
                            }
                            if (TextUtils.isEmpty(userInfoDetailData.getData().getSub_ServiceName())){

                            }else {
                                subServiceNames = userInfoDetailData.getData().getSub_ServiceName().split(" ");
                            // The two space-separated lists are merged by position only when they
                            // have the same length. A sub entry of "-" takes the service name at
                            // that position, and is skipped if the service name is also "-". For
                            // example, service "A B -" with sub "x - -" appends "x," then "B," and
                            // skips the last entry.
                            if (serviceNames.length == subServiceNames.length) {
                                if (userInfoDetailData.getData().getSub_ServiceName().contains("-")) {
                                    for (int i = 0; i < subServiceNames.length; i++) {
                                        if (subServiceNames[i].equals("-")) {
                                            if (!serviceNames[i].equals("-")) {
                                                subServiceNames[i] = serviceNames[i];
                                                sb.append(subServiceNames[i] + ",");
                                            }
                                        } else {
                                            sb.append(subServiceNames[i] + ",");
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < subServiceNames.length; i++) {
                                        sb.append(subServiceNames[i] + ",");
                                    }
                                }

                            }else {
                                    // When the lengths differ nothing is appended, and
                                    // servicesetting keeps its previous value, which is "" unless
                                    // an earlier response set it.
                                    sb.append("");
                            }
                                // Removes the trailing comma left by the loop, so "x,B," becomes
                                // "x,B".
                                if (sb.length() > 1){
                                    servicesetting = sb.toString().substring(0, sb.length() - 1);
                                }
                            }


                            serviceIntroduction = userInfoDetailData.getData().getServiceIntroduction();
                            // If the menu has not been created yet, this has no effect and the
                            // item keeps the state given by its menu resource.
                            if (TextUtils.isEmpty(serviceIntroduction)) {
                                hiddenMenu();
                            } else {
                                showMenu();
                            }
                            // The "m" and "年" suffixes are appended before the emptiness checks,
                            // so those checks never blank mRangeContent or mExperienceContent.
                            serviceDistace = userInfoDetailData.getData().getServiceDistance() + "m";
                             hosptial = userInfoDetailData.getData().getHospitalName();
                             departname = userInfoDetailData.getData().getFirstDepartmentName();

                            practiceTime = userInfoDetailData.getData().getPracticeTime().trim();

                            second_departname = userInfoDetailData.getData().getSecondDepartmentName();
                              symptom = userInfoDetailData.getData().getSymptom();
                              experienced =userInfoDetailData.getData().getExperienced() + "年";
                              workingunit = userInfoDetailData.getData().getCompany();
                              // The baseline strings are assigned before the setText calls below.
                              // This ensures the watcher compares against the fresh server values
                              // when those calls trigger it.
                              oldskilledSymptom = userInfoDetailData.getData().getSkilledSymptom();
                              oldeducationalBackground = userInfoDetailData.getData().getEducationalBackground();
                              oldacademicResearch = userInfoDetailData.getData().getAcademicResearch();
                             mServicesContent.setText(!TextUtils.isEmpty(servicesetting)?servicesetting:"");
                             mRangeContent.setText(!TextUtils.isEmpty(serviceDistace)?serviceDistace:"");
                             mHospitalContent.setText(!TextUtils.isEmpty(hosptial)?hosptial:"");
                             // The second department is shown only alongside a first one, joined
                             // with a dash. A second department on its own is not displayed.
                             if(!TextUtils.isEmpty(departname)) {
                                 mDepartmentContent.setText(departname);
                                 if (!TextUtils.isEmpty(second_departname)) {
                                     mDepartmentContent.setText(departname + "—" + second_departname);
                                 }
                             }
                             mPracticeTimeContent.setText(!TextUtils.isEmpty(practiceTime)?practiceTime:"");
                             mSymptomContent.setText(!TextUtils.isEmpty(symptom)?symptom:"");
                             mExperienceContent.setText(!TextUtils.isEmpty(experienced)?experienced:"");
                             mWorkingunitContent.setText(!TextUtils.isEmpty(workingunit)?workingunit:"");
                             mDoctorEtGoodat.setText(!TextUtils.isEmpty(oldskilledSymptom)?oldskilledSymptom:"");
                             mDoctorEtEdu.setText(!TextUtils.isEmpty(oldeducationalBackground)?oldeducationalBackground:"");
                             mDoctorEtRes.setText(!TextUtils.isEmpty(oldacademicResearch)?oldacademicResearch:"");

                            // All four certificate photos follow the same pattern: when the URL is
                            // non-empty, the frame is shown, the image is loaded into it, and
                            // tapping it opens ShowPicActivity with that URL under "url".
                            if(!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto1())) {
                                img_one_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto1(), img_one,-1,-1);
                                // The URL is copied into a local variable so the click listener,
                                // an anonymous class, can capture it.
                                String picurl1 = userInfoDetailData.getData().getCertificatePhoto1();
                                img_one_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl1);
                                        startActivity(intent);
                                    }
                                });
                            }

                            if(!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto2())) {
                                img_two_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto2(), img_two,-1,-1);
                                String picurl2 = userInfoDetailData.getData().getCertificatePhoto2();
                                img_two_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl2);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if(!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto3())) {
                                img_three_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto3(), img_three,-1,-1);
                                String picurl3 = userInfoDetailData.getData().getCertificatePhoto3();

                                img_three_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl3);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if(!TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto4())) {
                                img_four_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto4(), img_four,-1,-1);
                                String picurl4 = userInfoDetailData.getData().getCertificatePhoto4();

                                img_four_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NursePersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl4);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            showToast(userInfoDetailData.getMessage());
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
     * Acts on the first item of the inflated menu. showMenu below reverses it, and both do nothing
     * before onCreateOptionsMenu has stored the menu.
     */
    private void hiddenMenu() {
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(false);
            mMenu.getItem(0).setEnabled(false);
        }
    }

    private void showMenu() {
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(true);
            mMenu.getItem(0).setEnabled(true);
        }
    }


    /**
     * Sends the three text fields for the user. The four image ID arguments are always passed as
     * empty strings. On a "0000" code the activity finishes, "0099" shows a fixed failure toast,
     * and any other code shows the server's message.
     */
    public void doModifyUserInfo(String userId, String skilledSymptom, String educationalBackground,String academicResearch){
        showDialog("正在联网，请稍后...");
        String  imgID1="";
        String imgID2="";
        String imgID3="";
        String  imgID4="";
        bindObservable(mAppClient.getUpdateUserInfo(userId,skilledSymptom,educationalBackground,academicResearch,imgID1,imgID2,imgID3,imgID4),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                          closeDialog();
                         if (feedBackData.code.equals("0000")) {
                             showToast("修改成功");
                             NursePersonalDetailActivity.this.finish();
                         } else if (feedBackData.code.equals("0099")) {
                             showToast("修改失败");
                         } else {
                             showToast(feedBackData.message);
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


    @Override
    public void onClick(View v) {
        // mDoctorEtGoodat must be non-empty. If it is empty, an alert dialog is shown and nothing
        // is sent. The other two fields are sent as they are, including when they are empty.
        if(v.equals(mCommitBtn)){
             String skilledSymptom = mDoctorEtGoodat.getText().toString();
             String educationalBackground =  mDoctorEtEdu.getText().toString();
             String academicResearch =  mDoctorEtRes.getText().toString();
             if( TextUtils.isEmpty(skilledSymptom)) {
                 // The callback only returns true, so closing the alert has no further effect on
                 // the form.
                 AlarmDialog  mAlarmDialog = new AlarmDialog(NursePersonalDetailActivity.this, 2, new IRespCallBack() {
                     @Override
                     public boolean callback(int resultType, Object... objects) {
                         return true;
                     }
                 },"提示","擅长内容为必填项");
                 mAlarmDialog.show();
             }else{
                 doModifyUserInfo(muserid,skilledSymptom,educationalBackground,academicResearch);
             }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
        // The menu is stored so the detail response can show or hide its first item. A response
        // that arrives before this point does not change the item.
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the introduction screen with the serviceIntroduction received in the last
        // successful response. Other items fall through to the superclass.
        if (item.getItemId() == R.id.menu_service_introduce) {// 服务介绍
            Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", serviceIntroduction);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
