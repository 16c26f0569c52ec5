/*
 * Gives typed, non-null access to the six views of the activity_verification_page layout: two
 * AppCompatButtons, an EditText and three TextViews. Both inflate overloads build the tree from
 * that layout and pass its root to bind. bind finds each view by id and only then runs the private
 * constructor. No nested binding is created here. getRoot returns the outermost LinearLayout.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityVerificationPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResendotp;

  @NonNull
  public final TextView notReciveOtp;

  @NonNull
  public final EditText otp;

  /**
   * Typed and looked up as an AppCompatButton, whatever its name suggests.
   */
  @NonNull
  public final AppCompatButton textViewReg;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView whatsapp;

  private ActivityVerificationPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResendotp, @NonNull TextView notReciveOtp, @NonNull EditText otp,
      @NonNull AppCompatButton textViewReg, @NonNull TextView timer, @NonNull TextView whatsapp) {
    this.rootView = rootView;
    this.btnResendotp = btnResendotp;
    this.notReciveOtp = notReciveOtp;
    this.otp = otp;
    this.textViewReg = textViewReg;
    this.timer = timer;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. It is attached only by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any null lookup breaks out of this block with id left at the missing view, so the code after
    // it can name that view.
    missingId: {
      id = R.id.btn_resendotp;
      AppCompatButton btnResendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendotp == null) {
        break missingId;
      }

      id = R.id.not_recive_otp;
      TextView notReciveOtp = ViewBindings.findChildViewById(rootView, id);
      if (notReciveOtp == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.textView_reg;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // AppCompatButton fails here with ClassCastException.
      AppCompatButton textViewReg = ViewBindings.findChildViewById(rootView, id);
      if (textViewReg == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast expects a LinearLayout as the
      // layout's top element.
      return new ActivityVerificationPageBinding((LinearLayout) rootView, btnResendotp, notReciveOtp,
          otp, textViewReg, timer, whatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, timer is the first missing id in lookup order, the message ends in id/timer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
