package com.sylevo.cp365.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Builds HTML snippets with a colour and a pixel size per piece of text. Html.fromHtml has no
 * font size, so the size travels in a tag named "fontsize" plus the size ("fontsize45"), which
 * the tag handler turns into an AbsoluteSizeSpan.
 */
public class HtmlFontUtil {

    private static final String SIZE_TAG = "fontsize";

    public String getHtmlStr(String color, int sizePx, String text) {
        return "<font color=\"" + color + "\"><" + SIZE_TAG + sizePx + ">" + TextUtils.htmlEncode(text)
                + "</" + SIZE_TAG + sizePx + "></font>";
    }

    public Spanned toHtmlFormat(String html) {
        return Html.fromHtml(html, null, new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (!tag.toLowerCase().startsWith(SIZE_TAG)) {
                    return;
                }
                int size = Integer.parseInt(tag.substring(SIZE_TAG.length()));
                if (opening) {
                    output.setSpan(new SizeMark(), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
                } else {
                    SizeMark[] marks = output.getSpans(0, output.length(), SizeMark.class);
                    if (marks.length == 0) {
                        return;
                    }
                    SizeMark mark = marks[marks.length - 1];
                    int start = output.getSpanStart(mark);
                    output.removeSpan(mark);
                    if (start < output.length()) {
                        output.setSpan(new AbsoluteSizeSpan(size), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        });
    }

    private static class SizeMark {
    }
}
