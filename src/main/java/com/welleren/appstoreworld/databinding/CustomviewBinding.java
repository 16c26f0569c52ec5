/*
 * Binds a layout with a RelativeLayout root, an image button and an image view. The inflate
 * overloads hand the root to bind, which looks up the button first and then the image. It throws a
 * NullPointerException naming the first id that is absent.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class CustomviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView imageSlider1;

  private CustomviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView imageSlider1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageSlider1 = imageSlider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; when attachToParent is true, it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so if both views are absent, only btnClose is named in the error.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image_slider1;
      ImageView imageSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider1 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException.
      return new CustomviewBinding((RelativeLayout) rootView, btnClose, imageSlider1);
    }
    // Reached only through a break; id still holds the id of whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
