/*
 * Shows a knowledge-base page in an in-app WebView, choosing the start address from the launching
 * intent and keeping the toolbar title and refresh icon in step with the page shown. Views come
 * from ButterKnife.bind in onCreate, which must run before any field is used. Link taps are
 * handled inside the WebView client, the back key steps through web history before leaving the
 * screen, and the refresh icon reloads the current page.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.KnowledgeInfoData;
import com.sylevo.cp365.customview.ProgressWebView;
import com.sylevo.cp365.util.LogUtils;

public class WebViewKnowledgeBaseListActivity extends BaseActivity {

    ProgressWebView basewebWebview;
    ImageView imgRefresh;

    private String url = "http://m.provider.example/zsk/list.shtml";
    private String testUrl = "http://m.provider.example/zsk/list.shtml";
    private String userMobile = "";
    private KnowledgeInfoData.DataData.KnowleageListData konwledgeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_knowledge_base_list);
        ButterKnife.bind(this);
        //置顶
        imgRefresh.bringToFront();
        // The icon is drawn above the web view but stays hidden until a detail page is shown.
        imgRefresh.setVisibility(View.GONE);
        // The navigation arrow goes through onBackPressed so it also walks back web history before
        // closing the screen.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initData();
    }

    private void initData() {
        // userMobile stays empty when no account is signed in.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userMobile = CaiboApp.getInstance().getCurrentAccount().userMobile;
        }
        // Source order: a serialized knowledge item's H5 URL first, then a plain h5_url extra,
        // else the default list address. Both detail cases blank the title and show the refresh
        // icon; only the list gets the list title.
        if (getIntent().hasExtra("konwledgeInfo")) {
            konwledgeInfo = (KnowledgeInfoData.DataData.KnowleageListData) getIntent().getSerializableExtra("konwledgeInfo");
            setTitle("");
            imgRefresh.setVisibility(View.VISIBLE);
            initWebView(konwledgeInfo.getH5_URL());
        } else if (getIntent().hasExtra("h5_url")) {
            setTitle("");
            imgRefresh.setVisibility(View.VISIBLE);
            initWebView(getIntent().getStringExtra("h5_url"));
        } else {
            setTitle("知识库列表");
            initWebView(url);
        }

    }

    @Override
    public void onBackPressed() {
        // Going back hides the refresh icon and restores the list title, treating the previous
        // page as the list; with no history the screen closes.
        if (basewebWebview.canGoBack()) {
            imgRefresh.setVisibility(View.GONE);
            basewebWebview.goBack();
            setTitle("知识库列表");
        } else {
            super.onBackPressed();
        }
    }

    private void initWebView(String url) {
        basewebWebview.getSettings().setJavaScriptEnabled(true);
        basewebWebview.getSettings().setUseWideViewPort(true);
        basewebWebview.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later this lets an https page load http resources.
            basewebWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        basewebWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "content" counts as a detail page: the icon shows and the
                // title is cleared. Other URLs hide the icon but keep whatever title is already
                // set.
                if (url.contains("content")) {
                    imgRefresh.setVisibility(View.VISIBLE);
                    setTitle("");
                } else {
                    imgRefresh.setVisibility(View.GONE);
                }
                view.loadUrl(url);
                LogUtils.LOGD("weburl", url);
                // Returning true after loading the URL here keeps navigation inside this WebView
                // instead of handing the link to another app.
                return true;
            }
        });
        basewebWebview.loadUrl(url);
        LogUtils.LOGD("weburl", url);
    }

    public void onClick() {
        basewebWebview.reload();
    }
}
