/*
 * Holds consultation rows under a code and message. Each InterrogationItem describes one
 * consultation: the patient's user id, name, age, sex and relation, a department and a disease
 * description, a creation time, a status, a new-answer flag and a head picture address, all as
 * text. There are only getters, so each value stays null until filled.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getInterrogationListData: the consultations of a nurse.
 */
public class InterrogationListItemData {

    private String code;
    private String message;
    private List<InterrogationItem> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<InterrogationItem> getData() {
        return data;
    }

    /**
     * Serializable so a whole row can be written out with Java serialization; with no
     * serialVersionUID declared, a change to the fields changes the derived id and rows serialized
     * before it stop reading.
     */
    public static class InterrogationItem implements Serializable {

        private String age;
        private String create_time;
        private String department;
        private String disease_desc;
        /**
         * A flag held as text; Boolean.parseBoolean would read "1" as false, so compare with
         * equals against the exact value received.
         */
        private String isNewAnswer;
        private String order_id;
        private String patient_user_id;
        private String real_name;
        private String relation_ship;
        private String sex;
        /**
         * Status is a string code; compare with equals, since == on strings tests identity, not
         * content.
         */
        private String status;
        private String user_head_pic;

        public String getAge() {
            return age;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDepartment() {
            return department;
        }

        public String getDisease_desc() {
            return disease_desc;
        }

        public String getIsNewAnswer() {
            return isNewAnswer;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPatient_user_id() {
            return patient_user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRelation_ship() {
            return relation_ship;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getUser_head_pic() {
            return user_head_pic;
        }
    }
}
