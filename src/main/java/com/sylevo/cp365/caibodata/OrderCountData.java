/*
 * Holds an order count answer as a code and an OrderCount with two counts kept as Strings, so
 * callers must parse them and handle null before any arithmetic.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getOrderCountData.
 */
public class OrderCountData {

    private String code;
    private OrderCount data;

    public String getCode() {
        return code;
    }

    public OrderCount getData() {
        return data;
    }

    public static class OrderCount {

        private String num_io_treat;
        private String num_so_treat;

        public String getNum_io_treat() {
            return num_io_treat;
        }

        public String getNum_so_treat() {
            return num_so_treat;
        }
    }
}
