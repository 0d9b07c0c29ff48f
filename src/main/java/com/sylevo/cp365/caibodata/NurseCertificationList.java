/*
 * Holds the list of offered certifications as a code, a message and one DataBean per certification
 * with its type, URL, name, price and pictures. Getters are the only access, so the data cannot be
 * changed once filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getNurseCertificationList.
 */
public class NurseCertificationList {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only int field here: when nothing fills it, it reads 0 rather than null, so a 0
         * cannot be told apart from an absent type.
         */
        private int certificationType;
        private String certificationUrl;
        private String name;
        private String price;
        private List<PicBean> pic;

        public int getCertificationType() {
            return certificationType;
        }

        public String getCertificationUrl() {
            return certificationUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public static class PicBean {

            private String name;
            private String picUrl;

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
