/*
 * Builds the alarm dialog from control_alarmdialog through BaseDialog and sends both buttons to
 * one onClick. That handler passes the callback 0 for OK or -1 for cancel and dismisses only when
 * the callback returns true. The seven-argument constructor runs the shared setup first, then
 * relabels the buttons.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * A message with buttons. Type 2 has the OK button only; types 0 and 1 have OK and cancel. OK
 * answers 0 and cancel -1; the dialog closes when the callback returns true. An empty title is
 * not shown.
 */
public class AlarmDialog extends BaseDialog implements View.OnClickListener {
    private final IRespCallBack mCallBack;
    private final Button btnOk;
    private final Button btnCancel;

    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String content) {
        super(context);
        mCallBack = callBack;
        setRootView(R.layout.control_alarmdialog);
        setContentView(getRootView());
        TextView tvTitle = (TextView) findViewById(R.id.control_alarmdialog_title);
        tvTitle.setText(title);
        // A null or empty title hides the title view, so no blank line is shown.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.control_alarmdialog_content)).setText(content);
        btnOk = (Button) findViewById(R.id.control_alarmdialog_ok);
        btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancle);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Only type 2 hides cancel; any other type value shows both buttons.
        btnCancel.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
    }

    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String content,
                       String okText, String cancelText) {
        this(context, type, callBack, title, content);
        // The buttons were found by the shared constructor, so they can be relabelled here.
        setStr_okbtn(okText);
        setStr_cancelbtn(cancelText);
    }

    public void setStr_okbtn(String text) {
        btnOk.setText(text);
    }

    public void setStr_cancelbtn(String text) {
        btnCancel.setText(text);
    }

    @Override
    public void onClick(View v) {
        // A false return keeps the dialog showing. Any clicked view other than OK counts as
        // cancel.
        if (mCallBack.callback(v == btnOk ? 0 : -1)) {
            dismiss();
        }
    }
}
