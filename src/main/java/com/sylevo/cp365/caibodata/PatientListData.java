/*
 * Holds a response with a code, a message and a list of PatientData rows, each with the last
 * message text, its time, an unread count and the patient's name and picture. Values are only
 * stored and returned: nothing here sorts by ROWNO or derives status from UNREADCOUNTER, so the
 * two can disagree. toString gives a one-line dump of every field for logging.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * 医生==》我的患者List
 */

public class PatientListData {

    private String code;
    private String message;
    /**
     * Null until setData is called; getData returns the stored reference without copying it.
     */
    private List<PatientData> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<PatientData> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientData> getData() {
        return data;
    }

    public static class PatientData {

        private String CONTENT;//最后发送的一条消息
        private String ROWNO;//行号
        private String status;//是否有否有未读消息 1 =有未读消息 0=无未读消息
        private String FROMUSER;//每个病人的环信名字
        /**
         * UNREADCOUNTER and TYPE are ints, so a missing value reads as 0, the same as a real count
         * of zero; a row can show status "1" alongside UNREADCOUNTER 0 if the input says so.
         */
        private int UNREADCOUNTER;//未读消息数量
        private String MSGCREATETIME_STR;//消息时间
        private String USER_HEADPIC_URL;//病人头像地址
        private int TYPE;//消息类型
        private String REAL_NAME;//姓名

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public void setFROMUSER(String FROMUSER) {
            this.FROMUSER = FROMUSER;
        }

        public void setMSGCREATETIME_STR(String MSGCREATETIME_STR) {
            this.MSGCREATETIME_STR = MSGCREATETIME_STR;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public void setROWNO(String ROWNO) {
            this.ROWNO = ROWNO;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public void setUSER_HEADPIC_URL(String USER_HEADPIC_URL) {
            this.USER_HEADPIC_URL = USER_HEADPIC_URL;
        }

        public String getFROMUSER() {
            return FROMUSER;
        }

        public String getMSGCREATETIME_STR() {
            return MSGCREATETIME_STR;
        }

        public int getUNREADCOUNTER() {
            return UNREADCOUNTER;
        }

        public void setUNREADCOUNTER(int UNREADCOUNTER) {
            this.UNREADCOUNTER = UNREADCOUNTER;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getStatus() {
            return status;
        }

        public String getUSER_HEADPIC_URL() {
            return USER_HEADPIC_URL;
        }

        public String getROWNO() {
            return ROWNO;
        }

        /**
         * Wraps TYPE in quotes like the string fields even though it is an int. For example, TYPE
         * 2 prints as TYPE='2', while UNREADCOUNTER 5 prints as UNREADCOUNTER=5, and a null string
         * prints as 'null'.
         */
        @Override
        public String toString() {
            return "PatientData{" +
                    "CONTENT='" + CONTENT + '\'' +
                    ", ROWNO='" + ROWNO + '\'' +
                    ", status='" + status + '\'' +
                    ", FROMUSER='" + FROMUSER + '\'' +
                    ", UNREADCOUNTER=" + UNREADCOUNTER +
                    ", MSGCREATETIME_STR='" + MSGCREATETIME_STR + '\'' +
                    ", USER_HEADPIC_URL='" + USER_HEADPIC_URL + '\'' +
                    ", TYPE='" + TYPE + '\'' +
                    ", REAL_NAME='" + REAL_NAME + '\'' +
                    '}';
        }
    }
}
