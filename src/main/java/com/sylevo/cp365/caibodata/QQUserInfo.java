package com.sylevo.cp365.caibodata;

/**
 * The QQ sign-in answer.
 */
public class QQUserInfo {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
