/*
 * Wraps the toolbar_gali_desawar layout, whose root must be an androidx Toolbar, and its one
 * required TextView in a typed binding. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then call bind. bind either returns the binding
 * or throws naming title_gali when that child is absent.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ToolbarGaliDesawarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView titleGali;

  private ToolbarGaliDesawarBinding(@NonNull Toolbar rootView, @NonNull TextView titleGali) {
    this.rootView = rootView;
    this.titleGali = titleGali;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGaliDesawarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGaliDesawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater sets the root's layout parameters. Attaching is left to the
    // addView below, so that bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.toolbar_gali_desawar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGaliDesawarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.title_gali;
      TextView titleGali = ViewBindings.findChildViewById(rootView, id);
      if (titleGali == null) {
        break missingId;
      }

      // The cast requires the root to be a Toolbar, otherwise ClassCastException is thrown.
      // titleGali is already known to be non-null here.
      return new ToolbarGaliDesawarBinding((Toolbar) rootView, titleGali);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
