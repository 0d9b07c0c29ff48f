/*
 * Registration screen that creates an account from a phone number, a password and a server-issued
 * verification code. After a WeChat or QQ sign-in, it instead binds such a phone account to that
 * third-party identity and logs in through it. Clicks arrive in onClick, which checks the
 * agreement box and dispatches on loginWay: "login" calls register, while "union" calls bindPhone,
 * which on success calls doUnionLogin. An SMS-style code request starts only after
 * TzAuthCodeNewActivity returns RESULT_OK for request 4444, and the id the server returns is kept
 * in verifyCodeId, which both submit paths require. Both success paths store an Account, choose a
 * push setup by device system and open MainActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.QQUserInfo;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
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
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Form state lives in fields between user steps: loginWay, loginsource and thirdLoginId decide
 * which submit path tv_next takes, and verifyCodeId links the entered code to the request that
 * produced it.
 */
public class NewRegisterActivity extends BaseActivity {
    public static final String wechatScope = "snsapi_userinfo";
    /**
     * The random prefix is fixed once per class load, so the receiver in initWx only reacts to
     * broadcasts carrying the state this process sent in its own SendAuth request.
     */
    public static final String wechatState = UUID.randomUUID() + "wechat_login_bydemoapp";
    /**
     * Action name the receiver registered in initWx listens for; a matching broadcast must carry
     * "state" and "code" extras.
     */
    public static final String RECEIVER_ACTION = "com.sylevo.o2o.health_care.provider.weixinauth.RECEIVER_ACTION";
    /**
     * Created and registered in initWx, unregistered in onDestroy.
     */
    BroadcastReceiver wechatAuthLoginReceiver;
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_phone_code)
    EditText etPhoneCode;
    @Bind(R.id.et_invate_phone)
    EditText etInvatePhone;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    @Bind(R.id.img_qq)
    ImageView imgQq;
    @Bind(R.id.cb_select_agreement)
    CheckBox cbSelectAgreement;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.ll_process)
    LinearLayout llProcess;
    @Bind(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @Bind(R.id.ll_yuyin_code)
    LinearLayout llYuyinCode;
    /**
     * Sent as the second argument of the two register-screen code requests; the cancel flow in
     * showTipDialog passes "6" instead.
     */
    String registerType = "0";
    WeixinUtil mWXUtil;
    private CountDownTimer timer;
    private IWXAPI api;
    /**
     * Both pages are opened through CompleteInfoProjectIntroductionActivity via its "projectUrl"
     * extra.
     */
    private String AccountProtocalUrl = "http://m.app.example/yhb/project-yhxy.shtml";
    private String AccountYinsiUrl = "http://m.app.example/hzb/project-yszc-new.shtml";
    /**
     * Set to "1" by getYuyinCode and "0" by sendCode just before a request; getPhoneCode sends
     * whichever value was set last.
     */
    private String sendtype;
    private String city_code;
    /**
     * Starts empty so register and bindPhone refuse to submit until a code request has returned
     * "0000" and stored the server's code id.
     */
    private String verifyCodeId = "";
    private String userPhone;
    private String password;
    private String authCode;
    /**
     * Passed unchanged to both doRegister and doBoundPhone.
     */
    String doctorType = "1";
    private String reference;
    /**
     * Null, "login" or "union": tv_next calls register for "login", bindPhone for "union", and
     * nothing for any other value. The WeChat and QQ callbacks switch it to "union".
     */
    private String loginWay;
    /**
     * "0" after a WeChat sign-in and "1" after QQ, or taken from the launching intent in union
     * mode; doUnionLogin uses it to choose the analytics event.
     */
    private String loginsource;
    private String thirdLoginId;
    /**
     * Kept in fields so their own callbacks, created inside showTipDialog, can dismiss them.
     */
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    AlarmDialog cannotCancelDialog;
    AlarmDialog tipAlarmDialog;
    public QQAuth mQQAuth;
    private Tencent mTencent;
    BaseUiListener mListener;
    /**
     * Created on the first successful getYuyinCode request and reused afterwards.
     */
    private RegisterYuyinDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must follow setContentView so the views exist, and
        // initData and initView already touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        ButterKnife.bind(this);

        initData();
        initView();
        // initWx registers the broadcast receiver that onDestroy unregisters, so every created
        // activity registers exactly once.
        initWx();
        initqq();
    }

    //onCreat  qq初始化
    public void initqq(){
        // mQQAuth handles login and logout and mTencent only checks SSO support in onClick;
        // onCreate creates both before any click can reach the img_qq case.
        mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
           mListener = new BaseUiListener();
    }

    @OnClick({R.id.img_qq, R.id.img_weixin, R.id.tv_next, R.id.tv_get_code, R.id.tv_agreement, R.id.tv_agreement_yinsi,R.id.register_tv_yuyincode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_qq:
                // When the device can't do QQ SSO login the click does nothing. With a valid
                // session it logs out instead of starting a login, so a tap after a completed
                // login clears the session.
                if (mTencent.isSupportSSOLogin(this)) {
                    if (!mQQAuth.isSessionValid()) {
                        IUiListener listener = new BaseUiListener();
                        //all表示获取所有权限
                        mQQAuth.login(this, "all", listener);
                    } else {
                            mQQAuth.logout(this);
                    }
                }
                break;
            case R.id.img_weixin:
                // The auth result does not come back here; it arrives later as a broadcast handled
                // by wechatAuthLoginReceiver, matched by wechatState.
                if (WeixinUtil.checkExists(mContext)) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = wechatScope;
                    req.state = wechatState;
                    api.sendReq(req);
                } else {
                    showToast("未安装微信");
                }
                break;

          case R.id.register_tv_yuyincode:
                getYuyinCode();
                break;

            // Both agreement links open the same page activity and differ only in the "projectUrl"
            // extra.
            case R.id.tv_agreement:
                Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", AccountProtocalUrl);
                startActivity(intent);

                break;
            case R.id.tv_agreement_yinsi: {
                Intent yinsintent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                yinsintent.putExtra("projectUrl", AccountYinsiUrl);
                startActivity(yinsintent);
            }
            break;
            case R.id.tv_get_code:
                // The agreement box gates both the code request and the final submit; register and
                // bindPhone check it once more themselves.
                if (cbSelectAgreement.isChecked() == true) {
                    sendCode();
                } else {
                    showAlert("请同意《示例服务协议》和《隐私政策条款》", "提示");
                }

                break;
            case R.id.tv_next:
                if (!cbSelectAgreement.isChecked()) {
                    showAlert("请同意《示例服务协议》和《隐私政策条款》", "提示");
                    return;
                }
                // The two checks are independent; with loginWay null (no intent extra and no
                // third-party sign-in yet) neither runs and the click has no effect.
                if (TextUtils.equals("login", loginWay)) {
                    register();
                }
                if (TextUtils.equals("union", loginWay)) {
                    bindPhone();
                }
                break;
        }
    }

    /**
     * Requests a code with sendtype "1" directly, skipping both the TzAuthCodeNewActivity step and
     * the countdown that sendCode and getPhoneCode use. On "0000" it stores the code id and shows
     * a RegisterYuyinDialog; any other code only toasts the server message.
     */
    private void getYuyinCode() {
        userPhone = etPhoneNumber.getText().toString().trim();
        sendtype = "1";
        // Empty or malformed numbers are rejected before any request; sendCode does the same check
        // with TextUtils.isEmpty.
        if (StringUtil.checkNull(userPhone) || !StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Results come back through bindObservable: the Action1 receives the parsed response, the
        // ErrorAction any failure.
        bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype), new Action1<AuthCodeData>() {
            @Override
            public void call(AuthCodeData data) {
                if (TextUtils.equals("0000", data.getCode())) {
                    verifyCodeId = data.getCodeid();
                    if (mDialog == null) {
                        mDialog = new RegisterYuyinDialog(NewRegisterActivity.this);
                    }
                    mDialog.show();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // A ServiceErrorThrowable with code "0116" opens the two-choice dialog of
                // showTipDialog; other service errors toast their message, and any other throwable
                // gets ErrorAction's default handling.
                if (throwable instanceof ServiceErrorThrowable) {
                    ServiceErrorThrowable s = (ServiceErrorThrowable) throwable;
                    if (s.getCode().equals("0116")) {
                        showTipDialog(s.getMessage());
                    } else {
                        showToast(s.getMessage());
                    }
                } else {
                    super.call(throwable);
                }

            }

        });
    }

    /**
     * Both intent modes hide the third-party login row; in "union" mode the source and id from the
     * intent are kept for bindPhone and doUnionLogin. city_code stays null unless a non-empty
     * CITYCODE is stored, and is passed as-is to getThirdLogin.
     */
    private void initData() {
        if (getIntent().hasExtra("loginWay")) {
            loginWay = getIntent().getStringExtra("loginWay");
            if (TextUtils.equals("login", loginWay)) {
                llOtherLogin.setVisibility(View.GONE);
            }
            if (TextUtils.equals("union", loginWay)) {
                loginsource = getIntent().getStringExtra("key_loginsource");
                thirdLoginId = getIntent().getStringExtra("key_thirdLoginId");
                llOtherLogin.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", ""))) {
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        }
    }

    private void initView() {
        setTitle("注册");
        // 0xffffffff is opaque white in ARGB.
        llProcess.setBackgroundColor(0xffffffff);
        // The row stays hidden until the countdown in startCountDown reaches 30 seconds.
        llYuyinCode.setVisibility(View.GONE);
    }

    /**
     * Validates the phone, then defers the request: only when TzAuthCodeNewActivity returns
     * RESULT_OK for request 4444 does onActivityResult call getPhoneCode.
     */
    private void sendCode() {
        userPhone = etPhoneNumber.getText().toString().trim();
        sendtype = "0";
        if (TextUtils.isEmpty(userPhone) || !StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            return;
        }
        startActivityForResult(new Intent(mContext, TzAuthCodeNewActivity.class), 4444);
    }

    /**
     * Depends on userPhone and sendtype set by the earlier sendCode call. The countdown starts
     * before the request and is not cancelled on failure, so tvGetCode stays disabled for the full
     * 60 seconds either way.
     */
    private void getPhoneCode() {
            startCountDown();
            showDialog("正在发送验证码，请稍后...");
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType,sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(AuthCodeData data) {
                    // closeDialog runs first in both callbacks so the progress dialog is dismissed
                    // whatever the outcome.
                    closeDialog();
                    if ("0000".equals(data.getCode())) {
                        verifyCodeId = data.getCodeid();
                    } else {
                        showToast(data.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                    if (throwable instanceof ServiceErrorThrowable) {
                        ServiceErrorThrowable s = (ServiceErrorThrowable) throwable;
                        if (s.getCode().equals("0116")) {
                            showTipDialog(s.getMessage());
                        } else {
                            showToast(s.getMessage());
                        }
                    } else {
                        super.call(throwable);
                    }

                }

            });

    }

    /**
     * Stops at the first failing check and toasts it. The order is: phone present and valid,
     * password present, password not equal to the phone, Util.doValidPassword returning 0, code id
     * present, code entered, an optional referrer, and the agreement box. Only then is doRegister
     * called.
     */
    private void register() {
        userPhone = etPhoneNumber.getText().toString();
        password = etPassword.getText().toString();
        // Only the code is trimmed; phone, password and referrer are sent exactly as typed.
        authCode = etPhoneCode.getText().toString().trim();
        reference = etInvatePhone.getText().toString();
        if (StringUtil.checkNull(userPhone)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
            return;
        }
        if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");
            return;
        }
        if (Util.doValidPassword(password) != 0) {
            showToast("密码不符合规则");
            return;
        }
        if (TextUtils.isEmpty(verifyCodeId)) {
            showToast("请重新获取验证");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }
        // An empty referrer is allowed; a non-empty one must differ from userPhone and pass the
        // phone check, so entering the user's own number stops here.
        if (!StringUtil.checkNull(reference)) {
            if (reference.equals(userPhone)) {
                showToast("推荐人不能是自己");
                return;
            }
            if (!StringUtil.verifyPhone(reference)) {
                showToast("请输入正确的推荐人手机号");
                return;
            }
        }

        if (!cbSelectAgreement.isChecked()) {
            showToast("请同意使用协议");
            return;
        }
        showDialog("正在注册，请稍后...");
        bindObservable(mAppClient.doRegister(userPhone, password, authCode, verifyCodeId, reference, doctorType),
                new Action1<LoginData>() {
                    @Override
                    public void call(LoginData data) {
                        closeDialog();
                        // "0000" takes the success path; any other code only toasts the server's
                        // message and leaves the form as it was.
                        if ("0000".equals(data.getCode())) {
                            UserInfo userInfo = data.getUser();
                            // A missing session id is stored as an empty string rather than null.
                            CaiboApp.getInstance().setSessionId(
                                    TextUtils.isEmpty(data.getSessionId()) ? "" : data.getSessionId());
                            Account account = new Account();
                            account.userId = userInfo.getUserId() + "";
                            account.userMobile = userInfo.getUserMobile();
                            account.nickName = "";
                            account.trueName = userInfo.getUserRealName();
                            account.userType = userInfo.getUserType();
                            account.userName = userInfo.getUserName();
                            account.userIdCardNo = userInfo.getUserIdCardNo();
                            account.userStatus = userInfo.getUserStatus();
                            // Detail fields are copied only when the response includes them;
                            // profession name and skilled symptom fall back to "" when null, and
                            // userPartId is set only inside this branch.
                            if (data.getUserInfoDetail() != null) {
                                account.hospitalName = data.getUserInfoDetail().getHospitalName();
                                account.firstDepartmentId = data.getUserInfoDetail().getFirstDepartmentId();
                                account.secondDepartmentId = data.getUserInfoDetail().getSecondDepartmentId();
                                account.firstDepartmentName = data.getUserInfoDetail().getFirstDepartmentName();
                                account.professionName = data.getUserInfoDetail().getProfessionName() == null ? "" : data.getUserInfoDetail().getProfessionName();
                                account.secondDepartmentName = data.getUserInfoDetail().getSecondDepartmentName();
                                account.hospital = data.getUserInfoDetail().getHospital();
                                account.departmentsId = data.getUserInfoDetail().getDepartmentsId();
                                account.skilledSymptom = data.getUserInfoDetail().getSkilledSymptom() == null ? "" : data
                                        .getUserInfoDetail().getSkilledSymptom();
                                account.overallHeadImg = data.getUserInfoDetail().getOverallHeadImg();
                                account.roleProfessionCode = data.getUserInfoDetail().getRoleProfessionCode();
                                account.userPartId = userInfo.getUserPartId();
                            }
                            account.verifyPassTimes = userInfo.getVerifyPassTimes();

                            account.userAccountStatus=userInfo.getUserAccountStatus();
                            // Token and account are saved and current_account and
                            // lastAccout_loginname point at this user before the push setup below,
                            // whose first branch also checks isLogin().
                            CaiboApp.getInstance().setAccesstoken(data.getToken());
                            mAccountManager.addAccount(account);
                            CaiboSetting.setStringAttr(mContext, "current_account", account.userId);
                            CaiboSetting.setStringAttr(mContext, "lastAccout_loginname", account.userMobile);
                            //小米
                            if (CaiboApp.getSystemSys().equals("xiaomi")) {
                                if (TextUtils.isEmpty(MiPushClient.getRegId(mContext.getApplicationContext())) &&
                                        isLogin()) {
                                    CaiboApp.getInstance().miPushInit();
                                }
                                //华为
                            } else if (CaiboApp.getSystemSys().equals("huawei")
                                    && CaiboApp.getInstance().getEmuiApiLevel() >= 9
                                    && CaiboApp.getInstance().getHwid() >= 20401300) {
                                EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                            } else {
                                ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                                manager.startService(account.userId, "");
                                CaiboApp.getInstance().savePushDeviceRegId("");
                            }

                            // The success toast appears only for user status "0", but the jump to
                            // MainActivity happens for every status.
                            if (data.getUser().getUserStatus().equals("0")) {
                                showToast("恭喜您注册成功");
                            }
                            // jumpToMain finishes this activity; startCheckNew still runs
                            // afterwards in the same callback.
                            jumpToMain();
                            CaiboApp.getInstance().startCheckNew();
                        } else {
                            showToast(data.getMessage());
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

    /**
     * Applies the same checks as register, with the code-entered and code-id checks in swapped
     * order. It then sends the phone account together with loginsource and thirdLoginId to
     * doBoundPhone. On "0000" it logs in again through doUnionLogin with the same third-party id,
     * rather than reading an account from this response.
     */
    private void bindPhone() {
        userPhone = etPhoneNumber.getText().toString();
        password = etPassword.getText().toString();
        authCode = etPhoneCode.getText().toString().trim();
        reference = etInvatePhone.getText().toString();
        if (StringUtil.checkNull(userPhone)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
            return;
        }
        if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");
            return;
        }
        if (Util.doValidPassword(password) != 0) {
            showToast("密码不符合规则");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(verifyCodeId)) {
            showToast("请重新获取验证");
            return;
        }
        if (!StringUtil.checkNull(reference)) {
            if (reference.equals(userPhone)) {
                showToast("推荐人不能是自己");
                return;
            }
            if (!StringUtil.verifyPhone(reference)) {
                showToast("请输入正确的推荐人手机号");
                return;
            }
        }

        if (!cbSelectAgreement.isChecked()) {
            showToast("请同意使用协议");
            return;
        }
        showDialog("正在注册，请稍后...");
        bindObservable(mAppClient.doBoundPhone(userPhone, password, authCode, verifyCodeId, reference, doctorType,
                loginsource, thirdLoginId), new Action1<RegisterData>() {
            @Override
            public void call(RegisterData data) {
                closeDialog();
                if ("0000".equals(data.getCode())) {
                    //注册成功
                    doUnionLogin(thirdLoginId, loginsource);
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Here the default error handling runs before closeDialog, the reverse of the
                // order in register.
                super.call(throwable);
                closeDialog();
            }

        });
    }

    /**
     * Does nothing when thirdLoginId is null; otherwise it logs in through getThirdLogin with the
     * stored city_code. On "0000", a numeric app id goes into Constant.timKey. Only a user of type
     * "1" then gets an Account, push setup, MainActivity and an analytics event, while any other
     * type just stops the push service.
     */
    public void doUnionLogin(final String thirdLoginId, final String loginsource) {
        if (thirdLoginId != null) {
            bindObservable(mAppClient.getThirdLogin(thirdLoginId, loginsource, city_code), new Action1<ThirdLoginData>
                    () {
                @Override
                public void call(ThirdLoginData data) {
                    closeDialog();
                    if ("0000".equals(data.getCode())) {
                        if (!TextUtils.isEmpty(data.getAppId())) {
                            // A non-numeric app id leaves Constant.timKey unchanged: for "12ab",
                            // parseInt throws and the empty catch ignores it.
                            try {
                                Constant.timKey = Integer.parseInt(data.getAppId());
                            } catch (Exception e) {
                            }
                        }
                        UserInfo userInfo = data.getUser();
                        if (data.getUser().getUserType().equals("1")) {
                            Account account = new Account();
                            account.userId = userInfo.getUserId() + "";
                            account.userMobile = userInfo.getUserMobile();
                            account.nickName = "";
                            account.trueName = userInfo.getUserRealName();
                            account.userType = userInfo.getUserType();
                            account.userName = userInfo.getUserName();
                            account.userIdCardNo = userInfo.getUserIdCardNo();
                            account.userStatus = userInfo.getUserStatus();
                            if (data.getUserInfoDetail() != null) {
                                account.hospitalName = data.getUserInfoDetail().getHospitalName();
                                account.firstDepartmentId = data.getUserInfoDetail().getFirstDepartmentId();
                                account.secondDepartmentId = data.getUserInfoDetail().getSecondDepartmentId();
                                account.firstDepartmentName = data.getUserInfoDetail().getFirstDepartmentName();
                                account.professionName = data.getUserInfoDetail().getProfessionName() == null ? "" : data
                                        .getUserInfoDetail().getProfessionName();
                                account.secondDepartmentName = data.getUserInfoDetail().getSecondDepartmentName();
                                account.hospital = data.getUserInfoDetail().getHospital();
                                account.departmentsId = data.getUserInfoDetail().getDepartmentsId();
                                account.skilledSymptom = data.getUserInfoDetail().getSkilledSymptom() == null ? "" : data.getUserInfoDetail().getSkilledSymptom();
                                account.overallHeadImg = data.getUserInfoDetail().getOverallHeadImg();
                                account.roleProfessionCode = data.getUserInfoDetail().getRoleProfessionCode();
                                account.userPartId = userInfo.getUserPartId();
                            }
                            account.userAccountStatus=userInfo.getUserAccountStatus();
                            CaiboApp.getInstance().setAccesstoken(data.getToken());
                            mAccountManager.addAccount(account);
                            CaiboSetting.setStringAttr(mContext, "current_account", account.userId);
                            CaiboSetting.setStringAttr(mContext, "lastAccout_loginname", account.userMobile);
                            //小米
                            if (CaiboApp.getSystemSys().equals("xiaomi")) {
                                if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && isLogin()) {
                                    CaiboApp.getInstance().miPushInit();
                                }
                                //华为
                            } else if (CaiboApp.getSystemSys().equals("huawei")
                                    && CaiboApp.getInstance().getEmuiApiLevel() >= 9
                                    && CaiboApp.getInstance().getHwid() >= 20401300) {
                                EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                            } else {
                                ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                                // The nickname passed here is "" because it was set just above.
                                manager.startService(account.userId, account.nickName == null ? "" : account
                                        .nickName);
                                CaiboApp.getInstance().savePushDeviceRegId("");
                            }
                            CaiboApp.getInstance().startCheckNew();
                            jumpToMain();
                            // Reads the activity field rather than the parameter of the same name:
                            // "0" logs login_3_wx, "1" logs login_3_qq, and any other source logs
                            // nothing.
                            if (TextUtils.equals("0", NewRegisterActivity.this.loginsource)) {
                                MobclickAgent.onEvent(mContext, "login_3_wx");
                            }
                            if (TextUtils.equals("1", NewRegisterActivity.this.loginsource)) {
                                MobclickAgent.onEvent(mContext, "login_3_qq");
                            }
                        } else {
                            ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                            manager.stopService();
                        }
                    }

                }
            }, new ErrorAction(mContext) {
                @Override
                public void call(Throwable throwable) {

                    // A ThirdLoginErrorThrowable's message is parsed as JSON into BaseData. Code
                    // "0205" only hides the third-party row, while any other code toasts the
                    // message and calls HuaweiUtil.logout. Every error, of either kind, then stops
                    // the push service and closes the dialog.
                    if (throwable instanceof ThirdLoginErrorThrowable) {
                        BaseData errorData = new Gson().fromJson(String.valueOf(throwable.getMessage()), BaseData
                                .class);
                        if (errorData.getCode().equals("0205")) {
                            llOtherLogin.setVisibility(View.GONE);
                        } else {
                            showToast(errorData.getMessage());
                            HuaweiUtil.logout();
                        }
                    } else {
                        showToast(throwable.getMessage());
                        HuaweiUtil.logout();
                    }
                    ServiceManager manager = new ServiceManager(getApplicationContext());
                    manager.stopService();
                    closeDialog();
                }
            });
        }
    }

    /**
     * Opens CompleteInfoActivity and finishes with RESULT_OK, so a caller that started this screen
     * for a result sees success.
     */
    public void jumpToAuth() {
        Intent intent = new Intent(mContext, CompleteInfoActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * finish removes this screen, so going back from MainActivity doesn't return to the form.
     */
    public void jumpToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a two-button AlarmDialog with the server's message. what 0 (labelled "更换手机号") clears
     * the phone field. Any other value dismisses it, builds a CancelGetAuthCodeDialog and requests
     * a type "6" code for the current number, showing that dialog only if the request returns
     * "0000".
     */
    public void showTipDialog(String str) {
        tipAlarmDialog = new AlarmDialog(mContext, 1, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... obj) {
                if (what == 0) {
                    //更换手机号
                    etPhoneNumber.setText("");
                    tipAlarmDialog.dismiss();
                } else {
                    //注销患者端
                    tipAlarmDialog.dismiss();
                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(mContext, new IRespCallBack() {
                        @Override
                        public boolean callback(int what, Object... obj) {
                            // Submitting the cancel dialog (what 0) sends the phone, the typed
                            // code and verifyCodeId to accountCancel; what -1 only hides an open
                            // keyboard.
                            if (what == 0) {
                                bindObservable(mAppClient.accountCancel(etPhoneNumber.getText().toString(),
                                        cancelGetAuthCodeDialog.mEdittext.getText().toString(),
                                        verifyCodeId == null ? "" : verifyCodeId), new Action1<BaseData>() {
                                    @Override
                                    public void call(BaseData baseData) {
                                        if (baseData.getCode().equals("0000")) {
                                            showToast(baseData.getMessage());
                                            cancelGetAuthCodeDialog.dismiss();
                                        }
                                    }
                                }, new ErrorAction(mContext) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        cancelGetAuthCodeDialog.dismiss();
                                        if (throwable instanceof ServiceErrorThrowable) {
                                            ServiceErrorThrowable s = (ServiceErrorThrowable) throwable;
                                            // "0003" opens a one-button AlarmDialog showing the
                                            // message; other service errors only toast it.
                                            if (s.getCode().equals("0003")) {
                                                cannotCancelDialog = new AlarmDialog(mContext, 2, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int what, Object... obj) {
                                                        switch (what) {
                                                            case 0:
                                                                cannotCancelDialog.dismiss();
                                                                break;
                                                        }
                                                        return true;
                                                    }
                                                }, "", s.getMessage());
                                                cannotCancelDialog.setStr_okbtn("我知道了");
                                                cannotCancelDialog.show();
                                            } else {
                                                showToast(s.getMessage());
                                            }
                                        } else {
                                            super.call(throwable);
                                        }
                                    }
                                });
                                // This runs right after the request is sent, before any response,
                                // so the keyboard is hidden whatever the outcome.
                                if (isKeyBoradOpen()) {
                                    showOrhideKeyBoard();
                                }
                            } else if (what == -1) {
                                if (isKeyBoradOpen()) {
                                    showOrhideKeyBoard();
                                }
                            }
                            return true;
                        }
                    }, etPhoneNumber.getText().toString());
                    // Requested as soon as the cancel dialog is built; the dialog itself is shown
                    // only from this request's success callback.
                    bindObservable(mAppClient.getAuthCodeSend(etPhoneNumber.getText().toString(), "6","0"), new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData data) {
                            closeDialog();
                            if ("0000".equals(data.getCode())) {
                                verifyCodeId = data.getCodeid();
                                cancelGetAuthCodeDialog.show();
                                // showKeyboard is posted 200 ms after show() on a Handler bound to
                                // the current thread's looper rather than called in the same pass.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelGetAuthCodeDialog.showKeyboard();
                                    }
                                }, 200);
                            }
                        }
                    }, new ErrorAction(mContext) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }

                    });
                }
                return true;
            }
        }, "", str);
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        tipAlarmDialog.show();
    }


    /**
     * Runs for 60 seconds with 1-second ticks; each tick disables tvGetCode and shows the
     * remaining seconds. From 30 seconds down the llYuyinCode row is visible: 45000 ms left shows
     * 45 with the row hidden, 30000 ms shows 30 with it visible. onFinish re-enables the button,
     * hides the row and restores the label.
     */
    private void startCountDown() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setEnabled(false);
                //调用接口之后还剩多少秒
                tvGetCode.setText(String.format(getString(R.string.completeprofile_countdown),
                        millisUntilFinished / 1000));
                long seconds= millisUntilFinished / 1000;
                if(seconds<=30){
                    llYuyinCode.setVisibility(View.VISIBLE);
                }else{
                    llYuyinCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                llYuyinCode.setVisibility(View.GONE);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }


    /**
     * Creates the WeChat API object and registers wechatAuthLoginReceiver on mContext; the
     * matching unregisterReceiver is in onDestroy.
     */
    private void initWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWXUtil = new WeixinUtil(this, api);
        //监听回调
        wechatAuthLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts whose state differs from wechatState are ignored, so replies to
                // requests not sent by this process start nothing here.
                if (!wechatState.equals(intent.getStringExtra("state"))) {
                    return;
                }
                showDialog("正在登录，请稍后...");
                String code = intent.getStringExtra("code");
                // The code is exchanged off the main thread in WechatAuthAsyncTask, whose
                // onPostExecute closes the dialog opened above.
                new WechatAuthAsyncTask().execute(new String[]{code});

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION);
        // From API 33 the export flag is passed; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(wechatAuthLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(wechatAuthLoginReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(wechatAuthLoginReceiver);
        // Cancelling the countdown stops its callbacks from touching tvGetCode and llYuyinCode
        // after destruction.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Exchanges the WeChat authorization code for an access token and openid over HTTP, returning
     * the raw response text, or "exception" on any IOException.
     */
    public class WechatAuthAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" + "appid=" + "YOUR_WECHAT_APP_ID" + "&" +
                    "secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + params[0] + "&grant_type=authorization_code";

            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                InputStreamReader in = new InputStreamReader(connection.getInputStream());
                reader = new BufferedReader(in);
                String result = "";
                String readLine = null;
                // Lines are joined without separators; the JSON parsing in onPostExecute does not
                // need them.
                while ((readLine = reader.readLine()) != null) {
                    result += readLine;
                }
                in.close();
                reader.close();
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                return "exception";
            } finally {
                // The finally block closes the reader again and disconnects the connection;
                // closing an already-closed BufferedReader has no effect.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeDialog();

            // Any response other than "error" or "exception" is parsed as JSON. The openid, or ""
            // when absent since optString defaults to "", switches the screen to union mode with
            // loginsource "0", so the next tv_next click runs bindPhone.
            if (!result.equals("error") && !result.equals("exception")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String access_token = jsonObject.optString("access_token");
                    String openId = jsonObject.optString("openid");

                    llOtherLogin.setVisibility(View.GONE);
                    loginWay = "union";
                    loginsource = "0";
                    thirdLoginId = openId;
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("登录失败，请重试");
                }
            } else {
                showToast("登录失败，请重试");
            }
        }
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4444 with RESULT_OK starts the code request; any other result leaves
        // tvGetCode enabled and sends nothing.
        if (requestCode == 4444 && resultCode == RESULT_OK) {
            getPhoneCode();
       }
    }

    //qq
    private class BaseUiListener implements IUiListener {
          /**
           * On completion, the response is parsed as QQUserInfo and, as in the WeChat path, the
           * screen switches to union mode with loginsource "1" and the openid as thirdLoginId.
           * Errors and cancellation only show a toast.
           */
          @Override
        public void onComplete(Object response) {
            showDialog("正在登录，请稍后...");
            doComplete(response.toString());
            closeDialog();
        }
        /**
         * No server call happens here; the user still has to enter a phone and code and press
         * tv_next, which then runs bindPhone.
         */
        protected void doComplete(String info) {
            Gson gson = new Gson();
            QQUserInfo qqUserInfo = gson.fromJson(info, QQUserInfo.class);
            llOtherLogin.setVisibility(View.GONE);
            loginWay="union";
            loginsource="1";
            thirdLoginId= qqUserInfo.getOpenid();
        }
        @Override
        public void onError(UiError e) {
            showToast(""+e.toString());
        }
        @Override
        public void onCancel() {
            showToast("cancel");
        }

    }

}
