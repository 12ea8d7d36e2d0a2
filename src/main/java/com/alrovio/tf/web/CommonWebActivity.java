/*
 * Shows a web page under a title bar. start() puts the title and URL into the intent, initView
 * sets the title and prepares the WebView, and initData then loads the URL.
 */
package com.alrovio.tf.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.base.xxbase.http.OKHttp;

/**
 * A web page under a title.
 */
public class CommonWebActivity extends BaseXActivity {

    private WebView web_view;

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, CommonWebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(getIntent().getStringExtra("title"));
        web_view = findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes the WebView load the links it follows itself, rather
        // than handing them to another app.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // The URL first goes through OKHttp.toServer. As HttpTest shows, that swaps its scheme,
        // host and port for the tf.server property when the property is set, and returns the URL
        // unchanged when it is not.
        web_view.loadUrl(OKHttp.toServer(getIntent().getStringExtra("url")));
    }
}
