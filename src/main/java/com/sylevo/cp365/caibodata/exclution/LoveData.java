/*
 * Holds three totals as text (allJF, monthInJF and monthOutJF) and, unlike the other answers, has
 * no status code field.
 */
package com.sylevo.cp365.caibodata.exclution;

/**
 * Answer of getLoveListInfo.
 */
public class LoveData {

    private String allJF;
    private String monthInJF;
    private String monthOutJF;

    public String getAllJF() {
        return allJF;
    }

    public String getMonthInJF() {
        return monthInJF;
    }

    public String getMonthOutJF() {
        return monthOutJF;
    }
}
