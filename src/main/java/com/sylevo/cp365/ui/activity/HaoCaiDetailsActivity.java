package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * The consumables package of a nursing order, as the order detail hands it: "pkgName" and
 * "pkgId".
 */
public class HaoCaiDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haocai_details);
        getSupportActionBar().setTitle("耗材包详情");
        ((TextView) findViewById(R.id.haocai_name_tv)).setText(getIntent().getStringExtra("pkgName"));
        ((TextView) findViewById(R.id.haocai_id_tv)).setText("耗材包编号：" + getIntent().getStringExtra("pkgId"));
    }
}
