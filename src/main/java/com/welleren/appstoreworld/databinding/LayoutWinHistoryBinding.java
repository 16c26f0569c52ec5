/*
 * Connects the layout_win_history layout to typed fields: four text views and one linear layout
 * under a ConstraintLayout root. inflate turns the resource into a view tree and passes its root
 * to bind. bind looks up each required child by id and builds the immutable binding through the
 * private constructor. Callers then read the public fields or call getRoot. A missing view aborts
 * binding with an exception naming its id.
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

public final class LayoutWinHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout llAddResident;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView winId;

  private LayoutWinHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView heading, @NonNull LinearLayout llAddResident, @NonNull TextView point,
      @NonNull TextView winId) {
    this.rootView = rootView;
    this.date = date;
    this.heading = heading;
    this.llAddResident = llAddResident;
    this.point = point;
    this.winId = winId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it has no parent layout params until someone
    // adds it to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added by hand instead, which means attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_win_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Views are searched in the order date, heading, ll_add_resident, point, win_id. If heading is
    // missing, id holds R.id.heading on exit, and the three later views are not looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.win_id;
      TextView winId = ViewBindings.findChildViewById(rootView, id);
      if (winId == null) {
        break missingId;
      }

      // The five found views are passed in constructor order. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new LayoutWinHistoryBinding((ConstraintLayout) rootView, date, heading, llAddResident,
          point, winId);
    }
    // The message carries the full resource name, ending in id/heading in the example above, which
    // ties the failure to the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
