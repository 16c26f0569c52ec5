package com.welleren.appstoreworld.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.BaseActivity;

/**
 * Shown by the crash handler GameRates installs: tells the user something went wrong and offers a
 * restart from the splash screen.
 */
public class CustomErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Button restart = findViewById(R.id.restart);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomErrorActivity.this, SplashScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
