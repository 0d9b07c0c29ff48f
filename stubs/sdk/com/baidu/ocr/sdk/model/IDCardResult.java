// Stand-in for the Baidu OCR SDK's IDCardResult (the stand-in OCR never produces one).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word idNumber;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
