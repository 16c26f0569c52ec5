/*
 * Gives typed, non-null access to the views of the activity_verify_channge_pwd layout. It has the
 * same six fields, types and id lookups as ActivityVerificationPageBinding but is bound to a
 * different layout resource. Both inflate overloads build the view tree and call bind, which must
 * find every view before the private constructor runs; otherwise it throws and no binding exists.
 * getRoot returns the outermost LinearLayout.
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

public final class ActivityVerifyChanngePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResendotp;

  @NonNull
  public final TextView notReciveOtp;

  @NonNull
  public final EditText otp;

  @NonNull
  public final AppCompatButton textViewReg;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView whatsapp;

  private ActivityVerifyChanngePwdBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVerifyChanngePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyChanngePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, so the inflater only builds the tree and,
    // when a parent is given, its layout params.
    View root = inflater.inflate(R.layout.activity_verify_channge_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyChanngePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labeled block serves as a forward jump: the first lookup that returns null breaks out,
    // and id still holds that view's id. The six lookups run in alphabetical order of id name,
    // starting with btn_resendotp.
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

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityVerifyChanngePwdBinding((LinearLayout) rootView, btnResendotp, notReciveOtp,
          otp, textViewReg, timer, whatsapp);
    }
    // getResourceName gives package:id/name, so a missing otp view yields a message ending in
    // id/otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
