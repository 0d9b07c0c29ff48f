/*
 * Shows the signed-in user's QR code, avatar, name and referral count, and lets the user share a
 * registration link through WeChat or QQ. onCreate first builds the QR image URL and the
 * registration link from the current account and session id and loads the image through Glide. It
 * then reads the profile extras, sets up the WeChat helper and its broadcast receiver, and creates
 * the Tencent instance. The share methods read url, jumpurl and the rendered QR view, so they
 * depend on onCreate having run. BaseUiListener reports QQ share and login results, and loginByQQ
 * subclasses it to keep the returned openid.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;

import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivity extends BaseActivity {

    /**
     * Receives the image loaded in doGetQrCode; sharWx snapshots whatever this view currently
     * renders.
     */
    ImageView img_qrcode;

    CircleImageView mUser_head_image;

    TextView personal_name;

    TextView qr_role;

    TextView qrNum;

    String muserimgurl = "";
    String musername = "";
    String recommedConut = "";
    /**
     * Filled from the h5_url extra in onCreate, but goToRole replaces it with a fixed address
     * before using it.
     */
    String qr_h5BounsUtl = "";
    /**
     * QR image address built in doGetQrCode; shareToQQ sends it as the image, and shareToQQzone
     * sends it as both link and image.
     */
    String url = "";
    /**
     * Registration link carrying the same userid, mobile and sid parameters as url; sharWx and
     * shareToQQ use it as the share target.
     */
    String jumpurl = "";

    public static final String RECEIVER_ACTION = "com.sylevo.caibo.weixinshare.RECEIVER_ACTION";
    BroadcastReceiver mWeixinShareBroadcast;
    private IWXAPI api;
    WeixinUtil mWXUtil;
    Bitmap qrBitMap;
    Tencent mTencent;
    /**
     * Set only by the login listener in loginByQQ, and set to "" when the response had no readable
     * openid.
     */
    String qqOpenId;
    String urlStr;

    void goToRole() {
        // The assignment discards the h5_url value read in onCreate, so the rules page always
        // opens this fixed address.
        qr_h5BounsUtl = "http://m.service.example/shop/guize.shtml";
        Intent intent = new Intent(this,
                CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", qr_h5BounsUtl);
        startActivity(intent);
    }


    void goToEarnList() {
        startActivity(new Intent(this, QREarnListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Runs before the extras are read because it depends only on the current account and
        // session, not on the launching Intent.
        doGetQrCode();
        setTitle("我的二维码");
        // ORing keeps the paint's existing flags and only adds underlining.
        qr_role.getPaint().setFlags(qr_role.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // getExtras() is null when the Intent carries no extras, so this screen must be started
        // with at least one extra.
        muserimgurl = getIntent().getExtras().getString("personal_imgurl");
        musername = getIntent().getExtras().getString("personal_name");
        qr_h5BounsUtl = getIntent().getStringExtra("h5_url");
        recommedConut = getIntent().getStringExtra("recommedCount");
        // When the URL is empty nothing is loaded and the layout's own avatar stays in place.
        if (!TextUtils.isEmpty(muserimgurl))
            GlideUtil.setNormalImage(this, muserimgurl, mUser_head_image, R.drawable
                    .icon_head_default, -1);
        if (!TextUtils.isEmpty(musername))
            personal_name.setText(musername);
        initWeiXinshare();
        // Share and login methods call mTencent without a null check, so they may only run after
        // onCreate.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qrNum.setText(recommedConut);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only created in initWeiXinshare; the check avoids unregistering one that
        // was never registered.
        if (mWeixinShareBroadcast != null)
            unregisterReceiver(mWeixinShareBroadcast);
    }

    private void initWeiXinshare() {
        api = WXAPIFactory.createWXAPI(this,
                "YOUR_WEIXIN_APP_ID");
        mWXUtil = new WeixinUtil(this, api);
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(RECEIVER_ACTION);
        mWeixinShareBroadcast = new BroadcastReceiver() {

            @Override
            public void onReceive(Context mContext, Intent mIntent) {
                if (mIntent != null) {
                    boolean shareSuccess = mIntent.getBooleanExtra("key_weixinshare", false);
                }
            }
        };
        // Registered for RECEIVER_ACTION here and unregistered in onDestroy, which keeps
        // registration tied to the activity's lifetime.
        registerReceiver(mWeixinShareBroadcast, mIntentFilter);
    }

    void doGetQrCode() {
        // Assumes a signed-in account; a null account would throw on the field reads below.
        Account mAccount = CaiboApp.getInstance().getCurrentAccount();

        url = mAppClient.getServerConfig() + "/qRCodeImage?userid=" +
                mAccount.userId + "&mobile=" + mAccount.userMobile + "&sid=" + CaiboApp.getInstance().getSid();
        jumpurl = "http://app.service.example/common/register?userid=" +
                mAccount.userId + "&mobile=" + mAccount.userMobile + "&sid=" + CaiboApp.getInstance().getSid();
        GlideUtil.setNormalImage(this, url, img_qrcode, -1, -1, new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool mPool, Bitmap mBitmap, int outWidth, int outHeight) {
                // Ignores outWidth and outHeight and always returns a square 172 dp on each side,
                // e.g. density 2.0 gives 344 x 344 pixels; passing false turns off bilinear
                // filtering, so pixels are copied rather than blended.
                return Bitmap.createScaledBitmap(mBitmap, (int) (172 * density), (int) (172 * density), false);
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {

            }
        });

    }

    /**
     * Type 0 and type 1 are passed through unchanged to WeixinUtil.shareWeb as the share target.
     */
    void sharWxFriend() {
        sharWx(0);
    }

    void sharWxpeny() {
        sharWx(1);
    }

    void sharWx(int type) {
        if (WeixinUtil.checkExists(this)) {
            // Disabling the drawing cache releases the cached bitmap, so it is copied first and
            // the copy is what gets shared.
            img_qrcode.setDrawingCacheEnabled(true);
            qrBitMap = Bitmap.createBitmap(img_qrcode.getDrawingCache());
            img_qrcode.setDrawingCacheEnabled(false);
            if (qrBitMap != null) {
                mWXUtil.shareWeb(qrBitMap,
                        getResources().getString(R.string.sharetitle),
                        getResources().getString(R.string.sharecontent),
                        jumpurl, type);
            }
        } else {
            showToast("未安装微信");
        }
    }

    void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString("title", getString(R.string.sharetitle));// 标题
        params.putString("summary", getString(R.string.sharecontent));// 摘要
        params.putString("targetUrl", jumpurl);// 内容地址
        params.putString("imageUrl", url);// 网络图片地址
        params.putString("appName", getString(R.string.app_name));// 应用名称

        mTencent.shareToQQ(this, params, new BaseUiListener());

    }

    void shareToQQzone() {
        // 分享到QQ空间
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getString(R.string.app_name));
        // Unlike shareToQQ, the Qzone share links to the QR image address rather than to jumpurl.
        params.putString("targetUrl", url);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(url);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 0x01);
        mTencent.shareToQzone(this,
                params,
                new BaseUiListener());

    }

    /**
     * Default QQ callback: a toast on success or cancel and a log line on error; subclasses
     * override doComplete to handle the payload instead.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // The cast assumes the Tencent SDK delivers a JSONObject; any other type throws
            // ClassCastException here.
            JSONObject jsonObject = (JSONObject) response;
            doComplete(jsonObject);
        }

        protected void doComplete(JSONObject values) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            if (e.errorDetail == null) {
                Log.e("QQShareError", "unknown error");
            } else {
                Log.e("QQShareError", e.errorDetail);
            }
        }

        @Override
        public void onCancel() {
            showToast("分享被取消");
        }
    }

    private void loginByQQ() {
        // Acts as a toggle: it logs in when there is no valid session and logs out when there is
        // one.
        if (!mTencent.isSessionValid()) {
            IUiListener mListener = new BaseUiListener() {
                @Override
                protected void doComplete(JSONObject values) {
                    try {
                        qqOpenId = values.getString("openid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // A failed lookup leaves any earlier value in place, and the check
                        // replaces only null, so qqOpenId is never left null after a completed
                        // login.
                        if (qqOpenId == null)
                            qqOpenId = "";
                    }
                }
            };
            mTencent.login(this, "all", mListener);
        } else {
            mTencent.logout(this);
        }
    }

}
