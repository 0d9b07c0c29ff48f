package com.sylevo.cp365.network.exception;

/**
 * A third-party login was refused (e.g. the account is not bound to a phone). The message is the raw body.
 */
public class ThirdLoginErrorThrowable extends Throwable {
    public ThirdLoginErrorThrowable(String body) {
        super(body);
    }
}
