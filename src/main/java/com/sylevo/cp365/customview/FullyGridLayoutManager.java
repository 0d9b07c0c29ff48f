/*
 * Hands the context and span count unchanged to GridLayoutManager, so all measuring, wrap_content
 * height included, comes from the base class.
 */
package com.sylevo.cp365.customview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView / ViewPager 里的网格：高度为 wrap_content 时由自动测量量出全部行。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
