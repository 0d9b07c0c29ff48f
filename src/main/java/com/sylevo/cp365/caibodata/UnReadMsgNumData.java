package com.sylevo.cp365.caibodata;

/**
 * Answer of selectOrderResource: data is a number as text.
 */
public class UnReadMsgNumData {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
