/*
 * Carries a login result: code and message, a token, a session id and an app id, the user as
 * UserInfo, and a detail object whose type comes from ThirdLoginData.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getLogin, getReLogin, doRegister and mobileQuery.
 */
public class LoginData {

    private String code;
    private String message;
    private String token;
    private String sessionId;
    private String appId;
    private UserInfo user;
    /**
     * Reuses ThirdLoginData.UserInfoDetailEntity, so any change to that type changes what this
     * field holds.
     */
    private ThirdLoginData.UserInfoDetailEntity userInfoDetail;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAppId() {
        return appId;
    }

    public UserInfo getUser() {
        return user;
    }

    public ThirdLoginData.UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }
}
