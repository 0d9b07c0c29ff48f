/*
 * Reads orderId from the Intent, shows it, then asks AppClient for that order's report through
 * bindObservable. A reply with code "0000" has its reportContent split on commas into pictures,
 * and showReport turns each URL into a full-width ImageView. Any other code only shows the server
 * message, and request errors go to ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TestReportData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;

import rx.functions.Action1;

/**
 * "查看报告" of the exam and genetic-test orders: the test report of the order "orderId" as
 * BloodTestUploadActivity saved it (its pictures), each opening in DossierPhotoActivity.
 */
public class BloodTestCheckActivity extends BaseActivity {

    /**
     * Filled once from the reply and handed whole to the photo viewer along with the tapped index.
     */
    private final ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_test_check);
        getSupportActionBar().setTitle("查看报告");
        String orderId = getIntent().getStringExtra("orderId");
        ((TextView) findViewById(R.id.blood_check_order_tv)).setText("订单编号：" + orderId);
        bindObservable(mAppClient.getReport(orderId), new Action1<TestReportData>() {
            @Override
            public void call(TestReportData data) {
                if (!"0000".equals(data.getCode())) {
                    showToast(data.getMessage());
                    return;
                }
                // Null or empty content leaves the list empty, so the state reads not uploaded and
                // no picture is added; "a,b" gives two pictures.
                if (!TextUtils.isEmpty(data.getReportContent())) {
                    pictures.addAll(Arrays.asList(data.getReportContent().split(",")));
                }
                showReport();
            }
        }, new ErrorAction(this));
    }

    private void showReport() {
        ((TextView) findViewById(R.id.blood_check_state_tv)).setText(pictures.isEmpty() ? "检测报告尚未上传" : "检测报告已上传");
        LinearLayout list = (LinearLayout) findViewById(R.id.blood_check_pics_ll);
        // Pictures are added in list order, so a view's position matches its index in pictures.
        for (int i = 0; i < pictures.size(); i++) {
            ImageView picture = new ImageView(this);
            picture.setAdjustViewBounds(true);
            list.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            GlideUtil.setNormalImage(this, pictures.get(i), picture, R.drawable.upload_report_bg, R.drawable.upload_report_bg);
            // A final copy of i, which the click listener captures.
            final int index = i;
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BloodTestCheckActivity.this, DossierPhotoActivity.class);
                    // The whole list and the tapped index go together; nowIndex 0 is the first
                    // picture.
                    intent.putStringArrayListExtra("picLocalList", pictures);
                    intent.putExtra("nowIndex", index);
                    startActivity(intent);
                }
            });
        }
    }
}
