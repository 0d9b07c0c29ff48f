package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    @Test
    public void placeNearTheCurrentLocationGoesBackWithTheExtrasTheCallersRead() throws Exception {
        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.baidu_map_list);
        ScreensTestServer.waitFor(() -> list.getAdapter().getCount() > 0);

        list.performItemClick(null, 0, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        assertEquals("北京协和医院", data.getStringExtra("name"));
        assertEquals("北京市东城区帅府园1号", data.getStringExtra("Address"));
        assertEquals(39.919512, data.getDoubleExtra("Lat", 0), 1e-9);
        assertEquals(116.423015, data.getDoubleExtra("Lon", 0), 1e-9);
    }

    @Test
    public void keywordSearchListsThePlacesFoundInTheCity() throws Exception {
        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.baidu_map_list);
        ScreensTestServer.waitFor(() -> list.getAdapter().getCount() > 0);

        ((EditText) activity.findViewById(R.id.baidu_map_search_edit)).setText("人民医院");
        activity.findViewById(R.id.baidu_map_search_btn).performClick();
        ScreensTestServer.waitFor(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(null, 0, 0);
        assertEquals("北京大学人民医院", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }
}
