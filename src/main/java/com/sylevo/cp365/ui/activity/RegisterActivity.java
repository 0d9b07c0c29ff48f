/*
 * Drives phone-number registration: the user requests a verification code, either through
 * getVetifycode or getYuyinCode, then types it together with a password and an optional referrer
 * phone, and submits. The code-request handlers store the returned code id in shared fields that
 * onRegister later requires. They also toggle the code button and the code input according to
 * whether any request has succeeded yet, which isFirst tracks. A successful registration builds an
 * Account from the response, stores it with the session id and token, starts a push channel chosen
 * by system type, and opens the main screen. When a code request fails with service code "0116", a
 * dialog offers two paths: clearing the number, or running a separate code request and a cancel
 * call.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Activity reference used as the Context for intents and settings writes inside anonymous
     * callbacks, where this would refer to the callback object.
     */
    private Context mContext = RegisterActivity.this;

    MyAutoCompleteTextView et_phone;
    /**
     * Empty by default; onCreate replaces it with the stored CITYCODE setting only when that
     * setting is non-empty.
     */
    private String city_code = "";
    Button registerGetconfirmcode;
    MyAutoCompleteTextView registerEtReference;
    AlarmDialog tipAlarmDialog, cannotCancelDialog;
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    ReviewinitialDialog reviewinitialDialog;
    /**
     * At most one countdown runs at a time: startCountDown cancels any earlier timer, and
     * onDestroy cancels it so ticks stop touching the button once the activity is gone.
     */
    CountDownTimer timer;
    CheckBox cbProtocal;
    RegisterYuyinDialog mDialog;
    MyAutoCompleteTextView et_Password;

    /**
     * Request type passed to getAuthCodeSend for registration codes; the cancel flow in
     * showTipDialog passes "6" instead.
     */
    String registerType = "0";
    String findPwdType = "1";
    /**
     * Sent as the last argument of doRegister.
     */
    String doctorType = "1";
    String patientType = "2";
    EditText et_Inputconfirmcode;
    /**
     * Set from the codeid of a successful code response. onRegister refuses to submit while it is
     * empty, so a code request must succeed first.
     */
    String verifyCodeId = "";
    String verifyCode = "";
    String userPhone = "";
    String password = "";
    String reference = "";
    String codeState;
    /**
     * Set to "0" by getVetifycode and to "1" by getYuyinCode before each request, and sent as the
     * third argument of getAuthCodeSend.
     */
    String sendtype = "0";
    private String AccountProtocalUrl = "http://m.app.example/protocol.shtml";//条款协议

    /**
     * True until the first successful code request. While it holds, a failed request disables the
     * code input again. After any success, a later failure leaves the input enabled so an earlier
     * code can still be typed.
     */
    boolean isFirst = true;
    /**
     * Code id from the cancel-flow request in showTipDialog, sent with accountCancel; kept apart
     * from verifyCodeId so that flow never replaces the registration code id.
     */
    String verifyId = "";
    private String userStates = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Both start disabled: the code button until the watcher sees 11 characters, and the code
        // input until a code request succeeds.
        registerGetconfirmcode.setEnabled(false);
        et_Inputconfirmcode.setEnabled(false);
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", "")))
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        // the code button is only enabled once a full 11-digit number is entered
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Only the length is checked here, and any other length, including a longer paste,
                // disables the button again; the number format is checked with verifyPhone when
                // the button is used.
                if (text.length() == 11) {
                    registerGetconfirmcode.setEnabled(true);
                } else {
                    registerGetconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
        });
    }

    /**
     * Requests a code for the typed phone with registerType and sendtype "0". The progress dialog
     * is shown before validation, so every branch, the invalid-number branch included, has to
     * close it.
     */
    @SuppressWarnings("unused")
    public void getVetifycode() {
        userPhone = et_phone.getText().toString();
        sendtype = "0";
        showDialog("正在发送验证码，请稍后...");
        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData authCodeData) {
                            closeDialog();
                            codeState = authCodeData.getCode();
                            // On "0000" the button stays disabled and startCountDown re-enables it
                            // after 60 seconds; verifyCode and verifyCodeId are taken from this
                            // response.
                            if ("0000".equals(codeState)) {
                                isFirst = false;
                                registerGetconfirmcode.setEnabled(false);
                                et_Inputconfirmcode.setEnabled(true);
                                startCountDown();
                                verifyCode = authCodeData.getAuth_code();
                                verifyCodeId = authCodeData.getCodeid();
                            } else {
                                showToast(authCodeData.getMessage());
                                if (isFirst)
                                    et_Inputconfirmcode.setEnabled(false);
                                // A non-success response re-enables the button at once, with no
                                // countdown, so the user can retry.
                                registerGetconfirmcode.setEnabled(true);
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            registerGetconfirmcode.setEnabled(true);
                            if (isFirst)
                                et_Inputconfirmcode.setEnabled(false);
                            closeDialog();
                            // Service code "0116" opens the two-choice tip dialog, other service
                            // errors only show their message, and any other throwable is passed to
                            // the base ErrorAction.call.
                            if (throwable instanceof ServiceErrorThrowable) {
                                ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable) throwable;
                                if (serviceErrorThrowable.getCode().equals("0116"))
                                    showTipDialog(serviceErrorThrowable.getMessage());
                                else
                                    showToast(serviceErrorThrowable.getMessage());
                            } else {
                                super.call(throwable);
                            }
                        }
                    }
            );
        } else {
            closeDialog();
            showToast("请输入正确的手机号");
            registerGetconfirmcode.setEnabled(true);
        }


    }

    /**
     * Sends the same request as getVetifycode but with sendtype "1", and shows no progress dialog
     * and starts no countdown. On success it enables the code input and shows a
     * RegisterYuyinDialog, which is created once and reused on later successes.
     */
    public void getYuyinCode(View view) {

        String str_phone = et_phone.getText().toString();
        userPhone = str_phone;
        sendtype = "1";
        if (!StringUtil.checkNull(str_phone)&&StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(AuthCodeData authCodeData) {
                    codeState = authCodeData.getCode();
                    if ("0000".equals(codeState)) {
                        isFirst = false;
                        et_Inputconfirmcode.setEnabled(true);
                        verifyCode = authCodeData.getAuth_code();
                        verifyCodeId = authCodeData.getCodeid();
                        if (mDialog == null)
                            mDialog = new RegisterYuyinDialog(RegisterActivity.this);
                        mDialog.show();
                    } else {
                        showToast(authCodeData.getMessage());
                        if (isFirst) {
                            et_Inputconfirmcode.setEnabled(false);
                        }
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    registerGetconfirmcode.setEnabled(true);
                    if (isFirst) {
                        et_Inputconfirmcode.setEnabled(false);
                    }
                    // Uses the same "0116" branching as getVetifycode.
                    if (throwable instanceof ServiceErrorThrowable) {
                        ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable) throwable;
                        if (serviceErrorThrowable.getCode().equals("0116"))
                            showTipDialog(serviceErrorThrowable.getMessage());
                        else
                            showToast(serviceErrorThrowable.getMessage());
                    } else {
                        super.call(throwable);
                    }
                }
            });
        }else {
            showToast("请输入正确的手机号");
        }
    }


    /**
     * Shows a two-button AlarmDialog carrying the server message. Result 0 clears the phone field,
     * and through the watcher that also disables the code button. Any other result dismisses it,
     * builds a CancelGetAuthCodeDialog, and requests a type "6" code for the same phone. The
     * cancel dialog is shown only if that request returns "0000".
     */
    public void showTipDialog(String tip) {
        tipAlarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int resultCode, Object... result) {
                if (resultCode == 0) {
                    et_phone.setText("");
                    tipAlarmDialog.dismiss();
                } else {
                    tipAlarmDialog.dismiss();
                    // Result 0 sends accountCancel with the phone, the code typed into the
                    // dialog's mEdittext, and verifyId, with null mapped to empty. Result -1 only
                    // hides an open keyboard. Both paths hide the keyboard; in the first, that
                    // happens right after the request is sent, not when it returns.
                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(RegisterActivity.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int resultCode, Object... result) {
                            if (resultCode == 0) {
                                bindObservable(mAppClient.accountCancel(et_phone.getText().toString(), cancelGetAuthCodeDialog.mEdittext.getText().toString(), (verifyId == null ? "" : verifyId)),
                                        new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData baseData) {
                                                // The dialog is dismissed on "0000"; a successful
                                                // response with any other code leaves it open.
                                                if (baseData.getCode().equals("0000")) {
                                                    showToast(baseData.getMessage());
                                                    cancelGetAuthCodeDialog.dismiss();
                                                }
                                            }
                                        },
                                        new ErrorAction(RegisterActivity.this) {
                                            @Override
                                            public void call(Throwable throwable) {
                                                cancelGetAuthCodeDialog.dismiss();
                                                if (throwable instanceof ServiceErrorThrowable) {
                                                    ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable) throwable;
                                                    // Code "0003" opens a second AlarmDialog, built with
                                                    // 2 and the server message, whose ok text is set
                                                    // below; other service errors become a toast.
                                                    if (serviceErrorThrowable.getCode().equals("0003")) {
                                                        cannotCancelDialog = new AlarmDialog(RegisterActivity.this, 2, new IRespCallBack() {
                                                            @Override
                                                            public boolean callback(int resultCode, Object... result) {
                                                                if (resultCode == 0) {
                                                                    cannotCancelDialog.dismiss();
                                                                }
                                                                return true;
                                                            }
                                                        }, "", serviceErrorThrowable.getMessage());
                                                        cannotCancelDialog.setStr_okbtn("我知道了");
                                                        cannotCancelDialog.show();
                                                    } else {
                                                        showToast(serviceErrorThrowable.getMessage());
                                                    }
                                                } else {
                                                    super.call(throwable);
                                                }
                                            }
                                        });
                                if (isKeyBoradOpen())
                                    showOrhideKeyBoard();

                            } else if (resultCode == -1) {
                                if (isKeyBoradOpen())
                                    showOrhideKeyBoard();
                            }


                            return true;
                        }
                    }, et_phone.getText().toString());
                    // The cancel dialog already exists when this request is made because the
                    // success callback shows it. It becomes visible only when the code is "0000",
                    // and verifyId is stored first.
                    bindObservable(mAppClient.getAuthCodeSend(et_phone.getText().toString(), "6", "0"), new Action1<AuthCodeData>() {
                                @Override
                                public void call(AuthCodeData authCodeData) {
                                    closeDialog();
                                    if ("0000".equals(authCodeData.getCode())) {
                                        verifyId = authCodeData.getCodeid();
                                        cancelGetAuthCodeDialog.show();
                                        // showKeyboard is posted 200 ms later instead of being
                                        // called right after show, so it runs on a later pass of
                                        // the main thread.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                cancelGetAuthCodeDialog.showKeyboard();
                                            }
                                        }, 200);
                                    }
                                }
                            },
                            new ErrorAction(RegisterActivity.this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                }
                            }
                    );
                }
                return true;
            }
        }, "", tip);
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        tipAlarmDialog.show();
    }

    /**
     * Opens the protocol page by passing AccountProtocalUrl as the projectUrl extra to
     * CompleteInfoProjectIntroductionActivity.
     */
    public void getProtocal(View view) {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", AccountProtocalUrl);
        startActivity(intent);
    }


    /**
     * Reads the phone, password and referrer, then checks in order: confirmInfo, a non-empty typed
     * code, a stored verifyCodeId, and, only when a referrer is given, that it differs from the
     * phone and passes verifyPhone. The first failing check shows a toast and stops. For example,
     * a referrer equal to the phone shows "推荐人不能是自己" and sends no request.
     */
    @SuppressWarnings("unused")
    public void onRegister(View view) {

        userPhone = et_phone.getText().toString();
        password = et_Password.getText().toString();
        reference = registerEtReference.getText().toString();

        if (confirmInfo()) {
            if (TextUtils.isEmpty(et_Inputconfirmcode.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
            // An empty verifyCodeId means no code request has succeeded on this screen, so there
            // is no code id to send with the typed code.
            if (TextUtils.isEmpty(verifyCodeId)) {
                showToast("验证码验证失败，请重新请求验证码");
                return;
            }
            if(!StringUtil.checkNull(reference)) {
                if (reference.equals(userPhone)) {
                    showToast("推荐人不能是自己");
                    return;
                }
                if (!StringUtil.verifyPhone(reference)) {
                    showToast("请输入正确的推荐人手机号");
                    return;
                }
            }
            showDialog("正在注册，请稍后...");
            // Null fields are replaced with empty strings before sending; the typed code goes with
            // verifyCodeId, and doctorType is the last argument.
            bindObservable(mAppClient.doRegister(userPhone, password, (et_Inputconfirmcode.getText().toString() == null ? "" : et_Inputconfirmcode.getText().toString()), (verifyCodeId == null ? "" : verifyCodeId), (reference == null ? "" : reference), doctorType), new Action1<LoginData>() {
                @Override
                public void call(LoginData loginData) {
                    closeDialog();
                    // On "0000" the response's user and optional detail are copied into a new
                    // Account, which is then stored and recorded in settings as the current
                    // account and last login name.
                    if ("0000".equals(loginData.getCode())) {
                        Account.verifyPassTimes = "0";
                        com.sylevo.cp365.caibodata.UserInfo info = loginData.getUser();

                        // A null or empty session id is stored as an empty string.
                        CaiboApp.getInstance().setSessionId(TextUtils.isEmpty(loginData.getSessionId()) ? "" : loginData.getSessionId());

                        Account account = new Account();
                        // Concatenating with "" turns the user id into its string form.
                        account.userId = info.getUserId() + "";
                        account.userMobile = info.getUserMobile();
                        account.nickName = "";
                        account.trueName = info.getUserRealName();
                        account.userType = info.getUserType();
                        account.userName = info.getUserName();
                        account.userIdCardNo = info.getUserIdCardNo();
                        account.userStatus = info.getUserStatus();

                        // The detail fields, userPartId among them, are set only when
                        // getUserInfoDetail is non-null; otherwise they are left unset here.
                        if (loginData.getUserInfoDetail() != null) {
                            account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                            account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                            account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                            account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                            // professionName and skilledSymptom map null to empty; the other
                            // detail fields are copied as returned.
                            account.professionName = (loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName());
                            account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                            account.hospital = loginData.getUserInfoDetail().getHospital();
                            account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                            account.skilledSymptom = (loginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : loginData.getUserInfoDetail().getSkilledSymptom());
                            account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                            account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                            account.userPartId = info.getUserPartId();
                        }
                        account.userAccountStatus = info.getUserAccountStatus();
                        CaiboApp.getInstance().setAccesstoken(loginData.getToken());
                        mAccountManager.addAccount(account);
                        // current_account keeps the user id and lastAccout_loginname keeps the
                        // mobile; both are written after addAccount.
                        CaiboSetting.setStringAttr(mContext, "current_account", account.userId);
                        CaiboSetting.setStringAttr(mContext, "lastAccout_loginname", account.userMobile);


                        // Push setup branches on getSystemSys. One system initialises its push
                        // client only when it has no reg id yet and isLogin is true. Another posts
                        // a push-connect event on EventBus when its API level is at least 9 and
                        // its hwid value at least 20401300. Every other case starts
                        // ServiceManager's service with the user id and an empty nickname, and
                        // stores an empty push reg id.
                        if (CaiboApp.getSystemSys().equals("xiaomi")) {
                            if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && isLogin()) {
                                CaiboApp.getInstance().miPushInit();
                            }
                        } else if (CaiboApp.getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                            EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                        } else {
                            new ServiceManager(CaiboApp.getContext()).startService(account.userId, account.nickName == null ? "" : account.nickName);
                            CaiboApp.getInstance().savePushDeviceRegId("");
                        }
                        // The success toast appears only for user status "0", but jumpToMain runs
                        // for every successful registration, and startCheckNew runs after finish
                        // has been requested.
                        userStates = loginData.getUser().getUserStatus();
                        if (loginData.getUser().getUserStatus().equals("0")) {
                            showToast("恭喜您注册成功");
                        }
                        jumpToMain();

                        CaiboApp.getInstance().startCheckNew();
                    } else {
                        showToast(loginData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                    super.call(throwable);
                }
            });
        }
    }

    /**
     * Starts MainActivity, returns RESULT_OK to any caller that started this screen for a result,
     * and finishes so that back navigation does not lead to registration.
     */
    public void jumpToMain() {

        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
        return;
    }

    /**
     * Creates the ReviewinitialDialog once and reuses it. Result 9 opens CompleteInfoActivity and
     * finishes without setting a result, and 10 does what jumpToMain does. Result 11 opens the
     * dialer for the number in result[0] and leaves the dialog open.
     */
    public void showReviewInitialDialog() {

        if (reviewinitialDialog == null) {
            reviewinitialDialog = new ReviewinitialDialog(RegisterActivity.this, new ICallBack() {
                @Override
                public void callback(int resultCode, Object... result) {
                    if (resultCode == 9) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (resultCode == 10) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    } else if (resultCode == 11) {
                        String phoneStr = result[0].toString();
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + phoneStr));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }

                }
            });
        }
        reviewinitialDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    /**
     * Counts down 60 seconds in 1-second ticks, writing the remaining whole seconds into the
     * button through the completeprofile_countdown format; with 59,500 ms left the integer
     * division shows 59. Disabling on every tick keeps the button off even if the phone watcher
     * re-enables it mid-countdown, for at most one tick. onFinish restores the enabled state and
     * the label.
     */
    private void startCountDown() {
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(60 * 1000, 1 * 1000) {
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
        }.start();
    }

    /**
     * ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
     */
    public void callPhone(View view) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Validates the userPhone and password already read by onRegister and stops at the first
     * failure. The checks run in order: empty phone, a phone failing verifyPhone, empty password,
     * a password matching the phone per isSameToUsername, then any non-zero doValidPassword
     * result. It returns true, with no toast, only when all of them pass.
     */
    public boolean confirmInfo() {
        if (StringUtil.checkNull(userPhone)) {
            showToast("请输入手机号");
            return false;
        } else if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            return false;
        } else if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
            return false;
        } else if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");
            return false;
        } else if (Util.doValidPassword(password) != 0) {
            showToast("密码不符合规则");
            return false;
        }
        else {
            return true;
        }
    }
}
