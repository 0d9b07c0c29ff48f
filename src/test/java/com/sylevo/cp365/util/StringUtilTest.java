package com.sylevo.cp365.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void phoneCheckAcceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(StringUtil.verifyPhone("13812345678"));
        assertFalse(StringUtil.verifyPhone("12812345678"));
        assertFalse(StringUtil.verifyPhone("1381234567"));
        assertFalse(StringUtil.verifyPhone("138123456789"));
        assertFalse(StringUtil.verifyPhone("1381234567a"));
        assertFalse(StringUtil.verifyPhone(null));
    }

    @Test
    public void idCardCheckTestsCheckDigitAndBirthDate() {
        assertTrue(StringUtil.verifyIdentity("11010519491231002X"));
        assertTrue(StringUtil.verifyIdentity("11010519491231002x"));
        assertFalse(StringUtil.verifyIdentity("110105194912310021"));
        assertFalse(StringUtil.verifyIdentity("110105194902300026"));
        assertTrue(StringUtil.verifyIdentity("110105491231002"));
        assertFalse(StringUtil.verifyIdentity("110105491331002"));
        assertFalse(StringUtil.verifyIdentity("1101051949123100"));
    }

    @Test
    public void ageCountsOnlyBirthdaysAlreadyReached() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        String id = "110105" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "0011";
        assertEquals(29, StringUtil.getAgeByIDCard(id));
        birth.add(Calendar.DAY_OF_MONTH, -1);
        id = "110105" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "0011";
        assertEquals(30, StringUtil.getAgeByIDCard(id));
    }

    @Test
    public void maskingKeepsHeadAndTailAndHidesFourCharacters() {
        assertEquals("138****5678", StringUtil.getReplaceString("13812345678", 2, 4));
        String id = "11010519491231002X";
        assertEquals("1101051949****002X", StringUtil.getReplaceString(id, 9, id.length() - 14));
    }

    @Test
    public void checkNullTreatsBlankTextAsEmptyButAnEmptyListAsPresent() {
        assertTrue(StringUtil.checkNull(null));
        assertTrue(StringUtil.checkNull("  "));
        assertFalse(StringUtil.checkNull("a"));
        assertFalse(StringUtil.checkNull(Collections.emptyList()));
    }

    @Test
    public void amountsAndTimesAreFormattedForDisplay() {
        assertEquals("12,345.60", StringUtil.formatToSepara("12345.6"));
        assertEquals("abc", StringUtil.formatToSepara("abc"));
        assertEquals("03-07 09:05", StringUtil.showMonthDayTM("2024-03-07 09:05:33"));
    }
}
