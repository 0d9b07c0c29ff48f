/*
 * Starts two order screens and a photo viewer straight from intents carrying the extras their
 * callers would pass. It checks that each screen shows those extras, with no server involved.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylevo.cp365.R;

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

        // nowIndex 1 selects the second of three photos: the pager sits on item 1, and the counter
        // reads index plus one over list size, "2/3".
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.dossier_photo_pager)).getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.dossier_photo_count_tv)).getText().toString());
    }

    @Test
    public void orderDetailScreensShowWhatTheOrderHandsThem() {
        Intent pkg = new Intent(RuntimeEnvironment.getApplication(), HaoCaiDetailsActivity.class)
                .putExtra("pkgId", "p9").putExtra("pkgName", "换药包");
        HaoCaiDetailsActivity haoCai = Robolectric.buildActivity(HaoCaiDetailsActivity.class, pkg).setup().get();
        // The package name extra is shown as the title of the consumables screen; pkgId is passed
        // but not checked.
        assertEquals("换药包", ((TextView) haoCai.findViewById(R.id.haocai_name_tv)).getText().toString());

        Intent report = new Intent(RuntimeEnvironment.getApplication(), BloodTestCheckActivity.class).putExtra("orderId", "o5");
        BloodTestCheckActivity check = Robolectric.buildActivity(BloodTestCheckActivity.class, report).setup().get();
        // The order id extra is shown after the order-number label prefix.
        assertEquals("订单编号：o5", ((TextView) check.findViewById(R.id.blood_check_order_tv)).getText().toString());
    }
}
