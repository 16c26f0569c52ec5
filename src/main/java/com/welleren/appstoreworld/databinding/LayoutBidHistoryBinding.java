/*
 * Inflates or wraps layout_bid_history and holds its ConstraintLayout root plus five required
 * child views. Both inflate overloads end in bind, which performs every lookup before the private
 * constructor runs. An instance therefore exists only when all five views were found.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class LayoutBidHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bidDate;

  @NonNull
  public final TextView bidId;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout llAddResident;

  @NonNull
  public final TextView point;

  private LayoutBidHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bidDate,
      @NonNull TextView bidId, @NonNull TextView heading, @NonNull LinearLayout llAddResident,
      @NonNull TextView point) {
    this.rootView = rootView;
    this.bidDate = bidDate;
    this.bidId = bidId;
    this.heading = heading;
    this.llAddResident = llAddResident;
    this.point = point;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root's layout attributes from the XML are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation makes inflate return the root itself; parent, when given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_bid_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBidHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookup order is bid_date, bid_id, heading, ll_add_resident, point; if bid_id and point were
    // both missing, the error would name bid_id.
    missingId: {
      id = R.id.bid_date;
      TextView bidDate = ViewBindings.findChildViewById(rootView, id);
      if (bidDate == null) {
        break missingId;
      }

      id = R.id.bid_id;
      TextView bidId = ViewBindings.findChildViewById(rootView, id);
      if (bidId == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ll_add_resident;
      LinearLayout llAddResident = ViewBindings.findChildViewById(rootView, id);
      if (llAddResident == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // Reached only with all five views found; throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new LayoutBidHistoryBinding((ConstraintLayout) rootView, bidDate, bidId, heading,
          llAddResident, point);
    }
    // id still holds the failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
