/*
 * Shows a QR image whose address arrives in the launching Intent and closes when its container is
 * tapped.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

public class NurseQrCodeActivity extends Activity {
    ImageView nurseQrCodeImg;
    String qrUrl = "";

    public NurseQrCodeActivity() {
        super();
    }

    void closeNurseQrActivity() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.nurseqrcode_layout);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        this.initData();
    }

    private void initData() {
        // getStringExtra returns null when the Intent has no "qrUrl" extra, replacing the empty
        // default before it reaches GlideUtil.
        this.qrUrl = this.getIntent().getStringExtra("qrUrl");
        GlideUtil.setNormalImage(this, this.qrUrl, this.nurseQrCodeImg, -1, -1);
    }
}
