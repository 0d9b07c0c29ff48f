/*
 * ScrollView meant to hold a RecyclerView that takes over a drag once it is clearly vertical. It
 * reports the new vertical offset to an optional listener on every scroll change. The intercept
 * logic keeps the down position of each gesture and compares later moves against it.
 */
package com.sylevo.cp365.util.recyclerutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.sylevo.cp365.callback.ScrollViewListener;

/**
 * ScrollView holding a RecyclerView: a vertical drag scrolls this view rather than the inner
 * list, and every scroll change is reported to the ScrollViewListener.
 */
public class MGScrollViewForRecycleView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    /**
     * Distance in pixels a finger may move before the movement counts as a drag, scaled for the
     * screen.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public MGScrollViewForRecycleView(Context context) {
        this(context, null);
    }

    public MGScrollViewForRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MGScrollViewForRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                // super still sees the down so ScrollView can track the gesture, while returning
                // false leaves the down to the child.
                super.onInterceptTouchEvent(e);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(e.getRawY() - downY);
                // Only a move past the slop that is more vertical than horizontal is taken; with
                // slop 8, dy 30 and dx 10 is intercepted, but dy 30 and dx 40 is not.
                if (dy > touchSlop && dy > Math.abs(e.getRawX() - downX)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(t);
        }
    }
}
