/*
 * A two-button reminder dialog: both buttons close it, and one then opens the scheduling activity
 * from the dialog's own context.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;

/**
 * 还没有排班的提醒：“去排班”打开排班页，“稍后再说”关闭。
 */
public class IsHaveArrangeWorkDialog extends BaseDialog {

    public IsHaveArrangeWorkDialog(final Context context) {
        super(context);
        setRootView(R.layout.dialog_is_have_arrange_work);
        setContentView(getRootView());
        findViewById(R.id.tv_arrange_work_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the dialog from staying on top of the new screen.
                dismiss();
                // The intent has no FLAG_ACTIVITY_NEW_TASK, so the context passed in must be an
                // Activity.
                context.startActivity(new Intent(context, TzNursePaibanActivity.class));
            }
        });
        findViewById(R.id.tv_arrange_work_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
