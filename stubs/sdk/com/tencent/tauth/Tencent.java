// Stand-in for the QQ connect SDK's Tencent. QQ is not installed here. A local test identity can stand for a QQ
// account: the system property "qq.login" ("openid,accessToken"). With it, single sign-on counts as supported
// and login completes with that identity (the answer QQ gives: ret, openid, access_token, expires_in); without
// it there is no QQ sign-in and login reports a UiError. No session is kept; every share reports a UiError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    static final UiError NO_QQ = new UiError(-1, "QQ is not available", "QQ is not installed on this device");
    /** The system property holding the local test identity, "openid,accessToken". */
    static final String LOGIN_PROPERTY = "qq.login";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return System.getProperty(LOGIN_PROPERTY) != null;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String[] identity = System.getProperty(LOGIN_PROPERTY, "").split(",");
        if (identity.length < 2 || identity[0].isEmpty()) {
            listener.onError(NO_QQ);
            return -1;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0).put("openid", identity[0]).put("access_token", identity[1]).put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(answer);
        return 0;
    }

    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }
}
