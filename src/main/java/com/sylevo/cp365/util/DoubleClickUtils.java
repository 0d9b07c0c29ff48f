/*
 * Detects clicks that follow the last accepted click too quickly, using one static timestamp
 * shared by all callers.
 */
package com.sylevo.cp365.util;

public class DoubleClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    /**
     * Returns true when the gap is 1 to d-1 ms. Only accepted clicks update lastClickTime, so with
     * d=1000, clicks at t, t+600 and t+1100 ms give false, true and false.
     */
    public static boolean isDoubleClick(int d) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < d && (curClickTime - lastClickTime) > 0) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static boolean isFastClick() {
        return isDoubleClick(MIN_CLICK_DELAY_TIME);
    }
}
