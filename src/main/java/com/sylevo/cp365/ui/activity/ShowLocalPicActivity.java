package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows the picture whose path or address comes under "url", full screen and zoomable; a tap
 * closes it.
 */
public class ShowLocalPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_local_pic);
        PhotoView photoView = (PhotoView) findViewById(R.id.local_pic_iv);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
