/*
 * Generic callback: an int selects the case and varargs carry any values.
 */
package com.sylevo.cp365.callback;

public interface ICallBack {
    void callback(int what, Object... obj);
}
