// Stand-in for the utdid SDK's StringUtils: isEmpty really checks (null or no characters).
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
