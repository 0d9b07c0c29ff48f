/*
 * Holds one nurse certification answer as a code, a message and a DataBean with creation and end
 * dates, a wechat value and a list of named picture URLs. Fields are read only through getters,
 * and anything left unfilled stays null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getNurseCertification.
 */
public class NurseCertificationData {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String createDate;
        private String endDate;
        private String wechat;
        /**
         * This PicBean is its own nested class, separate from the same-shaped PicBean classes in
         * other answers, so moving values between them means copying field by field.
         */
        private List<PicBean> pic;

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getWechat() {
            return wechat;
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
