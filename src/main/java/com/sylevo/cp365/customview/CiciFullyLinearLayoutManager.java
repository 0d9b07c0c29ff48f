/*
 * Adds nothing to FullyLinearLayoutManager; it only passes the context to the parent constructor.
 */
package com.sylevo.cp365.customview;

import android.content.Context;

/**
 * 查看报告时用的 {@link FullyLinearLayoutManager}：列表整体展开在外层滚动视图里。
 */
public class CiciFullyLinearLayoutManager extends FullyLinearLayoutManager {

    public CiciFullyLinearLayoutManager(Context context) {
        super(context);
    }
}
