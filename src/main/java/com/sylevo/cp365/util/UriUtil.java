package com.sylevo.cp365.util;

/**
 * 图片地址转为 ImageLoader 能识别的 Uri
 */
public class UriUtil {

    /**
     * A local path gets the "file://" scheme; addresses with a scheme pass unchanged.
     */
    public static String CheckUri(String path) {
        if (path != null && path.startsWith("/")) {
            return "file://" + path;
        }
        return path;
    }
}
