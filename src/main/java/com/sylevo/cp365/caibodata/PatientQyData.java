/*
 * Holds a nurse report answer as a code and a DataBean with a nurse signature, a service name, a
 * service number and a service record, all Strings read through getters. serviceNum is text, so
 * using it as a count needs parsing and a null check.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getPatientQYNurseReport.
 */
public class PatientQyData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nurseSignature;
        private String serviceName;
        private String serviceNum;
        private String serviceRecord;

        public String getNurseSignature() {
            return nurseSignature;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceNum() {
            return serviceNum;
        }

        public String getServiceRecord() {
            return serviceRecord;
        }
    }
}
