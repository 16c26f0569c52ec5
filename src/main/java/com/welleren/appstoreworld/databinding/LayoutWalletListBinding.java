/*
 * Connects the layout_wallet_list layout to typed fields so callers need no id lookups of their
 * own. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * finds six required child views under that root and passes them, with the root, to the private
 * constructor. All fields are final, so one binding always describes the same inflated tree.
 * Callers read the views from the public fields and get the whole tree from getRoot. If any
 * required view is absent, binding stops with an exception that names the first missing id.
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

public final class LayoutWalletListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bidDate;

  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout llAddResident;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView status;

  private LayoutWalletListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bidDate,
      @NonNull TextView id, @NonNull LinearLayout llAddResident, @NonNull TextView number,
      @NonNull TextView point, @NonNull TextView status) {
    this.rootView = rootView;
    this.bidDate = bidDate;
    this.id = id;
    this.llAddResident = llAddResident;
    this.number = number;
    this.point = point;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first null ends them. For example, if bid_date and id
    // are found but ll_add_resident is not, id still holds R.id.ll_add_resident when the block is
    // left, and number, point and status are never searched.
    missingId: {
      id = R.id.bid_date;
      TextView bidDate = ViewBindings.findChildViewById(rootView, id);
      if (bidDate == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named id_ because the int id already holds the lookup key.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.ll_add_resident;
      LinearLayout llAddResident = ViewBindings.findChildViewById(rootView, id);
      if (llAddResident == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new LayoutWalletListBinding((ConstraintLayout) rootView, bidDate, id_, llAddResident,
          number, point, status);
    }
    // getResourceName gives a package:type/entry name, so the message names the view, such as
    // id/ll_add_resident, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
