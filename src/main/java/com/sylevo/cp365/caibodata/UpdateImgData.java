/*
 * Pairs an image kind with a local file path, both set only in the constructor and read through
 * getters.
 */
package com.sylevo.cp365.caibodata;

/**
 * A picture to upload and its kind.
 */
public class UpdateImgData {

    private String imgType;
    private String filepath;

    /**
     * Neither value is checked; null or empty values are stored as given.
     */
    public UpdateImgData(String imgType, String filepath) {
        this.imgType = imgType;
        this.filepath = filepath;
    }

    public String getImgType() {
        return imgType;
    }

    public String getFilepath() {
        return filepath;
    }
}
