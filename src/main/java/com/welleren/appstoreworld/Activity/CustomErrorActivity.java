package com.welleren.appstoreworld.Activity;

import android.os.Bundle;

import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.BaseActivity;

/**
 * Shown by the crash handler GameRates installs: tells the user something went wrong.
 */
public class CustomErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);
        // The action bar is hidden only when the theme provides one; otherwise this returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
