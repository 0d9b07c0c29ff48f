package com.sylevo.cp365.network.exception;

/**
 * The server refused the request with a code that its callers handle on the error path.
 */
public class ServiceErrorThrowable extends Throwable {
    private final String code;
    private final String loginMobile;

    public ServiceErrorThrowable(String code, String message, String loginMobile) {
        super(message);
        this.code = code;
        this.loginMobile = loginMobile;
    }

    public String getCode() {
        return code;
    }

    /** The mobile number an account is already logged in with, when the server names one. */
    public String getLoginMobile() {
        return loginMobile;
    }
}
