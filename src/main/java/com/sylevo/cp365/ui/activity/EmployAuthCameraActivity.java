package com.sylevo.cp365.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.util.CameraUtil;

/**
 * Takes the certification photo (ID card, certificate, waste bag) with the camera app. A taken
 * photo returns RESULT_OK with its path under "filePath"; a cancelled camera returns nothing.
 */
public class EmployAuthCameraActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(CameraUtil.getCameraIntent(), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                showToast("没有可用的相机");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("filePath", CameraUtil.getRealFilePath());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
