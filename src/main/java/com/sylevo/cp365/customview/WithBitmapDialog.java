/*
 * Shows a fixed layout in a dialog that closes when the user taps outside it.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;

import com.sylevo.cp365.R;

public class WithBitmapDialog extends Dialog {
    public WithBitmapDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
    }

    public void showDialog() {
        // The layout is set here and not in the constructor, so the dialog has no content until
        // the first call.
        this.setContentView(R.layout.dialog_withbitmaptop);
        this.setCanceledOnTouchOutside(true);
        this.show();
    }
}
