package com.welleren.appstoreworld.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.BaseActivity;

/**
 * Shows a market chart: loads the "chart_url" extra in a WebView.
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        String chart_url = getIntent().getStringExtra("chart_url");
        webView = findViewById(R.id.webView);
        // Script is enabled so chart pages that build their content in JavaScript can render.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Without a "chart_url" extra the view stays empty.
        if (chart_url != null) {
            webView.loadUrl(chart_url);
        }
    }
}
