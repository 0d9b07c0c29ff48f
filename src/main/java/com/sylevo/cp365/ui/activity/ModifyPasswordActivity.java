/*
 * Lets the signed-in user change their password. init builds three password fields (old, new,
 * repeat) inside the layout containers. onClick checks the fields, then doResetPwd sends the old
 * and new values with the current user id to the server. mCallback receives callbacks from all
 * three fields while the user types: it sets up to three strength bars for the new-password field
 * and drops a last character that doValidPassword rejects as upper case or disallowed. The
 * server's result code decides whether the screen closes, clears its fields or only shows a
 * message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CleanEditTextView;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle key under which getModifyPasswordIntent stores the username.
     */
    public static String USERNAME = "username";
    public static String CODE = "code";
    public static String NEWPASSWORD = "newpassword";
    LinearLayout mChagepsdll;
	LinearLayout oldPassWord;
	LinearLayout newPassWord;
	LinearLayout repeatPassWord;
	ImageView passWordWeak;
	ImageView passWordMidding;
	ImageView passWordStrong;
	Button okBtn;

	/**
	 * Old-password, new-password and repeat fields, in that order; init passes them 1, 2 and 3,
	 * and mCallback treats 2 as the new-password field.
	 */
	CleanEditTextView editText1;
	CleanEditTextView editText2;
	CleanEditTextView editText3;
	/**
	 * The EditText from the latest mCallback event; the callback trims its text in place.
	 */
	EditText edittext;
	
    private String mUsername = null;
    boolean usersucceed ;
	Context mContext;
	String muserid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.modifypasswordactivity);
		ButterKnife.bind(this);
		mContext=this;
		// The user id sent with the reset request is read from the current account once, here.
		muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // init adds views to the layout containers, so it runs after setContentView and
        // ButterKnife.bind.
        init() ;

    }

	/**
	 * Each CleanEditTextView is built in code, given its hint and password mode, and added to its
	 * container; all three report to mCallback.
	 */
	public void init(){
		editText1 = new CleanEditTextView(this, mCallback, 1);
		editText1.setMHint("请输入原密码");
		editText1.cleanBackGroud();

		editText2 = new CleanEditTextView(this, mCallback, 2);
		editText2.setMHint("请输入6-16位字母/数字/下划线新密码");
		editText2.cleanBackGroud();

		editText3 = new CleanEditTextView(this, mCallback, 3);
		editText3.setMHint("请再次输入新密码");
		editText3.cleanBackGroud();

		oldPassWord.addView(editText1);
		newPassWord.addView(editText2);
		repeatPassWord.addView(editText3);
		okBtn.setOnClickListener(this);
		editText1.setToPassWord();
		editText2.setToPassWord();
		editText3.setToPassWord();
	}

	@Override
	public void onClick(View v) {
		// Checks run in order, and each failure shows a toast and returns before the request is
		// sent.
		if (v.equals(okBtn)){
			if (editText1.getEditTextLength() == 0 || editText2.getEditTextLength() == 0
					|| editText3.getEditTextLength() == 0) {
				showToast("请输入完整的修改密码信息");
				return;
			}
			// Mismatched new and repeat entries clear both new fields but keep the old password.
			if (!diffentNewpassWord()) {
				showToast("您的输入有误，请重新输入。");
				editText2.cleanEditText();
				editText3.cleanEditText();
				return;
			}

			// Reusing the old password clears all three fields and puts focus back on the
			// old-password field.
			if (sameToOldPassWord(editText1.getEditTextContent(), editText2.getEditTextContent())){
					showToast("新密码不能与原密码重复");
					editText2.cleanEditText();
					editText3.cleanEditText();
					editText1.cleanEditText();
					editText1.getfouce();
				return;
			}

			// Of Util.doValidPassword's results, only the length message blocks the request here;
			// mCallback strips upper-case and disallowed characters as they are typed.
			int mPwdResId = Util.doValidPassword(editText2.getEditTextContent().toString());
			if (mPwdResId== R.string.password_length_limit) {
				Toast.makeText(mContext, mPwdResId, Toast.LENGTH_SHORT).show();
				editText2.cleanEditText();
				editText3.cleanEditText();
				editText2.getfouce();
				return;
			}

		}
		usersucceed = true;
		doResetPwd();

	}

	private void doResetPwd() {
		// Both the result handler and the error handler close this progress dialog.
		showDialog("正在联网，请稍后...");

		bindObservable(
				mAppClient.getResetPwd(
						muserid,
						editText1.getEditTextContent(),
						editText2.getEditTextContent()
				),
				new Action1<FeedBackData>() {
					@Override
					public void call(FeedBackData feedBackData) {
						closeDialog();
						// 0000 closes the screen, 0002 (wrong old password) clears every field,
						// and an unlisted code shows the server's own message.
						if (feedBackData.code.equals("0000")) {
							showToast("密码修改成功");
							finish();
						} else if (feedBackData.code.equals("0001")) {
							showToast("用户不存在");
						} else if (feedBackData.code.equals("0002")) {
							showToast("原密码不正确");
							editText1.cleanEditText();
							editText2.cleanEditText();
							editText3.cleanEditText();
						} else if (feedBackData.code.equals("9999")) {
							showToast("重置失败");
						} else {
							showToast(feedBackData.message);
						}
					}
				},
				new ErrorAction(this) {
					@Override
					public void call(Throwable throwable) {
						// ErrorAction's own handling runs first, then the progress dialog is
						// closed.
						super.call(throwable);
						closeDialog();
					}
				}
		);
	}

    private boolean isSameWithUsername(String password) {
        if (password.equals(editText2.getEditTextContent())) {
            return true;
        }

        return false;
    }

    /**
     * Plain case-sensitive equality of the two strings.
     */
    public boolean sameToOldPassWord(String oPassWord, String nPassWord) {
        if (oPassWord.equals(nPassWord)) {
            return true;
        }

        return false;

    }

    /**
     * Returns true when the new and repeat fields hold the same text; onClick treats false as a
     * mismatch.
     */
    private boolean diffentNewpassWord() {
        if (editText2.getEditTextContent().equals(editText3.getEditTextContent())) {
            return true;
        }
        return false;
    }

	/**
	 * Puts the username under USERNAME; the Intent has no target component set.
	 */
	public static Intent getModifyPasswordIntent(String username) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(USERNAME, username);
		intent.putExtras(bundle);
		return intent;
	}
    /**
     * The first rule that fails decides the result, and 0 means every rule passed. So "1111"
     * reports the same-digit message, not the length one. For "123456" the first three rules pass
     * and isConsecutiveNum(pwd, 1) sees 1 to 6, giving the consecutive-number message. For "abc"
     * the length rule is reached and fails because 3 < 6.
     */
    public int doValidPassword(String pwd) {
        int resId = 0;

        // Built from the length so that the group plus its repeats spans the whole string: for
        // "7777" the pattern is ([0-9])\1{3}.
        String regexAllSameNumber = "([0-9])\\1{" + (pwd.length() - 1) + "}";
		String regexUpperCase = ".*[A-Z].*";
        // Only lower-case letters, digits and underscores; upper case is reported by the earlier
        // check.
        String regexRough = "[a-z0-9_]+";

        if (pwd.matches(regexAllSameNumber)) { // 密码不能同一个字符
			resId = R.string.password_same_number;
        } else if (pwd.matches(regexUpperCase)) {
			resId = R.string.password_upper_case;
        } else if (!pwd.matches(regexRough)) { // 密码必须是字母、数字、下划线
			resId = R.string.password_feifa;
        } else if (isConsecutiveNum(pwd, -1) || isConsecutiveNum(pwd, 1)) { // 不能有连续数字
			resId = R.string.password_consecutive_number;
        } else if (pwd.length() < 6 || pwd.length() > 16) { // 密码长度6-16
			resId = R.string.password_length_limit;
        }

        return resId;
    }

    private boolean isAllNum(String value) {
        String regex = "[0-9]*";
        return !value.matches(regex);
    }

    /**
     * 判断是否是连续的数字，0123456789或者9876543210
     *
     * @param i     当i=1的时候是正数，i=-1的时候是负数
     */
    private boolean isConsecutiveNum(String value, int i) {
        int ch;

        // charAt(0) needs a non-empty value; mCallback checks for empty text before calling
        // doValidPassword. A non-digit first character gives false. Later non-digits are skipped,
        // so "12a3" counts as ascending. A single digit such as "5" returns true because the loop
        // never runs. With i = -1, "9876" passes because each digit is one less than the one
        // before.
        char ch1 = value.charAt(0);
        if (ch1 < '0' || ch1 > '9') {
            return false;
        }

        int pre = ch1 - '0';
        for (int j = 1; j < value.length(); j++) {
            ch = value.charAt(j);
            if (ch < '0' || ch > '9') {
                continue;
            }

            ch -= '0';
            if (ch != pre + i) {
                return false;
            }
            pre = ch;
        }

        return true;
    }

	/**
	 * obj[0] is compared with 2, obj[1] is read as an int that drives the strength bars, and
	 * obj[2] is the EditText itself; nothing happens unless action is 0.
	 */
	ICallBack mCallback = new ICallBack() {

		@Override
		public void callback(int action, Object... obj) {
			edittext = (EditText) (obj[2]);

			String mStrNewPassWord = null;
			if (action == 0) {
				if ((Integer) (obj[0]) == 2) {

					int i = (Integer) obj[1];

					// 1 to 6 shows the weak bar, 7 to 13 adds the middle bar, above 13 shows all
					// three, and 0 hides them; mChagepsdll is hidden in each of these cases.
					if (i <= 6 && i > 0) {
						mChagepsdll.setVisibility(View.GONE);
						passWordWeak.setVisibility(View.VISIBLE);
						passWordMidding.setVisibility(View.INVISIBLE);
						passWordStrong.setVisibility(View.INVISIBLE);
					}

					if (i > 6 && i <= 13) {
						mChagepsdll.setVisibility(View.GONE);
						passWordWeak.setVisibility(View.VISIBLE);
						passWordMidding.setVisibility(View.VISIBLE);
						passWordStrong.setVisibility(View.INVISIBLE);
					}

					if (i > 13) {
						mChagepsdll.setVisibility(View.GONE);
						passWordWeak.setVisibility(View.VISIBLE);
						passWordMidding.setVisibility(View.VISIBLE);
						passWordStrong.setVisibility(View.VISIBLE);
					}

					if (i == 0) {
						mChagepsdll.setVisibility(View.GONE);
						passWordWeak.setVisibility(View.INVISIBLE);
						passWordMidding.setVisibility(View.INVISIBLE);
						passWordStrong.setVisibility(View.INVISIBLE);
					}
				}
				mStrNewPassWord = edittext.getText().toString();

				// Runs for whichever field sent the event. An upper-case or disallowed-character
				// result drops the last character and moves the cursor to the end, so typing "abC"
				// leaves "ab".
				if (!mStrNewPassWord.equals("")) {
					int mPwdResId = doValidPassword(edittext.getText().toString());

					if (mPwdResId == R.string.password_upper_case) {
						Toast.makeText(mContext, mPwdResId, Toast.LENGTH_SHORT).show();
						edittext.setText(edittext.getText().toString().substring(0, edittext.getText().length() - 1));
						edittext.setSelection(edittext.getText().length());
					}

					if (mPwdResId == R.string.password_feifa) {
						Toast.makeText(mContext, mPwdResId, Toast.LENGTH_SHORT).show();
						edittext.setText(edittext.getText().toString().substring(0, edittext.getText().length() - 1));
						edittext.setSelection(edittext.getText().length());
					}
				}
			}
		}
	};
}
