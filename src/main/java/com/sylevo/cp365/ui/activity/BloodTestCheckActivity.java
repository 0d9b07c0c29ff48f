package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * "查看报告" of the exam and genetic-test orders: the order "orderId" whose test report has been
 * uploaded (BloodTestUploadActivity).
 */
public class BloodTestCheckActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_test_check);
        getSupportActionBar().setTitle("查看报告");
        ((TextView) findViewById(R.id.blood_check_order_tv)).setText("订单编号：" + getIntent().getStringExtra("orderId"));
    }
}
