package com.sylevo.cp365.customview.PickerUI;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerUITest {

    @Test
    public void settledColumnReportsTheRowInTheMiddle() {
        PickerUI picker = new PickerUI(RuntimeEnvironment.getApplication());
        picker.setItems(picker.getContext(), Arrays.asList("08:00", "09:00", "10:00", "11:00"), 1);
        picker.setItems(picker.getContext(), Arrays.asList("a", "b"), 2);
        picker.setColumn(2);
        picker.setAutoDismiss(false);
        final List<String> picked = new ArrayList<>();
        picker.setOnClickItemPickerUIListener(null, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                picked.add(which + ":" + position + ":" + valueResult);
            }
        }, null);
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        picker.layout(0, 0, 400, picker.getMeasuredHeight());

        PickerUIListView column = picker.mPickerUIListView2;
        column.setSelection(1);
        picker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        picker.layout(0, 0, 400, picker.getMeasuredHeight());
        column.onScrollStateChanged(column, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        assertEquals(Arrays.asList("2:1:b"), picked);
        // 选中的 "b" 在第 3 行（前面补了两行空白），用中间行的颜色
        TextView middle = (TextView) column.getPickerUIAdapter().getView(3, null, column);
        TextView other = (TextView) column.getPickerUIAdapter().getView(2, null, column);
        assertEquals("b", middle.getText().toString());
        assertEquals(0xFF333333, middle.getCurrentTextColor());
        assertEquals(0xFF999999, other.getCurrentTextColor());
        assertEquals(View.VISIBLE, picker.getVisibility());
    }

    @Test
    public void autoDismissHidesThePickerAfterAChoice() {
        PickerUI picker = new PickerUI(RuntimeEnvironment.getApplication());
        picker.setItems(picker.getContext(), Arrays.asList("x", "y"), 1);
        picker.setSettings(new PickerUISettings.Builder().withAutoDismiss(true).build());
        picker.setItemsClickables(true);
        picker.mPickerUIListView.performItemClick(null, 3, 3);
        assertEquals(View.GONE, picker.getVisibility());
    }
}
