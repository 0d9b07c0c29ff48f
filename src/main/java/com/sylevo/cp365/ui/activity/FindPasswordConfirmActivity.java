/*
 * Takes a phone number and a verification code, confirms the code with the server, and then opens
 * FindPasswordActivity with the phone, the typed code and the server's code id. A watcher enables
 * the get-code button once the phone text is 11 characters long. Pressing that button launches
 * TzAuthCodeNewActivity; an OK result then triggers getPhoneCode, which sends with sendtype "0"
 * and starts a 60-second countdown. getYuyinCode sends directly with sendtype "1" and shows a
 * dialog instead of a countdown. The fields userPhone, verifyCodeId and isFirst are shared by all
 * of these paths. A "0116" error from either send opens showTipDialog, whose second button leads
 * to an account-cancellation flow.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.util.StringUtil;

import butterknife.Bind;
import rx.functions.Action1;

public class FindPasswordConfirmActivity extends BaseActivity {
    /**
     * Re-read from the phone field by each button handler; getPhoneCode relies on the value
     * ongetConfirmCode stored before the auth-code activity was launched.
     */
    String userPhone = "";
    String registerType = "0";
    /**
     * Passed as the second argument of getAuthCodeSend for both send paths; the cancellation flow
     * passes "6" instead.
     */
    String findPwdType = "1";
    /**
     * Filled from a send response; nextstep refuses to continue while it is empty, then passes it
     * to the confirm call and to the next screen.
     */
    String verifyCodeId = "";
    String verifyCode = "";
    String codeState = "";
    @Bind(R.id.findpwdconfirm_et_phonenum)
    MyAutoCompleteTextView findpwdconfirmetuserphone;
    @Bind(R.id.findpwdconfirm_et_confirmcode)
    EditText findpwdconfirmEtConfirmcode;
    @Bind(R.id.findpwdconfirm_btn_getconfirmcode)
    Button findpwdconfirmBtnGetconfirmcode;
    @Bind(R.id.findpwdconfirm_btn_confirm)
    Button findpwdconfirmBtnConfirm;
    /**
     * At most one countdown is kept; startCountDown replaces it and onDestroy cancels it.
     */
    CountDownTimer timer;
    private String reference = "";
    /**
     * Set to "0" by getPhoneCode and "1" by getYuyinCode just before each request.
     */
    String sendtype = "0";
    /**
     * Created on the first successful send in getYuyinCode and reused by later ones.
     */
    RegisterYuyinDialog mDialog;
    /**
     * Stays true until a send succeeds; while true, failed sends keep the code field disabled, and
     * after that the field stays usable.
     */
    boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_confirm);
        setTitle("找回密码");
        // Both start disabled: the watcher enables the button, and a successful send enables the
        // code field.
        findpwdconfirmBtnGetconfirmcode.setEnabled(false);
        findpwdconfirmEtConfirmcode.setEnabled(false);
        findpwdconfirmetuserphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here, so any 11 characters enable the button;
                // StringUtil.verifyPhone checks the format when it is pressed.
                if (s.length() == 11) {
                    findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                } else {
                    findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The prefilled number is set after the watcher is registered, so an 11-character number
        // enables the button at once.
        Intent intent = getIntent();
        if (intent.hasExtra("userPhone")) {
            findpwdconfirmetuserphone.setText(intent.getStringExtra("userPhone"));
        }
    }

    /**
     * Validates the number, then hands off to TzAuthCodeNewActivity; the code is only sent once
     * onActivityResult sees request 4444 with RESULT_OK.
     */
    public void ongetConfirmCode() {
        userPhone = findpwdconfirmetuserphone.getText().toString();
        if (TextUtils.isEmpty(userPhone) || !StringUtil.verifyPhone(
                userPhone)) {
            // On invalid input the progress dialog is closed and the button re-enabled, so the
            // user can correct the number and retry.
            closeDialog();
            showToast("请输入手机号");
            findpwdconfirmBtnGetconfirmcode.setEnabled(true);
            return;
        }
        startActivityForResult(new Intent(mContext, TzAuthCodeNewActivity.class), 4444);

    }

    /**
     * Sends a code with sendtype "1" straight away, with no intermediate activity and no
     * countdown; success shows the RegisterYuyinDialog.
     */
    public void getYuyinCode(View v) {
        userPhone = findpwdconfirmetuserphone.getText().toString();
        // sendtype is assigned before validation, so it stays "1" even when the number is
        // rejected, until getPhoneCode resets it.
        sendtype = "1";
        if (StringUtil.checkNull(userPhone) || !StringUtil.verifyPhone(
                userPhone)) {
            showToast("请输入正确的手机号");
            return;
        }
        bindObservable(mAppClient.getAuthCodeSend(userPhone, findPwdType, sendtype)
                , (Action1<AuthCodeData>) r -> {
                    // Here the code and code id are stored only on "0000", so a failed send keeps
                    // the values from an earlier success.
                    codeState = r.getCode();
                    if ("0000".equals(codeState)) {
                        isFirst = false;
                        findpwdconfirmEtConfirmcode.setEnabled(true);
                        verifyCode = r.getAuth_code();
                        verifyCodeId = r.getCodeid();
                        if (mDialog == null) {
                            mDialog = new RegisterYuyinDialog(FindPasswordConfirmActivity.this);
                        }
                        mDialog.show();
                    } else {
                        if (isFirst) {
                            findpwdconfirmEtConfirmcode.setEnabled(false);
                        }
                        showToast(r.getMessage());
                    }
                }, new ErrorAction(FindPasswordConfirmActivity.this) {
                    @Override
                    public void call(Throwable e) {
                        // Net effect: the code field ends enabled only if a previous send
                        // succeeded, that is when isFirst is false.
                        findpwdconfirmEtConfirmcode.setEnabled(true);
                        if (isFirst) {
                            findpwdconfirmEtConfirmcode.setEnabled(false);
                        }
                        // A "0116" service error opens the tip dialog, other service errors are
                        // shown as a toast, and any other throwable goes to ErrorAction's default
                        // handling.
                        if (e instanceof ServiceErrorThrowable) {
                            ServiceErrorThrowable throwable = (ServiceErrorThrowable) e;
                            if (throwable.getCode().equals("0116")) {
                                showTipDialog(throwable.getMessage());
                            } else {
                                showToast(throwable.getMessage());
                            }
                        } else {
                            super.call(e);
                        }
                    }
                });
    }

    /**
     * Expects userPhone to have been validated by ongetConfirmCode; the progress dialog opened
     * here is closed in both the success and the error callback.
     */
    private void getPhoneCode() {
        sendtype = "0";
        showDialog("正在发送验证码，请稍后...");
        bindObservable(mAppClient.getAuthCodeSend(userPhone, findPwdType, sendtype)
                , (Action1<AuthCodeData>) r -> {
                    closeDialog();
                    codeState = r.getCode();
                    // The id and code are stored before the result is checked, so a failed send
                    // can overwrite the id from an earlier success.
                    verifyCodeId = r.getCodeid();
                    verifyCode = r.getAuth_code();
                    if ("0000".equals(codeState)) {
                        isFirst = false;
                        findpwdconfirmEtConfirmcode.setEnabled(true);
                        // The button stays disabled while the countdown runs; the timer's onFinish
                        // re-enables it.
                        findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                        startCountDown();
                    } else {
                        showToast(r.getMessage());
                        findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                        if (isFirst) {
                            findpwdconfirmEtConfirmcode.setEnabled(false);
                        }
                    }
                }, new ErrorAction(FindPasswordConfirmActivity.this) {
                    @Override
                    public void call(Throwable e) {
                        closeDialog();
                        findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                        if (isFirst) {
                            findpwdconfirmEtConfirmcode.setEnabled(false);
                        }
                        if (e instanceof ServiceErrorThrowable) {
                            ServiceErrorThrowable throwable = (ServiceErrorThrowable) e;
                            if (throwable.getCode().equals("0116")) {
                                showTipDialog(throwable.getMessage());
                            } else {
                                showToast(throwable.getMessage());
                            }
                        } else {
                            super.call(e);
                        }
                    }
                });
    }

    /**
     * 此手机号已经存在弹窗
     */
    AlarmDialog tipAlarmDialog, cannotCancelDialog;

    /**
     * Builds a type-1 AlarmDialog: callback id 0 clears the phone field, and any other id starts
     * cancellation. Cancellation creates a CancelGetAuthCodeDialog, sends a code for the current
     * phone with "6" and "0", stores the returned id in verifyId, shows the dialog and raises its
     * keyboard after 200 ms.
     */
    public void showTipDialog(String message) {
        tipAlarmDialog = new AlarmDialog(FindPasswordConfirmActivity.this, 1,
                new IRespCallBack() {
                    @Override
                    public boolean callback(int id, Object... args) {
                        if (id == 0) {
                            findpwdconfirmetuserphone.setText("");
                            tipAlarmDialog.dismiss();
                        } else {
                            tipAlarmDialog.dismiss();
                            IRespCallBack cancelCall = new IRespCallBack() {
                                @Override
                                public boolean callback(int id, Object... args) {
                                    if (id == 0) {
                                        // Uses the current phone text, the text typed into the
                                        // dialog, and the verifyId captured by the send below;
                                        // null is turned into an empty string.
                                        bindObservable(mAppClient.accountCancel(
                                                findpwdconfirmetuserphone.getText().toString(),
                                                cancelGetAuthCodeDialog.mEdittext.getText().toString(),
                                                verifyId == null ? "" : verifyId),
                                                (Action1<BaseData>) r -> {
                                                    // A reply with any other code leaves the dialog open
                                                    // and shows nothing.
                                                    if (r.getCode().equals("0000")) {
                                                        showToast(r.getMessage());
                                                        cancelGetAuthCodeDialog.dismiss();
                                                    }
                                                }, new ErrorAction(FindPasswordConfirmActivity.this) {
                                                    @Override
                                                    public void call(Throwable e) {
                                                        // The dialog closes on any error. "0003" shows a
                                                        // type-2 AlarmDialog with the server message, other
                                                        // service errors show a toast, and other throwables
                                                        // go to the default handling.
                                                        cancelGetAuthCodeDialog.dismiss();
                                                        if (e instanceof ServiceErrorThrowable) {
                                                            ServiceErrorThrowable throwable = (ServiceErrorThrowable) e;
                                                            if (throwable.getCode().equals("0003")) {
                                                                cannotCancelDialog = new AlarmDialog(FindPasswordConfirmActivity.this, 2,
                                                                        new IRespCallBack() {
                                                                            @Override
                                                                            public boolean callback(int id1, Object... args1) {
                                                                                if (id1 == 0) {
                                                                                    cannotCancelDialog.dismiss();
                                                                                }
                                                                                return true;
                                                                            }
                                                                        }, "", throwable.getMessage());
                                                                cannotCancelDialog.setStr_okbtn("我知道了");
                                                                cannotCancelDialog.show();
                                                            } else {
                                                                showToast(throwable.getMessage());
                                                            }
                                                        } else {
                                                            super.call(e);
                                                        }
                                                    }
                                                });
                                        // The keyboard is hidden after a submit (id 0) and after a
                                        // cancel (id -1).
                                        if (isKeyBoradOpen()) {
                                            showOrhideKeyBoard();
                                        }
                                    } else if (id == -1) {
                                        if (isKeyBoradOpen()) {
                                            showOrhideKeyBoard();
                                        }
                                    }
                                    return true;
                                }
                            };
                            // The dialog is built before the request because cancelCall reads its
                            // edit text; it is shown only when the send returns "0000".
                            cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(FindPasswordConfirmActivity.this, cancelCall, findpwdconfirmetuserphone.getText().toString());
                            bindObservable(mAppClient.getAuthCodeSend(findpwdconfirmetuserphone.getText().toString(), "6", "0"),
                                    (Action1<AuthCodeData>) r -> {
                                        closeDialog();
                                        if ("0000".equals(r.getCode())) {
                                            verifyId = r.getCodeid();
                                            cancelGetAuthCodeDialog.show();
                                            // The 200 ms delay lets the dialog finish showing
                                            // before its keyboard is requested.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    cancelGetAuthCodeDialog.showKeyboard();
                                                }
                                            }, 200);
                                        }
                                    }, new ErrorAction(FindPasswordConfirmActivity.this) {
                                        @Override
                                        public void call(Throwable e) {
                                            super.call(e);
                                        }
                                    });
                        }
                        return true;
                    }
                }, "",
                message);

        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销患者端");
        tipAlarmDialog.show();
    }

    /**
     * 下一步
     */
    public void nextstep() {

        // The checks run in a fixed order (phone, then typed code, then code id), and each failure
        // stops with a toast before anything is sent.
        reference = findpwdconfirmEtConfirmcode.getText().toString();
        userPhone = findpwdconfirmetuserphone.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.checkNull(reference)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(verifyCodeId)) {
            showToast("验证码验证失败，请重新请求验证码");
            return;
        }

        showDialog("正在验证验证码");
        bindObservable(mAppClient.getVerifyCodeConfirm(userPhone, verifyCodeId == null ? "" : verifyCodeId, reference)
                , (Action1<AuthCodeData>) r -> {
                    closeDialog();
                    // A null reply only closes the progress dialog, with no message.
                    if (r != null) {
                        if (r.getCode().equals("0000")) {
                            // This activity is not finished, so it stays below
                            // FindPasswordActivity in the back stack.
                            Intent intent = FindPasswordActivity.getFindPwdIntent(FindPasswordConfirmActivity.this,
                                    this.reference, verifyCodeId, userPhone
                            );
                            startActivity(intent);
                        } else {
                            showToast(r.getMessage());
                        }
                    }
                }, new ErrorAction(FindPasswordConfirmActivity.this) {
                    @Override
                    public void call(Throwable e) {
                        closeDialog();
                        super.call(e);
                    }
                });
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks, showing whole seconds: with 45,300 ms left, 45300 /
     * 1000 = 45 is formatted into the button text.
     */
    private void startCountDown() {
        // The previous timer is cancelled first so that two timers never write to the same button.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                findpwdconfirmBtnGetconfirmcode.setText(
                        String.format(getString(R.string.completeprofile_countdown), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                findpwdconfirmBtnGetconfirmcode.setText("获取验证码");

            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, does nothing and leaves the button as it
        // was.
        if (requestCode == 4444
                && resultCode == Activity.RESULT_OK) {
            getPhoneCode();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that onTick and onFinish cannot touch views after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Used by the nested callbacks in showTipDialog; verifyId is separate from verifyCodeId and is
     * set only by the cancellation send.
     */
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    String verifyId = "";
}
