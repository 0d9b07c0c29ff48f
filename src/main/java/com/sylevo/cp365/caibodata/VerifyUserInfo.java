/*
 * Carries just a status code and a message, with no payload.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of verifyUserInfo and verifyNurseUserInfo.
 */
public class VerifyUserInfo {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
