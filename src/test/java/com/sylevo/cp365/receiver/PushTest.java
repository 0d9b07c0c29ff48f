/*
 * Sends the broadcast JPush uses for a received notification to the app's package, then waits for
 * the alert dialog that shows the alert text. Pressing its positive button starts the order detail
 * screen with the order id taken from nested JSON in the extras, or, when no extras are given,
 * closes the dialog and leaves the main activity open. notice finds the dialog by polling
 * Robolectric's list of shown dialogs through ScreensTestServer.waitFor.
 */
package com.sylevo.cp365.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/** A push notification, as JPush delivers it to the app, opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void anOrderNoticeOpensTheOrder() throws Exception {
        MainActivity main = session.login("13800000001");
        // Idling runs the posts queued during login before the broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle();

        // The category is the app's package name; the action and extra keys are JPush's constants
        // written out as strings.
        CaiboApp.getInstance().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(CaiboApp.getInstance().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "订单提醒")
                .putExtra("cn.jpush.android.ALERT", "您的订单2001002即将开始服务")
                .putExtra("cn.jpush.android.EXTRA", "{\"uri\":\"{\\\"jumpId\\\":\\\"1\\\",\\\"orderId\\\":\\\"2001002\\\","
                        + "\\\"orderType\\\":\\\"1\\\",\\\"msg_type\\\":\\\"nurse001\\\",\\\"popupId\\\":\\\"1\\\"}\"}"));
        AlertDialog notice = notice("您的订单2001002即将开始服务");
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Peeking leaves the intent queued for getNextStartedActivity below, and the wait ends
        // only once the next started intent carries orderid.
        ScreensTestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().hasExtra("orderid"));

        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(NurseMakeAppointmentDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2001002", order.getStringExtra("orderid"));
    }

    @Test
    public void aNoticeWithoutExtrasStillShows() throws Exception {
        MainActivity main = session.login("13800000001");
        shadowOf(Looper.getMainLooper()).idle();

        CaiboApp.getInstance().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(CaiboApp.getInstance().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "系统通知")
                .putExtra("cn.jpush.android.ALERT", "今晚22点系统维护"));
        AlertDialog notice = notice("今晚22点系统维护");
        // The notification title must show in the same dialog as the alert text.
        assertTrue(AppSession.shows(notice.getWindow().getDecorView(), "系统通知"));

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button closes the dialog, and the main activity keeps running.
        assertFalse(notice.isShowing());
        assertFalse(main.isFinishing());
    }

    /** The notice dialog that shows text, once it shows. */
    private static AlertDialog notice(String text) throws InterruptedException {
        // A dialog matches when it is a showing AlertDialog whose view tree shows text, as
        // AppSession.shows checks.
        Predicate<Dialog> showsText = dialog -> dialog instanceof AlertDialog && dialog.isShowing()
                && AppSession.shows(dialog.getWindow().getDecorView(), text);
        ScreensTestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(showsText));
        // get throws when the wait ended with no matching dialog, which fails the test.
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(showsText).findFirst().get();
    }
}
