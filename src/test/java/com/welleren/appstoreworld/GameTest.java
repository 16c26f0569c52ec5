/*
 * Plays each game kind the app offers (main market, starline and gali desawar) through its
 * screens, then checks what the shared server recorded with server.bids, server.balance and the
 * history screens. Each test logs in a new user with newUser and waits for the Dashboard to store
 * the wallet. It taps into a market row with enter once the row's play icon shows, and fills bid
 * screens with the add, bid and submitFails helpers at the end. Any test that changes market
 * times, breaks a path or switches a user setting restores it in finally, because the server
 * outlives each test. Expected wallets are the starting points less the points bid, as in 1000 -
 * 10 - 20 = 970.
 */
package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.Game.AddMarketBid;
import com.welleren.appstoreworld.Activity.Game.BidHistoryGaliDesawar;
import com.welleren.appstoreworld.Activity.Game.BidHistoryMain;
import com.welleren.appstoreworld.Activity.Game.BidHistoryStarLine;
import com.welleren.appstoreworld.Activity.Game.GaliDesahawar;
import com.welleren.appstoreworld.Activity.Game.GaliDesawarGame;
import com.welleren.appstoreworld.Activity.Game.LeftAddBid;
import com.welleren.appstoreworld.Activity.Game.MainBazar;
import com.welleren.appstoreworld.Activity.Game.StarLine;
import com.welleren.appstoreworld.Activity.Game.StarLineAddBid;
import com.welleren.appstoreworld.Activity.Game.StarLineGame;
import com.welleren.appstoreworld.Activity.Game.WinHistoryGaliDesawar;
import com.welleren.appstoreworld.Activity.Game.WinHistoryMain;
import com.welleren.appstoreworld.Activity.Game.WinHistoryStarLine;
import com.welleren.appstoreworld.Activity.WebViewActivity;
import com.welleren.appstoreworld.Adapter.GaliDesawarAdapter;
import com.welleren.appstoreworld.Model.StarLineListModel;
import com.welleren.appstoreworld.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Main market, starline, gali desawar, bid and win histories, charts, and their rules. */
public class GameTest extends AppTestBase {

    @Test
    public void mainMarketTakesBidsOfEveryGameType() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 5000);
        // Waiting for the stored wallet means the Dashboard has loaded the account before the
        // market is entered.
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("5000"));
        String name = server.market(StandInServer.MAIN, "1").get("name");
        enter(dashboard, name);
        MainBazar bazar = next(dashboard, MainBazar.class);
        // The market screen carries the tapped market's name as its title.
        assertEquals(name, text(bazar, R.id.title));

        // game type button, then per bid: digit field, digit, second pana field, pana, points
        Object[][] plays = {
                {R.id.single_digit, R.id.et_digit, "5", 0, null, "10", R.id.et_digit, "7", 0, null, "20"},
                {R.id.jodi_digit, R.id.et_digit, "42", 0, null, "30"},
                {R.id.single_pana, R.id.et_digit, "128", 0, null, "40"},
                {R.id.double_pana, R.id.et_digit, "118", 0, null, "50"},
                {R.id.triple_pana, R.id.et_digit, "555", 0, null, "60"},
                {R.id.sangam_half, R.id.et_digit, "4", R.id.et_close_pana, "123", "70"},
                {R.id.sangam_full, R.id.et_open_pana, "120", R.id.et_close_pana, "555", "80"},
        };
        // Running copy of the wallet: after all eight bids it is 5000 - 360 = 4640, which the
        // server must hold too.
        int balance = 5000;
        for (Object[] play : plays) {
            click(bazar, (Integer) play[0]);
            AddMarketBid add = next(bazar, AddMarketBid.class);
            // Each bid takes five entries after the game button, so i steps by 5; the single digit
            // row holds two bids, at 1..5 and 6..10.
            for (int i = 1; i < play.length; i += 5) {
                type(add, (Integer) play[i], (String) play[i + 1]);
                // A 0 in the second field slot means this game type has no second pana field.
                if ((Integer) play[i + 2] != 0) type(add, (Integer) play[i + 2], (String) play[i + 3]);
                type(add, R.id.point, (String) play[i + 4]);
                click(add, R.id.add);
                // Subtracted for each added row; the waitFor after the submit then expects the
                // app's wallet to match the total so far.
                balance -= Integer.parseInt((String) play[i + 4]);
            }
            click(add, R.id.bid_submit);
            // Effectively final copy for the lambda, since balance changes in the loop.
            int expected = balance;
            waitFor("bids placed", () -> text(add, R.id.tvwallet).equals(String.valueOf(expected)));
            add.finish();
        }
        // The server's balance must equal the app's running total, 4640.
        assertEquals(balance, server.balance(phone));
        List<String> got = new ArrayList<>();
        for (Map<String, String> b : server.bids(phone)) {
            assertEquals("1", b.get("_gameid"));
            // Fields a bid lacks are empty, which leaves runs of spaces: a single digit bid gives
            // "singledigit open 5   10" with empty pana and pana2.
            got.add(b.get("_tag") + " " + b.get("_session") + " " + b.get("_digit") + " " + b.get("_pana")
                    + " " + b.get("_pana2") + " " + b.get("bid_amount"));
        }
        // Every bid went in as the open session; half sangam stores its digit and close pana as
        // digit and pana, while full sangam stores its open and close panas as pana and pana2.
        assertEquals(List.of("singledigit open 5   10", "singledigit open 7   20", "jodidigit open 42   30",
                "singlepana open  128  40", "doublepana open  118  50", "triplepana open  555  60",
                "halfsangam open 4 123  70", "fullsangam open  120 555 80"), got);
    }

    @Test
    public void starlineListsMarketsAndRatesAndTakesBids() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        click(dashboard, R.id.star_line);
        StarLineGame game = next(dashboard, StarLineGame.class);
        RecyclerView names = game.findViewById(R.id.rv_name), rates = game.findViewById(R.id.rv_rate);
        // The rate list is expected to show four rows; names and rates are read side by side, the
        // first being Single Digit with rate 95.
        waitFor("rates", () -> rates.getChildCount() == 4);
        assertEquals("Single Digit", ((TextView) names.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("95", ((TextView) rates.getChildAt(0).findViewById(R.id.tv_rate)).getText().toString());
        String name = server.market(StandInServer.STARLINE, "11").get("name");
        enter(game, name);
        StarLine line = next(game, StarLine.class);
        // The StarLine screen shows the market name upper-cased; Locale.ROOT keeps that comparison
        // independent of the default locale.
        assertEquals(name.toUpperCase(Locale.ROOT), text(line, R.id.title));
        click(line, R.id.single_digit);
        // 1000 - 10 - 20 = 970 after the two single digit bids.
        bid(next(line, StarLineAddBid.class), "970", "3", "10", "8", "20");
        click(line, R.id.single_panna);
        // 970 - 30 = 940 after the single pana bid.
        bid(next(line, StarLineAddBid.class), "940", "128", "30");
        assertEquals(List.of("starline 11 singledigit 3 10", "starline 11 singledigit 8 20",
                "starline 11 singlepana 128 30"), placed(phone));
    }

    @Test
    public void galiDesawarListsMarketsAndTakesLeftRightAndJodiBids() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        // enter matches titles ignoring case, so "DESAWAR" finds the row however the list writes
        // it.
        enter(gali, "DESAWAR");
        GaliDesawarGame game = next(gali, GaliDesawarGame.class);
        assertEquals("DESAWAR", text(game, R.id.title));
        click(game, R.id.left_digit);
        // Each submit lowers the wallet: 1000 - 10 = 990, then 990 - 20 = 970, then 970 - 30 =
        // 940.
        bid(next(game, LeftAddBid.class), "990", "4", "10");
        click(game, R.id.right_digit);
        bid(next(game, LeftAddBid.class), "970", "7", "20");
        click(game, R.id.jodi_digit);
        bid(next(game, LeftAddBid.class), "940", "47", "30");
        assertEquals(List.of("gali 21 leftdigit 4 10", "gali 21 rightdigit 7 20", "gali 21 jodidigit 47 30"),
                placed(phone));
    }

    @Test
    public void bidHistoriesFilterByDate() {
        String phone = newPhone();
        // openBidHistory places one bid on each game through the API and taps the wallet item of
        // the drawer, which is expected to start BidHistoryMain.
        Dashboard dashboard = openBidHistory(phone);
        // Main market headings carry the session in brackets; starline and gali ones do not.
        history(next(dashboard, BidHistoryMain.class), R.id.submit_starline_bid_history, R.id.bid_count,
                "1 Bids Found", " Single Digit 5 (open)", "10 Points", true);
        // history finishes each history screen, so navigation goes on from the Dashboard, which is
        // still open.
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        click(starline, R.id.ll_bid_history);
        history(next(starline, BidHistoryStarLine.class), R.id.submit_starline_bid_history, R.id.bid_count,
                "1 Bids Found", " Single Digit 3", "20 Points", true);
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        click(gali, R.id.ll_bid_history);
        history(next(gali, BidHistoryGaliDesawar.class), R.id.submit_bid_history, R.id.bid_count,
                "1 Bids Found", " Left Digit 4", "30 Points", true);
    }

    @Test
    public void winHistoriesShowDeclaredWins() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        // One 10-point bid on digit 6 per game kind, on markets 3, 13 and 23.
        api(phone, "market-submitbid-mutiple", "3", "singledigit", "{session:'open',opendigit:'6',point:'10'}");
        api(phone, "starline-submitbid-multiple", "13", "singledigit", "{digit:'6',point:'10'}");
        api(phone, "gali-desawar-submitbid-multiple", "23", "leftdigit", "{digit:'6',point:'10'}");
        // Each declaration is expected to return 1, the one bid placed on that market; the results
        // are chosen so the digit 6 bids win.
        assertEquals(1, server.declareResult(StandInServer.MAIN, "3", "123"));
        assertEquals(1, server.declareResult(StandInServer.STARLINE, "13", "123"));
        assertEquals(1, server.declareResult(StandInServer.GALI, "23", "69"));
        // lvwinning in the drawer header is expected to open the main win history.
        drawer(dashboard, R.id.lvwinning);
        history(next(dashboard, WinHistoryMain.class), R.id.submit_win_history, R.id.win_count,
                "1 Wins Found", " Single Digit 6 (open)", "95 Points", false);
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        click(starline, R.id.win_history);
        history(next(starline, WinHistoryStarLine.class), R.id.submit_starline_win_history, R.id.win_count,
                "1 Wins Found", " Single Digit 6", "95 Points", false);
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        click(gali, R.id.win_history);
        history(next(gali, WinHistoryGaliDesawar.class), R.id.submit_win_history, R.id.win_count,
                "1 Wins Found", " Left Digit 6", "95 Points", false);
        // Three 10-point bids cost 30 and each of the three wins adds 95: 1000 - 30 + 285 = 1255.
        assertEquals(1000 - 30 + 3 * 95, server.balance(phone));
    }

    @Test
    public void chartsOpenTheMarketsChartUrl() {
        Dashboard dashboard = newUser(newPhone(), 0);
        // row waits until the list shows the market, so the chart icon exists to tap.
        View market = row(dashboard, R.id.recycler, server.market(StandInServer.MAIN, "1").get("name"));
        market.findViewById(R.id.imgchart).performClick();
        // Main market charts are addressed per market id, here /chart/main/1; starline and gali
        // each have one chart URL.
        assertEquals(server.baseUrl() + "/chart/main/1", chart(dashboard));
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        // The chart button is tapped only once the rate list has rows, so the screen's reply from
        // the server has been handled.
        waitFor("rates", () -> ((RecyclerView) starline.findViewById(R.id.rv_rate)).getChildCount() > 0);
        click(starline, R.id.game_chart);
        assertEquals(server.baseUrl() + "/chart/starline", chart(starline));
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        waitFor("rates", () -> ((RecyclerView) gali.findViewById(R.id.rv_rate)).getChildCount() > 0);
        click(gali, R.id.game_chart);
        assertEquals(server.baseUrl() + "/chart/gali", chart(gali));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void bidLimitsAndInvalidDigitsAreRefused() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        enter(dashboard, server.market(StandInServer.MAIN, "1").get("name"));
        MainBazar bazar = next(dashboard, MainBazar.class);
        click(bazar, R.id.single_digit);
        AddMarketBid add = next(bazar, AddMarketBid.class);
        // Each case is digit, points, error view and its text: 5 is below the minimum of 10, 10001
        // above the maximum of 10000, and 12 is not a single digit.
        String[][] cases = {{"3", "5", "point_error", "Minimum bid point10"},
                {"3", "10001", "point_error", "Maximum bid point10000"},
                {"12", "10", "digit_error", "Please enter valid digit"}};
        for (String[] c : cases) {
            type(add, R.id.et_digit, c[0]);
            type(add, R.id.point, c[1]);
            click(add, R.id.add);
            // The case's name picks which of the two error views to read.
            int error = c[2].equals("point_error") ? R.id.point_error : R.id.digit_error;
            assertEquals(c[3], text(add, error));
        }
        // None of the refused cases added a row.
        assertEquals(0, ((ViewGroup) add.findViewById(R.id.list)).getChildCount());
        add.finish();
        click(bazar, R.id.single_pana);
        AddMarketBid pana = next(bazar, AddMarketBid.class);
        type(pana, R.id.et_digit, "112");   // a double pana
        type(pana, R.id.point, "10");
        click(pana, R.id.add);
        // A single pana game refuses it with the same message as a wrong digit.
        assertEquals("Please enter valid digit", text(pana, R.id.digit_error));
        assertEquals(0, ((ViewGroup) pana.findViewById(R.id.list)).getChildCount());
        // None of the refused bids reached the server.
        assertTrue(server.bids(phone).isEmpty());
    }

    @Test
    public void bidsBeyondTheWalletAreRefused() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 50);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("50"));
        enter(dashboard, server.market(StandInServer.MAIN, "1").get("name"));
        MainBazar bazar = next(dashboard, MainBazar.class);
        click(bazar, R.id.single_digit);
        AddMarketBid add = next(bazar, AddMarketBid.class);
        type(add, R.id.et_digit, "1");
        // 60 is more than the 50 in the wallet, so the add button itself refuses the row.
        type(add, R.id.point, "60");
        click(add, R.id.add);
        assertEquals("Wallet doesn't have sufficient points", snackbar(add));
        assertEquals(View.VISIBLE, add.findViewById(R.id.text2).getVisibility());
        for (String digit : new String[]{"1", "2"}) {   // each fits, together they do not
            type(add, R.id.et_digit, digit);
            type(add, R.id.point, "30");
            click(add, R.id.add);
        }
        // Each row of 30 passed the add check alone, but together 30 + 30 = 60 exceed the wallet
        // of 50.
        assertEquals("60 Points use", text(add, R.id.total));
        // The add refusal's message must be gone first, or the assert after the submit could read
        // the old text.
        waitFor("first message gone", () -> snackbar(add).isEmpty());
        click(add, R.id.bid_submit);
        // The submit refuses the total: no bid reaches the server and the balance stays 50.
        assertEquals("Wallet doesn't have sufficient points", snackbar(add));
        assertTrue(server.bids(phone).isEmpty());
        assertEquals(50, server.balance(phone));
    }

    @Test
    public void closedMarketsAndSessionsRefuseBids() {
        Map<String, String> m3 = server.market(StandInServer.MAIN, "3");
        // Opened two hours ago and closed a minute ago, so market 3 lists as closed; clock keeps
        // both times within today.
        server.setMarketTimes(StandInServer.MAIN, "3", clock(-120), clock(-1));
        try {
            String phone = newPhone();
            Dashboard dashboard = newUser(phone, 1000);
            waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
            View closed = row(dashboard, R.id.recycler, m3.get("name"));
            waitFor("betting closed", () -> ((TextView) closed.findViewById(R.id.txtmktstts)).getText().toString()
                    .equals(dashboard.getString(R.string.bettingclose)));
            // Tapping the closed row must start none of the app's screens.
            closed.findViewById(R.id.linerback).performClick();
            startedNothing(dashboard);
            // MILAN DAY: open time passed, close time ahead: only close-session games
            enter(dashboard, server.market(StandInServer.MAIN, "2").get("name"));
            MainBazar bazar = next(dashboard, MainBazar.class);
            // Each of these three games is refused with a toast, while the single digit that
            // follows still opens.
            for (int game : new int[]{R.id.jodi_digit, R.id.sangam_half, R.id.sangam_full}) {
                // Reset so each assert reads the toast of this click, not one left from an earlier
                // click.
                ShadowToast.reset();
                click(bazar, game);
                assertEquals("Bid can't be place!!", toast());
            }
            startedNothing(bazar);
            click(bazar, R.id.single_digit);
            AddMarketBid add = next(bazar, AddMarketBid.class);
            // The open session can no longer be picked, and close is checked from the start.
            assertFalse(add.findViewById(R.id.radioOpen).isEnabled());
            assertTrue(((RadioButton) add.findViewById(R.id.radioClose)).isChecked());
            type(add, R.id.et_digit, "5");
            type(add, R.id.point, "10");
            click(add, R.id.add);
            click(add, R.id.bid_submit);
            // 1000 - 10 = 990 once the close bid is placed.
            waitFor("bid placed", () -> text(add, R.id.tvwallet).equals("990"));
            assertEquals("close", server.bids(phone).get(0).get("_session"));
        } finally {
            server.setMarketTimes(StandInServer.MAIN, "3", m3.get("open_time"), m3.get("close_time"));
        }
    }

    // ------------------------------------------------------------------ account, session and bids

    /** Each game screen's account check stores what the server holds now */
    @Test
    public void gameScreensRefreshTheAccount() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        // Each credit of 100 comes after the screen before has stored its balance, so every next
        // screen must fetch again: 1100, 1200, 1300, then 1400.
        server.credit(phone, 100);
        enter(dashboard, server.market(StandInServer.MAIN, "1").get("name"));
        MainBazar bazar = next(dashboard, MainBazar.class);
        waitFor("MainBazar stores 1100", () -> pref(bazar, "walletbalance").equals("1100"));
        // Finished so the next tap starts from the Dashboard again.
        bazar.finish();
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        server.credit(phone, 100);
        enter(starline, server.market(StandInServer.STARLINE, "11").get("name"));
        StarLine line = next(starline, StarLine.class);
        // StarLine both stores the balance and shows it.
        waitFor("StarLine shows 1200", () -> pref(line, "walletbalance").equals("1200") && text(line, R.id.tvwallet).equals("1200"));
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        server.credit(phone, 100);
        enter(gali, "DESAWAR");
        GaliDesawarGame game = next(gali, GaliDesawarGame.class);
        waitFor("GaliDesawarGame shows 1300", () -> pref(game, "walletbalance").equals("1300") && text(game, R.id.tvwallet).equals("1300"));
        server.credit(phone, 100);
        click(game, R.id.left_digit);
        LeftAddBid left = next(game, LeftAddBid.class);
        waitFor("LeftAddBid stores 1400", () -> pref(left, "walletbalance").equals("1400"));
    }

    /**
     * Main market bids: the session follows the radio just checked; a failed submit keeps the
     * rows and unlocks the screen; the placed bids' balance limits later bids; a half
     * sangam row needs its own valid digit.
     */
    @Test
    public void mainMarketBidScreenKeepsSessionRowsAndWallet() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 100);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("100"));
        enter(dashboard, server.market(StandInServer.MAIN, "1").get("name"));
        MainBazar bazar = next(dashboard, MainBazar.class);
        click(bazar, R.id.single_digit);
        AddMarketBid add = next(bazar, AddMarketBid.class);
        ViewGroup list = add.findViewById(R.id.list);
        // Close is picked, then open and close again; the last checked radio, close, must decide
        // the second row's session.
        click(add, R.id.radioClose);
        add(add, R.id.point, R.id.add, "5", "10");
        click(add, R.id.radioOpen);
        click(add, R.id.radioClose);
        add(add, R.id.point, R.id.add, "6", "10");
        assertEquals("close", text(list.getChildAt(1), R.id.session));
        try {
            // An HTTP 500 and then a dropped connection each give their own message while both
            // rows stay.
            server.breakPath("market-submitbid-mutiple", 500);
            submitFails(add, R.id.point, "Something went wrong", 2);
            server.breakPath("market-submitbid-mutiple", 0);
            submitFails(add, R.id.point, "No Internet!!", 2);
        } finally {
            server.breakPath("market-submitbid-mutiple", null);
        }
        // A 90-point bid placed outside the screen leaves 100 - 90 = 10, short of the 20 the two
        // rows need, so the refusal must come from the server's current balance.
        api(phone, "market-submitbid-mutiple", "1", "singledigit", "{session:'open',opendigit:'1',point:'90'}");
        submitFails(add, R.id.point, "Wallet doesn't have sufficient points", 2);
        // After 100 more the wallet is 110, and the 20-point submit leaves 90.
        server.credit(phone, 100);
        click(add, R.id.bid_submit);
        waitFor("bids placed", () -> text(add, R.id.tvwallet).equals("90"));
        List<String> sessions = new ArrayList<>();
        for (Map<String, String> b : server.bids(phone)) sessions.add(b.get("_session") + " " + b.get("_digit"));
        // The API bid is listed first, then both rows with the close session.
        assertEquals(List.of("open 1", "close 5", "close 6"), sessions);
        // 95 exceeds the 90 left, so no row is added; the list is empty because the placed rows
        // were cleared.
        add(add, R.id.point, R.id.add, "7", "95");
        assertEquals(0, list.getChildCount());
        // text2 shows here as it does on the refusal in bidsBeyondTheWalletAreRefused.
        assertEquals(View.VISIBLE, add.findViewById(R.id.text2).getVisibility());
        add.finish();
        click(bazar, R.id.sangam_half);
        AddMarketBid half = next(bazar, AddMarketBid.class);
        // The close pana is typed once and kept for both attempts below.
        type(half, R.id.et_close_pana, "123");
        add(half, R.id.point, R.id.add, "4", "10001");
        assertEquals("Maximum bid points10000", text(half, R.id.point_error));
        // Points of 10 are valid, so only the digit 12 is at fault.
        add(half, R.id.point, R.id.add, "12", "10");
        assertEquals("Please enter valid digit", text(half, R.id.digit_error));
        // Neither attempt added a row.
        assertEquals(0, ((ViewGroup) half.findViewById(R.id.list)).getChildCount());
    }

    /**
     * Starline and gali bids: offline, a lost connection, an error code or a refusal keeps the rows
     * and unlocks the screen for a retry; right digit keeps the bid limits;
     * the placed bids' balance limits later bids.
     */
    @Test
    public void starlineAndGaliBidScreensRecoverFromFailedSubmits() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        enter(starline, server.market(StandInServer.STARLINE, "11").get("name"));
        StarLine line = next(starline, StarLine.class);
        click(line, R.id.single_digit);
        StarLineAddBid add = next(line, StarLineAddBid.class);
        // One row of 10 points on digit 3, kept through every failed submit below.
        add(add, R.id.et_point, R.id.add_bid, "3", "10");
        // offline makes the device report no network until the steps return.
        offline(() -> submitFails(add, R.id.et_point, "No Internet!!", 1));
        try {
            // With betting off for this user the server refuses the bid with this message.
            server.userSetting(phone, "betting_allow", "0");
            submitFails(add, R.id.et_point, "Betting is not allowed for this account", 1);
        } finally {
            server.userSetting(phone, "betting_allow", "1");
        }
        try {
            // A dropped connection gives the same message as no network.
            server.breakPath("starline-submitbid-multiple", 0);
            submitFails(add, R.id.et_point, "No Internet!!", 1);
        } finally {
            server.breakPath("starline-submitbid-multiple", null);
        }
        click(add, R.id.bid_submit);
        // 1000 - 10 = 990 once the kept row is placed.
        waitFor("starline bid placed", () -> text(add, R.id.tvwallet).equals("990"));
        // 995 exceeds the 990 left, so no row is added.
        add(add, R.id.et_point, R.id.add_bid, "4", "995");
        assertEquals(0, ((ViewGroup) add.findViewById(R.id.list)).getChildCount());

        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        enter(gali, "DESAWAR");
        GaliDesawarGame game = next(gali, GaliDesawarGame.class);
        click(game, R.id.right_digit);
        LeftAddBid right = next(game, LeftAddBid.class);
        // 5 is below the minimum of 10 and 10001 above the maximum of 10000; the 20 after them is
        // accepted.
        add(right, R.id.et_point, R.id.add_bid, "7", "5");
        assertEquals("Minimum bid point10", text(right, R.id.point_error));
        add(right, R.id.et_point, R.id.add_bid, "7", "10001");
        assertEquals("Maximum bid point10000", text(right, R.id.point_error));
        add(right, R.id.et_point, R.id.add_bid, "7", "20");
        try {
            server.breakPath("gali-desawar-submitbid-multiple", 500);
            submitFails(right, R.id.et_point, "Something went wrong", 1);
            server.breakPath("gali-desawar-submitbid-multiple", 0);
            submitFails(right, R.id.et_point, "No Internet!!", 1);
        } finally {
            server.breakPath("gali-desawar-submitbid-multiple", null);
        }
        try {
            server.userSetting(phone, "betting_allow", "0");
            submitFails(right, R.id.et_point, "Betting is not allowed for this account", 1);
        } finally {
            server.userSetting(phone, "betting_allow", "1");
        }
        click(right, R.id.bid_submit);
        // 990 - 20 = 970 once the right digit row is placed.
        waitFor("gali bid placed", () -> text(right, R.id.tvwallet).equals("970"));
        // 975 exceeds the 970 left.
        add(right, R.id.et_point, R.id.add_bid, "8", "975");
        assertEquals(0, ((ViewGroup) right.findViewById(R.id.list)).getChildCount());
        // Only the two successful submits reached the server.
        assertEquals(List.of("starline 11 singledigit 3 10", "gali 21 rightdigit 7 20"), placed(phone));
    }

    /**
     * Gali rows: a holder rebound as the list scrolls shows only its new market's countdown,
     * and a user the server no longer lets bet gets no way into a market.
     */
    @Test
    public void galiRowsFollowTheirMarketAndTheUsersBetting() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        // Two markets built here rather than fetched, closing in one and in two hours; the test
        // expects only the first to show its play icon and timer.
        ArrayList<StarLineListModel> markets = new ArrayList<>(List.of(
                new StarLineListModel("21", "DESAWAR", "DESAWAR", clock(60), "", "1", "1", "false", "**"),
                new StarLineListModel("22", "FARIDABAD", "FARIDABAD", clock(120), "", "1", "0", "false", "**")));
        GaliDesawarAdapter adapter = new GaliDesawarAdapter(markets, gali, "0", "1");
        GaliDesawarAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(gali), 0);
        View play = holder.itemView.findViewById(R.id.btnplimg), timer = holder.itemView.findViewById(R.id.txttimemsg);
        // Binding 0, then 1, then 0 again checks that each binding replaces what the one before
        // set; 300 ms lets any countdown tick.
        for (int position : new int[]{0, 1, 0}) {
            adapter.onBindViewHolder(holder, position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            int shown = position == 0 ? View.VISIBLE : View.INVISIBLE;
            assertEquals("play of " + markets.get(position).getName(), shown, play.getVisibility());
            assertEquals("timer of " + markets.get(position).getName(), shown, timer.getVisibility());
        }
        gali.finish();
        // Betting is switched off on the server; the next GaliDesahawar is expected to store "0",
        // and only a screen opened after that reads it.
        server.userSetting(phone, "betting_allow", "0");
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar refreshed = next(dashboard, GaliDesahawar.class);
        waitFor("betting off stored", () -> pref(refreshed, "betting_allow").equals("0"));
        refreshed.finish();
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar off = next(dashboard, GaliDesahawar.class);
        View desawar = row(off, R.id.recycler, "DESAWAR");
        // The countdown still runs, so the market is open, yet the play icon stays hidden and a
        // tap starts nothing.
        waitFor("countdown runs", () -> ((TextView) desawar.findViewById(R.id.txtmktstts)).getText().toString()
                .equals(off.getString(R.string.bettingopen)));
        assertTrue(desawar.findViewById(R.id.btnplimg).getVisibility() != View.VISIBLE);
        desawar.findViewById(R.id.linerback).performClick();
        startedNothing(off);
    }

    // ------------------------------------------------------------------ helpers

    /** On a bid screen: types a digit and points and presses the screen's add button. */
    private static void add(Activity a, int point, int add, String digit, String points) {
        type(a, R.id.et_digit, digit);
        type(a, point, points);
        click(a, add);
    }

    /** Submits, waits for the message, and expects the rows kept and the screen unlocked for a retry. */
    private static void submitFails(Activity a, int point, String message, int rows) {
        View submit = a.findViewById(R.id.bid_submit);
        ViewGroup list = a.findViewById(R.id.list);
        click(a, R.id.bid_submit);
        // The message and a re-enabled submit button are both awaited, since the screen is
        // unlocked only after the reply is handled.
        waitFor(message, () -> snackbar(a).equals(message) && submit.isEnabled());
        assertTrue(submit.isClickable() && submit.getVisibility() == View.VISIBLE && list.getVisibility() == View.VISIBLE);
        // The rows added before the submit are kept for a retry.
        assertEquals(rows, list.getChildCount());
        // The digit and points fields take typing again.
        assertTrue(a.findViewById(R.id.et_digit).isFocusableInTouchMode() && a.findViewById(point).isFocusableInTouchMode());
    }

    /** Asserts that the activity has started none of the app's screens since the last look. */
    private static void startedNothing(Activity a) {
        // Idled first so any start the last click queued is recorded; intents without a component,
        // such as permission requests, are allowed.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every recorded start, so a later call looks only at starts made after this one.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertNull("started " + i.getComponent(), i.getComponent());
        }
    }

    /** The URL the WebViewActivity that from starts loads. */
    private static String chart(Activity from) {
        WebViewActivity web = next(from, WebViewActivity.class);
        // The last URL the WebView was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * On a bid or win history screen: today's one row shows. With filter: a range of past days
     * shows nothing found, and the range up to today shows the row again.
     */
    private static void history(Activity screen, int submit, int count, String found, String heading,
                                String points, boolean filter) {
        RecyclerView rv = screen.findViewById(R.id.rv_bid_history);
        // The counter text and a single row must both show before the row is read.
        waitFor(found, () -> text(screen, count).equals(found) && rv.getChildCount() == 1);
        assertTrue(text(rv.getChildAt(0), R.id.heading).contains(heading));
        assertEquals(points, text(rv.getChildAt(0), R.id.point));
        if (filter) {
            // Seven days ago to yesterday leaves out today's row; dates use the dd-MM-yyyy DATE
            // format.
            type(screen, R.id.et_start_date, LocalDate.now().minusDays(7).format(DATE));
            type(screen, R.id.et_end_date, LocalDate.now().minusDays(1).format(DATE));
            click(screen, submit);
            waitFor("nothing found", () -> screen.findViewById(R.id.nothing_found).getVisibility() == View.VISIBLE
                    && rv.getChildCount() == 0);
            // Only the end moves to today, so the range holds the row again.
            type(screen, R.id.et_end_date, LocalDate.now().format(DATE));
            click(screen, submit);
            waitFor(found + " again", () -> screen.findViewById(R.id.nothing_found).getVisibility() != View.VISIBLE
                    && rv.getChildCount() == 1);
        }
        // Finished so the caller goes on from the screen below it.
        screen.finish();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a market row once its play icon shows (its countdown runs). */
    private static void enter(Activity a, String title) {
        View r = row(a, R.id.recycler, title);
        waitFor("open " + title, () -> r.findViewById(R.id.btnplimg).getVisibility() == View.VISIBLE);
        r.findViewById(R.id.linerback).performClick();
    }

    /** On StarLineAddBid / LeftAddBid: adds (digit, points) rows, submits, waits for the new wallet. */
    private static void bid(Activity add, String wallet, String... digitsAndPoints) {
        // Arguments come in digit and points pairs, so i steps by 2.
        for (int i = 0; i < digitsAndPoints.length; i += 2) {
            type(add, R.id.et_digit, digitsAndPoints[i]);
            type(add, R.id.et_point, digitsAndPoints[i + 1]);
            click(add, R.id.add_bid);
        }
        click(add, R.id.bid_submit);
        waitFor("wallet " + wallet, () -> text(add, R.id.tvwallet).equals(wallet));
        add.finish();
    }

    /** The user's bids on the stand-in: kind, market, game type, digit or pana, points. */
    private static List<String> placed(String phone) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> b : server.bids(phone)) {
            // The pana is used when set, else the digit: a single pana bid gives 128, a single
            // digit bid gives 3.
            out.add(b.get("_kind") + " " + b.get("_gameid") + " " + b.get("_tag") + " "
                    + (b.get("_pana").isEmpty() ? b.get("_digit") : b.get("_pana")) + " " + b.get("bid_amount"));
        }
        return out;
    }

    /** The list row whose txttitle reads title (case ignored), once the list shows it. */
    private static View row(Activity a, int list, String title) {
        RecyclerView rv = a.findViewById(list);
        View[] found = new View[1];
        // Only the list's attached children are searched, so a row scrolled out of view is not
        // found.
        waitFor("row " + title, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.txttitle);
                if (t != null && t.getText().toString().equalsIgnoreCase(title)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Not null here, since waitFor fails the test unless the row was found.
        return found[0];
    }
}
