/*
 * Gives typed access to the views of the verify_change_password layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and hand its root to bind. Bind looks up each
 * of the five required children by ID in field order. It throws a NullPointerException naming the
 * first one that is absent, so a returned binding never holds null views.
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

public final class VerifyChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResendotp;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView whatsapp;

  private VerifyChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResendotp, @NonNull AppCompatButton login, @NonNull EditText otp,
      @NonNull TextView timer, @NonNull TextView whatsapp) {
    this.rootView = rootView;
    this.btnResendotp = btnResendotp;
    this.login = login;
    this.otp = otp;
    this.timer = timer;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attachment happens on the
    // next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still identifies the view that could not
    // be found, which the message below reports.
    missingId: {
      id = R.id.btn_resendotp;
      AppCompatButton btnResendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendotp == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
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

      // The root is cast to LinearLayout only after all five lookups succeed; the cast throws
      // ClassCastException if the root is another kind of view.
      return new VerifyChangePasswordBinding((LinearLayout) rootView, btnResendotp, login, otp,
          timer, whatsapp);
    }
    // Only reached via break; getResourceName gives the readable name of the ID, and the joined
    // text becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
