/*
 * Connects the nav_drawer_item_list layout to typed fields: two text views and an image view under
 * a LinearLayout root. inflate creates the tree and hands it to bind. bind resolves the three
 * children by id and passes them to the private constructor. A missing child raises an exception
 * naming it, so callers either get a binding with every field set or no binding at all.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class NavDrawerItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView title;

  private NavDrawerItemListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull ImageView imgIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.imgIcon = imgIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding the view to it is left to the check
    // below. Asking to attach with a null parent is therefore not supported.
    View root = inflater.inflate(R.layout.nav_drawer_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerItemListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The order is header_title, imgIcon, title. For example, a layout lacking only title passes
    // the first two lookups and leaves the block with id set to R.id.title.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new NavDrawerItemListBinding((LinearLayout) rootView, headerTitle, imgIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, so it identifies the first missing view in the order
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
