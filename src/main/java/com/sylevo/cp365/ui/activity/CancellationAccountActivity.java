/*
 * Account cancellation screen that verifies the phone number with an SMS code before asking the
 * server to cancel the account. onCreate gates the send-code button on an 11-character phone and
 * prefills the number from the intent. It also asks getPersonInfo to fill and lock the number from
 * the user's profile. ongetConfirmCode opens TzAuthCodeNewActivity, and only when that returns
 * RESULT_OK does onActivityResult send the code, store verifyCodeId and start a 60-second resend
 * countdown. cancellationAccount then needs the phone, the entered code and that verifyCodeId. On
 * success it shows a dialog that logs out and opens LoginActivity, either on tap or after five
 * seconds.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.CancellationAccountData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class CancellationAccountActivity extends BaseActivity {
    String userPhone = "";
    String registerType = "0";
    /**
     * Sent as the second argument of getAuthCodeSend.
     */
    String cancellationType = "6";
    /**
     * Set from every send-code response, success or not. cancellationAccount refuses to proceed
     * while it is empty, so a code must have been requested first.
     */
    String verifyCodeId = "";
    String verifyCode = "";
    String codeState = "";
    /**
     * Holds the code the user typed; it is read in cancellationAccount.
     */
    private String reference="";
    /**
     * Copied from type in ongetConfirmCode, and passed as the third argument of getAuthCodeSend.
     */
    String sendtype="0";

    private String userid;

    /**
     * Resend countdown; only one runs at a time, because startCountDown cancels the previous one.
     */
    CountDownTimer timer;
    /**
     * Auto-dismiss timer for the success dialog. The OK button and onDestroy cancel it.
     */
    CountDownTimer timerDialogDismiss;

    RegisterYuyinDialog mDialog;
    /**
     * Taken from the "type" intent extra, defaulting to "0".
     */
    private String type;

    TextView cancellation_et_userphone;
    EditText cancellation_et_confirmcode;
    Button cancellation_btn_getconfirmcode;
    Button cancellation_btn_confirm;
    /**
     * Stays true until the first successful send. After that, a failed resend no longer disables
     * the code field, so a code already received can still be entered.
     */
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_account_layout_w);

        // These views are used right after setContentView, so they must be bound by then. Both
        // start disabled until a phone number and a sent code allow them.
        cancellation_btn_getconfirmcode.setEnabled(false);
        cancellation_et_confirmcode.setEnabled(false);


        cancellation_et_userphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button is enabled only at exactly 11 characters: 10 or 12 characters disable
                // it. Calling setText on the field also fires this, so a prefilled 11-character
                // number enables the button.
                if (s.length() == 11) {
                    cancellation_btn_getconfirmcode.setEnabled(true);
                } else {
                    cancellation_btn_getconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Intent intent = getIntent();
        if(intent.hasExtra("userPhone")){
            cancellation_et_userphone.setText(intent.getStringExtra("userPhone"));
        }
        if(intent.hasExtra("type")){
            type = intent.getStringExtra("type");
        }else{
            type = "0";
        }

        setTitle("账户注销");
        // Without a logged-in account, userid is "" and getUserInfo is still called with it.
        if(CaiboApp.getInstance().getCurrentAccount()!=null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userid = "";
        }

        getPersonInfo();
    }

    private void getPersonInfo(){
        bindObservable(mAppClient.getUserInfo(userid), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                if (userData.getCode().equals("0000")) {
                    UserData.UserEntity userEntity = userData.getUser();
                    // A profile mobile that StringUtil.checkNull does not flag replaces whatever
                    // the intent supplied and locks the field.
                    if(!StringUtil.checkNull(userEntity.getUserMobile())){
                        cancellation_et_userphone.setText(userEntity.getUserMobile());
                        cancellation_et_userphone.setEnabled(false);
                    }
                }
            }
        }, new ErrorAction(CancellationAccountActivity.this));
    }

    public void ongetConfirmCode() {
        userPhone = cancellation_et_userphone.getText().toString();
        // userPhone and sendtype are captured here because onActivityResult sends the code with
        // these values, not with the field's current text.
        sendtype=type;
        if (TextUtils.isEmpty(userPhone) || !StringUtil.verifyPhone(userPhone)) {
            showToast("请输入手机号");
            // Re-enabled so the user can retry after fixing the number.
            cancellation_btn_getconfirmcode.setEnabled(true);
            return;
        }

        // The SMS is not sent here. Request code 4444 is matched in onActivityResult, which sends
        // it only on RESULT_OK.
        startActivityForResult(new Intent(this,TzAuthCodeNewActivity.class),4444);

    }


    public void cancellationAccount() {
        userPhone = cancellation_et_userphone.getText().toString();
        reference = cancellation_et_confirmcode.getText().toString();

        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(reference)) {
            showToast("请输入验证码");
            return;
        }
        // verifyCodeId is only set by a send-code response, so this blocks cancelling before any
        // code was requested.
        if(TextUtils.isEmpty(verifyCodeId)){
            showToast("验证码验证失败，请重新请求验证码");
            return;
        }

        showDialog("正在验证验证码");

        bindObservable(mAppClient.cancellationAccount(userPhone, reference, verifyCodeId), new Action1<CancellationAccountData>() {
            @Override
            public void call(CancellationAccountData cancellationAccountData) {
                closeDialog();
                if (cancellationAccountData != null) {
                    if (cancellationAccountData.getCode().equals("0000")) {
                        final AlertDialog alertDialog = new AlertDialog.Builder(CancellationAccountActivity.this).create();
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("账号注销成功");
                        // Tapping OK runs the same logout-and-login steps as the timer's onFinish.
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The auto-dismiss timer would otherwise log out and open the login screen again
                                if (timerDialogDismiss != null) {
                                    timerDialogDismiss.cancel();
                                }
                                alertDialog.dismiss();

                                CaiboApp.getInstance().doMGLogout();
                                Intent intent = new Intent(
                                        CancellationAccountActivity.this,
                                        LoginActivity.class);
                                startActivity(intent);

                            }
                        });

                        alertDialog.show();

                        // Fires onFinish once after 5000 ms; the ticks do nothing.
                        timerDialogDismiss  = new CountDownTimer(5000, 1000) {
                            @Override
                            public void onTick(long l) {


                            }

                            @Override
                            public void onFinish() {
                                alertDialog.dismiss();

                                CaiboApp.getInstance().doMGLogout();
                                Intent intent = new Intent(
                                        CancellationAccountActivity.this,
                                        LoginActivity.class);
                                startActivity(intent);

                            }
                        };
                        timerDialogDismiss.start();
                    } else {
                        showToast(cancellationAccountData.getMessage());
                    }
                }
            }
        }, new ErrorAction(this) {
            // Closes the progress dialog before the default error handling runs.
            @Override
            public void call(Throwable throwable) {
                closeDialog();
                super.call(throwable);
            }
        });

    }


    private void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        // 60000 ms with 1000 ms ticks. For example, l = 59000 shows "59秒", and onFinish restores
        // the button.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Disabled on every tick, so the button cannot be re-enabled mid-countdown.
                cancellation_btn_getconfirmcode.setEnabled(false);
                cancellation_btn_getconfirmcode.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                cancellation_btn_getconfirmcode.setEnabled(true);
                cancellation_btn_getconfirmcode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4444 && resultCode == RESULT_OK) {
            showDialog("正在发送验证码，请稍后...");
            bindObservable(mAppClient.getAuthCodeSend(userPhone,cancellationType, sendtype), new Action1<AuthCodeData>() {
                @Override
                public void call(AuthCodeData authCodeData) {

                    closeDialog();
                    // codeState and verifyCodeId are overwritten by every response, so
                    // verifyCodeId always reflects the latest send.
                    codeState = authCodeData.getCode();
                    verifyCodeId = authCodeData.getCodeid();
                    if ("0000".equals(codeState)) {
                        cancellation_btn_getconfirmcode.setEnabled(false);
                        isFirst = false;
                        cancellation_et_confirmcode.setEnabled(true);
                        startCountDown();

                    } else {

                        showToast(authCodeData.getMessage());
                        cancellation_btn_getconfirmcode.setEnabled(true);
                        // Before any successful send there is no code to type, so the field stays
                        // disabled after a failure.
                        if (isFirst) {
                            cancellation_et_confirmcode.setEnabled(false);
                        }
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                    cancellation_btn_getconfirmcode.setEnabled(true);
                    if (isFirst) {
                        cancellation_et_confirmcode.setEnabled(false);
                    }
                    // Service errors show only the server's message; other failures go to the
                    // default ErrorAction handling.
                    if (throwable instanceof ServiceErrorThrowable) {
                        ServiceErrorThrowable serviceThrowable = (ServiceErrorThrowable) throwable;
                        serviceThrowable.getCode();
                        showToast(serviceThrowable.getMessage());
                    } else {
                        super.call(throwable);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling both timers keeps them from touching views or starting LoginActivity after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if(timerDialogDismiss!=null){
            timerDialogDismiss.cancel();
        }
        super.onDestroy();
    }
}
