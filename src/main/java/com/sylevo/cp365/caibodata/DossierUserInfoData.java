package com.sylevo.cp365.caibodata;

/**
 * The user of a health archive; the archive screen keeps one DataBean.
 */
public class DossierUserInfoData {

    public static class DataBean {
    }
}
