package com.sylevo.cp365.caibodata;

/**
 * Answer of getADSInterstitial: data is the content of the reward pop-up, empty when none.
 */
public class HomeScreenAdData {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
