/*
 * Two Robolectric tests of health record screens. Saving on HealthAssessmentArchiveActivity stores
 * the text in CaiboSetting under a key built from the archive and patient ids. Cancelling the save
 * prompt keeps DossierUserInfoActivity open, while cancelling the back prompt closes the archive
 * without storing anything.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HealthRecordScreensTest {

    @Test
    public void savingTheHealthRecordKeepsItAndClosesTheArchiveWithOk() {
        // The extras fill the header, and archivesId with patientId name the stored key, here
        // healthrecord_a1_p1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthAssessmentArchiveActivity.class)
                .putExtra("name", "王五").putExtra("sex", "女").putExtra("age", "80").putExtra("relationShip", "母亲")
                .putExtra("archivesId", "a1").putExtra("patientId", "p1").putExtra("orderid", "o1");
        HealthAssessmentArchiveActivity activity = Robolectric.buildActivity(HealthAssessmentArchiveActivity.class, intent).setup().get();
        // The name is shown with its 姓名： label in front.
        assertEquals("姓名：王五", ((TextView) activity.findViewById(R.id.health_record_name_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.health_record_et)).setText("高血压十年");

        activity.findViewById(R.id.save_btn).performClick();
        // Saving asks for confirmation first. OK stores the record, sets RESULT_OK and finishes
        // the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("高血压十年", CaiboSetting.getStringAttr(activity, "healthrecord_a1_p1"));
    }

    @Test
    public void backAnsweredNoLeavesTheArchiveWithoutSavingButKeepOnEditingStays() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            // Only getMakeAppointmentDetailData is answered. The dossier fills its patient header
            // from that reply, so the check waits for the name view.
            server.answer("getMakeAppointmentDetailData", "{\"code\":\"0000\",\"data\":{\"patientName\":\"赵六\","
                    + "\"patientSex\":\"0\",\"patientAge\":\"70\",\"relationship\":\"父亲\"}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierUserInfoActivity.class)
                    .putExtra("homeCarePatientId", "a2").putExtra("userId", "p2").putExtra("orderId", "o2");
            DossierUserInfoActivity dossier = Robolectric.buildActivity(DossierUserInfoActivity.class, intent).setup().get();
            // The header view can only be found once the reply has been handled.
            ScreensTestServer.waitFor(() -> dossier.findViewById(R.id.health_record_name_tv) != null);
            // the patient of the order
            assertEquals("姓名：赵六", ((TextView) dossier.findViewById(R.id.health_record_name_tv)).getText().toString());
            assertEquals("关系：父亲", ((TextView) dossier.findViewById(R.id.health_record_relationship_tv)).getText().toString());
            dossier.findViewById(R.id.dossier_save_btn).performClick();
            // Cancel on the save prompt only dismisses it, and the dossier stays open.
            ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_cancle).performClick();
            assertFalse(dossier.isFinishing());
        }

        // Built with just the two ids that form the key, without order or patient details.
        HealthAssessmentArchiveActivity archive = Robolectric.buildActivity(HealthAssessmentArchiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthAssessmentArchiveActivity.class)
                        .putExtra("archivesId", "a3").putExtra("patientId", "p3")).setup().get();
        ((EditText) archive.findViewById(R.id.health_record_et)).setText("未保存");
        // Back with unsaved text asks first, and cancel here leaves the screen.
        archive.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_cancle).performClick();

        assertTrue(archive.isFinishing());
        // Nothing was stored for a3 and p3, and reading the missing key gives an empty string.
        assertEquals("", CaiboSetting.getStringAttr(archive, "healthrecord_a3_p3"));
    }
}
