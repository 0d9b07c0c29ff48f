/*
 * Lists institutions as id and name pairs under a code and message; the fields are only read
 * through getters and stay null until filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getInstitutionListInfo.
 */
public class InstitutionNameData {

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
         * The id tells institutions apart; name is only the label shown for it.
         */
        private String institutionId;
        private String name;

        public String getInstitutionId() {
            return institutionId;
        }

        public String getName() {
            return name;
        }
    }
}
