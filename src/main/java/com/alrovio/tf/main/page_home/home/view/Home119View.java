/*
 * A WebView with JavaScript turned on that loads a url through OKHttp.toServer and can be shown or
 * hidden.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alrovio.tf.base.xxbase.http.OKHttp;

/**
 * The "119" page that replaces the home when the server names one: a web page.
 */
public class Home119View extends WebView {

    public Home119View(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        setWebViewClient(new WebViewClient());
    }

    public void setUrl(String url, Fragment fragment) {
        // The url is passed through OKHttp.toServer before it is loaded.
        loadUrl(OKHttp.toServer(url));
    }

    public void setVis(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean getVis() {
        return getVisibility() == VISIBLE;
    }
}
