package com.sylevo.cp365.tim.model;

import android.content.Context;
import android.widget.TextView;

import com.sylevo.cp365.tim.adapter.ChatAdapter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A chat message of plain text (its first element), shown as a text bubble.
 */
public class TextMessage extends Message {

    /** A message of the conversation. */
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /** A new message of text, to be sent. */
    public TextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message = new TIMMessage();
        message.addElement(elem);
    }

    private String text() {
        return message.getElementCount() > 0 && message.getElement(0) instanceof TIMTextElem
                ? ((TIMTextElem) message.getElement(0)).getText() : "";
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(text());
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
        return revoked != null ? revoked : text();
    }
}
