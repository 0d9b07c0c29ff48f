/*
 * Wraps the answer as a status code, a message and a data block holding two text values, angles
 * and point.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of ucCheckIn.
 */
public class SignCoinData {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both values stay strings, so callers must parse them before doing any arithmetic.
     */
    public static class DataBean {

        private String angles;
        private String point;

        public String getAngles() {
            return angles;
        }

        public String getPoint() {
            return point;
        }
    }
}
