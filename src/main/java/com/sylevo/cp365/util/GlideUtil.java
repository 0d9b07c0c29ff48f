/*
 * Loads remote images into views with Glide and resolves storage directories for the app's cache
 * and screenshots. Most loaders share one pattern: return on a null context or URL, prefix a
 * relative URL with IMAGE_HOST, and apply the given transformations or a NormalBitmapTrans
 * default. They then either load straight into the view or into a CustomTarget whose
 * onResourceReady sizes the view from the screen width. Screen width comes from the system display
 * metrics, while dp2px converts with the app context's metrics. downloadImageList instead fetches
 * a set of small icons and reports them together over EventBus once all requested ones arrive.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.events.DownloadIconsBean;
import com.sylevo.cp365.util.glidetrans.HeadTransform;
import com.sylevo.cp365.util.glidetrans.NormalBitmapTrans;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.senab.photoview.PhotoView;

public class GlideUtil {

    public static final String APP_DIR = "/sylevo/caibo";
    public static final String IMAGE_HOST = "http://t.imagehost.example";
    public static final String APP_CACHE_DIR = "/cache";

    public static void setNormalImage(Context context, String url, final ImageView img, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {

        if (context == null || url == null) {
            return;
        }

        // Any URL without an http or https scheme is appended to IMAGE_HOST, which has no trailing
        // slash, so "/a.png" becomes IMAGE_HOST + "/a.png" and the path has to supply its own
        // leading slash.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }
        RequestBuilder<Drawable> rb = Glide.with(context).load(url).placeholder(resPlaceholder).error(resFallback).dontAnimate();
        // An empty varargs array means no transformation was passed, so NormalBitmapTrans is used;
        // passed transformations replace that default rather than adding to it.
        rb.transform(bitmapTransformations.length == 0 ? new BitmapTransformation[]{new NormalBitmapTrans(context)} : bitmapTransformations);
        // The drawable is set on the view by hand in onResourceReady; onLoadCleared does nothing,
        // so the view keeps its last image when the request is cleared.
        rb.into(new CustomTarget<Drawable>() {

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                img.setImageDrawable(resource);
            }
        });
    }

    public static void setIconImage(Context context, String url, final ImageView img, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {

        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }

        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url).placeholder(resPlaceholder).error(resFallback).dontAnimate();
        rb.transform(bitmapTransformations.length == 0 ? new BitmapTransformation[]{new NormalBitmapTrans(context)} : bitmapTransformations);
        rb.into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                // FIT_XY makes the bitmap fill exactly the bounds computed below, which follow its
                // own aspect ratio.
                if (img.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                final ViewGroup.LayoutParams lp = img.getLayoutParams();
                // A quarter of the screen width less 60dp, then minus another 30dp; on a 1080px
                // screen at density 3 this is (1080 - 180) / 4 - 90 = 135px.
                int width = (Resources.getSystem().getDisplayMetrics().widthPixels - dp2px(60)) / 4 - dp2px(30);
                final int bgHeight = resource.getHeight();
                final int bgWidth = resource.getWidth();
                // Height keeps the bitmap's aspect ratio: a 200x100 bitmap at width 135 gives 135
                // * 100 / 200 = 67 after truncation, and the view's vertical padding is added on
                // top.
                int height = (int) ((float) width * bgHeight / bgWidth);
                lp.width = width;
                lp.height = height + img.getPaddingTop() + img.getPaddingBottom();
                img.setLayoutParams(lp);
                img.setImageBitmap(resource);
            }
        });
    }

    public static void setOneBannerImage(Context context, String url, final ImageView img, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {

        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }

        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url).placeholder(resPlaceholder).error(resFallback).dontAnimate();
        rb.transform(bitmapTransformations.length == 0 ? new BitmapTransformation[]{new NormalBitmapTrans(context)} : bitmapTransformations);
        rb.into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                if (img.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                final ViewGroup.LayoutParams lp = img.getLayoutParams();
                // Full screen width less 30dp; the height again follows the bitmap's aspect ratio
                // in the same way as the icon case.
                int width = (Resources.getSystem().getDisplayMetrics().widthPixels - dp2px(30));
                final int bgHeight = resource.getHeight();
                final int bgWidth = resource.getWidth();
                int height = (int) ((float) width * bgHeight / bgWidth);
                lp.width = width;
                lp.height = height + img.getPaddingTop() + img.getPaddingBottom();
                img.setLayoutParams(lp);
                img.setImageBitmap(resource);
            }
        });
    }

    public static void setTowBannerImage(Context context, String url, final ImageView img, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {

        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }

        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url).placeholder(resPlaceholder).error(resFallback).dontAnimate();
        rb.transform(bitmapTransformations.length == 0 ? new BitmapTransformation[]{new NormalBitmapTrans(context)} : bitmapTransformations);
        rb.into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                if (img.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                final ViewGroup.LayoutParams lp = img.getLayoutParams();
                // Half the screen width after subtracting 40dp, e.g. (1080 - 120) / 2 = 480px at
                // density 3.
                int width = (Resources.getSystem().getDisplayMetrics().widthPixels - dp2px(40)) / 2;
                final int bgHeight = resource.getHeight();
                final int bgWidth = resource.getWidth();
                int height = (int) ((float) width * bgHeight / bgWidth);
                lp.width = width;
                lp.height = height + img.getPaddingTop() + img.getPaddingBottom();
                img.setLayoutParams(lp);
                img.setImageBitmap(resource);
            }
        });
    }

    public static void setBannerListImage(Context context, String url, final ImageView img, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {

        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }
        RequestBuilder<Drawable> rb = Glide.with(context).load(url).placeholder(resPlaceholder).error(resFallback).dontAnimate();
        rb.transform(bitmapTransformations.length == 0 ? new BitmapTransformation[]{new NormalBitmapTrans(context)} : bitmapTransformations);
        rb.into(new CustomTarget<Drawable>() {

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                if (img.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                final ViewGroup.LayoutParams lp = img.getLayoutParams();
                // A third of the screen width less 60dp, minus the view's horizontal padding; at
                // 1080px, density 3 and no padding this is (1080 - 180) / 3 = 300px.
                int width = ((Resources.getSystem().getDisplayMetrics().widthPixels - dp2px(60)) / 3) - img.getPaddingLeft() - img.getPaddingRight();
                lp.width = width;
                // Height uses the fixed ratio 1.715 rather than the image's own, so a width of
                // 300px gives 174px plus vertical padding.
                lp.height = (int) (width / 1.715f) + img.getPaddingTop() + img.getPaddingBottom();
                img.setLayoutParams(lp);
                img.setImageDrawable(resource);
            }
        });

    }

    /**
     * The int cast truncates, e.g. 30dp at density 3 is 90px; the app context is used, so the
     * caller's context is not needed.
     */
    private static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, CaiboApp.getContext().getResources().getDisplayMetrics());
    }

    public static void downloadImageList(Context context, final SparseArray<String> stringSparseArray) {
        final SparseArray<Drawable> sparseArray = new SparseArray<>();
        // A one-element array so the anonymous targets can read the count; it starts at the number
        // of entries and drops by one for each entry skipped below.
        final int[] expected = {stringSparseArray.size()};
        for (int i = 0; i < stringSparseArray.size(); i++) {
            // SparseArray.get looks up by key, not position, so this reads keys 0 to size-1; an
            // entry stored under any other key reads as null and is skipped.
            final String url = stringSparseArray.get(i);
            if (context == null || TextUtils.isEmpty(url)) {
                expected[0]--;
                continue;
            }
            final int finalI = i;
            // Each icon is center-cropped to a square whose side is the R.dimen.dimen_25dp size in
            // pixels.
            Glide.with(context).load(url).dontAnimate().
                    override(context.getResources().getDimensionPixelSize(R.dimen.dimen_25dp),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_25dp)).
                    centerCrop().into(new CustomTarget<Drawable>() {

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    sparseArray.put(finalI, resource);
                    // Posts once the stored count reaches the number of requests made. If every
                    // entry was skipped, no request is made and nothing is posted.
                    if (sparseArray.size() == expected[0]) {
                        //所有图片下载完成
                        EventBus.getDefault().post(new DownloadIconsBean(sparseArray));
                    }
                }
            });
        }
    }

    public static void setOverrideImage(Context context, String url, ImageView view, int width, int height, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {
        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }

        RequestBuilder<Drawable> rb = Glide.with(context).load(url).placeholder(resPlaceholder).error(resFallback);
        rb.transform(bitmapTransformations.length == 0 ? new BitmapTransformation[]{new NormalBitmapTrans(context)} : bitmapTransformations);
        // Override and center crop apply only when both sizes are positive; otherwise Glide sizes
        // the image from the view.
        if (width > 0 && height > 0) {
            rb.override(width, height).centerCrop();
        }
        rb.into(view);
    }

    public static void setMatchImage(Context context, String url, ImageView view, int resPlaceholder, int resFallback, BitmapTransformation... bitmapTransformations) {
        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }

        RequestBuilder<Drawable> rb = Glide.with(context).load(url).placeholder(resPlaceholder).error(resFallback);
        // Unlike the other loaders, no default transformation is applied when none is passed.
        if (bitmapTransformations.length > 0) {
            rb.transform(bitmapTransformations);
        }
        rb.into(view);
    }

    public static void setPhotoViewImg(Context context, String url, final PhotoView photoView, int resPlaceholder, int resFallback) {
        // There is no null check or host prefix here, so a relative URL reaches Glide unchanged.
        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url).placeholder(resPlaceholder).error(resFallback);
        rb.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                photoView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Zoom that makes the image span the screen width after it is fitted to
                        // the view height: a view 1000 high and a 500x1000 bitmap give a fitted
                        // width of 500, so a 1080px screen yields 2.16. Posting defers the call
                        // until the view has handled the pending work, including the bitmap Glide
                        // sets after this listener returns.
                        float scale = CaiboApp.getInstance().displayMetrics.widthPixels * 1.0f / (photoView.getHeight() * 1.0f / resource.getHeight() * resource.getWidth());
                        photoView.setScale(scale, 0f, 0f, false);


                    }
                });
                // Returning false lets Glide still deliver the bitmap into photoView.
                return false;
            }
        });

        rb.into(photoView);
    }

    public static void setHeadImage(final Context context, String url, final ImageView img, int resPlaceholder, int resFallback) {

        if (context == null || url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = IMAGE_HOST + url;
        }

        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url).placeholder(resPlaceholder).error(resFallback);
        // Only HeadTransform is applied; this loader takes no caller transformations.
        rb.transform(new HeadTransform(context));
        rb.into(img);
    }

    /**
     * 获取app缓存文件地址
     *
     * @return 缓存目录
     */
    public synchronized static File getAppCacheStoragePath(Context context) {
        // Both path methods are static synchronized, so they share the class lock and never create
        // directories at the same time.
        File baseDir;
        // With external storage mounted the base is the APP_DIR folder at its root, otherwise the
        // app's internal cache directory; either way a cache subfolder is created if absent and
        // returned.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            /** 获取外存的路径 */
            File sdRoot = Environment.getExternalStorageDirectory();
            /** 在sd卡根路径生成应用文件夹 */
            baseDir = new File(sdRoot, APP_DIR);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
        } else {
            baseDir = context.getCacheDir();
        }
        File tempDir = new File(baseDir, APP_CACHE_DIR);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }

    /**
     * 获取截图的存储路径
     *
     * @param context
     * @return 截图目录
     */
    public synchronized static File getAppShotStoragePath(Context context) {
        File baseDir = null;
        // The internal cache is used only when external storage is both unmounted and removable;
        // every other state uses the app's external cache directory, or the internal cache when
        // that is null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            baseDir = context.getCacheDir();
            baseDir = new File(baseDir, APP_CACHE_DIR);
        } else {
            File sdRoot = CaiboApp.getContext().getExternalCacheDir();
            baseDir = new File(sdRoot == null ? context.getCacheDir() : sdRoot.getAbsoluteFile(), APP_CACHE_DIR);
            // The timestamped name serves only to delete an existing file of that name; the method
            // returns the directory, not a file.
            SimpleDateFormat fileNameFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String fileName = fileNameFormatter.format(new Date());
            fileName = "yhshot" + fileName + ".txt";
            try {
                File shotFile = new File(baseDir, fileName);
                if (shotFile.exists()) {
                    shotFile.delete();
                }
            } catch (IllegalStateException e) {
                // If that step throws IllegalStateException, the internal cache subfolder is used
                // instead.
                baseDir = new File(context.getCacheDir(), APP_CACHE_DIR);
            }
        }
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        return baseDir;
    }
}
