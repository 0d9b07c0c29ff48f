package com.sylevo.cp365.network.exception;

/**
 * Retrofit could not convert a request or an answer.
 */
public class ConversionThrowable extends Throwable {
    public ConversionThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
