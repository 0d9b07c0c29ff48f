package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.R;

/**
 * H5 page for the extra "h5_url" (the callers add the token), titled by "title". The back key
 * leaves the screen instead of going back in the page's history.
 */
public class WebviewCanNotGoBackActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.web_page_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("h5_url"));
    }
}
