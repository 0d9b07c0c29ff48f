/*
 * Tells whether the app is in the background by finding its process in the running list and
 * checking its importance.
 */
package com.sylevo.cp365.service.apn;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Notifier {

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process named exactly as the package matches; when none matches or the
                // list is null, the result is true.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
