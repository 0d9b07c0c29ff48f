/*
 * Single-method callback run on a dialog's confirm action; it passes no data.
 */
package com.sylevo.cp365.callback;

public interface AlertDialogBtnClickCallBack {
    public void onBtnConfirm();
}
