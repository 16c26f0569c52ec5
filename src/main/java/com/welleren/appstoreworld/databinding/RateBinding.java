/*
 * Wraps the rate layout, whose root must be a ConstraintLayout, and its single required
 * AppCompatButton child in a typed binding. inflate builds the view tree, optionally attaches it
 * to a parent, and then calls bind. bind either returns the binding or throws if the button is
 * absent.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class RateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton game;

  private RateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton game) {
    this.rootView = rootView;
    this.game = game;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters. Attaching to it happens in the
    // next step, so bind receives this layout's root in every case.
    View root = inflater.inflate(R.layout.rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.game;
      AppCompatButton game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown. game is already known to be non-null at this point.
      return new RateBinding((ConstraintLayout) rootView, game);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
