package com.sylevo.cp365.caibodata;

/**
 * One answer of an evaluation form, sent by saveYHpgb.
 */
public class UpData {

    private String subject;
    private String reply;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
