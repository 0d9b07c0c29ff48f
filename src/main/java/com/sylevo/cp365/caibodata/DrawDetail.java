/*
 * Holds the response for one draw record: a message, a code and a single DataEntity with a fee,
 * start time, status, order id, type and a check reason. Every value, the fee included, is kept as
 * text, so callers parse numbers and dates themselves.
 */
package com.sylevo.cp365.caibodata;

public class DrawDetail {

    /**
     * data : {"fee":"90.11","drawstart_date":"2017-12-05 15:00","status":"1","draw_order_id":"IC2017114230747363","draw_type":"1"}
     * message : 成功
     * code : 0000
     */

    private DataEntity data;
    private String message;
    private String code;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataEntity {
        /**
         * fee : 90.11
         * drawstart_date : 2017-12-05 15:00
         * status : 1
         * draw_order_id : IC2017114230747363
         * draw_type : 1
         */

        private String fee;
        private String drawstart_date;
        private String status;
        private String draw_order_id;
        private String draw_type;
        /**
         * This field does not appear in the sample response above. It stays null whenever a
         * response omits it, so callers must allow for null.
         */
        private String orderCheckReason;

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setDrawstart_date(String drawstart_date) {
            this.drawstart_date = drawstart_date;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDraw_order_id(String draw_order_id) {
            this.draw_order_id = draw_order_id;
        }

        public void setDraw_type(String draw_type) {
            this.draw_type = draw_type;
        }

        public String getFee() {
            return fee;
        }

        public String getDrawstart_date() {
            return drawstart_date;
        }

        public String getStatus() {
            return status;
        }

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getOrderCheckReason() {
            return orderCheckReason;
        }

        public void setOrderCheckReason(String orderCheckReason) {
            this.orderCheckReason = orderCheckReason;
        }
    }
}
