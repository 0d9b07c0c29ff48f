/*
 * Fetches the order detail for orderId, builds a HealthRecordFragment from its patient fields plus
 * ids from the intent, and adds it to the container; the save button forwards to that fragment.
 * After recreation the fragment manager restores the fragment, so it is looked up instead of
 * fetched again.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.HealthRecordFragment;

import rx.functions.Action1;

/**
 * Health archive of the exam and home-test orders: the HealthRecordFragment of the archive
 * "homeCarePatientId" and the patient "userId" of order "orderId", with its save button. The
 * patient's name, sex, age and relationship come from the order's detail.
 */
public class DossierUserInfoActivity extends BaseActivity {

    private HealthRecordFragment mHealthRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_user_info);
        getSupportActionBar().setTitle("健康档案");
        // A first launch always loads; after recreation it loads only when no fragment was
        // restored, e.g. when the first load had failed.
        if (savedInstanceState == null) {
            loadPatient();
        } else {
            mHealthRecordFragment = (HealthRecordFragment) getSupportFragmentManager().findFragmentById(R.id.dossier_user_info_fr);
            if (mHealthRecordFragment == null) {
                loadPatient();
            }
        }
        findViewById(R.id.dossier_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the load has added the fragment, the button does nothing.
                if (mHealthRecordFragment != null) {
                    mHealthRecordFragment.saveData("确定保存档案？", "确定保存", "继续修改");
                }
            }
        });
    }

    private void loadPatient() {
        final String orderId = getIntent().getStringExtra("orderId");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderId, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData detail) {
                // A code other than "0000" or missing data shows the message and leaves the screen
                // without a fragment.
                if (!"0000".equals(detail.getCode()) || detail.getData() == null) {
                    showToast(detail.getMessage());
                    return;
                }
                MakeAppointmentDetailData.DataEntity patient = detail.getData();
                // sex "0" is male, as the order screens show it
                mHealthRecordFragment = HealthRecordFragment.newInstance(getIntent().getStringExtra("homeCarePatientId"),
                        patient.getRelationship(), patient.getPatientName(), patient.getPatientAge(),
                        "0".equals(patient.getPatientSex()) ? "男" : "女", getIntent().getStringExtra("userId"), orderId);
                // add rather than replace, since this runs only when the container holds no
                // fragment.
                getSupportFragmentManager().beginTransaction().add(R.id.dossier_user_info_fr, mHealthRecordFragment).commit();
            }
        }, new ErrorAction(this));
    }
}
