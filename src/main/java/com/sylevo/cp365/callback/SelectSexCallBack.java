package com.sylevo.cp365.callback;

public interface SelectSexCallBack {
    /** Returns true when the dialog may close. */
    boolean callback(String sex);
}
