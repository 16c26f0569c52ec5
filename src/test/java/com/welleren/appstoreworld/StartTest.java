package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void newInstallFetchesConfigAndOpensLogin() {
        LoginScreen login = startApp();
        SharedPreferences prefs = login.getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        assertEquals(server.baseUrl(), prefs.getString("baseurl", ""));
        assertEquals(server.appkey(), prefs.getString("appkey", ""));
        assertNotNull(prefs.getString("mid", null));
    }

    @Test
    public void loggedInUserGoesStraightToDashboard() {
        Dashboard dashboard = newUser(newPhone(), 0);
        dashboard.finish();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        next(splash, Dashboard.class);
    }
}
