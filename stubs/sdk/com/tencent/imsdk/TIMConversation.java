// Stand-in for the Tencent IM SDK's TIMConversation: a chat with its messages kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    final List<TIMMessage> messages = new ArrayList<>();

    public TIMConversation(TIMConversationType type) {
        this.type = type;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Removes the message from this conversation; false when it was not in it. */
    public boolean remove(TIMMessage message) {
        return messages.remove(message);
    }
}
