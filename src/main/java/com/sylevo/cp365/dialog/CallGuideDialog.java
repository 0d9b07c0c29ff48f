/*
 * Guide dialog that cannot be dismissed by touching outside it. Its only handled button reports
 * code 0 through the supplied callback.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class CallGuideDialog extends BaseDialog {

    private IRespCallBack mCallBack;
    TextView tvIKnow;

    public CallGuideDialog(Context context, IRespCallBack callBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_guide_call_layout);
        setContentView(getRootView());
        // Binding has to follow setContentView, because the binder finds its views in the content
        // that was just set.
        ButterKnife.bind(this);
        mCallBack = callBack;
    }

    public void show() {
        super.show();
    }

    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.i_know_tv:
                // The dialog does not dismiss itself here, so closing it after code 0 is the
                // callback's job.
                mCallBack.callback(0);
                break;
        }
    }
}
