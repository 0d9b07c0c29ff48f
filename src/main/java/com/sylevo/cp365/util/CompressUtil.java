/*
 * Returns the app-private image folder path, ending with a slash, and creates the folders on each
 * call.
 */
package com.sylevo.cp365.util;

import com.sylevo.cp365.CaiboApp;

import java.io.File;

public class CompressUtil {
	/**
	 * 获取压缩后图片路径
	 */

	public static String getPath() {
		String path = CaiboApp.getInstance().getFilesDir() + "/yihu/image/";
		File file = new File(path);
		// The result of mkdirs is ignored, so the path is returned even when creation fails.
		file.mkdirs();
		return path;
	}
}
