/*
 * Binds the layout_rate resource, with a ConstraintLayout root, to two TextViews, tvRate and
 * tvValue. inflate builds the tree and hands it to bind. bind looks up tv_rate, then tv_value, and
 * builds the object only if both exist; otherwise it throws, naming the first one missing.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class LayoutRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvValue;

  private LayoutRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRate,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvRate = tvRate;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the root is returned unattached and attachment happens
    // only through addView below.
    View root = inflater.inflate(R.layout.layout_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both views are TextViews, so only argument position decides which lands in tvRate and
      // which in tvValue.
      return new LayoutRateBinding((ConstraintLayout) rootView, tvRate, tvValue);
    }
    // If tv_rate is missing, tv_value is never looked up, so only tv_rate is reported even when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
