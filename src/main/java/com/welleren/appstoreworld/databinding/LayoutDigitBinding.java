/*
 * Inflates or wraps layout_digit, whose ConstraintLayout root must contain a TextView with id
 * tv_digit. It exposes both views through a binding that is built only by bind, after that lookup
 * succeeds.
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

public final class LayoutDigitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDigit;

  private LayoutDigitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDigit) {
    this.rootView = rootView;
    this.tvDigit = tvDigit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; attaching, when asked, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // With a single lookup, the error path can only ever name tv_digit.
    missingId: {
      id = R.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDigitBinding((ConstraintLayout) rootView, tvDigit);
    }
    // The missing id is reported by its full resource name through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
