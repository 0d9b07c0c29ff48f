/*
 * Formats chat timestamps relative to the device's local midnight.
 */
package com.sylevo.cp365.tim.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 聊天消息的时间显示
 */
public class TimeUtil {

    /**
     * timeStamp in seconds. Today shows "HH:mm", yesterday "昨天 HH:mm", this year
     * "MM-dd HH:mm", earlier years "yyyy-MM-dd HH:mm".
     */
    public static String getChatTimeStr(long timeStamp) {
        // Seconds to milliseconds: 90 becomes 90000.
        Date date = new Date(timeStamp * 1000);
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        Calendar today = Calendar.getInstance();
        // Today's local midnight; yesterday is one day before it.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Times at or after midnight, including future ones, show only the clock; midnight itself
        // counts as today.
        if (!time.before(today)) {
            return new SimpleDateFormat("HH:mm").format(date);
        } else if (!time.before(yesterday)) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
