/*
 * Holds the withdrawal records: a code and a message beside a list of DataEntity rows. Each row
 * gives a withdrawal order id, a type, an amount, a status and a time, all as text. Nothing here
 * assigns a field, so every getter returns null until something outside fills the private fields.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getDrawMoneyRecords.
 */
public class DrawRecords {

    private String code;
    private String message;
    /**
     * Stays null unless filled, so test it before looping over it.
     */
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

        private String draw_order_id;
        private String draw_type;
        /**
         * The amount is text, so Double.parseDouble is needed before any sum and throws
         * NumberFormatException on text that is not a number.
         */
        private String money;
        private String status;
        private String time;

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
