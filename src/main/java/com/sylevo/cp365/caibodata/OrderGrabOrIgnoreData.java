/*
 * Holds the answer to grabbing or ignoring an order as a code, a message and a DataBean with one
 * checkBy value, all read only through getters and null when absent.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getOrderGrabOrIgnoreData.
 */
public class OrderGrabOrIgnoreData {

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

    public static class DataBean {

        private String checkBy;

        public String getCheckBy() {
            return checkBy;
        }
    }
}
