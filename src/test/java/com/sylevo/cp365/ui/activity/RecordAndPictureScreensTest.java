package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.climimg.CheckImageLoaderConfiguration;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecordAndPictureScreensTest {

    @Test
    public void reportPhotosOpenAtTheTappedIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierPhotoActivity.class)
                .putStringArrayListExtra("picLocalList", new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg")))
                .putExtra("nowIndex", 1);
        DossierPhotoActivity activity = Robolectric.buildActivity(DossierPhotoActivity.class, intent).setup().get();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.dossier_photo_pager)).getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.dossier_photo_count_tv)).getText().toString());
    }

    @Test
    public void companyPatientsAreListed() {
        MakeAppointmentDetailData.DataEntity.CompanyPatientList patient = new MakeAppointmentDetailData.DataEntity().new CompanyPatientList();
        patient.setCompanyPatientName("李四");
        patient.setCompanyPatientSex("男");
        patient.setCompanyPatientAge("70");
        ArrayList<MakeAppointmentDetailData.DataEntity.CompanyPatientList> patients = new ArrayList<>();
        patients.add(patient);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TzPatientListActivity.class).putExtra("patientlist", patients);
        TzPatientListActivity activity = Robolectric.buildActivity(TzPatientListActivity.class, intent).setup().get();

        assertEquals("李四 男 70岁", ((ListView) activity.findViewById(R.id.simple_listview)).getAdapter().getItem(0));
    }

    @Test
    public void orderDetailScreensShowWhatTheOrderHandsThem() {
        Intent pkg = new Intent(RuntimeEnvironment.getApplication(), HaoCaiDetailsActivity.class)
                .putExtra("pkgId", "p9").putExtra("pkgName", "换药包");
        HaoCaiDetailsActivity haoCai = Robolectric.buildActivity(HaoCaiDetailsActivity.class, pkg).setup().get();
        assertEquals("换药包", ((TextView) haoCai.findViewById(R.id.haocai_name_tv)).getText().toString());

        Intent report = new Intent(RuntimeEnvironment.getApplication(), BloodTestCheckActivity.class).putExtra("orderId", "o5");
        BloodTestCheckActivity check = Robolectric.buildActivity(BloodTestCheckActivity.class, report).setup().get();
        assertEquals("订单编号：o5", ((TextView) check.findViewById(R.id.blood_check_order_tv)).getText().toString());

        // MainActivity sets up the image loader at the program's start.
        CheckImageLoaderConfiguration.checkImageLoaderConfiguration(RuntimeEnvironment.getApplication());
        Intent consent = new Intent(RuntimeEnvironment.getApplication(), ScrollPicActivity.class)
                .putExtra("title", "上门护理知情同意书").putExtra("url", "http://127.0.0.1/zqtys.png");
        ScrollPicActivity scrollPic = Robolectric.buildActivity(ScrollPicActivity.class, consent).setup().get();
        assertEquals("上门护理知情同意书", scrollPic.getSupportActionBar().getTitle());
        assertEquals("http://127.0.0.1/zqtys.png",
                scrollPic.getSupportFragmentManager().findFragmentById(R.id.scroll_pic_fr).getArguments().getString("url"));
    }
}
