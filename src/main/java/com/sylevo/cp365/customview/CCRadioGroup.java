/*
 * Keeps one RadioButton checked across nested layouts. When a view is added, a single shared
 * listener is attached to every RadioButton found inside it. The listener and watch() share
 * mChecked, the one tracked button, and each new check unchecks the previous one.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 竖直排列的单选组：RadioButton 可以放在任意层的子布局里（如每行三个），组内同时只有一个被选中，
 * 选中变化时回调 {@link OnCheckedChangeListener}。
 */
public class CCRadioGroup extends LinearLayout {

    private OnCheckedChangeListener mListener;
    /**
     * The button currently checked, or null; only childListener, watch() and removeAllViews()
     * change it.
     */
    private RadioButton mChecked;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking fires this listener too, including the setChecked(false) below. Returning
            // early stops that call from recursing or reporting a clear.
            if (!isChecked) {
                return;
            }
            // mChecked is set first, so when the old button's setChecked(false) re-enters this
            // listener, it leaves at the !isChecked test.
            RadioButton previous = mChecked;
            mChecked = (RadioButton) buttonView;
            if (previous != null && previous != buttonView) {
                previous.setChecked(false);
            }
            // The listener hears only new checks, never a plain uncheck.
            if (mListener != null) {
                mListener.onCheckedChanged(CCRadioGroup.this, mChecked);
            }
        }
    };

    public CCRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CCRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // addView(child, index, params) is where the other addView forms end up, so hooking it
        // covers views added in code and by layout inflation.
        watch(child);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Clears the tracked button so a removed view is never unchecked later through a stale
        // reference.
        mChecked = null;
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // A button added already checked takes over: inflating two checked buttons leaves only
            // the later one checked, because the first one is unchecked here.
            if (button.isChecked()) {
                if (mChecked != null && mChecked != button) {
                    mChecked.setChecked(false);
                }
                mChecked = button;
            }
            // Every button shares the one listener, which replaces any listener it had before.
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CCRadioGroup group, RadioButton radioButton);
    }
}
