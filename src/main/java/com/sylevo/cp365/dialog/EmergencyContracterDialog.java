/*
 * Dialog that asks for an emergency contact's name and phone number. It passes both to the confirm
 * callback only when each is non-empty after trimming.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ToastUtils;
import com.sylevo.cp365.R;

public class EmergencyContracterDialog extends BaseDialog {

    private final OnconfirmclickCallBack callBack;
    EditText emergencyName;
    EditText emergencyPhone;
    Button btnConfirm;

    public EmergencyContracterDialog(Context context, OnconfirmclickCallBack isConfirmclick) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.emergency_contracter_dialog);
        setContentView(getRootView());
        ButterKnife.bind(this);
        this.callBack = isConfirmclick;
    }

    public void onClick() {
        // Trimming first means input made only of spaces counts as empty below.
        String name = emergencyName.getText().toString().trim();
        String phone = emergencyPhone.getText().toString().trim();
        // If either field is blank, a toast is shown and the dialog stays open; the callback is
        // not called.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            ToastUtils.s(mContext, "补全紧急联系人信息");
            return;
        }
        // The callback receives the trimmed values, and the dialog closes afterwards.
        callBack.onConfirm(name, phone);
        dismiss();
    }

    public interface OnconfirmclickCallBack {
        void onConfirm(String name, String phone);
    }


}
