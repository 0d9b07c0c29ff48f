/*
 * Parses an account answer: a status code, a message, the balance figures (current amount, usable
 * amount, daily and monthly sums, frozen amount and its remark) and a list of entries. All amounts
 * are text, so any arithmetic needs explicit parsing, and that parsing fails on empty or malformed
 * values.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

/**
 * Answer of getAccountDetail: the balance and one page of account entries.
 */
public class MyAccountData {

    private String code;
    private String message;
    private String nowAmount;
    private String ableUseFee;
    private String dailySumFee;
    private String monthSumFee;
    private String freezeFee;
    private String freezeFeeRemark;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNowAmount() {
        return nowAmount;
    }

    public String getAbleUseFee() {
        return ableUseFee;
    }

    public String getDailySumFee() {
        return dailySumFee;
    }

    public String getMonthSumFee() {
        return monthSumFee;
    }

    public String getFreezeFee() {
        return freezeFee;
    }

    public String getFreezeFeeRemark() {
        return freezeFeeRemark;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One account entry: an account type, a linked draw order id, a point count, a memo, a date
     * and a second type field, all as text.
     */
    public static class ListBean {

        private String accountType;
        private String drawOrderId;
        /**
         * The upper-case JFNum differs from the camelCase fields around it, and the field name has
         * to match the answer key exactly.
         */
        private String JFNum;
        private String memo;
        private String operateDate;
        private String type;

        public String getAccountType() {
            return accountType;
        }

        public String getDrawOrderId() {
            return drawOrderId;
        }

        public String getJFNum() {
            return JFNum;
        }

        public String getMemo() {
            return memo;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getType() {
            return type;
        }
    }
}
