/*
 * A mutable pair of texts, an amount and its tip, filled through setters; nothing checks the
 * amount, so any string, even empty or null, is accepted.
 */
package com.sylevo.cp365.caibodata;

/**
 * One income figure of the account page.
 */
public class MyAccountIncomeMoneyData {

    private String incomeMoney;
    private String incomeMoneyTip;

    public String getIncomeMoney() {
        return incomeMoney;
    }

    public void setIncomeMoney(String incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public String getIncomeMoneyTip() {
        return incomeMoneyTip;
    }

    public void setIncomeMoneyTip(String incomeMoneyTip) {
        this.incomeMoneyTip = incomeMoneyTip;
    }
}
