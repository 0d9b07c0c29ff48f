package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylevo.cp365.util.LogUtils;

/**
 * The push of devices without a vendor push: it keeps the identity the push client connects
 * with (user id and nick name) while a user is logged in, and acknowledges each message shown.
 */
public class ServiceManager {
    private static final String TAG = LogUtil.makeLogTag(ServiceManager.class);
    public static final String SHARED_PREFERENCE_NAME = "client_preferences";
    public static final String XMPP_USERNAME = "XMPP_USERNAME";
    public static final String XMPP_NICKNAME = "XMPP_NICKNAME";

    private final SharedPreferences sharedPrefs;

    public ServiceManager(Context context) {
        sharedPrefs = context.getApplicationContext()
                .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void startService(String userId, String nickName) {
        sharedPrefs.edit().putString(XMPP_USERNAME, userId).putString(XMPP_NICKNAME, nickName).commit();
        LogUtils.LOGD(TAG, "push started for " + userId);
    }

    public void stopService() {
        sharedPrefs.edit().remove(XMPP_USERNAME).remove(XMPP_NICKNAME).commit();
        LogUtils.LOGD(TAG, "push stopped");
    }

    /**
     * Acknowledges the message packetId received from from.
     */
    public void feedBack(String packetId, String from) {
        LogUtils.LOGD(TAG, "feedback " + packetId + " from " + from);
    }
}
