/*
 * Holds a response listing registrations: a message, a code and a list of DataBean rows, one per
 * registered person. Each row carries the person's mobile, role, verification state, service
 * package name and code, an order id, a bounty and an extension mobile. The values are only stored
 * and returned; nothing here computes or checks them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ExtensionOrderData {

    private String message;
    private String code;
    /**
     * Null until set, so check it before iterating.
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
         * CREATE_DATE :    注册时间
         * SERVICE_NAME :   服务包名称
         * STATE : 0:未认证 1:已认证
         * ROLETYPE :       注册人角色
         * USER_MOBILE :    注册人电话
         * SERVICECODE :    服务包编码
         */

        private int BOUNTY;
        private String CREATE_DATE;
        private String SERVICE_NAME;
        /**
         * A String, so the verified check compares against the text "1", not the int 1.
         * "1".equals(getSTATE()) also returns false, without throwing, when STATE is null.
         */
        private String STATE;
        private String ROLETYPE;
        private int ID;
        private String USER_MOBILE;
        private String SERVICECODE;
        private String ORDER_ID;
        /**
         * Not listed in the key table above. Like every String field here, it reads as null until
         * set.
         */
        private String EXTENSION_MOBILE;

        public String getEXTENSION_MOBILE() {
            return EXTENSION_MOBILE;
        }

        public void setEXTENSION_MOBILE(String EXTENSION_MOBILE) {
            this.EXTENSION_MOBILE = EXTENSION_MOBILE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(String ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public String getROLETYPE() {
            return ROLETYPE;
        }

        public void setROLETYPE(String ROLETYPE) {
            this.ROLETYPE = ROLETYPE;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getUSER_MOBILE() {
            return USER_MOBILE;
        }

        public void setUSER_MOBILE(String USER_MOBILE) {
            this.USER_MOBILE = USER_MOBILE;
        }

        public String getSERVICECODE() {
            return SERVICECODE;
        }

        public void setSERVICECODE(String SERVICECODE) {
            this.SERVICECODE = SERVICECODE;
        }

        public int getBOUNTY() {
            return BOUNTY;
        }

        public void setBOUNTY(int BOUNTY) {
            this.BOUNTY = BOUNTY;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getSERVICE_NAME() {
            return SERVICE_NAME;
        }

        public void setSERVICE_NAME(String SERVICE_NAME) {
            this.SERVICE_NAME = SERVICE_NAME;
        }
    }
}
