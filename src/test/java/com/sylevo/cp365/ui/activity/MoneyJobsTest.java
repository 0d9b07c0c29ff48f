/*
 * Follows a logged-in user through money screens: mine tab, account, then records, withdrawal
 * progress, the withdrawal form and adding a card. Robolectric does not launch started activities,
 * so each next screen is built from the intent its caller started, taken with
 * getNextStartedActivity. The AppSession rule supplies the login and a server whose store tables
 * (users, drawOrders, bankCards) tests seed before opening screens and read afterwards. Helpers
 * share the same steps: chooseCard scrolls and taps a card row, and confirm answers the latest
 * AlarmDialog; submitWithdrawal taps commit and calls confirm twice.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.dialog.AlarmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The balance, its records, a withdrawal and a failed withdrawal issued again, from the mine tab's account. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * A public field annotated with Rule, so JUnit wraps every test in the session and each test
     * has session.server available.
     */
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void theAccountShowsTheBalanceAndTheWithdrawalRecords() throws Exception {
        PersonalMyAccountActivity account = account("13800000001");
        // Waits on a record row before reading the balance, since both show only after the
        // screen's data has loaded.
        ScreensTestServer.waitFor(() -> AppSession.shows(account.findViewById(R.id.myaccount_list_recyclerview), "居家护理订单收入"));
        assertEquals("￥520.00", ((TextView) account.findViewById(R.id.myaccount_balance)).getText().toString());
        assertTrue(AppSession.shows(account.findViewById(R.id.myaccount_list_recyclerview), "+150.00元"));

        // ll_user_status opens the withdrawal records. Passing on the started intent gives the
        // records screen whatever extras the account screen set.
        account.findViewById(R.id.ll_user_status).performClick();
        PersonalDrawmoneyRecordActivity records = Robolectric.buildActivity(PersonalDrawmoneyRecordActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        View list = records.findViewById(R.id.myaccount_list_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.shows(list, "300.00元"));
        assertTrue(AppSession.shows(list, "300.00元"));
        assertTrue(AppSession.shows(list, "已到账"));
    }

    @Test
    public void aWithdrawalToTheBoundCardIsOrderedAndLowersTheBalance() throws Exception {
        InternetBankDrawActivity draw = withdrawalScreen("13800000001").get();
        // The wait on 520.00 sets up the later check: 520.00 minus the 100 withdrawn leaves
        // 420.00.
        ScreensTestServer.waitFor(() -> "520.00".contentEquals(((TextView) draw.findViewById(R.id.canbalance)).getText()));
        chooseCard(draw, 0);
        ((EditText) draw.findViewById(R.id.mtixian_inputdrawmoney)).setText("100");

        submitWithdrawal(draw);
        // Reads row 0 of drawOrders, so it assumes the new order is the first in that table.
        JsonObject order = session.server.store().table("drawOrders").get(0);
        assertEquals("10001", order.get("_userId").getAsString());
        assertEquals("100.00", order.get("money").getAsString());
        assertEquals("6225881234567890", order.get("_cardNo").getAsString());
        assertEquals("420.00", nurse("10001").get("userValidFee").getAsString());
    }

    @Test
    public void aWithdrawalTheBankSentBackIsIssuedAgainToAnotherCard() throws Exception {
        // she has signed both agreements (signing is AgreementSigningTest's job)
        nurse("10005").addProperty("signInfoStatus", "2");
        nurse("10005").addProperty("signWithdrawalStatus", "2");
        PersonalMyAccountActivity account = account("13800000005");
        RecyclerView rows = account.findViewById(R.id.myaccount_list_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.shows(rows, "-200.00元"));
        // Row 0 is the returned withdrawal (-200.00). Its click starts the next activity from the
        // application, which is why the intent is taken from CaiboApp's shadow rather than the
        // account's.
        rows.getChildAt(0).performClick();
        ReflectProgressActivity progress = Robolectric.buildActivity(ReflectProgressActivity.class,
                shadowOf(CaiboApp.getInstance()).getNextStartedActivity()).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(progress.getWindow().getDecorView(), "银行退回"));
        assertTrue(AppSession.shows(progress.getWindow().getDecorView(), "中国工商银行"));
        View reissue = progress.findViewById(R.id.reflect_modify_bank);
        assertTrue(reissue.isShown());
        // Called after the progress screen is set up, as account() does after building the account
        // screen.
        ScreensTestServer.enableButterKnifeClicks();

        reissue.performClick();
        InternetBankDrawActivity draw = Robolectric.buildActivity(InternetBankDrawActivity.class,
                shadowOf(progress).getNextStartedActivity()).setup().get();
        ScreensTestServer.waitFor(() -> ((ListView) draw.findViewById(R.id.banklist_ll)).getAdapter() != null);
        chooseCard(draw, 0);
        draw.findViewById(R.id.mtixian_commit).performClick();
        // The reissue answers one reminder, unlike submitWithdrawal, which answers two.
        confirm();
        // rechare_back_btn is used as the sign that the submitted page is showing.
        ScreensTestServer.waitFor(() -> draw.findViewById(R.id.rechare_back_btn) != null);

        assertTrue(AppSession.shows(draw.getWindow().getDecorView(), "提现申请已提交"));
        // The reissued order is found by its draw_order_id, not by position. Status "0" and the
        // second card number show it was issued again to that card.
        JsonObject order = session.server.store().table("drawOrders").stream()
                .filter(o -> "TX80002".equals(o.get("draw_order_id").getAsString())).findFirst().get();
        assertEquals("0", order.get("_status").getAsString());
        assertEquals("6222021234567891", order.get("_cardNo").getAsString());
    }

    @Test
    public void aCardAddedFromTheWithdrawalScreenIsListedThereAndTakesTheWithdrawal() throws Exception {
        ActivityController<InternetBankDrawActivity> screen = withdrawalScreen("13800000001");
        InternetBankDrawActivity draw = screen.get();
        ListView cards = draw.findViewById(R.id.banklist_ll);
        ScreensTestServer.waitFor(() -> cards.getAdapter() != null);

        AppSession.tap(draw.findViewById(R.id.mtixian_addbankcard_btn));
        // Pausing and stopping the form before the add screen, then restart and resume afterwards,
        // replays the lifecycle of returning to it. The card list is expected to be read again
        // then, growing from 1 to 2.
        screen.pause().stop();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(draw).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.add_bank_card_city_et)).setText("北京");
        ((EditText) add.findViewById(R.id.add_bank_card_number_et)).setText("6222020200112233");
        AppSession.tap(add.findViewById(R.id.add_bank_card_commit_btn));
        // The add screen finishing marks the card as saved.
        ScreensTestServer.waitFor(add::isFinishing);
        screen.restart().resume(); // restart starts the screen again, as Android does
        ScreensTestServer.waitFor(() -> cards.getAdapter().getCount() == 2);

        assertEquals(2, cards.getAdapter().getCount());
        // Row 1 is the card just added, and its bank number 102 goes into the order.
        chooseCard(draw, 1);
        ((EditText) draw.findViewById(R.id.mtixian_inputdrawmoney)).setText("100");
        submitWithdrawal(draw);
        JsonObject order = session.server.store().table("drawOrders").get(0);
        assertEquals("102", order.get("bankNo").getAsString());
        assertEquals("6222020200112233", order.get("_cardNo").getAsString());
    }

    @Test
    public void aWithdrawalIsNotSentToTheChosenCardOnceItIsDeleted() throws Exception {
        // she has bound a second card
        JsonObject second = session.server.store().table("bankCards").get(0).deepCopy();
        second.addProperty("ID", 7003);
        second.addProperty("USER_BANK_CARDNUMBER", "6225880000001111");
        session.server.store().table("bankCards").add(second);
        InternetBankDrawActivity draw = withdrawalScreen("13800000001").get();
        ListView cards = draw.findViewById(R.id.banklist_ll);
        chooseCard(draw, 0);
        // chooseCard leaves the chosen row as child 0, so this deletes the very card just chosen.
        AppSession.tap(cards.getChildAt(0).findViewById(R.id.tv_delete));
        ScreensTestServer.waitFor(() -> cards.getAdapter().getCount() == 1);
        ((EditText) draw.findViewById(R.id.mtixian_inputdrawmoney)).setText("100");

        AppSession.tap(draw.findViewById(R.id.mtixian_commit));
        // Once the chosen card is deleted, commit is refused with this toast, so the choice did
        // not carry over.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // Row 0 is now the second card, so the order goes to its number.
        chooseCard(draw, 0);
        submitWithdrawal(draw);
        assertEquals("6225880000001111", session.server.store().table("drawOrders").get(0).get("_cardNo").getAsString());
    }

    /** The mine tab's account screen. */
    private PersonalMyAccountActivity account(String phone) throws InterruptedException {
        // Idling the main looper lets the mine tab's content lay out before person_center_account
        // is clicked.
        MainActivity main = session.login(phone);
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.person_center_account).performClick();
        PersonalMyAccountActivity account = Robolectric.buildActivity(PersonalMyAccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ScreensTestServer.enableButterKnifeClicks();
        return account;
    }

    /** The withdrawal screen, opened from the account screen. */
    private ActivityController<InternetBankDrawActivity> withdrawalScreen(String phone) throws InterruptedException {
        PersonalMyAccountActivity account = account(phone);
        account.findViewById(R.id.myaccount_drawmoney).performClick();
        // Returns the controller rather than the activity so a test can drive the form's lifecycle
        // itself.
        return Robolectric.buildActivity(InternetBankDrawActivity.class, shadowOf(account).getNextStartedActivity()).setup();
    }

    /** Submits the withdrawal, answers OK on both reminders and sees it submitted. */
    private static void submitWithdrawal(InternetBankDrawActivity draw) throws InterruptedException {
        draw.findViewById(R.id.mtixian_commit).performClick();
        confirm();
        confirm();
        ScreensTestServer.waitFor(() -> draw.findViewById(R.id.rechare_back_btn) != null);
        assertTrue(AppSession.shows(draw.getWindow().getDecorView(), "提现申请已提交"));
    }

    /** Scrolls the withdrawal screen's card list to the row and taps its card. */
    private static void chooseCard(InternetBankDrawActivity draw, int row) throws InterruptedException {
        ListView cards = draw.findViewById(R.id.banklist_ll);
        // Needs at least row+1 items before selecting. For example, row 1 waits for a count of 2.
        ScreensTestServer.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > row);
        // After setSelection the target row is the first visible one, so child 0 is that row once
        // the wait below passes.
        cards.setSelection(row);
        ScreensTestServer.waitFor(() -> cards.getFirstVisiblePosition() == row && cards.getChildCount() > 0);
        // Taps the row's mtixian_itembg view instead of performing a list item click.
        cards.getChildAt(0).findViewById(R.id.mtixian_itembg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers OK on the message shown last. */
    private static void confirm() throws InterruptedException {
        // Requires the dialog to be showing, so a second call waits for the next reminder rather
        // than matching the one just dismissed.
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.control_alarmdialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws NoSuchElementException when no user has that userId. The returned object is the
     * stored one, so edits to it change the store.
     */
    private JsonObject nurse(String userId) {
        return session.server.store().table("users").stream()
                .filter(u -> userId.equals(u.get("userId").getAsString())).findFirst().get();
    }
}
