/*
 * Holds bonus rows under a code and message, each DataBean naming a user with a head picture, a
 * bonus fee and a date, all as text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMyBonusList.
 */
public class MyBounsData {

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
         * The fee is text; parse it before adding rows, since joining "5" and "3" as strings gives
         * "53", not 8.
         */
        private String bonusFee;
        private String date;
        private String userHeadPic;
        private String userName;

        public String getBonusFee() {
            return bonusFee;
        }

        public String getDate() {
            return date;
        }

        public String getUserHeadPic() {
            return userHeadPic;
        }

        public String getUserName() {
            return userName;
        }
    }
}
