/*
 * Holds a list of nurse reports as a code and a DataBean with a needReport flag and report
 * entries. Each entry gives a company, a creation date, a multi-patient flag, a report id, service
 * content and a sign name. All are Strings read only through getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of selectPatientNurseReportList.
 */
public class PatientNurseReportListData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * needReport and isMultiPatient are String flags, not booleans, so tests must compare
         * their text.
         */
        private String needReport;
        /**
         * Stays null when unfilled, so callers must check before iterating.
         */
        private List<ReportListBean> reportList;

        public String getNeedReport() {
            return needReport;
        }

        public List<ReportListBean> getReportList() {
            return reportList;
        }

        public static class ReportListBean {

            private String companyId;
            private String creatDate;
            private String isMultiPatient;
            private String reportId;
            private String serviceCont;
            private String signName;

            public String getCompanyId() {
                return companyId;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public String getIsMultiPatient() {
                return isMultiPatient;
            }

            public String getReportId() {
                return reportId;
            }

            public String getServiceCont() {
                return serviceCont;
            }

            public String getSignName() {
                return signName;
            }
        }
    }
}
