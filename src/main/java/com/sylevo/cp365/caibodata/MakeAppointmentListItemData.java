/*
 * Holds appointment rows under a code and message. Each MakeAppointmentItem gives the patient
 * (name, age, sex, relation), the place (address, consignee name and address, distance), the
 * medical side (hospital, two departments, doctor, description), the service (name, time, price,
 * times, title) and codes for role, order type and status. All fields are text and there are no
 * setters, so every value stays null until the object is filled and none can be edited afterwards.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMakeAppointmentListData.
 */
public class MakeAppointmentListItemData {

    private String code;
    private String message;
    private List<MakeAppointmentItem> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MakeAppointmentItem> getData() {
        return data;
    }

    /**
     * Not Serializable, unlike the row types of HomeAppointmentListData, so a row cannot go
     * through Java serialization as it is.
     */
    public static class MakeAppointmentItem {

        private String address;
        private String age;
        private String consigneeAddress;
        private String consigneeName;
        private String create_time;
        private String department1;
        private String department2;
        private String descrip;
        private String distance;
        private String doctor_name;
        private String hospital;
        private String orderType;
        private String order_id;
        /**
         * Price is text; parse it before any arithmetic, since joining "100" and "20" as strings
         * gives "10020", not 120.
         */
        private String price;
        private String real_name;
        private String relation_ship;
        private String role_code;
        /**
         * A second role code kept beside role_code; nothing here relates the two.
         */
        private String role_code1;
        private String service_name;
        private String service_time;
        private String sex;
        private String status;
        /**
         * Also text; Integer.parseInt on it throws NumberFormatException when it is empty.
         */
        private String times;
        private String title_name;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDepartment1() {
            return department1;
        }

        public String getDepartment2() {
            return department2;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getDistance() {
            return distance;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getHospital() {
            return hospital;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPrice() {
            return price;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRelation_ship() {
            return relation_ship;
        }

        public String getRole_code() {
            return role_code;
        }

        public String getRole_code1() {
            return role_code1;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_time() {
            return service_time;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getTimes() {
            return times;
        }

        public String getTitle_name() {
            return title_name;
        }
    }
}
