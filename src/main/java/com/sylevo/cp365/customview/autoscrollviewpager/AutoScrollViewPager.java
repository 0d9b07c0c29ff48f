/*
 * Turns pages on a timer. One Runnable on a main-thread Handler advances a page and reposts itself
 * every interval ms. sendScrollMessage removes any pending post before posting, so only one step
 * is ever queued. isAutoScroll records whether scrolling should run: a touch down pauses it, the
 * matching up or cancel restarts it, and detaching from or reattaching to the window drops or
 * re-posts the pending step. Page-turn speed comes from a Scroller swapped in by reflection, which
 * scales every duration by a factor.
 */
package com.sylevo.cp365.customview.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager：{@link #startAutoScroll()} 后每隔 interval 毫秒翻到下一页（最后一页之后
 * 回到第一页），{@link #stopAutoScroll()} 停止。手指按住时暂停，松开后继续。
 * {@link #setScrollDurationFactor(double)} 按倍数放慢翻页动画。
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean isAutoScroll = false;
    private boolean isStopByTouch = false;
    private DurationScroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Reposting here keeps the loop going until stopAutoScroll or detaching removes the
            // task.
            sendScrollMessage(interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setViewPagerScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScroller();
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    /**
     * 开始自动滚动，第一次翻页在 delayTimeInMills 毫秒之后。
     */
    public void startAutoScroll(int delayTimeInMills) {
        isAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller != null) {
            scroller.factor = scrollFactor;
        }
    }

    private void sendScrollMessage(long delayTimeInMills) {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or only one page there is nothing to turn, but the timer still keeps
        // ticking.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // Wraps from the last page to the first without animation. With 3 pages at item 2,
            // next is 3 >= 3, so it jumps to 0.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // isStopByTouch records that this touch paused a running timer, so the release restarts
        // only what the touch stopped.
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStopByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
            isStopByTouch = false;
            // Restarts after a full interval rather than turning a page at once.
            startAutoScroll((int) interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step while the view is off the window. isAutoScroll is kept, so
        // onAttachedToWindow can resume.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            sendScrollMessage(interval);
        }
    }

    /**
     * ViewPager 没有设置翻页时长的方法，只能换掉它的 Scroller。
     */
    private void setViewPagerScroller() {
        try {
            // Reads ViewPager's private mScroller and sInterpolator fields by name. If either step
            // throws, the exception is printed, scroller stays null and setScrollDurationFactor
            // does nothing.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales each requested duration, so factor 3 turns 200 ms into 600 ms. The int cast
            // drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
