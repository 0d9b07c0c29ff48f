package com.sylevo.cp365.caibodata;

/**
 * Answer of checkVerify: data is true when the captcha was solved.
 */
public class CheckVerifyData {

    private String code;
    private boolean data;

    public String getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
