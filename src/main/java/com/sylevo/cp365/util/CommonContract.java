package com.sylevo.cp365.util;

import android.os.Environment;

/**
 * 公共常量
 */
public class CommonContract {

    /**
     * Folder of the photos taken for certification and orders.
     */
    public static final String KEY_FILEPATH = Environment.getExternalStorageDirectory().getPath() + "/cp365/image";
}
