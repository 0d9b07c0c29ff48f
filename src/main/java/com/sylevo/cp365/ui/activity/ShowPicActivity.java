/*
 * Shows one image full screen in a zoomable PhotoView, loading the address passed as the url extra
 * through GlideUtil.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

import uk.co.senab.photoview.PhotoView;

public class ShowPicActivity extends BaseActivity {

    private String url = "";
    private PhotoView img_show;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);

        //全屏显示 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        img_show = (PhotoView) findViewById(R.id.img_show);
        url = getIntent().getStringExtra("url");

        // The load is queued on the view's message queue, so it runs after onCreate returns. A
        // missing url extra leaves url null.
        img_show.post(new Runnable() {
            @Override
            public void run() {
                GlideUtil.setPhotoViewImg(ShowPicActivity.this,url,img_show,-1,-1);
            }
        });

        img_show.invalidate();
    }
}
