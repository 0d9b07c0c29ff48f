package com.sylevo.cp365;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.AudioService;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.SignNameActivity;
import com.sylevo.cp365.ui.fragment.OrderListItemFragment;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Consumer;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/**
 * For job tests: the stand-in server on this machine with its seed, and the app started from
 * LoginActivity by a seeded login, as a user does it.
 */
public class AppSession extends ExternalResource implements AutoCloseable {
    public final StandInServer server;
    /** The MainActivity of the last login, to leave and come back to. */
    public ActivityController<MainActivity> mainScreen;

    /** As a JUnit rule it closes after each test. */
    public AppSession() {
        try {
            // Each test is a new run of the app: screens of earlier tests leave the event bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and each has its own files folder, which the file providers must not remember from earlier runs
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            server = new StandInServer("127.0.0.1", 0);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password, View::performClick);
    }

    /** Logs in on login, pressing its views with press, and opens the MainActivity it starts. */
    public MainActivity login(LoginActivity login, String phone, String password, Consumer<View> press) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        press.accept(login.findViewById(R.id.cb_agreement));
        press.accept(login.findViewById(R.id.login_btn_confirm));
        ScreensTestServer.waitFor(login::isFinishing);
        CaiboApp app = CaiboApp.getInstance();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), app.isLogin());
        Intent next = shadowOf(login).getNextStartedActivity();
        // Robolectric hands bound services no binder unless told which one the service returns.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), audio.onBind(next));
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainScreen.get();
        // the login button's click left ButterKnife's clicks off in a screen that has closed
        ScreensTestServer.enableButterKnifeClicks();
        return main;
    }

    /** The server's record of the order. */
    public JsonObject order(String orderId) {
        return server.store().table("orders").stream().filter(o -> orderId.equals(o.get("orderId").getAsString())).findFirst().get();
    }

    /** Clicks the view as a user taps it, and lets the screen take the click in. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the orders tab and taps the order's row: the intent of the detail screen it starts. */
    public static Intent openFromOrdersTab(MainActivity main, String orderId) throws InterruptedException {
        tap(main.findViewById(R.id.maintab_rbtn_appointment));
        RecyclerView list = visible(main, OrderListItemFragment.class).getView().findViewById(R.id.include_recyclerview);
        ScreensTestServer.waitFor(() -> row(list, orderId) != null);
        tap(row(list, orderId));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The row of the home tab's order list that shows text, once the list has it. */
    public static View homeRow(MainActivity main, String text) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.fragment_main_recycleView);
        View[] row = new View[1];
        ScreensTestServer.waitFor(() -> (row[0] = row(list, text)) != null);
        return row[0];
    }

    /** The row of the list that shows text, scrolled to; null if none does. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int row = 0; row < list.getChildCount(); row++) {
                if (shows(list.getChildAt(row), text)) {
                    return list.getChildAt(row);
                }
            }
        }
        return null;
    }

    /** The page of a tab of MainActivity that the user sees. */
    public static Fragment visible(MainActivity main, Class<?> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
                    return f;
                }
            }
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** Signs by hand on the SignNameActivity of signIntent and confirms: the result it returns. */
    public static Intent sign(Intent signIntent) {
        shadowOf(CaiboApp.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignNameActivity sign = Robolectric.buildActivity(SignNameActivity.class, signIntent).setup().get();
        View pad = sign.findViewById(R.id.consent_user_sign);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 90, 0));
        shadowOf(Looper.getMainLooper()).idle();
        tap(sign.findViewById(R.id.consent_sign_sure));
        // a screen behind may show its loading dialog meanwhile: take the last question shown
        AlertDialog question = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).reduce((first, second) -> second).get();
        tap(question.getButton(DialogInterface.BUTTON_POSITIVE));
        return shadowOf(sign).getResultIntent();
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
    protected void after() {
        close();
    }

    @Override
    public void close() {
        // the user leaves the app: the home's refresh timer stops before the next test's server starts
        if (mainScreen != null && !mainScreen.get().isDestroyed()) {
            mainScreen.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty(AppClient.SERVER_PROPERTY);
        // the app stays CaiboApp's instance for tests with an app of their own: they must not send its token
        CaiboApp.getInstance().setAccesstoken("");
    }
}
