/*
 * Binds R.layout.activity_withdraw_security_point to five typed child references. inflate builds
 * the tree, bind resolves each child by ID and calls the private constructor only if none are
 * missing, and getRoot returns the RelativeLayout root.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityWithdrawSecurityPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgotSecurityPin;

  @NonNull
  public final EditText pin;

  @NonNull
  public final AppCompatButton submitPin;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final LinearLayout whatsappRedirect;

  private ActivityWithdrawSecurityPointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgotSecurityPin, @NonNull EditText pin,
      @NonNull AppCompatButton submitPin, @NonNull ToolbarBinding tool,
      @NonNull LinearLayout whatsappRedirect) {
    // All five fields are final and set only here, from views that bind has already confirmed
    // exist.
    this.rootView = rootView;
    this.forgotSecurityPin = forgotSecurityPin;
    this.pin = pin;
    this.submitPin = submitPin;
    this.tool = tool;
    this.whatsappRedirect = whatsappRedirect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSecurityPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSecurityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is returned directly; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_withdraw_security_point, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSecurityPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw after this block, with id naming the view that was
    // missing.
    missingId: {
      // Lookups run in this order, so forgot_security_pin is reported first if several views are
      // absent.
      id = R.id.forgot_security_pin;
      TextView forgotSecurityPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotSecurityPin == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.submit_pin;
      AppCompatButton submitPin = ViewBindings.findChildViewById(rootView, id);
      if (submitPin == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // The tool view becomes the root of a nested ToolbarBinding.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.whatsapp_redirect;
      LinearLayout whatsappRedirect = ViewBindings.findChildViewById(rootView, id);
      if (whatsappRedirect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityWithdrawSecurityPointBinding((RelativeLayout) rootView, forgotSecurityPin,
          pin, submitPin, binding_tool, whatsappRedirect);
    }
    // Translates the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
