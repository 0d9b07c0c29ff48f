// Stand-in for the Baidu OCR SDK's WordSimple: one recognised line.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public String getWords() {
        return words;
    }
}
