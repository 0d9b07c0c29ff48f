/*
 * Each call hands the listener an EGetdataResult and a Throwable.
 */
package com.sylevo.cp365.ui.viewmodel;

public interface IGetDataCallback {
    void onGetData(EGetdataResult result, Throwable throwable);
}
