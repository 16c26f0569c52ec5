/*
 * Binds the star line game screen layout, which has image buttons, wallet and title texts, several
 * layout containers, three RecyclerViews and a SwipeRefreshLayout, to final typed fields. inflate
 * creates the layout and passes its new root to bind. bind casts the root once for drawerLayout,
 * then looks up every other child in order. It returns the holder only when all of them exist and
 * otherwise throws naming the first absent id.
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

public final class ActivityStarLineGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Ll and ll are separate fields bound to separate ids, R.id.Ll and R.id.ll. Both Java names and
   * resource ids are case-sensitive, so making either name match the other would collide.
   */
  @NonNull
  public final LinearLayout Ll;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Filled from the root by cast, not by a child lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final LinearLayout gameChart;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ImageView imgnotificat;

  @NonNull
  public final ImageView imgwallet;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBidHistory;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rltilt;

  @NonNull
  public final RelativeLayout rlwallet;

  @NonNull
  public final RecyclerView rvName;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvtitl;

  @NonNull
  public final TextView tvwallet;

  @NonNull
  public final LinearLayout winHistory;

  /**
   * Many parameters share a type: six LinearLayouts, five RelativeLayouts and four ImageViews.
   * Swapping two of them in the call at the end of bind still compiles but binds those fields to
   * the wrong views.
   */
  private ActivityStarLineGameBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Ll,
      @NonNull LinearLayout bannerLayout, @NonNull RelativeLayout drawerLayout,
      @NonNull LinearLayout gameChart, @NonNull ImageView imageView1, @NonNull ImageView imgback,
      @NonNull ImageView imgnotificat, @NonNull ImageView imgwallet, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBidHistory, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rltilt, @NonNull RelativeLayout rlwallet, @NonNull RecyclerView rvName,
      @NonNull RecyclerView rvRate, @NonNull TextView textView1, @NonNull TextView tvtitl,
      @NonNull TextView tvwallet, @NonNull LinearLayout winHistory) {
    this.rootView = rootView;
    this.Ll = Ll;
    this.bannerLayout = bannerLayout;
    this.drawerLayout = drawerLayout;
    this.gameChart = gameChart;
    this.imageView1 = imageView1;
    this.imgback = imgback;
    this.imgnotificat = imgnotificat;
    this.imgwallet = imgwallet;
    this.ll = ll;
    this.llBidHistory = llBidHistory;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rl = rl;
    this.rltilt = rltilt;
    this.rlwallet = rlwallet;
    this.rvName = rvName;
    this.rvRate = rvRate;
    this.textView1 = textView1;
    this.tvtitl = tvtitl;
    this.tvwallet = tvwallet;
    this.winHistory = winHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLineGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_star_line_game, parent, false);
    // addView appends the root as the parent's last child, using the layout params that inflate
    // built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLineGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twenty child lookups plus the root itself fill the twenty-one view fields, and a break at
    // any lookup skips all the ones after it.
    missingId: {
      id = R.id.Ll;
      LinearLayout Ll = ViewBindings.findChildViewById(rootView, id);
      if (Ll == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Taken after only two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, and the remaining ids are never checked.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.game_chart;
      LinearLayout gameChart = ViewBindings.findChildViewById(rootView, id);
      if (gameChart == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.imgnotificat;
      ImageView imgnotificat = ViewBindings.findChildViewById(rootView, id);
      if (imgnotificat == null) {
        break missingId;
      }

      id = R.id.imgwallet;
      ImageView imgwallet = ViewBindings.findChildViewById(rootView, id);
      if (imgwallet == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_bid_history;
      LinearLayout llBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llBidHistory == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it. The name must match the id used
      // in this layout exactly, or the lookup returns null and bind throws.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rltilt;
      RelativeLayout rltilt = ViewBindings.findChildViewById(rootView, id);
      if (rltilt == null) {
        break missingId;
      }

      id = R.id.rlwallet;
      RelativeLayout rlwallet = ViewBindings.findChildViewById(rootView, id);
      if (rlwallet == null) {
        break missingId;
      }

      id = R.id.rv_name;
      RecyclerView rvName = ViewBindings.findChildViewById(rootView, id);
      if (rvName == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvtitl;
      TextView tvtitl = ViewBindings.findChildViewById(rootView, id);
      if (tvtitl == null) {
        break missingId;
      }

      id = R.id.tvwallet;
      TextView tvwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvwallet == null) {
        break missingId;
      }

      id = R.id.win_history;
      LinearLayout winHistory = ViewBindings.findChildViewById(rootView, id);
      if (winHistory == null) {
        break missingId;
      }

      // rootView is cast again here, so drawerLayout and the stored root end up as the same
      // object.
      return new ActivityStarLineGameBinding((RelativeLayout) rootView, Ll, bannerLayout,
          drawerLayout, gameChart, imageView1, imgback, imgnotificat, imgwallet, ll, llBidHistory,
          recycler, refreshLayout, rl, rltilt, rlwallet, rvName, rvRate, textView1, tvtitl,
          tvwallet, winHistory);
    }
    // Only the first absent view in lookup order is named: if both imgback and win_history are
    // missing, the message ends in id/imgback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
