/*
 * Gives typed access to the fifteen child views of R.layout.activity_win_history_star_line. The
 * inflate overloads create the tree and feed its root to bind. bind looks up each child by ID in a
 * fixed order and builds the binding through the private constructor only when all of them are
 * present; otherwise it throws, naming the missing ID. getRoot returns the RelativeLayout the tree
 * hangs from.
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

public final class ActivityWinHistoryStarLineBinding implements ViewBinding {
  /**
   * Private root, returned only by getRoot.
   */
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
  public final AppCompatButton submitStarlineWinHistory;

  /**
   * Wraps the toolbar subtree in its own binding, so its children are reached through this object
   * rather than by further lookups.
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
   * Private, so bind is the only way in, and it calls this only once every view is known to be
   * non-null.
   */
  private ActivityWinHistoryStarLineBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate, @NonNull ImageView imgcalegder,
      @NonNull ImageView imgcalegder1, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout nothingFound, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RecyclerView rvBidHistory,
      @NonNull AppCompatButton submitStarlineWinHistory, @NonNull ToolbarBinding tool,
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
    this.submitStarlineWinHistory = submitStarlineWinHistory;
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
  public static ActivityWinHistoryStarLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached and its layout
    // attributes unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinHistoryStarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root view is returned and can be bound; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_win_history_star_line, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException before binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinHistoryStarLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking from this label on any null lookup jumps past the constructor to the error path
    // below.
    missingId: {
      // Assigning id ahead of each lookup keeps the failing ID available after the break; with
      // this order, a layout missing both date fields reports et_end_date.
      id = R.id.et_end_date;
      // Searches the descendants of rootView, not rootView itself, and returns null when the ID is
      // absent.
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
      RecyclerView rvBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBidHistory == null) {
        break missingId;
      }

      id = R.id.submit_starline_win_history;
      AppCompatButton submitStarlineWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (submitStarlineWinHistory == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Binding the toolbar happens before tvdob is checked, so if tvdob is missing, the toolbar
      // binding is built and then discarded.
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

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityWinHistoryStarLineBinding((RelativeLayout) rootView, etEndDate, etStartDate,
          imgcalegder, imgcalegder1, mainLayout, nothingFound, rl, rl1, rl2, rvBidHistory,
          submitStarlineWinHistory, binding_tool, tvdob, tvdob1, winCount);
    }
    // Looks up the readable resource name for the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
