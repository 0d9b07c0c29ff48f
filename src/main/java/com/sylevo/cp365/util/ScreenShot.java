package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * 截取 View 的图像：保存为文件并加入相册
 */
public class ScreenShot {

    /**
     * Draws the view at its width and the given height on white, saves it as a JPEG in the app's
     * picture folder and adds it to the gallery. Returns the file path, or "" when nothing could
     * be saved (for example a view not yet laid out).
     */
    public static String shot(Context context, View view, int height) {
        if (view.getWidth() <= 0 || height <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(StorageUtil.getImageDir(context), "SHOT_" + System.currentTimeMillis() + ".jpg");
        if (!ImageUtilities.saveBitMaptoFile(bitmap, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG)) {
            return "";
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
