/*
 * Holds a nurse report answer as a code and a DataBean with the report content and a sign name,
 * both Strings read through getters. Parsing reportCont is left to the caller, and it may be null.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getPatientNurseReport: reportCont is the report as JSON.
 */
public class PatientNurseReportData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String reportCont;
        private String signName;

        public String getReportCont() {
            return reportCont;
        }

        public String getSignName() {
            return signName;
        }
    }
}
