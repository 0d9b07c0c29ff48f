/*
 * Glide transformation that crops each loaded bitmap to a circle for avatar images. Every instance
 * counts as the same transformation, because equality, hash and disk-cache key all come from one
 * fixed ID string. This lets Glide reuse cached circular results across instances.
 */
package com.sylevo.cp365.util.glidetrans;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 头像：裁成圆形
 */
public class HeadTransform extends BitmapTransformation {

    /**
     * Shared by hashCode and the disk-cache key, so changing it leaves earlier cached circles
     * unreachable.
     */
    private static final String ID = "com.sylevo.cp365.util.glidetrans.HeadTransform";

    public HeadTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeadTransform;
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
