/*
 * Shows a list of picture sources in a ViewPager, one zoomable PhotoView per page loaded with
 * Glide, and keeps an "n/total" text in step with the page. The list comes from getPicList, which
 * a subclass can override, and both the adapter and showCount read it, so it is fixed in onCreate
 * before the adapter is set.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages through the report pictures of "picLocalList" (paths or addresses), starting at
 * "nowIndex", with "n/total" above them.
 */
public class DossierPhotoActivity extends BaseActivity {

    private ArrayList<String> picList;
    private TextView countTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_photo);
        picList = getPicList();
        // A missing extra becomes an empty list, so getCount and showCount never read null.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        countTv = (TextView) findViewById(R.id.dossier_photo_count_tv);
        ViewPager viewPager = (ViewPager) findViewById(R.id.dossier_photo_pager);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int nowIndex = getIntent().getIntExtra("nowIndex", 0);
        // ViewPager clamps an index beyond the pages, and false skips the scroll animation.
        viewPager.setCurrentItem(nowIndex, false);
        // Reading the current item back keeps the counter on the page actually shown, and this
        // explicit call covers a start where no page-change event fires, such as index 0.
        showCount(viewPager.getCurrentItem());
    }

    /** The pictures to page through. */
    protected ArrayList<String> getPicList() {
        return getIntent().getStringArrayListExtra("picLocalList");
    }

    private void showCount(int position) {
        // Position 2 of 5 pictures shows "3/5"; an empty list shows nothing.
        countTv.setText(picList.isEmpty() ? "" : (position + 1) + "/" + picList.size());
    }

    class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the PhotoView itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(DossierPhotoActivity.this).load(picList.get(position)).into(photoView);
            // The PhotoView fills the page in both directions.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
