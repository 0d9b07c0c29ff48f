/*
 * Carries a status code, a message and a list of entries, each made of a code, a name and a
 * description text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getSelectRoleData.
 */
public class SelectRoleData {

    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One entry; its code field is separate from the outer answer's code.
     */
    public static class DataEntity {

        private String code;
        private String name;
        private String descrip;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescrip() {
            return descrip;
        }
    }
}
