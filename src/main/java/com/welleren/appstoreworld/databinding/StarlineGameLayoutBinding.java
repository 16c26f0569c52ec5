/*
 * Binds the starline_game_layout layout, a RelativeLayout root with four required ImageViews and a
 * nested toolbar, to final fields. The nested toolbar is exposed as its own ToolbarBinding rather
 * than as a plain view, so callers reach its children through tool. bind first resolves
 * double_pana, single_digit and single_panna, then binds the toolbar, and finally resolves
 * triple_pana. Any missing view, including one inside the toolbar, stops bind with a
 * NullPointerException before a binding is built.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class StarlineGameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView doublePana;

  @NonNull
  public final ImageView singleDigit;

  @NonNull
  public final ImageView singlePanna;

  /**
   * This is a whole ToolbarBinding, not a view. Its own fields hold the toolbar's children, and
   * its root is the view found under the ID tool.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final ImageView triplePana;

  private StarlineGameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView doublePana, @NonNull ImageView singleDigit,
      @NonNull ImageView singlePanna, @NonNull ToolbarBinding tool,
      @NonNull ImageView triplePana) {
    this.rootView = rootView;
    this.doublePana = doublePana;
    this.singleDigit = singleDigit;
    this.singlePanna = singlePanna;
    this.tool = tool;
    this.triplePana = triplePana;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarlineGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarlineGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.starline_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarlineGameLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.double_pana;
      ImageView doublePana = ViewBindings.findChildViewById(rootView, id);
      if (doublePana == null) {
        break missingId;
      }

      id = R.id.single_digit;
      ImageView singleDigit = ViewBindings.findChildViewById(rootView, id);
      if (singleDigit == null) {
        break missingId;
      }

      id = R.id.single_panna;
      ImageView singlePanna = ViewBindings.findChildViewById(rootView, id);
      if (singlePanna == null) {
        break missingId;
      }

      id = R.id.tool;
      // The toolbar is fetched as a plain View because it is handed on whole to
      // ToolbarBinding.bind rather than used directly.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own checks. It casts the view to Toolbar and throws its own
      // missing-view error for any absent toolbar child. In either case triple_pana is never
      // looked up.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.triple_pana;
      ImageView triplePana = ViewBindings.findChildViewById(rootView, id);
      if (triplePana == null) {
        break missingId;
      }

      // The argument order must match the constructor. Three of the ImageViews share a type, so a
      // swap would compile but bind a field to the wrong view.
      return new StarlineGameLayoutBinding((RelativeLayout) rootView, doublePana, singleDigit,
          singlePanna, binding_tool, triplePana);
    }
    // Only lookups made directly in this method reach this line, so id here is one of the four
    // ImageView IDs or tool. Failures inside the nested toolbar throw from ToolbarBinding.bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
