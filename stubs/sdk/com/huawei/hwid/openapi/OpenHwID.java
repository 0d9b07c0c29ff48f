// Stand-in for the Huawei ID SDK's OpenHwID: there is no Huawei account here, so login never calls back.
package com.huawei.hwid.openapi;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

public class OpenHwID {

    public static void setLoginProxy(Activity activity, String appId, IHwIDCallBack callBack, Bundle extras) {
    }

    public static void login(Bundle extras) {
    }

    public static void logout() {
    }
}
