package com.sylevo.cp365.tim.model;

import android.content.Context;
import android.widget.TextView;

import com.sylevo.cp365.tim.adapter.ChatAdapter;
import com.tencent.imsdk.TIMMessage;

/**
 * A chat message of plain text, shown as a text bubble.
 */
public class TextMessage extends Message {

    private final String text;

    public TextMessage(TIMMessage message, String text) {
        this.message = message;
        this.text = text;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    /** Text has no file to keep. */
    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        String revoked = getRevokeSummary();
        return revoked != null ? revoked : text;
    }
}
