package com.sylevo.cp365.caibodata;

/**
 * Answer of getDrawMoney and withdrawalsTxAgain.
 */
public class DrawMoneyData {

    public String code;
    public String message;
}
