/*
 * Holds one online interrogation detail as a code, a message and a flat DataEntity with patient,
 * user, disease, evaluation, reward and media values. Every value, counts and amounts included, is
 * a String read through a getter with no setter, so the record is fixed once filled and absent
 * keys leave nulls.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getOnlineInterrogationDetailData.
 */
public class OnlineInterrogationDetailData {

    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * age and sex sit beside userAge and userSex as separate fields; nothing here links them,
         * so each pair is read on its own.
         */
        private String age;
        private String createTime;
        private String departmentName;
        private String diseaseDesc;
        private String evaluationContent;
        private String orderId;
        /**
         * Four fixed picture slots rather than a list; any slot left unfilled is null, so code
         * gathering the pictures must skip nulls one by one.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String publicEvaluation;
        private String relationship;
        /**
         * rewardAmount and starCount are Strings, so numeric use needs parsing with handling of
         * null or bad text; for example, a star count of "4" must become the number 4 before it is
         * compared with 3.
         */
        private String rewardAmount;
        private String sex;
        private String starCount;
        private String userAge;
        private String userHeadpicUrl;
        private String userRealName;
        private String userSex;
        /**
         * The voice slots follow the same four-slot pattern as the pictures, and each can be null
         * independently.
         */
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;

        public String getAge() {
            return age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public String getPublicEvaluation() {
            return publicEvaluation;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public String getSex() {
            return sex;
        }

        public String getStarCount() {
            return starCount;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getUserHeadpicUrl() {
            return userHeadpicUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getVoice1() {
            return voice1;
        }

        public String getVoice2() {
            return voice2;
        }

        public String getVoice3() {
            return voice3;
        }

        public String getVoice4() {
            return voice4;
        }
    }
}
