/*
 * Shows which of three certification steps (identity, basic and practice information) the current
 * user has completed, and opens the screen for each step. onCreate registers the activity with
 * ActivityMangerUtil, reads the user id, inflates the layout and reads optional extras from the
 * launching intent. onResume requests the user's detail record every time the screen comes back to
 * the foreground, so changes made on the step screens show on return. The response's flags switch
 * each step between its two views and choose between showing the alert layout and the right_tv
 * action.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ActivityMangerUtil;

import java.util.HashMap;

import rx.functions.Action1;

public class PersonalNurseCertificationActivity extends BaseActivity {
    /**
     * Set in onCreate, which runs before the first onResume request that uses it.
     */
    private String muserid = "";

    RelativeLayout identity_information_completed_rl;

    TextView identity_information_not_completed;

    RelativeLayout basic_information_completed_rl;

    TextView basic_information_not_completed;

    RelativeLayout practice_information_completed_rl;

    TextView practice_information_not_completed;

    LinearLayout alertMsgLayout;

    TextView right_tv;

    /**
     * Replaced by the response's data entity on success; that entity may be null, which the
     * callback checks.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMangerUtil.addActivity(this);


        muserid = CaiboApp.getInstance().getCurrentAccount().userId;

        setContentView(R.layout.activity_personal_nurse_certification);

        // Runs after setContentView and reads only intent extras, so it does not depend on the
        // views.
        initViewShow();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the flags are refreshed
        // after returning from any step screen.
        dogetUserInfoDetail(muserid);
    }

    void changeAuth(){

        // Opens EmployInfoActivity with the extra "type" set to 1.
        Intent intent = new Intent(mContext, EmployInfoActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Holds the whole launching intent, but only when that intent carries verifyUserInfoMap;
     * otherwise it stays null and is forwarded as null.
     */
    private Intent intentDatas;
    /**
     * False when the verifyUserInfoMap extra is absent; when it is present, it comes from the
     * "isRegist" extra, with true as the fallback.
     */
    private boolean isRegist;

    private void initViewShow() {
        if (getIntent().hasExtra("verifyUserInfoMap")) {
            intentDatas = this.getIntent();
            verifyUserInfoMap = new HashMap<>();
            verifyUserInfoMap = (HashMap<String, String>) intentDatas.getSerializableExtra("verifyUserInfoMap");
            isRegist = this.getIntent().getBooleanExtra("isRegist", true);
        }
    }

    /**
     * Filled from the verifyUserInfoMap extra when present, else null.
     */
    HashMap<String, String> verifyUserInfoMap;

    // 去完善个人信息
    void goCompletePersonalInfo() {
        Intent intent = new Intent(this,
                CompletePersonalInfoActivity.class);
        // The launching intent is nested inside the new one, so the next screen can read the
        // original extras.
        intent.putExtra("intentDatas", intentDatas);
        intent.putExtra("isRegist", isRegist);
        startActivity(intent);
    }

    // 去完善基本信息
    void goCompleteBasicInfo() {
        Intent intent = new Intent(this,
                PersonalBasicInformationActivity.class);
        // The basic and practice screens get only isRegist, not the saved intent.
        intent.putExtra("isRegist", isRegist);
        startActivity(intent);
    }

    // 去完善执业信息
    void goCompleteZhiyeInfo() {
        Intent intent = new Intent(this,
                CompleteZhiyeInfoActivity.class);
        intent.putExtra("isRegist", isRegist);
        startActivity(intent);
    }

    /**
     * 获取用户详细信息
     */
    private void dogetUserInfoDetail(String userid) {

            // Closed in both the success and the error handler.
            showDialog("正在联网，请稍后...");
            bindObservable(mAppClient.getUserInfoDetail(userid), new Action1<UserInfoDetailData>() {
                @Override
                public void call(UserInfoDetailData userInfoDetailData) {
                    closeDialog();
                    // Only code "0000" updates the views; any other code shows the server message
                    // as a toast and leaves them as they were.
                    if (userInfoDetailData.getCode().equals("0000")) {
                        userInfo = userInfoDetailData.getData();
                        if (userInfo != null) {
                            // A flag of "1" shows the alert layout and hides right_tv; any other
                            // value, including null (which "1".equals handles), shows right_tv and
                            // hides the alert.
                            if("1".equals(userInfo.getFlagAuthen())){{
                                alertMsgLayout.setVisibility(View.VISIBLE);
                                right_tv.setVisibility(View.GONE);
                            }}else {
                                alertMsgLayout.setVisibility(View.GONE);
                                right_tv.setVisibility(View.VISIBLE);
                            }
                            // For each step, flag "1" hides the completed row and shows the
                            // not-completed text, and any other value does the reverse, so exactly
                            // one view of each pair is visible.
                            if("1".equals(userInfo.getFlagAuthenBaseInfo())){
                                basic_information_completed_rl.setVisibility(View.GONE);
                                basic_information_not_completed.setVisibility(View.VISIBLE);
                            }else{
                                basic_information_completed_rl.setVisibility(View.VISIBLE);
                                basic_information_not_completed.setVisibility(View.GONE);
                            }
                            if("1".equals(userInfo.getFlagAuthenIdentity())){
                                identity_information_completed_rl.setVisibility(View.GONE);
                                identity_information_not_completed.setVisibility(View.VISIBLE);
                            }else{
                                identity_information_completed_rl.setVisibility(View.VISIBLE);
                                identity_information_not_completed.setVisibility(View.GONE);
                            }
                            if("1".equals(userInfo.getFlagAuthenCertifacation())){
                                practice_information_completed_rl.setVisibility(View.GONE);
                                practice_information_not_completed.setVisibility(View.VISIBLE);
                            }else{
                                practice_information_completed_rl.setVisibility(View.VISIBLE);
                                practice_information_not_completed.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showToast(userInfoDetailData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // ErrorAction handles the failure first; the step views keep the state from
                    // the last successful response.
                    super.call(throwable);
                    closeDialog();
                }
            });
    }
}
