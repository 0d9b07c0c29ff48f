/*
 * Holds the parsed answer as a status code plus a list of roles, where each role carries its id
 * and the professions grouped under it.
 */
package com.sylevo.cp365.caibodata;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getProfessionList.
 */
public class RoleData {

    private String code;
    /**
     * Declared as ArrayList, so callers get an indexable, mutable list; it stays null unless the
     * parser fills it.
     */
    private ArrayList<RoleListEntity> roleList;

    public String getCode() {
        return code;
    }

    public ArrayList<RoleListEntity> getRoleList() {
        return roleList;
    }

    public static class RoleListEntity {

        private String roleId;
        private List<ProListEntity> proList;

        public String getRoleId() {
            return roleId;
        }

        public List<ProListEntity> getProList() {
            return proList;
        }

        /**
         * One profession under a role, pairing an id with a name.
         */
        public static class ProListEntity {

            private String professionId;
            private String professionName;

            public String getProfessionId() {
                return professionId;
            }

            public String getProfessionName() {
                return professionName;
            }
        }
    }
}
