package zzgametmp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.databinding.*;
import com.welleren.appstoreworld.Activity.Game.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class GameLayoutTmpTest {
    @Test
    public void inflateAll() {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GameApp);
        LayoutInflater inf = LayoutInflater.from(ctx);
        FrameLayout p = new FrameLayout(ctx);
        ActivityMarketBidBinding.inflate(inf, p, false);
        ActivityMarketGameBidListBinding.inflate(inf, p, false);
        AddCam1Binding.inflate(inf, p, false);
        ActivityStarLineAddBidBinding.inflate(inf, p, false);
        ActivityStarLineGameBinding.inflate(inf, p, false);
        StarlineGameLayoutBinding.inflate(inf, p, false);
        LayoutStarlineBinding.inflate(inf, p, false);
        LayoutStartlineGameBinding.inflate(inf, p, false);
        ActivityGaliDesahawarBinding.inflate(inf, p, false);
        ActivityGaliDesawarGameBinding.inflate(inf, p, false);
        LayoutGaliDesawarBinding.inflate(inf, p, false);
        LayoutDigitBinding.inflate(inf, p, false);
        LayoutGridBinding.inflate(inf, p, false);
        LayoutGameNameBinding.inflate(inf, p, false);
        LayoutBidHistoryBinding.inflate(inf, p, false);
        ActivityWinHistoryBinding.inflate(inf, p, false);
        ActivityWinHistoryMainBinding.inflate(inf, p, false);
        ActivityWinHistoryStarLineBinding.inflate(inf, p, false);
        LayoutWinHistoryBinding.inflate(inf, p, false);
        int[] lays = {R.layout.activity_main_bazar, R.layout.activity_left_add_bid, R.layout.activity_bid_history, R.layout.activity_bid_history_star_line};
        for (int l : lays) inf.inflate(l, p, false);
        System.out.println("GAMEINFLATE OK");
    }

    @Test
    public void startAll() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("gameapp", 0).edit().putString("baseurl", "http://127.0.0.1:9").putString("tag", "singledigit")
            .putString("user_demo", "0").putString("walletbalance", "100").putString("min_bid", "10").putString("max_bid", "1000")
            .putString("open_time", "23:59:00").putString("screenshot_enable", "1").commit();
        Class<?>[] cs = {MainBazar.class, AddMarketBid.class, StarLineGame.class, StarLine.class, StarLineAddBid.class, GaliDesahawar.class,
            GaliDesawarGame.class, LeftAddBid.class, BidHistoryMain.class, BidHistoryStarLine.class, BidHistoryGaliDesawar.class,
            WinHistoryMain.class, WinHistoryStarLine.class, WinHistoryGaliDesawar.class};
        for (Class<?> c : cs) {
            try {
                Robolectric.buildActivity((Class<? extends Activity>) c).setup();
                System.out.println("GAMESTART OK " + c.getSimpleName());
            } catch (Throwable t) {
                System.out.println("GAMESTART FAIL " + c.getSimpleName() + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
