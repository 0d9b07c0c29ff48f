// Stand-in for the Tencent IM SDK's TIMMessage: a chat message kept in memory by its conversation.
package com.tencent.imsdk;

public class TIMMessage {
    private final TIMConversation conversation;
    private final String sender;
    private final boolean self;
    private final long timestamp;
    private TIMMessageStatus status = TIMMessageStatus.SendSucc;
    private TIMUserProfile senderProfile;
    private TIMGroupMemberInfo senderGroupMemberProfile;

    /** A message from sender (self when sent from this device) added to the conversation, stamped now in seconds. */
    public TIMMessage(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000;
        conversation.messages.add(this);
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
