/*
 * Saves a bitmap to a file path in the given compression format at quality 100, and reports
 * success as a boolean.
 */
package com.sylevo.cp365.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImageUtilities {

    /**
     * Writes the bitmap to path (folders are created); returns false when it cannot be written.
     */
    public static boolean saveBitMaptoFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        // getParentFile is null for a bare file name, so folders are only made when the path has a
        // parent; a folder that still cannot be made surfaces as the IOException below.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Returns compress's own result; the finally block still closes the stream.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
