package com.sylevo.cp365.network.exception;

/**
 * The server's answer could not be read into the expected type. The message is the raw body.
 */
public class ParseThrowable extends Throwable {
    public ParseThrowable(String body, Throwable cause) {
        super(body, cause);
    }
}
