package com.welleren.appstoreworld;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

/**
 * Does at start-up what the libraries' content providers do on a phone: initialises FirebaseApp
 * (Splash asks FirebaseMessaging for a token) and Picasso's singleton (the banners load through
 * Picasso.get()).
 */
public class GameApp extends Application {
    /**
     * This is static so it survives across Application instances in one process.
     * Picasso.setSingletonInstance throws IllegalStateException if called a second time.
     */
    private static boolean picassoSet;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // The singleton can be set once per process; a test run creates several Applications.
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
            picassoSet = true;
        }
    }
}
