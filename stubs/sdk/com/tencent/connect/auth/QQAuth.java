// Stand-in for the QQ connect SDK's QQAuth: signs in as the Tencent stand-in does (the local test identity of the
// system property "qq.login", else a UiError); no session is kept.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQAuth {

    private final Tencent tencent;

    private QQAuth(Tencent tencent) {
        this.tencent = tencent;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(Tencent.createInstance(appId, context));
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return tencent.login(activity, scope, listener);
    }

    public void logout(Context context) {
    }
}
