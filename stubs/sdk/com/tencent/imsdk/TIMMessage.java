// Stand-in for the Tencent IM SDK's TIMMessage: a chat message of elements, kept in memory by its conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private final long timestamp = System.currentTimeMillis() / 1000;
    private TIMConversation conversation;
    private String sender;
    private boolean self;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMUserProfile senderProfile;
    private TIMGroupMemberInfo senderGroupMemberProfile;

    /** 0: the element is added. */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public long getElementCount() {
        return elements.size();
    }

    /** Sent from this device into conversation (no IM login here, so no sender id). */
    void sent(TIMConversation conversation) {
        this.conversation = conversation;
        this.self = true;
        this.status = TIMMessageStatus.SendSucc;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** When the message was made, in seconds. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return senderGroupMemberProfile;
    }
}
