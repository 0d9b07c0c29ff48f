/*
 * Carries only the result code and message of a grab or ignore request, with no payload.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getInquiryGrabOrIgnoreData.
 */
public class InquiryGrabOrIgnoreData {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
