/*
 * Passes the context and orientation straight to the AndroidX divider decoration, adding no
 * drawing of its own.
 */
package com.sylevo.cp365.customview;

import android.content.Context;

/**
 * 列表分割线，orientation 为 1（竖直列表）时在条目之间画横线，取主题的 listDivider。
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
