package com.welleren.appstoreworld;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: starts the stand-in server, points the app at it, launches the
 * launcher activity under Robolectric and prints the screen the app reaches. Surefire runs it only
 * when asked for by name (-Dtest=AppStart).
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor("the first screen", () -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        System.out.println("The app reached: " + started[0].getComponent().getShortClassName());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
