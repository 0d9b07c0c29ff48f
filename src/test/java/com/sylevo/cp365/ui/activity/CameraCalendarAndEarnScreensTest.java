/*
 * Three Robolectric screen tests that need no logged-in session. The photo screen is checked
 * twice, reporting a path for a taken picture and nothing for a cancelled one. A calendar day tap
 * is checked to open that day's order list. The referral income list is checked to fill itself
 * from one canned getMyBonusList reply on a ScreensTestServer.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraCalendarAndEarnScreensTest {

    @Test
    public void cameraScreenReturnsThePathOfTheTakenPhotoAndNothingWhenCancelled() {
        // One intent with "from" set to "credential" builds both activities below, so each
        // instance makes its own camera request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployAuthCameraActivity.class).putExtra("from", "credential");
        EmployAuthCameraActivity taken = Robolectric.buildActivity(EmployAuthCameraActivity.class, intent).setup().get();
        // setup() makes the screen start its capture straight away. The recorded request's intent
        // is the one receiveResult needs to route the answer back to that screen.
        Intent camera = shadowOf(taken).getNextStartedActivityForResult().intent;
        // RESULT_OK with null data is enough here: the assertions expect the screen to know its
        // own output file and report a path ending in .jpg.
        shadowOf(taken).receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(taken).getResultCode());
        assertTrue(shadowOf(taken).getResultIntent().getStringExtra("filePath").endsWith(".jpg"));

        EmployAuthCameraActivity cancelled = Robolectric.buildActivity(EmployAuthCameraActivity.class, intent).setup().get();
        // The second instance gets RESULT_CANCELED for its own capture request.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // A cancelled capture is expected to finish the screen with no result intent at all, so a
        // caller receives no file path.
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getResultIntent());
    }

    @Test
    public void aCalendarDayOpensTheOrdersOfThatDay() {
        OrderCalendarActivity activity = Robolectric.buildActivity(OrderCalendarActivity.class).setup().get();
        // The month argument is zero-based, as in CalendarView's callback. So 2024, 2, 5 must
        // become the title "2024-03-05", with the month plus one and zero-padded.
        activity.onSelectedDayChange((CalendarView) activity.findViewById(R.id.order_calendar_view), 2024, 2, 5);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2024-03-05", next.getStringExtra("titlestr"));
    }

    @Test
    public void referralIncomeListsTheBonuses() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            // Only getMyBonusList is answered, with one bonus row. The screen fetches it
            // asynchronously, hence the wait below.
            server.answer("getMyBonusList", "{\"code\":\"0000\",\"data\":[{\"bonusFee\":\"20\",\"date\":\"2024-05-01\",\"userName\":\"李四\"}]}");
            QREarnListActivity activity = Robolectric.buildActivity(QREarnListActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.include_recyclerview);
            // The adapter can exist before the reply arrives, so the wait checks both that it is
            // set and that it holds the single row.
            ScreensTestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

            assertEquals(1, list.getAdapter().getItemCount());
        }
    }
}
