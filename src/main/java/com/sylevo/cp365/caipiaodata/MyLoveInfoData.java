package com.sylevo.cp365.caipiaodata;

/**
 * One entry of the love points list.
 */
public class MyLoveInfoData {

    public String operationTime;
    public String handletype;
    public String getlovenum;
    public String exchangelovenum;
}
