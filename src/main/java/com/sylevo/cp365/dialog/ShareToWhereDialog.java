/*
 * Shows a full-screen share sheet with four tiles: WeChat friend, WeChat Moments, QQ and QQ Zone.
 * It sends a title, summary, link and icon to the chosen target. The constructor stores the share
 * data. Then init finds the views and schedules the entry animations, initData reads the current
 * account, and initWeiXinshare builds the WeChat API wrapper. onClick dispatches by tile; the
 * WeChat link share and the image shares download a picture on a background thread before handing
 * it to WeixinUtil or Tencent. Every handled tap ends with upToDownAnimation and a dismiss posted
 * 500 ms later, so the exit animation plays before the dialog closes.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.Util;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/***
 * ShareToWhereDialog : 分享dialog
 * 
 */

public class ShareToWhereDialog extends BaseDialog implements View.OnClickListener {

	/**
	 * Consulted only for the cancel button; a true return from callback(-1) lets the dialog close.
	 */
	private IRespCallBack mCallBack;
	Context mContext;
	Activity mActivity;
	FrameLayout dialog_top_ll;
	private Button btnCancel;
	LinearLayout wxfriendll;
	LinearLayout wxpenyll;
	LinearLayout qqll;
	LinearLayout qzll;
    TextView mdialogtip;
    /**
     * Default icon for link shares; the constructor replaces it only with a non-empty shareIcon.
     */
    private String shareIconUrl = "http://m.healthapp.example/images/fx200.png";

	public ShareToWhereDialog(Context context, Activity mactivity,
			IRespCallBack callBack, BaseUiListener listener, Tencent tencent,
			String mjumpUrl, String title, String content, String shareIcon) {
		super(context, R.style.Dialog_Fullscreen);
		setRootView(R.layout.control_sharetowhere_dialog);
		// The content view must be set before init, which looks up the tiles with findViewById.
		setContentView(getRootView());
		mCallBack = callBack;
		mContext = context;
		mActivity = mactivity;
		mTencent = tencent;
		mListener = listener;
		jumpUrl = mjumpUrl;
		shareTitle = title;
		shareContent = content;
        if(!TextUtils.isEmpty(shareIcon)) {
            shareIconUrl = shareIcon;
        }
        // Field initializers run before this body, so this false overrides the true default; QQ
        // shares from this constructor therefore use shareTitle and shareContent as title and
        // summary.
        isOrderDetail = false;
        // Stores false under the "iscreatesharedialog" key in CaiboSetting each time a share sheet
        // is built.
        CaiboSetting.setBooleanAttr(mContext,"iscreatesharedialog",false);
		init();
		initData();
		initWeiXinshare();
	}
	/**
	 * Selects image sharing, which downloads jumpUrl as a picture, instead of link sharing in
	 * onClick and sharWxNew.
	 */
	boolean sharePic = false;
	String mimgurl = "";
	String mfilepath = "";
	/**
	 * Separate from jumpUrl; read only through getJumpUrl, which the QQ Zone branch uses as its
	 * target link.
	 */
	public String JumpUrl = "";
    boolean isOrderDetail = true;
	private void init() {
		dialog_top_ll = (FrameLayout) findViewById(R.id.dialog_top_ll);
		btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancle);
		btnCancel.setOnClickListener(this);
		wxfriendll =(LinearLayout) findViewById(R.id.wxfriend_share_tv);
		wxfriendll.setOnClickListener(this);
		wxpenyll = (LinearLayout) findViewById(R.id.wxpeny_share_tv);
		wxpenyll.setOnClickListener(this);
		qqll = (LinearLayout) findViewById(R.id.qq_share_tv);
		qqll.setOnClickListener(this);
		qzll = (LinearLayout) findViewById(R.id.qz_share_tv);
		qzll.setOnClickListener(this);

		//按顺序展示动画效果
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				downToUpAndBackAnimationAll(dialog_top_ll);
			}
		});
		// Staggered at 100, 200 and 300 ms, the WeChat friend, Moments and QQ tiles rise in that
		// order after the top frame starts its slide.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				downToUpAndBackAnimation(wxfriendll);
			}
		}, 100);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				downToUpAndBackAnimation(wxpenyll);
			}
		}, 200);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				downToUpAndBackAnimation(qqll);
			}
		}, 300);
	}

	/**
	 * 将view从父布局底部向上移入并略高于原始位置的动画
	 */
	public void downToUpAndBackAnimation(View view) {
		view.clearAnimation();
		AnimationSet set = new AnimationSet(true);
		// Starts one parent height below (fromY 1 relative to parent) and ends 10% of the view's
		// own height above its laid-out position; with no fill set, the view returns to its layout
		// position when the 400 ms run ends.
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, 1,
				TranslateAnimation.RELATIVE_TO_SELF, -0.1f);
		animation.setDuration(400);
		set.addAnimation(animation);
		// Made visible before starting, so a view left GONE by UptoDownAnimationAll is shown
		// again.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}

	/**
	 * 将view从下到上回到原始位置的动画
	 */
	public void downToUpAndBackAnimationAll(View view) {
		view.clearAnimation();
		AnimationSet set = new AnimationSet(true);
		// Slides in from one own height below (fromY 1 relative to self) to its layout position
		// over 400 ms.
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(400);
		set.addAnimation(animation);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(set);
	}
	/**
	 * 将view从原始位置向下移出并隐藏的动画
	 */
	public void UptoDownAnimationAll(View view, long time) {
		view.clearAnimation();
		AnimationSet set = new AnimationSet(true);
		// Moves from the layout position to one own height below over the given time.
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1f);
		animation.setDuration(time);
		set.addAnimation(animation);
		// Visibility is set to GONE before the animation starts, and the view stays hidden
		// afterwards.
		view.setVisibility(View.GONE);
		view.startAnimation(set);
	}
	public void upToDownAnimation() {
		
		// Tiles leave in duration order, QQ shortest at 130 ms and WeChat friend longest at 240
		// ms.
		UptoDownAnimationAll(qqll, 130);
		UptoDownAnimationAll(wxpenyll, 180);
		UptoDownAnimationAll(wxfriendll, 240);

		// The top frame starts sliding out at 240 ms, when the last tile finishes, and ends at 440
		// ms, before the 500 ms dismiss that onClick posts.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				UptoDownAnimationAll(dialog_top_ll, 200);
			}
		}, 240);
	}
	private void initData() {
		// Both values fall back to "" when no account is signed in; getCurrentAccount is read
		// again for each field.
		muserid = CaiboApp.getInstance().getCurrentAccount() == null ? ""
				: CaiboApp.getInstance().getCurrentAccount().userId;
		mobile = CaiboApp.getInstance().getCurrentAccount() != null ? CaiboApp
				.getInstance().getCurrentAccount().userMobile : "";
		// Reassigns the same value the field already holds.
		SHARE_H5_URL = "http://h5.healthapp.example/page/payShare.jsp?";

	}

	private String shareTitle = "", shareContent = "", jumpUrl = "";
	private String muserid = "";
	String mobile = "";
	private String serviceName = "";
	private String SHARE_H5_URL = "http://h5.healthapp.example/page/payShare.jsp?";

	private IWXAPI api;
	WeixinUtil mWXUtil;

	// 初始化微信接口
	public void initWeiXinshare() {
		// Builds the WeChat API object from the application id; WeixinUtil wraps it for the share
		// calls in sharWxNew and startShareWxPic.
		api = WXAPIFactory.createWXAPI(mContext,
				"YOUR_WX_APP_ID");
		mWXUtil = new WeixinUtil(mContext, api);
	}

	Tencent mTencent;
	BaseUiListener mListener;

	@Override
	public void onClick(View v) {
		if (v.equals(btnCancel)) {
			// Only the cancel path consults the callback; when it returns false, the dialog stays
			// open with no animation.
			if (mCallBack.callback(-1)) {
				upToDownAnimation();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						ShareToWhereDialog.this.dismiss();
					}
				}, 500);
			}
		} else if (v.equals(wxfriendll)) {// 微信
			// Scene 0 targets a WeChat chat; the dismiss is delayed 500 ms so upToDownAnimation,
			// whose last step ends at 440 ms, can finish.
			sharWxNew(0);
			upToDownAnimation();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					ShareToWhereDialog.this.dismiss();
				}
			}, 500);
		} else if (v.equals(wxpenyll)) {// 朋友圈
			// Scene 1 targets WeChat Moments.
			sharWxNew(1);
			upToDownAnimation();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					ShareToWhereDialog.this.dismiss();
				}
			}, 500);
		} else if (v.equals(qqll)) {// qq
			Bundle params = new Bundle();
			// In image mode the QQ request is sent from startShareQqPic's background thread after
			// its download, independently of the dismiss timer below.
			if (sharePic) {
				startShareQqPic();
			} else {

				params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
				// With isOrderDetail true, the app name becomes the title and shareTitle moves to
				// the summary.
				if(!isOrderDetail){
					params.putString("title", shareTitle);
					params.putString("summary", shareContent);
				} else {
					params.putString("title",
							mContext.getString(R.string.app_name));
					params.putString("summary", shareTitle);
				}
				params.putString("targetUrl", jumpUrl);
				params.putString("imageUrl", shareIconUrl);
				params.putString("appName",
						mContext.getString(R.string.app_name));

				// mListener receives the QQ SDK's result for this share.
				mTencent.shareToQQ(mActivity, params,
						mListener);
			}
			upToDownAnimation();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					ShareToWhereDialog.this.dismiss();
				}
			}, 500);
		} else if (v.equals(qzll)) {// qq 空间分享
			Bundle params = new Bundle();
			if (!sharePic) {
				params.putInt("req_type", 1);
				if(!isOrderDetail){
					params.putString("title", shareTitle);
					params.putString("summary",shareContent);
				} else {
					params.putString("title", mContext.getString(R.string.app_name));
				}
				// Unlike the QQ branch, the link here comes from getJumpUrl, which prefixes
				// relative JumpUrl values with the file host.
				params.putString("targetUrl",
						getJumpUrl());
				ArrayList<String> imageUrls = new ArrayList<String>();
				imageUrls.add(mfilepath);

				// The image is taken from mfilepath, not from shareIconUrl.
				params.putString("imageUrl", mfilepath);
				params.putString("appName", mContext.getString(R.string.app_name)
						+ "YOUR_QQ_APP_ID");
			}
			mTencent.shareToQQ(mActivity, params,
					mListener);
			upToDownAnimation();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					ShareToWhereDialog.this.dismiss();
				}
			}, 500);
		}
	}

	/**
	 * Carries the scene chosen in sharWxNew to startShareWxPic's thread, which reads it when it
	 * sends the image.
	 */
	private int sceneType = 0;

	/**
	 * 微信分享
	 * 
	 * @param scene 0 为微信好友，1 为朋友圈
	 */
	void sharWxNew(final int scene) {
	    // When WeChat is missing only a toast shows; onClick still animates out and dismisses.
	    if(WeixinUtil.checkExists(mContext)) {
            if(sharePic) {
                sceneType = scene;
                startShareWxPic();
            } else {
                // The download runs on a new thread, and shareWeb is called from that thread.
                new Thread() {
                    public void run() {
                        URL url = null;
                        try {
                            // Downloads shareIconUrl fully into memory through a 1024-byte
                            // buffered stream.
                            url = new URL(shareIconUrl);
                            InputStream in = new BufferedInputStream(url.openStream(),
                                    1024);
                            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                            OutputStream out = new BufferedOutputStream(dataStream,
                                    1024);
                            try {
                                copy(in, out);
                            } finally {
                                // Closes the input in a finally block, so it is released even when
                                // copy throws.
                                in.close();
                            }
                            // The flush is required because the BufferedOutputStream may still
                            // hold up to 1024 bytes; without it, toByteArray would miss the tail
                            // of the image.
                            out.flush();
                            byte[] data = dataStream.toByteArray();
                            // The decoded bitmap is also stored in the shared bitmap field.
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                            // An empty shareTitle is replaced by the app name.
                            mWXUtil.shareWeb(
                                    bitmap, TextUtils.isEmpty(shareTitle) ? mContext.getString(R.string.app_name): shareTitle,
                                    shareContent, jumpUrl, scene);
                        } catch (IOException e) {
                            // An IOException from the URL or the download is only logged, so no
                            // share is sent.
                            e.printStackTrace();
                        }
                    }

                }.start();
            }
        } else {
	        Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }

	}

	/**
	 * Written by whichever download thread ran last.
	 */
	Bitmap bitmap = null;

	/**
	 * 微信分享图片，
	 */
	private void startShareWxPic() {
		new Thread() {
			public void run() {
				URL url = null;
				try {
					// The image share treats jumpUrl as the image address, not as a page link.
					url = new URL(jumpUrl);
					InputStream in = new BufferedInputStream(url.openStream(),
							1024);
					final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
					OutputStream out = new BufferedOutputStream(dataStream,
							1024);
					try {
						copy(in, out);
					} finally {
						in.close();
					}
					out.flush();
					byte[] data = dataStream.toByteArray();
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					// Stops without sharing when the bytes are not a decodable image.
					if (bitmap == null) {
						return;
					}
					WXImageObject imgObj = new WXImageObject(bitmap);
					// 缩略图
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
					WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imgObj;
					msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
					// sceneType picks chat or Moments, as in sharWxNew.
					mWXUtil.sharePic(msg, sceneType);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}.start();
	}

	/**
	 * QQ分享
	 * 
	 */
	private void startShareQqPic() {
		new Thread() {
			public void run() {
				URL url = null;
				try {
					url = new URL(jumpUrl);
					InputStream in = new BufferedInputStream(url.openStream(),
							1024);
					final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
					OutputStream out = new BufferedOutputStream(dataStream,
							1024);
					try {
						copy(in, out);
					} finally {
						in.close();
					}
					out.flush();
					byte[] data = dataStream.toByteArray();
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap == null) {
						return;
					}

					// 先将bitmap变成本地图片
					String saveBitmapUrl = saveBitmap(mContext, bitmap);

					Bundle params = new Bundle();
					params.putInt("req_type", 5);
					params.putString("imageLocalUrl",
							saveBitmapUrl);
					params.putString("appName",
							mContext.getString(R.string.app_name));
					mTencent.shareToQQ(mActivity, params,
							mListener);

				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}.start();
	}

	public static String saveBitmap(Context context, Bitmap bitmap) {

		String url = "";
		String path = "";
		// Example: with external storage mounted, the file becomes "/sdcard/tzqqshare/pic/" plus a
		// random UUID plus ".jpg"; otherwise it goes in the same relative folder under the app's
		// internal files directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = SD_PATH;
		} else {
			path = context.getApplicationContext().getFilesDir()
					.getAbsolutePath()
					+ IN_PATH;
		}
		try {
			File file = new File(path + generateFileName() + ".jpg");
			// A fresh UUID name normally does not exist yet, so the parent folders are created
			// first; createNewFile needs them to be present.
			if (!file.exists()) {
				// 先得到文件的上级目录，并创建上级目录，在创建文件,
				file.getParentFile().mkdirs();
				file.createNewFile();
			}

			// 将bitmap压缩为jpg存入file
			FileOutputStream fos = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			url = file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the method returns null instead of a path.
			return null;
		}

		return url;

	}

	private static final String IN_PATH = "/tzqqshare/pic/";
	public static final String RECEIVER_ACTION = "com.sylevo.caibo.weixinshare.RECEIVER_ACTION";
	/**
	 * Fixed external folder used by saveBitmap when external storage is mounted.
	 */
	private static final String SD_PATH = "/sdcard" + IN_PATH;

	/**
	 * 从输入流中读数据，并将读到的数据写入到输出流
	 */
	private static void copy(InputStream in, OutputStream out)
			throws IOException {
		// Reads up to 1024 bytes per pass and writes exactly the count read, until read returns -1
		// at end of stream; it neither flushes nor closes either stream, which the callers handle.
		byte[] b = new byte[1024];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	/**
	 * 随机生成文件的名称
	 * 
	 * @return
	 */
	private static String generateFileName() {
		// A random UUID gives each saved image its own name.
		return UUID.randomUUID().toString();
	}

	/**
	 * 相对地址时补全为完整地址
	 * 
	 * @return url
	 */
	public String getJumpUrl() {

		// Relative paths are prefixed with the file host, and any value starting with "http",
		// including "https", is kept. Example: "a/b.png" becomes the host URL plus "a/b.png".
		if (!StringUtil.checkNull(JumpUrl)) {
			if (!JumpUrl.startsWith("http")) {
				// The prefixed value is written back to JumpUrl, so later calls see a value
				// starting with "http" and do not prefix it twice.
				JumpUrl = "http://file.filehost.example/" + JumpUrl;
			}
		}
		return JumpUrl;
	}

}
