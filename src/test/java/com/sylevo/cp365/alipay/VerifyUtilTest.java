/*
 * Calls the amount check with sample strings and reads the toast it raises through Robolectric:
 * whole amounts and up to two decimals pass, while empty, zero and malformed amounts fail, each
 * with its own message.
 */
package com.sylevo.cp365.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void acceptsWholeAmountsAndUpToTwoDecimals() {
        assertTrue(VerifyUtil.doAmountVerify(context, "12"));
        assertTrue(VerifyUtil.doAmountVerify(context, "0.5"));
        assertTrue(VerifyUtil.doAmountVerify(context, "12.34"));
    }

    @Test
    public void rejectsEmptyAmountWithItsMessage() {
        // ShadowToast keeps the latest toast, so the text compared is the one this call raised.
        assertFalse(VerifyUtil.doAmountVerify(context, ""));
        assertEquals("输入的金额不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectsZeroWithItsMessage() {
        assertFalse(VerifyUtil.doAmountVerify(context, "0"));
        assertEquals("金额不能为零", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectsBadFormats() {
        // A leading zero, a trailing point, three decimals and a letter all give the same format
        // message; the amount is the assertion message so a failure names it.
        for (String amount : new String[] {"05", "12.", "12.345", "1a"}) {
            assertFalse(amount, VerifyUtil.doAmountVerify(context, amount));
            assertEquals("输入的金额格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        }
    }
}
