/*
 * Robolectric journeys of a nurse through home-nursing orders, checked against the order rows the
 * AppSession server keeps. open() logs in as 13800000001 and builds the order screen from the
 * orders tab. setOff() and arrive() then move the order to the visit's first step. Each form
 * opened from the order is built from its recorded intent, signed through signOn(), and answered
 * back with returnTo(). Steps behind requests wait on visible text, enabled state or progress
 * dialogs.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.cp365.AppSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A nurse serves a home-nursing order step by step from its detail screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeNursingOrderTest {
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void aVisitGoesFromSettingOffThroughReportAndConfirmationToTheNextVisit() throws Exception {
        // Order 2001002 starts at 第1次出发, the first of its visits.
        NurseMakeAppointmentDetailActivity order = open("2001002", "第1次出发");
        TextView go = order.findViewById(R.id.chufa_tv);

        // After setting off, the server's order row is expected to have isGo 1.
        setOff(go);
        assertEquals("1", session.order("2001002").get("isGo").getAsString());

        // Arriving records arriveDate in orderStep, hides the set-off button and shows the report
        // as the first step.
        TextView report = arrive(order, go);
        assertFalse(step("2001002").get("arriveDate").getAsString().isEmpty());
        assertFalse(go.isShown());
        assertEquals("第一步：填写护理报告", report.getText().toString().trim());

        // the nursing report, signed by the nurse
        tap(report);
        // The report form is started for a result. The same request is passed to returnTo later,
        // so the order screen matches the answer to it.
        IntentForResult reportIntent = shadowOf(order).getNextStartedActivityForResult();
        LLNursingReportActivity form = Robolectric.buildActivity(LLNursingReportActivity.class, reportIntent.intent).setup().get();
        ((EditText) form.findViewById(R.id.nursing_report_et)).setText("伤口换药，愈合良好");
        // report_nurse_sign is the nurse's signature on the report form.
        signOn(form, R.id.report_nurse_sign);
        tap(form.findViewById(R.id.service_sign_sure));
        // The form's result code and data go to the order screen, which then relabels the first
        // step to view the report.
        returnTo(order, reportIntent, form);
        ScreensTestServer.waitFor(() -> report.getText().toString().contains("查看护理报告"));
        assertEquals("第一步：查看护理报告", report.getText().toString().trim());

        // The second step asks for confirmation, then disables itself once the report is saved;
        // the wait is on that state.
        tap(order.findViewById(R.id.bottom_state_btn_two));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        ScreensTestServer.waitFor(() -> !order.findViewById(R.id.bottom_state_btn_two).isEnabled());
        assertFalse(step("2001002").get("reportId").getAsString().isEmpty());
        // the saved report is in the patient's history
        tap(order.findViewById(R.id.nursing_report_tv));
        // The history is started without a result, so it is built from getNextStartedActivity.
        NursingReportListActivity history = Robolectric.buildActivity(NursingReportListActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        RecyclerView reports = history.findViewById(R.id.mRecyclerView);
        // Rows arrive from the server, so the count is checked only after the list has children.
        ScreensTestServer.waitFor(() -> reports.getChildCount() > 0);
        assertEquals(1, reports.getAdapter().getItemCount());

        // the patient confirms the service with a signature, and the visit ends
        tap(order.findViewById(R.id.bottom_state_btn_three));
        // The service confirmation is also started for a result and answered through returnTo.
        IntentForResult confirmIntent = shadowOf(order).getNextStartedActivityForResult();
        ServiceConfirmationActivity confirm = Robolectric.buildActivity(ServiceConfirmationActivity.class, confirmIntent.intent).setup().get();
        signOn(confirm, R.id.report_nurse_sign);
        tap(confirm.findViewById(R.id.service_sign_sure));
        // The confirmation screen finishes itself after the signature upload, and only then is its
        // result final.
        ScreensTestServer.waitFor(confirm::isFinishing);
        returnTo(order, confirmIntent, confirm);
        // Ending the first visit adds one entry to _visits and sets goSize to 2. The button then
        // asks for the second set-off.
        ScreensTestServer.waitFor(() -> "第2次出发".contentEquals(go.getText()));
        assertEquals("第2次出发", go.getText().toString());
        assertFalse(report.isShown());
        assertEquals(1, session.order("2001002").getAsJsonArray("_visits").size());
        assertEquals("2", session.order("2001002").get("goSize").getAsString());

        // a reminder of the next visit
        TextView remind = order.findViewById(R.id.chufa_settime_tv);
        assertEquals("下次出发提醒", remind.getText().toString());
        tap(remind);
        // The time picker is started for a result, and yes_tv accepts its current choice.
        IntentForResult timeIntent = shadowOf(order).getNextStartedActivityForResult();
        AppointmentTimeSelectActivity time = Robolectric.buildActivity(AppointmentTimeSelectActivity.class, timeIntent.intent).setup().get();
        tap(time.findViewById(R.id.yes_tv));
        returnTo(order, timeIntent, time);
        ScreensTestServer.waitFor(() -> "取消设置".contentEquals(remind.getText()));
        assertEquals("取消设置", remind.getText().toString());
        // The startTime the picker returned is what the server stored as _nextGoTime.
        assertEquals(shadowOf(time).getResultIntent().getStringExtra("startTime"), session.order("2001002").get("_nextGoTime").getAsString());
    }

    @Test
    public void aCompanyOrderIsServedWithTheConsentAndOneReportOfAllItsPatients() throws Exception {
        // Order 2001016 is a company order whose first step is 出发上门.
        NurseMakeAppointmentDetailActivity order = open("2001016", "出发上门");
        tap(order.findViewById(R.id.tv_user_relationship_ck));
        TzPatientListActivity staff = Robolectric.buildActivity(TzPatientListActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // Each staff row is one string of name, sex and age.
        assertEquals("员工甲 男 35岁", ((ListView) staff.findViewById(R.id.simple_listview)).getAdapter().getItem(0));
        TextView go = order.findViewById(R.id.chufa_tv);
        setOff(go);
        TextView consentStep = arrive(order, go);
        // For this order the first step is the consent form, not the report.
        assertEquals("第一步：填写知情同意书", consentStep.getText().toString());

        // the consent, signed by the nurse
        tap(consentStep);
        IntentForResult consentIntent = shadowOf(order).getNextStartedActivityForResult();
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, consentIntent.intent).setup().get();
        signOn(consent, R.id.consent_user_sign);
        // The consent screen closes by itself after the signature.
        ScreensTestServer.waitFor(consent::isFinishing);
        returnTo(order, consentIntent, consent);
        ScreensTestServer.waitFor(() -> consentStep.getText().toString().contains("查看知情同意书"));
        tap(consentStep);
        ScrollPicActivity signed = Robolectric.buildActivity(ScrollPicActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // The signed consent is shown from a url in the fragment's arguments. It must equal
        // zqtysUrl saved in orderStep.
        String consentUrl = signed.getSupportFragmentManager().findFragmentById(R.id.scroll_pic_fr).getArguments().getString("url");
        assertFalse(consentUrl.isEmpty());
        assertEquals(step("2001016").get("zqtysUrl").getAsString(), consentUrl);

        // one report of the company's staff
        tap(order.findViewById(R.id.bottom_state_btn_two));
        IntentForResult reportIntent = shadowOf(order).getNextStartedActivityForResult();
        // The company report takes a headcount and a service description.
        TzQiyeReportActivity report = Robolectric.buildActivity(TzQiyeReportActivity.class, reportIntent.intent).setup().get();
        ((EditText) report.findViewById(R.id.qiye_report_num_et)).setText("3");
        ((EditText) report.findViewById(R.id.qiye_report_server_et)).setText("三名员工血压测量与健康指导");
        signOn(report, R.id.report_nurse_sign);
        // The report screen closes after saving, and its result is handed back like the others.
        tap(report.findViewById(R.id.qiye_report_btn));
        ScreensTestServer.waitFor(report::isFinishing);
        returnTo(order, reportIntent, report);
        // The third step is enabled only once the report is saved.
        ScreensTestServer.waitFor(() -> order.findViewById(R.id.bottom_state_btn_three).isEnabled());
        assertFalse(step("2001016").get("reportId").getAsString().isEmpty());

        // the visit, its only one, ends: the order is served
        tap(order.findViewById(R.id.bottom_state_btn_three));
        // With its only visit ended, the screen congratulates the nurse and orderStatus becomes 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        ScreensTestServer.waitFor(() -> AppSession.shows(order.getWindow().getDecorView(), "恭喜您，完成上门服务"));
        assertTrue(AppSession.shows(order.getWindow().getDecorView(), "恭喜您，完成上门服务"));
        assertEquals("2", session.order("2001016").get("orderStatus").getAsString());
    }

    @Test
    public void theReportHistoryOffersToWriteTheReportTheVisitStillNeeds() throws Exception {
        NurseMakeAppointmentDetailActivity order = open("2001002", "第1次出发");
        TextView go = order.findViewById(R.id.chufa_tv);
        setOff(go);
        arrive(order, go);

        // arrived, no report yet: the patient's report history offers to add one
        tap(order.findViewById(R.id.nursing_report_tv));
        NursingReportListActivity history = Robolectric.buildActivity(NursingReportListActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // With no report yet, the history shows its empty view and the add button.
        ScreensTestServer.waitFor(history.findViewById(R.id.noMessageLl)::isShown);
        assertTrue(AppSession.shows(history.getWindow().getDecorView(), "添加护理报告"));
        tap(history.findViewById(R.id.llBottomBtn));
        // The add button starts NursingReportActivity for a result.
        assertEquals(NursingReportActivity.class.getName(),
                shadowOf(history).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Logs in as the nurse who took the order, opens it from the orders tab and sees its first step, goText. */
    private NurseMakeAppointmentDetailActivity open(String orderId, String goText) throws InterruptedException {
        // openFromOrdersTab gives the intent the orders tab starts for this order.
        Intent intent = AppSession.openFromOrdersTab(session.login("13800000001"), orderId);
        NurseMakeAppointmentDetailActivity order = Robolectric.buildActivity(NurseMakeAppointmentDetailActivity.class, intent).setup().get();
        TextView go = order.findViewById(R.id.chufa_tv);
        // The first step's text appears only after the order detail loads.
        ScreensTestServer.waitFor(() -> goText.contentEquals(go.getText()));
        assertEquals(goText, go.getText().toString());
        return order;
    }

    /** Taps the screen's signature field, signs, and waits for the screen to upload the signature. */
    /** Taps the set-off button and confirms: the button then offers the arrival. */
    private static void setOff(TextView go) throws InterruptedException {
        // The dialog's go-to button confirms the trip, and the button text then changes to 到达服务地点.
        tap(go);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_godoor_goto_tv));
        ScreensTestServer.waitFor(() -> "到达服务地点".contentEquals(go.getText()));
    }

    /** Taps the arrival and confirms: the first step of the visit, once it shows. */
    private static TextView arrive(Activity order, TextView go) throws InterruptedException {
        tap(go);
        // The arrival is confirmed in an AlarmDialog before the first step shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok));
        TextView firstStep = order.findViewById(R.id.bottom_state_btn_one);
        ScreensTestServer.waitFor(firstStep::isShown);
        return firstStep;
    }

    private static void signOn(Activity screen, int field) throws InterruptedException {
        // signing takes a person longer than the double-tap guard of the buttons (DoubleClickUtils, 800 ms of the wall clock)
        Thread.sleep(800);
        // The field starts the signing screen for a result. AppSession.sign builds the answer from
        // that intent, and the answer is fed back without building the screen.
        tap(screen.findViewById(field));
        Intent signIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(signIntent, Activity.RESULT_OK, AppSession.sign(signIntent));
        // The looper clock moves 1600 ms so delayed work after the signature runs. The wait then
        // lasts until any upload's progress dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ScreensTestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private static void returnTo(Activity screen, IntentForResult started, Activity closed) {
        // The closed screen's result code and data go to its host, matched by the started
        // request's intent.
        shadowOf(screen).receiveResult(started.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    private JsonObject step(String orderId) {
        // orderStep holds the current visit's progress fields read in these tests: arriveDate,
        // reportId and zqtysUrl.
        return session.order(orderId).getAsJsonObject("orderStep");
    }
}
