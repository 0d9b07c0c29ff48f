/*
 * Sets the launcher badge count. It first tries a launcher's badge content provider call, and if
 * that call throws, it sends the generic badge-count broadcast; both name the package and its
 * launch activity.
 */
package com.sylevo.cp365.shortcutbadger.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows a count on the launcher icon, through the badge broadcast/provider the launcher offers.
 */
public class ShortcutBadger {

    /**
     * Returns false when the launcher takes no badge.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch component there is no activity to badge; this is the only case that
        // returns false.
        if (launch == null || launch.getComponent() == null) {
            return false;
        }
        ComponentName component = launch.getComponent();
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", component.getClassName());
            extra.putInt("badgenumber", badgeCount);
            context.getContentResolver().call(
                    android.net.Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
            return true;
        } catch (Exception e) {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badgeCount);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            context.sendBroadcast(intent);
            return true;
        }
    }
}
