/*
 * Wraps the withdrawal reminder as a code plus one DataBean with a status, its description and a
 * text to show. No field is assigned here, so getData() returns null until the object is filled,
 * and a caller has to test it before reading the status.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getWithDrawRemind.
 */
public class DrawRemindData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String withDrawsSatus;
        private String withDrawsSatusDesc;
        private String withDrawText;

        public String getWithDrawsSatus() {
            return withDrawsSatus;
        }

        public String getWithDrawsSatusDesc() {
            return withDrawsSatusDesc;
        }

        public String getWithDrawText() {
            return withDrawText;
        }
    }
}
