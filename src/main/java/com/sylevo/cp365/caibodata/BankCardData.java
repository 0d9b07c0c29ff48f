/*
 * Holds a response that lists bank cards: a message, a code and a list of DataEntity rows, one per
 * card. Each row has its own id, a user id, the bank, province, city, bank address, card number
 * and status. The fields are only stored and returned; nothing here filters or validates them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BankCardData {

    private String message;
    private String code;
    /**
     * Null until set, so a response without data gives null from getData rather than an empty
     * list.
     */
    private List<DataEntity> data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataEntity {

        private String USER_BANK_ADDRESS;
        /**
         * USER_ID and ID are ints and default to 0 when unset. Every other field is a String and
         * defaults to null.
         */
        private int USER_ID;
        private String USER_BANK;
        private String USER_CITY;
        private int ID;
        private String USER_PROVINCE;
        /**
         * Kept as text, so leading zeros and numbers too long for an int or a long survive
         * unchanged.
         */
        private String USER_BANK_CARDNUMBER;
        private String STATUS;

        public void setUSER_BANK_ADDRESS(String USER_BANK_ADDRESS) {
            this.USER_BANK_ADDRESS = USER_BANK_ADDRESS;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setUSER_BANK(String USER_BANK) {
            this.USER_BANK = USER_BANK;
        }

        public void setUSER_CITY(String USER_CITY) {
            this.USER_CITY = USER_CITY;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setUSER_PROVINCE(String USER_PROVINCE) {
            this.USER_PROVINCE = USER_PROVINCE;
        }

        public void setUSER_BANK_CARDNUMBER(String USER_BANK_CARDNUMBER) {
            this.USER_BANK_CARDNUMBER = USER_BANK_CARDNUMBER;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getUSER_BANK_ADDRESS() {
            return USER_BANK_ADDRESS;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_BANK() {
            return USER_BANK;
        }

        public String getUSER_CITY() {
            return USER_CITY;
        }

        public int getID() {
            return ID;
        }

        public String getUSER_PROVINCE() {
            return USER_PROVINCE;
        }

        public String getUSER_BANK_CARDNUMBER() {
            return USER_BANK_CARDNUMBER;
        }

        public String getSTATUS() {
            return STATUS;
        }
    }
}
