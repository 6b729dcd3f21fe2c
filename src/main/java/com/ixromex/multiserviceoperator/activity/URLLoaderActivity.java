/*
 * Loads the WEB_URL extra into a WebView; the plain WebViewClient keeps link navigation inside
 * this view instead of handing it to a browser.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixromex.multiserviceoperator.R;

/**
 * Shows the page at WEB_URL.
 */
public class URLLoaderActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_loader);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
