/*
 * Tracks open activities in one static list so they can be finished by instance, by exact class,
 * or all at once.
 */
package com.sylevo.cp365.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 清楚所有activity堆栈
 *
 */
public class ActivityMangerUtil {
    /**
     * Shared static list with no synchronization. addActivity skips an activity already in the
     * list, so each one appears at most once.
     */
    private static List<Activity> oList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!oList.contains(activity)) {
            oList.add(activity);
        }
    }

    /**
     * 移除指定的activity
     *
     * @param activity
     */
    private static void removeActivity(Activity activity) {
        Iterator<Activity> iterator = oList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(activity)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 移除指定class类型的activity
     *
     * @param aClass
     */
    public static void finishActivity(Class<?> aClass) {
        // Matches the exact runtime class with equals, so instances of subclasses of aClass are
        // left open.
        for (int i = 0; i < oList.size(); i++) {
            if (oList.get(i).getClass().equals(aClass)) {
                removeActivity(oList.get(i));
                // 元素已从列表移除，下标回退以免跳过下一个
                i--;
            }
        }

    }

    /**
     * 移除所有的activty
     * <p/>
     * foreach在此应该不会报错
     */
    public static void removeALLActivity() {
        // Finishes every tracked activity first and empties the list only after the loop, so the
        // list is not changed while it is being iterated.
        for(Activity activity:oList){
            activity.finish();
        }
        oList.clear();
    }
}
