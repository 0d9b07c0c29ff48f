// Stand-in for the Umeng analytics SDK's MobclickAgent: events are recorded nowhere. The served Umeng
// jars fail Java 17 bytecode verification (VerifyError: no stack map frames), so they cannot load here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onKillProcess(Context context) {
    }
}
