/*
 * Holds a team integral-record answer as a code, a message and a DataData whose list carries one
 * IntegralListData per entry. Every field is private with only a getter and no constructor sets
 * it, so values can only be put in reflectively, and any key the answer lacks leaves its field
 * null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMyTeamIntegralRecord.
 */
public class MyTeamIncomeData {

    private String code;
    private String message;
    private DataData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataData getData() {
        return data;
    }

    public static class DataData {

        /**
         * Stays null unless filled, because nothing here creates an empty list, so callers must
         * check before iterating.
         */
        private List<IntegralListData> integralList;

        public List<IntegralListData> getIntegralList() {
            return integralList;
        }

        public static class IntegralListData {

            /**
             * Kept as a String, so summing values needs parsing and handling of null or
             * non-numeric text; for example, "5" + "3" as Strings gives "53", not 8.
             */
            private String integralValue;
            private String isRecommend;
            private String operateDate;
            private String typeName;
            private String userLevel;
            private String userRealName;
            private String userType;

            public String getIntegralValue() {
                return integralValue;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public String getOperateDate() {
                return operateDate;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUserLevel() {
                return userLevel;
            }

            public String getUserRealName() {
                return userRealName;
            }

            public String getUserType() {
                return userType;
            }
        }
    }
}
