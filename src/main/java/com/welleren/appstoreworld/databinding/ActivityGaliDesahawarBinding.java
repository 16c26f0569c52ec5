/*
 * Binds R.layout.activity_gali_desahawar to twenty-one public fields. inflate builds the tree and
 * passes its root to bind, which finds twenty views by ID, one per line, and throws on the first
 * that is absent. The twenty-first field, drawerLayout, is the root itself. The views found
 * include three RecyclerViews, a SwipeRefreshLayout, four ImageViews, three TextViews, six
 * LinearLayouts and three RelativeLayouts, and unlike a toolbar-bearing layout there is no nested
 * binding here.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityGaliDesahawarBinding implements ViewBinding {
    /**
     * Kept private; the ViewBinding contract exposes it through getRoot.
     */
    @NonNull private final RelativeLayout rootView;
    /**
     * Ll and ll below are separate fields filled from separate constants, R.id.Ll and R.id.ll.
     * Their names differ only in case, so edits must not merge or swap them.
     */
    @NonNull public final LinearLayout   Ll;
    @NonNull public final LinearLayout   bannerLayout;
    /**
     * Same object as getRoot's result, so any change made through one is seen through the other.
     */
    @NonNull public final RelativeLayout drawerLayout;
    @NonNull public final LinearLayout   gameChart;
    @NonNull public final ImageView      imageView1;
    @NonNull public final ImageView      imgback;
    @NonNull public final ImageView      imgnotificat;
    @NonNull public final ImageView      imgwallet;
    @NonNull public final LinearLayout   ll;
    @NonNull public final LinearLayout   llBidHistory;
    /**
     * Three RecyclerViews (recycler, rvName, rvRate) are held here; the binding sets no adapter or
     * layout manager on them.
     */
    @NonNull public final RecyclerView   recycler;
    /**
     * Typed as SwipeRefreshLayout, so the view with ID refreshLayout must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RelativeLayout rl;
    @NonNull public final RelativeLayout rltilt;
    @NonNull public final RelativeLayout rlwallet;
    @NonNull public final RecyclerView   rvName;
    @NonNull public final RecyclerView   rvRate;
    @NonNull public final TextView       textView1;
    @NonNull public final TextView       tvtitl;
    @NonNull public final TextView       tvwallet;
    @NonNull public final LinearLayout   winHistory;

    private ActivityGaliDesahawarBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout Ll,
                                         @NonNull LinearLayout bannerLayout,
                                         @NonNull RelativeLayout drawerLayout,
                                         @NonNull LinearLayout gameChart,
                                         @NonNull ImageView imageView1,
                                         @NonNull ImageView imgback,
                                         @NonNull ImageView imgnotificat,
                                         @NonNull ImageView imgwallet,
                                         @NonNull LinearLayout ll,
                                         @NonNull LinearLayout llBidHistory,
                                         @NonNull RecyclerView recycler,
                                         @NonNull SwipeRefreshLayout refreshLayout,
                                         @NonNull RelativeLayout rl,
                                         @NonNull RelativeLayout rltilt,
                                         @NonNull RelativeLayout rlwallet,
                                         @NonNull RecyclerView rvName,
                                         @NonNull RecyclerView rvRate,
                                         @NonNull TextView textView1,
                                         @NonNull TextView tvtitl,
                                         @NonNull TextView tvwallet,
                                         @NonNull LinearLayout winHistory) {
        // Plain assignment of twenty-two references. No argument is checked here, since bind has
        // already rejected nulls for every looked-up view.
        this.rootView      = rootView;
        this.Ll            = Ll;
        this.bannerLayout  = bannerLayout;
        this.drawerLayout  = drawerLayout;
        this.gameChart     = gameChart;
        this.imageView1    = imageView1;
        this.imgback       = imgback;
        this.imgnotificat  = imgnotificat;
        this.imgwallet     = imgwallet;
        this.ll            = ll;
        this.llBidHistory  = llBidHistory;
        this.recycler      = recycler;
        this.refreshLayout = refreshLayout;
        this.rl            = rl;
        this.rltilt        = rltilt;
        this.rlwallet      = rlwallet;
        this.rvName        = rvName;
        this.rvRate        = rvRate;
        this.textView1     = textView1;
        this.tvtitl        = tvtitl;
        this.tvwallet      = tvwallet;
        this.winHistory    = winHistory;
    }

    /**
     * Returns the root RelativeLayout, the same instance as drawerLayout.
     */
    @NonNull @Override public RelativeLayout getRoot() { return rootView; }

    /**
     * No parent and no attaching, so the root's XML layout params are not turned into
     * LayoutParams; the caller places getRoot.
     */
    @NonNull
    public static ActivityGaliDesahawarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGaliDesahawarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent.
        // parent.addView then attaches it only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_gali_desahawar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityGaliDesahawarBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, one per line. A missing view ends bind at its line with
        // that view's name, and views after it are not looked for.
        int id;
        // The generic type of findChildViewById is inferred from the declared local, so each
        // line's declared class is what the found view is checked against.
        id = R.id.Ll;           LinearLayout Ll             = ViewBindings.findChildViewById(rootView, id); if (Ll             == null) throw noSuchView(rootView, id);
        id = R.id.banner_layout; LinearLayout bannerLayout  = ViewBindings.findChildViewById(rootView, id); if (bannerLayout  == null) throw noSuchView(rootView, id);
        id = R.id.game_chart;   LinearLayout gameChart      = ViewBindings.findChildViewById(rootView, id); if (gameChart      == null) throw noSuchView(rootView, id);
        id = R.id.imageView1;   ImageView imageView1        = ViewBindings.findChildViewById(rootView, id); if (imageView1     == null) throw noSuchView(rootView, id);
        id = R.id.imgback;      ImageView imgback           = ViewBindings.findChildViewById(rootView, id); if (imgback        == null) throw noSuchView(rootView, id);
        id = R.id.imgnotificat; ImageView imgnotificat      = ViewBindings.findChildViewById(rootView, id); if (imgnotificat   == null) throw noSuchView(rootView, id);
        id = R.id.imgwallet;    ImageView imgwallet         = ViewBindings.findChildViewById(rootView, id); if (imgwallet      == null) throw noSuchView(rootView, id);
        id = R.id.ll;           LinearLayout ll             = ViewBindings.findChildViewById(rootView, id); if (ll             == null) throw noSuchView(rootView, id);
        id = R.id.ll_bid_history; LinearLayout llBidHistory = ViewBindings.findChildViewById(rootView, id); if (llBidHistory   == null) throw noSuchView(rootView, id);
        id = R.id.recycler;     RecyclerView recycler       = ViewBindings.findChildViewById(rootView, id); if (recycler       == null) throw noSuchView(rootView, id);
        id = R.id.refreshLayout; SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id); if (refreshLayout  == null) throw noSuchView(rootView, id);
        id = R.id.rl;           RelativeLayout rl           = ViewBindings.findChildViewById(rootView, id); if (rl             == null) throw noSuchView(rootView, id);
        id = R.id.rltilt;       RelativeLayout rltilt       = ViewBindings.findChildViewById(rootView, id); if (rltilt         == null) throw noSuchView(rootView, id);
        id = R.id.rlwallet;     RelativeLayout rlwallet     = ViewBindings.findChildViewById(rootView, id); if (rlwallet       == null) throw noSuchView(rootView, id);
        id = R.id.rv_name;      RecyclerView rvName         = ViewBindings.findChildViewById(rootView, id); if (rvName         == null) throw noSuchView(rootView, id);
        id = R.id.rv_rate;      RecyclerView rvRate         = ViewBindings.findChildViewById(rootView, id); if (rvRate         == null) throw noSuchView(rootView, id);
        id = R.id.textView1;    TextView textView1          = ViewBindings.findChildViewById(rootView, id); if (textView1      == null) throw noSuchView(rootView, id);
        id = R.id.tvtitl;       TextView tvtitl             = ViewBindings.findChildViewById(rootView, id); if (tvtitl         == null) throw noSuchView(rootView, id);
        id = R.id.tvwallet;     TextView tvwallet           = ViewBindings.findChildViewById(rootView, id); if (tvwallet       == null) throw noSuchView(rootView, id);
        // Last lookup; once it passes, every required child exists and only the cast of the root
        // remains to fail.
        id = R.id.win_history;  LinearLayout winHistory     = ViewBindings.findChildViewById(rootView, id); if (winHistory     == null) throw noSuchView(rootView, id);
        // The root view itself is the drawerLayout field.
        return new ActivityGaliDesahawarBinding((RelativeLayout) rootView,
                Ll, bannerLayout, (RelativeLayout) rootView, gameChart,
                imageView1, imgback, imgnotificat, imgwallet, ll, llBidHistory, recycler, refreshLayout, rl, rltilt,
                rlwallet, rvName, rvRate, textView1, tvtitl, tvwallet, winHistory);
    }

    /**
     * Returned rather than thrown, so each one-line check can read throw noSuchView(rootView, id).
     * The message names the view through getResourceName; for example, an absent win_history view
     * appears in the form package:id/win_history.
     */
    private static NullPointerException noSuchView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
