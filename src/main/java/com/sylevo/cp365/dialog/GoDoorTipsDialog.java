/*
 * Tip dialog that shows a given text and two actions. Close only dismisses, while go-to reports 0
 * to the callback and then dismisses.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class GoDoorTipsDialog extends BaseDialog {

    IRespCallBack mCallBack;
    TextView goToDoorTipsTv;

    public GoDoorTipsDialog(Context context, IRespCallBack callBack, String tips) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_godoortip_layout);
        setContentView(getRootView());
        this.mCallBack = callBack;
        // Binding must come before init, because init writes into goToDoorTipsTv, which the binder
        // sets.
        ButterKnife.bind(this);
        init(tips);

    }

    private void init(String tips) {
        goToDoorTipsTv.setText(tips);
    }

    public void show() {
        super.show();
    }

    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.dialog_godoor_close_tv:
                dismiss();
                break;
            case R.id.dialog_godoor_goto_tv:
                // The callback runs before dismiss, and its return value is ignored, so the dialog
                // closes either way.
                mCallBack.callback(0);
                dismiss();
                break;
            default:
                break;
        }


    }
}
