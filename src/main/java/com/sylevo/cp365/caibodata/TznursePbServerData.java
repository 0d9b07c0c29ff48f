/*
 * Models the work-schedule answer: a status code, an is_add flag, the server date, the nurse's
 * places, a week-by-week grid of time slots and up to five week start and end values. Within the
 * grid, only the week list and each slot's arrangechoose have setters. A screen can therefore
 * change which slots are chosen and send the same ArrangeWorkInfoBean back. PlaceInfoBean has
 * setters but no getters and is Serializable, so it is filled in code and can go through Java
 * serialization.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getArrangeWork; ArrangeWorkInfoBean also goes back as JSON in saveArrangeWork.
 */
public class TznursePbServerData {

    private String code;
    private String is_add;
    /**
     * The server's date as text; it is not parsed here.
     */
    private String sysdate;
    private List<PlaceInfoBean> place_info;
    private ArrangeWorkInfoBean arrange_work_info;
    /**
     * Five fixed week fields rather than a list; any week the answer omits reads as null.
     */
    private WeekStartEndTimeBean week_start_end_time;

    public String getCode() {
        return code;
    }

    public String getIs_add() {
        return is_add;
    }

    public String getSysdate() {
        return sysdate;
    }

    public List<PlaceInfoBean> getPlace_info() {
        return place_info;
    }

    public ArrangeWorkInfoBean getArrange_work_info() {
        return arrange_work_info;
    }

    public WeekStartEndTimeBean getWeek_start_end_time() {
        return week_start_end_time;
    }

    public static class ArrangeWorkInfoBean {

        private List<WeekDataBean> week_data;

        public List<WeekDataBean> getWeek_data() {
            return week_data;
        }

        /**
         * Replaces the whole week list; single choices can instead be changed in place through
         * each TimelistBean's setArrangechoose.
         */
        public void setWeek_data(List<WeekDataBean> week_data) {
            this.week_data = week_data;
        }

        /**
         * One row of the grid: a time label and the slots under it.
         */
        public static class WeekDataBean {

            private String time;
            private List<TimelistBean> timelist;

            public String getTime() {
                return time;
            }

            public List<TimelistBean> getTimelist() {
                return timelist;
            }

            /**
             * One slot with three text values; only arrangechoose can be changed after parsing,
             * and the other two are read-only.
             */
            public static class TimelistBean {

                private String arrangechoose;
                private String arrangeenable;
                private String hours;

                public String getArrangechoose() {
                    return arrangechoose;
                }

                /**
                 * The only slot value with a setter, so a choice changed on screen is stored here
                 * before the grid is sent back.
                 */
                public void setArrangechoose(String arrangechoose) {
                    this.arrangechoose = arrangechoose;
                }

                public String getArrangeenable() {
                    return arrangeenable;
                }

                public String getHours() {
                    return hours;
                }
            }
        }
    }

    /**
     * Unlike the PlaceInfoBean in TznursePbPlaceData, this one has setters but no getters. It
     * implements Serializable without declaring a serialVersionUID, so the computed one applies.
     */
    public static class PlaceInfoBean implements java.io.Serializable {

        private String address;
        private String citycode;
        private String doorplate;
        private String latitude;
        private String longitude;

        /**
         * Each setter only stores its value; the coordinates stay strings like every other field
         * here.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * week1 to week5 are independent text fields, and nothing here checks their order or format.
     */
    public static class WeekStartEndTimeBean {

        private String week1;
        private String week2;
        private String week3;
        private String week4;
        private String week5;

        public String getWeek1() {
            return week1;
        }

        public String getWeek2() {
            return week2;
        }

        public String getWeek3() {
            return week3;
        }

        public String getWeek4() {
            return week4;
        }

        public String getWeek5() {
            return week5;
        }
    }
}
