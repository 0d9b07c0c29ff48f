/*
 * Holds message notices under a code and message. Each DataBean has content, a bought flag, a
 * status and its own list of MsgListBean entries, each with an id, a status and extra text.
 * DataBean is the only level with a setter: its STATUS can be changed in place, so these objects
 * also carry state changed after they were filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMessageNoticeList(userId).
 */
public class ListenImMessageListData {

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

        private String CONTENT;
        private String isBoughtFlag;
        private String STATUS;
        private List<MsgListBean> msgList;

        public String getCONTENT() {
            return CONTENT;
        }

        public String getIsBoughtFlag() {
            return isBoughtFlag;
        }

        public String getSTATUS() {
            return STATUS;
        }

        /**
         * Changes only this object in memory; nothing here passes the change on anywhere.
         */
        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public static class MsgListBean {

            private String msg_id;
            /**
             * Each entry keeps its own status, not tied to the outer STATUS; changing one does not
             * change the other.
             */
            private String STATUS;
            private String OTHER_MSG;

            public String getMsg_id() {
                return msg_id;
            }

            public String getSTATUS() {
                return STATUS;
            }

            public String getOTHER_MSG() {
                return OTHER_MSG;
            }
        }
    }
}
