/*
 * Collects written feedback and sends it with account and device details. onCreate binds the
 * views, reads user id, name and mobile from the current account, captures the device model, OS
 * release and app version, and fills the tip text from two stored settings. A click on the commit
 * button reads the text and calls dofeedback only when both user id and text are non-empty. On
 * code "0000" the activity shows a toast and finishes; otherwise it shows the server message and
 * stays open.
 */
package com.sylevo.cp365.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

public class PersonalFeedBackActivity extends BaseActivity implements View.OnClickListener {

    EditText myFeedbackEdit;
    Button myFeedbackCommitBtn;
    TextView feedtipTv;

    String muserid = "";
    String mUserRealname = "";
    String mUserMobile = "";
    String mUserType = "";
    String content = "";// 反馈意见
    String model = "";// 手机型号
    String release = "";// 系统版本号
    String versionName = "";// 应用版本号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // Prefers the real name, falls back to the nickname, and uses an empty string when both
        // are empty.
        mUserRealname = !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().trueName)
                ? CaiboApp.getInstance().getCurrentAccount().trueName
                : !TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().nickName)
                ? CaiboApp.getInstance().getCurrentAccount().nickName
                : "";
        mUserMobile = CaiboApp.getInstance().getCurrentAccount().userMobile;
        myFeedbackCommitBtn.setOnClickListener(this);
        mUserType = "0";
        model = Build.MODEL;
        release = Build.VERSION.RELEASE;
        // The app's own package should always be found; if lookup fails, the version is sent as an
        // empty string.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // Both stored values default to an empty string, so the tip can show blank contact
        // details.
        String mobile = CaiboSetting.getStringAttr(getApplicationContext(), "key_hsdAdviseMobile", "");
        String mail = CaiboSetting.getStringAttr(getApplicationContext(), "key_hsdAdviseMail", "");
        feedtipTv.setText("此页面用于产品反馈意见收集，您也可以拨打客服电话："+mobile+"，或邮件至"+mail+"。");
    }

    @Override
    public void onClick(View v) {
        if (v.equals(myFeedbackCommitBtn)) {
            content = myFeedbackEdit.getText().toString();
            // An empty input or a missing user id does nothing at all, with no toast or dialog.
            if (!TextUtils.isEmpty(muserid) && !TextUtils.isEmpty(content))
                dofeedback();
        }
    }

    void dofeedback() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getFeedBack(muserid, content, mUserRealname, mUserMobile, mUserType, versionName, model, release),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        closeDialog();
                        // code is read as a field and compared directly; only "0000" closes the
                        // screen.
                        if (feedBackData.code.equals("0000")) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast(feedBackData.message);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The dialog is closed after the base error handling, since the success
                        // callback never runs on error.
                        super.call(throwable);
                        PersonalFeedBackActivity.this.closeDialog();
                    }
                });
    }
}
