/*
 * Opens raw resources through the test application's Resources and checks what they hold: two
 * sound ids written as plain numbers must each open as a RIFF file, and the bundled city list must
 * parse with Gson into provinces that each carry at least one city.
 */
package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.sylevo.cp365.caibodata.JsonCityData;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RawResourcesTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /** NurseAuthResultActivity and HuaweiPushRevicer address their sounds by these literal ids. */
    @Test
    public void literalSoundIdsOpenAsSoundFiles() throws Exception {
        // Only the first of these numbers is tied to a named resource, by the assertion after the
        // loop.
        for (int id : new int[]{2131689483, 2131623947}) {
            try (AssetFileDescriptor fd = res.openRawResourceFd(id);
                 InputStream in = fd.createInputStream()) {
                // A RIFF container begins with the four ASCII bytes "RIFF", so reading exactly
                // four bytes shows both that the file is long enough and that it has that header.
                byte[] head = new byte[4];
                assertEquals(4, in.read(head));
                assertEquals("RIFF", new String(head, StandardCharsets.US_ASCII));
            }
        }
        assertEquals(2131689483, R.raw.notify);
    }

    /** PersonalBasicInformationActivity reads the province list, and a municipality's own name as its city. */
    @Test
    public void cityListParsesIntoProvincesWithCities() throws Exception {
        try (InputStream in = res.openRawResource(R.raw.citylist)) {
            JsonCityData data = new Gson().fromJson(IOUtils.toString(in, StandardCharsets.UTF_8), JsonCityData.class);
            assertEquals("北京", data.getCityList().get(0).getProvinceName());
            assertEquals(Collections.singletonList("北京"), data.getCityList().get(0).getCityName());
            for (JsonCityData.CityListBean province : data.getCityList()) {
                // The province name is the assertion message, so a failure names the province
                // whose city list is empty.
                assertTrue(province.getProvinceName(), !province.getCityName().isEmpty());
            }
        }
    }
}
