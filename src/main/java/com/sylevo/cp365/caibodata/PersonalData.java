/*
 * Pairs an int image value with a title text for one entry; the constructor sets both, and the
 * setters can replace either one later.
 */
package com.sylevo.cp365.caibodata;

/**
 * 个人中心
 */
public class PersonalData {
    private int imgIcon;
    private String textTitle;

    /**
     * No null check; a null title is stored as given.
     */
    public PersonalData(int imgIcon, String textTitle) {
        this.imgIcon = imgIcon;
        this.textTitle = textTitle;
    }

    public int getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(int imgIcon) {
        this.imgIcon = imgIcon;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }
}
