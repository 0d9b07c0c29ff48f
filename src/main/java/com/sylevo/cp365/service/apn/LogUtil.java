package com.sylevo.cp365.service.apn;

/**
 * Builds log tags for this application.
 *
 */

public class LogUtil {

    /**
     * For example, LogUtil.class gives "Androidpn_LogUtil".
     */
    public static String makeLogTag(Class cls) {
        return "Androidpn_" + cls.getSimpleName();
    }
}
