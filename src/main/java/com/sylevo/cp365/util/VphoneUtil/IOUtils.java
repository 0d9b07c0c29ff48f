package com.sylevo.cp365.util.VphoneUtil;

import com.sylevo.cp365.CaiboApp;

import java.io.File;

/**
 * Files of the voice recorder.
 */
public class IOUtils {

    /** A new recording file in the app's cache folder. */
    public static String getAudioRecordFilePath() {
        return CaiboApp.getInstance().getMyAudioRecordFilePath();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
