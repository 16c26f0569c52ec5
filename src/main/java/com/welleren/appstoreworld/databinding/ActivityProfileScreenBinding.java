/*
 * Gives typed, non-null references to the views of the profile screen layout. inflate builds the
 * layout and hands the new root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up each required child in a fixed order and wraps the toolbar child in a nested
 * ToolbarBinding. It then either returns the finished holder or throws, naming the first id it
 * could not find.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityProfileScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final AppCompatButton submitProfile;

  @NonNull
  public final ToolbarBinding tool;

  private ActivityProfileScreenBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull AppCompatButton submitProfile,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.submitProfile = submitProfile;
    this.tool = tool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when a parent is given it only supplies layout params,
    // and the root is added afterwards. attachToParent set to true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned just before its lookup, so after a break the variable holds exactly the
    // id that failed. Because the lookups run in order, only the first missing view is reported.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit_profile;
      AppCompatButton submitProfile = ViewBindings.findChildViewById(rootView, id);
      if (submitProfile == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityProfileScreenBinding((RelativeLayout) rootView, email, mobile, name,
          submitProfile, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
