/*
 * Binds a phone number to a third-party login. The user enters a phone, passes a check request and
 * a separate verification screen, receives a texted code, then submits phone, code and third-party
 * id. The result code of the first check, kept in the code field, decides the next step: either a
 * second panel to set a password, or third-party login right away. Login saves the account and
 * token, sets up push, fetches the profile and routes by its status. Both panels share one button,
 * and the back key steps from the password panel back to the phone panel.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.VerifyData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.tim.Constant;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class BoundPhoneActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    MyAutoCompleteTextView et_phone;
    @Bind(R.id.et_password)
    MyAutoCompleteTextView et_Password;
    @Bind(R.id.et_re_password)
    MyAutoCompleteTextView etRePassword;
    @Bind(R.id.et_inputconfirmcode)
    EditText et_Inputconfirmcode;
    @Bind(R.id.btn_register_getconfirmcode)
    Button registerGetconfirmcode;
    @Bind(R.id.btn_register)
    Button register_btn;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.ll_password)
    LinearLayout llPassword;

    /**
     * Set in doUnionLogin from StringUtil.checkNull on the user's real name.
     */
    private boolean isNotNullRealName;
    /**
     * Filled from the login reply in doUnionLogin and read by getUserInfo, so getUserInfo only
     * makes sense after that assignment.
     */
    private String userId;
    /**
     * Countdown for the get-code button; replaced on each successful send and cancelled in
     * onDestroy so no tick touches the button after the screen is gone.
     */
    CountDownTimer timer;
    /**
     * Created on first use in showPromptDialog and reused for every later message.
     */
    private WithdrawCoinsDialog withdrawCoinsDialog;

    String codeState;
    /**
     * Sent as the code type with every texted-code request in getPhoneCode.
     */
    String registerType = "3";
    String findPwdType = "1";
    /**
     * Passed to the bind request as its user type argument.
     */
    String doctorType = "1";
    String patientType = "2";


    /**
     * Filled only by a successful getPhoneCode; doBoundPhone refuses to submit while it is empty,
     * so a code must be requested first.
     */
    String verifyCodeId = "";
    String verifyCode = "";

    String userPhone = "";    //用户手机号
    String password = "";    //用户密码
    String reference = "";
    /**
     * Reset to "0" in getVetifycode and sent with the code request.
     */
    String sendtype = "0";

    private String AccountProtocalUrl = "http://m.provider.example/agreement.shtml";

    /**
     * Result code of the verify call: "0000" from a success reply or "0102" from a service error;
     * after binding it selects the password panel or direct login.
     */
    private String code;
    /**
     * Extra keys written by getBoundPhone and read back in onCreate.
     */
    public static final String KEY_FROMTHIRD = "key_formthird";
    public static final String KEY_LOGINSOURCE = "key_loginsource";
    public static final String KEY_THIRDLOGINID = "key_thirdLoginId";
    /**
     * "0" labels the button as confirm; any other or missing value labels it register.
     */
    String mformthird = "";
    String mloginsource = "";
    String mthirdLoginId = "";
    /**
     * Sent with the third-party login; stays empty unless a city code is stored in settings.
     */
    private String city_code = "";

    /**
     * Builds the launch intent for this screen; doUnionLogin also uses it with "0" to open a fresh
     * binding screen for an unbound account.
     */
    public static Intent getBoundPhone(Context context, String formthird, String loginsource, String thirdLoginId) {
        Intent intent = new Intent(context, BoundPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FROMTHIRD, formthird);
        bundle.putString(KEY_LOGINSOURCE, loginsource);
        bundle.putString(KEY_THIRDLOGINID, thirdLoginId);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boundphone);
        ButterKnife.bind(this);

        // Stays disabled until the phone watcher sees exactly 11 characters.
        registerGetconfirmcode.setEnabled(false);
        if(!TextUtils.isEmpty(CaiboSetting.getStringAttr(BoundPhoneActivity.this, "CITYCODE", ""))) {
            city_code = CaiboSetting.getStringAttr(BoundPhoneActivity.this, "CITYCODE", "");
        }
        // Each extra is optional and a missing one keeps its "" default; an extra stored as null
        // still passes hasExtra and leaves the field null, which is why the label check tests with
        // StringUtil.checkNull before calling equals.
        if (getIntent().hasExtra(KEY_FROMTHIRD)) {
            mformthird = getIntent().getExtras().getString(KEY_FROMTHIRD);
        }
        if (getIntent().hasExtra(KEY_LOGINSOURCE)) {
            mloginsource = getIntent().getExtras().getString(KEY_LOGINSOURCE);
        }
        if (getIntent().hasExtra(KEY_THIRDLOGINID)) {
            mthirdLoginId = getIntent().getExtras().getString(KEY_THIRDLOGINID);
        }

        if (StringUtil.checkNull(mformthird) || !mformthird.equals("0")) {
            register_btn.setText("注册");
        } else {
            register_btn.setText("确定");
        }

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only length is checked here, e.g. typing a 12th character disables the button
                // again; getVetifycode does the real phone validation.
                if (s.length() == 11) {
                    registerGetconfirmcode.setEnabled(true);
                } else {
                    registerGetconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setTitle("绑定账号");

    }

    @Override
    public void onBackPressed() {
        // From the password panel, back returns to the phone panel and restores its title instead
        // of leaving, so the phone and code already entered stay in their fields.
        if (llPassword.getVisibility() == View.VISIBLE) {
            llPhone.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.GONE);
            setTitle("绑定账号");
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Reads the phone, resets sendtype and starts the check request with the login source; an
     * empty or invalid phone only shows a toast.
     */
    public void getVetifycode() {
        userPhone = et_phone.getText().toString();
        sendtype = "0";
            if (!TextUtils.isEmpty(userPhone) && StringUtil.verifyPhone(userPhone)) {
                getValidationData(userPhone, mloginsource);
            } else {
                showToast("请输入正确的手机号");
            }
    }

    /**
     * 获取验证码
     */
    private void getValidationData(String userPhone, String loginSource) {
        // On "0000" the code is stored and the verification screen opens with request code 4444;
        // onActivityResult continues with getPhoneCode only when that screen returns RESULT_OK.
        bindObservable(mAppClient.getVerify(userPhone, loginSource), new Action1<VerifyData>() {
            @Override
            public void call(VerifyData verifyData) {
                if (TextUtils.equals("0000",verifyData.getCode())) {
                    code = verifyData.getCode();
                    Intent intent = new Intent(mContext, TzAuthCodeNewActivity.class);
                    startActivityForResult(intent,4444);
                } else {
                    showPromptDialog(verifyData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // A service error with code "0102" takes the same path as success but stores
                // "0102", which later sends doBoundPhone to the password panel; other service
                // errors show their message in the prompt dialog, and non-service errors get
                // ErrorAction's default handling.
                ServiceErrorThrowable serviceErrorThrowable = throwable instanceof ServiceErrorThrowable ? (ServiceErrorThrowable) throwable : null;
                if (serviceErrorThrowable != null && TextUtils.equals("0102", serviceErrorThrowable.getCode())) {
                    code = serviceErrorThrowable.getCode();
                    Intent intent = new Intent(mContext, TzAuthCodeNewActivity.class);
                    startActivityForResult(intent,4444);
                } else if (serviceErrorThrowable != null) {
                    showPromptDialog(throwable.getMessage());
                } else {
                    super.call(throwable);
                }
            }
        });
    }

    /**
     * Views are reset on every call after showDialog: title, cancel and divider are hidden, so
     * only the message and one confirm button that dismisses the dialog remain.
     */
    private void showPromptDialog(String message) {
        if (withdrawCoinsDialog == null) {
            withdrawCoinsDialog = new WithdrawCoinsDialog(BoundPhoneActivity.this);
        }
        withdrawCoinsDialog.showDialog();
        withdrawCoinsDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        ((TextView)withdrawCoinsDialog.findViewById(R.id.tv_content)).setText(message);
        withdrawCoinsDialog.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        withdrawCoinsDialog.findViewById(R.id.view_line).setVisibility(View.GONE);
        ((TextView)withdrawCoinsDialog.findViewById(R.id.tv_confirm)).setText("知道了");
        withdrawCoinsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawCoinsDialog.dismiss();
            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneCode() {
        showDialog("正在发送验证码，请稍后...");
        // Texts the number saved in userPhone by getVetifycode, not the field's current text, so
        // edits made after the check do not change where the code goes.
        bindObservable(mAppClient.getAuthCodeSend(
                userPhone, registerType, sendtype), new Action1<AuthCodeData>() {
            @Override
            public void call(AuthCodeData authCodeData) {
                closeDialog();
                codeState = authCodeData.getCode();
                if ("0000".equals(codeState)) {
                    // On success the button stays disabled while the countdown runs, and the code
                    // id that doBoundPhone requires is stored; on failure the button is re-enabled
                    // so the user can retry.
                    registerGetconfirmcode.setEnabled(false);
                    startCountDown();
                    verifyCode = authCodeData.getAuth_code();
                    verifyCodeId = authCodeData.getCodeid();
                } else {
                    showToast(authCodeData.getMessage());
                    registerGetconfirmcode.setEnabled(true);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Any request error re-enables the button and closes the progress dialog after the
                // default error handling.
                super.call(throwable);
                    registerGetconfirmcode.setEnabled(true);
                    closeDialog();
            }
        });
    }


    /**
     * 进行绑定手机号
     * @param view
     */
    public void doBoundPhone(View view) {
        // The one button does double duty: while the phone panel shows it binds the phone,
        // otherwise it submits the password through setPWD.
        if (llPhone.getVisibility() == View.VISIBLE) {
            userPhone = et_phone.getText().toString();

            if (StringUtil.checkNull(userPhone)) {
                showToast("请输入手机号");
                return;
            }

            if (!StringUtil.verifyPhone(userPhone)) {
                showToast("请输入正确的手机号");
                return;
            }

            // Both a typed code and a code id from getPhoneCode are required; a typed code without
            // a prior send is rejected.
            if (TextUtils.isEmpty(et_Inputconfirmcode.getText().toString())) {
                showToast("请输入验证码");
                return;
            } else {
                if (TextUtils.isEmpty(verifyCodeId)) {
                    showToast("验证码验证失败，请重新请求验证码");
                    return;
                }
            }

            showDialog("正在注册，请稍后...");
            // Sends phone, an empty second argument, the typed code, the code id, reference,
            // doctorType and the third-party source and id taken from the intent.
            bindObservable(
                    mAppClient.doBoundPhone(userPhone, "", et_Inputconfirmcode.getText().toString() == null ? "" :
                                    et_Inputconfirmcode.getText().toString(),
                            verifyCodeId == null ? "" : verifyCodeId, reference == null ? "" : reference, doctorType, mloginsource, mthirdLoginId),
                    new Action1<RegisterData>() {
                        @Override
                        public void call(final RegisterData registerData) {
                            closeDialog();
                            if ("0000".equals(registerData.getCode())) {
                                // The code saved by the earlier check picks the next step after a
                                // successful bind: "0102" reveals the password panel, "0000" logs
                                // in directly.
                                if (TextUtils.equals("0102", code)) {
                                    llPhone.setVisibility(View.GONE);
                                    llPassword.setVisibility(View.VISIBLE);
                                    setTitle("设置密码");
                                }
                                if (TextUtils.equals("0000", code)) {
                                    doUnionLogin(mthirdLoginId, mloginsource);
                                }
                            } else {
                                showToast(registerData.getMessage());
                            }


                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);

                            closeDialog();
                        }
                    });
        } else {
            setPWD();
        }
    }

    /**
     * Checks run in order: non-empty, different from the phone, Util.doValidPassword returning 0,
     * then equal to the re-entry; only the re-entry is trimmed, so "abc " against a re-entry of
     * "abc " compares "abc " with "abc" and fails.
     */
    private void setPWD() {
        password = et_Password.getText().toString();
        if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
            return;
        }
        if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");
            return;
        }
        int validPassword = Util.doValidPassword(password);
        if (validPassword != 0) {
            showToast("密码不符合规则");
            return;
        }
        if (!TextUtils.equals(password, etRePassword.getText().toString().trim())) {
            showToast("两次密码输入不一致");
            return;
        }
        // Reuses the typed code and code id from the phone stage together with the new password; a
        // "0000" reply continues to third-party login.
        bindObservable(mAppClient.getFindPassword(userPhone, et_Inputconfirmcode.getText().toString() == null ? "" : et_Inputconfirmcode.getText().toString(), verifyCodeId == null ? "" : verifyCodeId, password), new Action1<FindPassword>() {
            @Override
            public void call(FindPassword findPassword) {
                closeDialog();
                if ("0000".equals(findPassword.code)) {
                    doUnionLogin(mthirdLoginId, mloginsource);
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
     * 执行第三方登录
     */
    public void doUnionLogin(String thirdLoginId, String loginSource) {
        // Logs in with the third-party id and source plus city code; only a "0000" reply goes on.
        if (thirdLoginId != null) {
            bindObservable(mAppClient.getThirdLogin(thirdLoginId, loginSource, city_code), new Action1<ThirdLoginData>() {
                @Override
                public void call(ThirdLoginData thirdLoginData) {
                    closeDialog();
                    if ("0000".equals(thirdLoginData.getCode())) {
                        if (!TextUtils.isEmpty(thirdLoginData.getAppId())) {
                            // A numeric app id is stored in Constant.timKey; a non-numeric one is
                            // ignored and the previous value stays.
                            try {
                                Constant.timKey = Integer.parseInt(thirdLoginData.getAppId());
                            } catch (Exception e) {

                            }
                        }
                        UserInfo user = thirdLoginData.getUser();
                        // Only userType "1" is saved as the current account and carried on to the
                        // profile request; any other type stops the push service and stays on this
                        // screen.
                        if (thirdLoginData.getUser().getUserType().equals("1")) {
                            userId="" + user.getUserId();
                            Account account = new Account();
                            account.userId = "" + user.getUserId();
                            account.userMobile = user.getUserMobile();
                            account.nickName = "";
                            account.trueName = user.getUserRealName();
                            account.userType = user.getUserType();
                            account.userName = user.getUserName();
                            account.userIdCardNo = user.getUserIdCardNo();
                            account.userStatus = user.getUserStatus();
                            // Hospital, department and profession fields, and userPartId, are
                            // copied only when the reply includes user detail; two of them fall
                            // back to "" when null.
                            if (thirdLoginData.getUserInfoDetail() != null) {
                                account.hospitalName = thirdLoginData.getUserInfoDetail().getHospitalName();
                                account.firstDepartmentId = thirdLoginData.getUserInfoDetail().getFirstDepartmentId();
                                account.secondDepartmentId = thirdLoginData.getUserInfoDetail().getSecondDepartmentId();
                                account.firstDepartmentName = thirdLoginData.getUserInfoDetail().getFirstDepartmentName();
                                account.professionName = thirdLoginData.getUserInfoDetail().getProfessionName() == null ? "" : thirdLoginData.getUserInfoDetail().getProfessionName();
                                account.secondDepartmentName = thirdLoginData.getUserInfoDetail().getSecondDepartmentName();
                                account.hospital = thirdLoginData.getUserInfoDetail().getHospital();
                                account.departmentsId = thirdLoginData.getUserInfoDetail().getDepartmentsId();
                                account.skilledSymptom = thirdLoginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : thirdLoginData.getUserInfoDetail().getSkilledSymptom();
                                account.overallHeadImg = thirdLoginData.getUserInfoDetail().getOverallHeadImg();
                                account.roleProfessionCode = thirdLoginData.getUserInfoDetail().getRoleProfessionCode();
                                account.userPartId = user.getUserPartId();
                            }

                            account.userAccountStatus = user.getUserAccountStatus();
                            // The access token is set and the account added before its id and
                            // mobile are recorded in settings as the current and last-used login.
                            CaiboApp.getInstance().setAccesstoken(thirdLoginData.getToken());
                            mAccountManager.addAccount(account);
                            CaiboSetting.setStringAttr(BoundPhoneActivity.this, "current_account", account.userId);//登录成功记录下
                            CaiboSetting.setStringAttr(BoundPhoneActivity.this, "lastAccout_loginname", account.userMobile);//登录成功记录下
                            isNotNullRealName = StringUtil.checkNull(user.getUserRealName());

                            // Push setup depends on the reported system: "xiaomi" initializes push
                            // only when no registration id exists and isLogin holds; "huawei"
                            // above both version thresholds posts a connect event; every other
                            // case starts ServiceManager and clears the saved push id.
                            if (CaiboApp.getSystemSys().equals("xiaomi")) {
                                if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && isLogin()) {
                                    CaiboApp.getInstance().miPushInit();
                                }
                            } else {
                                if (CaiboApp.getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                                    EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                                } else {
                                    new ServiceManager(CaiboApp.getContext()).startService(account.userId, account.nickName == null ? "" : account.nickName);
                                    CaiboApp.getInstance().savePushDeviceRegId("");
                                }
                            }


                            CaiboApp.getInstance().startCheckNew();

                            getUserInfo();
                            // Analytics events are sent only for login sources "0" and "1".
                            if (TextUtils.equals("0",mloginsource)) {
                                MobclickAgent.onEvent(BoundPhoneActivity.this, "login_3_wx");
                            }
                            if (TextUtils.equals("1", mloginsource)) {
                                MobclickAgent.onEvent(BoundPhoneActivity.this, "login_3_qq");
                            }
                        } else {
                            new ServiceManager(CaiboApp.getContext()).stopService();
                        }
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // A third-party login error carries JSON in its message, parsed first as
                    // BaseData; code "0205" parses it again for source and id and opens a new
                    // binding screen with formthird "0". Any other error shows a toast and calls
                    // HuaweiUtil.logout.
                    if (throwable instanceof ThirdLoginErrorThrowable) {
                        BaseData data = new Gson().fromJson(String.valueOf(throwable.getMessage()), BaseData.class);
                        if (data.getCode().equals("0205")) {
                            ThirdLoginUnboundData unboundData = new Gson().fromJson(String.valueOf(throwable.getMessage()), ThirdLoginUnboundData.class);

                            startActivity(BoundPhoneActivity.getBoundPhone(BoundPhoneActivity.this, "0", unboundData.getThirdLoginSource(), unboundData.getThirdLoginId()));
                        } else {
                            showToast(data.getMessage());
                            HuaweiUtil.logout();
                        }

                    } else {
                        showToast(throwable.getMessage());
                        HuaweiUtil.logout();
                    }
                    // Every error path ends by stopping the push service and closing the progress
                    // dialog.
                    new ServiceManager(getApplicationContext()).stopService();
                    closeDialog();
                }
            });
        }
    }

    /**
     * Requests the profile for userId; an exception while routing, such as missing user detail,
     * falls back to CompleteInfoActivity and finishes this screen.
     */
    private void getUserInfo() {
        bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                closeDialog();
                if (userData.getCode().equals("0000")) {
                    try {
                        goWithUserState(userData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        goNewActivity(CompleteInfoActivity.class);
                        finish();
                    }
                } else {
                    showToast(userData.getMessage());
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // Every request failure shows the same toast and skips ErrorAction's default
                // handling.
                showToast("请联系客服");
            }
        });
    }

    /**
     * Routing by user status: "2" with check-pass flag "0" goes to the auth result screen, other
     * "2" to MainActivity, "0" to CompleteInfoActivity, "1" or "-1" to the auth result screen,
     * anything else to a toast. The detail fields are read before branching, so missing detail
     * throws even for status "0" and is caught by getUserInfo.
     */
    private void goWithUserState(UserData userData) {
        String userState = userData.getUser().getUserStatus();
        String checkPage = userData.getUserInfoDetail().getCheckPage();
        String practiceRemark = userData.getUserInfoDetail().getPracticeRemark();
        String checkUrl = userData.getUser().getCheckUrll();

        if (TextUtils.equals("2", userState)) {
            if (TextUtils.equals("0", userData.getUserInfoDetail().getCheckPassFlag())) {
                goNurseAuthState(userState, checkPage, practiceRemark, checkUrl);
            } else {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        } else if (TextUtils.equals("0", userState)) {
            goNewActivity(CompleteInfoActivity.class);
            finish();
        } else if (TextUtils.equals("1", userState) || TextUtils.equals("-1", userState)) {
            goNurseAuthState(userState, checkPage, practiceRemark, checkUrl);
        } else {
            showToast("请联系客服");
        }
    }

    /**
     * The "" + prefix turns a null value into the text "null", e.g. a null checkUrl is passed as
     * "null"; this screen finishes after starting the result screen.
     */
    private void goNurseAuthState(String userState, String checkPage, String practiceRemark, String checkUrl) {
        Intent intent = new Intent(mContext, NurseAuthResultActivity.class);
        intent.putExtra("userState", "" + userState);
        intent.putExtra("checkPage", "" + checkPage);
        intent.putExtra("practiceRemark", "" + practiceRemark);
        intent.putExtra("checkUrl", "" + checkUrl);
        startActivity(intent);
        finish();
    }

    /**
     * 获取验证码倒计时
     */
    private void startCountDown() {
        // Cancels any running countdown so two timers never write to the same button label.
        if (timer != null) {
            timer.cancel();
        }
        // Runs 60 seconds, ticking once per second; the label shows whole seconds left, e.g. 59000
        // ms becomes 59. onFinish re-enables the button and restores its label.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                registerGetconfirmcode.setEnabled(false);
                registerGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                registerGetconfirmcode.setEnabled(true);
                registerGetconfirmcode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4444 with RESULT_OK sends the code; a cancelled verification screen does
        // nothing and the get-code button stays as it was.
        if (requestCode == 4444 && resultCode == RESULT_OK) {
            getPhoneCode();
        }
    }

}
