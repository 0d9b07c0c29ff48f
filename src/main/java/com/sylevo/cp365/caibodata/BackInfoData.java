/*
 * Read-only holder with no setters, so its fields are filled only when the response is parsed.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of backIdCardImgInfo.
 */
public class BackInfoData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested result body, holding the status and result strings.
     */
    public static class DataBean {

        private String status;
        private String result;

        public String getStatus() {
            return status;
        }

        public String getResult() {
            return result;
        }
    }
}
