/*
 * Wraps the view tree of R.layout.activity_win_history_main in typed, final references, so callers
 * reach its sixteen child views without doing their own ID lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind is the only place an instance is created: it resolves
 * every child by ID and calls the private constructor only if all of them exist, and otherwise
 * throws, naming the first ID it could not find.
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

public final class ActivityWinHistoryMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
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
   * Holds a nested binding instead of the raw view, so the toolbar's own children are reached
   * through this object's fields without another lookup.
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
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   */
  private ActivityWinHistoryMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bidCount, @NonNull EditText etEndDate, @NonNull EditText etStartDate,
      @NonNull ImageView imgcalegder, @NonNull ImageView imgcalegder1,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout nothingFound,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RecyclerView rvBidHistory, @NonNull AppCompatButton submitWinHistory,
      @NonNull ToolbarBinding tool, @NonNull TextView tvdob, @NonNull TextView tvdob1,
      @NonNull TextView winCount) {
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

  /**
   * Passes no parent and no attaching, so the root's own layout attributes get no parent to
   * resolve against, and the caller must place the root itself.
   */
  @NonNull
  public static ActivityWinHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and can go to
    // bind; parent is still passed so the root's layout attributes become params suited to it.
    View root = inflater.inflate(R.layout.activity_win_history_main, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinHistoryMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw; the block only completes by returning.
    missingId: {
      // id is set before each lookup so that, on failure, it still holds that view's ID for the
      // message; since lookups run in this order, the first absent view is the one reported.
      id = R.id.bid_count;
      // findChildViewById searches below rootView, never matching rootView itself, and yields null
      // when no descendant has the ID.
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
      // ToolbarBinding.bind takes the found view as the root of its own binding.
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

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityWinHistoryMainBinding((RelativeLayout) rootView, bidCount, etEndDate,
          etStartDate, imgcalegder, imgcalegder1, mainLayout, nothingFound, rl, rl1, rl2,
          rvBidHistory, submitWinHistory, binding_tool, tvdob, tvdob1, winCount);
    }
    // Converts the numeric ID of the failed lookup into its full resource name, such as
    // com.welleren.appstoreworld:id/win_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child surfaces as this NullPointerException at bind time rather than at its
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
