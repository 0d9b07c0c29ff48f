/*
 * Shows an update prompt whose title and text come from the caller, and reports OK as 0 and cancel
 * as -1 to the callback without closing itself. When isShowCancle is false it acts as a forced
 * update: the cancel button is hidden, outside touches and a single back press do nothing, and a
 * second back press within two seconds closes the app.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.events.CloseActivityEvent;

import de.greenrobot.event.EventBus;

public class VersionUpdateDialog extends BaseDialog {
    TextView tv_title;
    TextView tv_content;
    public Button btn_ok;
    public Button btn_cancel;
    private IRespCallBack mCallBack;
    private final boolean isCancleShow;
    public VersionUpdateDialog(final Context context, final IRespCallBack callBack, final String title, final String content, boolean isShowCancle) {
        super(context);
        // Taps outside never dismiss the dialog, in either mode.
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_version_update);
        setContentView(getRootView());
        // The fields are filled here, so the layout must already be set and the setText calls must
        // follow.
        ButterKnife.bind(this);
        mCallBack = callBack;
        tv_title.setText(title);
        tv_content.setText(content);
        isCancleShow = isShowCancle;
        if (isShowCancle) {
            btn_cancel.setVisibility(View.VISIBLE);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }

    }

    public void clickOk() {
        mCallBack.callback(0);
    }

    public void clickCancel() {
        mCallBack.callback(-1);
    }

    @Override
    public void onBackPressed() {
        if (isCancleShow) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCancleShow) {
            return super.onTouchEvent(event);
        } else {
            // Returning false leaves the touch unhandled by the dialog.
            return false;
        }
    }

    /**
     * Static, so the two-second window spans all instances; starting at 0 means the first back
     * press always shows the toast.
     */
    static long DOUBLE_CLICK_TIME = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isCancleShow) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Example: a press at 10000 ms stores 10000; a second press at 11500 ms is 1500 ms
                // later, within 2000, so the app exits; a press at 12500 ms would show the toast
                // again and restart the window.
                if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                    Toast.makeText(mContext, mContext.getString(R.string.double_click_exit), Toast.LENGTH_LONG).show();
                    DOUBLE_CLICK_TIME = System.currentTimeMillis();
                } else {
                    // Other screens are told to close through CloseActivityEvent, and the session
                    // end is reported to MobclickAgent before System.exit ends the process.
                    EventBus.getDefault().post(new CloseActivityEvent());
                    MobclickAgent.onKillProcess(mContext.getApplicationContext());
                    System.exit(0);
                }

                // Returning true consumes the back key, so the dialog is not dismissed.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
