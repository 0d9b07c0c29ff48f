/*
 * Holds the nurse report form as a code, a message and a list of sections, each with a title and
 * its question entries. Each ContentBean pairs fixed question data, such as subject, choices,
 * default, limit and unit, with answer fields that have setters, so the same objects hold both the
 * questions and the answers given. Only androidTitle, answerCont, answerSelect and type can be
 * changed after filling.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getPatientNurseReportData: the nurse report form; the answers are filled on screen.
 */
public class PatientNurseReportDataData {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String androidTitle;
            private String answerCont;
            private String answerSelect;
            private String defaultCont;
            /**
             * limit and limitType are Strings with no checks here, so applying them to answers is
             * left to the caller.
             */
            private String limit;
            private String limitType;
            /**
             * getSelect returns the stored list itself, not a copy, so changes made through it
             * alter this object.
             */
            private List<String> select;
            private String subject;
            /**
             * type has a setter, so its value can differ from the one first received.
             */
            private String type;
            private String unit;

            public String getAndroidTitle() {
                return androidTitle;
            }

            public void setAndroidTitle(String androidTitle) {
                this.androidTitle = androidTitle;
            }

            public String getAnswerCont() {
                return answerCont;
            }

            public void setAnswerCont(String answerCont) {
                this.answerCont = answerCont;
            }

            public String getAnswerSelect() {
                return answerSelect;
            }

            public void setAnswerSelect(String answerSelect) {
                this.answerSelect = answerSelect;
            }

            public String getDefaultCont() {
                return defaultCont;
            }

            public String getLimit() {
                return limit;
            }

            public String getLimitType() {
                return limitType;
            }

            public List<String> getSelect() {
                return select;
            }

            public String getSubject() {
                return subject;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
