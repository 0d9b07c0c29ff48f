package com.sylevo.cp365.caibodata;

/**
 * Answer of getReport: the test report of a sample order as saveReport stored it (the uploaded
 * pictures' URLs, comma-joined), empty while none is uploaded.
 */
public class TestReportData {

    private String code;
    private String message;
    private String reportContent;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getReportContent() {
        return reportContent;
    }
}
