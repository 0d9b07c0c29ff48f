/*
 * Robolectric journeys through certification for account 13800000004. Each logs in, switches
 * online, picks a role, then fills either the nurse's three screens or the escort's two-page form,
 * and finally checks the user row the test server saved. Every screen a host starts is built by
 * hand from the intent it recorded: started() finds that intent in the application's queue, open()
 * builds the screen and remembers it with its request, and answer() hands its result back. So each
 * open() must be followed by answer() before the next one. Photos come from the camera registered
 * in @Before, and settle() keeps steps behind the requests.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import javax.imageio.ImageIO;

/**
 * A new account (13800000004) gets certified from the home tab's go-online, as a nurse or as an escort, against
 * the stand-in server. Photos are taken with the phone's camera app, which writes its picture where it is asked to.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {
    /**
     * The rule gives each test a running server and a login. user() reads that server's users
     * table through session.server.
     */
    @Rule
    public final AppSession session = new AppSession();

    @Before
    public void cameraApp() {
        // Camera, storage and location are granted up front so no screen stops at a permission
        // prompt.
        shadowOf(CaiboApp.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A camera component with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category lets the
        // screens' capture intents resolve. Without it they would find no activity to start.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(CaiboApp.getInstance().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(CaiboApp.getInstance().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    @Test
    public void aNewNurseIsCertifiedInThreeStepsAndAwaitsReview() throws Exception {
        // role() runs on the screen completeInfo() returns. Choosing 护士 is expected to start
        // EmployInfoActivity, which started() then finds.
        role(completeInfo(), "护士");
        EmployInfoActivity info = Robolectric.buildActivity(EmployInfoActivity.class, started(EmployInfoActivity.class.getName()).intent).setup().get();
        // The hospital picker here is SearchHospitalSortCanAddActivity; pickHospital also answers
        // the info screen with its choice.
        pickHospital(info, R.id.ll_hospital, SearchHospitalSortCanAddActivity.class, R.id.clearEditText);
        ListView departments = open(info, R.id.ll_department, ChooseTechOffActivity.class).findViewById(R.id.sort_listview);
        // Departments load asynchronously, and clicking before the list has rows would select
        // nothing.
        ScreensTestServer.waitFor(() -> departments.getCount() > 0);
        // The first row is clicked twice. The saved secondDepartmentName checked at the end is
        // 呼吸内科.
        departments.performItemClick(null, 0, 0);
        departments.performItemClick(null, 0, 0);
        // answer() follows each open() because lastOpened and lastRequest hold only one pending
        // screen. Opening the next picker first would lose this result.
        answer(info);
        // wheel() confirms at once here because only the first wheel is set.
        wheel(open(info, R.id.ll_profession, PracticingTimeWheelViewActivity.class), R.id.wheel_first, "护师");
        answer(info);
        wheel(open(info, R.id.ll_job, PracticingTimeWheelViewActivity.class), R.id.wheel_first, "责任护士");
        answer(info);
        contact(open(info, R.id.emergency_rl, SelecteMergencyContactActivity.class));
        answer(info);
        ((EditText) info.findViewById(R.id.et_profile)).setText("从事临床护理八年");
        // Next saves the basic info and is expected to start the ID card screen.
        click(info.findViewById(R.id.tv_next));

        EmployIdCardActivity idCard = Robolectric.buildActivity(EmployIdCardActivity.class, started(EmployIdCardActivity.class.getName()).intent).setup().get();
        settle(); // the nurse's details load behind a progress dialog before anything can be tapped
        // The three ID card slots are shot in turn. Each slot is tapped, then the tv_camera
        // option, then photograph() serves the camera screen it starts.
        for (int slot : new int[]{R.id.img_camera, R.id.img_camera_hold, R.id.img_camera_back}) {
            // Each slot is waited for until it shows, as a user could only tap it then.
            ScreensTestServer.waitFor(() -> idCard.findViewById(slot).isShown());
            click(idCard.findViewById(slot));
            click(idCard.findViewById(R.id.tv_camera));
            photograph(idCard);
        }
        ((EditText) idCard.findViewById(R.id.et_real_name)).setText("林小护");
        ((EditText) idCard.findViewById(R.id.et_id_card_num)).setText("110101199003074514");
        click(idCard.findViewById(R.id.tv_next));

        EmployCredentialsActivity credentials = Robolectric.buildActivity(EmployCredentialsActivity.class,
                started(EmployCredentialsActivity.class.getName()).intent).setup().get();
        settle();
        ScreensTestServer.waitFor(() -> credentials.findViewById(R.id.img_camera).isShown());
        click(credentials.findViewById(R.id.img_camera));
        click(credentials.findViewById(R.id.tv_camera));
        photograph(credentials);
        ((EditText) credentials.findViewById(R.id.et_creentials_number)).setText("201511000123");
        // Month and day are set before the year because wheel() confirms the picker only when the
        // first wheel is set. The register date comes out as 2015年1月1日.
        PracticingTimeWheelViewActivity first = open(credentials, R.id.tv_register_date, PracticingTimeWheelViewActivity.class);
        wheel(first, R.id.wheel_second, "1月");
        wheel(first, R.id.wheel_third, "1日");
        wheel(first, R.id.wheel_first, "2015年");
        answer(credentials);
        // The deadline year is the current year plus five, computed at run time so the date stays
        // in the future.
        wheel(open(credentials, R.id.tv_deadline_date, PracticingTimeWheelViewActivity.class), R.id.wheel_first,
                (Calendar.getInstance().get(Calendar.YEAR) + 5) + "年");
        answer(credentials);
        click(credentials.findViewById(R.id.tv_next));
        // The credentials screen finishes once the server accepts the submission. Only then is the
        // result screen expected to start.
        ScreensTestServer.waitFor(credentials::isFinishing);

        started(NurseAuthResultActivity.class.getName());
        // The account's row is read by userId 10004. userPartId 002 follows the 护士 choice, and
        // each field below is what a step above entered.
        JsonObject nurse = user("10004");
        assertEquals("002", nurse.get("userPartId").getAsString());
        assertEquals("1", nurse.get("userStatus").getAsString());
        assertEquals("林小护", nurse.get("userRealName").getAsString());
        assertEquals("林大山", nurse.get("emergencycontact").getAsString());
        assertEquals("北京协和医院", nurse.get("hospitalName").getAsString());
        assertEquals("呼吸内科", nurse.get("secondDepartmentName").getAsString());
        assertEquals("护师", nurse.get("professionName").getAsString());
        assertEquals("责任护士", nurse.get("dutyName").getAsString());
        assertEquals("201511000123", nurse.get("practiceCode").getAsString());
        // Each of the four photos must have been uploaded: its saved value is checked for the
        // /files/ segment.
        for (String photo : new String[]{"positiveIdCardImg", "idcardImg", "backIdCardImg", "certificatePhoto1"}) {
            assertTrue(photo, nurse.get(photo).getAsString().contains("/files/"));
        }
    }

    @Test
    public void aNewEscortSubmitsHerProfileForReview() throws Exception {
        CompleteInfoActivity info = completeInfo();
        role(info, "陪诊师");
        // The female head-photo button opens a list dialog. choose("拍照") takes its camera item,
        // and snap() serves the picture selector's camera and crop.
        click(info.findViewById(R.id.completeinfo_step1_iv_female));
        choose("拍照");
        snap();
        ((EditText) info.findViewById(R.id.completeInfo_step1_et_username)).setText("周陪诊");
        ((EditText) info.findViewById(R.id.completeInfo_step1_et_idcard)).setText("110101199205124524");
        // The emergency contact here opens from emergency_contract_rl and is answered back to the
        // same info screen.
        contact(open(info, R.id.emergency_contract_rl, SelecteMergencyContactActivity.class));
        answer(info);
        // Both ID card sides go through the same dialog and selector steps as the head photo.
        for (int slot : new int[]{R.id.id_card_iv, R.id.id_card_iv_left}) {
            click(info.findViewById(slot));
            choose("拍照");
            snap();
        }
        // The next step shows the second page in the same activity. The wait ends once the
        // add-hospital view can be found.
        click(info.findViewById(R.id.completeInfo_btn_nextstep));
        ScreensTestServer.waitFor(() -> info.findViewById(R.id.employed_acc_addhospital) != null);
        // Here the picker is the plain SearchHospitalSortActivity, searched the same way.
        pickHospital(info, R.id.employed_acc_addhospital, SearchHospitalSortActivity.class, R.id.clearEditText);
        click(info.findViewById(R.id.completeInfo_btn_nextstep));
        // Submission raises an AlarmDialog, whose OK leads on to the result screen.
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_ok).performClick();
        started(NurseAuthResultActivity.class.getName());

        JsonObject escort = user("10004");
        assertEquals("003", escort.get("userPartId").getAsString());
        assertEquals("1", escort.get("userStatus").getAsString());
        assertEquals("周陪诊", escort.get("userRealName").getAsString());
        assertEquals("110101199205124524", escort.get("idCardNo").getAsString());
        // The hospital is stored by its id, 2001, not by name.
        assertEquals("2001", escort.get("registerHospital").getAsString());
        for (String photo : new String[]{"overallHeadImg", "positiveIdCardImg", "idcardImg"}) {
            assertTrue(photo, escort.get(photo).getAsString().contains("/files/"));
        }
    }

    @Test
    public void backOnBasicInfoReturnsToTheRoleChooser() throws Exception {
        CompleteInfoActivity info = completeInfo();
        role(info, "医生");
        // The title reads 基本信息 once a role has been chosen, and 我是 on the role chooser.
        TextView title = info.findViewById(R.id.completeinfo_title);
        assertEquals("基本信息", title.getText().toString());
        // the server took the role, and the screen has its answer
        ScreensTestServer.waitFor(() -> "001".equals(user("10004").get("userPartId").getAsString()) && "001".equals(info.roleCode));
        // Back is sent as a key event so the activity's own key handling runs. The looper is then
        // idled so the page change shows.
        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("back closed the screen", info.isFinishing());
        assertEquals("我是", title.getText().toString());
        assertNull(info.findViewById(R.id.completeInfo_step1_et_username));
        // The role list is back, with the 医生 row shown again.
        assertTrue(AppSession.shows(info.findViewById(R.id.include_recyclerview), "医生"));
    }

    @Test
    public void aRefusedEscortGoesBackFromBasicInfoToTheResult() throws Exception {
        // The escort's row is edited on the server before login. Role 003 with userStatus -1 is
        // expected to make the home tab show 去修改.
        JsonObject escort = user("10004");
        escort.addProperty("userPartId", "003");
        escort.addProperty("roleCode", "003");
        escort.addProperty("userStatus", "-1");
        MainActivity main = session.login("13800000004");
        ScreensTestServer.waitFor(() -> AppSession.shows(main.getWindow().getDecorView(), "去修改"));
        // review_tv is expected to start the result screen, whose right button then reads 修改信息.
        click(main.findViewById(R.id.review_tv));
        NurseAuthResultActivity result = Robolectric.buildActivity(NurseAuthResultActivity.class,
                started(NurseAuthResultActivity.class.getName()).intent).setup().get();
        ScreensTestServer.waitFor(() -> AppSession.shows(result.findViewById(R.id.tv_right_btn), "修改信息"));
        click(result.findViewById(R.id.tv_right_btn));
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class,
                started(CompleteInfoActivity.class.getName()).intent).setup().get();
        // Coming from the result, the screen opens straight at basic info, without the role
        // chooser.
        assertTrue(AppSession.shows(info.findViewById(R.id.completeinfo_title), "基本信息"));
        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        // With no role page to return to, back here must close the screen.
        assertTrue("back left a blank screen open", info.isFinishing());
    }

    /** Home tab, go online with an account that has no certification: the prompt leads to CompleteInfoActivity. */
    private CompleteInfoActivity completeInfo() throws Exception {
        // With no certification, tapping the online switch is expected to raise an AlertDialog
        // with the prompt. Its positive button starts CompleteInfoActivity.
        MainActivity main = session.login("13800000004");
        main.findViewById(R.id.cb_switch).performClick();
        ScreensTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(AppSession.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "如需接单请先完善个人信息"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the button's click runs and its start is recorded before
        // started() looks.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(CompleteInfoActivity.class, started(CompleteInfoActivity.class.getName()).intent).setup().get();
    }

    /** Taps the role named on the role chooser. */
    private static void role(CompleteInfoActivity info, String name) throws InterruptedException {
        // Roles load asynchronously. After some row shows the name, the laid-out children are
        // scanned and the first match is tapped; rows not laid out as children are not searched.
        RecyclerView roles = info.findViewById(R.id.include_recyclerview);
        ScreensTestServer.waitFor(() -> AppSession.shows(roles, name));
        for (int i = 0; i < roles.getChildCount(); i++) {
            if (AppSession.shows(roles.getChildAt(i), name)) {
                click(roles.getChildAt(i));
                return;
            }
        }
    }

    /** Searches 协和 on the hospital picker the view opens and takes the first hospital found. */
    private void pickHospital(Activity host, int view, Class<? extends Activity> picker, int search) throws Exception {
        Activity hospitals = open(host, view, picker);
        // The search field gets focus before its text is set, as when a user types into it.
        hospitals.findViewById(search).requestFocus();
        ((EditText) hospitals.findViewById(search)).setText("协和");
        ListView found = hospitals.findViewById(R.id.search_content);
        // Results come from the server, and the adapter can still be null before the first reply.
        ScreensTestServer.waitFor(() -> found.getAdapter() != null && found.getCount() > 0);
        found.performItemClick(null, 0, 0);
        // The picker's choice is handed back to the host, which then shows the hospital.
        answer(host);
    }

    /** Name and phone on the emergency contact screen, saved. */
    private static void contact(SelecteMergencyContactActivity contact) {
        ((EditText) contact.findViewById(R.id.et_rname)).setText("林大山");
        ((EditText) contact.findViewById(R.id.et_phone)).setText("13900001111");
        click(contact.findViewById(R.id.save_btn));
    }

    /** Taps the row with the text on a wheel and confirms (once the last wheel is set). */
    private static void wheel(PracticingTimeWheelViewActivity picker, int wheel, String text) {
        // A wheel's rows sit inside its first child. Every row whose text matches exactly is
        // clicked, and a text with no match clicks nothing, leaving the wheel as it was.
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(wheel)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (holds(rows.getChildAt(i), text)) {
                rows.getChildAt(i).performClick();
            }
        }
        // Only the first wheel confirms, so callers set the other wheels before it, for example
        // month and day before year.
        if (wheel == R.id.wheel_first) {
            picker.findViewById(R.id.wheel_yes_tv).performClick();
        }
    }

    /** Whether the view is, or holds, a TextView with exactly the text. */
    private static boolean holds(View view, String text) {
        // A TextView answers by its own text, and a ViewGroup searches its children depth-first.
        // Any other view returns false.
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Written by open() and read by answer(), so only one opened screen can be pending at a time.
     */
    private ShadowActivity.IntentForResult lastRequest;
    private Activity lastOpened;

    /** Clicks the view and opens the screen it starts for a result. */
    private <T extends Activity> T open(Activity host, int view, Class<T> screen) throws InterruptedException {
        click(host.findViewById(view));
        // The click is expected to have started the screen. started() waits for it and fails
        // otherwise.
        lastRequest = started(screen.getName());
        T opened = Robolectric.buildActivity(screen, lastRequest.intent).setup().get();
        lastOpened = opened;
        return opened;
    }

    /** Hands the result of the screen opened last back to the host, as the screen's finish does. */
    private void answer(Activity host) throws InterruptedException {
        Activity screen = lastOpened;
        // The screen must have finished itself, so its result code and data are final before the
        // host receives them.
        ScreensTestServer.waitFor(screen::isFinishing);
        shadowOf(host).receiveResult(lastRequest.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The host may send a request after the result, so this waits until no progress dialog
        // shows.
        settle();
    }

    /** EmployAuthCameraActivity with the camera app: a picture is taken and the screen hands its file back. */
    private static void photograph(Activity host) throws Exception {
        // Two hops: the host's request for EmployAuthCameraActivity, and that screen's own capture
        // request to the camera app.
        ShadowActivity.IntentForResult request = started(EmployAuthCameraActivity.class.getName());
        EmployAuthCameraActivity camera = Robolectric.buildActivity(EmployAuthCameraActivity.class, request.intent).setup().get();
        ShadowActivity.IntentForResult capture = started(MediaStore.ACTION_IMAGE_CAPTURE);
        // The JPEG is written to the EXTRA_OUTPUT uri, as a camera app would do.
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(jpeg());
        }
        // The capture gets RESULT_OK with an empty intent, since the picture is already in the
        // file. The camera screen's result is then passed up to the host.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        shadowOf(host).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();
    }

    /** The picture selector's camera: a picture is taken (and, where it asks, cropped as it stands). */
    private static void snap() throws Exception {
        // This selector reads the picture through its content resolver, so an input stream is
        // registered for the output uri instead of a file being written.
        PictureSelectorCameraEmptyActivity selector = Robolectric.buildActivity(PictureSelectorCameraEmptyActivity.class,
                started(PictureSelectorCameraEmptyActivity.class.getName()).intent).setup().get();
        ShadowActivity.IntentForResult capture = started(MediaStore.ACTION_IMAGE_CAPTURE);
        byte[] picture = jpeg();
        shadowOf(selector.getContentResolver()).registerInputStreamSupplier(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> new ByteArrayInputStream(picture));
        // (what was started before the camera is of no interest)
        while (shadowOf(selector).getNextStartedActivityForResult() != null) {
        }
        // a person takes a moment to take the picture (the selector ignores a step within 0.8 s of its last)
        Thread.sleep(900);
        // The capture is answered RESULT_OK with an empty intent once the queue has been drained
        // and the pause has passed.
        shadowOf(selector).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // After the capture the selector either finishes or starts a crop. Waiting for either
        // keeps the next check from running before the request exists.
        ScreensTestServer.waitFor(() -> selector.isFinishing() || shadowOf(selector).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(selector).getNextStartedActivityForResult();
        // Only a UCrop request is answered. The original bytes are written to its output path and
        // returned under EXTRA_OUTPUT_URI, so the crop keeps the picture unchanged.
        if (crop != null && crop.intent.getComponent().getClassName().endsWith("UCropActivity")) {
            Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            try (OutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
                out.write(picture);
            }
            shadowOf(selector).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        }
        ScreensTestServer.waitFor(selector::isFinishing);
        // The host's upload of the photo runs behind a progress dialog, so this waits for it to
        // close.
        settle();
    }

    /** Chooses the item with the text on the list dialog shown last. */
    private static void choose(String item) throws InterruptedException {
        // a person takes a moment to choose (the picture selector ignores a step within 0.8 s of its last)
        Thread.sleep(900);
        // The newest dialog is taken as the list dialog, and every item whose string value equals
        // the text is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        // Idling runs the item's click before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // A 300 by 300 RGB JPEG produced with ImageIO. The tests check only that photos were
        // uploaded, not what they show.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        return picture.toByteArray();
    }

    /** The next activity started (for a result or not) that is of the class or for the action named; waits for it. */
    private static ShadowActivity.IntentForResult started(String name) throws InterruptedException {
        // The one-element array lets the lambda return its find. Each poll drains the
        // application's queue until a match, by action for the camera or by component class for
        // screens. Intents that do not match are consumed and cannot be found later.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        ScreensTestServer.waitFor(() -> {
            for (ShadowActivity.IntentForResult next; found[0] == null
                    && (next = shadowOf(CaiboApp.getInstance()).getNextStartedActivityForResult()) != null; ) {
                if (name.equals(next.intent.getAction()) || next.intent.getComponent() != null && name.equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // If the wait ends with nothing found, the test fails with the name it looked for.
        if (found[0] == null) {
            throw new AssertionError("not started: " + name);
        }
        return found[0];
    }

    private static void click(View view) {
        // ScreensTestServer.enableButterKnifeClicks() is called before each tap. The main looper
        // is idled afterwards so the click's posted work runs.
        ScreensTestServer.enableButterKnifeClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is under way (each shows a progress dialog). */
    private static void settle() throws InterruptedException {
        // Settled means no shown ProgressDialog is still showing; dismissed ones do not count.
        ScreensTestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private JsonObject user(String userId) {
        // findFirst().get() throws if no row in users has that userId.
        return session.server.store().table("users").stream().filter(u -> userId.equals(u.get("userId").getAsString())).findFirst().get();
    }
}
