package com.sylevo.cp365.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylevo.cp365.CaiboApp;

import java.io.File;

/**
 * 拍照：生成相机 Intent，并记住照片的保存路径
 */
public class CameraUtil {

    private static String mCameraFilePath;

    /**
     * A camera intent that writes to a new file in the app's picture folder, shared through the
     * FileProvider. The path is kept for getRealFilePath.
     */
    public static Intent getCameraIntent() {
        File file = new File(StorageUtil.getImageDir(CaiboApp.getContext()), "IMG_" + System.currentTimeMillis() + ".jpg");
        mCameraFilePath = file.getAbsolutePath();
        Uri uri = CheckUtil.getUriForFile(CaiboApp.getContext(), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Path of the photo of the last camera intent; "" before any.
     */
    public static String getRealFilePath() {
        return mCameraFilePath == null ? "" : mCameraFilePath;
    }

    public static String getCameraRealFilePath() {
        return getRealFilePath();
    }
}
