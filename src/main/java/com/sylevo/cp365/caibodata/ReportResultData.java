/*
 * Holds a nurse report answer as a code and a DataBean with the report's fields, all Strings. Only
 * DataBean is Serializable, not the outer class, so it can be passed on its own wherever
 * Serializable values are needed. Most fields have both a getter and a setter, so callers can
 * change them, while create_date and the three patient fields have getters only and keep what was
 * filled. Accessors keep the snake_case field names, as in getAllergy_history.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * Answer of getPatientNurseReportNew; DataBean is also the report being edited.
 */
public class ReportResultData {

    /**
     * code and data have no setters, so only filling sets them; edits go through DataBean's
     * setters instead.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing
     * or renaming a field changes it, and bytes written with the older shape then fail to read
     * back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String allergy_history;
        private String before_symptom;
        /**
         * Vital signs such as breathe, pulse, temperature and the two tension values are Strings,
         * so any range check needs parsing; for example, "37.5" must become a number before it is
         * tested against 37.
         */
        private String breathe;
        private String consciousness;
        private String current_symptom;
        private String diagnose;
        private String high_tension;
        private String income;
        /**
         * A String flag, not a boolean, so tests must compare its text.
         */
        private String is_propaganda;
        private String live;
        private String low_tension;
        private String medication;
        /**
         * nurse_signature and user_signature are settable text; this class holds whatever is set
         * and does not check its form.
         */
        private String nurse_signature;
        private String operation_history;
        private String pet;
        private String pulse;
        private String self_care;
        private String service_record;
        private String skin;
        private String spirit;
        private String temperature;
        private String transfer_content;
        private String user_signature;
        /**
         * From here on, fields have getters only, so the report's date and patient details stay as
         * filled while the fields above are edited.
         */
        private String create_date;
        private String patient_age;
        private String patient_real_name;
        private String patient_sex;

        public String getAllergy_history() {
            return allergy_history;
        }

        /**
         * Setters store the value as given with no checks, so null or empty text replaces the old
         * value.
         */
        public void setAllergy_history(String allergy_history) {
            this.allergy_history = allergy_history;
        }

        public String getBefore_symptom() {
            return before_symptom;
        }

        public void setBefore_symptom(String before_symptom) {
            this.before_symptom = before_symptom;
        }

        public String getBreathe() {
            return breathe;
        }

        public void setBreathe(String breathe) {
            this.breathe = breathe;
        }

        public String getConsciousness() {
            return consciousness;
        }

        public void setConsciousness(String consciousness) {
            this.consciousness = consciousness;
        }

        public String getCurrent_symptom() {
            return current_symptom;
        }

        public void setCurrent_symptom(String current_symptom) {
            this.current_symptom = current_symptom;
        }

        public String getDiagnose() {
            return diagnose;
        }

        public void setDiagnose(String diagnose) {
            this.diagnose = diagnose;
        }

        public String getHigh_tension() {
            return high_tension;
        }

        public void setHigh_tension(String high_tension) {
            this.high_tension = high_tension;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getIs_propaganda() {
            return is_propaganda;
        }

        public void setIs_propaganda(String is_propaganda) {
            this.is_propaganda = is_propaganda;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public String getLow_tension() {
            return low_tension;
        }

        public void setLow_tension(String low_tension) {
            this.low_tension = low_tension;
        }

        public String getMedication() {
            return medication;
        }

        public void setMedication(String medication) {
            this.medication = medication;
        }

        public String getNurse_signature() {
            return nurse_signature;
        }

        public void setNurse_signature(String nurse_signature) {
            this.nurse_signature = nurse_signature;
        }

        public String getOperation_history() {
            return operation_history;
        }

        public void setOperation_history(String operation_history) {
            this.operation_history = operation_history;
        }

        public String getPet() {
            return pet;
        }

        public void setPet(String pet) {
            this.pet = pet;
        }

        public String getPulse() {
            return pulse;
        }

        public void setPulse(String pulse) {
            this.pulse = pulse;
        }

        public String getSelf_care() {
            return self_care;
        }

        public void setSelf_care(String self_care) {
            this.self_care = self_care;
        }

        public String getService_record() {
            return service_record;
        }

        public void setService_record(String service_record) {
            // service_record stays a single String however long it is, and nothing here splits or
            // limits it.
            this.service_record = service_record;
        }

        public String getSkin() {
            return skin;
        }

        public void setSkin(String skin) {
            this.skin = skin;
        }

        public String getSpirit() {
            return spirit;
        }

        public void setSpirit(String spirit) {
            this.spirit = spirit;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTransfer_content() {
            return transfer_content;
        }

        public void setTransfer_content(String transfer_content) {
            this.transfer_content = transfer_content;
        }

        public String getUser_signature() {
            return user_signature;
        }

        public void setUser_signature(String user_signature) {
            this.user_signature = user_signature;
        }

        public String getCreate_date() {
            return create_date;
        }

        /**
         * patient_age is text, so any age arithmetic needs parsing first.
         */
        public String getPatient_age() {
            return patient_age;
        }

        public String getPatient_real_name() {
            return patient_real_name;
        }

        public String getPatient_sex() {
            return patient_sex;
        }
    }
}
