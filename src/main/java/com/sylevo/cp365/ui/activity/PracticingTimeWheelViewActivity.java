/*
 * Opens a bottom wheel picker from an intent built by the static factories and hands the picked
 * rows back to the caller. The factories write the title and the first column, and for the date
 * form also the month and day columns with start indexes. onCreate reads them back, and the
 * presence of the month list alone switches on the second and third wheels. In that form fitDays
 * rebuilds the day column from the year and month wheels at start and whenever either wheel turns.
 * A non-null secondList is also how clickYes tells the date form from the one-column form.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;
import pickaddress.wheel.widget.views.OnWheelChangedListener;
import pickaddress.wheel.widget.views.WheelView;

/**
 * Wheel picker at the bottom of the screen. getPickViewActivityOne shows one column of strings;
 * getPickViewActivityDate shows year, month and day columns, preselected at the given indexes.
 * Confirm returns RESULT_OK with "firstColum"/"firstIndex", and for a date also
 * "secondColum"/"secondIndex" and "thirdColum"/"thirdIndex". Cancel, or a tap above the wheels,
 * returns nothing.
 */
public class PracticingTimeWheelViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by the factories and onCreate; whether KEY_SECOND_LIST is present is what
     * onCreate tests to choose the three-column form.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_FIRST_LIST = "KEY_FIRST_LIST";
    private static final String KEY_SECOND_LIST = "KEY_SECOND_LIST";
    private static final String KEY_THIRD_LIST = "KEY_THIRD_LIST";
    private static final String KEY_FIRST_INDEX = "KEY_FIRST_INDEX";
    private static final String KEY_SECOND_INDEX = "KEY_SECOND_INDEX";
    private static final String KEY_THIRD_INDEX = "KEY_THIRD_INDEX";

    private WheelView wheelFirst;
    private WheelView wheelSecond;
    private WheelView wheelThird;
    /**
     * secondList stays null in the one-column form, and clickYes relies on that to skip the second
     * and third columns; fitDays replaces thirdList each time the day column is rebuilt.
     */
    private ArrayList<String> firstList;
    private ArrayList<String> secondList;
    private ArrayList<String> thirdList;

    public static Intent getPickViewActivityOne(Context context, int type, String title, ArrayList<String> list) {
        return getOneIntent(context, PracticingTimeWheelViewActivity.class, type, title, list);
    }

    /**
     * The year, month and day lists with the index each wheel starts at.
     */
    public static Intent getPickViewActivityDate(Context context, int type, String title, ArrayList<String> yearList,
                                                 ArrayList<String> monthList, ArrayList<String> dayList,
                                                 int yearIndex, int monthIndex, int dayIndex) {
        Intent intent = getOneIntent(context, PracticingTimeWheelViewActivity.class, type, title, yearList);
        intent.putStringArrayListExtra(KEY_SECOND_LIST, monthList);
        intent.putStringArrayListExtra(KEY_THIRD_LIST, dayList);
        intent.putExtra(KEY_FIRST_INDEX, yearIndex);
        intent.putExtra(KEY_SECOND_INDEX, monthIndex);
        intent.putExtra(KEY_THIRD_INDEX, dayIndex);
        return intent;
    }

    static Intent getOneIntent(Context context, Class<?> cls, int type, String title, ArrayList<String> list) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        intent.putStringArrayListExtra(KEY_FIRST_LIST, list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_view_picker);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.wheel_title_tv)).setText(intent.getStringExtra(KEY_TITLE));
        findViewById(R.id.wheel_cancel_tv).setOnClickListener(this);
        findViewById(R.id.wheel_blank_view).setOnClickListener(this);
        findViewById(R.id.wheel_yes_tv).setOnClickListener(this);

        firstList = listOf(intent.getStringArrayListExtra(KEY_FIRST_LIST));
        wheelFirst = (WheelView) findViewById(R.id.wheel_first);
        setWheel(wheelFirst, firstList, intent.getIntExtra(KEY_FIRST_INDEX, 0));
        // Only a date intent carries the month and day columns.
        if (intent.hasExtra(KEY_SECOND_LIST)) {
            secondList = listOf(intent.getStringArrayListExtra(KEY_SECOND_LIST));
            thirdList = listOf(intent.getStringArrayListExtra(KEY_THIRD_LIST));
            wheelSecond = (WheelView) findViewById(R.id.wheel_second);
            wheelThird = (WheelView) findViewById(R.id.wheel_third);
            setWheel(wheelSecond, secondList, intent.getIntExtra(KEY_SECOND_INDEX, 0));
            setWheel(wheelThird, thirdList, intent.getIntExtra(KEY_THIRD_INDEX, 0));
            // Runs once before any wheel moves, so the start day index is fitted into the days of
            // the start month.
            fitDays(intent.getIntExtra(KEY_THIRD_INDEX, 0));
            // Passes the day wheel's current index, so turning the year or month keeps the picked
            // day where the new month has it; the day wheel gets no listener because its own
            // turning does not change the day count.
            OnWheelChangedListener fitDays = (wheel, oldValue, newValue) -> fitDays(wheelThird.getCurrentItem());
            wheelFirst.addChangingListener(fitDays);
            wheelSecond.addChangingListener(fitDays);
            wheelSecond.setVisibility(View.VISIBLE);
            wheelThird.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a missing list extra into an empty list, so the later isEmpty checks need no null
     * check.
     */
    private static ArrayList<String> listOf(ArrayList<String> list) {
        return list == null ? new ArrayList<String>() : list;
    }

    private void setWheel(WheelView wheel, List<String> list, int index) {
        // Builds a new adapter on each call; fitDays relies on this to show a freshly built list
        // instead of changing the old one in place.
        wheel.setViewAdapter(new WheelTextAdapter(this, list));
        wheel.setCurrentItem(index);
    }

    /**
     * The day column holds the days of the picked year and month ("2024年", "2月" gives 1日–29日),
     * keeping the picked day where the month has it. With an empty year or month column the
     * given days stay.
     */
    private void fitDays(int dayIndex) {
        if (firstList.isEmpty() || secondList.isEmpty()) {
            return;
        }
        Calendar month = Calendar.getInstance();
        // Clears the current date and time, so only the picked year and month, with day 1, decide
        // the month length.
        month.clear();
        // Non-digits are stripped from the year text, and the month is the second wheel's index,
        // not its text, used directly as the zero-based Calendar month. The month column must
        // therefore list January at index 0; for example, index 1 gives February.
        month.set(Integer.parseInt(firstList.get(wheelFirst.getCurrentItem()).replaceAll("\\D", "")), wheelSecond.getCurrentItem(), 1);
        thirdList = new ArrayList<>();
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            thirdList.add(day + "日");
        }
        // Clamps to the last day: a picked 31日 (index 30) moved into a 30-day month lands on index
        // 29, which is 30日.
        setWheel(wheelThird, thirdList, Math.min(dayIndex, thirdList.size() - 1));
    }

    @Override
    public void onClick(View v) {
        // The cancel text and the blank area above the wheels both take the else branch; finishing
        // without setResult leaves the caller with RESULT_CANCELED and no data.
        if (v.getId() == R.id.wheel_yes_tv) {
            clickYes();
        } else {
            finish();
        }
    }

    /**
     * An empty column has nothing to pick, so the picker closes without a result.
     */
    private void clickYes() {
        // A non-null secondList marks the date form, in which all three columns must have rows.
        if (firstList.isEmpty() || (secondList != null && (secondList.isEmpty() || thirdList.isEmpty()))) {
            finish();
            return;
        }
        Intent data = new Intent();
        int firstIndex = wheelFirst.getCurrentItem();
        data.putExtra("firstColum", firstList.get(firstIndex));
        data.putExtra("firstIndex", firstIndex);
        if (secondList != null) {
            int secondIndex = wheelSecond.getCurrentItem();
            int thirdIndex = wheelThird.getCurrentItem();
            data.putExtra("secondColum", secondList.get(secondIndex));
            data.putExtra("secondIndex", secondIndex);
            data.putExtra("thirdColum", thirdList.get(thirdIndex));
            data.putExtra("thirdIndex", thirdIndex);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * One row per string, in the tv_fee text of item_select_province.
     */
    static class WheelTextAdapter extends AbstractWheelTextAdapter {

        private final List<String> list;

        WheelTextAdapter(Context context, List<String> list) {
            super(context, R.layout.item_select_province, NO_RESOURCE, 0, 18, 14);
            this.list = list;
            setItemTextResource(R.id.tv_fee);
        }

        /**
         * Reads straight from the list this adapter holds, so the rows shown are whatever that
         * list contains when the wheel asks; fitDays swaps in a new adapter rather than reusing
         * this one.
         */
        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }
}
