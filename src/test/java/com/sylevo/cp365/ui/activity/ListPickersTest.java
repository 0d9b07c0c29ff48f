/*
 * Exercises four picker screens under Robolectric by driving their lists and reading the result
 * intent each screen sets. The department, level and hospital tests open a ScreensTestServer,
 * register a canned JSON reply for the one request their screen makes, build the activity through
 * setup and wait for the adapter to fill before tapping. Taps go through performItemClick, and
 * results are read with shadowOf(activity) as the result code and string extras. The city test
 * uses no server and waits for nothing.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.sortlistview.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListPickersTest {

    /**
     * The two departments come in reverse pinyin order, 外科 before 内科, so the screen's sorting
     * shows in the row order. The first test expects ids joined as parent_child ("10" and "101"
     * give "10_101") and names joined as parent-child.
     */
    private static final String DEPARTMENTS = "{\"code\":\"0000\",\"data\":["
            + "{\"id\":\"20\",\"name\":\"外科\",\"child\":[{\"id\":\"201\",\"name\":\"骨科\"}]},"
            + "{\"id\":\"10\",\"name\":\"内科\",\"child\":[{\"id\":\"101\",\"name\":\"心内科\"},{\"id\":\"102\",\"name\":\"呼吸内科\"}]}]}";
    /**
     * Levels sit under data.title. t2 is the second entry, so an intent that names t2 as the
     * current level should leave index 1 checked.
     */
    private static final String SERVICES = "{\"code\":\"0000\",\"data\":{"
            + "\"title\":[{\"title_code\":\"t1\",\"title_name\":\"初级\"},{\"title_code\":\"t2\",\"title_name\":\"中级\"}]}}";

    /**
     * Passes a null view and uses the position as the row id as well, so the list's item click
     * listener runs without a rendered row.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    /**
     * Only for lists whose adapter items are SortModel. The cast throws ClassCastException on any
     * other item type.
     */
    private static String nameAt(ListView list, int position) {
        return ((SortModel) list.getAdapter().getItem(position)).getName();
    }

    @Test
    public void departmentPickerReturnsTheDepartmentAndSubDepartmentTheCallersRead() throws Exception {
        // try-with-resources closes the server at the end of each test, even when an assertion
        // fails.
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getDepartmentData", DEPARTMENTS);
            ChooseTechOffActivity activity = Robolectric.buildActivity(ChooseTechOffActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.sort_listview);
            // Two rows means only the top-level departments are listed, with no children flattened
            // in.
            ScreensTestServer.waitFor(() -> list.getAdapter().getCount() == 2);

            // Sorted by pinyin: 内科 (neike) before 外科 (waike).
            assertEquals("内科", nameAt(list, 0));
            // Tapping a department refills the same ListView with its children, also sorted. 呼吸内科
            // (hu) comes before 心内科 (xin), so position 1 is 心内科 with id 101.
            tap(list, 0);
            assertEquals("呼吸内科", nameAt(list, 0));
            tap(list, 1);

            Intent result = shadowOf(activity).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("10_101", result.getStringExtra("department"));
            assertEquals("内科-心内科", result.getStringExtra("departmentName"));
            assertEquals("101", result.getStringExtra("departmentId"));
        }
    }

    @Test
    public void backFromSubDepartmentsShowsTheDepartmentsAgain() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getDepartmentData", DEPARTMENTS);
            ChooseTechOffActivity activity = Robolectric.buildActivity(ChooseTechOffActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.sort_listview);
            ScreensTestServer.waitFor(() -> list.getAdapter().getCount() == 2);
            // Position 1 after sorting is 外科, so the list now holds its single child.
            tap(list, 1);

            // At the child level, back restores the department list instead of finishing the
            // screen.
            activity.onBackPressed();

            assertEquals(2, list.getAdapter().getCount());
            assertEquals("外科", nameAt(list, 1));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void levelPickerChecksTheCurrentLevelAndReturnsTheTappedOne() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getDoctorServiceData", SERVICES);
            // As EmployedInfoHeathFragment opens it.
            Intent intent = SelectLevelActivity.getLevelIntent(RuntimeEnvironment.getApplication(), "006", "t2");
            SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class, intent).setup().get();
            ListView list = activity.findViewById(R.id.simple_listview);
            // The wait is on a non-null adapter rather than on a count.
            ScreensTestServer.waitFor(() -> list.getAdapter() != null);

            assertEquals(1, list.getCheckedItemPosition());
            tap(list, 0);

            Intent result = shadowOf(activity).getResultIntent();
            assertEquals("t1", result.getStringExtra("title_code"));
            assertEquals("初级", result.getStringExtra("title_name"));
        }
    }

    @Test
    public void hospitalSearchReturnsTheTappedHospital() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            server.answer("getHospitalData", "{\"code\":\"0000\",\"data\":[{\"id\":\"h7\",\"name\":\"协和医院\","
                    + "\"provinceCode\":\"11\",\"cityCode\":\"1101\"}]}");
            SearchHospitalSortSearchActivity activity = Robolectric.buildActivity(SearchHospitalSortSearchActivity.class).setup().get();
            ((android.widget.EditText) activity.findViewById(R.id.search_hos_et)).setText("协和");
            // The search runs on the button click, so the text has to be set first.
            activity.findViewById(R.id.search_hos_btn).performClick();
            ListView list = activity.findViewById(R.id.search_hos_listview);
            ScreensTestServer.waitFor(() -> list.getAdapter().getCount() == 1);
            tap(list, 0);

            Intent result = shadowOf(activity).getResultIntent();
            assertEquals("协和医院", result.getStringExtra("hospitalName"));
            assertEquals("h7", result.getStringExtra("hospital"));
            assertEquals("11", result.getStringExtra("provinceCode"));
            assertEquals("1101", result.getStringExtra("cityCode"));
        }
    }

    @Test
    public void cityPickerReturnsTheTappedCityName() {
        ChangeCityActivity activity = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.sort_listview);
        // The name is read before the tap, so the assertion holds whatever city is at position 3.
        String city = nameAt(list, 3);
        tap(list, 3);

        assertEquals(city, shadowOf(activity).getResultIntent().getStringExtra("cityName"));
    }
}
