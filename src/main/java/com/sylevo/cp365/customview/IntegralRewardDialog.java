/*
 * Dialog whose constructor inflates the reward layout, puts the given content in its text view and
 * makes the OK view dismiss it, so callers only need to call show().
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 首页积分（赏金）奖励弹框：显示服务端给的奖励说明，点“知道了”关闭。
 */
public class IntegralRewardDialog extends Dialog {

    public IntegralRewardDialog(Context context, String content) {
        super(context, R.style.DialogBackgroundNull);
        setContentView(R.layout.dialog_integral_reward);
        // A tap outside the window also closes the dialog.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_integral_reward_content)).setText(content);
        findViewById(R.id.tv_integral_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
