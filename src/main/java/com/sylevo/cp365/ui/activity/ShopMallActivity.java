/*
 * Shows the mall web page in a WebView, adding the user id and the URL-encoded stored userpasswd
 * value as query parameters. onCreate binds the views, then initData builds the address and
 * configures and loads the WebView, and initView sets the title and the toolbar back action. Both
 * the system back key and the toolbar arrow go through isWebViewCanFinish, which steps back
 * through web history before closing the screen. A progress dialog covers loading until the page
 * reports full progress, and onDestroy tears the WebView down.
 */
package com.sylevo.cp365.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import java.net.URLEncoder;

public class ShopMallActivity extends BaseActivity {
    /**
     * Filled by initData before webViewConfigure loads it; empty until then.
     */
    private String url = "";
    private String testUrl = "http://192.168.21.160:8082/page/mall/index.jsp";
    private String formallUrl = "https://h5.vendor.example/page/mall/index.jsp";

    WebView webviewShopmall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onBackPressed() {
        isWebViewCanFinish();
    }

    private void initView() {
        setTitle("商城");
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWebViewCanFinish();
            }
        });

    }

    /**
     * Returns to the previous web page while there is one; only when the history is empty does the
     * activity finish.
     */
    private void isWebViewCanFinish() {
        if (webviewShopmall.canGoBack()){
            webviewShopmall.goBack();
        }else {
            finish();
        }
    }

    private void initData() {
        String userid = getUserId_2();
        String userpasswd = CaiboSetting.getStringAttr(mContext, "userpasswd", "");
        // URLEncoder escapes characters such as & or = in the stored value so they cannot split
        // the query. The single-argument encode uses the platform default charset.
        url = formallUrl + "?userId=" + userid + "&token=" + URLEncoder.encode(userpasswd);
        Log.e("shopmall", formallUrl);
        webViewConfigure();

    }

    private void webViewConfigure() {
        // Shown before loading starts and closed from onProgressChanged once progress reaches 100.
        showDialog("加载中...");
        WebView webView = webviewShopmall;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    closeDialog();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                LogUtils.LOGD("weburl", url);
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }
        });
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebSettings webSetting = webView.getSettings();
        webSetting.supportMultipleWindows();//多窗口
        webView.requestFocusFromTouch();//支持获取手势焦点
        webSetting.setAllowFileAccess(true); //设置文件权限
        webSetting.setJavaScriptEnabled(true); //设置支持JavaScript脚本
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //允许JavaScript自动打开窗口
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(url);
        LogUtils.LOGD("weburl", formallUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against a second call after the field has been cleared. History is
        // cleared before destroy because a destroyed WebView must not be used again.
        if (webviewShopmall != null) {
            //清除历史记录
            webviewShopmall.clearHistory();
            webviewShopmall.destroy();
            webviewShopmall=null;
        }

    }
}
