/*
 * Drives a login screen that accepts password login, a carrier one-key login page, and WeChat, QQ
 * or Huawei sign-in. Each third-party path ends in doUnionLogin with source "0", "1" or "2". Every
 * successful path builds an Account from the server response, stores the token, the current
 * account and the last login mobile, registers push for the device vendor, and then calls
 * getUserInfo. getUserInfo saves profile settings and moves to MainActivity. Server error code
 * 0116 opens a dialog that can cancel the patient-side account through an SMS code, and 0103 opens
 * a single-button notice. Shared fields carry state between steps: userId feeds getUserInfo,
 * verifyId feeds the cancel request, and city_code feeds both login requests.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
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
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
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
 * 登录
 */

public class LoginActivity extends BaseActivity {

    /**
     * Assigned by the view binder's bind and reset to null by its unbind; the activity reads them
     * only between those calls.
     */
    MyAutoCompleteTextView loginEtUsername;
    MyAutoCompleteTextView loginEtPassword;
    TextView loginTvForgetpassword;
    Button loginBtnConfirm;
    Button loginBtnRegister;
    ImageView loginThirdQQ;
    ImageView loginThirdWechat;
    CheckBox cbAgreement;

    /**
     * Copies of the two text fields, taken when login starts; the password-login request is built
     * from these copies, not from the live fields.
     */
    String userPhone = "";
    String password = "";


    /**
     * Each dialog is kept in a field because its own callback dismisses it through that field.
     * Every time the dialog is shown, a new instance replaces the field.
     */
    AlarmDialog oneKeyLoginDialog;
    AlarmDialog tipAlarmDialog;
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    AlarmDialog cannotCancelDialog;

    /**
     * Bound to the privacy link. Opens CompleteInfoProjectIntroductionActivity with the page
     * address in the projectUrl extra. The same address is the second privacy link on the one-key
     * page built in initCustomView.
     */
    void privacy() {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.provider.example/hzb/project-yszc-new.shtml");
        startActivity(intent);
    }

    /**
     * Bound to the user-agreement link; its address matches the first privacy link configured for
     * the one-key page.
     */
    void agreement() {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.provider.example/yhb/project-yhxy.shtml");
        startActivity(intent);

    }

    /**
     * Initialises the Huawei helper with a Handler created on the main thread, because this runs
     * from a click. The Handler receives the sign-in result, and only then is login started. Only
     * a HuaweiLoginMsgSuccess message continues, and every other message is ignored.
     */
    void huaweiLogin() {

        HuaweiUtil.initSDK(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == HuaweiUtil.HuaweiLoginMsgSuccess) {
                    // The result arrives as a UserInfo object under the "UserInfo" bundle key. Its
                    // userID becomes the open ID for doUnionLogin with source "2".
                    HuaweiUtil.UserInfo userInfo = (HuaweiUtil.UserInfo) msg.getData().get("UserInfo");
                    doUnionLogin(userInfo.userID, "2");
                }
            }
        });
        HuaweiUtil.login();
    }


    /**
     * Set to this at the start of onCreate, before initWx registers the WeChat receiver through
     * it.
     */
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        // A stored CITYCODE replaces the empty default. It is sent with both the password login
        // and the third-party login requests.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", "")))
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");


        // Has an effect only when the stored quickLogonFlag is "1"; otherwise the plain password
        // screen is all the user sees.
        goOneKeyLogin();

        initWx();
        initqq();

        // Prefills the username with the mobile saved by the last successful login; onResume
        // repeats this.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(this, "lastAccout_loginname", "")))
            loginEtUsername.setText(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""));

        //退出登陆 app在线时不会收到通知,需要退出IM
        JPushInterface.deleteAlias(this, 1);
    }

    /**
     * 一键登录
     */
    private void goOneKeyLogin() {

        // The flag defaults to "0", so a missing setting skips one-key login entirely. Two
        // listeners are registered. The first only logs how opening the SDK page went, and the
        // second receives the login outcome with the token in result.
        if (CaiboSetting.getStringAttr(this, "quickLogonFlag", "0").equals("1")) {
            // Must run before setAuthThemeConfig because it fills the builder field; on the first
            // call the field is still null.
            initCustomView();
            // The same config object is passed for both arguments.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(builder, builder);
            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {
                    // Code 1000 is only logged, and any other code is logged below as well;
                    // nothing else happens in this listener.
                    if (code == 1000) {
                        //授权页拉起成功，一般可不用处理
                        Log.i("DevUser", "goOneKeyLogin auth success");
                    }
                    Log.d("DevUser", code + " message = " + result);
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int code, final String result) {
                    // Only code 1000 leads to the confirmation dialog. Both branches close the SDK
                    // page, so the dialog appears over this activity.
                    if (code == 1000) {
                        //让用户确认已注册护士账号
                        oneKeyLoginDialog = new AlarmDialog(LoginActivity.this, 1, new IRespCallBack() {
                            @Override
                            public boolean callback(int what, Object... arg) {
                                // what -1 dismisses the dialog and calls goOneKeyLogin again,
                                // which reopens the SDK page. Any other value goes on to exchange
                                // the token.
                                if (what == -1) {
                                    oneKeyLoginDialog.dismiss();
                                    goOneKeyLogin();
                                } else {
                                    oneKeyLoginDialog.dismiss();
                                    // Strips the JSON wrapper with plain string replacement rather
                                    // than parsing. A result of {"token":"abc"} becomes abc, and
                                    // any other shape passes through with only those exact
                                    // substrings removed.
                                    String token = result.replace("{\"token\":\"", "").replace("\"}", "");
                                    // mobileQuery exchanges the carrier token for the same
                                    // LoginData that password login receives, and the success
                                    // branch below repeats login's steps.
                                    bindObservable(mAppClient.mobileQuery(token), new Action1<LoginData>() {
                                        @Override
                                        public void call(final LoginData loginData) {

                                            if ("0000".equals(loginData.getCode())) {

                                                // A non-empty appId is parsed into Constant.timKey.
                                                // A non-numeric value is swallowed and the previous
                                                // key stays.
                                                if (!TextUtils.isEmpty(loginData.getAppId())) {
                                                    try {
                                                        Constant.timKey = Integer.parseInt(loginData.getAppId());
                                                    } catch (Exception e) {

                                                    }
                                                }

                                                UserInfo userInfo = loginData.getUser();
                                                // userId must be set before getUserInfo at the end
                                                // of this branch, which sends it.
                                                userId = "" + userInfo.getUserId();

                                                CaiboApp.getInstance().setSessionId(loginData.getSessionId());


                                                //登陆成功，开启服务，获取验证通过次数


                                                Account acc = new Account();
                                                acc.userId = "" + userInfo.getUserId();
                                                acc.userMobile = userInfo.getUserMobile();
                                                acc.nickName = "";
                                                acc.trueName = userInfo.getUserRealName();
                                                acc.userType = userInfo.getUserType();
                                                acc.userName = userInfo.getUserName();
                                                acc.userIdCardNo = userInfo.getUserIdCardNo();
                                                acc.userStatus = userInfo.getUserStatus();

                                                // Detail fields are copied only when the response
                                                // carries a detail object. professionName and
                                                // skilledSymptom turn null into "", while the other
                                                // fields keep whatever the server sent.
                                                if (loginData.getUserInfoDetail() != null) {
                                                    acc.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                                                    acc.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                                                    acc.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                                                    acc.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                                                    acc.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName();
                                                    acc.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                                                    acc.hospital = loginData.getUserInfoDetail().getHospital();
                                                    acc.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                                                    acc.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() == null ?
                                                            "" : loginData.getUserInfoDetail().getSkilledSymptom();
                                                    acc.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                                                    acc.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                                                    acc.userPartId = userInfo.getUserPartId();
                                                }


                                                //上传标签
                                                JPushInterface.setTags(LoginActivity.this, 2, userInfo.getPushTags());

                                                // The int arguments to JPush's setTags and setAlias
                                                // are sequence numbers echoed back in JPush
                                                // callbacks. They keep these calls apart from the
                                                // deleteAlias call in onCreate, which uses 1.
                                                JPushInterface.setAlias(LoginActivity.this, 3, userInfo.pushAlias);

                                                acc.userAccountStatus = userInfo.getUserAccountStatus();

                                                // The token is stored app-wide before the account is
                                                // saved and made current.
                                                CaiboApp.getInstance().setAccesstoken(loginData.getToken());
                                                mAccountManager.addAccount(acc);
                                                CaiboSetting.setStringAttr(LoginActivity.this, "current_account", acc.userId);
                                                // The mobile saved here is what onCreate and
                                                // onResume put back into the username field.
                                                CaiboSetting.setStringAttr(LoginActivity.this, "lastAccout_loginname", acc.userMobile);


                                                // start mipush service and register device
                                                if (CaiboApp.getSystemSys().equals("xiaomi")) {
                                                    // On Xiaomi, push is initialised only when no
                                                    // registration ID exists yet and isLogin() is true.
                                                    // Huawei devices with EMUI API level at least 9 and
                                                    // a getHwid() of at least 20401300 post
                                                    // ConnectHuaweiPushEvent instead.
                                                    if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext()))
                                                            && isLogin()) {
                                                        CaiboApp.getInstance().miPushInit();
                                                    }
                                                } else if (CaiboApp.getSystemSys().equals("huawei") &&
                                                        CaiboApp.getInstance().getEmuiApiLevel() >= 9 &&
                                                        CaiboApp.getInstance().getHwid() >= 20401300) {
                                                    //华为设备通过事件连接推送
                                                    EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                                                } else {
                                                    // start msc service and register device
                                                    ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                                                    // All remaining devices start ServiceManager's
                                                    // service with the user ID. nickName was set to ""
                                                    // above, so the null guard yields "", and the stored
                                                    // push registration ID is cleared to "".
                                                    manager.startService(acc.userId, acc.nickName == null ? "" : acc.nickName);
                                                    CaiboApp.getInstance().savePushDeviceRegId("");
                                                }

                                                userStates = loginData.getUser().getUserStatus();
                                                // getUserInfo continues the chain: it saves profile
                                                // settings, navigates to MainActivity and closes the
                                                // SDK page.
                                                getUserInfo();
                                                // 启动版本更新轮训
                                                CaiboApp.getInstance().startCheckNew();
                                            } else {
                                                // A non-0000 response stops the push service, shows
                                                // the server message and closes the SDK page,
                                                // leaving the user on this screen.
                                                new ServiceManager(CaiboApp.getContext()).stopService();
                                                showToast(loginData.getMessage());
                                                OneKeyLoginManager.getInstance().finishAuthActivity();

                                            }
                                        }
                                    }, new ErrorAction(LoginActivity.this) {
                                        @Override
                                        public void call(Throwable throwable) {

                                            if (throwable instanceof ServiceErrorThrowable) {
                                                String code = ((ServiceErrorThrowable) throwable).getCode();

                                                // Code 0116 passes the server's login mobile to
                                                // showTipDialog, so the cancellation flow targets
                                                // that number rather than the empty username field.
                                                if (code.equals("0116")) {
                                                    showTipDialog(((ServiceErrorThrowable) throwable).getLoginMobile(), ((ServiceErrorThrowable) throwable).getMessage());
                                                } else if (code.equals("0103")) {
                                                    showOneConfirmDialog(((ServiceErrorThrowable) throwable).getMessage());
                                                } else {
                                                    showToast(((ServiceErrorThrowable) throwable).getMessage());
                                                }
                                                // Every ServiceErrorThrowable branch closes the SDK
                                                // page and returns. Other throwables go to
                                                // ErrorAction's default handling.
                                                OneKeyLoginManager.getInstance().finishAuthActivity();
                                                return;
                                            }
                                            super.call(throwable);
                                        }
                                    });
                                }
                                // Returning true from the dialog callback reports the action as
                                // handled.
                                return true;
                            }
                        }, "", "您现在登录护士端，请确认已经注册过护士账号");
                        oneKeyLoginDialog.setStr_okbtn("确定");
                        oneKeyLoginDialog.setStr_cancelbtn("取消");
                        oneKeyLoginDialog.show();
                        // The SDK page is closed right after the dialog is shown; confirming the
                        // dialog later uses the token captured in result.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    } else {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                    Log.d("DevUser", "getOneKeyLoginStatus : code = " + code);


                }
            });

        }
    }

    /**
     * Built by initCustomView and read by goOneKeyLogin; it stays null until the first one-key
     * attempt.
     */
    ShanYanUIConfig builder;

    /**
     * Inflates an extra view whose text closes the SDK page, returning the user to password login.
     * It then configures logo, number, button and privacy layout. The privacy checkbox starts
     * unchecked because of setPrivacyState(false), and the two privacy links use the same pages as
     * agreement() and privacy().
     */
    private void initCustomView() {
        View customViewOther = getLayoutInflater().inflate(R.layout.onekey_login_other, null);
        TextView tvother = (TextView) customViewOther.findViewById(R.id.one_key_other_tv);
        tvother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });

        //一键登录授权页样式
        builder = new ShanYanUIConfig.Builder()
                .setAuthBGImgPath(getResources().getDrawable(R.drawable.white_kuang))
                .setLogoImgPath(getResources().getDrawable(R.mipmap.ic_launcher))
                .setLogoHidden(false)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(55)
                .setNumberSize(22)
                .setNumberBold(true)
                .setSloganHidden(true)
                .setNumFieldOffsetY(165)
                .setLogBtnText("本机号码一键安全登录")
                .setLogBtnOffsetY(236)
                .setAppPrivacyOne("悦康医护服务协议", "http://m.provider.example/yhb/project-yhxy.shtml")
                .setAppPrivacyTwo("隐私政策条款", "http://m.provider.example/hzb/project-yszc-new.shtml")
                .setAppPrivacyColor(0xff999999, 0xff019eff)
                .setPrivacyOffsetBottomY(187)
                .setPrivacyOffsetGravityLeft(true)

                .setUncheckedImgPath(getResources().getDrawable(R.drawable.btn_select_normal))
                .setCheckedImgPath(getResources().getDrawable(R.drawable.btn_select_selected))
                .setCheckBoxWH(15, 15)

                .setcheckBoxOffsetXY(0, 5)
                .setPrivacyState(false)
                .setRelativeCustomView(customViewOther, false, 0, 0, 0, 0, null)

                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats onCreate's prefill, so a mobile saved while another screen was on top appears
        // when this one returns.
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(this, "lastAccout_loginname", "")))
            loginEtUsername.setText(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""));

    }

    public void login(View view) {
        // The button stays disabled while a request is in flight. Each early return below and both
        // result callbacks re-enable it.
        loginBtnConfirm.setEnabled(false);
        userPhone = loginEtUsername.getText().toString();
        password = loginEtPassword.getText().toString();

        // Checks run in a fixed order: phone format, non-empty password, password rule, then the
        // agreement box. The first failure shows a message and stops.
        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
            loginBtnConfirm.setEnabled(true);
            return;
        }

        if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
            loginBtnConfirm.setEnabled(true);
            return;
        }

        // Util.doValidPassword returns 0 for an accepted password; any other value rejects it.
        if (Util.doValidPassword(password) != 0) {
            showToast("密码不符合规则");
            loginBtnConfirm.setEnabled(true);
            return;
        }
        if (!cbAgreement.isChecked()) {
            showAlert("请同意《悦康医护服务协议》和《隐私政策条款》", "提示");
            loginBtnConfirm.setEnabled(true);
            return;
        }
        // The progress dialog is closed in both callbacks, and getUserInfo closes it again on
        // success.
        showDialog("正在登录，请稍后...");
        bindObservable(mAppClient.getLogin(userPhone, password, city_code), new Action1<LoginData>() {
            @Override
            public void call(final LoginData loginData) {
                loginBtnConfirm.setEnabled(true);
                closeDialog();
                // On "0000" the account is built exactly as on the one-key path, and then
                // getUserInfo navigates on.
                if ("0000".equals(loginData.getCode())) {

                    if (!TextUtils.isEmpty(loginData.getAppId())) {
                        try {
                            Constant.timKey = Integer.parseInt(loginData.getAppId());
                        } catch (Exception e) {

                        }
                    }

                    UserInfo userInfo = loginData.getUser();
                    userId = "" + userInfo.getUserId();

                    CaiboApp.getInstance().setSessionId(loginData.getSessionId());


                    //登陆成功，开启服务，获取验证通过次数


                    Account acc = new Account();
                    acc.userId = "" + userInfo.getUserId();
                    acc.userMobile = userInfo.getUserMobile();
                    acc.nickName = "";
                    acc.trueName = userInfo.getUserRealName();
                    acc.userType = userInfo.getUserType();
                    acc.userName = userInfo.getUserName();
                    acc.userIdCardNo = userInfo.getUserIdCardNo();
                    acc.userStatus = userInfo.getUserStatus();

                    if (loginData.getUserInfoDetail() != null) {
                        acc.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                        acc.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                        acc.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                        acc.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                        acc.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName();
                        acc.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                        acc.hospital = loginData.getUserInfoDetail().getHospital();
                        acc.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                        acc.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() == null ?
                                "" : loginData.getUserInfoDetail().getSkilledSymptom();
                        acc.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                        acc.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                        acc.userPartId = userInfo.getUserPartId();
                    }


                    //上传标签
                    JPushInterface.setTags(LoginActivity.this, 2, userInfo.getPushTags());

                    JPushInterface.setAlias(LoginActivity.this, 3, userInfo.pushAlias);

                    acc.userAccountStatus = userInfo.getUserAccountStatus();

                    CaiboApp.getInstance().setAccesstoken(loginData.getToken());
                    mAccountManager.addAccount(acc);
                    CaiboSetting.setStringAttr(LoginActivity.this, "current_account", acc.userId);
                    CaiboSetting.setStringAttr(LoginActivity.this, "lastAccout_loginname", acc.userMobile);


                    // start mipush service and register device
                    if (CaiboApp.getSystemSys().equals("xiaomi")) {
                        if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext()))
                                && isLogin()) {
                            CaiboApp.getInstance().miPushInit();
                        }
                    } else if (CaiboApp.getSystemSys().equals("huawei") &&
                            CaiboApp.getInstance().getEmuiApiLevel() >= 9 &&
                            CaiboApp.getInstance().getHwid() >= 20401300) {
                        //华为设备通过事件连接推送
                        EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                    } else {
                        // start msc service and register device
                        ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                        manager.startService(acc.userId, acc.nickName == null ? "" : acc.nickName);
                        CaiboApp.getInstance().savePushDeviceRegId("");
                    }

                    userStates = loginData.getUser().getUserStatus();
                    getUserInfo();
                    // 启动版本更新轮训
                    CaiboApp.getInstance().startCheckNew();
                } else {
                    // A non-0000 response without an error stops the push service and shows the
                    // server message.
                    new ServiceManager(CaiboApp.getContext()).stopService();
                    showToast(loginData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                loginBtnConfirm.setEnabled(true);
                // Every error stops the push service before showing anything.
                new ServiceManager(CaiboApp.getContext()).stopService();
                closeDialog();
                if (throwable instanceof ServiceErrorThrowable) {
                    String code = ((ServiceErrorThrowable) throwable).getCode();

                    if (code.equals("0116")) {
                        // loginMobile is passed as "" here, so showTipDialog falls back to the
                        // text in the username field.
                        showTipDialog("", ((ServiceErrorThrowable) throwable).getMessage());
                    } else if (code.equals("0103")) {
                        showOneConfirmDialog(((ServiceErrorThrowable) throwable).getMessage());
                    } else {
                        showToast(((ServiceErrorThrowable) throwable).getMessage());
                    }


                    return;
                }
                super.call(throwable);
            }
        });
    }


    /**
     * Shows a two-button dialog. what 0 clears both input fields and closes it. Any other value
     * closes it, builds the SMS code dialog, and requests a code for the mobile, using loginMobile
     * when non-empty and the username text otherwise. The code dialog is shown only after that
     * request returns 0000, which also stores verifyId.
     */
    public void showTipDialog(String loginMobile, String msg) {
        tipAlarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... arg) {
                if (what == 0) {
                    loginEtUsername.setText("");
                    loginEtPassword.setText("");
                    tipAlarmDialog.dismiss();

                } else {
                    tipAlarmDialog.dismiss();

                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(LoginActivity.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int what, Object... arg) {
                            if (what == 0) {
                                // Sends the mobile, the code typed into the dialog, and verifyId,
                                // which becomes "" when null. verifyId comes from the code request
                                // further down, so it is only set once that request has succeeded.
                                bindObservable(mAppClient.accountCancel(TextUtils.isEmpty(loginMobile) ? loginEtUsername.getText().toString() : loginMobile, cancelGetAuthCodeDialog.mEdittext.getText().toString(),
                                        verifyId == null ? "" : verifyId),
                                        new Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData data) {
                                                // Only 0000 dismisses the dialog with the server
                                                // message. Any other code returned without an error
                                                // leaves the dialog open for another try.
                                                if (data.getCode().equals("0000")) {
                                                    // 注销成功
                                                    showToast(data.getMessage());
                                                    cancelGetAuthCodeDialog.dismiss();
                                                }
                                            }
                                        }, new ErrorAction(LoginActivity.this) {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // The code dialog is dismissed before any error is
                                                // shown. Code 0003 gets a single-button notice with
                                                // the server message, and other service errors get a
                                                // toast.
                                                cancelGetAuthCodeDialog.dismiss();
                                                if (throwable instanceof ServiceErrorThrowable) {
                                                    if (((ServiceErrorThrowable) throwable).getCode().equals("0003")) {
                                                        cannotCancelDialog = new AlarmDialog(LoginActivity.this, 2, new IRespCallBack() {
                                                            @Override
                                                            public boolean callback(int what, Object... arg) {
                                                                if (what == 0) {
                                                                    cannotCancelDialog.dismiss();
                                                                }
                                                                return true;
                                                            }
                                                        }, "", ((ServiceErrorThrowable) throwable).getMessage());
                                                        cannotCancelDialog.setStr_okbtn("我知道了");
                                                        cannotCancelDialog.show();
                                                    } else {
                                                        showToast(((ServiceErrorThrowable) throwable).getMessage());
                                                    }
                                                    return;
                                                }
                                                super.call(throwable);
                                            }
                                        });
                                // The keyboard opened for the code dialog is hidden after
                                // submitting or cancelling, but only if it is open.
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
                    }, TextUtils.isEmpty(loginMobile) ? loginEtUsername.getText().toString() : loginMobile);
                    // Requests the SMS code with the same mobile-selection rule as above. The two
                    // string arguments are passed unchanged to getAuthCodeSend.
                    bindObservable(mAppClient.getAuthCodeSend(TextUtils.isEmpty(loginMobile) ? loginEtUsername.getText().toString() : loginMobile, "6", "0"), new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData authCodeData) {
                            closeDialog();
                            if ("0000".equals(authCodeData.getCode())) {
                                // The stored codeid is the verifyId read by the cancel request
                                // above.
                                verifyId = authCodeData.getCodeid();
                                cancelGetAuthCodeDialog.show();
                                // The keyboard is raised 200 ms after show(), through a Handler on
                                // the main thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelGetAuthCodeDialog.showKeyboard();
                                    }
                                }, 200);
                            }
                        }
                    }, new ErrorAction(LoginActivity.this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
                }
                return true;
            }
        }, "", msg);
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        // Tapping outside dismisses the dialog without calling either branch.
        tipAlarmDialog.setCanceledOnTouchOutside(true);
        tipAlarmDialog.show();
    }

    /**
     * Single-button notice (type 2) used for code 0103. It reuses the cannotCancelDialog field,
     * replacing any earlier instance.
     */
    public void showOneConfirmDialog(String msg) {
        cannotCancelDialog = new AlarmDialog(this, 2, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... arg) {
                if (what == 0) {
                    cannotCancelDialog.dismiss();
                }
                return true;
            }
        }, "", msg);
        cannotCancelDialog.setStr_okbtn("我知道了");
        cannotCancelDialog.show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; placing the call is left to the
     * user.
     */
    public void callPhone(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Created on first use and reused on later calls.
     */
    ReviewinitialDialog reviewinitialDialog;

    /**
     * Action 9 opens CompleteInfoActivity and action 10 opens MainActivity; both dismiss the
     * dialog and finish this activity. Action 11 dials the number passed in parms[0] and keeps the
     * dialog open.
     */
    public void showReviewInitialDialog() {
        if (reviewinitialDialog == null) {
            reviewinitialDialog = new ReviewinitialDialog(this, new ICallBack() {
                @Override
                public void callback(int action, Object... parms) {
                    if (action == 9) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, CompleteInfoActivity.class);
                        startActivity(intent);

                        LoginActivity.this.finish();
                    } else if (action == 10) {
                        reviewinitialDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        LoginActivity.this.finish();
                    } else if (action == 11) {
                        String phone = parms[0].toString();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                }
            });
        }
        reviewinitialDialog.show();
    }

    /**
     * Passes the current username text as userPhone, so a typed number carries over to the
     * find-password screen.
     */
    public void forgetPassword(View view) {
        Intent i = new Intent(this, FindPasswordConfirmActivity.class);
        i.putExtra("userPhone", loginEtUsername.getText().toString());
        startActivity(i);
    }

    /**
     * Request code 1 is checked in onActivityResult. When registration returns RESULT_OK, this
     * activity finishes.
     */
    public void register(View view) {
        Intent i = new Intent(mContext, NewRegisterActivity.class);
        i.putExtra("loginWay", "login");
        startActivityForResult(i, 1);
    }

    /**
     * Created in initWx. doWechatLogin sends the auth request through it.
     */
    private IWXAPI api;
    WeixinUtil mWXUtil;
    BroadcastReceiver wechatAuthLoginReceiver;
    /**
     * The broadcast action the WeChat receiver filters on; any sender must use this exact string.
     */
    public static final String RECEIVER_ACTION = "com.sylevo.o2o.health_care.provider.weixinauth" + ".RECEIVER_ACTION";
    public static final String wechatScope = "snsapi_userinfo";
    /**
     * Fixed once per process when the class loads, in the form <random
     * UUID>wechat_login_byyuekang. doWechatLogin sends it as state, and the receiver ignores any
     * broadcast whose state differs.
     */
    public static final String wechatState = UUID.randomUUID() + "wechat_login_byyuekang";

    /**
     * Creates the WeChat API and helper, then registers a receiver for RECEIVER_ACTION broadcasts.
     * A broadcast whose state matches starts the code-for-openid exchange on a background task.
     * onDestroy unregisters the receiver.
     */
    private void initWx() {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 获取用户信息的工具类
        mWXUtil = new WeixinUtil(this, api);
        // 从微信返回的接收器
        wechatAuthLoginReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts from an earlier process, or with no state, fail this comparison and
                // are dropped before any dialog is shown.
                if (!wechatState.equals(intent.getStringExtra("state"))) {
                    return;
                }

                showDialog("正在登录，请稍后...");

                String code = intent.getStringExtra("code");
                //根据code获取access_token和openid
                new WechatAuthAsyncTask().execute(code);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_ACTION);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(wechatAuthLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(wechatAuthLoginReceiver, intentFilter);
        }
    }

    /**
     * Runs the WeChat access_token request off the main thread. doInBackground returns the raw
     * response body, or "exception" on IOException. onPostExecute runs on the main thread and
     * turns the body into a doUnionLogin call.
     */
    public class WechatAuthAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            StringBuilder response = new StringBuilder();
            // params[0] is the code from the broadcast; it is the only value that changes between
            // requests.
            String urlStr = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + params[0] + "&grant_type=authorization_code";
            try {
                //获取到url访问
                URL url = new URL(urlStr);
                //打开连接
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                //允许输出
                connection.setDoOutput(true);
                //允许输入
                connection.setDoInput(true);
                //字符输入流
                InputStreamReader in = null;
                BufferedReader buffer = null;
                try {
                    in = new InputStreamReader(connection.getInputStream());
                    // Closing the BufferedReader also closes the InputStreamReader it wraps, so
                    // the finally block closes only one of them. The connection is disconnected in
                    // every case.
                    buffer = new BufferedReader(in);
                    String inputLine = null;
                    //逐行读取响应

                    while ((inputLine = buffer.readLine()) != null) {
                        response.append(inputLine);
                    }
                } finally {
                    if (buffer != null) {
                        buffer.close();
                    } else if (in != null) {
                        in.close();
                    }
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The "exception" sentinel is checked in onPostExecute and only closes the
                // progress dialog.
                return "exception";
            }

            return response.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (!result.equals("error") && !result.equals("exception")) {
                //拿到信息去请求登陆接口...
                try {
                    // optString returns "" for a missing key, so a WeChat error body without
                    // openid still reaches doUnionLogin with an empty, non-null ID.
                    JSONObject resultObj = new JSONObject(result);
                    String access_token = resultObj.optString("access_token");
                    String openid = resultObj.optString("openid");
                    // Source "0" marks WeChat; doUnionLogin logs the login_3_wx analytics event
                    // for it.
                    doUnionLogin(openid, "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON only closes the progress dialog, leaving the user on this
                    // screen.
                    closeDialog();
                }

            } else {
                closeDialog();
            }


        }
    }

    /**
     * Sends the auth request only when WeChat is installed. The receiver registered in initWx
     * handles any broadcast that carries this state and a code.
     */
    public void doWechatLogin() {
        if (WeixinUtil.checkExists(mContext)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = wechatScope; // 用于获取用户信息
            req.state = wechatState;
            api.sendReq(req);
        } else {
            showToast("未安装微信");
        }
    }

    /**
     * When isSupportSSOLogin returns false, nothing happens and no message is shown.
     */
    public void doQQLogin() {
        if (mTencent.isSupportSSOLogin(this)) {
            onClickQQLogin();
        }
    }

    /**
     * mQQAuth handles the login itself. mTencent and mListener are used in onActivityResult, where
     * mListener receives results delivered through Tencent.onActivityResultData.
     */
    public QQAuth mQQAuth;
    private Tencent mTencent;
    BaseUiListener mListener;

    /**
     * Must run before doQQLogin, which dereferences mTencent; onCreate calls it during setup.
     */
    public void initqq() {
        //通过Appid获得QQAuth实例对象
        mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        //通过Appid,获得Tencent实例对象
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        //这个监听器用于帮助我们得到是否登录的状态
        mListener = new BaseUiListener();
    }

    /**
     * Handles QQ login results. onComplete shows progress and parses the response into QQUserInfo
     * with Gson, then sends its openid to doUnionLogin with source "1". Errors and cancellation
     * only show a toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {

            showDialog("正在登录，请稍后...");
            doComplete(response.toString());
        }

        protected void doComplete(String json) {
            QQUserInfo qqUserInfo = new Gson().fromJson(json, QQUserInfo.class);
            doUnionLogin(qqUserInfo.getOpenid(), "1");
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginActivity.this, e.toString(),
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "cancel",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With no valid session, this starts QQ login with scope "all". With a valid session, it logs
     * out instead of logging in.
     */
    public void onClickQQLogin() {
        if (!mQQAuth.isSessionValid()) {
            mQQAuth.login(this, "all", new BaseUiListener());
        } else {
            mQQAuth.logout(this);
        }
    }

    /**
     * city_code defaults to "" when no CITYCODE is stored. userId is set by each successful login
     * just before getUserInfo reads it. verifyId comes from the SMS code response, and userStates
     * keeps the user status from the last successful login.
     */
    private String city_code = "";
    private String userId = "";
    String verifyId = "";
    String userStates = "";

    /**
     * A null openid makes no request. Otherwise "0000" with userType "1" builds and saves the
     * account as password login does, registers push and calls getUserInfo. Any other userType
     * stops the push service and shows the confirm-nurse-account message, and a non-0000 code
     * shows the server message.
     */
    public void doUnionLogin(String openid, String thirdLoginSource) {
        if (openid != null) {
            bindObservable(mAppClient.getThirdLogin(openid, thirdLoginSource, city_code), new Action1<ThirdLoginData>() {
                @Override
                public void call(final ThirdLoginData thirdLoginData) {
                    closeDialog();
                    // The progress dialog shown by the WeChat, QQ or activity-result paths is
                    // closed before the response is examined.
                    if ("0000".equals(thirdLoginData.getCode())) {

                        if (!TextUtils.isEmpty(thirdLoginData.getAppId())) {
                            try {
                                Constant.timKey = Integer.parseInt(thirdLoginData.getAppId());
                            } catch (Exception e) {

                            }
                        }

                        UserInfo userInfo = thirdLoginData.getUser();
                        userId = "" + userInfo.getUserId();


                        // Only userType "1" proceeds. Any other type is refused with the same text
                        // the one-key confirmation dialog shows.
                        if (thirdLoginData.getUser().getUserType().equals("1")) {
                            Account acc = new Account();
                            acc.userId = "" + userInfo.getUserId();
                            acc.userMobile = userInfo.getUserMobile();
                            acc.nickName = "";
                            acc.trueName = userInfo.getUserRealName();
                            acc.userType = userInfo.getUserType();
                            acc.userName = userInfo.getUserName();
                            acc.userIdCardNo = userInfo.getUserIdCardNo();
                            acc.userStatus = userInfo.getUserStatus();
                            if (thirdLoginData.getUserInfoDetail() != null) {
                                acc.hospitalName = thirdLoginData.getUserInfoDetail().getHospitalName();
                                acc.firstDepartmentId = thirdLoginData.getUserInfoDetail().getFirstDepartmentId();
                                acc.secondDepartmentId = thirdLoginData.getUserInfoDetail().getSecondDepartmentId();
                                acc.firstDepartmentName = thirdLoginData.getUserInfoDetail().getFirstDepartmentName();
                                acc.professionName = thirdLoginData.getUserInfoDetail().getProfessionName() == null ? "" : thirdLoginData.getUserInfoDetail().getProfessionName();
                                acc.secondDepartmentName = thirdLoginData.getUserInfoDetail().getSecondDepartmentName();
                                acc.hospital = thirdLoginData.getUserInfoDetail().getHospital();
                                acc.departmentsId = thirdLoginData.getUserInfoDetail().getDepartmentsId();
                                acc.skilledSymptom = thirdLoginData.getUserInfoDetail().getSkilledSymptom() == null ?
                                        "" : thirdLoginData.getUserInfoDetail().getSkilledSymptom();
                                acc.overallHeadImg = thirdLoginData.getUserInfoDetail().getOverallHeadImg();
                                acc.roleProfessionCode = thirdLoginData.getUserInfoDetail().getRoleProfessionCode();
                                acc.userPartId = userInfo.getUserPartId();
                            }
                            acc.userAccountStatus = userInfo.getUserAccountStatus();

                            CaiboApp.getInstance().setAccesstoken(thirdLoginData.getToken());
                            mAccountManager.addAccount(acc);
                            CaiboSetting.setStringAttr(LoginActivity.this, "current_account", acc.userId);
                            CaiboSetting.setStringAttr(LoginActivity.this, "lastAccout_loginname", acc.userMobile);


                            // start mipush service and register device
                            if (CaiboApp.getSystemSys().equals("xiaomi")) {
                                if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext()))
                                        && isLogin()) {
                                    CaiboApp.getInstance().miPushInit();
                                }
                            } else if (CaiboApp.getSystemSys().equals("huawei") &&
                                    CaiboApp.getInstance().getEmuiApiLevel() >= 9 &&
                                    CaiboApp.getInstance().getHwid() >= 20401300) {
                                //华为设备通过事件连接推送
                                EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                            } else {
                                // start msc service and register device
                                ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                                manager.startService(acc.userId, acc.nickName == null ? "" : acc.nickName);
                                CaiboApp.getInstance().savePushDeviceRegId("");
                            }

                            getUserInfo();

                            // Analytics events exist only for WeChat ("0") and QQ ("1"); Huawei
                            // logins ("2") record none.
                            if (TextUtils.equals("0", thirdLoginSource))
                                MobclickAgent.onEvent(mContext, "login_3_wx");
                            if (TextUtils.equals("1", thirdLoginSource))
                                MobclickAgent.onEvent(mContext, "login_3_qq");


                            userStates = thirdLoginData.getUser().getUserStatus();
                            // 启动版本更新轮训
                            CaiboApp.getInstance().startCheckNew();
                        } else {

                            new ServiceManager(CaiboApp.getContext()).stopService();
                            showToast("您现在登录护士端，请确认已经注册过护士账号");

                        }
                    } else {
                        showToast(thirdLoginData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof ThirdLoginErrorThrowable) {


                        // The throwable's message carries the raw response JSON. It is parsed
                        // first as BaseData to read the code, and for 0205 parsed again as
                        // ThirdLoginUnboundData to get the binding details.
                        BaseData loginData = new Gson().fromJson(String.valueOf(throwable.getMessage()), BaseData.class);
                        if (loginData.getCode().equals("0205")) {
                            ThirdLoginUnboundData loginUnboundData = new Gson().fromJson(String.valueOf(throwable.getMessage()), ThirdLoginUnboundData.class);
                            // Opens BoundPhoneActivity with the third-party source and ID from the
                            // response, so a phone number can be bound to that account.
                            Intent intent = BoundPhoneActivity.getBoundPhone(LoginActivity.this, "0",
                                    loginUnboundData.getThirdLoginSource(), loginUnboundData.getThirdLoginId());


                            startActivity(intent);
                        } else {
                            showToast(loginData.getMessage());
                            // HuaweiUtil.logout runs on every failure here except 0205, whichever
                            // source started the login.
                            HuaweiUtil.logout();
                        }
                    } else {
                        showToast(throwable.getMessage());
                        HuaweiUtil.logout();
                    }

                    // Every error path stops the push service and closes the progress dialog,
                    // including after BoundPhoneActivity is started.
                    new ServiceManager(getApplicationContext()).stopService();
                    closeDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and that includes QQ results.
        if (resultCode == RESULT_OK) {
            // Request code 1 is registration; a successful return finishes this activity, as does
            // request code 0.
            if (requestCode == 0 || requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            } else {
                showDialog("加载中...");
                // Other request codes go to the QQ SDK, which reports to mListener. Its onComplete
                // then starts doUnionLogin with source "1".
                Tencent.onActivityResultData(requestCode, resultCode, data, mListener);

                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initWx has created the receiver;
        // unregistering comes before super.onDestroy.
        if (wechatAuthLoginReceiver != null) {
            unregisterReceiver(wechatAuthLoginReceiver);
        }
        super.onDestroy();
    }


    public void jumpToMain() {
        // Finishing after startActivity keeps the login screen off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Fetches the user record for the userId field, so a login path must set that field first. On
     * 0000 it stores verifyPassTimes, the emergency contact settings and openPositionStatus, then
     * calls jumpToMain. Every response, and every error, closes the one-key SDK page.
     */
    private void getUserInfo() {

        bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                closeDialog();
                if (userData.getCode().equals("0000")) {

                    if (userData.getUser() != null && !TextUtils.isEmpty(userData.getUser().getUserPartId())) {

                        String userPartId = userData.getUser().getUserPartId();
                    }
                    try {
                        // verifyPassTimes is a static on Account, so the value is shared app-wide
                        // rather than stored per account.
                        Account.verifyPassTimes = userData.getVerifyPassTimes();

                        // Each setting is written only when its source object is present; an
                        // absent object leaves the stored value unchanged.
                        if(userData.getUserInfoDetail()!=null){
                            CaiboSetting.setStringAttr(LoginActivity.this, "emergencycontact", userData.getUserInfoDetail().getEmergencycontact());
                            CaiboSetting.setStringAttr(LoginActivity.this, "emergencymobile", userData.getUserInfoDetail().getEmergencymobile());
                        }

                        if (userData.getUser()!=null){
                            CaiboSetting.setStringAttr(LoginActivity.this,"openPositionStatus",userData.getUser().getOpenPositionStatus());
                        }
                        jumpToMain();
                    } catch (Exception e) {
                        e.printStackTrace();
                        jumpToMain();
                    }
                } else {
                    // A non-0000 response keeps the user on this screen with the server message.
                    showToast(userData.getMessage());
                }

                // 关闭一键登录
                OneKeyLoginManager.getInstance().finishAuthActivity();

            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // Network or parse errors show a fixed contact-support toast instead of
                // ErrorAction's default handling.
                showToast("请联系客服");

                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

}
