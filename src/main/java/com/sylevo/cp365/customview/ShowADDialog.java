/*
 * Dialog using the DialogBackgroundNull style. showDialog inflates the given layout, centres the
 * window shifted by x and y pixels, and shows it. Outside taps do not close it, but the back key
 * still can.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.sylevo.cp365.R;

/**
 * 推送来的活动广告弹框：内容布局由调用方给出，窗口居中并可按 x、y 偏移，由布局里的关闭按钮关闭。
 */
public class ShowADDialog extends Dialog {

    public ShowADDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
    }

    public void showDialog(int layoutId, int x, int y) {
        setContentView(layoutId);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = x;
        layoutParams.y = y;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        show();
    }
}
