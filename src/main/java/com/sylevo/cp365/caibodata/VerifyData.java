/*
 * Parses the answer as a status code, a message and a data block that holds the key and the
 * picture URL.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getVerify: a captcha picture and its key.
 */
public class VerifyData {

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
     * If the answer lacks a data block, getData returns null, so check it before reading key or
     * imgUrl.
     */
    public static class DataBean {

        private String key;
        private String imgUrl;

        public String getKey() {
            return key;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
