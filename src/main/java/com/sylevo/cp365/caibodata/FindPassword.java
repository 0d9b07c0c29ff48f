package com.sylevo.cp365.caibodata;

/**
 * Answer of getFindPassword.
 */
public class FindPassword {

    public String code;
    public String message;
}
