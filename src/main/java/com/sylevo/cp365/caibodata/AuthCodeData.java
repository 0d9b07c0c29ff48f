package com.sylevo.cp365.caibodata;

/**
 * Answer of getAuthCodeSend and getVerifyCodeConfirm: codeid is the id of the sent verify code.
 */
public class AuthCodeData {

    private String code;
    private String message;
    private String codeid;
    private String auth_code;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCodeid() {
        return codeid;
    }

    public String getAuth_code() {
        return auth_code;
    }
}
