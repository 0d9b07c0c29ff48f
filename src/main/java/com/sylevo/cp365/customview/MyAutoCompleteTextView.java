/*
 * AutoComplete text field that shows a clear icon in the right compound-drawable slot whenever it
 * has focus and text. When a touch lifts over that icon, the text is cleared. updateClearIcon runs
 * from the constructor, after every text change and on every focus change, and keeps the other
 * three drawables as they are.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.sylevo.cp365.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示 x，点 x 清空内容。
 */
public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private Drawable mClearDrawable;

    public MyAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = getResources().getDrawable(R.drawable.login_closeicon);
        // Bounds must be set here because setCompoundDrawables draws the drawable with the bounds
        // it already has, unlike the intrinsic-bounds variant.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Index 2 is the right slot; the left, top and bottom drawables are passed back untouched.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, and only while the icon is shown. The hit zone is the icon's
        // width measured inward from the right padding edge: for example, width 600, padding 20
        // and icon 40 give x >= 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // Clearing fires afterTextChanged, which hides the icon because the length is now 0.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
