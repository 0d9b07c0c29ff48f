/*
 * Turns the serializable patient list extra into text rows and shows them in a plain list; a
 * missing extra gives an empty list.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * The patients of a company order, as the order detail hands them under "patientlist": one row
 * "name sex age岁" each.
 */
public class TzPatientListActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        getSupportActionBar().setTitle("患者列表");
        List<MakeAppointmentDetailData.DataEntity.CompanyPatientList> patients =
                (List<MakeAppointmentDetailData.DataEntity.CompanyPatientList>) getIntent().getSerializableExtra("patientlist");
        List<String> rows = new ArrayList<>();
        if (patients != null) {
            for (MakeAppointmentDetailData.DataEntity.CompanyPatientList patient : patients) {
                // Joins name, sex and age with spaces and appends 岁, giving for example "name 男
                // 30岁"; a null field prints as "null" through string concatenation.
                rows.add(patient.getCompanyPatientName() + " " + patient.getCompanyPatientSex() + " "
                        + patient.getCompanyPatientAge() + "岁");
            }
        }
        ((ListView) findViewById(R.id.simple_listview)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
