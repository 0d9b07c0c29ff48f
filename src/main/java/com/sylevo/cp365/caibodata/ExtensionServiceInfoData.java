/*
 * Holds a response listing service packages: a message, a code and a list of DataBean rows. Each
 * row has texts, a doctor-side and a user-side image, a commission, a price, a total amount, ids,
 * a profession code, a batch number, a jump link and an H5 page link. Only OFFER_MONEY and ID are
 * ints; everything else is text. Nothing here links one field to another, so each holds exactly
 * what the response sent.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ExtensionServiceInfoData {

    /**
     * message : 成功
     * code : 0000
     * data : [{"DESCRIP":"55","COMMENT":"6","DETAIL":"6","PIC":"http://dev.example/kk/upload/user/1567050723worker.JPG@IC20190829888461","SERVICE_NAME":"","HOTPIC":"http://dev.example/kk/upload/user/1567050723worker.JPG@IC20190829888461","COMMISSION":"13","CREATE_DATE":"2017-12-07 15:48:46","PRICE":"44","FIRSVCODE":"","SERVICE_ID":"16","OFFER_MONEY":4400,"ID":1,"ROLE_CODE":"IC1963","BATCH_NUMBER":"asdas12331","url":"http://www.baidu.com","H5_URL":"http://dev.example/paymentV2/html/healthKK.html"}]
     */

    private String message;
    private String code;
    /**
     * Null until set, so getData may return null.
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

    /**
     * Each row describes one package. Every getter returns its field unchanged, and every setter
     * stores its value without checks.
     */
    public static class DataBean {
        /**
         * DESCRIP : 55           描述
         * COMMENT : 6            备注
         * DETAIL : 6             详情
         * PIC : http://dev.example/kk/upload/user/1567050723worker.JPG@IC20190829888461       医生端图片
         * SERVICE_NAME :       
         * HOTPIC : http://dev.example/kk/upload/user/1567050723worker.JPG@IC20190829888461     用户端图片
         * COMMISSION : 13         医生佣金
         * CREATE_DATE : 2017-12-07 15:48:46    创建时间
         * PRICE : 44             服务包价格
         * FIRSVCODE :         
         * SERVICE_ID : 16        服务包ID
         * OFFER_MONEY : 4400     服务包总金额
         * ID : 1
         * ROLE_CODE : IC1963    专业编码
         * BATCH_NUMBER : asdas12331
         * url : http://www.baidu.com           跳转链接
         * H5_URL : http://dev.example/paymentV2/html/healthKK.html
         */

        private String DESCRIP;
        private String COMMENT;
        private String DETAIL;
        private String PIC;
        private String SERVICE_NAME;
        private String HOTPIC;
        /**
         * COMMISSION and PRICE are text, so "44" and "44.0" are different strings for the same
         * amount. Parse them before comparing or adding.
         */
        private String COMMISSION;
        private String CREATE_DATE;
        private String PRICE;
        private String FIRSVCODE;
        /**
         * A String here, although the key table shows a bare number and ExtensionServiceInfo keeps
         * SERVICE_ID as an int. Ids from the two need a conversion before comparing:
         * String.valueOf(16).equals("16") is true, while comparing the int with the String
         * directly never is.
         */
        private String SERVICE_ID;
        /**
         * An int. The sample shows 4400 next to a PRICE of "44", but nothing here derives either
         * value from the other.
         */
        private int OFFER_MONEY;
        private int ID;
        private String ROLE_CODE;
        private String BATCH_NUMBER;
        private String url;
        /**
         * Not present in ExtensionServiceInfo's rows. It keeps its upper-case name, unlike url.
         */
        private String H5_URL;

        public String getHOTPIC() {
            return HOTPIC;
        }

        public void setHOTPIC(String HOTPIC) {
            this.HOTPIC = HOTPIC;
        }

        public String getCOMMISSION() {
            return COMMISSION;
        }

        public void setCOMMISSION(String COMMISSION) {
            this.COMMISSION = COMMISSION;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getROLE_CODE() {
            return ROLE_CODE;
        }

        public void setROLE_CODE(String ROLE_CODE) {
            this.ROLE_CODE = ROLE_CODE;
        }

        public String getSERVICE_ID() {
            return SERVICE_ID;
        }

        public void setSERVICE_ID(String SERVICE_ID) {
            this.SERVICE_ID = SERVICE_ID;
        }

        public int getOFFER_MONEY() {
            return OFFER_MONEY;
        }

        public void setOFFER_MONEY(int OFFER_MONEY) {
            this.OFFER_MONEY = OFFER_MONEY;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBATCH_NUMBER() {
            return BATCH_NUMBER;
        }

        public void setBATCH_NUMBER(String BATCH_NUMBER) {
            this.BATCH_NUMBER = BATCH_NUMBER;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        /**
         * The parameter h5_URL differs from the field H5_URL only in case, so the plain assignment
         * reaches the field without needing this.
         */
        public void setH5_URL(String h5_URL) {
            H5_URL = h5_URL;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(String COMMENT) {
            this.COMMENT = COMMENT;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getDESCRIP() {
            return DESCRIP;
        }

        public void setDESCRIP(String DESCRIP) {
            this.DESCRIP = DESCRIP;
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

        public String getFIRSVCODE() {
            return FIRSVCODE;
        }

        public void setFIRSVCODE(String FIRSVCODE) {
            this.FIRSVCODE = FIRSVCODE;
        }
    }
}
