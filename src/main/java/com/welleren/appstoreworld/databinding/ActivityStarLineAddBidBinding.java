/*
 * Binds the star line add-bid layout: digit and point inputs with their error labels, add and
 * submit buttons, a list container, a bid count, a total, a progress bar and a nested toolbar
 * binding. inflate creates the layout and passes the new root to bind. bind resolves each required
 * child in order, builds the toolbar binding from its view and returns the holder. If a child is
 * absent, bind throws a NullPointerException naming the first absent id.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.welleren.appstoreworld.R;

public final class ActivityStarLineAddBidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addBid;

  /**
   * Typed as the CircularProgressButton view class, so the view at bid_submit must be that class.
   * The generic lookup result is cast on assignment, and any other class there fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final CircularProgressButton bidSubmit;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView digitError;

  @NonNull
  public final AutoCompleteTextView etDigit;

  @NonNull
  public final EditText etPoint;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView noOfBids;

  @NonNull
  public final TextView pointError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDigit;

  private ActivityStarLineAddBidBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addBid, @NonNull CircularProgressButton bidSubmit,
      @NonNull TextView currentDate, @NonNull TextView digitError,
      @NonNull AutoCompleteTextView etDigit, @NonNull EditText etPoint, @NonNull LinearLayout list,
      @NonNull TextView noOfBids, @NonNull TextView pointError, @NonNull ProgressBar progressBar,
      @NonNull TextView text2, @NonNull ToolbarBinding tool, @NonNull TextView total,
      @NonNull TextView tvDigit) {
    this.rootView = rootView;
    this.addBid = addBid;
    this.bidSubmit = bidSubmit;
    this.currentDate = currentDate;
    this.digitError = digitError;
    this.etDigit = etDigit;
    this.etPoint = etPoint;
    this.list = list;
    this.noOfBids = noOfBids;
    this.pointError = pointError;
    this.progressBar = progressBar;
    this.text2 = text2;
    this.tool = tool;
    this.total = total;
    this.tvDigit = tvDigit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLineAddBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLineAddBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because LayoutInflater would otherwise
    // return the parent rather than the new view, and bind needs the new view.
    View root = inflater.inflate(R.layout.activity_star_line_add_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLineAddBidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen child ids are checked, and each result is tested for null right after its lookup.
    missingId: {
      id = R.id.add_bid;
      AppCompatButton addBid = ViewBindings.findChildViewById(rootView, id);
      if (addBid == null) {
        break missingId;
      }

      id = R.id.bid_submit;
      CircularProgressButton bidSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bidSubmit == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.digit_error;
      TextView digitError = ViewBindings.findChildViewById(rootView, id);
      if (digitError == null) {
        break missingId;
      }

      id = R.id.et_digit;
      AutoCompleteTextView etDigit = ViewBindings.findChildViewById(rootView, id);
      if (etDigit == null) {
        break missingId;
      }

      id = R.id.et_point;
      EditText etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_of_bids;
      TextView noOfBids = ViewBindings.findChildViewById(rootView, id);
      if (noOfBids == null) {
        break missingId;
      }

      id = R.id.point_error;
      TextView pointError = ViewBindings.findChildViewById(rootView, id);
      if (pointError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tool;
      // The toolbar's binding is built as soon as its view is found. ToolbarBinding.bind therefore
      // runs before total and tv_digit are checked, and if it throws, that exception escapes ahead
      // of any missing-view error for those later ids.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups, so a wrong root type shows up as
      // ClassCastException only once every child exists.
      return new ActivityStarLineAddBidBinding((RelativeLayout) rootView, addBid, bidSubmit,
          currentDate, digitError, etDigit, etPoint, list, noOfBids, pointError, progressBar, text2,
          binding_tool, total, tvDigit);
    }
    // The message carries the full resource name, in the package:type/entry form; it ends in
    // id/et_point when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
