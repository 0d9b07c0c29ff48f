package com.sylevo.cp365.caibodata.exclution;

/**
 * Answer of getPriceRate: tcblNum is a rate as a fraction (0.15 is shown as 15%).
 */
public class PriceRateData {

    private String code;
    private String offerPriceNum;
    private float tcblNum;

    public String getCode() {
        return code;
    }

    public String getOfferPriceNum() {
        return offerPriceNum;
    }

    public float getTcblNum() {
        return tcblNum;
    }
}
