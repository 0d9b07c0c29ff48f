/*
 * Holds one page of messages: a status code, a message and a list of entries whose fields mostly
 * use upper-case names, plus two lower-case ones. Each entry is read-only except its status, which
 * has a setter so its value can change after parsing.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

/**
 * Answer of getMessageNoticeList(userId, offset, pageSize, type).
 */
public class MessageData {

    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String CONTENT;
        private String CREATE_DATE_STR;
        /**
         * JUMPID and jumpId are two separate fields because names are case-sensitive, and each is
         * read by its own getter.
         */
        private String JUMPID;
        private String jumpId;
        private String MSG_TYPE;
        /**
         * msg_id is lower case while most fields here are upper case; field names have to match
         * the answer's keys exactly.
         */
        private String msg_id;
        private String ORDERBY;
        private String OTHER_MSG;
        private String STATUS;
        private String SYSTEMCONTENT;
        private String SYSTEMPICURL;
        private String TITLE;

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }

        public String getJUMPID() {
            return JUMPID;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getMSG_TYPE() {
            return MSG_TYPE;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getORDERBY() {
            return ORDERBY;
        }

        public String getOTHER_MSG() {
            return OTHER_MSG;
        }

        public String getSTATUS() {
            return STATUS;
        }

        /**
         * The only setter in the entry, so a listed entry's status can be changed without fetching
         * the page again.
         */
        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSYSTEMCONTENT() {
            return SYSTEMCONTENT;
        }

        public String getSYSTEMPICURL() {
            return SYSTEMPICURL;
        }

        public String getTITLE() {
            return TITLE;
        }
    }
}
