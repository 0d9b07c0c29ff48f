/*
 * Holds a response listing registrations linked to an extension user: a message, a code and a list
 * of DataBean rows. Each row has its own id, the extension user's id, the registered mobile, a
 * user type, a state, a status and a creation date. The values are only stored and returned.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ExtensionUserAndNurseData {

    private String message;
    private String code;
    /**
     * Null until set, so getData may return null instead of an empty list.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * STATE and STATUS are separate String fields. Nothing here relates them, so each must be
         * read through its own getter.
         */
        private String STATE;
        private int ID;
        private String CREATE_DATE;
        /**
         * An int, so an absent value reads as 0 rather than null. ID behaves the same way.
         */
        private int EXTENSION_USER_ID;
        private String USER_TYPE;
        private String STATUS;
        private String REGISTER_USER_MOBILE;

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public int getEXTENSION_USER_ID() {
            return EXTENSION_USER_ID;
        }

        public void setEXTENSION_USER_ID(int EXTENSION_USER_ID) {
            this.EXTENSION_USER_ID = EXTENSION_USER_ID;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getREGISTER_USER_MOBILE() {
            return REGISTER_USER_MOBILE;
        }

        public void setREGISTER_USER_MOBILE(String REGISTER_USER_MOBILE) {
            this.REGISTER_USER_MOBILE = REGISTER_USER_MOBILE;
        }
    }
}
