/*
 * Initializes the global Universal Image Loader singleton with an age-limited disk cache in the
 * app cache directory, MD5-named cache files and LIFO task order. Setup is skipped when
 * UniversalImageLoadTool reports the loader as already initialized.
 */
package com.sylevo.cp365.util.climimg;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * 检查并初始化ImageLoader配置
 */
public class CheckImageLoaderConfiguration {

    /**
     * Maximum disk cache file age in seconds: 60*60*24*15 = 1,296,000, which is 15 days.
     */
    private static final long discCacheLimitTime = 60 * 60 * 24 * 15;

    public static void checkImageLoaderConfiguration(Context mContext) {
        boolean hasInitImageLoader = UniversalImageLoadTool.checkImageLoader();
        if (!hasInitImageLoader) {
            // LIFO processes the most recently requested images first.
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(mContext)
                    .threadPriority(Thread.NORM_PRIORITY)
                    .denyCacheImageMultipleSizesInMemory()
                    .discCacheFileNameGenerator(new Md5FileNameGenerator())
                    .discCache(new LimitedAgeDiscCache(StorageUtils.getCacheDirectory(mContext), new Md5FileNameGenerator(),
                            discCacheLimitTime)).tasksProcessingOrder(QueueProcessingType.LIFO).build();
            ImageLoader.getInstance().init(configuration);
        }
    }

}
