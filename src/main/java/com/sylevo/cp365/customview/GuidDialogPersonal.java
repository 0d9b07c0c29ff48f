/*
 * Dialog using the DialogBackgroundNull style. showDialog inflates the given layout, stretches the
 * window to full screen anchored at the top, and shows it. Touch-outside and back-key cancelling
 * are both turned off, so neither an outside tap nor the back key closes it.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sylevo.cp365.R;

/**
 * 个人中心各页的引导层：和 {@link GuidDialog} 一样，但铺满整个屏幕，由引导图上的按钮关闭。
 */
public class GuidDialogPersonal extends Dialog {

    public GuidDialogPersonal(Context context) {
        super(context, R.style.DialogBackgroundNull);
    }

    public void showDialog(int layoutId) {
        setContentView(layoutId);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }
}
