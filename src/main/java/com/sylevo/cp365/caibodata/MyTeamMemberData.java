/*
 * Carries a team-member answer as a code, a message and a list of DataBean rows, each with a
 * creation date, a head picture URL and a user name. All fields are private with getters only, so
 * they are filled reflectively and stay null when absent.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMyTeamMemberRecord.
 */
public class MyTeamMemberData {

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

        private String createDate;
        private String userHeadPicUrl;
        private String userName;

        public String getCreateDate() {
            return createDate;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getUserName() {
            return userName;
        }
    }
}
