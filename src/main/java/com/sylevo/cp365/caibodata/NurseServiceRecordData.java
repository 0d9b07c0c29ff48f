/*
 * Holds a response whose records sit under list instead of data. Each record pairs an ID and an
 * ORDERID with an operate-time string. ID and ORDERID are ints, so a missing value reads as 0,
 * while OPERATETIME stays text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 *护士服务记录
 */

public class NurseServiceRecordData {

    private String message;
    private String code;

    /**
     * getList returns this same reference, which stays null until setList is called.
     */
    private List<ListEntity> list;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private int ID;
        private int ORDERID;
        private String OPERATETIME;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setORDERID(int ORDERID) {
            this.ORDERID = ORDERID;
        }

        public void setOPERATETIME(String OPERATETIME) {
            this.OPERATETIME = OPERATETIME;
        }

        public int getID() {
            return ID;
        }

        public int getORDERID() {
            return ORDERID;
        }

        public String getOPERATETIME() {
            return OPERATETIME;
        }
    }
}
