package com.welleren.appstoreworld.Activity.Wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.databinding.ActivityWvBinding;

/**
 * Web payment page for adding points: loads the "url" extra built by AddPoint.
 */
public class WvActivity extends BaseActivity {

    private ActivityWvBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        String url = getIntent().getStringExtra("url");
        binding.web.getSettings().setJavaScriptEnabled(true);
        // Pages can use localStorage and sessionStorage only with DOM storage turned on.
        binding.web.getSettings().setDomStorageEnabled(true);
        // The payment flow stays inside this view rather than opening a browser.
        binding.web.setWebViewClient(new WebViewClient());
        // Without a "url" extra the page stays blank.
        if (url != null) {
            binding.web.loadUrl(url);
        }
    }
}
