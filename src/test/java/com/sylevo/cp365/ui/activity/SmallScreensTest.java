/*
 * Opens single screens directly with the extras or server answers their callers supply, then
 * checks what each one shows, sends or starts next. Screens that call the server get a
 * ScreensTestServer in try-with-resources with canned answers per method name. The server's
 * recorded requests are checked afterwards. Starts of the next screen are read from the
 * Robolectric shadow after the main looper has idled.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void frozenMoneyShowsTheAmountAndReasonTheAccountScreenPassed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCFreezeMoneyActivity.class)
                .putExtra("freezeFeeRemark", "订单服务中，完成后解冻").putExtra("FreezeFee", "1234.5");
        CCFreezeMoneyActivity activity = Robolectric.buildActivity(CCFreezeMoneyActivity.class, intent).setup().get();

        // The raw amount "1234.5" is shown with a thousands separator and two decimals,
        // "1,234.50".
        assertEquals("1,234.50", ((TextView) activity.findViewById(R.id.freeze_money_tv)).getText().toString());
        assertEquals("订单服务中，完成后解冻", ((TextView) activity.findViewById(R.id.freeze_money_remark_tv)).getText().toString());
    }

    @Test
    public void signDetailListsThePointRecords() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            // The canned answer has two records and a total of 35; both the list size and the
            // total label are checked below.
            server.answer("getMyIntegralRecord", "{\"code\":\"0000\",\"data\":{\"virtualChangeIntegral\":\"35\",\"integralList\":["
                    + "{\"integralValue\":\"5\",\"operateDate\":\"2024-05-02\",\"operateType\":\"1\",\"typeName\":\"签到\"},"
                    + "{\"integralValue\":\"30\",\"operateDate\":\"2024-05-01\",\"operateType\":\"1\",\"typeName\":\"签到\"}]}}");
            SignDetailActivity activity = Robolectric.buildActivity(SignDetailActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.sign_detail_recyclerview);
            // The list fills only after the answer arrives, so the test waits for two items before
            // asserting.
            ScreensTestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);

            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("我的积分：35", ((TextView) activity.findViewById(R.id.sign_detail_coins_tv)).getText().toString());
        }
    }

    @Test
    public void aNewBankCardIsBoundThroughTheBankSlotsOfTheProfileCall() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("verifyUserInfo", "{\"code\":\"0000\",\"message\":\"银行卡已绑定\"}");
            AddBankCardActivity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
            ((Spinner) activity.findViewById(R.id.add_bank_card_bank_sp)).setSelection(15);
            ((EditText) activity.findViewById(R.id.add_bank_card_number_et)).setText("6229000011112222");
            activity.findViewById(R.id.add_bank_card_commit_btn).performClick();
            // With the city still empty, the commit is refused with a toast.
            assertEquals("请填写完整的银行卡信息", ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.add_bank_card_city_et)).setText("福州");
            activity.findViewById(R.id.add_bank_card_commit_btn).performClick();
            // The wait lets the canned answer arrive; the screen must finish once the complete
            // card is sent.
            ScreensTestServer.waitFor(activity::isFinishing);

            assertTrue(activity.isFinishing());
            // The form recorded for verifyUserInfo is also used as the assertion message, so a
            // failure prints the whole form.
            String form = server.requests.get("verifyUserInfo");
            // The bank must be sent as the value the test expects for spinner position 15, with
            // the card number and city as typed.
            assertTrue(form, form.contains("withdrawBank=309") && form.contains("bankCardNo=6229000011112222") && form.contains("city=福州"));
        }
    }

    @Test
    public void myQrCodeOpensTheRulesAndTheEarnings() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)
                    .putExtra("personal_imgurl", "").putExtra("personal_name", "张三").putExtra("recommedCount", "6");
            QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();

            activity.findViewById(R.id.qr_role).performClick();
            // ButterKnife's click listener ignores clicks until its re-enabling post has run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent rules = shadowOf(activity).getNextStartedActivity();
            assertEquals(CompleteInfoProjectIntroductionActivity.class.getName(), rules.getComponent().getClassName());
            // The rules page is the project-introduction web screen, loaded with the rules URL as
            // projectUrl.
            assertEquals("http://m.service.example/shop/guize.shtml", rules.getStringExtra("projectUrl"));
            activity.findViewById(R.id.qrNum).performClick();
            // The same idle as above is needed again before the second click is handled.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(QREarnListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theReportListsBottomButtonWritesAReportForItsPatient() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NursingReportListActivity.class)
                    .putExtra("patientId", "77").putExtra("orderId", "2001007");
            NursingReportListActivity activity = Robolectric.buildActivity(NursingReportListActivity.class, intent).setup().get();

            // The report list is built from extras only, and its bottom button must forward the
            // same patient and order ids.
            activity.findViewById(R.id.llBottomBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The report screen is started for a result, so it is read from the for-result queue.
            Intent report = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(NursingReportActivity.class.getName(), report.getComponent().getClassName());
            assertEquals("77", report.getStringExtra("patientId"));
            assertEquals("2001007", report.getStringExtra("orderId"));
        }
    }
}
