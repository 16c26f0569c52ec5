/*
 * Inflates or wraps layout_all and keeps typed references to its six required child views and its
 * ConstraintLayout root. The inflate methods create the tree and hand it to bind. bind's checks
 * run in field order, and it either builds the instance or throws, naming the first missing id.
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

public final class LayoutAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAddResident;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView ref;

  private LayoutAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView heading, @NonNull LinearLayout ll, @NonNull LinearLayout llAddResident,
      @NonNull TextView point, @NonNull TextView ref) {
    this.rootView = rootView;
    this.date = date;
    this.heading = heading;
    this.ll = ll;
    this.llAddResident = llAddResident;
    this.point = point;
    this.ref = ref;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no container supplies LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflated root, not parent, comes back and can be bound;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.layout_all, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Each lookup either yields its view or breaks out; if only ref is missing, the first five
    // succeed and id ends as R.id.ref.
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout; this happens
      // only after every child lookup has passed.
      return new LayoutAllBinding((ConstraintLayout) rootView, date, heading, ll, llAddResident,
          point, ref);
    }
    // getResourceName resolves id to a package:type/entry name for the message, and the exception
    // is thrown in place of any result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
