/*
 * Holds a status code, the draw, frozen and valid fee amounts as text, and the account's real
 * name; no message field is parsed.
 */
package com.sylevo.cp365.caibodata.exclution;

/**
 * Answer of getUserDrawFee.
 */
public class UserDrawFeeData {

    private String code;
    private String drawFee;
    private String freezeFee;
    private String validFee;
    private String realName;

    public String getCode() {
        return code;
    }

    public String getDrawFee() {
        return drawFee;
    }

    public String getFreezeFee() {
        return freezeFee;
    }

    public String getValidFee() {
        return validFee;
    }

    public String getRealName() {
        return realName;
    }
}
