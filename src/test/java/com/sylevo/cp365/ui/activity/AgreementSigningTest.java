package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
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
        ScreensTestServer.waitFor(() -> AppSession.shows(home.getView(), "立即签到"));
        home.getView().findViewById(R.id.tv_sign).performClick();
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NurseSignDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent consentIntent = shadowOf(main).getNextStartedActivity();
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, consentIntent).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(consent.getWindow().getDecorView(), "协议"));

        consent.findViewById(R.id.consent_user_sign).performClick();
        Intent signIntent = shadowOf(consent).getNextStartedActivityForResult().intent;
        shadowOf(CaiboApp.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignNameActivity sign = Robolectric.buildActivity(SignNameActivity.class, signIntent).setup().get();
        View pad = sign.findViewById(R.id.consent_user_sign);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 90, 0));
        shadowOf(Looper.getMainLooper()).idle();
        sign.findViewById(R.id.consent_sign_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        String drawing = shadowOf(sign).getResultIntent().getStringExtra("filepath");
        assertTrue(drawing, new File(drawing).length() > 0);

        shadowOf(consent).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ScreensTestServer.waitFor(consent::isFinishing);
        assertTrue(consent.isFinishing());
        JsonObject nurse = session.server.store().table("users").stream()
                .filter(u -> u.get("userId").getAsString().equals("10005")).findFirst().get();
        assertEquals("2", nurse.get("signInfoStatus").getAsString());
    }
}
