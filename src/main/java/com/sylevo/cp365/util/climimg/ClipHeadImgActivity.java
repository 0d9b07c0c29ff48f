/*
 * Shows an image file chosen by the caller in a CropImageView, lets the user cut out a region and
 * saves it. The file path arrives in the PATH extra in onCreate. onStart decodes the file, rotates
 * it by the angle ImageUtils reads for it and hands it to the view. The clip button saves the crop
 * through CropUtil and finishes with RESULT_OK.
 */
package com.sylevo.cp365.util.climimg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.ImageUtils;

/**
 * 剪切图片界面
 */
public class ClipHeadImgActivity extends Activity implements View.OnClickListener {
    private CropImageView cropImageView;
    private Button clipbtn;
    private Button canclebtn;
    private String path;
    public static final String PATH = "PATH";
    private Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clipheadimg);
        initview();
        cropImageView = (CropImageView) findViewById(R.id.clipimg);
        path = this.getIntent().getStringExtra(ClipHeadImgActivity.PATH);
    }

    public void initview() {
        canclebtn = (Button) findViewById(R.id.clipimg_cancle);
        clipbtn = (Button) findViewById(R.id.clipimg_clip);

        canclebtn.setOnClickListener(this);
        clipbtn.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the Activity decodes and sets the image again.
        Bitmap bmp = BitmapFactory.decodeFile(path);
        int degree = ImageUtils.getBitmapDegree(path);
        Bitmap newBitmap = ImageUtils.rotateBitmapByDegree(bmp, degree);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), newBitmap);
        cropImageView.setDrawable(drawable, 300, 300);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.equals(canclebtn)) {
            // Finishes without setResult, so the caller receives RESULT_CANCELED.
            ClipHeadImgActivity.this.finish();
        }
        if (v.equals(clipbtn)) {
            Bitmap bitmap = cropImageView.getCropImage();

            CropUtil.saveBitmap2Crop(bitmap);
            // No data Intent is attached; the result only signals that CropUtil.saveBitmap2Crop
            // has been called.
            setResult(RESULT_OK);
            ClipHeadImgActivity.this.finish();
        }
    }
}
