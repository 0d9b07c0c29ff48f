/*
 * Carries a list of DataBean order rows on top of BaseData; setData and getData store and return
 * one list reference without copying it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyTeamCashData   extends BaseData{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean has getters but no setters or constructor arguments, so its private fields can only
     * be filled by reflection. An instance built with new returns null from every getter.
     */
    public static class DataBean {

        private String icon;
        private String goodsName;
        private String userName;
        private String orderStatus;
        private String goodsNums;
        private String userId;
        /**
         * price, goodsNums, nsplit and ssplit are strings, so any sum over rows needs parsing, and
         * a null must be handled before that.
         */
        private String price;
        private String nsplit;
        private String ssplit;
        private String orderId;
        private String createTime;

        public String getIcon() {
            return icon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getGoodsNums() {
            return goodsNums;
        }

        public String getUserId() {
            return userId;
        }

        public String getPrice() {
            return price;
        }

        public String getNsplit() {
            return nsplit;
        }

        public String getSsplit() {
            return ssplit;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
