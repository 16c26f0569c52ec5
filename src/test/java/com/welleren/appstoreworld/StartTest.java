/*
 * Checks app start-up through the splash screen for a new install, a failed config request and a
 * returning logged-in user, using the base class's server and waiting helpers.
 */
package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.welleren.appstoreworld.Activity.ApiClient;
import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

    @Test
    public void newInstallFetchesConfigAndOpensLogin() {
        LoginScreen login = startApp();
        SharedPreferences prefs = login.getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        assertEquals(server.baseUrl(), prefs.getString("baseurl", ""));
        assertEquals(server.appkey(), prefs.getString("appkey", ""));
        // Only the presence of mid is checked, not its value.
        assertNotNull(prefs.getString("mid", null));
        // Every captured log message is scanned so the test fails if the app key is ever logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(server.appkey()));
        }
    }

    @Test
    public void failedConfigRequestIsShown() {
        // Each case pairs a base URL with the snackbar it should cause: DEAD gives the connection
        // message, and a path the server does not serve gives the generic error.
        String[][] cases = {{DEAD, "No Internet!!"}, {server.baseUrl() + "/missing/", "Something went wrong"}};
        for (String[] c : cases) {
            through(ApiClient.class, c[0], () -> {
                SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
                waitFor(c[1], () -> snackbar(splash).equals(c[1]));
            });
        }
    }

    @Test
    public void loggedInUserGoesStraightToDashboard() {
        Dashboard dashboard = newUser(newPhone(), 0);
        // Finishing the dashboard leaves the new splash launch as the only open screen.
        dashboard.finish();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Passes only if the splash goes straight to the dashboard, skipping the login screen.
        next(splash, Dashboard.class);
    }
}
