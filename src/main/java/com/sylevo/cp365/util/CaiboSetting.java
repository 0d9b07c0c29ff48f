package com.sylevo.cp365.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key/value settings, kept in one SharedPreferences file. A string read without a
 * default gives "" when the key is absent. Objects are stored as JSON under the given key, or
 * under their class name when no key is given.
 */
public class CaiboSetting {
    private static final String PREFS_NAME = "caibo_setting";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringAttr(Context context, String key) {
        return getStringAttr(context, key, "");
    }

    public static String getStringAttr(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setStringAttr(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static int getIntAttr(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setIntAttr(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBooleanAttr(Context context, String key) {
        return getBooleanAttr(context, key, false);
    }

    public static boolean getBooleanAttr(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBooleanAttr(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void setObject(Context context, Object object) {
        setObject(context, object, object.getClass().getName());
    }

    public static void setObject(Context context, Object object, String key) {
        setStringAttr(context, key, new Gson().toJson(object));
    }

    /**
     * Reads the object stored under key as the class of the given instance; null when absent.
     */
    public static Object getObject(Context context, Object type, String key) {
        String json = getStringAttr(context, key, null);
        return json == null ? null : new Gson().fromJson(json, type.getClass());
    }
}
