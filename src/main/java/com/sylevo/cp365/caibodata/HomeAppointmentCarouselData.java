/*
 * Holds the home carousel lines under a code and message. Each HomeAppointmentCarouselDataDetail
 * carries a server name, a role name and a profession name, a service, a price and a scrambleTime,
 * all as text. Only getters exist, so each field stays null until the object is filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHomeAppointmentCarouselData: the rows of the home carousel.
 */
public class HomeAppointmentCarouselData {

    private String code;
    private String message;
    private List<HomeAppointmentCarouselDataDetail> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<HomeAppointmentCarouselDataDetail> getData() {
        return data;
    }

    public static class HomeAppointmentCarouselDataDetail {

        /**
         * Price is text, so sorting or summing needs parsing first; in string order "10" sorts
         * before "9".
         */
        private String price;
        private String professionName;
        private String roleName;
        /**
         * Kept as raw text in whatever format it arrived in; nothing here parses or checks it.
         */
        private String scrambleTime;
        private String serverName;
        private String service;

        public String getPrice() {
            return price;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getScrambleTime() {
            return scrambleTime;
        }

        public String getServerName() {
            return serverName;
        }

        public String getService() {
            return service;
        }
    }
}
