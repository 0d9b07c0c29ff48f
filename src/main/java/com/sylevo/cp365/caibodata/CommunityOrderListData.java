/*
 * Holds a list of community order rows, adding a data list of DataBean to whatever BaseData
 * provides. Each row carries order and product ids, the user's name, mobile and head image, two
 * prices, three status codes and the creation date. The status codes stay raw ints, and callers
 * map them to text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class CommunityOrderListData extends BaseData{

    /**
     * Null until set. Callers should handle both a null list and an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ORDERSTATUS : 待接诊：1，已派单:2，已接诊:3，咨询中:4,已结诊：5，已完成：6，订单取消：7
         * VOUCHER_FLAG : 是否使用用券标志  0：未使用,1:已使用 ，2 ： 退款
         * TYPE : 0：咨询 ，1：问诊
         */

        private String USER_NAME;
        private String CREATE_DATE;
        private String ORDER_ID;
        /**
         * PRICE is a double while REAL_PAY_PRICE is an int. A comparison between them widens the
         * int to double, so a REAL_PAY_PRICE of 5 matches a PRICE of 5.0.
         */
        private double PRICE;
        /**
         * Only the codes 1 to 7 in the table above have a meaning. 0, the value an unset int
         * starts with, matches none of them.
         */
        private int ORDERSTATUS;
        private String USER_MOBILE;
        /**
         * USER_ID is a String here, while BankCardData keeps USER_ID as an int, so ids from the
         * two must be converted before they are compared.
         */
        private String USER_ID;
        /**
         * 0 means unused but is also the default for a flag that was never set, so an absent flag
         * reads as unused.
         */
        private int VOUCHER_FLAG;
        private int ID;
        private int PRODUCT_ID;
        private String PRODUCT_NAME;
        private int PAYSTATUS;
        /**
         * 0 means consultation and is also the unset default, so a missing TYPE can't be told
         * apart from a real consultation.
         */
        private int TYPE;
        private String userHeadImg;
        private int REAL_PAY_PRICE;

        public int getPAYSTATUS() {
            return PAYSTATUS;
        }

        public void setPAYSTATUS(int PAYSTATUS) {
            this.PAYSTATUS = PAYSTATUS;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(String ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public int getORDERSTATUS() {
            return ORDERSTATUS;
        }

        public void setORDERSTATUS(int ORDERSTATUS) {
            this.ORDERSTATUS = ORDERSTATUS;
        }

        public String getUSER_MOBILE() {
            return USER_MOBILE;
        }

        public void setUSER_MOBILE(String USER_MOBILE) {
            this.USER_MOBILE = USER_MOBILE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public int getVOUCHER_FLAG() {
            return VOUCHER_FLAG;
        }

        public void setVOUCHER_FLAG(int VOUCHER_FLAG) {
            this.VOUCHER_FLAG = VOUCHER_FLAG;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public void setPRODUCT_ID(int PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
        }

        public String getPRODUCT_NAME() {
            return PRODUCT_NAME;
        }

        public void setPRODUCT_NAME(String PRODUCT_NAME) {
            this.PRODUCT_NAME = PRODUCT_NAME;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public int getREAL_PAY_PRICE() {
            return REAL_PAY_PRICE;
        }

        public void setREAL_PAY_PRICE(int REAL_PAY_PRICE) {
            this.REAL_PAY_PRICE = REAL_PAY_PRICE;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }
    }
}
