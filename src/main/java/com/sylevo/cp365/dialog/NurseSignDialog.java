/*
 * Sign-in confirmation dialog with a title, an OK button and a close image. OK reports 0 to the
 * callback and then closes the dialog, while the image only closes it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * 签到确认Dialog
 */
public class NurseSignDialog extends BaseDialog {
    private IRespCallBack mCallBack;
    TextView tv_title;
    public Button btn_ok;
    public ImageView deleteImg;


    public NurseSignDialog(Context context, IRespCallBack iRespCallBack, String title) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_nurse_sign);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = iRespCallBack;
        // The title can only be set after ButterKnife.bind, because tv_title is null until then.
        tv_title.setText(title);

    }

    /**
     * Changes the button text, centres the title and hides the close image, so OK becomes the only
     * control that closes the dialog besides back.
     */
    public void setOkBtn(String text) {
        btn_ok.setText(text);
        tv_title.setGravity(Gravity.CENTER);
        deleteImg.setVisibility(View.GONE);
    }

    public void clickOk() {
        // The callback's return value is ignored, and the dialog closes regardless.
        mCallBack.callback(0);
        dismiss();
    }

    void doDismiss() {
        dismiss();
    }

}
