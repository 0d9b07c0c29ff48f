/*
 * Shows a health-talk web page for one service order and returns whether the user has read it.
 * init restores the order's cached client data from a setting keyed by "yihu" plus the order id,
 * hides the bottom button bar when that data already marks the talk as read ("1"), configures the
 * web view and loads a page built from the service code. The read button returns is_propaganda "1"
 * as RESULT_OK, while the other button closes without setting a result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import java.io.IOException;

/**
 * 我的健康干预popup 健康宣讲
 *
 */
public class MyHealthXuanJiang extends BaseActivity {
    @Bind(R.id.healthxj_webview)
    WebView healthxjWebview;

    @Bind(R.id.healthxj_bottom_ll)
    LinearLayout bottomLl;

    /**
     * Never null once init has run: a missing setting, a failed deserialization or a null result
     * all fall back to an empty DataBean.
     */
    public ReportResultData.DataBean mClientData;

    String h5_url = "/page/appH5/healthXj/health_";

    String serviceCode = "";
    String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhealthxj_layout);
        init();
    }

    /**
     * Reads bottomLl and healthxjWebview, so it must run after setContentView and after those
     * fields are bound.
     */
    private void init() {
        serviceCode = getIntent().getStringExtra("serviceCode");
        orderId = getIntent().getStringExtra("order_id");
        // The key is "yihu" joined to the order_id extra; if that extra is absent, getStringExtra
        // gives null and the concatenation produces "yihu" followed by the text "null".
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId))) {
            try {
                mClientData = deSerialization(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId));
            } catch (IOException e) {
                // On either exception mClientData keeps its earlier value, which is null on a
                // fresh activity, and the null check below replaces it.
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            mClientData = new ReportResultData.DataBean();
        }
        if (mClientData == null) {
            mClientData = new ReportResultData.DataBean();
        }

        // Only the exact string "1" hides the buttons; null or any other value leaves them visible
        // so the user can still answer.
        if ("1".equals(mClientData.getIs_propaganda())) {
            bottomLl.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.VISIBLE);
        }

        WebSettings webSettings = healthxjWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            healthxjWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        healthxjWebview.setWebViewClient(new WebViewClient());
        healthxjWebview.setWebChromeClient(new android.webkit.WebChromeClient());

        // For serviceCode "A01" the loaded address is the fixed host followed by
        // "/page/appH5/healthXj/health_A01.jsp".
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://h5.app.example");
        buffer.append(h5_url);
        buffer.append(serviceCode);
        buffer.append(".jsp");


        healthxjWebview.loadUrl(buffer.toString());

        LogUtils.LOGD("weburl", buffer.toString());
    }

    @OnClick({R.id.healthxj_noread_btn, R.id.healthxj_read_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.healthxj_noread_btn:
                finish();
                break;
            // The "1" returned here is the same value init treats as already read.
            case R.id.healthxj_read_btn:
                showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("is_propaganda", "1");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
