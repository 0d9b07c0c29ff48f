/*
 * Upload categories, each pairing a lowercase label with a numeric id kept as text.
 */
package com.sylevo.cp365.viewModel;

/**
 * 上传图片的类别：name 和 id 随图片一起上传，服务端据此归档
 */
public enum UpLoadServiceEnmu {
    UPLOADPIC("pic", "1"),
    UPLOADIDCARDPIC("idcard", "2"),
    UPLOADZIZHIZHENGMING("qualification", "3"),
    UPLOADJIANCHAZILIAO("examination", "4"),
    UPLOADEVALUATIONPIC("evaluation", "5"),
    UPLOADCONSENTPIC("consent", "6"),
    UPLOADHULIBAOGAO("nursingreport", "7"),
    UPLOADMEDICALWASTE("medicalwaste", "8");

    private final String name;
    private final String id;

    UpLoadServiceEnmu(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Returns the label, e.g. "pic" for UPLOADPIC, not the constant name "UPLOADPIC" that
     * Enum.name() gives.
     */
    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
