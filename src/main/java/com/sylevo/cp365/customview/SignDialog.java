/*
 * Shows a centered popup with the layout id the caller passes. showDialog sets that content, the
 * window animation and an x/y offset from center, lets a touch outside cancel the popup, then
 * shows it.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylevo.cp365.R;

/**
 * 获得金币（积分）提示框：内容布局由调用方给出，窗口居中并可按 x、y 偏移，点外面关闭。
 */
public class SignDialog extends Dialog {

    public SignDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
    }

    public void showDialog(int layoutId, int x, int y) {
        setContentView(layoutId);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = x;
        layoutParams.y = y;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        show();
    }
}
