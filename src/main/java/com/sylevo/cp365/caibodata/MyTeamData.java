/*
 * Holds a team as DataData members, each with a user id, a name, a head picture, a user type and a
 * list of the users they recommended. The visible flag is the only field with a setter; it is
 * false by Java default and lives only in these objects, so a freshly fetched list starts with
 * every row closed again.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMyTeam: visible is the expanded state of a row on screen.
 */
public class MyTeamData {

    private String code;
    private String message;
    private List<DataData> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataData> getData() {
        return data;
    }

    public static class DataData {

        private String userId;
        private String userName;
        private String userHeadPicUrl;
        private String userType;
        /**
         * Only one level deep: RecommendUsersData has no list of its own, so the tree is at most
         * two levels.
         */
        private List<RecommendUsersData> recommendUsers;
        private boolean visible;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getUserType() {
            return userType;
        }

        public List<RecommendUsersData> getRecommendUsers() {
            return recommendUsers;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Changes only this row; every other row keeps its own flag, so several can be open at
         * once.
         */
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Carries no id, unlike DataData, so these rows can be told apart only by name, picture
         * and type.
         */
        public static class RecommendUsersData {

            private String userHeadPicUrl;
            private String userName;
            private String userType;

            public String getUserHeadPicUrl() {
                return userHeadPicUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserType() {
                return userType;
            }
        }
    }
}
