/*
 * Holds the nurse's places as a status code, an is_add flag and a list of place entries, each with
 * an address, a city code, a door plate and coordinates.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getNurseAddress.
 */
public class TznursePbPlaceData {

    private String code;
    /**
     * A text flag, not a boolean, so callers must compare it as a string.
     */
    private String is_add;
    private List<PlaceInfoBean> place_info;

    public String getCode() {
        return code;
    }

    public String getIs_add() {
        return is_add;
    }

    public List<PlaceInfoBean> getPlace_info() {
        return place_info;
    }

    public static class PlaceInfoBean {

        private String address;
        private String citycode;
        private String doorplate;
        /**
         * Latitude and longitude are strings and must be parsed before any map or distance use.
         */
        private String latitude;
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
