/*
 * A full-screen-styled dialog that shows the user's current place and offers three actions: open
 * the save-center screen, close, or open the dialer with a fixed number. The constructor inflates
 * the layout and binds it with ButterKnife, which assigns savePlaceTv and the click handlers.
 * showDialog then picks the location text and shows the dialog.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.CommonCallBack;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.TzHomeSaveCenterActivity;

public class TzHomeSaveBottomDialog extends Dialog {

    /**
     * Package-private so the ButterKnife binder can assign it.
     */
    TextView savePlaceTv;
    private Context mContext;
    String currentPlace;
    CommonCallBack mCallBack;

    void jumpToSaveCenter() {
        Intent intent = new Intent(mContext, TzHomeSaveCenterActivity.class);
        mContext.startActivity(intent);
        dismiss();
    }

    void closeDialog() {
        dismiss();
    }

    void doCall() {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call;
        // NEW_TASK lets the activity start from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // The callback runs after the dialer is launched; this dialog is not dismissed here.
        mCallBack.callBack();
    }

    public TzHomeSaveBottomDialog(Context context, String currentPlace, CommonCallBack callBack) {
        super(context, R.style.Dialog_Fullscreen);
        setContentView(R.layout.dialog_savebottom);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        mContext = context;
        this.currentPlace = currentPlace;
        mCallBack = callBack;
    }

    public void showDialog() {
        boolean open = BaseActivity.isOPen(mContext);
        // When isOPen is true, the dialog shows currentPlace, or a weak-GPS message if it is null
        // or empty; otherwise it asks the user to turn on location permission.
        if (open) {
            savePlaceTv.setText(TextUtils.isEmpty(currentPlace) ? "GPS信号弱，无法获取位置信息" : currentPlace);
        } else {
            savePlaceTv.setText("请打开手机位置权限");
        }
        show();
    }
}
