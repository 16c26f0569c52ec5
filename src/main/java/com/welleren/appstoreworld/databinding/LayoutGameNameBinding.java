/*
 * Binds the layout_game_name resource, whose root is a ConstraintLayout, to a single TextView
 * field. Both inflate overloads inflate the layout and hand the root to bind, which looks up
 * tv_name and throws if it is absent, so an instance always holds a non-null view.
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

public final class LayoutGameNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  private LayoutGameNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attachToParent=true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_game_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameNameBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutGameNameBinding((ConstraintLayout) rootView, tvName);
    }
    // Only one lookup can break out of the block, so id is always tv_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
