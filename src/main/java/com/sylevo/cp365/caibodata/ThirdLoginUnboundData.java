package com.sylevo.cp365.caibodata;

/**
 * Body of the third-party login's "not bound" answer.
 */
public class ThirdLoginUnboundData {

    private String thirdLoginSource;
    private String thirdLoginId;

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }
}
