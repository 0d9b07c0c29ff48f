/*
 * Logs nurse 13800000005 in, taps the sign button on the home tab, confirms the NurseSignDialog
 * and builds ConsentActivity from the intent that starts. The signature screen's intent is handed
 * to AppSession.sign, which returns a result intent whose "filepath" extra names a drawing file.
 * That file must not be empty. Handing the intent back as RESULT_OK must make the consent screen
 * finish, and the nurse's stored record must then have signInfoStatus "2".
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.dialog.NurseSignDialog;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** A nurse signs the service agreement she is asked for on the home tab, by hand. */
@RunWith(RobolectricTestRunner.class)
public class AgreementSigningTest {
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void aDrawnSignatureSignsTheAgreementOnTheServer() throws Exception {
        MainActivity main = session.login("13800000005");
        TzHomeFragment home = (TzHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TzHomeFragment).findFirst().get();
        // The sign button is only tapped after the home tab shows its sign-in text, that is, after
        // its data has loaded.
        ScreensTestServer.waitFor(() -> AppSession.shows(home.getView(), "立即签到"));
        home.getView().findViewById(R.id.tv_sign).performClick();
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NurseSignDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // The dialog's OK button starts the consent screen from the main activity, so the intent
        // is read from main's shadow.
        Intent consentIntent = shadowOf(main).getNextStartedActivity();
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, consentIntent).setup().get();
        // Waits for the agreement text to load before the signature is requested.
        ScreensTestServer.waitFor(() -> AppSession.shows(consent.getWindow().getDecorView(), "协议"));

        consent.findViewById(R.id.consent_user_sign).performClick();
        Intent signIntent = shadowOf(consent).getNextStartedActivityForResult().intent;
        Intent signed = AppSession.sign(signIntent);
        String drawing = signed.getStringExtra("filepath");
        // The file path is used as the assertion message, so a failure shows which file was empty.
        assertTrue(drawing, new File(drawing).length() > 0);

        shadowOf(consent).receiveResult(signIntent, Activity.RESULT_OK, signed);
        // Advancing the main looper's clock by 1600 ms runs tasks posted with a delay up to that
        // long, which a plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ScreensTestServer.waitFor(consent::isFinishing);
        assertTrue(consent.isFinishing());
        JsonObject nurse = session.server.store().table("users").stream()
                .filter(u -> u.get("userId").getAsString().equals("10005")).findFirst().get();
        // The stored record must show signInfoStatus "2" after signing.
        assertEquals("2", nurse.get("signInfoStatus").getAsString());
    }
}
