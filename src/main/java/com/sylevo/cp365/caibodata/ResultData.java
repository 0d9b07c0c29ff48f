package com.sylevo.cp365.caibodata;

/**
 * Common answer of status calls; also read from the body of a ParseThrowable.
 */
public class ResultData {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
