/*
 * Drives the wheel picker screens with the intents built by their own static factories and reads
 * back the result they finish with. Rows are picked by clicking row views inside a wheel. The yes
 * button returns each column's text and index as firstColum/firstIndex, secondColum/secondIndex
 * and thirdColum/thirdIndex. In the date picker, the day column follows the picked year and month.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import pickaddress.wheel.widget.views.WheelView;

@RunWith(RobolectricTestRunner.class)
public class WheelPickersTest {

    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static void tapRow(Activity activity, int wheelId, int row) {
        // Clicks the row at that position among the children of the wheel's first child view, so
        // row must be below that child count.
        WheelView wheel = activity.findViewById(wheelId);
        ((ViewGroup) wheel.getChildAt(0)).getChildAt(row).performClick();
    }

    @Test
    public void oneColumnPickerReturnsTheTappedRowAndItsIndex() {
        // As PzOfferActivity opens it for the registration type.
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(RuntimeEnvironment.getApplication(), 1,
                "选择类型", list("普通号", "专家号", "特需号"));
        BirthdateWheelViewActivity activity = Robolectric.buildActivity(BirthdateWheelViewActivity.class, intent).setup().get();

        // Row 2 of the three is "特需号", so the result must carry that text and index 2.
        tapRow(activity, R.id.wheel_first, 2);
        activity.findViewById(R.id.wheel_yes_tv).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("特需号", shadow.getResultIntent().getStringExtra("firstColum"));
        assertEquals(2, shadow.getResultIntent().getIntExtra("firstIndex", 0));
    }

    @Test
    public void datePickerStartsAtTheGivenIndexesAndReturnsAllThreeColumns() {
        // As EmployCredentialsActivity opens it for the practice start date.
        Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(RuntimeEnvironment.getApplication(), 4,
                "开始执业时间", list("2022年", "2023年", "2024年"), list("1月", "2月", "3月"), list("1日", "2日", "3日", "4日"),
                1, 2, 3);
        PracticingTimeWheelViewActivity activity = Robolectric.buildActivity(PracticingTimeWheelViewActivity.class, intent).setup().get();

        // Only the month wheel is tapped; year and day keep their starting indexes 1 and 3, so the
        // result reads "2023年"/1, "1月"/0 and "4日"/3.
        tapRow(activity, R.id.wheel_second, 0);
        activity.findViewById(R.id.wheel_yes_tv).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("2023年", result.getStringExtra("firstColum"));
        // The default is -1 so that a missing index cannot pass, which matters for the expected
        // secondIndex of 0.
        assertEquals(1, result.getIntExtra("firstIndex", -1));
        assertEquals("1月", result.getStringExtra("secondColum"));
        assertEquals(0, result.getIntExtra("secondIndex", -1));
        assertEquals("4日", result.getStringExtra("thirdColum"));
        assertEquals(3, result.getIntExtra("thirdIndex", -1));
    }

    @Test
    public void theDayColumnHoldsTheDaysOfThePickedMonth() {
        // As ContinueCredentialActivity opens it, with the days of the current month (here April).
        ArrayList<String> days = new ArrayList<>();
        for (int day = 1; day <= 30; day++) {
            days.add(day + "日");
        }
        Intent intent = PracticingTimeWheelViewActivity.getPickViewActivityDate(RuntimeEnvironment.getApplication(), 5,
                "执业有效期", list("2023年", "2024年"), list("1月", "2月", "3月", "4月"), days, 1, 3, 0);
        PracticingTimeWheelViewActivity activity = Robolectric.buildActivity(PracticingTimeWheelViewActivity.class, intent).setup().get();
        // The day wheel's row container is kept so its rows can be counted after each tap.
        ViewGroup dayRows = (ViewGroup) ((WheelView) activity.findViewById(R.id.wheel_third)).getChildAt(0);

        // Starting from 2024年, 4月, 1日, picking February in 2024, a leap year, leaves 29 days.
        tapRow(activity, R.id.wheel_second, 1);
        assertEquals(29, dayRows.getChildCount());
        // February of 2023 has 28 days.
        tapRow(activity, R.id.wheel_first, 0);
        assertEquals(28, dayRows.getChildCount());
        tapRow(activity, R.id.wheel_second, 0);
        // January has 31 days, so row 30 exists and reads "31日".
        tapRow(activity, R.id.wheel_third, 30);
        activity.findViewById(R.id.wheel_yes_tv).performClick();
        assertEquals("31日", shadowOf(activity).getResultIntent().getStringExtra("thirdColum"));
    }

    @Test
    public void anEmptyListOrCancelClosesWithoutAResult() {
        // PzConfirmOrderActivity opens the picker with an empty list before the professions arrive.
        Intent intent = BirthdateWheelViewActivity.getPickViewActivityOne(RuntimeEnvironment.getApplication(), 1,
                "选择类型", new ArrayList<String>());
        BirthdateWheelViewActivity empty = Robolectric.buildActivity(BirthdateWheelViewActivity.class, intent).setup().get();
        // With nothing to pick, yes closes the picker with RESULT_CANCELED.
        empty.findViewById(R.id.wheel_yes_tv).performClick();
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());

        Intent levels = PracticingTimeWheelViewActivity.getPickViewActivityOne(RuntimeEnvironment.getApplication(), 1,
                "医生级别", list("主任医师", "副主任医师"));
        PracticingTimeWheelViewActivity cancelled = Robolectric.buildActivity(PracticingTimeWheelViewActivity.class, levels).setup().get();
        // Cancel closes the picker without setting any result intent.
        cancelled.findViewById(R.id.wheel_cancel_tv).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getResultIntent());
    }
}
