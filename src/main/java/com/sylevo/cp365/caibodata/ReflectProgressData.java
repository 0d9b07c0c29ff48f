/*
 * Holds withdrawal progress as a code and a DataBean with bank details, order id, start, end and
 * predicted dates, fee, status, failure message, destination and a list of TxBean steps. DataBean
 * is read only through getters. TxBean, declared on the outer class, is built only through its
 * four-value constructor and then read through getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getReflectProgress: a withdrawal and its processing steps.
 */
public class ReflectProgressData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bankName;
        private String bankNo;
        private String drawEndDate;
        private String drawOrderId;
        private String drawStartDate;
        private String fee;
        private String predictDate;
        private String status;
        private String wdFailureMsg;
        private String withdrawTo;
        /**
         * Stays null when unfilled, so callers must check before iterating; each entry also
         * carries its own status and failure message next to the DataBean's.
         */
        private List<TxBean> processTxList;

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getDrawEndDate() {
            return drawEndDate;
        }

        public String getDrawOrderId() {
            return drawOrderId;
        }

        public String getDrawStartDate() {
            return drawStartDate;
        }

        public String getFee() {
            return fee;
        }

        public String getPredictDate() {
            return predictDate;
        }

        public String getStatus() {
            return status;
        }

        public String getWdFailureMsg() {
            return wdFailureMsg;
        }

        public String getWithdrawTo() {
            return withdrawTo;
        }

        public List<TxBean> getProcessTxList() {
            return processTxList;
        }
    }

    public static class TxBean {

        private String txTime;
        private String txDesc;
        private String status;
        private String wdFailureMsg;

        /**
         * Stores the four values as given with no checks, so null or empty text is kept; with no
         * no-argument constructor, any code that creates a TxBean must pass all four.
         */
        public TxBean(String txTime, String txDesc, String status, String wdFailureMsg) {
            this.txTime = txTime;
            this.txDesc = txDesc;
            this.status = status;
            this.wdFailureMsg = wdFailureMsg;
        }

        public String getTxTime() {
            return txTime;
        }

        public String getTxDesc() {
            return txDesc;
        }

        public String getStatus() {
            return status;
        }

        public String getWdFailureMsg() {
            return wdFailureMsg;
        }
    }
}
