package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.server.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the app under Robolectric against one stand-in server per test JVM. The app's classes keep
 * their static state (the shared Retrofit) across tests, so the server and its address do too;
 * each test uses its own phone number.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy"),
            TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    protected static StandInServer server;
    private static final AtomicInteger PHONES = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StandInServer().start();
            System.setProperty("api.base.url", server.apiBaseUrl());
        }
        // A phone has an ANDROID_ID; Splash stores it as "mid".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
        // Snackbar's queue is a static singleton that outlives each test's looper: a snackbar still
        // showing when an earlier test ended would keep this test's snackbars waiting behind it.
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    /** A phone number that no other test uses. */
    protected static String newPhone() {
        return String.format("98%08d", PHONES.incrementAndGet() + (int) (ProcessHandle.current().pid() % 1000) * 1000);
    }

    /** Lets the main looper run (time moves on too) until the condition holds, for at most 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the activity to start another one, and starts that one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // Intents without a component (the permission request, outside apps) are skipped.
        waitFor(expected.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return open(expected, started[0]);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Starts the app from its launcher activity, as a fresh install does, and returns the screen it opens. */
    protected static LoginScreen startApp() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return next(splash, LoginScreen.class);
    }

    /** A registered user on the stand-in, logged in through the app's login screen; returns the Dashboard. */
    protected static Dashboard loginAs(String phone, String password) {
        LoginScreen login = startApp();
        type(login, R.id.userephone, phone);
        type(login, R.id.userpassword, password);
        click(login, R.id.btn_login);
        return next(login, Dashboard.class);
    }

    /** Creates a verified user with the given points on the stand-in and logs in; returns the Dashboard. */
    protected static Dashboard newUser(String phone, int points) {
        server.addUser("User " + phone.substring(6), phone, "secret12", "1234");
        if (points > 0) {
            server.credit(phone, points);
        }
        return loginAs(phone, "secret12");
    }

    /** Types into a field the way a user does: it takes the focus first. */
    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    protected static String pref(Activity activity, String key) {
        return activity.getSharedPreferences("gameapp", Context.MODE_PRIVATE).getString(key, "");
    }

    /** Sends a request straight to the stand-in, as the app would, and expects success. */
    protected static void post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.apiBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(answer, answer.contains("\"success\""));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest Snackbar on the activity's window, or "" when none shows. */
    protected static String snackbar(Activity activity) {
        TextView view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? "" : view.getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the latest loading dialog still shows. */
    protected static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Lets every call the app has made finish and its reply be handled (replies may start more calls). */
    protected static void settle() {
        Dispatcher calls = ((OkHttpClient) APIClient.getInstance(server.baseUrl()).callFactory()).dispatcher();
        do {
            waitFor("the server's replies", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** A time of day minutes from now, kept within today, as the stand-in's market times are. */
    protected static String clock(int minutes) {
        int now = LocalTime.now().toSecondOfDay();
        return LocalTime.ofSecondOfDay(Math.max(0, Math.min(86399, now + minutes * 60))).format(TIME);
    }

    /** Clicks a view of the Dashboard's drawer header. */
    protected static void drawer(Dashboard dashboard, int id) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Places bids straight on the stand-in with the user's session, as the app would. */
    protected static void api(String phone, String path, String gameid, String tag, String bid) {
        Map<String, String> u = server.user(phone);
        JsonObject body = new JsonObject();
        body.addProperty("userid", u.get("id"));
        body.addProperty("apikey", u.get("apikey"));
        body.addProperty("gameid", gameid);
        body.addProperty("game_type", tag);
        body.add("bid", JsonParser.parseString("[" + bid + "]"));
        post(path, body.toString());
    }

    /** A new user with one bid on a market, a starline and a gali game, on the main bid history. */
    protected static Dashboard openBidHistory(String phone) {
        Dashboard dashboard = newUser(phone, 1000);
        api(phone, "market-submitbid-mutiple", "1", "singledigit", "{session:'open',opendigit:'5',point:'10'}");
        api(phone, "starline-submitbid-multiple", "11", "singledigit", "{digit:'3',point:'20'}");
        api(phone, "gali-desawar-submitbid-multiple", "21", "leftdigit", "{digit:'4',point:'30'}");
        drawer(dashboard, R.id.lvwallet);
        return dashboard;
    }

    /** A base URL where nothing listens: every call fails in transport. */
    protected static final String DEAD = "http://127.0.0.1:1/";

    /**
     * Runs the steps with the shared Retrofit of a client class (APIClient, or the splash's
     * ApiClient) sent to another base: DEAD, or a path the stand-in answers with HTTP 404.
     */
    protected static void through(Class<?> client, String base, Runnable steps) {
        try {
            Field field = client.getDeclaredField("retrofitDetails");
            field.setAccessible(true);
            Object saved = field.get(null);
            field.set(null, new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build());
            try {
                steps.run();
            } finally {
                field.set(null, saved);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps with the device reporting no network. */
    protected static void offline(Runnable steps) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo saved = cm.getActiveNetworkInfo();
        ShadowConnectivityManager shadow = shadowOf(cm);
        shadow.setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadow.setActiveNetworkInfo(saved);
        }
    }
}
