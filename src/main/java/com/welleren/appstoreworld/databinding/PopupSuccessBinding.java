/*
 * Binds the popup_success layout to final fields: a LinearLayout root holding an AppCompatButton
 * and two TextViews. Callers then reach these views without repeating ID lookups. The inflate
 * overloads inflate the layout and hand the root to bind. bind can also be called directly on a
 * root inflated elsewhere. All three children must be present, or bind throws and no binding is
 * made.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class PopupSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView pointsAdded;

  private PopupSuccessBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton ok,
      @NonNull TextView payment, @NonNull TextView pointsAdded) {
    this.rootView = rootView;
    this.ok = ok;
    this.payment = payment;
    this.pointsAdded = pointsAdded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout parameters for the root. The root is
    // added to parent by hand, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.popup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      // The lookup uses the ID points_Added with its mixed case. The layout must declare that
      // exact name for the view to be found.
      id = R.id.points_Added;
      TextView pointsAdded = ViewBindings.findChildViewById(rootView, id);
      if (pointsAdded == null) {
        break missingId;
      }

      return new PopupSuccessBinding((LinearLayout) rootView, ok, payment, pointsAdded);
    }
    // Example: if ok and payment are found but points_Added is not, id still holds
    // R.id.points_Added. The thrown message then ends with that resource's full name in
    // package:id/points_Added form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
