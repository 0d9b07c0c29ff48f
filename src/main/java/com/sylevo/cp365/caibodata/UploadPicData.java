package com.sylevo.cp365.caibodata;

/**
 * Answer of the upload calls: url is where the file now is.
 */
public class UploadPicData {

    private String code;
    private String message;
    private String url;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
