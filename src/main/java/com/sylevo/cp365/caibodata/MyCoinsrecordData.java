/*
 * Nests the integral record: the answer's DataData holds the list of integralListData rows and,
 * beside it, one virtualChangeIntegral figure. Each row gives an integral value, an operate date,
 * an operate type and a type name, all as text. Reaching a row needs both getData() and
 * getIntegralList() to be non-null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMyIntegralRecord.
 */
public class MyCoinsrecordData {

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

        private List<integralListData> integralList;
        /**
         * Sits beside the list rather than in a row, so there is one per answer; it is text and
         * has to be parsed to be used as a number.
         */
        private String virtualChangeIntegral;

        public List<integralListData> getIntegralList() {
            return integralList;
        }

        public String getVirtualChangeIntegral() {
            return virtualChangeIntegral;
        }

        /**
         * Reached as DataData.integralListData; its lower-case name is only a name and does not
         * change how it works.
         */
        public static class integralListData {

            /**
             * Value as text; Integer.parseInt reads "-5" as -5 but throws NumberFormatException on
             * "5.0".
             */
            private String integralValue;
            private String operateDate;
            private String operateType;
            private String typeName;

            public String getIntegralValue() {
                return integralValue;
            }

            public String getOperateDate() {
                return operateDate;
            }

            public String getOperateType() {
                return operateType;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
