package com.sylevo.cp365.util.climimg;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ImageLoader 显示图片
 */
public class UniversalImageLoadTool {

    public static boolean checkImageLoader() {
        return ImageLoader.getInstance().isInited();
    }

    /**
     * Shows uri ("file://...", "http://...") in the view, with defaultRes while loading and on
     * failure. Configures ImageLoader first if nobody has.
     */
    public static void disPlay(String uri, ImageView imageView, int defaultRes) {
        CheckImageLoaderConfiguration.checkImageLoaderConfiguration(imageView.getContext().getApplicationContext());
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }
}
