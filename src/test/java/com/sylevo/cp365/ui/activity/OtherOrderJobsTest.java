/*
 * Drives the detail screen of each non-standard order kind through the step that order exists for,
 * as a logged-in account would. Each test logs in through the session and builds the next activity
 * from the intent the previous screen started. It then taps the screen's buttons and waits until
 * both the labels and the order record read through session.order show the expected state. The
 * exam and genetic tests share draw for the two-step home blood draw, and the appointment and
 * overseas tests share take for grabbing an open order. Results between activities are handed back
 * by hand with receiveResult.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.cp365.AppSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The action each other kind of order exists for, from the screen its account opens it on. */
@RunWith(RobolectricTestRunner.class)
public class OtherOrderJobsTest {
    /**
     * JUnit builds this rule anew for each test, so every test logs in on its own session.
     */
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void aBloodSampleOfAnExamIsDrawnAndHandedToATestCentre() throws Exception {
        // The order is opened from the orders tab of the logged-in main screen, and the resulting
        // intent feeds the detail activity.
        Intent intent = AppSession.openFromOrdersTab(session.login("13800000001"), "2001007");
        MedicallyExamOrderDetailActivity order = Robolectric.buildActivity(MedicallyExamOrderDetailActivity.class, intent).setup().get();
        TextView step = draw(order, "2001007");
        // After the draw, the exam order's step button stays on screen and turns into the
        // hand-over step, unlike the genetic order.
        ScreensTestServer.waitFor(() -> "交接检验品".contentEquals(step.getText()));

        tap(order.findViewById(R.id.medically_orderdetail_post_ll));
        // The place list is started for a result, so its intent is kept to route the answer back
        // to the order screen later.
        IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        MedicallyExamPlaceActivity places = Robolectric.buildActivity(MedicallyExamPlaceActivity.class, pick.intent).setup().get();
        RecyclerView list = places.findViewById(R.id.medically_exam_place_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.row(list, "东城检验中心") != null);
        // Tapping the row's position icon, not the row itself, opens the map for that place; the
        // coordinates below are checked with a 1e-9 tolerance.
        tap(AppSession.row(list, "东城检验中心").findViewById(R.id.medicallyPlaceItemPostionTv));
        MedicallyMapViewActivity map = Robolectric.buildActivity(MedicallyMapViewActivity.class,
                shadowOf(places).getNextStartedActivity()).setup().get();
        assertEquals(39.94, map.latitude, 1e-9);
        assertEquals(116.433, map.longitude, 1e-9);
        // Tapping the row itself picks the place and sets the result of the place list.
        tap(AppSession.row(list, "东城检验中心"));
        // Robolectric does not pass results between activities built separately, so the place
        // list's result code and intent are delivered to the order by hand.
        shadowOf(order).receiveResult(pick.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        tap(step);
        confirm();
        // The step button hides once the hand-over is confirmed.
        ScreensTestServer.waitFor(() -> !step.isShown());
        assertFalse(step.isShown());
        JsonObject sample = session.order("2001007");
        assertEquals("1", sample.get("PHYSICAL_SEND_STATUS").getAsString());
        // startsWith is used because the stored address only has to begin with the picked place
        // name.
        assertTrue(sample.get("PHYSICAL_SEND_ADDRESS").getAsString().startsWith("东城检验中心"));
    }

    @Test
    public void aGeneticTestSampleIsDrawn() throws Exception {
        Intent intent = AppSession.openFromOrdersTab(session.login("13800000001"), "2001008");
        GeneticOrderDetailActivity order = Robolectric.buildActivity(GeneticOrderDetailActivity.class, intent).setup().get();
        TextView step = draw(order, "2001008");
        // The genetic order has no hand-over: after the draw the screen shows the completion text
        // and the step button is hidden.
        ScreensTestServer.waitFor(() -> AppSession.shows(order.getWindow().getDecorView(), "恭喜您，完成检验服务"));
        assertTrue(AppSession.shows(order.getWindow().getDecorView(), "恭喜您，完成检验服务"));
        assertFalse(step.isShown());
    }

    @Test
    public void aNurseTakesAnEscortOrder() throws Exception {
        MainActivity main = session.login("13800000001");
        // Taps the select-nurse view inside the home row for that hospital; the escort detail
        // screen is the next started activity.
        tap(AppSession.homeRow(main, "北京协和医院").findViewById(R.id.tv_qiangyue_select_nurse));
        TzNursePzOrderDetailActivity order = Robolectric.buildActivity(TzNursePzOrderDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ScreensTestServer.waitFor(() -> order.findViewById(R.id.nursepz_qiangyue_tv).isShown());
        tap(order.findViewById(R.id.nursepz_qiangyue_tv));
        // The confirm dialog uses a custom layout, so its OK view is found on the latest plain
        // Dialog rather than through an AlertDialog button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        // The success text appears in a newer dialog, so the latest dialog is looked up again on
        // each check.
        ScreensTestServer.waitFor(() -> AppSession.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接单成功"));
        assertTrue(AppSession.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接单成功"));
        JsonObject escort = session.order("2001004");
        // Taking the order records the nurse's user id and the logged-in account's mobile on the
        // escort order.
        assertEquals("10001", escort.get("_nurseId").getAsString());
        assertEquals("13800000001", escort.get("ghNurseMobile").getAsString());
    }

    @Test
    public void aDoctorTakesAnAppointment() throws Exception {
        MainActivity main = session.login("13800000006");
        tap(AppSession.homeRow(main, "反复胸闷两周"));
        // Each screen has its own take button, so its id is passed to take along with the order
        // and the user id expected to own it.
        take(Robolectric.buildActivity(MakeAppointmentDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(),
                R.id.tv_user_chat, "2001009", "10006");
    }

    @Test
    public void anOverseasMedicalOrderIsTaken() throws Exception {
        MainActivity main = session.login("13800000009");
        tap(AppSession.homeRow(main, "赴日质子治疗咨询与陪同"));
        take(Robolectric.buildActivity(OverseasMedicalOrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(),
                R.id.order_detail_confirm_btn, "2001013", "10009");
    }

    @Test
    public void aDrugOrderIsTakenAndDelivered() throws Exception {
        MainActivity main = session.login("13800000008");
        tap(AppSession.homeRow(main, "药品配送"));
        MedicineShopAndDeliverDetailActivity order = Robolectric.buildActivity(MedicineShopAndDeliverDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView receive = order.findViewById(R.id.order_detail_receive_btn);
        ScreensTestServer.waitFor(() -> "接单".contentEquals(receive.getText()));
        tap(receive);
        // Receiving the order finishes the detail screen; the delivery step is done on a fresh
        // copy opened from the orders tab.
        ScreensTestServer.waitFor(order::isFinishing);
        assertEquals("10008", session.order("2001015").get("_nurseId").getAsString());

        MedicineShopAndDeliverDetailActivity delivery = Robolectric.buildActivity(MedicineShopAndDeliverDetailActivity.class,
                AppSession.openFromOrdersTab(main, "2001015")).setup().get();
        TextView status = delivery.findViewById(R.id.order_detail_status);
        // The reopened order must show the in-delivery status before the delivery button is
        // pressed.
        ScreensTestServer.waitFor(() -> "配送中".contentEquals(status.getText()));
        tap(delivery.findViewById(R.id.bt_delivery));
        ScreensTestServer.waitFor(() -> "已送达".contentEquals(status.getText()));
        assertEquals("已送达", status.getText().toString());
        // orderStatus "2" is the value the delivered order must have on the server.
        assertEquals("2", session.order("2001015").get("orderStatus").getAsString());
    }

    /** The nurse sets off and confirms the blood draw: the order is served. Answers the step button. */
    private TextView draw(Activity order, String orderId) throws InterruptedException {
        // Both steps use the same button, so its label must reach each expected text before it is
        // tapped; otherwise the tap would hit the previous step.
        TextView step = order.findViewById(R.id.tv_jiaojie_btn);
        ScreensTestServer.waitFor(() -> "出发上门".contentEquals(step.getText()));
        tap(step);
        // Each step tap opens a confirmation AlertDialog, so every tap is followed by confirm.
        confirm();
        ScreensTestServer.waitFor(() -> "抽血完成确认".contentEquals(step.getText()));
        tap(step);
        confirm();
        // The wait checks the server record rather than the label, because the order counts as
        // served only once its orderStatus is "2".
        ScreensTestServer.waitFor(() -> "2".equals(session.order(orderId).get("orderStatus").getAsString()));
        assertEquals("2", session.order(orderId).get("orderStatus").getAsString());
        return step;
    }

    private static void confirm() {
        // This taps the positive button of the most recent AlertDialog, so it must be called right
        // after the tap that opened that dialog.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Takes the open order on its detail screen with the button "抢  约": it becomes the user's on the server. */
    private void take(Activity order, int button, String orderId, String userId) throws InterruptedException {
        TextView take = order.findViewById(button);
        // The label "抢  约" has two spaces and must match exactly; the button is only tapped once
        // that label has loaded.
        ScreensTestServer.waitFor(() -> "抢  约".contentEquals(take.getText()));
        tap(take);
        // orderStatus "1" marks the order as taken, and _nurseId holds the id of whoever took it,
        // nurse or doctor alike.
        ScreensTestServer.waitFor(() -> "1".equals(session.order(orderId).get("orderStatus").getAsString()));
        assertEquals(userId, session.order(orderId).get("_nurseId").getAsString());
        assertEquals("1", session.order(orderId).get("orderStatus").getAsString());
    }
}
