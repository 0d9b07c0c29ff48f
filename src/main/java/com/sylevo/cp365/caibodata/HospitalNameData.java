/*
 * Holds a list of hospitals and, separately, one practiceHospital, under a code and message.
 * DataEntity and PracticeHospital have the same four fields (id, name, province code, city code)
 * but are distinct types, so a value of one cannot be used where the other is expected, and
 * converting between them means copying each field by hand.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHospitalData and getHospitalSjData.
 */
public class HospitalNameData {

    private String code;
    private String message;
    /**
     * Each row carries the codes of its province and city beside its id and name, so rows can be
     * grouped or filtered by region without another lookup.
     */
    private List<DataEntity> data;
    /**
     * A single hospital kept apart from the list; nothing here links it to data, so it may or may
     * not also appear there.
     */
    private PracticeHospital practiceHospital;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public PracticeHospital getPracticeHospital() {
        return practiceHospital;
    }

    public static class DataEntity {

        private String id;
        private String name;
        private String provinceCode;
        private String cityCode;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }
    }

    public static class PracticeHospital {

        private String id;
        private String name;
        private String provinceCode;
        private String cityCode;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
