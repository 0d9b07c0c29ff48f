/*
 * Handles the result of a QQ share through the Tencent listener. Success shows a toast and stores
 * a flag in settings, cancel shows a toast, and errors are only logged.
 */
package com.sylevo.cp365.callback;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.CaiboSetting;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {

    Context mContext = CaiboApp.getContext();

    @Override
    public void onComplete(Object response) {

        // A non-JSONObject response would throw ClassCastException here; subclasses can override
        // doComplete.
        doComplete((JSONObject)response);
    }
    protected void doComplete(JSONObject values) {
        Toast.makeText(mContext,"分享成功", Toast.LENGTH_SHORT).show();
        // Set to true after every successful share.
        CaiboSetting.setBooleanAttr(mContext,"iscreatesharedialog",true);
    }

    @Override
    public void onError(UiError e) {
        // A null detail is logged as a fixed text instead.
        if (e.errorDetail == null )
            Log.e("QQShareError","unknown error");
        else
            Log.e("QQShareError",e.errorDetail);
    }

    @Override
    public void onCancel() {
        Toast.makeText(mContext,"分享被取消",Toast.LENGTH_SHORT).show();
    }
}
