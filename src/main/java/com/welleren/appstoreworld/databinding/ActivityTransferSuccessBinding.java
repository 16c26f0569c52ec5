/*
 * Gives typed, non-null access to the views of the activity_transfer_success layout: a button, a
 * text view, a scroll view, and the included tool layout wrapped in a ToolbarBinding. inflate
 * builds the tree and defers to bind. bind runs four lookups in alphabetical order of id name and
 * constructs the binding only if all of them succeed. getRoot returns the outermost
 * RelativeLayout.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityTransferSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton backToHome;

  @NonNull
  public final TextView ref;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding tool;

  private ActivityTransferSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton backToHome, @NonNull TextView ref, @NonNull ScrollView scrollView,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.ref = ref;
    this.scrollView = scrollView;
    this.tool = tool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater apply the parent's layout
    // params. addView then attaches only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transfer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A null result from any lookup jumps past the return to the error code, with id still naming
    // the view that was missing.
    missingId: {
      id = R.id.back_to_home;
      AppCompatButton backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // The tool view is wrapped in its own binding right after it is found, just before the
      // constructor runs.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      return new ActivityTransferSuccessBinding((RelativeLayout) rootView, backToHome, ref,
          scrollView, binding_tool);
    }
    // For example, a layout lacking back_to_home fails on the first lookup, and the message ends
    // in id/back_to_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
