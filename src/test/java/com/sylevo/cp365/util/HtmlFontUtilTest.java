package com.sylevo.cp365.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlFontUtilTest {

    @Test
    public void eachPieceGetsItsColourAndPixelSize() {
        HtmlFontUtil util = new HtmlFontUtil();
        Spanned text = util.toHtmlFormat("日期：" + util.getHtmlStr("#e8890f", 36, "3<5"));
        assertEquals("日期：3<5", text.toString());
        AbsoluteSizeSpan[] sizes = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(36, sizes[0].getSize());
        assertEquals(3, text.getSpanStart(sizes[0]));
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#e8890f"), colors[0].getForegroundColor());
    }
}
