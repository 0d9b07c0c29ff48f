/*
 * Horizontal scroll row that reveals the view with id tv_delete by scrolling left. On up or
 * cancel, changeScrollX snaps the row fully open or back to 0. The isOpen flag together with
 * getScrollX tells closeMenu whether it needs to scroll. The listener hears each down and move,
 * and each time the menu opens.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.sylevo.cp365.R;

/**
 * 左滑出删除按钮的条目：内容在左、删除按钮（id tv_delete）在右。手指按下或滑动时回调
 * onDownOrMove；松手时滑过按钮宽度一半则展开并回调 onMenuIsOpen，否则收回。
 */
public class SlidingButtonView extends HorizontalScrollView {

    private View mDeleteView;
    private IonSlidingButtonListener mListener;
    private boolean isOpen = false;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    private int getMenuWidth() {
        if (mDeleteView == null) {
            mDeleteView = findViewById(R.id.tv_delete);
        }
        // The view is looked up once and then cached. It counts as 0 wide when it is absent or
        // GONE, and then the row always snaps closed.
        return mDeleteView == null || mDeleteView.getVisibility() == GONE ? 0 : mDeleteView.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scroll view first finishes its own up or cancel handling, and only then is
                // the row snapped open or closed.
                super.onTouchEvent(ev);
                changeScrollX();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手后按滑出的距离决定展开还是收回。
     */
    private void changeScrollX() {
        int menuWidth = getMenuWidth();
        // With a delete view 200 px wide, releasing at scrollX 100 opens the row (100 >= 100),
        // while releasing at 99 closes it.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    private void openMenu() {
        smoothScrollTo(getMenuWidth(), 0);
        isOpen = true;
        if (mListener != null) {
            mListener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        // Skips the scroll animation when the row is already shut and at position 0.
        if (isOpen || getScrollX() != 0) {
            smoothScrollTo(0, 0);
        }
        isOpen = false;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
