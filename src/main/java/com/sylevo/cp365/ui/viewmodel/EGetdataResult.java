/*
 * Lists the result states of a data fetch, each with a display message and a numeric code, and
 * maps a failure Throwable to one of them.
 */
package com.sylevo.cp365.ui.viewmodel;

import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;

public enum EGetdataResult {
    RS_NOERROR("", 0),
    RS_NETWORK_ERROR("网络异常", 1),
    RS_SERVER_ERROR("服务器异常", 2),
    RS_SERVER_APPLICATON_ERROR("服务器返回错误", 3),
    RS_UNKNOW_ERROR("未知错误", 4);

    private int code;
    private String message;

    EGetdataResult(String message, int code){
        this.code = code;
        this.message = message;
    }

    public String getMessage(){
        return this.message;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * Compares by numeric code, not by identity. A null argument throws NullPointerException.
     */
    public boolean equalTo(EGetdataResult er) {
        return er.getCode() == this.code;
    }

    /**
     * Tests the type in order. Network failures give RS_NETWORK_ERROR, service failures give
     * RS_SERVER_APPLICATON_ERROR, and anything else, null included, gives RS_UNKNOW_ERROR.
     */
    public static EGetdataResult getResultFromThrowable(Throwable throwable) {
        if (throwable instanceof NetErrorThrowable) {
            return RS_NETWORK_ERROR;
        }
        if (throwable instanceof ServiceErrorThrowable) {
            return RS_SERVER_APPLICATON_ERROR;
        }
        if (throwable instanceof ServiceErrorThrowable) {
            return RS_SERVER_ERROR;
        }
        return RS_UNKNOW_ERROR;
    }
}
