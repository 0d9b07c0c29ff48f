/*
 * Runs a nurse's jobs from the mine tab under Robolectric: sending feedback, the daily sign-in,
 * exchanging coins and showing the QR code. Every test first calls mine, which logs in, switches
 * to the tab and leaves the activity in main for the test's clicks. Results are checked both on
 * screen and in the server's feedback, signIns and users tables.
 */
package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.customview.SignDialogNew;
import com.sylevo.cp365.customview.WithdrawCoinsDialog;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MyCoinsActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What a nurse does from the mine tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    @Rule
    public final AppSession session = new AppSession();
    /**
     * Set by mine; it stays null until a test has called it.
     */
    private MainActivity main;

    /** Logs in and opens the mine tab. */
    private void mine(String phone) throws InterruptedException {
        main = session.login(phone);
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        // Idling lets the tab switch finish before tests look up the tab's views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackReachesTheServerWithTheServiceContactsShown() throws Exception {
        mine("13800000001");
        main.findViewById(R.id.person_center_feedback).performClick();
        PersonalFeedBackActivity feedback = Robolectric.buildActivity(PersonalFeedBackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppSession.shows(feedback.getWindow().getDecorView(), "客服电话：4000000000"));

        ((EditText) feedback.findViewById(R.id.my_feedback_edit)).setText("接单提醒的声音太小");
        feedback.findViewById(R.id.my_feedback_commit_btn).performClick();
        // The screen finishing is taken as the sign that the submit went through, and only after
        // that is the newest feedback row checked.
        ScreensTestServer.waitFor(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        // Reducing to the second argument yields the table's last row, which is the one this
        // submit added; get() would throw on an empty table.
        assertEquals("接单提醒的声音太小", session.server.store().table("feedback").stream()
                .reduce((first, last) -> last).get().get("content").getAsString());
    }

    @Test
    public void theDailySignInShowsItsRewardAndIsRecorded() throws Exception {
        mine("13800000001");
        // the mine tab's sign-in button, in MainActivity's top row
        assertTrue(main.findViewById(R.id.mine_setting).isShown());
        main.findViewById(R.id.mine_setting).performClick();
        // The dialog is taken as the latest one shown, and the wait allows for it appearing some
        // time after the click.
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignDialogNew);

        SignDialogNew dialog = (SignDialogNew) ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得积分奖励", dialog.getTvSignContent().getText().toString());
        assertEquals("+5", dialog.getTvGetCoinNum().getText().toString());
        // The reward is checked in the dialog and in the stored records, so a dialog shown without
        // a recorded sign-in fails: there must be one signIns row for 10001 and the stored points
        // must read 125.
        assertEquals(1, session.server.store().table("signIns").stream().filter(s -> "10001".equals(s.get("_userId").getAsString())).count());
        assertEquals("125", nurse("10001").get("virtualChangeIntegral").getAsString());
    }

    @Test
    public void theWholeCoinBalanceIsExchangedIntoTheAccount() throws Exception {
        mine("13800000005");
        main.findViewById(R.id.person_center_coins).performClick();
        MyCoinsActivity coins = Robolectric.buildActivity(MyCoinsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView balance = coins.findViewById(R.id.tv_coins_num);
        ScreensTestServer.waitFor(() -> "650".contentEquals(balance.getText()));
        ScreensTestServer.enableButterKnifeClicks();

        coins.findViewById(R.id.tv_withdraw).performClick();
        // The withdraw click shows a confirm dialog, taken as the latest dialog, and its confirm
        // button is what starts the exchange of the whole balance.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ScreensTestServer.waitFor(() -> "0".contentEquals(balance.getText()));

        assertEquals("0", balance.getText().toString());
        // The result dialog must still be showing with 兑换成功 once the balance reads 0.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof WithdrawCoinsDialog && d.isShowing()
                && AppSession.shows(d.getWindow().getDecorView(), "兑换成功")));
        // All 650 coins go: the stored coins drop to 0 and the account fee reads 86.50.
        assertEquals("0", nurse("10005").get("virtualChangeIntegral").getAsString());
        assertEquals("86.50", nurse("10005").get("userValidFee").getAsString());
    }

    @Test
    public void myQrCodeShowsTheImageTheServerDraws() throws Exception {
        mine("13800000001");
        main.findViewById(R.id.person_center_qrcode).performClick();
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView image = qr.findViewById(R.id.img_qrcode);
        ScreensTestServer.waitFor(() -> image.getDrawable() != null);

        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // The image must be 172 dp wide, converted to pixels and truncated by the cast: 172 at
        // density 1.0, or 344 at 2.0.
        assertEquals((int) (172 * qr.getResources().getDisplayMetrics().density), image.getDrawable().getIntrinsicWidth());
    }

    /**
     * The same lookup as in the home tests: the users row with this userId, or
     * NoSuchElementException when there is none.
     */
    private JsonObject nurse(String userId) {
        return session.server.store().table("users").stream()
                .filter(u -> userId.equals(u.get("userId").getAsString())).findFirst().get();
    }
}
