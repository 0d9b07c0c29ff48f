package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.ScrollPicFragment;

/**
 * Shows the long picture at "url" (a signed consent form) under the "title" extra, scrolling, in
 * a ScrollPicFragment.
 */
public class ScrollPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_pic);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.scroll_pic_fr, ScrollPicFragment.newInstance(title, getIntent().getStringExtra("url")))
                    .commit();
        }
    }
}
