/*
 * Each call reads a fresh Calendar in the default time zone and locale.
 */
package com.sylevo.cp365.calendar;

import java.util.Calendar;

/**
 * 当前年、月及本月天数
 */
public class DateUtil {

    public static int getCurrentYeatNow() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonthNow() {
        // Calendar.MONTH counts from 0, so 1 is added; January gives 0 + 1 = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Number of days in the current month (28 to 31).
     */
    public static int getCurrentMonthDay() {
        // getActualMaximum uses the current year, so February gives 29 in a leap year.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
