package com.sylevo.o2o.health_care.provider.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat answers this app (the SDK sends its answers to applicationId + ".wxapi.WXEntryActivity").
 * The code of a granted sign-in goes to LoginActivity and NewRegisterActivity as the broadcast
 * RECEIVER_ACTION with the extras "code" and "state" (the request's state, which each screen
 * checks against its own); the outcome of a share goes to the share screens as their
 * broadcast with the extra "key_weixinshare". The activity shows nothing and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendBroadcast(new Intent(LoginActivity.RECEIVER_ACTION).setPackage(getPackageName())
                        .putExtra("code", ((SendAuth.Resp) resp).code).putExtra("state", ((SendAuth.Resp) resp).state));
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            sendBroadcast(new Intent(ShareToWhereDialog.RECEIVER_ACTION).setPackage(getPackageName())
                    .putExtra("key_weixinshare", resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
    }
}
