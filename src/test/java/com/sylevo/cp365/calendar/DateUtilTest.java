package com.sylevo.cp365.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilTest {

    @Test
    public void monthIsOneBasedAndDayCountIsThatOfTheCurrentMonth() {
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), DateUtil.getCurrentYeatNow());
        assertEquals(now.get(Calendar.MONTH) + 1, DateUtil.getCurrentMonthNow());
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), DateUtil.getCurrentMonthDay());
    }
}
