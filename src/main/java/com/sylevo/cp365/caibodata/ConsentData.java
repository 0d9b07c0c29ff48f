/*
 * Read-only holder of the consent answer: a code plus a data body. The title, head, body and foot
 * of that body are separate strings for the caller to lay out.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getConsentInfo: the parts of a consent text.
 */
public class ConsentData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Any of the four parts stays null when the answer does not set it.
     */
    public static class DataBean {

        private String title;
        private String head;
        private String body;
        private String foot;

        public String getTitle() {
            return title;
        }

        public String getHead() {
            return head;
        }

        public String getBody() {
            return body;
        }

        public String getFoot() {
            return foot;
        }
    }
}
