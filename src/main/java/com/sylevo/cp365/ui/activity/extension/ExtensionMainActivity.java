/*
 * Runs a referral screen for the signed-in user. One list shows service types from the server as
 * header data, and for the chosen type it pages in service entries as content rows. A bottom panel
 * shares a referral link to WeChat, WeChat's second target or QQ, or saves a screenshot of a view
 * the adapter supplies. In onCreate, initQRCodeData must run before initView because the adapter
 * is built with the QR link. Paging state is shared between the type-change callback, the load
 * request and the load-more callback: the offset, the chosen type and the accumulated row list.
 */
package com.sylevo.cp365.ui.activity.extension;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExtensionItemAdapter;
import com.sylevo.cp365.caibodata.ExtensionServiceInfoData;
import com.sylevo.cp365.caibodata.ExtensionServiceTypeData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.customview.ExtensionDialog;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;
import com.sylevo.cp365.util.GetPageNumUtil;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ExtensionMainActivity extends BaseActivity {


    RecyclerView recycleview;
    FrameLayout extensionBottomLl;
    PtrFrameLayout ptrframelayout;
    /**
     * Flags passed with each setData or addData call so the adapter knows whether the rows are
     * header service types or content entries.
     */
    private final int HRAD = 1;
    private final int CONTENT = 2;
    Tencent mTencent;
    BaseUiListener mListener;
    IWXAPI api;
    WeixinUtil mWXUtil;
    /**
     * Remembers the type last picked in the header so that doLoadMore asks for the next page of
     * the same type.
     */
    private int checkedExtensionServiceType;
    private ExtensionItemAdapter extensionItemAdapter;
    private String mQrCodePath = "https://app.nursing.example/qRCodeImage?";
    private String shareIcon = "http://m.nursing.example/images/fx200.png";
    /**
     * Built by initQRCodeData and handed to the adapter's constructor, so it stays empty if the
     * adapter were created first.
     */
    private String mQrPath = "";
    private String mWebpagePath = "http://app.nursing.example/common/register?";
    /**
     * Target link for both the WeChat and QQ shares; it is empty until initQRCodeData runs.
     */
    private String mWebpageUrl = "";
    private String shareTitle = "执业护士注册赚佣金，用户注册享特惠。居家护理省时又安心";
    private String shareContent = "全国医养服务试点，专业医生护士提供上门打针和养老服务。";
    /**
     * Supplied by the adapter when its share button is tapped; screenShot renders this view, so it
     * is null until that tap.
     */
    private View screenShotView;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ExtensionMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_main);
        ButterKnife.bind(this);

        initData();
        initWeiXinshare();
        initListener();
        initQRCodeData();
        initView();


    }

    private void initQRCodeData() {
        // Needs a signed-in account with non-null userId, sid and mobile, since String.concat
        // throws on a null argument.
        mQrPath = mQrCodePath.concat("userid=")
                .concat(CaiboApp.getInstance().getCurrentAccount().userId)
                .concat("&sid=")
                .concat(CaiboApp.getInstance().getSid())
                .concat("&mobile=")
                .concat(CaiboApp.getInstance().getCurrentAccount().userMobile)
                .concat("&type=7")
                .concat("&activityCode=1");
        // The share link carries the user's mobile number as the referrer.
        mWebpageUrl = "https://mi.nursing.example/home?activityCode=1&Recommenduserphone=" + CaiboApp.getInstance().getCurrentAccount().userMobile;

    }


    private void initData() {
        // On code "0000" the type list replaces the adapter's data as header rows. A null list
        // leaves the adapter unchanged, and any other code only shows the server's message.
        bindObservable(mAppClient.extensionServiceType(CaiboApp.getInstance().getCurrentAccount().userId), new Action1<ExtensionServiceTypeData>() {
            @Override
            public void call(ExtensionServiceTypeData extensionServiceTypeData) {
                if (extensionServiceTypeData.getCode().equals("0000")) {
                    List<ExtensionServiceTypeData.DataBean> data = extensionServiceTypeData.getData();
                    if (data == null) return;
                    extensionItemAdapter.setData(data, HRAD);
                } else {
                    showToast(extensionServiceTypeData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    private void initView() {
        recycleview.setLayoutManager(new LinearLayoutManager(currActivity));
        // The adapter receives mQrPath at construction, so it only sees the value built before
        // this point.
        extensionItemAdapter = new ExtensionItemAdapter(currActivity, mQrPath);
        recycleview.setAdapter(extensionItemAdapter);

        extensionItemAdapter.setOnHeadItemClickListener(new ExtensionItemAdapter.OnHeadItemClickListener() {
            @Override
            public void onExtensionRoleClick() {
                Intent intent = new Intent(currActivity, WebviewCanNotGoBackActivity.class);
                intent.putExtra("h5_url", "https://m.nursing.example/nurseTask/description.html");
                intent.putExtra("title", "活动说明");
                startActivity(intent);
            }

            @Override
            public void onExtensionDetailClick() {
                ExtensionOrderListActivity.startAction(currActivity);
            }

            @Override
            public void onRadiogroupCheckChanged(int typeId) {
                // Resetting offset to 0 makes the coming response replace the rows and clear
                // extensionServiceList rather than append to them.
                checkedExtensionServiceType = typeId;
                offset = 0;
                getExtensionServiceInfo(String.valueOf(typeId));
            }

            @Override
            public void onShareBtnClick(View screenShotView) {
                // The panel opened here is hidden again by a tap on view_bottom in onViewClicked.
                ExtensionMainActivity.this.screenShotView = screenShotView;
                extensionBottomLl.setVisibility(View.VISIBLE);
            }
        });

        extensionItemAdapter.setOnContentItemClickListener(new ExtensionItemAdapter.OnContentClickListener() {
            @Override
            public void onCopytext(ExtensionServiceInfoData.DataBean dataBean) {
                try {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", dataBean.getDETAIL().concat(dataBean.getUrl()));
                    cm.setPrimaryClip(mClipData);
                    showToast("复制成功");
                } catch (Exception e) {

                }
            }

            @Override
            public void onShare(ExtensionServiceInfoData.DataBean dataBean) {
                ExtensionDialog extensionDialog = new ExtensionDialog(currActivity, dataBean);
                extensionDialog.show();
            }


        });
        // mCallBack lets the list helper ask for further pages when the user scrolls.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recycleview, extensionItemAdapter, true);
        // Pull-to-refresh never starts because checkCanDoRefresh always returns false, and
        // onRefreshBegin just ends the refresh at once.
        ptrframelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                ptrframelayout.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });

    }

    /**
     * Sends offset and page size as strings. It closes the loading dialog on every outcome,
     * including a null list, which returns without telling mRecyclerViewUtil.
     */
    private void getExtensionServiceInfo(String extensionServiceType) {
        showDialog("正在加载,请稍后");
        bindObservable(mAppClient.extensionServiceInfo(CaiboApp.getInstance().getCurrentAccount().userId,
                extensionServiceType, String.valueOf(offset), String.valueOf(LIMIT_NUMBER)), new Action1<ExtensionServiceInfoData>() {
            @Override
            public void call(ExtensionServiceInfoData data) {
                closeDialog();
                if (data.getCode().equals("0000")) {
                    List<ExtensionServiceInfoData.DataBean> dataBeanList = data.getData();
                    if (dataBeanList == null) {
                        return;
                    } else {
                        // On the first page the rows are replaced and the cached list cleared, so
                        // extensionServiceList always matches the rows shown for the current type.
                        if (offset == 0) {
                            extensionItemAdapter.setData(dataBeanList, CONTENT);
                            extensionServiceList.clear();
                        } else {
                            extensionItemAdapter.addData(dataBeanList, CONTENT);
                        }
                        // A short page ends paging. For example, 7 rows gives 7 < 20, which is
                        // true and marks no more data, while 20 rows gives false and lets another
                        // load happen.
                        mRecyclerViewUtil.onLoadComplete(dataBeanList.size() < LIMIT_NUMBER);
                        extensionServiceList.addAll(dataBeanList);
                    }
                } else {
                    showToast(data.getMessage());
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Network or parse failures mark the load-more as failed and close the dialog
                // after the shared error handling.
                super.call(throwable);
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }

    /**
     * Page size sent with each request, also used to detect the last page.
     */
    private static final int LIMIT_NUMBER = 20;
    /**
     * Sent as-is to the server; 0 marks the first request for a type.
     */
    private int offset;
    private List<ExtensionServiceInfoData.DataBean> extensionServiceList = new ArrayList<>();
    private RecyclerViewUtil mRecyclerViewUtil;
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {

        }

        @Override
        public void doLoadMore() {
            // Load-more does nothing until a first page has arrived.
            if (extensionServiceList.size() <= 0) return;
            GetPageNumUtil<ExtensionServiceInfoData.DataBean> pageUtil = new GetPageNumUtil<>();
            // GetPageNumUtil derives the page number from the cached rows and the page size. A
            // result of 0 stops the request, otherwise offset becomes that number minus one.
            int pageNum = pageUtil.getPageNum(extensionServiceList, LIMIT_NUMBER);
            if (pageNum == 0) return;
            offset = pageNum - 1;
            getExtensionServiceInfo(String.valueOf(checkedExtensionServiceType));
        }
    };

    /**
     * Public because the generated view binder calls it for all five bound buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_bottom:
                extensionBottomLl.setVisibility(View.GONE);
                break;
            case R.id.extension_bottom_wx:
                // The two WeChat buttons differ only in the type value passed to
                // WeixinUtil.shareWeb.
                sharWxNew(0);
                break;
            case R.id.extension_bottom_friend:
                sharWxNew(1);
                break;
            case R.id.extension_bottom_qq:
                startShareQqPic();
                break;
            case R.id.extension_bottom_save:
                screenShot();
                break;
        }
    }

    private void screenShot() {
        // The 115 dp width is converted to pixels for ScreenShot.shot. Success is judged only by a
        // non-empty returned path, so a failed save stays silent.
        int width = dip2px(115);
        String storePath = ScreenShot.shot(currActivity.getBaseContext(), screenShotView, width);
        if (!TextUtils.isEmpty(storePath)) {
            showToast("已保存到相册");
        }

    }

    private void initWeiXinshare() {

        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // WeixinUtil wraps the API object for the later shareWeb call.
        mWXUtil = new WeixinUtil(mContext, api);
    }

    private void initListener() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", currActivity);
        // The listener receives the result of shareToQQ.
        mListener = new BaseUiListener();
    }

    //微信分享
    private void sharWxNew(final int type) {
        // Android forbids network access on the main thread, so the share icon is downloaded on a
        // new thread before sharing.
        if (WeixinUtil.checkExists(mContext)) {
            new Thread() {
                public void run() {
                    try (BufferedInputStream in = new BufferedInputStream(new URL(shareIcon)
                            .openStream(), 1024)) {
                        final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                        BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                        copy(in, out);
                        // Flushing pushes the buffered tail into dataStream, otherwise toByteArray
                        // could miss up to 1024 bytes.
                        out.flush();
                        byte[] data = dataStream.toByteArray();
                        // The downloaded bytes are decoded into the bitmap that is passed to
                        // shareWeb as the share image.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        mWXUtil.shareWeb(bitmap, shareTitle, shareContent,
                                mWebpageUrl, type);
                    } catch (IOException e) {
                        // A download failure is only logged, and the user gets no feedback.
                        e.printStackTrace();
                    }
                }

                ;
            }.start();
        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; closing both streams is
     * left to the caller.
     */
    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }


    /**
     * Unlike the WeChat path, the icon is passed as a URL and is not downloaded here, so this runs
     * on the calling thread.
     */
    private void startShareQqPic() {

        Bundle bundle = new Bundle();
        // Default share type with title, summary, target link and image URL.
        bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        bundle.putString("targetUrl", mWebpageUrl);
        bundle.putString("imageUrl",
                shareIcon);
        bundle.putString("appName",
                mContext.getString(R.string.app_name));

        mTencent.shareToQQ(currActivity, bundle, mListener);

    }


}
