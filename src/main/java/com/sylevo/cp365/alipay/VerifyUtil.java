package com.sylevo.cp365.alipay;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证充值金额：
 *
 */
public class VerifyUtil {

    /**
     * <li>不能为空</li>
     * <li>不能为0</li>
     * @param amount 充值金额
     * @return true为通过验证
     */
    public static boolean doAmountVerify(Context ct, String amount) {

        // 验证金额不能为空
        if (amount == null || amount.length() == 0) {
            Toast.makeText(ct, "输入的金额不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 验证金额不能为0
        if (amount.matches("^[0-9]+(\\.[0-9]+)?$")) {
            // Any numeric input such as "0" or "0.00" reaches this check, so a zero amount gets
            // the zero message here instead of the format message it might also get below.
            double val = Double.parseDouble(amount);
            if (val == 0) {
                Toast.makeText(ct, "金额不能为零", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // 验证金额是否合理
        if (!isVaildAmountByRegular(amount)) {
            Toast.makeText(ct, "输入的金额格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * <li>正则表达式验证金额</li>
     * @param str 金额
     * @return true为通过验证
     */
    public static boolean isVaildAmountByRegular(String str) {
        // 整数，或最多两位小数的数字
        Pattern p = Pattern.compile("^[0-9]+$|^[0-9]+\\.[0-9]{1,2}$");
        // 整数不能以0开头
        if (str.indexOf(".") == -1) {
            // Whole numbers may not start with 0, so "05" and "0" fail; "0.5" passes because it
            // contains a dot.
            if (str.startsWith("0")) {
                return false;
            }
        }

        // Accepts "12", "12.3" and "12.34"; rejects "12." and "12.345".
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
