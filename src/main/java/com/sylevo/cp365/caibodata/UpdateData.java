/*
 * Describes an update check: a status code, an isUpdate flag, the new version, a title, the
 * download address and release notes as separate lines.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getUpdate: add is the address of the new apk.
 */
public class UpdateData {

    private String code;
    /**
     * Text rather than boolean, so callers must compare strings to decide whether to offer the
     * update.
     */
    private String isUpdate;
    private String version;
    private String title;
    private String add;
    private List<UpdateInfo> info;

    public String getCode() {
        return code;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getAdd() {
        return add;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    /**
     * One release-note line, kept in the order the answer lists them.
     */
    public static class UpdateInfo {

        private String line;

        public String getLine() {
            return line;
        }
    }
}
