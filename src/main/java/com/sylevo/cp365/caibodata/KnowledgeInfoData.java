/*
 * Nests the article list two levels deep: the answer holds a code and a DataData, which holds the
 * list of KnowleageListData rows, each a title and a web address. Reaching a row needs both
 * getData() and getKnowleageList() to be non-null.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getKnowleageInfo.
 */
public class KnowledgeInfoData {

    private String code;
    private DataData data;

    public String getCode() {
        return code;
    }

    public DataData getData() {
        return data;
    }

    public static class DataData {

        private List<KnowleageListData> knowleageList;

        public List<KnowleageListData> getKnowleageList() {
            return knowleageList;
        }

        /**
         * Serializable so one article can be handed on whole.
         */
        public static class KnowleageListData implements Serializable {

            private String H5_URL;
            private String TITLE;

            public String getH5_URL() {
                return H5_URL;
            }

            public String getTITLE() {
                return TITLE;
            }
        }
    }
}
