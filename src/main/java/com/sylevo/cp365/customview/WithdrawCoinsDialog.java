/*
 * Shows the coin withdrawal layout in a dialog that closes on a tap outside it.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;

import com.sylevo.cp365.R;

public class WithdrawCoinsDialog extends Dialog {
    public WithdrawCoinsDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
    }

    public void showDialog() {
        // Content is attached on each show rather than at construction, so showDialog must be
        // called before any view exists.
        this.setContentView(R.layout.dialog_withdraw_coins);
        this.setCanceledOnTouchOutside(true);
        this.show();
    }
}
