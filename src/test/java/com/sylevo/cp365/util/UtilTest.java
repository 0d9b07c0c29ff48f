package com.sylevo.cp365.util;

import static org.junit.Assert.assertEquals;

import com.sylevo.cp365.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void passwordRulesReportTheFirstRuleBroken() {
        assertEquals(0, Util.doValidPassword("abc_123x"));
        assertEquals(R.string.password_same_number, Util.doValidPassword("111111"));
        assertEquals(R.string.password_upper_case, Util.doValidPassword("Abc1234"));
        assertEquals(R.string.password_feifa, Util.doValidPassword("abc-1234"));
        assertEquals(R.string.password_consecutive_number, Util.doValidPassword("654321"));
        assertEquals(R.string.password_length_limit, Util.doValidPassword("ab12"));
        assertEquals(R.string.password_length_limit, Util.doValidPassword(""));
    }
}
