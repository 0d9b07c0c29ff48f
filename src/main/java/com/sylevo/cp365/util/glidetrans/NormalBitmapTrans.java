/*
 * Glide transformation that passes each bitmap through untouched, for places that need a
 * transformation object but no change to the image. All instances are equal and share one fixed ID
 * for the hash and the disk-cache key.
 */
package com.sylevo.cp365.util.glidetrans;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 默认变换：图片保持原样（不裁剪、不缩放）
 */
public class NormalBitmapTrans extends BitmapTransformation {

    private static final String ID = "com.sylevo.cp365.util.glidetrans.NormalBitmapTrans";

    public NormalBitmapTrans(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Returning the input itself means no new bitmap is taken from the pool.
        return toTransform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NormalBitmapTrans;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
