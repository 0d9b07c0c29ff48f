package com.sylevo.cp365.util;

/**
 * 图片浏览的 Intent 参数
 */
public class MediaChooserUtil {

    public static final String SELECT_TYPE = "select_type";
}
