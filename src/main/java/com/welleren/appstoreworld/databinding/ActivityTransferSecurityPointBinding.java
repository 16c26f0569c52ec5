/*
 * Gives typed, non-null access to the views of the activity_transfer_security_point layout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each required child by id, wraps the included tool view in a ToolbarBinding and only then calls
 * the private constructor. A binding therefore exists only when all five lookups succeed;
 * otherwise bind throws. getRoot returns the outermost RelativeLayout.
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

public final class ActivityTransferSecurityPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgotSecurityPin;

  @NonNull
  public final EditText pin;

  @NonNull
  public final AppCompatButton submitPin;

  /**
   * Holds the ToolbarBinding that bind builds from the view with id tool, not that view itself.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final LinearLayout whatsappRedirect;

  private ActivityTransferSecurityPointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgotSecurityPin, @NonNull EditText pin,
      @NonNull AppCompatButton submitPin, @NonNull ToolbarBinding tool,
      @NonNull LinearLayout whatsappRedirect) {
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
  public static ActivityTransferSecurityPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSecurityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can derive layout params for the root. Attaching
    // is done by the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_security_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSecurityPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it, leaving id set
    // to that view's id. Lookups run in alphabetical order of id name, so the first missing id in
    // that order is the one reported.
    missingId: {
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
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.whatsapp_redirect;
      LinearLayout whatsappRedirect = ViewBindings.findChildViewById(rootView, id);
      if (whatsappRedirect == null) {
        break missingId;
      }

      // The cast expects the inflated layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new ActivityTransferSecurityPointBinding((RelativeLayout) rootView, forgotSecurityPin,
          pin, submitPin, binding_tool, whatsappRedirect);
    }
    // getResourceName gives a package:id/name string; if only pin is missing, the message ends
    // with id/pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
