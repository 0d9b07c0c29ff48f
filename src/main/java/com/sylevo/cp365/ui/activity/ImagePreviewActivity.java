/*
 * Shows one remote image full-screen. onCreate inflates the layout, and initData reads the
 * launching intent. When the "remote_path" extra is present, an optional Base64 image in the
 * "data" extra becomes the drawable shown while loading and on failure. The URI-decoded path then
 * goes to the Universal Image Loader singleton, with this activity as its listener. The listener
 * callbacks hide or show the progress bar and set isOriginalPicLoadSucess, and back press just
 * finishes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sylevo.cp365.R;

public class ImagePreviewActivity extends BaseActivity implements
        ImageLoadingListener {

    private ImageView mImageView;
    private ProgressBar loading;
    /**
     * Starts empty, so an intent without "remote_path" fails the isEmpty check in initData and
     * nothing is requested from the loader.
     */
    private String url = "";
    private int position;

    public static final int DLG_SHOW_TYPE_NORMAL = 1;
    public static final int DLG_SHOW_TYPE_PRIVATE = 2;
    public static final String KEY_DLG_TYPE = "key_dlg_type";
    public static String KEY_RES_DATA = "data";
    public static String KEY_RES_URI = "remote_path";
    public static String KEY_SEND_TIME = "sendTime";
    public static String KEY_USER_ID = "userId";
    private int mDlgType = DLG_SHOW_TYPE_NORMAL;

    String userId = "";
    String sendTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_browser);
        initData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initData() {
        mImageView = (ImageView) findViewById(R.id.iamge_view);
        loading = (ProgressBar) findViewById(R.id.loading);
        Drawable drawable = null;
        Bundle bundle = getIntent().getExtras();
        // Inside the hasExtra branch the intent carries extras, so bundle is non-null there even
        // though getExtras can return null in general.
        Intent start = getIntent();
        // 如果传来的数据中包含图片远程路径。
        if (start.hasExtra(KEY_RES_URI)) {

            String drawableString = bundle.getString(KEY_RES_DATA);
            url = start.getStringExtra(KEY_RES_URI);
            // Stays null when "data" is missing or empty; the loader options below then simply
            // have no loading or failure image.
            drawable = getDrawable(drawableString);
        }

        if (!TextUtils.isEmpty(url)) {
            // Percent escapes are turned back into characters before loading, e.g. "a%20b.jpg"
            // becomes "a b.jpg".
            url = Uri.decode(url);
            // The same drawable serves as loading and failure image, the image is cached on disk,
            // EXIF orientation is applied, and it is scaled with ImageScaleType.EXACTLY.
            DisplayImageOptions opts = new DisplayImageOptions.Builder()
                    .showImageOnLoading(drawable).showImageOnFail(drawable)
                    .considerExifParams(true).cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY).build();
            ImageLoader.getInstance().displayImage(url, mImageView, opts, this);
        }


    }

    /**
     * Turns a Base64 (DEFAULT flags) string into a drawable by decoding the bytes with
     * BitmapFactory and wrapping the bitmap; empty or null input gives null without decoding.
     */
    private Drawable getDrawable(String drawableString) {
        if (TextUtils.isEmpty(drawableString)) {
            return null;
        }
        byte[] bytes = Base64.decode(drawableString, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return new BitmapDrawable(bitmap);
    }

    private void showDialog() {
        return;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The bar is shown when loading starts, and each of the other three callbacks hides it
        // again.
        loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only a failure records false; completion and cancellation both record true.
        isOriginalPicLoadSucess = false;
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        isOriginalPicLoadSucess = true;
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        isOriginalPicLoadSucess = true;
        loading.setVisibility(View.GONE);
    }

    /**
     * Written only by the loader callbacks above, never by initData.
     */
    private boolean isOriginalPicLoadSucess = false;


}
