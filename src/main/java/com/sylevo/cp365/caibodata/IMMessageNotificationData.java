package com.sylevo.cp365.caibodata;

/**
 * Extras of a chat message notification; also posted on EventBus as a signal.
 */
public class IMMessageNotificationData {

    private String msg_type;
    private String orderId;
    private String sendUserId;
    private String sendUserName;
    private String userHeadPic;

    public String getMsg_type() {
        return msg_type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }
}
