/*
 * Shows a promotion page for the signed-in account: a QR image loaded from a per-user address, the
 * account's real name, and ways to pass on a per-user registration link. onCreate sets the layout,
 * creates the WeChat and QQ clients, then builds both per-user addresses in initData. Every share
 * action reads mWebpageUrl, so it relies on initData having run. The share button only reveals the
 * bottom row of actions. From that row the user can share to WeChat, in two modes, or to QQ, or
 * save a screenshot of the QR panel. WeChat sharing first downloads the share icon on a worker
 * thread and hands the decoded bitmap to WeixinUtil.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ExtensionQrCodeActivity extends BaseActivity {
	@Bind(R.id.toolbar_actionbar)
	Toolbar toolbarActionbar;
	@Bind(R.id.extension_top_img)
	ImageView extensionTopImg;
	@Bind(R.id.extension_logo_img)
	ImageView extensionLogoImg;
	@Bind(R.id.extension_qrcode_mid_img)
	ImageView extensionQrcodeMidImg;
	@Bind(R.id.extension_qrcode_name_tv)
	TextView extensionQrcodeNameTv;
	@Bind(R.id.extension_qrcode_title_tv)
	TextView extensionQrcodeTitleTv;
	@Bind(R.id.extension_qrcode_img)
	ImageView extensionQrcodeImg;
	@Bind(R.id.extension_qrcode_tips_tv)
	TextView extensionQrcodeTipsTv;
	@Bind(R.id.extension_qrcode_share_btn)
	Button extensionQrcodeShareBtn;
	@Bind(R.id.extension_bottom_wx)
	TextView extensionBottomWx;
	@Bind(R.id.extension_bottom_friend)
	TextView extensionBottomFriend;
	@Bind(R.id.extension_bottom_qq)
	TextView extensionBottomQq;
	@Bind(R.id.extension_bottom_save)
	TextView extensionBottomSave;
	@Bind(R.id.extension_bottom_ll)
	LinearLayout extensionBottomLl;
	@Bind(R.id.extension_qrcode_mid_ll)
	RelativeLayout extensionQrCodeMidLl;
	/**
	 * The base addresses end in '?' so initData can append the query parameters directly.
	 */
	private String mQrCodePath = "http://app.example/qRCodeImage?";
	private String shareIcon = "http://m.example/images/fx200.png";
	/**
	 * mQrPath and mWebpageUrl stay empty until initData fills them.
	 */
	private String mQrPath = "";
	private String mWebpagePath = "http://app.example/common/register?";
	private String mWebpageUrl = "";
	private String shareTitle = "执业护士注册赚佣金，用户注册享特惠。居家护理省时又安心";
	private String shareContent = "全国医养服务试点，专业医生护士提供上门打针和养老服务。";
	/**
	 * mWXUtil and api are set in initWeiXinshare. mTencent and mListener are set in initListener.
	 * All four are used only by the share methods.
	 */
	WeixinUtil mWXUtil;
	Tencent mTencent;
	IWXAPI api;
	BaseUiListener mListener;

	/**
	 * The first tap swaps the single share button for the bottom action row. Nothing here switches
	 * them back.
	 */
	@OnClick(R.id.extension_qrcode_share_btn)
	public void onExtensionQrcodeShareBtnClicked() {
		extensionBottomLl.setVisibility(View.VISIBLE);
		extensionQrcodeShareBtn.setVisibility(View.GONE);
	}

	@OnClick(R.id.extension_bottom_wx)
	public void onExtensionBottomWxClicked() {
		// The two WeChat actions differ only in the int passed through to WeixinUtil.shareWeb: 0
		// here, 1 for extensionBottomFriend.
		sharWxNew(0);
	}

	@OnClick(R.id.extension_bottom_friend)
	public void onExtensionBottomFriendClicked() {
		sharWxNew(1);
	}

	@OnClick(R.id.extension_bottom_qq)
	public void onExtensionBottomQqClicked() {
		startShareQqPic();
	}
	@OnClick(R.id.extension_bottom_save)
	public void onExtensionBottomSaveClicked() {
		screenShot();
	}

	/**
	 * The init calls come after setContentView. initData writes into extensionQrcodeImg and
	 * extensionQrcodeNameTv, which must already be bound by then.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extension_qrcode);
		initWeiXinshare();
		initListener();
		initData();
	}

	private void initData() {
		// Produces base + "userid=<id>&sid=<sid>&mobile=<mobile>&type=5&activityCode=1".
		// String.concat throws NullPointerException on a null argument, so a null userId, sid or
		// userMobile fails onCreate.
		mQrPath =mQrCodePath.concat("userid=").concat(CaiboApp.getInstance().getCurrentAccount().userId).concat("&sid=")
				.concat(CaiboApp.getInstance().getSid()).concat("&mobile=").concat(CaiboApp.getInstance().getCurrentAccount()
				.userMobile).concat("&type=5").concat("&activityCode=1");

		mWebpageUrl = mWebpagePath.concat("userid=").concat(CaiboApp.getInstance().getCurrentAccount().userId).concat("&sid=")
				.concat(CaiboApp.getInstance().getSid()).concat("&mobile=").concat(CaiboApp.getInstance().getCurrentAccount()
				.userMobile).concat("&type=5").concat("&activityCode=1");

		GlideUtil.setNormalImage(this, mQrPath, extensionQrcodeImg, -1, -1);
		extensionQrcodeNameTv.setText(CaiboApp.getInstance().getCurrentAccount().trueName);
	}

	/**
	 * ScreenShot.shot captures extensionQrCodeMidLl at the width given by dip2px(488). The toast
	 * appears only when a non-empty path comes back, and a failure shows nothing.
	 */
	private void screenShot() {
		int width = dip2px(488);
		String imgPath = ScreenShot.shot(getBaseContext(), extensionQrCodeMidLl, width);
		if(!TextUtils.isEmpty(imgPath)) {
			showToast("已保存到相册");
		}
	}

	private void initWeiXinshare() {
		api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
		mWXUtil = new WeixinUtil(mContext, api);
	}

	private void initListener() {
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		mListener = new BaseUiListener();
	}

	private void sharWxNew(final int sharePosition) {
		// Without WeChat installed the user only gets a toast and no download starts.
		if (WeixinUtil.checkExists(mContext)) {
			// The icon download runs on its own thread because Android forbids network access on
			// the main thread.
			new Thread() {
				@Override
				public void run() {
					try {
						URL url = new URL(shareIcon);
                        /*打开输入流*/
						InputStream in = new BufferedInputStream(url.openStream(), 1024);
                        /*数据流（内存）*/
						ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                        /*缓冲输出流（写入到内存）*/
						BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                        /*将网络数据写入到内存中*/
						try {
							copy(in, out);
						} finally {
							in.close();
						}
						// The flush is required before toByteArray: up to 1024 bytes may still sit
						// in the BufferedOutputStream buffer and would be missing from data.
						out.flush();//刷新缓冲区
						byte[] data = dataStream.toByteArray();//转化为byte数组
						// decodeByteArray returns null for bytes that are not a decodable image,
						// and that value is passed on to shareWeb unchanged.
						Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
						mWXUtil.shareWeb(bmp, shareTitle, shareContent, mWebpageUrl, sharePosition);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();

		} else {
			Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * QQ receives the icon as an address rather than a bitmap, so no download happens here. The
	 * outcome is reported to mListener.
	 */
	private void startShareQqPic() {
		Bundle params = new Bundle();
		params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, shareTitle);
		params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
		params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL, mWebpageUrl);
		params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_URL, shareIcon);
		params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name));
		mTencent.shareToQQ(this, params, mListener);
	}

	/**
	 * Copy stream.
	 **/
	private static void copy(InputStream in, OutputStream out) throws IOException {
		// read returns -1 at end of stream. Writing only 'read' bytes handles a short last chunk,
		// e.g. 2500 bytes arrive as 1024, 1024 and 452.
		byte[] b = new byte[1024];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}
}
