/*
 * Long-running service with no binding. onCreate starts CaiboApp's new-version check. On Android O
 * and later, each start command puts the service in the foreground with a minimum-importance
 * notification. onDestroy starts the service again, so once started it keeps restarting itself.
 */
package com.sylevo.cp365.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.LogUtils;

public class BackGroundService extends Service {

    public static final String TAG = LogUtils.makeLogTag(BackGroundService.class);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance, so the check starts again whenever the service is
        // recreated.
        CaiboApp.getInstance().startCheckNew();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        LogUtils.LOGD(TAG, "onStartCommand");
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final int NOTIFY_ID = 2;
        // Below Android O the service is not made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_NAME = getString(R.string.app_name);
            String CHANNEL_ONE_ID = "my_background_01";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);

            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle(CHANNEL_ONE_NAME)
                    .setSmallIcon(R.mipmap.ic_launcher).setChannelId(CHANNEL_ONE_ID);
            Notification notification = builder.build();
            // A service started through startForegroundService must call startForeground soon
            // after, and this happens on every start command.
            startForeground(NOTIFY_ID, notification);
        }
        // START_STICKY makes the system recreate the service after it is killed, possibly calling
        // this with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.LOGD(TAG, "onDestroy");

        Intent i = new Intent (this, BackGroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, starting a service from the background needs
            // startForegroundService, which the startForeground call above satisfies.
            startForegroundService(i);
        } else {
            startService(i);
        }

    }


}
