/*
 * Withdrawal confirmation dialog that shows the name, bank, card number and amount it was given.
 * Its OK button reports 0 and closes the dialog only when the callback returns true.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class DrawMoneyConfirmDialog extends BaseDialog implements View.OnClickListener {
    private IRespCallBack mCallBack;
    private Button btnOK;
    private Button btnCancel;
    TextView tv_truename, tv_bankname, tv_cardnum, tv_money;
    String str_truename, str_bankname, str_cardnum, str_money;
    ImageButton imgbtn_faq;

    public DrawMoneyConfirmDialog(Context context, IRespCallBack callBack, String str_truename, String str_bankname, String str_cardnum, String str_money) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.control_drawmoneyconfirm_dialog);
        setContentView(getRootView());
        this.mCallBack = callBack;
        this.str_truename = str_truename;
        this.str_bankname = str_bankname;
        this.str_cardnum = str_cardnum;
        this.str_money = str_money;
        // init runs last because it reads the four strings assigned above and finds views in the
        // content set earlier.
        init();
    }

    private void init() {
        // OK is the only button looked up and given a listener here, so it is the only way this
        // dialog reports back.
        btnOK = (Button) this.findViewById(R.id.control_alarmdialog_ok);
        tv_truename = (TextView) this.findViewById(R.id.tixianconfirm_truename);
        tv_bankname = (TextView) this.findViewById(R.id.tixianconfirm_bankname);
        tv_cardnum = (TextView) this.findViewById(R.id.tixianconfirm_cardnum);
        tv_money = (TextView) this.findViewById(R.id.tixianconfirm_money);
        tv_truename.setText(str_truename);
        tv_bankname.setText(str_bankname);
        tv_cardnum.setText(str_cardnum);
        tv_money.setText(str_money);
        btnOK.setOnClickListener(this);
    }

    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.equals(btnOK)) {
            // If the callback returns false, the dialog stays open, so the user can press OK
            // again.
            if (mCallBack.callback(0)) {
                dismiss();
            }
        }
    }
}
