/*
 * Holds the home appointments as a code and message around one HomeAppointmentListItem, which
 * splits the rows into an order list and an inquiry list of the same detail type.
 * HomeAppointmentListItemDetail is Serializable, so a row can travel whole through Java
 * serialization. Every field is a String, so amounts, distances and times need parsing before
 * arithmetic, and each getter returns null until the object is filled.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getHomeAppointmentListData and getHomeDoneAppointmentListData.
 */
public class HomeAppointmentListData {

    private String code;
    private String message;
    /**
     * A single object, not a list: both lists hang off it, so when getData() is null neither list
     * can be reached.
     */
    private HomeAppointmentListItem data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HomeAppointmentListItem getData() {
        return data;
    }

    public static class HomeAppointmentListItem {

        /**
         * Orders and inquiries share HomeAppointmentListItemDetail, so code that reads a row from
         * one list can read a row from the other.
         */
        private List<HomeAppointmentListItemDetail> orderList;
        /**
         * Filled independently of orderList, so each list needs its own null check.
         */
        private List<HomeAppointmentListItemDetail> inquiryList;

        public List<HomeAppointmentListItemDetail> getOrderList() {
            return orderList;
        }

        public List<HomeAppointmentListItemDetail> getInquiryList() {
            return inquiryList;
        }
    }

    /**
     * One order; sysDate is the server time, "yyyy-MM-dd HH:mm:ss".
     */
    public static class HomeAppointmentListItemDetail implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives one from the shape of the class; adding
         * or removing a field changes it, and rows serialized before that change then fail to read
         * with InvalidClassException.
         */
        private String address;
        private String checkStatus;
        private String companyId;
        private String consigneeAddress;
        private String consigneeName;
        private String createTime;
        private String depart1;
        private String depart2;
        private String description;
        /**
         * Distance is text; parse it before comparing, because in string order "12" comes before
         * "9".
         */
        private String distance;
        private String doctorDoorEndAmount;
        private String doctorName;
        /**
         * One of three separate money strings, with price and nurseHelpPrice; nothing here adds
         * them, so any total has to be built by parsing each one.
         */
        private String extraPrice;
        private String hospital;
        /**
         * Flags are strings, not booleans; test them with equals against the exact text, since
         * Boolean.parseBoolean reads anything other than "true" as false.
         */
        private String isInstitutionFlag;
        private String isVoice;
        private String kdbl;
        private String mechanismName;
        private String nurseHelpPrice;
        private String orderId;
        private String orderType;
        private String price;
        private String professionName;
        private String realName;
        private String relationship;
        private String roleCode;
        private String service;
        private String serviceCode;
        private String serviceTime;
        private String subService;
        /**
         * Parse it with new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") before comparing it with
         * another time; parse throws ParseException on text in any other format.
         */
        private String sysDate;
        private String times;
        /**
         * Age is text, and Integer.parseInt throws NumberFormatException on an empty string.
         */
        private String userAge;
        private String userSex;

        /**
         * Getters return each field exactly as stored; with no setters a row cannot be edited
         * after it is filled.
         */
        public String getAddress() {
            return address;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepart1() {
            return depart1;
        }

        public String getDepart2() {
            return depart2;
        }

        public String getDescription() {
            return description;
        }

        public String getDistance() {
            return distance;
        }

        public String getDoctorDoorEndAmount() {
            return doctorDoorEndAmount;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getExtraPrice() {
            return extraPrice;
        }

        public String getHospital() {
            return hospital;
        }

        public String getIsInstitutionFlag() {
            return isInstitutionFlag;
        }

        public String getIsVoice() {
            return isVoice;
        }

        public String getKdbl() {
            return kdbl;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public String getNurseHelpPrice() {
            return nurseHelpPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPrice() {
            return price;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getRealName() {
            return realName;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getService() {
            return service;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getSubService() {
            return subService;
        }

        public String getSysDate() {
            return sysDate;
        }

        public String getTimes() {
            return times;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getUserSex() {
            return userSex;
        }
    }
}
