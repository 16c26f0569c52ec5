/*
 * Binds the activity_market_game_bid_list layout, exposing date fields, calendar ImageViews,
 * several container layouts, a bid-history RecyclerView, a submit button and an included toolbar
 * as typed final fields. Both inflate overloads create the tree and pass it to bind. bind looks up
 * 15 children one by one, wraps the toolbar in a ToolbarBinding, and only then calls the private
 * constructor. It stops at the first missing child and throws, so every field of a returned
 * binding is non-null and points into the tree getRoot returns.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityMarketGameBidListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bidCount;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ImageView imgcalegder;

  @NonNull
  public final ImageView imgcalegder1;

  /**
   * A RelativeLayout found inside the root, separate from rootView itself, which stays private and
   * is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout nothingFound;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RecyclerView rvBidHistory;

  @NonNull
  public final AppCompatButton submitStarlineBidHistory;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvdob;

  @NonNull
  public final TextView tvdob1;

  /**
   * Parameters follow alphabetical field order, matching the call in bind. Several neighbours
   * share a type (two EditTexts, two ImageViews, three RelativeLayouts in a row), so a swapped
   * argument would still compile but would bind the wrong view.
   */
  private ActivityMarketGameBidListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bidCount, @NonNull EditText etEndDate, @NonNull EditText etStartDate,
      @NonNull ImageView imgcalegder, @NonNull ImageView imgcalegder1,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout nothingFound,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RecyclerView rvBidHistory, @NonNull AppCompatButton submitStarlineBidHistory,
      @NonNull ToolbarBinding tool, @NonNull TextView tvdob, @NonNull TextView tvdob1) {
    this.rootView = rootView;
    this.bidCount = bidCount;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.imgcalegder = imgcalegder;
    this.imgcalegder1 = imgcalegder1;
    this.mainLayout = mainLayout;
    this.nothingFound = nothingFound;
    this.rl = rl;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rvBidHistory = rvBidHistory;
    this.submitStarlineBidHistory = submitStarlineBidHistory;
    this.tool = tool;
    this.tvdob = tvdob;
    this.tvdob1 = tvdob1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketGameBidListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketGameBidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout parameters and returns the layout's own
    // root, which bind needs. The manual addView attaches it when asked; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_market_game_bid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketGameBidListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // Checks run in field-name order; with several IDs absent, the first in this order is the
      // one reported.
      id = R.id.bid_count;
      TextView bidCount = ViewBindings.findChildViewById(rootView, id);
      if (bidCount == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.imgcalegder;
      ImageView imgcalegder = ViewBindings.findChildViewById(rootView, id);
      if (imgcalegder == null) {
        break missingId;
      }

      id = R.id.imgcalegder1;
      ImageView imgcalegder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgcalegder1 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nothing_found;
      LinearLayout nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }

      // rl, rl1 and rl2 share one type but are looked up separately, and each must exist for bind
      // to succeed.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rv_bid_history;
      RecyclerView rvBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBidHistory == null) {
        break missingId;
      }

      id = R.id.submit_starline_bid_history;
      AppCompatButton submitStarlineBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (submitStarlineBidHistory == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Existence is checked first; ToolbarBinding.bind then resolves the toolbar's own children
      // before tvdob and tvdob1 are looked up.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tvdob;
      TextView tvdob = ViewBindings.findChildViewById(rootView, id);
      if (tvdob == null) {
        break missingId;
      }

      id = R.id.tvdob1;
      TextView tvdob1 = ViewBindings.findChildViewById(rootView, id);
      if (tvdob1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a RelativeLayout.
      return new ActivityMarketGameBidListBinding((RelativeLayout) rootView, bidCount, etEndDate,
          etStartDate, imgcalegder, imgcalegder1, mainLayout, nothingFound, rl, rl1, rl2, rvBidHistory,
          submitStarlineBidHistory, binding_tool, tvdob, tvdob1);
    }
    // id still holds the ID whose lookup failed, so with every other view present but tvdob1
    // absent, the message names tvdob1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
