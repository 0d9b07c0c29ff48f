// Stand-in for the Tencent IM SDK's TIMConversation: a chat with one peer, its messages kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    /** Conversations come from {@link TIMManager#getConversation}. */
    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends the message from this device: it joins the conversation, and the callback gets it. */
    public synchronized void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.sent(this);
        messages.add(msg);
        callback.onSuccess(msg);
    }

    /** Up to count messages before lastMsg (before the end when null), the newest first. */
    public synchronized void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        callback.onSuccess(page);
    }

    /** Removes the message from this conversation; false when it was not in it. */
    public synchronized boolean remove(TIMMessage message) {
        return messages.remove(message);
    }
}
