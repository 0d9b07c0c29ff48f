/*
 * Pull-to-refresh frame from the cube ptr library. Its setViewPager only turns the library's
 * horizontal-move check on for a non-null pager and off for null; the pager itself is not stored.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 首页下拉刷新：设置了广告轮播 {@link #setViewPager(ViewPager)} 后，横向滑动交给轮播翻页，
 * 不再触发下拉刷新。
 */
public class MyHomePtrFrameLayout extends PtrClassicFrameLayout {

    public MyHomePtrFrameLayout(Context context) {
        super(context);
    }

    public MyHomePtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHomePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewPager(ViewPager viewPager) {
        disableWhenHorizontalMove(viewPager != null);
    }
}
