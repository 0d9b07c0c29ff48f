// Stand-in for the Baidu OCR SDK's AccessToken (the stand-in OCR never grants one).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
