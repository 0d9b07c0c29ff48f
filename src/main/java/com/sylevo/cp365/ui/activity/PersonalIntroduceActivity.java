/*
 * Lets the signed-in user view and edit one free-text introduction and then submit it. onCreate
 * binds views, reads the current account's user id and an optional registration flag, and fetches
 * the user's detail record to prefill the field. Saving trims the input and rejects empty text
 * with a toast. Otherwise it sends the text in a verification request whose other arguments are
 * fixed. A "0000" reply code finishes the screen with RESULT_OK, so the calling screen can react
 * to the saved change.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class PersonalIntroduceActivity extends BaseActivity {

    EditText nurse_introduce;
    /**
     * Starts as an empty entity from the constructor and is replaced by the fetched record, which
     * may come back null.
     */
    private UserInfoDetailData.DataEntity userInfo;
    private String muserid = "";
    private String goodat = "";
    private boolean isRegist;

    public PersonalIntroduceActivity() {
        userInfo = new UserInfoDetailData.DataEntity();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_personal_introduce);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // The flag is read only when the extra is present; without it, isRegist keeps its default
        // of false.
        if(getIntent().hasExtra("isRegist"))
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        dogetUserInfoDetail(muserid);
    }

    public void saveSeivicesSettingInfo(View view) {
        goodat = nurse_introduce.getText().toString().trim();
        if (TextUtils.isEmpty(goodat)) {
            showToast("请输入内容");
        } else {
            // The trimmed text is the sixth argument. The fixed "6" and "0" values are passed
            // through unchanged and get their meaning from the client call, not from this class.
            bindObservable(mAppClient.verifyNurseUserInfo(CaiboApp.getInstance().getCurrentAccount().userId, "6", "", "", "", goodat, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "0", ""), new Action1<VerifyUserInfo>() {
                public void call(VerifyUserInfo verifyuserInfo) {
                    if (verifyuserInfo.getCode().equals("0000")) {
                        showToast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(verifyuserInfo.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
        }
    }

    private void dogetUserInfoDetail(String userId) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userId), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData userInfoDetailData) {
                closeDialog();
                if (userInfoDetailData.getCode().equals("0000")) {
                    userInfo = userInfoDetailData.getData();
                    if (userInfo != null) {
                        // Prefills the field, and the stored goodat value, only when
                        // StringUtil.checkNull reports the skill text as present.
                        if (!StringUtil.checkNull(userInfo.getSkilledSymptom())){
                            goodat = userInfo.getSkilledSymptom();
                            nurse_introduce.setText(userInfo.getSkilledSymptom());
                        }
                        // Enables editing during registration or when no introduction exists yet;
                        // otherwise this code leaves the enabled state as the layout set it.
                        if ((isRegist) || (StringUtil.checkNull(userInfo.getSkilledSymptom()))) {
                            nurse_introduce.setEnabled(true);
                        }
                    }
                } else {
                    showToast(userInfoDetailData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The shared error handling runs first, then the progress dialog is closed so it
                // does not stay up after a network failure.
                super.call(throwable);
                closeDialog();
            }
        });
    }

}
