// Stand-in for the Tencent IM SDK's TIMMessageExt.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    /** Removes the message from its conversation (memory only). */
    public boolean remove() {
        return message.getConversation().remove(message);
    }
}
