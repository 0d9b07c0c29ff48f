/*
 * Full-screen dialog with a close image and two buttons; their clicks reach onClick through the
 * binder, and tapping outside does not close it. Only saveplace_close_btn reports to the caller,
 * passing 0 to the callback before the dialog closes.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class TzHomeSavePlaceBottomDialog extends Dialog {

    ImageView saveCloseImg;

    Button saveplaceCloseBtn;

    Button saveplaceOpenBtn;

    private Context mContext;
    IRespCallBack callBack;

    public TzHomeSavePlaceBottomDialog(Context context, IRespCallBack callBack) {
        super(context, R.style.Dialog_Fullscreen);
        this.setContentView(R.layout.dialog_saveplacebottom);
        // This must come after setContentView, because binding searches the layout set just above.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        mContext = context;
        this.callBack = callBack;
    }

    public void showDialog() {
        this.show();
    }

    /**
     * The image and saveplace_open_btn only dismiss the dialog and never run the callback.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_close_img:
            case R.id.saveplace_open_btn:
                this.dismiss();
                break;
            case R.id.saveplace_close_btn:
                callBack.callback(0);
                this.dismiss();
                break;
        }
    }
}
