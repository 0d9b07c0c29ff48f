// Stand-in for the GrowingIO SDK's VdsAgent: the tracking hooks record nothing.
package com.growingio.android.sdk.autoburry;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags, PendingIntent pendingIntent) {
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }

    public static void onXiaoMiMessageArrived(Object receiver, Context context, MiPushMessage message) {
    }

    public static void onXiaoMiMessageClick(Object receiver, Context context, MiPushMessage message) {
    }
}
