/*
 * Carries one evaluation form as a list of EvaluationInfo rows, each with a question text, a type
 * and three answer slots. There is no code or message field, so success cannot be read from this
 * object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getEvaluationInfo: the questions of an evaluation form.
 */
public class EvaluationData {

    private List<EvaluationInfo> data;

    public List<EvaluationInfo> getData() {
        return data;
    }

    public static class EvaluationInfo {

        private String subject;
        private String type;
        /**
         * Only three choice slots exist, so a question cannot hold a fourth choice; a slot that
         * was never filled returns null.
         */
        private String itemOne;
        private String itemTwo;
        private String itemThree;

        public String getSubject() {
            return subject;
        }

        public String getType() {
            return type;
        }

        public String getItemOne() {
            return itemOne;
        }

        public String getItemTwo() {
            return itemTwo;
        }

        public String getItemThree() {
            return itemThree;
        }
    }
}
