package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.exception.SecurityThrowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signing in with QQ and binding a phone, logging out and deleting the account, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppSession session;

    @Before
    public void start() throws Exception {
        session = new AppSession();
    }

    @After
    public void stop() {
        System.clearProperty("qq.login");
        session.close();
    }

    @Test
    public void anUnboundQqIdentityBindsAPhoneBySmsCodeAndThenLogsStraightIn() throws Exception {
        System.setProperty("qq.login", "qq-openid-7,qq-token-7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_third_qq).performClick();
        ScreensTestServer.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        BoundPhoneActivity bound = Robolectric.buildActivity(BoundPhoneActivity.class, shadowOf(login).getNextStartedActivityForResult().intent).setup().get();

        ((EditText) bound.findViewById(R.id.et_phone)).setText("13800000006");
        ScreensTestServer.enableButterKnifeClicks();
        bound.findViewById(R.id.btn_register_getconfirmcode).performClick();
        passCaptcha(bound);
        ScreensTestServer.waitFor(() -> !bound.verifyCodeId.isEmpty());
        ((EditText) bound.findViewById(R.id.et_inputconfirmcode)).setText(session.server.store().lastSms("13800000006"));
        ScreensTestServer.enableButterKnifeClicks();
        bound.findViewById(R.id.btn_register).performClick();
        ScreensTestServer.waitFor(bound::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(bound).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000006", CaiboApp.getInstance().getCurrentAccount().userMobile);
        assertEquals("qq-openid-7", nurse("13800000006").getAsJsonObject("_thirdLogins").get("1").getAsString());

        CaiboApp.getInstance().doLogout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ScreensTestServer.enableButterKnifeClicks();
        again.findViewById(R.id.login_third_qq).performClick();
        ScreensTestServer.waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionOnTheServer() throws Exception {
        SettingActivity settings = settings(session.login("13800000001"));
        String token = CaiboApp.getInstance().getAccesstoken();
        assertTrue(serverTakes(token));

        settings.findViewById(R.id.personal_exit_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreensTestServer.waitFor(() -> !serverTakes(token));

        assertFalse(CaiboApp.getInstance().isLogin());
        assertFalse(serverTakes(token));
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServer() throws Exception {
        SettingActivity settings = settings(session.login("13800000006"));
        View deletion = settings.findViewById(R.id.account_cancellation);
        assertTrue(deletion.isShown());

        deletion.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CancellationAccountActivity cancel = Robolectric.buildActivity(CancellationAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(cancel.getWindow().getDecorView(), "13800000006"));
        ScreensTestServer.enableButterKnifeClicks();
        cancel.findViewById(R.id.cancellation_btn_getconfirmcode).performClick();
        passCaptcha(cancel);
        ScreensTestServer.waitFor(() -> cancel.findViewById(R.id.cancellation_et_confirmcode).isEnabled());
        ((EditText) cancel.findViewById(R.id.cancellation_et_confirmcode)).setText(session.server.store().lastSms("13800000006"));
        ScreensTestServer.enableButterKnifeClicks();
        cancel.findViewById(R.id.cancellation_btn_confirm).performClick();
        ScreensTestServer.waitFor(() -> nurse("13800000006") == null);

        assertEquals(null, nurse("13800000006"));
        ScreensTestServer.waitFor(() -> AppSession.shows(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "账号注销成功"));
        assertTrue(AppSession.shows(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "账号注销成功"));
    }

    /** The settings screen, opened from the mine tab. */
    private static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.person_center_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ScreensTestServer.enableButterKnifeClicks();
        return settings;
    }

    /** The picture code asked before an SMS is sent is answered right (a person reads it off the picture). */
    private static void passCaptcha(Activity screen) throws InterruptedException {
        ScreensTestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult captcha = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TzAuthCodeNewActivity.class.getName(), captcha.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(captcha.intent, Activity.RESULT_OK, null);
    }

    private JsonObject nurse(String phone) {
        return session.server.store().table("users").stream()
                .filter(u -> phone.equals(u.get("userMobile").getAsString()) && "nurse".equals(u.get("_kind").getAsString()))
                .findFirst().orElse(null);
    }

    /** Whether the server still answers a request made with the token (rather than refusing it as 0100). */
    private static boolean serverTakes(String token) {
        CaiboApp app = CaiboApp.getInstance();
        String current = app.getAccesstoken();
        app.setAccesstoken(token);
        try {
            return AppClient.getInstance().getUserInfo("").map(data -> true)
                    .onErrorReturn(e -> !(e instanceof SecurityThrowable)).toBlocking().first();
        } finally {
            app.setAccesstoken(current);
        }
    }
}
