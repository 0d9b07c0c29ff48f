package com.sylevo.cp365.events;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * The downloaded tab icons, keyed by their index.
 */
public class DownloadIconsBean {
    private final SparseArray<Drawable> list;

    public DownloadIconsBean(SparseArray<Drawable> list) {
        this.list = list;
    }

    public SparseArray<Drawable> getList() {
        return list;
    }
}
