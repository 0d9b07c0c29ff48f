/*
 * Full-screen picture viewer. onCreate binds the PhotoView, and initData loads the "photo" extra
 * through Glide and/or an "eg_photo" drawable resource. An http or https URL gets a placeholder
 * and error image, and any other value is treated as a local file path. initView makes a tap on
 * the picture close the screen, and both transitions are turned off.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.sylevo.cp365.R;

public class LookPictureActivity extends Activity {


    PhotoView imgPhotoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_picture);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onStart() {
        // Zero animations on start and on pause make the viewer appear and disappear without a
        // transition.
        overridePendingTransition(0, 0);
        super.onStart();
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void initView() {

        imgPhotoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {

        if (getIntent().hasExtra("photo")) {
            String hatPic = getIntent().getStringExtra("photo");
            if (hatPic.startsWith("http:") || hatPic.startsWith("https:")) {
                Glide.with(this)
                        .load(hatPic)
                        .placeholder(R.drawable.img_place_nurse_auth_photo)
                        .error(R.drawable.img_place_nurse_auth_photo)
                        .into(imgPhotoview);
            } else {
                Glide.with(this)
                        .load("file://" + hatPic)
                        .into(imgPhotoview);
            }

        }

        if (getIntent().hasExtra("eg_photo")) {
            // The default 0 applies only if the extra is not an int, since hasExtra already
            // confirmed it exists.
            int egPic = getIntent().getIntExtra("eg_photo", 0);
            imgPhotoview.setImageResource(egPic);
        }
    }
}
