/*
 * Drives the nurse and escort flows for taking orders from the home list, using the AppSession
 * rule to log in by phone and to read or change orders in the server's store. Each test finds a
 * home row by its text, taps a button on it and builds the next screen from the intent main
 * started. It then answers the AlarmDialog and checks the stored order fields (_nurseId,
 * orderStatus, price, _ignoredBy, _offers). Shared helpers open the escort confirm screen or a
 * quote screen, type a price key by key and submit a quote through the share dialog.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.cp365.AppSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.dialog.AlarmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Taking new orders from the home list: grabbing one, ignoring one, taking a dispatched escort order, quoting an escort and a carer order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void aNurseGrabsAnOrderFromTheHomeList() throws Exception {
        MainActivity main = session.login("13800000001");
        // The button's text tells which action the row offers; here it must be 接受派单.
        TextView accept = AppSession.homeRow(main, "术后换药，每日一次").findViewById(R.id.tv_qiangyue_select_nurse);
        assertEquals("接受派单", accept.getText().toString());
        tap(accept);
        NurseMakeAppointmentDetailActivity order = Robolectric.buildActivity(NurseMakeAppointmentDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView take = order.findViewById(R.id.tv_user_chat);
        // The detail screen fills its button text after loading, so the wait comes before tapping
        // it.
        ScreensTestServer.waitFor(() -> "接受派单".contentEquals(take.getText()));

        tap(take);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        ScreensTestServer.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", session.order("2001001").get("_nurseId").getAsString());
        // Taking the order sets the nurse on it and moves orderStatus to "1".
        assertEquals("1", session.order("2001001").get("orderStatus").getAsString());

        // back on the home tab a minute later, the list is read again: the order is among the nurse's own, not to take
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        RecyclerView list = main.findViewById(R.id.fragment_main_recycleView);
        ScreensTestServer.waitFor(() -> !AppSession.row(list, "术后换药，每日一次").findViewById(R.id.tv_qiangyue_select_nurse).isShown());
        View row = AppSession.row(list, "术后换药，每日一次");
        assertFalse(row.findViewById(R.id.tv_qiangyue_select_nurse).isShown());
        // The accept button is hidden on this row and the marked logo is shown instead.
        assertTrue(row.findViewById(R.id.img_maked_logo_nurse).isShown());
    }

    @Test
    public void aNurseIgnoresADispatchedOrder() throws Exception {
        MainActivity main = session.login("13800000001");
        TextView ignore = AppSession.homeRow(main, "平台派单：留置针护理").findViewById(R.id.tv_hulve_select_nurse);
        assertTrue(ignore.isShown());
        tap(ignore);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        // Ignoring adds the nurse's id to the order's _ignoredBy array, which the wait polls for.
        ScreensTestServer.waitFor(() -> session.order("2001023").getAsJsonArray("_ignoredBy").size() > 0);

        assertEquals("10001", session.order("2001023").getAsJsonArray("_ignoredBy").get(0).getAsString());
        RecyclerView list = main.findViewById(R.id.fragment_main_recycleView);
        // The ignored order then drops out of the home list.
        ScreensTestServer.waitFor(() -> !AppSession.shows(list, "平台派单：留置针护理"));
        assertFalse(AppSession.shows(list, "平台派单：留置针护理"));
    }

    @Test
    public void anEscortTakesADispatchedOrderAtItsPrice() throws Exception {
        PzConfirmOrderActivity confirm = escortConfirmScreen();
        tap(confirm.findViewById(R.id.submit_btn));
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        // Status "1" signals the take went through. The price stays at the dispatched 180.00.
        ScreensTestServer.waitFor(() -> "1".equals(session.order("2001018").get("orderStatus").getAsString()));

        assertEquals("10011", session.order("2001018").get("_nurseId").getAsString());
        assertEquals("180.00", session.order("2001018").get("price").getAsString());
    }

    @Test
    public void aRefusedEscortTakeIsShownAndTheScreenStaysOpen() throws Exception {
        PzConfirmOrderActivity confirm = escortConfirmScreen();
        // meanwhile someone else takes the order
        session.order("2001018").addProperty("orderStatus", "1");
        tap(confirm.findViewById(R.id.submit_btn));
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        ScreensTestServer.waitFor(() -> "该订单已不能报价".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("该订单已不能报价", ShadowToast.getTextOfLatestToast());
        assertFalse("the screen closed before the answer came", confirm.isFinishing());
        assertTrue(confirm.findViewById(R.id.submit_btn).isShown());
        // _nurseId stays an empty string, so nobody was set on the order.
        assertEquals("", session.order("2001018").get("_nurseId").getAsString());
    }

    @Test
    public void anEscortOrderIsQuotedFromTheHomeList() throws Exception {
        PzOfferActivity offer = quoteScreen("13800000011", "陪诊", PzOfferActivity.class);
        quote(offer, "260.5");
        // Offers are stored with two decimals: 260.5 becomes "260.50".
        assertEquals("260.50", lastOffer("2001004", "10011"));
    }

    @Test
    public void aCarerOrderIsQuotedFromTheHomeList() throws Exception {
        OfferActivity offer = quoteScreen("13800000007", "居家睡眠监测", OfferActivity.class);
        EditText price = offer.findViewById(R.id.offer_edit);
        type(price, "99.5");
        // Typed key by key, "99.5" ends up as "995", so the field drops the point. It is cleared
        // before the real quote.
        assertEquals("995", price.getText().toString()); // this price is whole: the point is not taken
        price.setText("");
        quote(offer, "260");
        // A whole price is stored as "260.00".
        assertEquals("260.00", lastOffer("2001010", "10007"));
    }

    /** The escort 13800000011 opens the dispatched order 2001018 from the home list and sees it. */
    private PzConfirmOrderActivity escortConfirmScreen() throws InterruptedException {
        MainActivity main = session.login("13800000011");
        tap(AppSession.homeRow(main, "特派"));
        PzConfirmOrderActivity confirm = Robolectric.buildActivity(PzConfirmOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The wait on the order number makes sure the confirm screen has loaded the order before
        // it is returned.
        ScreensTestServer.waitFor(() -> AppSession.shows(confirm.getWindow().getDecorView(), "预约号 2001018"));
        return confirm;
    }

    /** The screen that 报价 on the home row of this kind opens for the user of this phone. */
    private <T extends Activity> T quoteScreen(String phone, String kind, Class<T> screen) throws InterruptedException {
        MainActivity main = session.login(phone);
        TextView quote = AppSession.homeRow(main, kind).findViewById(R.id.tv_qiangyue_select);
        assertEquals("报价", quote.getText().toString());
        tap(quote);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Enters the price on the quote screen and submits it in the dialog that shows the nurse's share. */
    private static void quote(Activity offer, String price) throws InterruptedException {
        // Waits until the quote button is enabled and no dialog is showing, so typing does not
        // start while the screen is still loading.
        ScreensTestServer.waitFor(() -> offer.findViewById(R.id.qiangyue).isEnabled() && !ShadowDialog.getLatestDialog().isShowing());
        type(offer.findViewById(R.id.offer_edit), price);
        tap(offer.findViewById(R.id.qiangyue));
        ScreensTestServer.waitFor(() -> AppSession.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您将获得"));
        // Tapping control_alarmdialog_cancle is what submits here; the wait on isFinishing shows
        // the screen closed after it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_cancle));
        ScreensTestServer.waitFor(offer::isFinishing);
    }

    /** Presses the keys of text in field, as on a hardware keyboard. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        // The virtual keyboard map turns each character into its key down and up events. These
        // reach the field through dispatchKeyEvent, so its input filtering applies, unlike
        // setText.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    private String lastOffer(String orderId, String userId) {
        // Reads the first entry of _offers and checks it belongs to the given user before
        // returning its price as stored.
        JsonObject offer = session.order(orderId).getAsJsonArray("_offers").get(0).getAsJsonObject();
        assertEquals(userId, offer.get("userId").getAsString());
        return offer.get("offerPrice").getAsString();
    }
}
