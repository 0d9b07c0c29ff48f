/*
 * Compares timestamps written as yyyy-MM-dd HH:mm:ss, parsed in the default time zone. The methods
 * report whether an end time is later than the current clock or a given time, or whether two times
 * are equal. Text that cannot be parsed is printed and gives false.
 */
package com.sylevo.cp365.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * An end time one second ahead of the clock gives a diff of 1000 ms and true. An end time at
     * or before the current moment gives false.
     */
    public static boolean timeCompare(String endTime) {
        // A new formatter is made on each call because SimpleDateFormat keeps parse state and is
        // not thread-safe.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long nowLong = System.currentTimeMillis();
        Date endDate;
        boolean isIn = false;
        try {
            endDate = formater.parse(endTime);
            long endLong = endDate.getTime();
            long diff = endLong - nowLong;
            if (diff > 0) {
                isIn = true;
            } else {
                isIn = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isIn;
    }
    /**
     * Same rule with nowTime in place of the clock. Both strings must use the same pattern, and
     * equal strings give a diff of 0 and false.
     */
    public static boolean timeCompare(String endTime,String nowTime) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate;
        Date nowDate;
        boolean isIn = false;
        try {
            endDate = formater.parse(endTime);
            long endLong = endDate.getTime();
            nowDate=formater.parse(nowTime);
            long nowLong = nowDate.getTime();
            long diff = endLong - nowLong;
            if (diff > 0) {
                isIn = true;
            } else {
                isIn = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isIn;
    }
    /**
     * True only when both strings parse to the same instant. Parsing is lenient by default, so
     * "10:60:00" and "11:00:00" on the same day count as equal.
     */
    public static boolean isTimeEqual(String endTime,String nowTime) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate;
        Date nowDate;
        boolean isIn = false;
        try {
            endDate = formater.parse(endTime);
            long endLong = endDate.getTime();
            nowDate=formater.parse(nowTime);
            long nowLong = nowDate.getTime();
            long diff = endLong - nowLong;
            if (diff == 0) {
                isIn = true;
            } else {
                isIn = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isIn;
    }
}
