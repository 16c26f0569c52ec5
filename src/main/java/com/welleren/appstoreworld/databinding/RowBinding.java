/*
 * Binds the row layout, a ConstraintLayout root holding a ListView and a TextView, to final fields
 * so callers can reach both views without lookups. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves cityList and then row, and throws naming the first one it
 * cannot find.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This list lives inside the row layout itself. It is one of the children bind requires to be
   * present.
   */
  @NonNull
  public final ListView cityList;

  @NonNull
  public final TextView row;

  private RowBinding(@NonNull ConstraintLayout rootView, @NonNull ListView cityList,
      @NonNull TextView row) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it to parent. The addView below adds it only on request.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.cityList;
      ListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.row;
      TextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives only non-null views. The cast still
      // requires the root to be a ConstraintLayout.
      return new RowBinding((ConstraintLayout) rootView, cityList, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
