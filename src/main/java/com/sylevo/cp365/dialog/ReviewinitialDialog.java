/*
 * A three-button dialog that reports each choice to the caller's callback as a numeric code and
 * leaves closing the dialog to the caller.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

/**
 * 资料未完善（初审）提示：“去完善”回调 9，“稍后再说”回调 10，“联系客服”回调 11 并带上客服电话。
 */
public class ReviewinitialDialog extends BaseDialog implements View.OnClickListener {

    private final ICallBack mCallBack;

    public ReviewinitialDialog(Context context, ICallBack callBack) {
        super(context);
        // Outside taps don't close it.
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_review_initial);
        setContentView(getRootView());
        mCallBack = callBack;
        findViewById(R.id.tv_review_initial_complete).setOnClickListener(this);
        findViewById(R.id.tv_review_initial_later).setOnClickListener(this);
        findViewById(R.id.tv_review_initial_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered below reach this method, so each click produces
        // exactly one callback.
        int id = v.getId();
        if (id == R.id.tv_review_initial_complete) {
            mCallBack.callback(9);
        } else if (id == R.id.tv_review_initial_later) {
            mCallBack.callback(10);
        } else if (id == R.id.tv_review_initial_call) {
            // The service number is read from CaiboApp when the button is clicked, so a value
            // updated after the dialog opened is the one passed on.
            mCallBack.callback(11, CaiboApp.getInstance().getServiceMobile());
        }
    }
}
