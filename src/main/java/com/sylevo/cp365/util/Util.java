package com.sylevo.cp365.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sylevo.cp365.R;

/**
 * 密码规则、拨号对话框，以及提现前读取的签约状态
 */
public class Util {

    private static String signStatus = "";
    private static String signWithdrawalStatus = "";

    /**
     * Returns the string id of the first rule the password breaks, or 0 when it breaks none:
     * not one digit repeated, no upper case, only lower case letters, digits and underscore,
     * no run of consecutive digits, 6 to 16 characters.
     */
    public static int doValidPassword(String pwd) {
        if (pwd == null || pwd.length() == 0) {
            return R.string.password_length_limit;
        }
        if (pwd.matches("([0-9])\\1{" + (pwd.length() - 1) + "}")) {
            return R.string.password_same_number;
        } else if (pwd.matches(".*[A-Z].*")) {
            return R.string.password_upper_case;
        } else if (!pwd.matches("[a-z0-9_]+")) {
            return R.string.password_feifa;
        } else if (isConsecutiveNum(pwd, -1) || isConsecutiveNum(pwd, 1)) {
            return R.string.password_consecutive_number;
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            return R.string.password_length_limit;
        }
        return 0;
    }

    /**
     * True when every character is a digit and each one is the previous plus diff.
     */
    private static boolean isConsecutiveNum(String value, int diff) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < '0' || c > '9' || (i > 0 && c - value.charAt(i - 1) != diff)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSameToUsername(String username, String password) {
        return username != null && username.equals(password);
    }

    /**
     * items[0] is the number to dial, items[1] the cancel label.
     */
    public static void showDailDialog(final Context context, String title, final String[] items) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[0]));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }).show();
    }

    public static String getSignStatus() {
        return signStatus;
    }

    public static void setSignStatus(String status) {
        signStatus = status == null ? "" : status;
    }

    public static String getSignWithdrawalStatus() {
        return signWithdrawalStatus;
    }

    public static void setSignWithdrawalStatus(String status) {
        signWithdrawalStatus = status == null ? "" : status;
    }
}
