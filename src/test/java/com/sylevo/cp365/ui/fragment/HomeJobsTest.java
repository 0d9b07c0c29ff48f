/*
 * Drives MainActivity's home tab and start screen under Robolectric after logging a nurse in
 * through the session rule. It then checks both what the screen shows and what the server's store
 * now holds. Each test waits on a condition with ScreensTestServer.waitFor and then asserts the
 * same thing again, and it reads or edits records through session.server.store() before or between
 * steps.
 */
package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What a nurse does from the home tab and the start screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test has its own session.
     */
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void theHomePageLeftRightAfterItsTakenOrdersArriveDoesNotCrash() throws Exception {
        // No screen adds NewHomeFragment yet; it is hosted as MainActivity's other tabs are.
        MainActivity main = session.login("13800000001");
        NewHomeFragment home = new NewHomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ScreensTestServer.waitFor(() -> AppSession.shows(home.getView(), "赵建国"));
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();

        // Advancing the main looper by three seconds runs any delayed work the fragment posted
        // while it was shown, so if that work touches the removed view and throws, the test fails
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, home.getView());
    }

    @Test
    public void theNurseGoesOfflineAndOnlineAgain() throws Exception {
        MainActivity main = session.login("13800000001");
        TextView status = main.findViewById(R.id.tv_dot_status);

        main.findViewById(R.id.ll_user_status).performClick();
        // Robolectric records the last PopupWindow shown by the application, and the status menu
        // is taken from there rather than from the activity's views.
        PopupWindow menu = shadowOf(CaiboApp.getInstance()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.home_status_offline).performClick();
        ScreensTestServer.waitFor(() -> "离线".contentEquals(status.getText()));
        assertEquals("离线", status.getText().toString());
        // The users record must also read 0, so a label that changes without the request reaching
        // the server still fails the test.
        assertEquals("0", nurse("10001").get("onlineStatus").getAsString());

        main.findViewById(R.id.ll_user_status).performClick();
        shadowOf(CaiboApp.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.home_status_online).performClick();
        ScreensTestServer.waitFor(() -> "在线".contentEquals(status.getText()));
        assertEquals("在线", status.getText().toString());
        assertEquals("1", nurse("10001").get("onlineStatus").getAsString());
    }

    @Test
    public void aNewerVersionOfTheAppIsOfferedAndDownloaded() throws Exception {
        // The newer version is put into the update record before login, since the dialog is
        // awaited straight after login.
        session.server.store().object("update").addProperty("version", "2.160");
        MainActivity main = session.login("13800000001");
        ScreensTestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VersionUpdateDialog));

        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpdateDialog).findFirst().get()
                .findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) CaiboApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's shadow of DownloadManager counts enqueued requests: exactly one is
        // expected, and its URI must be the update record's add value.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(session.server.store().object("update").get("add").getAsString(),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void theHomeFiguresAreReadAgainWhenTheNurseComesBack() throws Exception {
        MainActivity main = session.login("13800000001");
        TextView income = main.findViewById(R.id.tv_income);
        // The fee is shown in thousands with two decimals, so the 1000.00 written below shows as
        // 1.00k.
        ScreensTestServer.waitFor(() -> "1.28k".contentEquals(income.getText()));
        assertEquals("1.28k", income.getText().toString());
        // Pausing before the record changes and resuming after it leaves the resume as the only
        // path by which 1.00k can appear; without a reload on resume the label stays 1.28k and the
        // final check fails.
        session.mainScreen.pause();
        nurse("10001").addProperty("monthOrderSumFee", "1000.00");
        session.mainScreen.resume();
        ScreensTestServer.waitFor(() -> "1.00k".contentEquals(income.getText()));
        assertEquals("1.00k", income.getText().toString());
    }

    /**
     * Finds the users row with this userId; Optional.get throws NoSuchElementException when no row
     * matches.
     */
    private JsonObject nurse(String userId) {
        return session.server.store().table("users").stream()
                .filter(u -> userId.equals(u.get("userId").getAsString())).findFirst().get();
    }
}
