/*
 * Holds five strings, each filled through its own setter. The class has no getters and no checks,
 * so any value, null included, is stored as given.
 */
package com.sylevo.cp365.caibodata;

/**
 * The chat partner and order of the chat about to open.
 */
public class ChatRongYunData {

    private String reciverUserId;
    private String reciverUserHeadPic;
    private String reciverUserName;
    /**
     * orderId and orderType tie the chat to an order, next to the receiver fields.
     */
    private String orderId;
    private String orderType;

    public void setReciverUserId(String reciverUserId) {
        this.reciverUserId = reciverUserId;
    }

    public void setReciverUserHeadPic(String reciverUserHeadPic) {
        this.reciverUserHeadPic = reciverUserHeadPic;
    }

    public void setReciverUserName(String reciverUserName) {
        this.reciverUserName = reciverUserName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
