/*
 * Lets the user set a new password after verification. getFindPwdIntent packs the verify code,
 * verify id and mobile number into extras, and onCreate reads them back. confirm, wired to the
 * button by the generated binder, checks the two entries and sends them to the server together
 * with those three values. Each reply's message is shown as a toast, and code "0000" also opens
 * LoginActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

public class FindPasswordActivity extends BaseActivity {
	MyAutoCompleteTextView findpasswordEtnewpwd;
	Button findpasswordBtnConfirm;
	MyAutoCompleteTextView findpwdEtconfirmpwd;
	String verifycode;
	String verifyId;
	String mobileNum;
	private static final String KEY_VERIFYID = "VERIFYID";
    private static final String KEY_VERIFYCODE = "VERIFYCODE";
    private static final String KEY_MOBILENUM ="MOBILENUM";
	/**
	 * Screens that start this one should build the intent here, because onCreate reads all three
	 * values back from these extras.
	 */
	public static Intent getFindPwdIntent(Context context, String verifycode, String verifyId, String mobileNum) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VERIFYID, verifyId);
        bundle.putString(KEY_VERIFYCODE, verifycode);
        bundle.putString(KEY_MOBILENUM,mobileNum);
        intent.putExtras(bundle);
        return intent;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		// getExtras() must be non-null, so opening the screen with an intent that carries no
		// extras fails here.
		verifycode =getIntent().getExtras().getString(KEY_VERIFYCODE);
		verifyId =getIntent().getExtras().getString(KEY_VERIFYID);
		mobileNum =getIntent().getExtras().getString(KEY_MOBILENUM);
		setTitle("设置新密码");
	}

	void confirm(View v) {
		String pwd = findpasswordEtnewpwd.getText().toString();
		String onceagin = findpwdEtconfirmpwd.getText().toString();

		// Checks run in order: both fields filled, then the password rule, then equality; the
		// first failure shows its message and stops.
		if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(onceagin)) {
			showToast("请输入完整信息");
			return;
		}

		// Only a result of 0 from Util.doValidPassword passes; any other value rejects the
		// password.
		int error = Util.doValidPassword(pwd);
		if (error !=0) {
			showToast("密码不符合规则");
			return ;
		}

		if(!pwd.equals(onceagin)){
			showToast("请保持密码一致");
			return;
		}
		
		showDialog("正在设置新密码");
		
		bindObservable(mAppClient.getFindPassword(mobileNum, verifycode, verifyId, pwd), new Action1<FindPassword>() {
			@Override
			public void call(FindPassword findPassword) {
				closeDialog();
				if (findPassword == null){
					return;
				}
				if("0000".equals(findPassword.code)){
					Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
					// If LoginActivity is already in the task, CLEAR_TOP finishes the activities
					// above it, this one included.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					showToast(findPassword.message);
				}else {
					showToast(findPassword.message);
				}
			}
		},new ErrorAction(this){
			@Override public void call(Throwable throwable) {
				super.call(throwable);
				closeDialog();
			}
		});
	}
}
