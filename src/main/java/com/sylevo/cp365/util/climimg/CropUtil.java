/*
 * Saves a bitmap as a full-quality JPEG in the app's image directory and keeps that file's
 * absolute path in a static field, which getRealFilePath returns. The file name comes from the
 * current time to the second, so two saves within the same second write to the same file. The path
 * is stored before the write, so after a failed save it still points to the attempted file. Until
 * the first save, getRealFilePath returns null.
 */
package com.sylevo.cp365.util.climimg;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 本地裁剪工具
 */
public class CropUtil {
    //定义一个StringBuilder对象
    private static StringBuilder fileName = new StringBuilder();
    // 裁剪图片的路径
    private static String mCurrentClipPhotoPath;

    /**
     * 将Bitmap保存为jpg文件，保存到图片目录下
     *
     * @param bitmap bitmap对象
     * @return 保存成功返回true, 反之返回 false
     */
    public static boolean saveBitmap2Crop(Bitmap bitmap) {
        String fileName = "IMG_" + getCurrentTime();
        File dir = StorageUtil.getImageDir(CaiboApp.getContext());

        File file = new File(dir, fileName + ".jpg");
        mCurrentClipPhotoPath = file.getAbsolutePath();
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is closed only after compress
            // has written into it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getRealFilePath() {
        return mCurrentClipPhotoPath;
    }


    /**
     * 获取当前时间
     *
     * @return 格式化后的当前时间
     */
    private static CharSequence getCurrentTime() {
        // Produces hyphen-separated year, month, day, 24-hour hour, minute and second, so the
        // names sort by time.
        return DateFormat.format("yyyy-MM-dd-HH-mm-ss", new Date());
    }

    /**
     * 重置
     */
    private static void resetStringBuilder() {
        //清空fileName中的内容
        if (fileName.length() > 0

                ) {
            // Empties the shared static builder so that it can be reused.
            fileName.delete(0, fileName.length());
        }

    }

    /**
     * 创建文件夹
     *
     * @param path String 要创建的文件夹路径名称
     * @return String 返回创建完成的路径名称
     */
    private static String creatDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // The return value of mkdirs is not checked, so the path comes back the same whether
            // or not the folder was created.
            file.mkdirs();
        }

        return path;
    }

    /**
     * 判断 SD 卡是否存在
     *
     * @return 如果 SD 卡存在返回true, 反之返回 false
     */
    private static boolean sdCardIsExit() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取应用文件目录的路径
     *
     * @return SD 卡存在时返回应用文件目录的路径, 反之返回 null
     */
    private static String getSDCardPath() {
        String sdcard = null;
        // 判断sd卡是否存在
        if (sdCardIsExit()) {

            File dir = CaiboApp.getInstance().getFilesDir();
            // The mount check only decides whether there is a result. The path returned is the
            // app's internal files directory with a trailing slash added, so a file name can be
            // appended to it directly.
            sdcard = dir.getAbsolutePath() + "/";
        }
        return sdcard;

    }


}
