package com.sylevo.cp365;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.AudioService;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/**
 * For job tests: the stand-in server on this machine with its seed, and the app started from
 * LoginActivity by a seeded login, as a user does it.
 */
public class AppSession implements AutoCloseable {
    public final StandInServer server;

    public AppSession() throws Exception {
        // Each test is a new run of the app: screens of earlier tests leave the event bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new StandInServer("127.0.0.1", 0);
        server.start();
        System.setProperty(AppClient.SERVER_PROPERTY, server.baseUrl());
        ScreensTestServer.enableButterKnifeClicks();
        // Robolectric's MediaPlayer plays only the sources it is told of: the app's notice sound.
        CaiboApp app = CaiboApp.getInstance();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.notify)), new ShadowMediaPlayer.MediaInfo());
    }

    /** Logs in on LoginActivity with the seed's password and opens the MainActivity it starts. */
    public MainActivity login(String phone) throws InterruptedException {
        return login(phone, "nurse_01");
    }

    public MainActivity login(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.login_btn_confirm).performClick();
        ScreensTestServer.waitFor(login::isFinishing);
        CaiboApp app = CaiboApp.getInstance();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), app.isLogin());
        Intent next = shadowOf(login).getNextStartedActivity();
        // Robolectric hands bound services no binder unless told which one the service returns.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), audio.onBind(next));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the login button's click left ButterKnife's clicks off in a screen that has closed
        ScreensTestServer.enableButterKnifeClicks();
        return main;
    }

    /** Whether a shown TextView under root holds text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void close() {
        server.stop();
        System.clearProperty(AppClient.SERVER_PROPERTY);
    }
}
