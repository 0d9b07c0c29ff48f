/*
 * Static helpers for text shown in the app: blank checks, phone and Chinese ID number checks, ages
 * and year counts, masking, styled spans for amounts, and number and date formatting. The ID check
 * and age both rely on getBirthday, which reads the birth date from its fixed position in the
 * number, and getFullYears, which counts completed years up to today. The amount and date
 * formatters catch parse errors and return their input unchanged, so callers can pass server
 * strings straight through.
 */
package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 字符串工具：判空、手机号与身份证校验、脱敏、金额与日期的显示格式
 */
public class StringUtil {

    /**
     * Weights for the 17 leading digits of an 18-digit ID; the weighted sum mod 11 indexes
     * ID_CHECK_CODES, so a remainder of 2 requires a final X.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, starting with Sunday.
     */
    private static final String[] WEEK_TITLES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * null, or text that is empty after trimming, counts as empty. A list counts only when null.
     */
    public static boolean checkNull(Object obj) {
        // Goes through toString, so any object whose text is blank counts as empty.
        return obj == null || obj.toString().trim().length() == 0;
    }

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean verifyPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证号：18 位（出生日期有效且校验位正确）或 15 位（出生日期有效）
     */
    public static boolean verifyIdentity(String idCard) {
        if (idCard == null) {
            return false;
        }
        idCard = idCard.trim();
        // A 15-digit number has no check digit, so only its birth date is tested.
        if (idCard.matches("\\d{15}")) {
            return getBirthday(idCard) != null;
        }
        // The last character may be a digit or X in either case; it is upper-cased before
        // comparing.
        if (!idCard.matches("\\d{17}[0-9Xx]") || getBirthday(idCard) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit's value is its char minus '0'.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * 根据身份证号计算周岁，无法识别出生日期时返回 0
     */
    public static int getAgeByIDCard(String idCard) {
        Calendar birth = idCard == null ? null : getBirthday(idCard.trim());
        return birth == null ? 0 : getFullYears(birth);
    }

    /**
     * 从给定年月日到今天的整年数，例如执业年限
     */
    public static int getYearsByDate(String year, String month, String day) {
        Calendar start = Calendar.getInstance();
        start.clear();
        // Calendar months start at 0, hence month minus one; clear() zeroes the time fields.
        // Non-numeric parts throw NumberFormatException.
        start.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()));
        return getFullYears(start);
    }

    private static int getFullYears(Calendar from) {
        Calendar now = Calendar.getInstance();
        // A year counts only once its month and day are reached: a start on month 5 day 20 with
        // today month 5 day 19 gives the year difference minus one.
        int years = now.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < from.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == from.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        // A start in the future gives 0 rather than a negative count.
        return Math.max(years, 0);
    }

    private static Calendar getBirthday(String idCard) {
        String birth;
        if (idCard.length() == 18) {
            // Digits 7 to 14 of an 18-digit number hold yyyyMMdd; a 15-digit number holds yyMMdd
            // at digits 7 to 12, read as the 1900s.
            birth = idCard.substring(6, 14);
        } else if (idCard.length() == 15) {
            birth = "19" + idCard.substring(6, 12);
        } else {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as month 13 or day 32 instead of
        // rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // A birth date after now counts as unreadable.
            if (date.after(new Date())) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 脱敏：保留下标 0..start 的字符和末尾 endKeep 个字符，中间替换为 *。
     * 例如 ("13812345678", 2, 4) 得到 "138****5678"
     */
    public static String getReplaceString(String str, int start, int endKeep) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str);
        // Starts after index start and stops before the last endKeep characters; when these
        // overlap, nothing is masked.
        for (int i = start + 1; i < str.length() - endKeep; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    /**
     * 金额等文字：数字保持原大小，其余文字（单位、说明）缩小显示
     */
    public static SpannableString showDiffSizeString(String str) {
        SpannableString span = new SpannableString(str == null ? "" : str);
        for (int i = 0; i < span.length(); i++) {
            char c = span.charAt(i);
            // One span per character, so digits and points between words keep their size too.
            if (!Character.isDigit(c) && c != '.') {
                span.setSpan(new RelativeSizeSpan(0.7f), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * 整段文字中的 part（取最后一次出现）用指定颜色和字号（sp）显示
     */
    public static SpannableString showDiffSizeString(String str, String part, String color, int sizeSp) {
        SpannableString span = new SpannableString(str == null ? "" : str);
        // A null or absent part leaves the text unstyled; Color.parseColor throws
        // IllegalArgumentException for an unknown color string.
        int start = part == null ? -1 : span.toString().lastIndexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true argument makes the size count in density-independent pixels.
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 价格如 "120元/次"：开头的数字放大显示，其后的单位保持原大小
     */
    public static SpannableString showDiffSizeStringNew(String str) {
        SpannableString span = new SpannableString(str == null ? "" : str);
        int end = 0;
        // Counts the leading run of digits and dots: "120元/次" gives end 3, so only "120" is
        // enlarged.
        while (end < span.length() && (Character.isDigit(span.charAt(end)) || span.charAt(end) == '.')) {
            end++;
        }
        if (end > 0) {
            span.setSpan(new RelativeSizeSpan(1.3f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 显示为 "MM-dd HH:mm"，其他格式原样返回
     */
    public static String showMonthDayTM(String time) {
        try {
            // parse reads only the start of the text, so a trailing seconds part is ignored; text
            // not starting with this pattern comes back unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 金额加千分位并保留两位小数："12345.6" 显示为 "12,345.60"，非数字原样返回
     */
    public static String formatToSepara(String amount) {
        try {
            // BigDecimal keeps the exact decimal value and DecimalFormat rounds half-even by
            // default; a null amount throws NullPointerException, which the catch turns into
            // returning null.
            return new DecimalFormat("#,##0.00").format(new BigDecimal(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /**
     * 保留两位小数："12.5" 显示为 "12.50"，非数字原样返回
     */
    public static String getKeeTwoDecimalplaces(String amount) {
        try {
            // Same parsing, rounding and fallback as formatToSepara, without grouping separators.
            return new DecimalFormat("0.00").format(new BigDecimal(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    public static String getWeekTitle(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return WEEK_TITLES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 金额输入框：最多两位小数，"." 开头补 "0"，不允许 "0" 后直接跟数字
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of s calls this listener again, so one rule fires per pass until the
                // text passes all three.
                String text = s.toString();
                int point = text.indexOf('.');
                // More than two decimals: "1.234" has point 1 and three decimals, so everything
                // from index 4 is cut, leaving "1.23".
                if (point >= 0 && text.length() - point - 1 > 2) {
                    s.delete(point + 3, s.length());
                } else if (text.startsWith(".")) {
                    // A lone "." becomes "0.".
                    s.insert(0, "0");
                } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    // A leading zero followed by a digit is dropped: "05" becomes "5".
                    s.delete(0, 1);
                }
            }
        });
    }

    public static String readTextFromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            // Bytes are decoded only after all are read, so a UTF-8 character split across two
            // reads stays whole.
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // The stream is closed even when a read fails.
            inputStream.close();
        }
        return out.toString("UTF-8");
    }
}
