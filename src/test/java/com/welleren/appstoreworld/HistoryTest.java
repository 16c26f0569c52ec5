/*
 * Drives the bid and win history screens of the main market, star line and gali desawar games
 * against the shared test server, reaching each screen from the dashboard or a game screen. Each
 * test makes a fresh user, changes server state (wallet credits, the max_bid setting, placed bids,
 * declared results), then checks the screens through three helpers that wait on views or saved
 * preferences. refreshed and failedSearch finish the screen they check so the next click acts on
 * the parent, while emptyRange leaves its screen open for a failedSearch call. Changed settings
 * and market times are put back in finally blocks so a failed check does not carry over into other
 * tests.
 */
package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.Game.BidHistoryGaliDesawar;
import com.welleren.appstoreworld.Activity.Game.BidHistoryMain;
import com.welleren.appstoreworld.Activity.Game.BidHistoryStarLine;
import com.welleren.appstoreworld.Activity.Game.GaliDesahawar;
import com.welleren.appstoreworld.Activity.Game.StarLineGame;
import com.welleren.appstoreworld.Activity.Game.WinHistoryGaliDesawar;
import com.welleren.appstoreworld.Activity.Game.WinHistoryMain;
import com.welleren.appstoreworld.Activity.Game.WinHistoryStarLine;
import com.welleren.appstoreworld.server.StandInServer;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Map;

/** The bid and win history screens (account refresh, empty ranges, failed searches). */
public class HistoryTest extends AppTestBase {

    @Test
    public void bidHistoriesRefreshTheAccount() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        // Waiting for the saved balance to reach the starting 1000 gives the credits below a known
        // base.
        waitFor("wallet", () -> pref(dashboard, "walletbalance").equals("1000"));
        // Keep the current limit so the finally block can restore it for other tests.
        String maxBid = server.setting("max_bid");
        try {
            server.credit(phone, 500);
            server.setting("max_bid", "9000");
            drawer(dashboard, R.id.lvwallet);
            BidHistoryMain main = next(dashboard, BidHistoryMain.class);
            // 1000 plus the 500 credit gives 1500. The credit came after the dashboard loaded, so
            // the screen must have fetched the account itself.
            refreshed(main, "1500", "9000");
            // A second credit and limit change show the star line screen fetches again rather than
            // reusing what the main screen saved: 1500 + 250 = 1750 with limit 8000.
            server.credit(phone, 250);
            server.setting("max_bid", "8000");
            click(dashboard, R.id.star_line);
            StarLineGame starline = next(dashboard, StarLineGame.class);
            click(starline, R.id.ll_bid_history);
            refreshed(next(starline, BidHistoryStarLine.class), "1750", "8000");
        } finally {
            server.setting("max_bid", maxBid);
        }
    }

    @Test
    public void bidHistoriesSayWhenTheSearchFails() {
        String phone = newPhone();
        Dashboard dashboard = openBidHistory(phone);
        // Bid history screens are also expected to show the snackbar, so told is true for all
        // three.
        failedSearch(next(dashboard, BidHistoryMain.class), "market-getbids", R.id.submit_starline_bid_history, true);
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        click(starline, R.id.ll_bid_history);
        failedSearch(next(starline, BidHistoryStarLine.class), "starline-getbids", R.id.submit_starline_bid_history, true);
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        click(gali, R.id.ll_bid_history);
        // The gali screen's search button has a different id from the other two.
        failedSearch(next(gali, BidHistoryGaliDesawar.class), "gali-desawar-getbids", R.id.submit_bid_history, true);
    }

    @Test
    public void winHistoriesShowEmptyRangesAndFailedSearches() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        // Markets no other test bids on. MILAN DAY's open session has closed: it opens again for
        // this one bid, and only its open result is declared, so its close session stays open.
        Map<String, String> m2 = server.market(StandInServer.MAIN, "2");
        String open = m2.get("open_time"), close = m2.get("close_time");
        try {
            server.setMarketTimes(StandInServer.MAIN, "2", clock(60), close);
            api(phone, "market-submitbid-mutiple", "2", "singledigit", "{session:'open',opendigit:'6',point:'10'}");
        } finally {
            // Only the open time changes, and it is restored straight after the bid. The close
            // time is passed unchanged both times.
            server.setMarketTimes(StandInServer.MAIN, "2", open, close);
        }
        api(phone, "starline-submitbid-multiple", "12", "singledigit", "{digit:'6',point:'10'}");
        api(phone, "gali-desawar-submitbid-multiple", "22", "leftdigit", "{digit:'6',point:'10'}");
        server.declareResult(StandInServer.MAIN, "2", "123");
        server.declareResult(StandInServer.STARLINE, "12", "123");
        server.declareResult(StandInServer.GALI, "22", "69");
        drawer(dashboard, R.id.lvwinning);
        WinHistoryMain main = next(dashboard, WinHistoryMain.class);
        // Only the main and gali win screens get the empty-range check, and the star line screen
        // goes straight to the failure check.
        emptyRange(main, R.id.submit_win_history);
        // emptyRange ends with a search up to today, so the one-row wait in failedSearch sees the
        // win come back. false skips the snackbar check for win screens.
        failedSearch(main, "market-getwins", R.id.submit_win_history, false);
        click(dashboard, R.id.star_line);
        StarLineGame starline = next(dashboard, StarLineGame.class);
        click(starline, R.id.win_history);
        failedSearch(next(starline, WinHistoryStarLine.class), "starline-getwins", R.id.submit_starline_win_history, false);
        click(dashboard, R.id.gali_desawar);
        GaliDesahawar gali = next(dashboard, GaliDesahawar.class);
        click(gali, R.id.win_history);
        WinHistoryGaliDesawar galiWins = next(gali, WinHistoryGaliDesawar.class);
        emptyRange(galiWins, R.id.submit_win_history);
        failedSearch(galiWins, "gali-desawar-getwins", R.id.submit_win_history, false);
    }

    // ------------------------------------------------------------------ helpers

    /** The screen's account check shows the server's balance and saves it and the bid limit. */
    private static void refreshed(Activity screen, String wallet, String maxBid) {
        // Text and both preferences must match together, so the wait passes only once the response
        // is both shown and saved.
        waitFor("wallet " + wallet, () -> text(screen, R.id.tvwallet).equals(wallet)
                && pref(screen, "walletbalance").equals(wallet) && pref(screen, "max_bid").equals(maxBid));
        // Finishing returns to the parent screen, which the test clicks on next.
        screen.finish();
    }

    /**
     * With today's one win shown, a range of past days shows nothing found and no count; the range
     * up to today shows the win again.
     */
    private static void emptyRange(Activity screen, int submit) {
        RecyclerView rv = screen.findViewById(R.id.rv_bid_history);
        // Precondition: exactly one win, dated today, is already listed.
        waitFor("1 Wins Found", () -> text(screen, R.id.win_count).equals("1 Wins Found") && rv.getChildCount() == 1);
        // Seven days ago to yesterday leaves out today's win, so the search should find nothing.
        type(screen, R.id.et_start_date, LocalDate.now().minusDays(7).format(DATE));
        type(screen, R.id.et_end_date, LocalDate.now().minusDays(1).format(DATE));
        click(screen, submit);
        // !loading() makes sure the search has finished rather than matching a moment before the
        // request was sent.
        waitFor("nothing found", () -> screen.findViewById(R.id.nothing_found).getVisibility() == View.VISIBLE
                && rv.getChildCount() == 0 && !loading());
        // An empty range clears the count text instead of showing a zero count.
        assertEquals("", text(screen, R.id.win_count));
        // Moving the end date back to today and searching restores the one-row state, but this
        // method does not wait for it.
        type(screen, R.id.et_end_date, LocalDate.now().format(DATE));
        click(screen, submit);
    }

    /**
     * With one row shown, the search is sent again and the connection drops: the loader goes, the
     * old row goes with the emptied list, and (where asked) the user is told.
     */
    private static void failedSearch(Activity screen, String path, int submit, boolean told) {
        RecyclerView rv = screen.findViewById(R.id.rv_bid_history);
        // The row must come from a finished load, or the later zero-row check could pass before
        // any list was shown.
        waitFor("one row", () -> rv.getChildCount() == 1 && !loading());
        // Break the search path so the next request fails. The finally block passes null to undo
        // it even if the wait times out.
        server.breakPath(path, 0);
        try {
            click(screen, submit);
            waitFor("the failure", () -> !loading() && (!told || snackbar(screen).equals("No Internet!!")));
        } finally {
            server.breakPath(path, null);
        }
        // Running queued main-thread work lets the list clear before its row count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // After the failure the earlier row must be gone, not left over from the previous search.
        assertEquals(0, rv.getChildCount());
        screen.finish();
    }

}
