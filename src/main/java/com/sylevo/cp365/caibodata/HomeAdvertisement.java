/*
 * Holds the home banners as a code plus a list of DataEntity rows. Each row gives an id, a name, a
 * picture address, a web address and a separate Android address, a share card made of icon, title
 * and link, a remark and a state. Every field is text with only a getter, so each stays null until
 * the object is filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHomeAdvertisement: the home banners.
 */
public class HomeAdvertisement {

    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String banner_id;
        private String name;
        private String pic_url;
        private String h5_url;
        /**
         * Kept apart from h5_url, so one banner can carry both; which of them is opened is decided
         * outside this class.
         */
        private String android_url;
        private String remark;
        private String share_icon;
        private String share_title;
        private String share_url;
        /**
         * State is text; compare it with equals, since == on strings tests identity.
         */
        private String state;

        public String getBanner_id() {
            return banner_id;
        }

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public String getRemark() {
            return remark;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getState() {
            return state;
        }
    }
}
