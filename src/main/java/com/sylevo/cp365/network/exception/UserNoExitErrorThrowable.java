package com.sylevo.cp365.network.exception;

/**
 * The server does not know the user of the request.
 */
public class UserNoExitErrorThrowable extends Throwable {
    public UserNoExitErrorThrowable(String message) {
        super(message);
    }
}
