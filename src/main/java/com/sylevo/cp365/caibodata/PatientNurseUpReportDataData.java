/*
 * Builds a filled nurse report for sending as a code, a message and a list of sections, each with
 * a title and its answered question entries. Every class here has only setters, so values go in
 * through them and can be read back only reflectively, as happens when the object is serialized.
 * Its ContentBean matches the one in PatientNurseReportDataData except that it has no
 * androidTitle, so copying across moves every other field and leaves androidTitle out.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A filled nurse report, sent as JSON by savePatientNurseReport.
 */
public class PatientNurseUpReportDataData {

    private String code;
    private String message;
    private List<DataBean> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given list itself without copying, so later changes to that list show up in this
     * object.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private List<ContentBean> content;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String answerCont;
            private String answerSelect;
            private String defaultCont;
            private String limit;
            private String limitType;
            private List<String> select;
            private String subject;
            private String type;
            private String unit;

            public void setAnswerCont(String answerCont) {
                this.answerCont = answerCont;
            }

            public void setAnswerSelect(String answerSelect) {
                this.answerSelect = answerSelect;
            }

            public void setDefaultCont(String defaultCont) {
                this.defaultCont = defaultCont;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }

            public void setSelect(List<String> select) {
                this.select = select;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
