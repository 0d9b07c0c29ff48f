/*
 * Builds WeChat share requests and sends them through the IWXAPI given to the constructor. Web
 * pages get a title, a description and an optional thumbnail scaled to 120 by 120. Picture
 * messages come in already built. Both paths end in send, which tags the request and picks chat or
 * timeline from the scene number.
 */
package com.sylevo.o2o.health_care.provider.wxapi.wxutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享：网页和图片，scene 0 为好友会话，1 为朋友圈
 */
public class WeixinUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int THUMB_SIZE = 120;

    private final IWXAPI mApi;

    public WeixinUtil(Context context, IWXAPI api) {
        this.mApi = api;
    }

    /**
     * Whether the WeChat app is installed.
     */
    public static boolean checkExists(Context context) {
        try {
            // A missing package throws NameNotFoundException, which is how the false case is
            // detected.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares a web page; the bitmap (may be null) becomes its thumbnail.
     */
    public void shareWeb(Bitmap bitmap, String title, String description, String url, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            // createScaledBitmap may return the source itself when it is already 120 by 120, so
            // the scaled bitmap is recycled only when it is a separate copy and the caller's
            // bitmap stays usable.
            msg.thumbData = Util.bmpToByteArray(thumb, thumb != bitmap);
        }
        send(msg, scene, "webpage");
    }

    public void sharePic(WXMediaMessage msg, int scene) {
        send(msg, scene, "img");
    }

    private void send(WXMediaMessage msg, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current milliseconds, e.g. "webpage" plus
        // the time, so requests made at different moments get different tags.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 and any other number go to the chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }
}
