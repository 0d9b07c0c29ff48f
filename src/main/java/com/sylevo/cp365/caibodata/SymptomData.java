/*
 * Lists symptom entries, each with an id, a name and an integer type, beside the answer's status
 * code and message.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getSymptomData; isCheck is the choice made on screen.
 */
public class SymptomData {

    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String diseaseId;
        private String diseaseName;
        /**
         * Kept as an int, so a missing value reads as 0.
         */
        private int diseaseType;
        /**
         * Left public with no accessor, and it starts false on each entry unless something sets
         * it.
         */
        public boolean isCheck;

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public int getDiseaseType() {
            return diseaseType;
        }
    }
}
