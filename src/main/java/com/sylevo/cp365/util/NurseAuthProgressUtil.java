/*
 * Converts dp to pixels and sets view sizes and margins through their layout params.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 认证进度条中圆点和连线的尺寸
 */
public class NurseAuthProgressUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setSize(View view, int width, int height) {
        // The view must already have layout params, for example from inflation; otherwise this
        // throws NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Params without margin support are left unchanged and nothing is set.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }
}
