/*
 * Feeds getData JSON answers and checks the map it returns, keyed by each title's code, with that
 * title's fields as a string map.
 */
package com.sylevo.cp365.caibodata;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SelectServiceDataTest {

    @Test
    public void keepsEveryTitle() {
        // The second title has only code and title_name, so titles that lack fields must be kept
        // as well.
        Map<String, HashMap<String, String>> titles = new SelectServiceData().getData("{\"data\":{\"title\":["
                + "{\"code\":\"1\",\"role_name\":\"护士组\",\"title_code\":\"N1\",\"title_name\":\"护士\"},{\"code\":\"2\",\"title_name\":\"护师\"}]}}");
        assertEquals(2, titles.size());
        assertEquals("护士", titles.get("1").get("title_name"));
        assertEquals("护士组", titles.get("1").get("role_name"));
        assertEquals("护师", titles.get("2").get("title_name"));
    }

    @Test
    public void anAnswerWithoutDataOrTitlesGivesNoTitles() {
        // An answer with no data, or whose data has no title array, gives an empty map rather than
        // an error.
        assertEquals(0, new SelectServiceData().getData("{\"code\":\"0000\"}").size());
        assertEquals(0, new SelectServiceData().getData("{\"data\":{}}").size());
    }
}
