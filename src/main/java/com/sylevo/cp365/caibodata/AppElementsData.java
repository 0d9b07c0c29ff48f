/*
 * Holds one response that carries the app's configurable page images and colours. It has a text
 * message, a status code and an ElementBean whose fields keep those values as plain strings. A
 * caller checks getCode and getMessage, then reads the image link or colour it needs from getData.
 * Nothing here loads, parses or checks any value. Every field starts as null, so a key missing
 * from a response comes back as null from its getter.
 */
package com.sylevo.cp365.caibodata;

/**
 * app里面的元素信息
 */

public class AppElementsData {

    /**
     * message : 成功
     * code : 0000
     * data : {"key_5_image1":"http://dev.example/kk/upload1/1580875794.png","key_5_image2":"http://dev.example/kk/upload1/1580875794.png","key_6_image1":"http://dev.example/kk/upload1/385473747.png","key_6_image2":"http://dev.example/kk/upload1/385473747.png","key_7_image1":"http://dev.example/kk/upload1/188333879.png","key_7_image2":"http://dev.example/kk/upload1/188333879.png","key_8_image1":"http://dev.example/kk/upload1/900182452.png","key_8_image2":"http://dev.example/kk/upload1/900182452.png","key_10_image1":"http://dev.example/kk/upload1/451023902.png","key_10_image2":"http://dev.example/kk/upload1/451023902.png","key_11_image1":"http://dev.example/kk/upload1/1512667537.png","key_12_image1":"http://dev.example/kk/upload1/1939622260.png","key_14_color1":"#cc363b","key_14_color2":"#cc363b"}
     */

    private String message;
    /**
     * Kept as a String, so a code with leading zeros keeps them; read as a number, such a code
     * would collapse to a shorter value.
     */
    private String code;
    /**
     * Null until set, and getData returns it unchanged, so check it for null before reading any
     * image or colour from it.
     */
    private ElementBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ElementBean getData() {
        return data;
    }

    public void setData(ElementBean data) {
        this.data = data;
    }

    /**
     * The field names repeat the data keys of the response exactly, case and underscores included,
     * so renaming a field breaks its match with the key of the same name. The numbering in the
     * keys has gaps, so code that builds key names from a counter would reach keys this class does
     * not have.
     */
    public static class ElementBean {
        /**
         * key_5_image1 : http://dev.example/kk/upload1/1580875794.png          1.合作模式顶部背景图
         * key_5_image2 : http://dev.example/kk/upload1/1580875794.png          2.合作模式点击背景图
         * key_6_image1 : http://dev.example/kk/upload1/385473747.png           3.服务管家顶部背景图
         * key_6_image2 : http://dev.example/kk/upload1/385473747.png           4.服务管家点击背景图
         * key_7_image1 : http://dev.example/kk/upload1/188333879.png           5.收益排行榜顶部背景图
         * key_7_image2 : http://dev.example/kk/upload1/188333879.png           6.收益排行榜点击背景图
         * key_8_image1 : http://dev.example/kk/upload1/900182452.png           7.收益拓展红包顶部背景图
         * key_8_image2 : http://dev.example/kk/upload1/900182452.png           8.收益拓展红包点击背景图
         * key_10_image1 : http://dev.example/kk/upload1/451023902.png          9.会员等级图标
         * key_10_image2 : http://dev.example/kk/upload1/451023902.png          10.会员等级图标
         * key_11_image1 : http://dev.example/kk/upload1/1512667537.png         11.抢单现场背景图
         * key_12_image1 : http://dev.example/kk/upload1/1939622260.png         12.排行榜背景图
         * key_14_color1 : #cc363b                                             13.蛙跳文字颜色
         * key_14_color2 : #cc363b                                             14.状态栏颜色
         */

        private String key_5_image1;
        /**
         * Each link is stored as the text the response gave. Nothing here checks that it is a
         * well-formed URL or that the image exists.
         */
        private String key_5_image2;
        private String key_6_image1;
        private String key_6_image2;
        private String key_7_image1;
        private String key_7_image2;
        private String key_8_image1;
        private String key_8_image2;
        private String key_10_image1;
        private String key_10_image2;
        /**
         * key_11 and key_12 have only an image1 field. Asking for a second image of either means
         * adding a field, not reading an existing one.
         */
        private String key_11_image1;
        private String key_12_image1;
        /**
         * The colours arrive as hex text that starts with '#', not as an int. Nothing here parses
         * or checks the text, so a null or malformed colour only shows up where a caller converts
         * it.
         */
        private String key_14_color1;
        private String key_14_color2;

        /**
         * Each getter returns the stored string unchanged, or null when the response lacked that
         * key. Each setter takes its value as given.
         */
        public String getKey_5_image1() {
            return key_5_image1;
        }

        public void setKey_5_image1(String key_5_image1) {
            this.key_5_image1 = key_5_image1;
        }

        public String getKey_5_image2() {
            return key_5_image2;
        }

        public void setKey_5_image2(String key_5_image2) {
            this.key_5_image2 = key_5_image2;
        }

        public String getKey_6_image1() {
            return key_6_image1;
        }

        public void setKey_6_image1(String key_6_image1) {
            this.key_6_image1 = key_6_image1;
        }

        public String getKey_6_image2() {
            return key_6_image2;
        }

        public void setKey_6_image2(String key_6_image2) {
            this.key_6_image2 = key_6_image2;
        }

        public String getKey_7_image1() {
            return key_7_image1;
        }

        public void setKey_7_image1(String key_7_image1) {
            this.key_7_image1 = key_7_image1;
        }

        public String getKey_7_image2() {
            return key_7_image2;
        }

        public void setKey_7_image2(String key_7_image2) {
            this.key_7_image2 = key_7_image2;
        }

        public String getKey_8_image1() {
            return key_8_image1;
        }

        public void setKey_8_image1(String key_8_image1) {
            this.key_8_image1 = key_8_image1;
        }

        public String getKey_8_image2() {
            return key_8_image2;
        }

        public void setKey_8_image2(String key_8_image2) {
            this.key_8_image2 = key_8_image2;
        }

        public String getKey_10_image1() {
            return key_10_image1;
        }

        public void setKey_10_image1(String key_10_image1) {
            this.key_10_image1 = key_10_image1;
        }

        public String getKey_10_image2() {
            return key_10_image2;
        }

        public void setKey_10_image2(String key_10_image2) {
            this.key_10_image2 = key_10_image2;
        }

        public String getKey_11_image1() {
            return key_11_image1;
        }

        public void setKey_11_image1(String key_11_image1) {
            this.key_11_image1 = key_11_image1;
        }

        public String getKey_12_image1() {
            return key_12_image1;
        }

        public void setKey_12_image1(String key_12_image1) {
            this.key_12_image1 = key_12_image1;
        }

        public String getKey_14_color1() {
            return key_14_color1;
        }

        public void setKey_14_color1(String key_14_color1) {
            this.key_14_color1 = key_14_color1;
        }

        public String getKey_14_color2() {
            return key_14_color2;
        }

        public void setKey_14_color2(String key_14_color2) {
            this.key_14_color2 = key_14_color2;
        }
    }
}
