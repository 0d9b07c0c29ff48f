/*
 * Holds provinces in list order, each CityListBean pairing one province name with the names of its
 * cities.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The bundled list of provinces with their cities.
 */
public class JsonCityData {

    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {

        private String provinceName;
        /**
         * City names only, with no codes, so a city's position in this list is the only index it
         * has.
         */
        private List<String> cityName;

        public String getProvinceName() {
            return provinceName;
        }

        public List<String> getCityName() {
            return cityName;
        }
    }
}
