/*
 * Dialog that shows a text, an input field and OK/Cancel buttons, and reports presses through
 * IRespCallBack. OK sends 0, and Cancel sends -1 and closes the dialog only when the callback
 * returns true. The remaining methods show, hide or toggle the soft keyboard, either for the input
 * field, a given view or the window's decor view.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class CancelGetAuthCodeDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private IRespCallBack mCallBack;
    private Button btnOK;
    private Button btnCancel;
    public EditText mEdittext;
    private TextView tvContent;
    /**
     * Starts as an empty string and is replaced by the constructor's content argument before init
     * puts it on screen.
     */
    private String mContent = "";

    public CancelGetAuthCodeDialog(Context context, IRespCallBack callBack, String content) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_cancel_get_auth_code);
        mContext = context;
        mContent = content;
        setContentView(getRootView());
        mCallBack = callBack;
        // init must run after setContentView and after mContent is set, because it looks views up
        // in the content and writes mContent into phone_tv.
        init();

    }

    private void init() {
        btnOK = (Button) this.findViewById(R.id.pay_tv_commit);
        btnCancel = (Button) this.findViewById(R.id.pay_tv_cancle);
        mEdittext = (EditText) this.findViewById(R.id.auth_code_et);
        tvContent = (TextView) this.findViewById(R.id.phone_tv);
        tvContent.setText(mContent);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Clicks on the input field reach onClick, but they match neither button, so only the
        // VdsAgent call runs for them.
        mEdittext.setOnClickListener(this);
    }


    /**
     * Focus is made possible and requested first, because showSoftInput only opens the keyboard
     * for a view that can take input focus.
     */
    public void showKeyboard() {
        if (mEdittext != null) {
            // 设置可获得焦点
            mEdittext.setFocusable(true);
            mEdittext.setFocusableInTouchMode(true);
            // 请求获得焦点
            mEdittext.requestFocus();
            // 显示软键盘
            InputMethodManager inputManager = (InputMethodManager) mEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEdittext, 0);
        }
    }

    public boolean isKeyBoradOpen() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The no-argument isActive asks whether any view is active in the input method, not this
        // dialog's field in particular.
        return imm.isActive(); //这里是判断软键盘是否是激活状态。
    }

    /*隐藏键盘*/
   public void  hideKeyBoadr(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token identifies the whole dialog window, so this hides the
        // keyboard whichever view in it has focus.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /*显示键盘*/
    public void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    public void showOrhideKeyBoard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard's current state, with HIDE_NOT_ALWAYS as the hide flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.equals(btnOK)) {
            // OK does not dismiss; the callback decides what follows code 0.
            mCallBack.callback(0);
        }

        if (v.equals(btnCancel)) {
            // Cancel closes the dialog only if the callback returns true for -1; on false it stays
            // open.
            if (mCallBack.callback(-1)) {
                dismiss();
            }
        }
    }
}
