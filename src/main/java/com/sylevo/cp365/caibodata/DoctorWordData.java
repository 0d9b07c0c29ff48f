/*
 * Read-only holder of a code and a list of messages, each with its creation time as a string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHomeCareMessage: the messages left on a care order.
 */
public class DoctorWordData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as the string from the answer; no date parsing happens here.
         */
        private String createTime;
        private String message;

        public String getCreateTime() {
            return createTime;
        }

        public String getMessage() {
            return message;
        }
    }
}
