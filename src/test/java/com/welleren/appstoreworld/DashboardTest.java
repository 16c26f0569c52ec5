/*
 * Drives the Dashboard and the screens its menu opens, each test creating a user on a fresh phone
 * number with newUser and logging in through the app. The server object is shared by every test in
 * the JVM, so any test that breaks a path, moves market times or changes a setting puts the old
 * value back in a finally block. Checks read the app's views and stored preferences as well as the
 * server's data. waitFor lets the main looper run until the server's replies have been handled.
 */
package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.CustomErrorActivity;
import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.More.GameRates;
import com.welleren.appstoreworld.Activity.More.HowToPlay;
import com.welleren.appstoreworld.Activity.More.Notice;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;
import com.welleren.appstoreworld.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Dashboard and the "More" screens it opens. */
public class DashboardTest extends AppTestBase {

    /**
     * Same HH:mm:ss pattern as the base class's TIME, which this field hides; the market open and
     * close times below are written in it.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    @Test
    public void logoutLeavesNoDashboardUnderLogin() {
        Dashboard dashboard = newUser(newPhone(), 0);
        click(dashboard, R.id.tvlogout);
        // button1 is the dialog's positive button, so the logout goes through only once the
        // confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        next(dashboard, LoginScreen.class);
        // The Dashboard must have finished itself, so Back from the login screen cannot return to
        // it.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void gameListThatCannotBeFetchedSaysSo() {
        Dashboard first = newUser(newPhone(), 0);
        RecyclerView markets = first.findViewById(R.id.recycler);
        // The first load must have finished with the server's three main markets before the path
        // is broken, or the break would hit this load instead of the next one.
        waitFor("markets", () -> markets.getAdapter().getItemCount() == 3);
        // The app is opened again while the game list request loses its connection.
        server.breakPath("market-getgames", 0);
        try {
            // This splash is expected to open the Dashboard, not LoginScreen, since this test has
            // already logged in.
            Dashboard again = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), Dashboard.class);
            waitFor("offline message", () -> snackbar(again).equals("No Internet!!"));
        } finally {
            server.breakPath("market-getgames", null);
        }
    }

    @Test
    public void recycledMarketRowShowsOnlyItsOwnMarket() {
        // Saved first so the finally block can put back each market's own open and close times.
        Map<String, String> one = server.market(StandInServer.MAIN, "1"), two = server.market(StandInServer.MAIN, "2");
        LocalTime now = LocalTime.now();
        // Market 1 closes half a minute from now, market 2 closed a minute ago, market 3 stays open for hours.
        server.setMarketTimes(StandInServer.MAIN, "1", now.minusMinutes(30).format(TIME), now.plusSeconds(30).format(TIME));
        server.setMarketTimes(StandInServer.MAIN, "2", now.minusMinutes(60).format(TIME), now.minusMinutes(1).format(TIME));
        try {
            Dashboard dashboard = newUser(newPhone(), 0);
            RecyclerView markets = dashboard.findViewById(R.id.recycler);
            waitFor("markets", () -> markets.getAdapter().getItemCount() == 3);
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = markets.getAdapter();
            // One row view bound to one market after another, as the list does when it recycles rows.
            RecyclerView.ViewHolder row = adapter.createViewHolder(markets, 0);
            // Position 1 is market 2, already closed, so its play icon is gone.
            adapter.bindViewHolder(row, 1);
            assertEquals(two.get("name"), rowText(row, R.id.txttitle));
            assertEquals(View.GONE, row.itemView.findViewById(R.id.btnplimg).getVisibility());

            // The same holder rebound to market 1, which still has 30 s to its close, shows the
            // play icon again.
            adapter.bindViewHolder(row, 0);
            assertEquals(one.get("name"), rowText(row, R.id.txttitle));
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btnplimg).getVisibility());

            // After 40 s market 1 has closed, yet this row now shows market 3 and must still read
            // open, so nothing left from an earlier binding may change it.
            adapter.bindViewHolder(row, 2);
            // Market 1's close time passes; the row now shows market 3, which is still open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btnplimg).getVisibility());
            assertEquals(dashboard.getString(R.string.bettingopen), rowText(row, R.id.txtmktstts));
        } finally {
            server.setMarketTimes(StandInServer.MAIN, "1", one.get("open_time"), one.get("close_time"));
            server.setMarketTimes(StandInServer.MAIN, "2", two.get("open_time"), two.get("close_time"));
        }
    }

    @Test
    public void howToPlayWhenTheServerFails() {
        Dashboard dashboard = newUser(newPhone(), 0);
        server.breakPath("how-to-play", 500);
        try {
            // Counted before the click so that only dialogs opened from here on count.
            int dialogs = ShadowDialog.getShownDialogs().size();
            click(dashboard, R.id.tvplay);
            HowToPlay play = next(dashboard, HowToPlay.class);
            // The one dialog the screen has shown is its loading dialog.
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog has to be dismissed on the HTTP 500 reply too, not only on
            // success.
            waitFor("loading hidden", () -> !loading.isShowing());
            // No link has been stored yet: the watch button has nothing to open.
            click(play, R.id.watch);
            assertNull(shadowOf(play).getNextStartedActivity());
        } finally {
            server.breakPath("how-to-play", null);
        }
    }

    @Test
    public void noticeRefreshesTheCachedAccount() {
        String phone = newPhone();
        String minWithdrawal = server.setting("min_withdrawal");
        Dashboard dashboard = newUser(phone, 100);
        // Waiting for the first wallet makes sure the Dashboard's own fetch is done before the
        // server's values change, so the 250 and 700 seen below can only have been stored by
        // Notice.
        waitFor("wallet", () -> text(dashboard, R.id.tvwallet).equals("100"));
        // 100 + 150 = 250 is the balance Notice should store.
        server.credit(phone, 150);
        server.setting("min_withdrawal", "700");
        try {
            click(dashboard, R.id.tvnotices);
            Notice notice = next(dashboard, Notice.class);
            waitFor("account cached", () -> pref(notice, "walletbalance").equals("250")
                    && pref(notice, "min_withdrawal").equals("700"));
        } finally {
            server.setting("min_withdrawal", minWithdrawal);
        }
    }

    @Test
    public void gameRatesCrashScreenHandsTheCrashOn() throws Exception {
        // Saved so the JVM-wide handler is back in place for later tests, whatever happens here.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        // The collector stands as the previous handler: GameRates is expected to pass the crash on
        // to it and also start CustomErrorActivity.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            Dashboard dashboard = newUser(newPhone(), 0);
            click(dashboard, R.id.tvrates);
            GameRates rates = next(dashboard, GameRates.class);
            IllegalStateException crash = new IllegalStateException("a fault on another thread");
            Thread worker = new Thread(() -> {
                throw crash;
            });
            worker.start();
            // join returns only after the thread has died, and its uncaught-exception handler runs
            // before that, so handedOn is filled by now.
            worker.join();
            // Exactly one crash, the one thrown, is handed on.
            assertEquals(List.of(crash), handedOn);
            Intent error = shadowOf(rates).getNextStartedActivity();
            assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static String rowText(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
