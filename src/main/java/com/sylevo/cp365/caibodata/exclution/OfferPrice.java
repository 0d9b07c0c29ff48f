/*
 * Carries only a status code and a message; no price value is part of it.
 */
package com.sylevo.cp365.caibodata.exclution;

/**
 * Answer of getOfferPrice and getOfferPrice_forOrderGh.
 */
public class OfferPrice {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
