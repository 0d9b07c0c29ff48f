package com.sylevo.cp365.events;

/**
 * Tells open screens that messages changed; carries the unread count when known.
 */
public class UpdateMessageEvent {
    private int msgsNum;

    public UpdateMessageEvent() {
    }

    public UpdateMessageEvent(int msgsNum) {
        this.msgsNum = msgsNum;
    }

    public int getMsgsNum() {
        return msgsNum;
    }
}
