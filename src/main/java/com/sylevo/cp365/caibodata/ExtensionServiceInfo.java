/*
 * Holds a response listing service packages: a message, a code and a list of DataBean rows. Each
 * row has description, remark and detail texts, two service codes, two image links, a commission,
 * a price, a creation time, two numeric ids, a role code, a batch number and a jump link.
 * Everything except SERVICE_ID and ID is text, prices and commission included, so callers parse
 * numbers before doing arithmetic. The rows resemble those of ExtensionServiceInfoData but differ
 * in their fields and in the type of SERVICE_ID.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ExtensionServiceInfo {

    /**
     * code : 0000
     * data : [{"DESCRIP":"55","COMMENT":"6","DETAIL":"6","SCDSVCODE":"11cec48bf1b54368a1a56b968d800506","PIC":"http://dev.example/kk/upload/user/IC2017120790400305/459103818@IC2017120790400305asdas12331.jpg","SERVICE_NAME":"","HOTPIC":"http://dev.example/kk/upload/user/IC2017120790400305/1515691423@IC2017120790400305asdas12331.jpg","COMMISSION":"1","CREATE_DATE":"2017-12-07 15:48:46","PRICE":"1","FIRSVCODE":"","SERVICE_ID":16,"ID":1,"ROLE_CODE":"IC1963","BATCH_NUMBER":"asdas12331"}]
     * message : 成功
     */

    private String code;
    private String message;
    /**
     * Null until set, so an absent list comes back as null from getData.
     */
    private List<DataBean> data;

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
         * DESCRIP : 55                                 描述
         * COMMENT : 6                                  备注
         * DETAIL : 6                                   详情
         * SCDSVCODE : 11cec48bf1b54368a1a56b968d800506 二次服务编码
         * PIC : http://dev.example/kk/upload/user/IC2017120790400305/459103818@IC2017120790400305asdas12331.jpg                                                普通图片
         * SERVICE_NAME :                               服务包名称
         * HOTPIC : http://dev.example/kk/upload/user/IC2017120790400305/1515691423@IC2017120790400305asdas12331.jpg                                            热门图片
         * COMMISSION : 1                               医生佣金
         * CREATE_DATE : 2017-12-07 15:48:46            创建时间
         * PRICE : 1                                    服务价格
         * FIRSVCODE :                                  服务编码
         * SERVICE_ID : 16
         * ID : 1
         * ROLE_CODE : IC1963 角色code
         * BATCH_NUMBER : asdas12331                    批次号
         * url : http://www.baidu.com                   跳转H5链接
         */

        private String DESCRIP;
        private String COMMENT;
        private String DETAIL;
        /**
         * SCDSVCODE exists only in this class; the rows of ExtensionServiceInfoData have no such
         * field.
         */
        private String SCDSVCODE;
        /**
         * Both image links are kept as the text received. Nothing here checks that either one is a
         * URL.
         */
        private String PIC;
        private String SERVICE_NAME;
        private String HOTPIC;
        /**
         * Commission and price are text, so "1" and "1.00" are different strings for the same
         * amount. Compare them only after parsing.
         */
        private String COMMISSION;
        private String CREATE_DATE;
        private String PRICE;
        private String FIRSVCODE;
        /**
         * An int here but a String in ExtensionServiceInfoData. To compare ids from the two,
         * convert one side first, for example with Integer.parseInt on the String.
         */
        private int SERVICE_ID;
        private int ID;
        private String ROLE_CODE;
        private String BATCH_NUMBER;
        /**
         * Lower-case, unlike the upper-case keys around it. The field must keep that case to match
         * its key.
         */
        private String url;

        public String getDESCRIP() {
            return DESCRIP;
        }

        public void setDESCRIP(String DESCRIP) {
            this.DESCRIP = DESCRIP;
        }

        public String getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(String COMMENT) {
            this.COMMENT = COMMENT;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getSCDSVCODE() {
            return SCDSVCODE;
        }

        public void setSCDSVCODE(String SCDSVCODE) {
            this.SCDSVCODE = SCDSVCODE;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getSERVICE_NAME() {
            return SERVICE_NAME;
        }

        public void setSERVICE_NAME(String SERVICE_NAME) {
            this.SERVICE_NAME = SERVICE_NAME;
        }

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

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getFIRSVCODE() {
            return FIRSVCODE;
        }

        public void setFIRSVCODE(String FIRSVCODE) {
            this.FIRSVCODE = FIRSVCODE;
        }

        public int getSERVICE_ID() {
            return SERVICE_ID;
        }

        public void setSERVICE_ID(int SERVICE_ID) {
            this.SERVICE_ID = SERVICE_ID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getROLE_CODE() {
            return ROLE_CODE;
        }

        public void setROLE_CODE(String ROLE_CODE) {
            this.ROLE_CODE = ROLE_CODE;
        }

        public String getBATCH_NUMBER() {
            return BATCH_NUMBER;
        }

        public void setBATCH_NUMBER(String BATCH_NUMBER) {
            this.BATCH_NUMBER = BATCH_NUMBER;
        }

        /**
         * Returns null when the response carried no url.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
