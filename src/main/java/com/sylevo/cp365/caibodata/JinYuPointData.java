/*
 * Holds places as DataBean rows under a result code. Each row gives an id, an accpet value, a
 * name, an address, a phone number and coordinates. DataBean is Serializable, so a chosen place
 * can be passed on whole through Java serialization.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getJinYuPointList: the exam places of a city.
 */
public class JinYuPointData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String acceptAddId;
        private String accpet;
        private String address;
        /**
         * Coordinates come as text; Double.parseDouble turns them into numbers, throwing
         * NumberFormatException on empty or malformed text.
         */
        private String latitude;
        private String longitude;
        private String mobile;
        private String name;

        public String getAcceptAddId() {
            return acceptAddId;
        }

        public String getAccpet() {
            return accpet;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
