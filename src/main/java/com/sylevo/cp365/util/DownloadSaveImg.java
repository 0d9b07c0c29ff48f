/*
 * Downloads images from URLs on a background thread and writes each one as a JPEG into the
 * DCIM/Camera folder of external storage, then asks the media scanner to index it. Callers queue
 * URLs through donwloadImg, which stores the context, flag and callback in static fields that the
 * worker reads. The worker drains the shared deque: for each URL it decodes, pauses, saves and
 * notifies. After each save, sendNotify either invokes the callback or, when none is set and the
 * queue is empty, posts an update event.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.sylevo.cp365.callback.CommonCallBack;
import com.sylevo.cp365.events.UpdateDownloadEvent;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 保存图片到相册
 */

public class DownloadSaveImg {
    private static final String TAG = "PictureActivity";

    private static Context context;
    private static boolean isNotify = false;
    /**
     * Pending URLs shared between callers and the worker thread; the worker keeps polling until
     * this is empty.
     */
    private static LinkedBlockingDeque<String> filePath = new LinkedBlockingDeque<String>();
    private static CommonCallBack mCommonCallBack;

    public static void donwloadImg(Context c, String urlPath, boolean isNotificy, CommonCallBack mCommonCallBack) {
        context = c;
        filePath.add(urlPath);
        isNotify = isNotificy;

        DownloadSaveImg.mCommonCallBack = mCommonCallBack;
        // A worker starts only when isNotificy is true. With false the URL stays queued, and it is
        // saved only when a later call with true starts a worker that drains it.
        if (isNotificy) {
            new Thread(saveFileRunnable).start();
        }
    }

    //保存图片
    private static void saveFile(Bitmap bm) throws IOException {
        if (bm != null) {
            File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // A random UUID name keeps successive saves from overwriting each other in the shared
            // folder.
            String fileName = UUID.randomUUID().toString() + ".jpg";

            File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            sendNotify(myCaptureFile);
        }
    }

    private static void sendNotify(File myCaptureFile) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // With no callback, the event is posted only after the last queued file is saved, while a
        // set callback runs after every file.
        if (mCommonCallBack == null && filePath.size() == 0) {
            EventBus.getDefault().post(new UpdateDownloadEvent());
        } else if (mCommonCallBack != null) {
            mCommonCallBack.callBack();
        }
    }

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            String url;
            Bitmap bm = null;
            while (filePath.size() > 0) {
                url = "";
                bm = null;
                try {
                    url = filePath.poll();
                    if (!TextUtils.isEmpty(url)) {
                        URL myFileUrl = new URL(url);
                        InputStream is = myFileUrl.openStream();
                        bm = BitmapFactory.decodeStream(is);
                        is.close();
                        // 延时后保存
                        Thread.sleep(500);
                    }
                    // bm stays null for an empty URL, so saveFile writes nothing and no
                    // notification or callback happens for that entry.
                    saveFile(bm);
                } catch (final IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
