/*
 * Drives the account screens end to end through Robolectric, then checks results in the server's
 * stored users table and in app state, not only on screen. The framework launches nothing, so each
 * step reads the intent the last click started from the activity's shadow and builds that screen
 * by hand. bindScreen sets the QQ identity by system property and reaches the bind-phone screen.
 * passCaptcha answers the picture-code screen that comes before any SMS, and settings opens
 * SettingActivity from the mine tab. nurse and serverTakes read the server side.
 * enableButterKnifeClicks is called before each click on a ButterKnife-bound button.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.exception.SecurityThrowable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering, resetting and changing the password, signing in with QQ and binding a phone, logging out and deleting the account, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * As a rule, a fresh session with its own server and store is set up for each test.
     */
    @Rule
    public final AppSession session = new AppSession();

    @After
    public void forgetTheQqIdentity() {
        // Only bindScreen sets this property. Clearing it keeps a later test's QQ login from
        // finding this identity.
        System.clearProperty("qq.login");
    }

    @Test
    public void anUnboundQqIdentityBindsAPhoneBySmsCodeAndThenLogsStraightIn() throws Exception {
        BoundPhoneActivity bound = bindScreen("13800000006");
        ScreensTestServer.enableButterKnifeClicks();
        bound.findViewById(R.id.btn_register_getconfirmcode).performClick();
        passCaptcha(bound);
        // verifyCodeId becomes non-empty once the SMS request is answered. After that the last SMS
        // stored for the phone is typed in as the code.
        ScreensTestServer.waitFor(() -> !bound.verifyCodeId.isEmpty());
        ((EditText) bound.findViewById(R.id.et_inputconfirmcode)).setText(session.server.store().lastSms("13800000006"));
        ScreensTestServer.enableButterKnifeClicks();
        bound.findViewById(R.id.btn_register).performClick();
        ScreensTestServer.waitFor(bound::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(bound).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000006", CaiboApp.getInstance().getCurrentAccount().userMobile);
        // Binding stores the QQ openid from bindScreen under key "1" of the nurse's _thirdLogins.
        assertEquals("qq-openid-7", nurse("13800000006").getAsJsonObject("_thirdLogins").get("1").getAsString());

        // After logout the same qq.login value is still set. Now that the identity is bound, the
        // QQ login must go straight to MainActivity without the bind screen.
        CaiboApp.getInstance().doLogout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ScreensTestServer.enableButterKnifeClicks();
        again.findViewById(R.id.login_third_qq).performClick();
        ScreensTestServer.waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askingForTheSmsCodeWhileTheServerIsUnreachableShowsTheNetworkErrorAndTheScreenStays() throws Exception {
        BoundPhoneActivity bound = bindScreen("13800000006");

        // the phone has no connection for this tap: nothing listens on the port
        System.setProperty(AppClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            ScreensTestServer.enableButterKnifeClicks();
            bound.findViewById(R.id.btn_register_getconfirmcode).performClick();
            // The wait only needs some toast to appear; its text is checked after the address is
            // restored.
            ScreensTestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty(AppClient.SERVER_PROPERTY, session.server.baseUrl());
        }
        assertEquals(bound.getString(R.string.neterror), ShadowToast.getTextOfLatestToast());
        assertFalse(bound.isFinishing());
        // The failed request must not have opened the picture-code screen.
        assertEquals(null, shadowOf(bound).peekNextStartedActivityForResult());

        // back online, the same tap goes on to the picture code and the SMS
        ScreensTestServer.enableButterKnifeClicks();
        bound.findViewById(R.id.btn_register_getconfirmcode).performClick();
        passCaptcha(bound);
        ScreensTestServer.waitFor(() -> !bound.verifyCodeId.isEmpty());
        // The retry on the same screen must get as far as the server storing an SMS for the phone.
        assertTrue(session.server.store().lastSms("13800000006") != null);
    }

    @Test
    public void logOutEndsTheSessionOnTheServer() throws Exception {
        SettingActivity settings = settings(session.login("13800000001"));
        // The token is kept before logout so it can be replayed against the server afterwards.
        String token = CaiboApp.getInstance().getAccesstoken();
        assertTrue(serverTakes(token));

        settings.findViewById(R.id.personal_exit_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout request is asynchronous, so the test polls the server until the token is
        // refused.
        ScreensTestServer.waitFor(() -> !serverTakes(token));

        assertFalse(CaiboApp.getInstance().isLogin());
        assertFalse(serverTakes(token));
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServer() throws Exception {
        SettingActivity settings = settings(session.login("13800000006"));
        View deletion = settings.findViewById(R.id.account_cancellation);
        // The deletion entry must be visible for this account before it is tapped.
        assertTrue(deletion.isShown());

        deletion.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CancellationAccountActivity cancel = Robolectric.buildActivity(CancellationAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Showing the phone number confirms that the screen has loaded the account before the code
        // is requested.
        ScreensTestServer.waitFor(() -> AppSession.shows(cancel.getWindow().getDecorView(), "13800000006"));
        ScreensTestServer.enableButterKnifeClicks();
        cancel.findViewById(R.id.cancellation_btn_getconfirmcode).performClick();
        passCaptcha(cancel);
        // The code field becomes enabled once the SMS has been sent.
        ScreensTestServer.waitFor(() -> cancel.findViewById(R.id.cancellation_et_confirmcode).isEnabled());
        ((EditText) cancel.findViewById(R.id.cancellation_et_confirmcode)).setText(session.server.store().lastSms("13800000006"));
        ScreensTestServer.enableButterKnifeClicks();
        cancel.findViewById(R.id.cancellation_btn_confirm).performClick();
        // Waits until the server no longer has a nurse with this phone.
        ScreensTestServer.waitFor(() -> nurse("13800000006") == null);

        assertEquals(null, nurse("13800000006"));
        // The success dialog may appear after the record is gone, so it is waited for separately.
        ScreensTestServer.waitFor(() -> AppSession.shows(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "账号注销成功"));
        assertTrue(AppSession.shows(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "账号注销成功"));
    }

    @Test
    public void aNewNurseRegistersWithTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_tv).performClick();
        // The register screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) register.findViewById(R.id.et_phone_number)).setText("13800000077");
        ((EditText) register.findViewById(R.id.et_password)).setText("abc12345");
        // The password must be masked as it is typed.
        assertTrue(hidden(register.findViewById(R.id.et_password)));
        // The agreement box is ticked before asking for the code.
        register.findViewById(R.id.cb_select_agreement).performClick();
        ScreensTestServer.enableButterKnifeClicks();
        register.findViewById(R.id.tv_get_code).performClick();
        passCaptcha(register);
        ScreensTestServer.waitFor(() -> session.server.store().lastSms("13800000077") != null);
        ((EditText) register.findViewById(R.id.et_phone_code)).setText(session.server.store().lastSms("13800000077"));
        ScreensTestServer.enableButterKnifeClicks();
        register.findViewById(R.id.tv_next).performClick();
        // Both the new server record and the app's login are required before the account is
        // checked.
        ScreensTestServer.waitFor(() -> nurse("13800000077") != null && CaiboApp.getInstance().isLogin());

        assertEquals("13800000077", CaiboApp.getInstance().getCurrentAccount().userMobile);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("13800000002");
        assertTrue(hidden(login.findViewById(R.id.login_et_password)));
        login.findViewById(R.id.login_tv_forgetpassword).performClick();
        FindPasswordConfirmActivity confirm = Robolectric.buildActivity(FindPasswordConfirmActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ScreensTestServer.enableButterKnifeClicks();
        confirm.findViewById(R.id.findpwdconfirm_btn_getconfirmcode).performClick();
        passCaptcha(confirm);
        ScreensTestServer.waitFor(() -> confirm.findViewById(R.id.findpwdconfirm_et_confirmcode).isEnabled());
        ((EditText) confirm.findViewById(R.id.findpwdconfirm_et_confirmcode)).setText(session.server.store().lastSms("13800000002"));
        ScreensTestServer.enableButterKnifeClicks();
        confirm.findViewById(R.id.findpwdconfirm_btn_confirm).performClick();
        // peek keeps the intent queued, so the get below still receives it.
        ScreensTestServer.waitFor(() -> shadowOf(confirm).peekNextStartedActivity().getComponent().getClassName()
                .equals(FindPasswordActivity.class.getName()));
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.findpassword_et_newpwd)).setText("newpass88");
        ((EditText) reset.findViewById(R.id.findpassword_et_confirmpwd)).setText("newpass88");
        assertTrue(hidden(reset.findViewById(R.id.findpassword_et_newpwd)) && hidden(reset.findViewById(R.id.findpassword_et_confirmpwd)));
        ScreensTestServer.enableButterKnifeClicks();
        reset.findViewById(R.id.findpassword_btn_confirm).performClick();
        ScreensTestServer.waitFor(reset::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        // Logging in with the new password must leave the returned screen running.
        assertFalse(session.login("13800000002", "newpass88").isFinishing());
    }

    @Test
    public void theNurseChangesHerPasswordInTheSettings() throws Exception {
        SettingActivity settings = settings(session.login("13800000001"));
        settings.findViewById(R.id.personal_modify_password).performClick();
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        // These ids are looked up as views that may wrap the text field, so field takes the first
        // EditText inside.
        field(modify.findViewById(R.id.oldPassWord)).setText("nurse_01");
        field(modify.findViewById(R.id.newPassWord)).setText("changed77");
        field(modify.findViewById(R.id.repeatPassWord)).setText("changed77");
        assertTrue(hidden(modify.findViewById(R.id.oldPassWord)) && hidden(modify.findViewById(R.id.newPassWord))
                && hidden(modify.findViewById(R.id.repeatPassWord)));
        ScreensTestServer.enableButterKnifeClicks();
        modify.findViewById(R.id.okBtn).performClick();
        ScreensTestServer.waitFor(modify::isFinishing);
        assertTrue(modify.isFinishing());

        // Logout comes first so the next login really checks the new password.
        CaiboApp.getInstance().doLogout();
        assertFalse(session.login("13800000001", "changed77").isFinishing());
    }

    /** The first text field inside view. */
    private static EditText field(View view) {
        // Depth-first search that stops at the first EditText found. The loop is skipped when the
        // view is itself an EditText or is not a group. For example, a group holding [TextView,
        // LinearLayout[EditText]] returns that EditText, and a view with none returns null.
        for (int i = 0; !(view instanceof EditText) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = field(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    /** Whether the first text field inside view shows what is typed as dots. */
    private static boolean hidden(View view) {
        // A view with no text field inside makes field return null, which throws here.
        return field(view).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The settings screen, opened from the mine tab. */
    private static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        // Idling runs the tab switch so the mine fragment's setting button exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.person_center_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ScreensTestServer.enableButterKnifeClicks();
        return settings;
    }

    /** The bind-phone screen that an unbound QQ identity's login opens, with the phone typed in. */
    private static BoundPhoneActivity bindScreen(String phone) throws InterruptedException {
        // The value is the openid and token joined by a comma.
        System.setProperty("qq.login", "qq-openid-7,qq-token-7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_third_qq).performClick();
        // The QQ login reaches the server asynchronously, and the bind screen is started for a
        // result only once that answer comes back.
        ScreensTestServer.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        BoundPhoneActivity bound = Robolectric.buildActivity(BoundPhoneActivity.class, shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) bound.findViewById(R.id.et_phone)).setText(phone);
        return bound;
    }

    /** The picture code asked before an SMS is sent is answered right (a person reads it off the picture). */
    private static void passCaptcha(Activity screen) throws InterruptedException {
        ScreensTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult captcha = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TzAuthCodeNewActivity.class.getName(), captcha.intent.getComponent().getClassName());
        // RESULT_OK with no data is handed back to the screen as a solved picture code, which lets
        // it go on to request the SMS.
        shadowOf(screen).receiveResult(captcha.intent, Activity.RESULT_OK, null);
    }

    private JsonObject nurse(String phone) {
        // Only records of kind "nurse" match, so another kind of user with the same mobile is
        // ignored. Returns null when there is none.
        return session.server.store().table("users").stream()
                .filter(u -> phone.equals(u.get("userMobile").getAsString()) && "nurse".equals(u.get("_kind").getAsString()))
                .findFirst().orElse(null);
    }

    /** Whether the server still answers a request made with the token (rather than refusing it as 0100). */
    private static boolean serverTakes(String token) {
        CaiboApp app = CaiboApp.getInstance();
        String current = app.getAccesstoken();
        // The token is swapped in for one request, and the finally block restores the session's
        // own token whatever the outcome.
        app.setAccesstoken(token);
        try {
            // Any answer counts as taken. Among errors, only a SecurityThrowable counts as refused
            // and any other error still counts as taken. toBlocking().first() waits for the single
            // result.
            return AppClient.getInstance().getUserInfo("").map(data -> true)
                    .onErrorReturn(e -> !(e instanceof SecurityThrowable)).toBlocking().first();
        } finally {
            app.setAccesstoken(current);
        }
    }
}
