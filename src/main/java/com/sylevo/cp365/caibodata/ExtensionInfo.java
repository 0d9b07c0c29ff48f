/*
 * Holds one page of referral rows under a result code. Each DataBean gives a create date, a mobile
 * number, a status and a user type, all as text. There are only getters, so nothing here changes a
 * row after it is filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of extensionInfo(offset, limit, userId): one page of referrals.
 */
public class ExtensionInfo {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String CREATE_DATE;
        private String EXTENSION_MOBILE;
        /**
         * Status is a string code, so compare it with equals, because == on strings tests
         * identity, not content.
         */
        private String STATUS;
        private String USER_TYPE;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public String getEXTENSION_MOBILE() {
            return EXTENSION_MOBILE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }
    }
}
