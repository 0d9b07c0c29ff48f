/*
 * templateSign and image are static, so every OCRData instance shares one pair of values, and each
 * setter overwrites that pair for all instances at once.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

//{"templateSign":"template1","image":"${imgStr}"}
public class OCRData implements Serializable {
    private static String templateSign;//OCR模板
    private static String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        OCRData.image = image;
    }

    public String getTemplateSign() {
        return templateSign;
    }

    public void setTemplateSign(String templateSign) {
        OCRData.templateSign = templateSign;
    }
}
