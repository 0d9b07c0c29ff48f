/*
 * An immutable event holding one flag, set when it is built, that tells receivers whether to show
 * a dialog.
 */
package com.sylevo.cp365.events;

public class MessageNotifyEvent {
    private final boolean needShowDialog;

    public MessageNotifyEvent(boolean needShowDialog) {
        this.needShowDialog = needShowDialog;
    }

    public boolean isNeedShowDialog() {
        return needShowDialog;
    }
}
