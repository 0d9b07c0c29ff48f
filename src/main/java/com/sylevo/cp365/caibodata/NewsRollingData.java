/*
 * Holds a response with a code, a message and a list of rolling news items. Each item carries a
 * title, per-platform links, a weight, a time window and a nested id record. Field names keep
 * their upper-case form, so the accessors come out as getNEWS_NAME and the like. Items are plain
 * holders: nothing here filters by START_TIME and END_TIME or sorts by WEIGHT, so callers must do
 * that.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * 新闻滚动
 */

public class NewsRollingData {
    private String code;
    private String message;
    /**
     * Null until setData is called; callers must handle an empty list and a missing one as
     * different cases.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * ID, WEIGHT and VERSION are primitive ints, so a missing value reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int ID;
        private String NEWS_NAME;
        /**
         * Each item has three separate link fields. Choosing ANDROID_URL, IOS_URL or H5_URL for
         * the running platform is up to the caller, and any of them may be null.
         */
        private String ANDROID_URL;
        private String IOS_URL;
        private String H5_URL;
        private int WEIGHT;
        /**
         * Times stay as strings, so comparing them with the clock needs parsing in a known format
         * first.
         */
        private String START_TIME;
        private String END_TIME;
        private String TYPE;
        private String CREATE_TIME;
        private String OPERAT_TIME;
        private String REMARK;
        /**
         * A nested object rather than one string. It is null when absent, so reading any of its
         * parts needs a null check on getMONGO_OBJECT_ID() first.
         */
        private MONGOOBJECTIDBean MONGO_OBJECT_ID;
        private int VERSION;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNEWS_NAME() {
            return NEWS_NAME;
        }

        public void setNEWS_NAME(String NEWS_NAME) {
            this.NEWS_NAME = NEWS_NAME;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public String getIOS_URL() {
            return IOS_URL;
        }

        public void setIOS_URL(String IOS_URL) {
            this.IOS_URL = IOS_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public void setH5_URL(String H5_URL) {
            this.H5_URL = H5_URL;
        }

        public int getWEIGHT() {
            return WEIGHT;
        }

        public void setWEIGHT(int WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getOPERAT_TIME() {
            return OPERAT_TIME;
        }

        public void setOPERAT_TIME(String OPERAT_TIME) {
            this.OPERAT_TIME = OPERAT_TIME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public MONGOOBJECTIDBean getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public void setMONGO_OBJECT_ID(MONGOOBJECTIDBean MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public int getVERSION() {
            return VERSION;
        }

        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        /**
         * Mirrors the parts of that nested id as four separate fields, and nothing here combines
         * them back into one value. _new uses is_new as its getter, the usual form for a boolean.
         */
        public static class MONGOOBJECTIDBean {

            private int _time;
            private int _machine;
            private int _inc;
            private boolean _new;

            public int get_time() {
                return _time;
            }

            public void set_time(int _time) {
                this._time = _time;
            }

            public int get_machine() {
                return _machine;
            }

            public void set_machine(int _machine) {
                this._machine = _machine;
            }

            public int get_inc() {
                return _inc;
            }

            public void set_inc(int _inc) {
                this._inc = _inc;
            }

            public boolean is_new() {
                return _new;
            }

            public void set_new(boolean _new) {
                this._new = _new;
            }
        }
    }
}
