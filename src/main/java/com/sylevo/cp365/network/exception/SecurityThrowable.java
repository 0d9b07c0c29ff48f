package com.sylevo.cp365.network.exception;

/**
 * The access token is missing, invalid or expired: the user has to log in again.
 */
public class SecurityThrowable extends Throwable {
    public SecurityThrowable(String message) {
        super(message);
    }
}
