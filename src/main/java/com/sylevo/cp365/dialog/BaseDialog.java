/*
 * Dialog that asks for no title bar at construction, before any content is set, and keeps one
 * inflated root view for subclasses to show.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog without title whose content is one inflated layout: setRootView(layout), then
 * setContentView(getRootView()).
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    private View mRootView;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Has to come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setRootView(int layoutId) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        mRootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public View getRootView() {
        return mRootView;
    }
}
