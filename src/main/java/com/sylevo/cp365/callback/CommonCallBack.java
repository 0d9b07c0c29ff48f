/*
 * A single hook that is invoked with no arguments.
 */
package com.sylevo.cp365.callback;

public interface CommonCallBack {
    void callBack();
}
