/*
 * Gallery subclass that only forwards its three constructors, so centring, scrolling and selection
 * callbacks all come from the deprecated Gallery widget.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滚动的数字选择列表：滑动停下后居中的一项即为选中项（回调 OnItemSelectedListener），
 * 点一项则把它滚到中间并选中。
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
