/*
 * Holds a status code and a list of news items, each a title and a link.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getyidianNews.
 */
public class YiDianNewsData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One news item; both values are plain text, and the URL is not checked.
     */
    public static class DataBean {

        private String yidian_title;
        private String yidian_url;

        public String getYidian_title() {
            return yidian_title;
        }

        public String getYidian_url() {
            return yidian_url;
        }
    }
}
