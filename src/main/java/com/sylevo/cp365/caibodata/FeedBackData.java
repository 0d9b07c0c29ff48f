package com.sylevo.cp365.caibodata;

/**
 * Answer of several update calls; allCount is a count (getNOReadmessageNum).
 */
public class FeedBackData {

    public String code;
    public String message;
    public String allCount;
}
