/*
 * Walks the nurse's weekly schedule screen, opened from the home tab's schedule entry, against the
 * test server. One test moves to next week, marks its Monday as all working hours, saves, and
 * checks the stored arrangeWork row. The other adds a service place picked on the map and checks
 * the stored address. Each test owns its session in try-with-resources, and activities started for
 * results get those results handed back with receiveResult.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.adapter.MyPagerAdapter;
import com.sylevo.cp365.ui.fragment.TzNursePbFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The nurse plans next week's working hours and her service places from the home tab's schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {

    @Test
    public void nextWeeksHoursArePlannedAndSaved() throws Exception {
        // The session is closed at the end of the block even when an assertion fails.
        try (AppSession session = new AppSession()) {
            MainActivity main = session.login("13800000001");
            main.findViewById(R.id.schedule_ll).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            TzNursePaibanActivity schedule = Robolectric.buildActivity(TzNursePaibanActivity.class, intent).setup().get();
            ViewPager pager = schedule.findViewById(R.id.tznursepb_viewpager);
            // The pager adapter appears only after the schedule data loads; until then no day page
            // exists.
            ScreensTestServer.waitFor(() -> pager.getAdapter() != null);

            // with(MONDAY) moves to the Monday of the current Monday-to-Sunday week, so
            // plusWeeks(1) gives next week's Monday from any weekday.
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1);
            schedule.findViewById(R.id.tznursepb_right_img).performClick();
            // Advances the main looper 200 ms so that work posted with a delay after the
            // right-arrow tap runs before the title is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            TextView title = schedule.findViewById(R.id.tznursepb_mid_tv);
            // The title spans Monday to Sunday, six days later, both written as month.day,
            // followed by the schedule suffix.
            assertEquals(monday.format(DateTimeFormatter.ofPattern("MM.dd")) + "-"
                    + monday.plusDays(6).format(DateTimeFormatter.ofPattern("MM.dd")) + "排班表", title.getText().toString());

            // next week's Monday: all hours at work
            pager.setCurrentItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            // Item 0 of the pager's adapter is the Monday page, and its all-work control is
            // clicked inside that fragment's view.
            TzNursePbFragment day = (TzNursePbFragment) ((MyPagerAdapter) pager.getAdapter()).getItem(0);
            day.getView().findViewById(R.id.tznursepb_bottom_allwork_ct).performClick();
            // This is called just before the save click, the click whose toast the next wait
            // depends on.
            ScreensTestServer.enableButterKnifeClicks();
            schedule.findViewById(R.id.tznursepb_bottom_btn).performClick();
            ScreensTestServer.waitFor(() -> "排班已保存".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("排班已保存", ShadowToast.getTextOfLatestToast());

            // BASIC_ISO_DATE gives yyyyMMdd, the form the stored rows keep their date in.
            String date = monday.format(DateTimeFormatter.BASIC_ISO_DATE);
            JsonObject saved = session.server.store().table("arrangeWork").stream()
                    .filter(row -> row.get("_userId").getAsString().equals("10001") && row.get("date").getAsString().equals(date))
                    .findFirst().orElseThrow(AssertionError::new);
            // "All hours at work" means the saved hours equal the workHours list in the server
            // settings.
            assertEquals(session.server.store().object("settings").getAsJsonArray("workHours"), saved.getAsJsonArray("hours"));
            // No earlier day may have hours saved; comparing yyyyMMdd strings orders them the same
            // way as dates.
            assertTrue(session.server.store().table("arrangeWork").stream()
                    .noneMatch(row -> row.get("date").getAsString().compareTo(date) < 0 && row.getAsJsonArray("hours").size() > 0));
        }
    }

    @Test
    public void aPlacePickedOnTheMapIsSavedAsAServicePlace() throws Exception {
        try (AppSession session = new AppSession()) {
            MainActivity main = session.login("13800000001");
            main.findViewById(R.id.schedule_ll).performClick();
            TzNursePaibanActivity schedule = Robolectric.buildActivity(TzNursePaibanActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            ScreensTestServer.waitFor(() -> ((ViewPager) schedule.findViewById(R.id.tznursepb_viewpager)).getAdapter() != null);
            schedule.findViewById(R.id.tznursepb_place_ll).performClick();
            ShadowActivity.IntentForResult placesIntent = shadowOf(schedule).getNextStartedActivityForResult();
            TzNursePbPlaceActivity places = Robolectric.buildActivity(TzNursePbPlaceActivity.class, placesIntent.intent).setup().get();

            ((EditText) places.findViewById(R.id.nurse_pb_place_doorplate_et)).setText("5单元");
            places.findViewById(R.id.nurse_pb_place_add_btn).performClick();
            ShadowActivity.IntentForResult mapIntent = shadowOf(places).getNextStartedActivityForResult();
            BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, mapIntent.intent).setup().get();
            ListView nearby = map.findViewById(R.id.baidu_map_list);
            // Waits for nearby results to fill the list, then picks the first one.
            ScreensTestServer.waitFor(() -> nearby.getAdapter().getCount() > 0);
            nearby.performItemClick(null, 0, 0);
            // The map's result is passed back to the place screen by hand; the place screen then
            // saves the place and sets RESULT_OK itself.
            shadowOf(places).receiveResult(mapIntent.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
            ScreensTestServer.waitFor(() -> shadowOf(places).getResultCode() == Activity.RESULT_OK);

            // The screen joins the picked address and the doorplate with a space, while the server
            // keeps them in separate fields.
            assertTrue(AppSession.shows(places.getWindow().getDecorView(), "北京市东城区帅府园1号 5单元"));
            assertTrue(session.server.store().table("nurseAddresses").stream().anyMatch(row -> row.get("_userId").getAsString().equals("10001")
                    && row.get("address").getAsString().equals("北京市东城区帅府园1号") && row.get("doorplate").getAsString().equals("5单元")));
        }
    }
}
