/*
 * Hosts a shop web page in a WebView with a thin progress bar and a refresh view for network
 * errors. onViewCreated runs initData, initView and initProgressBar in that order; initView
 * configures the WebView, installs the chrome and page clients and starts the load, and
 * initProgressBar adds the bar that the chrome client later updates. The page client sends login
 * links to LoginActivity, reloads on mall index links, loads other web links itself with a
 * remembered referer, and hands remaining schemes to the system. The referer comes from
 * intercepted requests through the shared mReffer field.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.util.LogUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ShopMallFragment extends BaseFragment {
    /**
     * Package-private so the generated ShopMallFragment$$ViewBinder can assign them when
     * onCreateView binds; they are nulled again in onDestroyView.
     */
    ImageView mallTitleImg;
    TextView mallTitleTv;
    ImageView mallShareImg;
    TextView networkErrorRefresh;
    LinearLayout includeLlNetworkErrorWebview;
    WebView mallWebview;
    ImageView imgLoading;


    /**
     * Keys for the two newInstance arguments, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Last Referer header seen on an intercepted request; null until one arrives, then sent with
     * web links the page client loads itself.
     */
    private String mReffer;


    private String h5_urlheadTest = "http://203.0.113.10:8082";
    private String h5_urlhead = "http://h5.shop.example";
    /**
     * Evaluated during construction, so getSid() and getScreenHeight() are read when the fragment
     * object is created, before any view exists; initData then prefixes h5_urlhead.
     */
    private String h5_url = "/page/mall/index.jsp?source=" + CaiboApp.getInstance().getSid() + "&screenheight=" + getScreenHeight();

    private boolean firstOpenThis = true;
    /**
     * Cleared when a load reaches 100 percent; while it is true, a restarting load also hides
     * imgLoading.
     */
    private boolean isShowImagLoading=true;

    public static ShopMallFragment newInstance(String param1, String param2) {
        ShopMallFragment fragment = new ShopMallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ShopMallFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the public constructor, leaving
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills the view fields that initView and the clients use; with attachToRoot
        // false the container only supplies layout params.
        View v = inflater.inflate(R.layout.fragment_shop_mall, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the bound mallWebview, and initProgressBar adds the bar to that same
        // WebView; progress callbacks that read the bar arrive later on the main thread.
        initData();
        initView();
        initProgressBar();
        firstOpenThis = false;
    }


    private void initData() {
        // Prefixes the host to the relative path held in h5_url; the page actually loaded comes
        // from initDatas.
        h5_url = h5_urlhead + h5_url;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, since the fragment instance can outlive its view.
        ButterKnife.unbind(this);
    }

    /**
     * Shared click target for the share image and refresh text wired by the binder; only the
     * refresh id is handled, hiding the error layout and reloading the current page.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.network_error_refresh: {
                includeLlNetworkErrorWebview.setVisibility(View.GONE);
                mallWebview.reload();
                break;
            }
        }
    }


    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void initView() {
        mallWebview.getSettings().setJavaScriptEnabled(true);
        mallWebview.getSettings().setLoadsImagesAutomatically(true);
        mallWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mallWebview.getSettings().setUseWideViewPort(true);
        mallWebview.getSettings().setAllowFileAccess(false);
        mallWebview.getSettings().setSupportZoom(true);
        mallWebview.getSettings().setSavePassword(true);
        mallWebview.getSettings().setSaveFormData(true);


        // Geolocation decisions made by pages are stored in the app-private database directory,
        // which getDir creates when absent.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mallWebview.getSettings().setGeolocationDatabasePath(dir);
        mallWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mallWebview.getSettings().setGeolocationEnabled(true);
        mallWebview.getSettings().setDomStorageEnabled(true);
        mallWebview.getSettings().setDatabaseEnabled(true);
        mallWebview.getSettings().setBuiltInZoomControls(true);
        mallWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mallWebview.getSettings().setLoadWithOverviewMode(false);
        // Every load goes to the network and ignores the HTTP cache, so a reload after an error
        // always refetches.
        mallWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists from Lollipop; compatibility mode lets an https page load
            // some http subresources as older WebViews did.
            mallWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        mallWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing 404 or the Chinese for not found is treated as an error page:
                // loading stops and the refresh view appears. Otherwise only the first non-blank
                // title is shown, and later pages do not overwrite it.
                if (title.contains("404") || title.contains("找不到")) {
                    view.stopLoading();  //停止加载当前内容
                    networkErrorRefresh.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(mallTitleTv.getText().toString().trim())) {
                        mallTitleTv.setText(title);
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Runtime location permission exists from API 23; when coarse location is missing,
                // coarse and fine are both requested with request code 1. The prompt is then
                // granted at once without waiting for the user's answer, and not retained, as the
                // false third argument says.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                callback.invoke(origin, true, false);
            }

            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar and imgLoading are hidden 300 ms later through a Handler on the
                // main looper; below 100 the bar reappears if hidden and takes the new value.
                if (progress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                            // The delayed runnable can run after onDestroyView, when the binder
                            // has already nulled imgLoading.
                            if (imgLoading != null) {
                                imgLoading.setVisibility(View.GONE);
                            }
                            isShowImagLoading=false;
                        }
                    }, 300);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {//开始加载网页时显示进度条
                        progressbar.setVisibility(View.VISIBLE);
                        if (isShowImagLoading) {
                            //开始加载的时候不显示loading
                            if (imgLoading != null) {
                                imgLoading.setVisibility(View.GONE);
                            }
                        }
                    }
                    progressbar.setProgress(progress);//设置进度值
                }
                super.onProgressChanged(view, progress);

            }
        });
        mallWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method returns true in every branch, so the WebView never follows a link on
                // its own. A login link opens LoginActivity and the page stays; a mall index link
                // reloads the current page instead of navigating to it; http and https links are
                // loaded here; any other scheme goes to the system.
                if (url.contains("/page/mall/login.jsp")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (url.contains("/page/mall/index.jsp")) {
                    view.reload();
                } else {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        try {
                            // The lowercase referer entry is added only when mReffer is non-empty;
                            // both branches load the same url, with or without that header.
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            if (!TextUtils.isEmpty(mReffer)) {
                                extraHeaders.put("referer", mReffer);
                                view.loadUrl(url, extraHeaders);
                            } else {
                                view.loadUrl(url, extraHeaders);
                            }
                        } catch (Exception e) {
                        }
                        return true;
                    }
                    // Other schemes go to the system. Clearing the component and selector leaves
                    // resolution to the URI and the BROWSABLE category. If no app handles the
                    // scheme, the link is ignored.
                    Intent itent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    itent.addCategory(Intent.CATEGORY_BROWSABLE);
                    itent.setComponent(null);
                    itent.setSelector(null);
                    try {
                        startActivity(itent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return true;
            }


            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The String overload passes through unchanged, so the WebView fetches the
                // resource normally.
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                final String requestUrl;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requestUrl = request.getUrl().toString();
                }
                // headers stays null below Lollipop, but this overload is only called from API 21,
                // where it is always set.
                Map<String, String> headers = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    headers = request.getRequestHeaders();
                }
                // Remember the referer so it can be sent along with overridden loads
                if (headers.containsKey("Referer")) {
                    // This runs on a WebView background thread, not the UI thread. The lookup is
                    // case sensitive, so only a header spelled Referer is kept, and each later one
                    // replaces the last.
                    mReffer = headers.get("Referer");
                }

                // The default response is null, which lets the WebView fetch the resource itself.
                return super.shouldInterceptRequest(view, request);
            }


            /**
             * 网络错误设置对应的提示页面
             */
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                view.stopLoading();  //停止加载当前内容

                // networkErrorRefresh is null after unbind, so a late error after onDestroyView
                // skips the view.
                if (networkErrorRefresh != null) {
                    networkErrorRefresh.setVisibility(View.VISIBLE);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The API 23 overload is forwarded to the legacy one, so both show the refresh
                // view. Failed subresources are ignored; only main-page failures are forwarded.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, so a page with an invalid certificate
                // is not shown.
                handler.cancel();

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the refresh text after each finished load, including the reload started
                // from onClick.
                networkErrorRefresh.setVisibility(View.GONE);
                super.onPageFinished(view, url);

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

        });
        // The page loaded is the one initDatas builds, not h5_url; initDatas runs again for the
        // log and rebuilds the same string.
        mallWebview.loadUrl(initDatas());
        LogUtils.LOGD("weburl", initDatas());
    }

    /**
     * Created in initProgressBar after loadUrl; the chrome client reads it only inside progress
     * callbacks.
     */
    private ProgressBar progressbar;

    @SuppressLint("NewApi")
    private void initProgressBar() {
        // A horizontal bar, full width and 10 pixels high, placed at (0,0) with AbsoluteLayout
        // params, so it overlays the top of the page inside the WebView.
        progressbar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0));
        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_states));
        mallWebview.addView(progressbar);
    }

    private String initDatas() {
        // Starting from an empty string makes a null access token become token= rather than
        // token=null. The token is URL-encoded, so ab/c is sent as ab%2Fc, while userId and
        // jumpMark are appended as they are, and a null one appears as the text null.
        String source = "";
        if (CaiboApp.getInstance().getAccesstoken() != null) {
            source = CaiboApp.getInstance().getAccesstoken();
        }
        String user_id = getUserId();
        String jumpMark = CaiboApp.getInstance().getSid();
        return "https://mi.shop.example/shop" + "?token=" + (URLEncoder.encode(source)) + "&userId=" + user_id + "&jumpMark=" + jumpMark;
    }


}
