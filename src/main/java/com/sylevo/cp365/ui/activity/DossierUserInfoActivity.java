package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.HealthRecordFragment;

/**
 * Health archive of the exam and home-test orders: the HealthRecordFragment of the archive
 * "homeCarePatientId" and the patient "userId" of order "orderId", with its save button.
 */
public class DossierUserInfoActivity extends BaseActivity {

    private HealthRecordFragment mHealthRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_user_info);
        getSupportActionBar().setTitle("健康档案");
        if (savedInstanceState == null) {
            mHealthRecordFragment = HealthRecordFragment.newInstance(getIntent().getStringExtra("homeCarePatientId"), "",
                    "", "", "", getIntent().getStringExtra("userId"), getIntent().getStringExtra("orderId"));
            getSupportFragmentManager().beginTransaction().add(R.id.dossier_user_info_fr, mHealthRecordFragment).commit();
        } else {
            mHealthRecordFragment = (HealthRecordFragment) getSupportFragmentManager().findFragmentById(R.id.dossier_user_info_fr);
        }
        findViewById(R.id.dossier_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHealthRecordFragment.saveData("确定保存档案？", "确定保存", "继续修改");
            }
        });
    }
}
