package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.AudioService;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The program's start as a user sees it: the launcher, the login, the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer("127.0.0.1", 0);
        server.start();
        System.setProperty(AppClient.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(AppClient.SERVER_PROPERTY);
    }

    @Test
    public void withoutAnAccountTheLauncherOpensLogin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aNurseLogsInAndSeesTheHomeTab() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("nurse_01");
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.login_btn_confirm).performClick();
        ScreensTestServer.waitFor(login::isFinishing);

        CaiboApp app = CaiboApp.getInstance();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), app.isLogin());
        assertEquals("10001", app.getCurrentAccount().userId);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric hands bound services no binder unless told which one the service returns.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), audio.onBind(next));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        TzHomeFragment home = (TzHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TzHomeFragment && f.isVisible()).findFirst().orElse(null);
        assertNotNull(home);
        // the home answers (banners, order lists) come back and are shown
        RecyclerView orders = home.getView().findViewById(R.id.fragment_main_recycleView);
        ScreensTestServer.waitFor(() -> orders.getChildCount() > 0);
        assertTrue(orders.getChildCount() > 0);
    }
}
