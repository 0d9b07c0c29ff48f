/*
 * Shows and saves the current user's service profile. onCreate binds the views, takes the user id
 * from the current account, reads isRegist, and then requests the user's detail. The response
 * fills the service name, the introduction and the skilled-symptom fields. The skilled-symptom
 * field is locked when the screen is not in registration and a value already exists. Tapping
 * next-step sends both texts through verifyUserInfo and, on code "0000", finishes with RESULT_OK
 * for the caller.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class CompleteSeivicesSettingActivity extends BaseActivity {
    @Bind(R.id.nurse_services_iv)
    ImageView nurse_services_iv;
    @Bind(R.id.nurse_services_rl)
    RelativeLayout nurse_services_rl;
    @Bind(R.id.nurse_services_tv)
    TextView nurse_services_tv;
    @Bind(R.id.nurse_goodat_services_et)
    EditText nurse_goodat_services_et;
    @Bind(R.id.nurse_goodat_services_tv)
    TextView nurse_goodat_services_tv;
    @Bind(R.id.nurse_introduce)
    EditText nurse_introduce;
    private String muserid = ""; //用户id
    private String introduction = "";//介绍
    private String goodat = "";//擅长症状
    /**
     * Starts as an empty entity and is replaced by the response data, which may be null.
     */
    private UserInfoDetailData.DataEntity userInfo = new UserInfoDetailData.DataEntity();
    /**
     * Stays false unless the caller passes the isRegist extra. It decides whether an existing
     * skilled-symptom value can be edited.
     */
    private boolean isRegist;

    @OnClick({R.id.completeInfo_btn_nextstep})
    public void saveSeivicesSettingInfo(View view) {
        // nurse_goodat_services_et carries the introduction and nurse_introduce carries the
        // skilled symptoms, the same pairing dogetUserInfoDetail uses when filling them. Only the
        // skilled-symptom text is trimmed.
        introduction = nurse_goodat_services_et.getText().toString();
        goodat = nurse_introduce.getText().toString().trim();
        // Only the user id, goodat and introduction vary. Every other positional argument is an
        // empty string or a fixed code, so the argument order must be kept exactly.
        bindObservable(mAppClient.verifyUserInfo(CaiboApp.getInstance().getCurrentAccount().userId, "", "", "", "", "002", "",
                "", "", "", "", "", "", "", "", goodat, "", "", "", "", "", "", "", "", "", "",
                introduction, "", "", "", "", "", "", "", "", "", "3", "", ""), new Action1<VerifyUserInfo>() {
            @Override
            public void call(VerifyUserInfo verifyUserInfo) {
                // On failure the screen stays open and shows the server's message.
                if (verifyUserInfo.getCode().equals("0000")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(verifyUserInfo.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_seivices_setting);
        ButterKnife.bind(this);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // Without the extra, isRegist stays false. The default of true applies only when the extra
        // exists but is not a boolean.
        if (getIntent().hasExtra("isRegist")) {
            isRegist = getIntent().getBooleanExtra("isRegist", true);
        }
        // The detail request runs after ButterKnife.bind because its callback writes into the
        // bound views.
        dogetUserInfoDetail(muserid);
    }

    private void dogetUserInfoDetail(String muserid) {
        // The dialog is closed in both the success callback and the error callback.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(muserid), new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData detailData) {
                        closeDialog();
                        if (detailData.getCode().equals("0000")) {
                            userInfo = detailData.getData();
                            // A success response with no data leaves every field untouched.
                            if (userInfo != null) {
                                if (!StringUtil.checkNull(userInfo.getServiceName())) {
                                    nurse_services_tv.setText(userInfo.getServiceName());
                                }

                                // Both branches show the edit text and hide the text view. A
                                // non-empty introduction is also copied into the edit text and
                                // into introduction.
                                if (!StringUtil.checkNull(userInfo.getIntroduction())) {
                                    introduction = userInfo.getIntroduction();
                                    nurse_goodat_services_et.setVisibility(View.VISIBLE);
                                    nurse_goodat_services_tv.setVisibility(View.GONE);
                                    nurse_goodat_services_et.setText(userInfo.getIntroduction());
                                } else {
                                    nurse_goodat_services_et.setVisibility(View.VISIBLE);
                                    nurse_goodat_services_tv.setVisibility(View.GONE);
                                }

                                // A non-empty skilled-symptom value seeds goodat, so an untouched
                                // field still sends the loaded text on save.
                                if (!StringUtil.checkNull(userInfo.getSkilledSymptom())) {
                                    goodat = userInfo.getSkilledSymptom();
                                    nurse_introduce.setText(userInfo.getSkilledSymptom());

                                }

                                // The field is locked only when the screen is not in registration
                                // and a skilled-symptom value exists. isRegist false with value
                                // "A" gives disabled; isRegist true, or an empty value, gives
                                // enabled.
                                if (!isRegist && !StringUtil.checkNull(userInfo.getSkilledSymptom())) {
                                    nurse_introduce.setEnabled(false);
                                } else {
                                    nurse_introduce.setEnabled(true);
                                }

                            }
                        } else {
                            showToast(detailData.getMessage());
                        }
                    }
                }
                , new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

}
