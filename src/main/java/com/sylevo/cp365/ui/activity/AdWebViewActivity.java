/*
 * Shows a web page with JavaScript enabled and sets the title from each page once it finishes
 * loading.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.R;

/**
 * H5 page for the extra "h5_url" (the "about us" page of SettingActivity), titled by the page.
 * The back key goes back in the page's history first.
 */
public class AdWebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        // Empty until the first page finishes.
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow uses the same back logic, so it also steps back through the page
                // history first.
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.web_page_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including those reached by going back, so the
                // title follows the page shown.
                setTitle(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("h5_url"));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the page has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
