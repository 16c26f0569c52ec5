/*
 * Gives typed, non-null access to fourteen views of the activity_win_history layout, plus a
 * ToolbarBinding for its included tool layout. Both inflate overloads build the view tree and pass
 * its root to bind. bind runs fifteen id lookups in alphabetical order of id name, wraps the tool
 * view as soon as it is found, and calls the private constructor only when every lookup succeeds.
 * Any missing view makes bind throw, so no partly filled binding exists. getRoot returns the
 * outermost RelativeLayout.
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

public final class ActivityWinHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ImageView imgcalegder;

  @NonNull
  public final ImageView imgcalegder1;

  /**
   * Found by findChildViewById, which skips the root, so this is a descendant RelativeLayout and
   * never rootView itself.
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
  public final AppCompatButton submitWinHistory;

  /**
   * Not a View: this is the ToolbarBinding that bind builds from the view with id tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView tvdob;

  @NonNull
  public final TextView tvdob1;

  @NonNull
  public final TextView winCount;

  /**
   * Parameter order follows bind's lookup order, which is alphabetical by id name, so et_end_date
   * comes before et_start_date.
   */
  private ActivityWinHistoryBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEndDate,
      @NonNull EditText etStartDate, @NonNull ImageView imgcalegder, @NonNull ImageView imgcalegder1,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout nothingFound, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RecyclerView rvBidHistory,
      @NonNull AppCompatButton submitWinHistory, @NonNull ToolbarBinding tool,
      @NonNull TextView tvdob, @NonNull TextView tvdob1, @NonNull TextView winCount) {
    this.rootView = rootView;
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
    this.submitWinHistory = submitWinHistory;
    this.tool = tool;
    this.tvdob = tvdob;
    this.tvdob1 = tvdob1;
    this.winCount = winCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params but is not attached here. The addView below attaches
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_win_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id at the first view, in
    // alphabetical order of id name, that could not be found.
    missingId: {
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
      // The generic lookup is assigned to RecyclerView, so a view with this id of another type
      // fails here with ClassCastException.
      RecyclerView rvBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBidHistory == null) {
        break missingId;
      }

      id = R.id.submit_win_history;
      AppCompatButton submitWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (submitWinHistory == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Bound right after the tool view is found, so this binding exists before the last three
      // lookups run.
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

      id = R.id.win_count;
      TextView winCount = ViewBindings.findChildViewById(rootView, id);
      if (winCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivityWinHistoryBinding((RelativeLayout) rootView, etEndDate, etStartDate,
          imgcalegder, imgcalegder1, mainLayout, nothingFound, rl, rl1, rl2, rvBidHistory,
          submitWinHistory, binding_tool, tvdob, tvdob1, winCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:id/name; if only win_count is missing, fourteen lookups pass
    // and the message ends in id/win_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
