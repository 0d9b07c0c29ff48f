package com.sylevo.cp365.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;

import androidx.viewpager.widget.PagerAdapter;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void radioGroupKeepsOneCheckedAcrossNestedRows() {
        CCRadioGroup group = new CCRadioGroup(context);
        RadioButton[] buttons = new RadioButton[4];
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int i = 0; i < 2; i++) {
                buttons[row * 2 + i] = new RadioButton(context);
                line.addView(buttons[row * 2 + i]);
            }
            group.addView(line);
        }
        final List<RadioButton> reported = new ArrayList<>();
        group.setOnCheckedChangeListener(new CCRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CCRadioGroup g, RadioButton radioButton) {
                reported.add(radioButton);
            }
        });

        buttons[1].performClick();
        buttons[2].performClick();

        assertFalse(buttons[1].isChecked());
        assertTrue(buttons[2].isChecked());
        assertEquals(2, reported.size());
        assertSame(buttons[2], reported.get(1));
    }

    @Test
    public void flowLayoutWrapsChildrenThatDoNotFit() {
        FlowLayout flow = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(context), new ViewGroup.MarginLayoutParams(80, 30));
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 200, flow.getMeasuredHeight());

        assertEquals(60, flow.getMeasuredHeight());
        assertEquals(80, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(30, flow.getChildAt(2).getTop());
    }

    @Test
    public void clearIconEmptiesTheField() {
        MyAutoCompleteTextView field = new MyAutoCompleteTextView(context);
        field.layout(0, 0, 300, 60);
        field.requestFocus();
        field.setText("13800000000");
        assertTrue(field.getCompoundDrawables()[2] != null);

        field.onTouchEvent(event(MotionEvent.ACTION_UP, 295, 30));

        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }

    @Test
    public void slidingButtonOpensPastHalfAndReportsIt() {
        SlidingButtonView sliding = new SlidingButtonView(context);
        LinearLayout content = new LinearLayout(context);
        View body = new View(context);
        TextView delete = new TextView(context);
        delete.setId(R.id.tv_delete);
        content.addView(body, new LinearLayout.LayoutParams(300, 50));
        content.addView(delete, new LinearLayout.LayoutParams(80, 50));
        sliding.addView(content);
        sliding.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        sliding.layout(0, 0, 300, 50);
        final List<View> opened = new ArrayList<>();
        sliding.setSlidingButtonListener(new SlidingButtonView.IonSlidingButtonListener() {
            @Override
            public void onMenuIsOpen(View view) {
                opened.add(view);
            }

            @Override
            public void onDownOrMove(SlidingButtonView slidingButtonView) {
            }
        });

        sliding.scrollTo(50, 0);
        sliding.onTouchEvent(event(MotionEvent.ACTION_UP, 100, 20));
        assertEquals(80, sliding.getScrollX());
        assertEquals(1, opened.size());
    }

    @Test
    public void autoScrollPagerTurnsPagesOnTheIntervalUntilStopped() {
        AutoScrollViewPager pager = new AutoScrollViewPager(context);
        pager.setAdapter(new InfinitePagerAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        }));
        pager.setInterval(2000);
        pager.startAutoScroll();

        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());

        pager.stopAutoScroll();
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
    }
}
