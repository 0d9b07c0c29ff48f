/*
 * Opens a WebView on the URL passed under projectUrl, with JavaScript on and a plain WebViewClient
 * so links open inside the view. The toolbar's up arrow and the back key share one path through
 * onBackPressed.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.R;

/**
 * H5 page for the extra "projectUrl", titled by "title" (or "messageTitle"). The back key goes
 * back in the page's history unless "needGoBack" is false.
 */
public class CompleteInfoProjectIntroductionActivity extends BaseActivity {

    WebView webView;
    private boolean needGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        String title = getIntent().getStringExtra("title");
        // isEmpty covers both null and "", so an empty title also falls back to messageTitle.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("messageTitle");
        }
        setTitle(title == null ? "" : title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Routing the arrow through onBackPressed makes it step back through page history as well.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // true when the extra is absent.
        needGoBack = getIntent().getBooleanExtra("needGoBack", true);
        webView = (WebView) findViewById(R.id.web_page_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("projectUrl"));
    }

    @Override
    public void onBackPressed() {
        // With needGoBack false, back closes the screen at once even when the page has history.
        if (needGoBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
