/*
 * An immutable event carrying one message string, fixed at construction and possibly null.
 */
package com.sylevo.cp365.events;

public class JumpLoginEvent {
    private final String message;

    public JumpLoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
