// Stand-in for the Xiaomi push SDK's MiPushClient: no push service here, so the device never has a registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static String getRegId(Context context) {
        return null;
    }

    public static void setAlias(Context context, String alias, String category) {
    }
}
