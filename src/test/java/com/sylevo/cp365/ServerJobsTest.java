package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.CCMyAccountDetailActivity;
import com.sylevo.cp365.ui.activity.InternetBankDrawActivity;
import com.sylevo.cp365.ui.activity.LLNursingReportActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MyCoinsActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.NursingReportListActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.ReflectProgressActivity;
import com.sylevo.cp365.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Jobs whose result is what the stand-in server stores and answers, done from a login as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private AppSession session;

    @Before
    public void start() throws Exception {
        session = new AppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void anEscortTakesADispatchedOrderAtItsPrice() throws Exception {
        MainActivity main = session.login("13800000011");
        RecyclerView home = main.findViewById(R.id.fragment_main_recycleView);
        ScreensTestServer.waitFor(() -> row(home, "特派") != null);
        row(home, "特派").performClick();
        PzConfirmOrderActivity confirm = Robolectric.buildActivity(PzConfirmOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(confirm.getWindow().getDecorView(), "预约号 2001018"));
        ScreensTestServer.enableButterKnifeClicks();
        confirm.findViewById(R.id.submit_btn).performClick();
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();

        JsonObject order = row("orders", "orderId", "2001018");
        ScreensTestServer.waitFor(() -> "1".equals(order.get("orderStatus").getAsString()));
        assertEquals("10011", order.get("_nurseId").getAsString());
        assertEquals("180.00", order.get("price").getAsString());
    }

    @Test
    public void aSavedNursingReportShowsInThePatientsHistory() throws Exception {
        session.login("13800000001");
        NurseMakeAppointmentDetailActivity detail = Robolectric.buildActivity(NurseMakeAppointmentDetailActivity.class,
                new Intent().putExtra("orderid", "2001002")).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(detail.getWindow().getDecorView(), "预约号 2001002"));
        detail.findViewById(R.id.bottom_state_btn_one).performClick();
        ShadowActivity.IntentForResult step = shadowOf(detail).getNextStartedActivityForResult();
        LLNursingReportActivity form = Robolectric.buildActivity(LLNursingReportActivity.class, step.intent).setup().get();
        ((EditText) form.findViewById(R.id.nursing_report_et)).setText("伤口换药，愈合良好");
        ScreensTestServer.enableButterKnifeClicks();
        form.findViewById(R.id.report_nurse_sign).performClick();
        File sign = File.createTempFile("sign", ".png");
        try (FileOutputStream out = new FileOutputStream(sign)) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("filepath", sign.getPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the signature is uploaded before the report can be confirmed
        for (int i = 0; i < 20 && !form.isFinishing(); i++) {
            ScreensTestServer.waitFor(() -> false);
            ScreensTestServer.enableButterKnifeClicks();
            form.findViewById(R.id.service_sign_sure).performClick();
        }
        shadowOf(detail).receiveResult(step.intent, Activity.RESULT_OK, new Intent());
        ScreensTestServer.enableButterKnifeClicks();
        detail.findViewById(R.id.bottom_state_btn_two).performClick();
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();
        ScreensTestServer.waitFor(() -> row("reports", "_orderId", "2001002") != null);

        ScreensTestServer.enableButterKnifeClicks();
        detail.findViewById(R.id.nursing_report_tv).performClick();
        NursingReportListActivity history = Robolectric.buildActivity(NursingReportListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView reports = history.findViewById(R.id.mRecyclerView);
        ScreensTestServer.waitFor(() -> reports.getChildCount() > 0);
        assertEquals(1, reports.getAdapter().getItemCount());
        assertTrue(AppSession.shows(reports, row("reports", "_orderId", "2001002").get("creatDate").getAsString()));
    }

    @Test
    public void aWithdrawalTheBankSentBackIsIssuedAgainToAnotherCard() throws Exception {
        session.login("13800000005");
        // the agreements are signed (their own job)
        row("users", "userId", "10005").addProperty("signInfoStatus", "2");
        row("users", "userId", "10005").addProperty("signWithdrawalStatus", "2");
        CCMyAccountDetailActivity records = Robolectric.buildActivity(CCMyAccountDetailActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.myaccount_list_recyclerview);
        ScreensTestServer.waitFor(() -> row(list, "-200.00元") != null);
        row(list, "-200.00元").performClick();
        ReflectProgressActivity progress = Robolectric.buildActivity(ReflectProgressActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View again = progress.findViewById(R.id.reflect_modify_bank);
        ScreensTestServer.waitFor(again::isShown);
        assertTrue(AppSession.shows(progress.getWindow().getDecorView(), "中国工商银行"));
        again.performClick();
        InternetBankDrawActivity draw = Robolectric.buildActivity(InternetBankDrawActivity.class,
                shadowOf(progress).getNextStartedActivity()).setup().get();
        ListView cards = draw.findViewById(R.id.banklist_ll);
        // the screen checks the signatures it last read from the server
        ScreensTestServer.waitFor(() -> cards.getChildCount() > 0 && "2".equals(Util.getSignWithdrawalStatus()));
        cards.getChildAt(0).findViewById(R.id.mtixian_itembg).performClick();
        draw.findViewById(R.id.mtixian_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();

        JsonObject withdrawal = row("drawOrders", "draw_order_id", "TX80002");
        ScreensTestServer.waitFor(() -> "0".equals(withdrawal.get("_status").getAsString()));
        assertEquals("6222021234567891", withdrawal.get("_cardNo").getAsString());
    }

    @Test
    public void coinsAreExchangedForBalance() throws Exception {
        session.login("13800000005");
        MyCoinsActivity coins = Robolectric.buildActivity(MyCoinsActivity.class).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(coins.getWindow().getDecorView(), "+650"));
        coins.findViewById(R.id.tv_withdraw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        JsonObject user = row("users", "userId", "10005");
        ScreensTestServer.waitFor(() -> AppSession.shows(coins.getWindow().getDecorView(), "-650"));
        assertEquals("0", user.get("virtualChangeIntegral").getAsString());
        assertEquals("86.50", user.get("userValidFee").getAsString());
    }

    /** The server's record of the table whose member has the value, or null. */
    private JsonObject row(String table, String member, String value) {
        return session.server.store().table(table).stream()
                .filter(r -> r.has(member) && r.get(member).getAsString().equals(value)).findFirst().orElse(null);
    }

    /** The shown row of the list that holds the text, or null. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppSession.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
