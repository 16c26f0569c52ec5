/*
 * Binds the views of the activity_add_point_request layout in the same shape as the other binding
 * class. inflate creates the layout, bind finds each required child by id and wraps the included
 * toolbar, and the private constructor stores the results. A missing view ends binding with a
 * NullPointerException naming its id, so a returned binding always has all nine child fields set.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityAddPointRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so the layout must use one as
   * its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addPointRequest;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView selectedMode;

  @NonNull
  public final TextView selectedPoints;

  /**
   * Holds the toolbar's nested binding, not a view.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView uploadImage;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Reachable only through bind, which has already checked that every argument is non-null.
   */
  private ActivityAddPointRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addPointRequest, @NonNull TextView error, @NonNull ImageView image,
      @NonNull TextView selectedMode, @NonNull TextView selectedPoints,
      @NonNull ToolbarBinding tool, @NonNull TextView transfer, @NonNull TextView uploadImage,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.addPointRequest = addPointRequest;
    this.error = error;
    this.image = image;
    this.selectedMode = selectedMode;
    this.selectedPoints = selectedPoints;
    this.tool = tool;
    this.transfer = transfer;
    this.uploadImage = uploadImage;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPointRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPointRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_point_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first missing view.
   */
  @NonNull
  public static ActivityAddPointRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break out of this block means a lookup failed, since success returns from inside it.
    missingId: {
      id = R.id.add_point_request;
      AppCompatButton addPointRequest = ViewBindings.findChildViewById(rootView, id);
      if (addPointRequest == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected_mode;
      TextView selectedMode = ViewBindings.findChildViewById(rootView, id);
      if (selectedMode == null) {
        break missingId;
      }

      id = R.id.selected_points;
      TextView selectedPoints = ViewBindings.findChildViewById(rootView, id);
      if (selectedPoints == null) {
        break missingId;
      }

      id = R.id.tool;
      // The include's root is found as a plain View and passed to ToolbarBinding.bind for the
      // typed wrapper.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.upload_image;
      TextView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityAddPointRequestBinding((RelativeLayout) rootView, addPointRequest, error,
          image, selectedMode, selectedPoints, binding_tool, transfer, uploadImage, whatsapp);
    }
    // id holds the first missing id, e.g. R.id.transfer when all before it exist, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
