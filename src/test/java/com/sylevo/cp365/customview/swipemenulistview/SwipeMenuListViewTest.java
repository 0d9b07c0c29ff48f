package com.sylevo.cp365.customview.swipemenulistview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    private SwipeMenuListView listView;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        listView = new SwipeMenuListView(context);
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                for (String title : new String[]{"置顶", "删除"}) {
                    SwipeMenuItem item = new SwipeMenuItem(context);
                    item.setTitle(title);
                    item.setWidth(70);
                    menu.addMenuItem(item);
                }
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicks.add(position + ":" + index + ":" + menu.getMenuItems().size());
            }
        });
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        listView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 400, 600);
    }

    private ViewGroup row(int position) {
        return (ViewGroup) listView.getChildAt(position);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void menuItemClickReachesListenerWithRowAndIndex() {
        View deleteItem = ((ViewGroup) row(1).getChildAt(1)).getChildAt(1);
        deleteItem.performClick();
        assertEquals(Arrays.asList("1:1:2"), clicks);
    }

    @Test
    public void swipePastHalfTheMenuOpensItAndShortSwipeSnapsBack() {
        float y = row(0).getTop() + 5;
        touch(MotionEvent.ACTION_DOWN, 300, y);
        touch(MotionEvent.ACTION_MOVE, 250, y);
        touch(MotionEvent.ACTION_MOVE, 200, y);
        touch(MotionEvent.ACTION_UP, 200, y);
        assertEquals(140, row(0).getScrollX());

        float y2 = row(2).getTop() + 5;
        touch(MotionEvent.ACTION_DOWN, 300, y2);
        touch(MotionEvent.ACTION_MOVE, 260, y2);
        touch(MotionEvent.ACTION_UP, 260, y2);
        assertEquals(0, row(2).getScrollX());
        assertEquals("touching another row closes the open one", 0, row(0).getScrollX());
    }
}
