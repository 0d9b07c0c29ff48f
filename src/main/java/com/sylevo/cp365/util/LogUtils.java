package com.sylevo.cp365.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final int MAX_TAG_LENGTH = 23;

    /**
     * The simple class name, cut to the 23 characters Android allows for a tag.
     */
    public static String makeLogTag(Class cls) {
        String tag = cls.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
