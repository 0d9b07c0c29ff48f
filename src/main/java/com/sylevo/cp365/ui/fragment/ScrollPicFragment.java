/*
 * Shows one remote picture whose address and title arrive in the arguments Bundle written by
 * newInstance. After the view is created, onViewCreated reads the arguments and passes the address
 * to Universal Image Loader's shared instance along with a listener. When the bitmap arrives, the
 * completion callback sizes the image view to the full screen width and a height that keeps the
 * picture's aspect ratio, then sets the bitmap on it.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sylevo.cp365.R;

public class ScrollPicFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back by initBundle; both sides must use the
     * same constant.
     */
    public static final String TITLE="title";
    public static final String URL="url";


    private String title="";
    private String url="";


    ImageView pic_url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scroll_pic, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before displayImage, which reads url. The fragment needs arguments from
        // newInstance, because initBundle uses getArguments() without a null check.
        initBundle();

        final ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(url, pic_url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Stretch the image to the screen width, keeping its aspect ratio
                if (getActivity() == null) {
                    // The callback can arrive after the fragment has left its activity, when there
                    // is no window to measure.
                    return;
                }
                DisplayMetrics dm =  new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                float scale = ((float) dm.widthPixels )/loadedImage.getWidth();
                int screenHeight = dm.heightPixels;
                int myheight = loadedImage.getHeight();
                ViewGroup.LayoutParams lp=pic_url.getLayoutParams();
                lp.width=dm.widthPixels;
                // Example: a 1080-pixel-wide screen and a 540x300 bitmap give scale 2.0, so the
                // view becomes 1080x600 and the picture keeps its proportions.
                lp.height=(int)(loadedImage.getHeight()*scale);
                pic_url.setScaleType(ImageView.ScaleType.FIT_XY);
                pic_url.setLayoutParams(lp);
                pic_url.setImageBitmap(loadedImage);

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });



    }


    /**
     * A key missing from the Bundle makes getString return null, which replaces the empty-string
     * defaults.
     */
    private void initBundle() {
        Bundle bundle = getArguments();//从activity传过来的Bundle
        title= bundle.getString(TITLE);
        url=bundle.getString(URL);
    }

    public static ScrollPicFragment newInstance(String title,String url) {
        ScrollPicFragment fragment = new ScrollPicFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }


}
