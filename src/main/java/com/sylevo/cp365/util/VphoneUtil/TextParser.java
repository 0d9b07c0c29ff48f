/*
 * Builds one styled text for a TextView out of segments that are added in order. Each append call
 * stores a segment with its text size, color and optional click listener, and skips null text.
 * Both append methods return the same parser, so calls can be chained. parse joins all segments
 * into one string and puts spans on each segment's character range. It then installs the link
 * movement method so that clickable segments respond to taps.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class TextParser {
    /**
     * Segments are kept in append order, and parse depends on this order to work out each
     * segment's character offsets.
     */
    private List<TextBean> mList = new LinkedList<TextBean>();

    public TextParser() {

    }

    public TextParser append(String text, int size, int color) {
        if (text == null)
            return this;

        TextBean bean = new TextBean();
        bean.text = text;
        bean.size = size;
        bean.color = color;

        mList.add(bean);
        return this;
    }

    public TextParser append(String text, int size, int color,
                             View.OnClickListener clickListener
    ) {
        if (text == null)
            return this;

        TextBean bean = new TextBean();
        bean.text = text;
        bean.size = size;
        bean.color = color;
        bean.onClickListener = clickListener;

        mList.add(bean);
        return this;
    }

    public void parse(TextView textView) {
        StringBuilder sb = new StringBuilder();
        for (TextBean bean : mList) {
            sb.append(bean.text);

        }

        SpannableStringBuilder style = new SpannableStringBuilder(sb);

        // start is the offset where the current segment begins. For segments "ab" and "cde", the
        // first covers 0–2 and the second covers 2–5.
        int start = 0;
        for (TextBean bean : mList) {
            // Only segments that have a listener get a click span. The other segments get only
            // color and size.
            if (bean.onClickListener != null) {
                style.setSpan(new MyClickableSpan(bean.onClickListener),

                        start, (start + bean.text.length()),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            //设置指定位置textView的字体颜色
            style.setSpan(new ForegroundColorSpan(bean.color), start,
                    (start + bean.text.length()),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            //设置指定位置textView的字体大小

            style.setSpan(new AbsoluteSizeSpan(bean.size), start,
                    (start + bean.text.length()),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Move past this segment so that the next segment's range begins right where this one
            // ends.
            start += bean.text.length();
        }
        //设置TextView可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(style);
    }

    private static class MyClickableSpan extends ClickableSpan {
        private View.OnClickListener mOnClickListener;

        public MyClickableSpan(View.OnClickListener listener) {
            super();
            mOnClickListener = listener;

        }

        @Override
        public void onClick(View view) {
            // Sends a tap on this segment's text to the listener that was given at append time.
            if (mOnClickListener != null)
                mOnClickListener.onClick(view);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 不使用默认的链接颜色和下划线
        }
    }

    /**
     * Holds one appended segment. The size value goes to AbsoluteSizeSpan, which treats it as
     * pixels.
     */
    private class TextBean {
        public String text;
        public int size;
        public int color;
        public View.OnClickListener onClickListener;
    }
}
