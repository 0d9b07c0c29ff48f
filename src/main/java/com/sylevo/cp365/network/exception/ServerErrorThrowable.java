package com.sylevo.cp365.network.exception;

/**
 * The server answered with an HTTP error status.
 */
public class ServerErrorThrowable extends Throwable {
    public ServerErrorThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
