/*
 * A one-button notice: outside taps are ignored and its single button dismisses it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * 语音验证码已发出的提示：请留意来电，点“知道了”关闭。
 */
public class RegisterYuyinDialog extends BaseDialog {

    public RegisterYuyinDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_register_yuyin);
        setContentView(getRootView());
        // Nothing is reported back, so the caller cannot tell how the notice was closed.
        findViewById(R.id.tv_yuyin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
