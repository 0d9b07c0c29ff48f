package com.sylevo.cp365.callback;

/**
 * A dialog's answer: what tells which button (0 confirm, -1 cancel in AlarmDialog); the return
 * value tells dialogs that ask for it whether to close.
 */
public interface IRespCallBack {
    boolean callback(int what, Object... obj);
}
