/*
 * Carries only a status code and a message; no picture data comes back.
 */
package com.sylevo.cp365.caipiaodata;

/**
 * Answer of getUpdateOrderConfirmPic.
 */
public class OrderConfirmPic {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
