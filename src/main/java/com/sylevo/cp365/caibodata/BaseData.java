package com.sylevo.cp365.caibodata;

/**
 * Common answer: code "0000" means success, message is shown otherwise.
 */
public class BaseData {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
