/*
 * Lists the kinds of extension service as pairs of a type key and a display name, under a code and
 * message; there are only getters, and the list is null until filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of extensionServiceType.
 */
public class ExtensionServiceTypeData {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * type is the key of a choice; typeName is only its readable label.
         */
        private String type;
        private String typeName;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
