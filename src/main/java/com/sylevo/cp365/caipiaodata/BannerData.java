/*
 * Models the home carousel response: a code, a message, an update time, an unpaid-order count and
 * a list of carousel entries held as BannarContent. Every value, counts and dates included, stays
 * a String with plain getters and setters and no parsing or checks. Any numeric or date handling
 * therefore falls to the caller.
 */
package com.sylevo.cp365.caipiaodata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页轮播数据
 */
public class BannerData {

    /**
     * Status code and message of the response, stored as raw text and never checked here.
     */
    private String code;
    private String message;
    private String updateTime;
    /**
     * Unpaid-order count delivered alongside the carousel; it is text and may be null, so a caller
     * must parse it and guard against both.
     */
    private String unPayOrderCount;

    public String getUnPayOrderCount() {
        return unPayOrderCount;
    }

    public void setUnPayOrderCount(String unPayOrderCount) {
        this.unPayOrderCount = unPayOrderCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Carousel entries in the order they were set; null until setData is called.
     */
    private ArrayList<BannarContent> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by this object.
     */
    public ArrayList<BannarContent> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference; no copy is made.
     */
    public void setData(ArrayList<BannarContent> data) {
        this.data = data;
    }

    /**
     * The output leaves out updateTime and unPayOrderCount, and the list part relies on each
     * BannarContent's own toString.
     */
    @Override
    public String toString() {
        return "BannarData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One carousel entry. It implements Serializable, and every field is a String, so the whole
     * object serializes without extra work.
     */
    public static class BannarContent implements Serializable {

        /**
         * STATE, ROTATION and the other flags are kept as text; their allowed values are not
         * checked in this class.
         */
        private String STATE;
        private String BANNER_ID;
        private String JUMP_TYPE;
        private String ROLECODE;
        private String DISTANCE;
        private String SERVICE_CODE;
        private String ROTATION;
        private String ROLENAME;
        private String ACTIVITY_TITLE;
        /**
         * Separate link targets for Android, iOS and H5; the class stores all three and does not
         * choose between them.
         */
        private String ANDROID_URL;
        private String IOS_URL;
        private String H5_URL;
        /**
         * Weight is text, so sorting entries by it needs parsing by the caller, and a null or
         * non-numeric value must be handled there.
         */
        private String WEIGHT;
        private String PIC_URL;
        private String USER_ID;
        /**
         * Begin and end dates are kept in whatever string form they arrive in; nothing here parses
         * or compares them.
         */
        private String BEGIN_DATE_STR;
        private String END_DATE_STR;
        private String REMARK;
        /**
         * Share icon, title and link are set and read on their own, apart from the display fields.
         */
        private String SHARE_ICON;
        private String SHARE_TITLE;
        private String SHARE_URL;


        /**
         * GOTO_SECOND_TYPE is another plain string with no checks, like the rest.
         */
        private String GOTO_SECOND_TYPE;
        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getBANNER_ID() {
            return BANNER_ID;
        }

        public void setBANNER_ID(String BANNER_ID) {
            this.BANNER_ID = BANNER_ID;
        }

        public String getSHARE_ICON() {
            return SHARE_ICON;
        }

        public void setSHARE_ICON(String SHARE_ICON) {
            this.SHARE_ICON = SHARE_ICON;
        }

        public String getSHARE_TITLE() {
            return SHARE_TITLE;
        }

        public void setSHARE_TITLE(String SHARE_TITLE) {
            this.SHARE_TITLE = SHARE_TITLE;
        }

        public String getSHARE_URL() {
            return SHARE_URL;
        }

        public void setSHARE_URL(String SHARE_URL) {
            this.SHARE_URL = SHARE_URL;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getROLENAME() {
            return ROLENAME;
        }

        public void setROLENAME(String ROLENAME) {
            this.ROLENAME = ROLENAME;
        }

        public String getSERVICE_CODE() {
            return SERVICE_CODE;
        }

        public void setSERVICE_CODE(String SERVICE_CODE) {
            this.SERVICE_CODE = SERVICE_CODE;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getROLECODE() {
            return ROLECODE;
        }

        public void setROLECODE(String ROLECODE) {
            this.ROLECODE = ROLECODE;
        }


        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public void setJUMP_TYPE(String JUMP_TYPE) {
            this.JUMP_TYPE = JUMP_TYPE;
        }

        public String getROTATION() {
            return ROTATION;
        }

        public void setROTATION(String ROTATION) {
            this.ROTATION = ROTATION;
        }


        public String getACTIVITY_TITLE() {
            return ACTIVITY_TITLE;
        }

        public void setACTIVITY_TITLE(String ACTIVITY_TITLE) {
            this.ACTIVITY_TITLE = ACTIVITY_TITLE;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public String getIOS_URL() {
            return IOS_URL;
        }

        public void setIOS_URL(String IOS_URL) {
            this.IOS_URL = IOS_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public void setH5_URL(String H5_URL) {
            this.H5_URL = H5_URL;
        }

        public String getWEIGHT() {
            return WEIGHT;
        }

        public void setWEIGHT(String WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public String getPIC_URL() {
            return PIC_URL;
        }

        public void setPIC_URL(String PIC_URL) {
            this.PIC_URL = PIC_URL;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getBEGIN_DATE_STR() {
            return BEGIN_DATE_STR;
        }

        public void setBEGIN_DATE_STR(String BEGIN_DATE_STR) {
            this.BEGIN_DATE_STR = BEGIN_DATE_STR;
        }

        public String getEND_DATE_STR() {
            return END_DATE_STR;
        }

        public void setEND_DATE_STR(String END_DATE_STR) {
            this.END_DATE_STR = END_DATE_STR;
        }

        public String getGOTO_SECOND_TYPE() {
            return GOTO_SECOND_TYPE;
        }

        public void setGOTO_SECOND_TYPE(String GOTO_SECOND_TYPE) {
            this.GOTO_SECOND_TYPE = GOTO_SECOND_TYPE;
        }

        /**
         * Prints only part of the fields: STATE, BANNER_ID, REMARK and the three SHARE_ fields do
         * not appear, so log output will not show them.
         */
        @Override
        public String toString() {
            return "BannarContent{" +
                    "JUMP_TYPE='" + JUMP_TYPE + '\'' +
                    ", ROTATION='" + ROTATION + '\'' +
                    ", ACTIVITY_TITLE='" + ACTIVITY_TITLE + '\'' +
                    ", ANDROID_URL='" + ANDROID_URL + '\'' +
                    ", IOS_URL='" + IOS_URL + '\'' +
                    ", H5_URL='" + H5_URL + '\'' +
                    ", WEIGHT='" + WEIGHT + '\'' +
                    ", PIC_URL='" + PIC_URL + '\'' +
                    ", USER_ID='" + USER_ID + '\'' +
                    ", BEGIN_DATE_STR='" + BEGIN_DATE_STR + '\'' +
                    ", END_DATE_STR='" + END_DATE_STR + '\'' +
                    ", ROLECODE='" + ROLECODE + '\'' +
                    ", DISTANCE='" + DISTANCE + '\'' +
                    ", SERVICE_CODE='" + SERVICE_CODE + '\'' +
                    ", ROLENAME='" + ROLENAME + '\'' +
                    ". GOTO_SECOND_TYPE='" + GOTO_SECOND_TYPE + '\'' +
                    '}';
        }
    }
}
