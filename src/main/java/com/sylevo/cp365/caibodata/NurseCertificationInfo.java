/*
 * Holds certification info as a code, a message and a DataBean with a customer-service wechat
 * value, an explanation text, named pictures and a list of payment options. Each PayTypeBean
 * groups a picture, a bank, an account number and an account, all Strings read through getters
 * only, so nothing changes after filling and absent values stay null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getNurseCertificationInfo.
 */
public class NurseCertificationInfo {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customerServiceWechat;
        private String explain;
        private List<PicBean> pic;
        private List<PayTypeBean> payType;

        public String getCustomerServiceWechat() {
            return customerServiceWechat;
        }

        public String getExplain() {
            return explain;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public List<PayTypeBean> getPayType() {
            return payType;
        }

        public static class PicBean {

            private String name;
            private String picUrl;

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }

        /**
         * Account numbers are Strings, so leading zeros and long digit runs survive; parsing one
         * into a long would drop a leading zero and could overflow on a long run.
         */
        public static class PayTypeBean {

            private String pic;
            private String accountBank;
            private String accountNumber;
            private String account;

            public String getPic() {
                return pic;
            }

            public String getAccountBank() {
                return accountBank;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public String getAccount() {
                return account;
            }
        }
    }
}
