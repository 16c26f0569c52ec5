/*
 * Binds the registration page layout to typed fields: a button, input fields, error labels, an
 * image, a progress bar and the login and policy texts. inflate creates the layout and passes the
 * new root to bind. bind resolves every required child in turn and stores the root itself in two
 * fields. A missing child ends in a NullPointerException that carries that child's resource name,
 * and otherwise the holder is built through its private constructor.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityRegitserPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView errorPassword;

  @NonNull
  public final TextView errorPhone;

  @NonNull
  public final TextView errorPin;

  @NonNull
  public final TextView errorUsername;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phonee;

  @NonNull
  public final EditText pin;

  @NonNull
  public final TextView policy;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it holds the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textViewLogin;

  /**
   * Private, so instances come only from bind once every view has been found. That is what lets
   * each field be final and marked non-null.
   */
  private ActivityRegitserPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull TextView errorPassword,
      @NonNull TextView errorPhone, @NonNull TextView errorPin, @NonNull TextView errorUsername,
      @NonNull ImageView img, @NonNull EditText name, @NonNull EditText password,
      @NonNull EditText phone, @NonNull TextView phonee, @NonNull EditText pin,
      @NonNull TextView policy, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rl, @NonNull TextView terms,
      @NonNull TextView textViewLogin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.errorPassword = errorPassword;
    this.errorPhone = errorPhone;
    this.errorPin = errorPin;
    this.errorUsername = errorUsername;
    this.img = img;
    this.name = name;
    this.password = password;
    this.phone = phone;
    this.phonee = phonee;
    this.pin = pin;
    this.policy = policy;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.rl = rl;
    this.terms = terms;
    this.textViewLogin = textViewLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegitserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater cannot build layout params for the root, and its
    // layout_ attributes are dropped until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegitserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each id resolved in bind has to exist under this layout's root, otherwise every inflate call
    // ends in the missing-view exception.
    View root = inflater.inflate(R.layout.activity_regitser_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegitserPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block stands in for nested ifs: any null lookup jumps straight to the throw
    // below and skips construction.
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.error_password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.error_phone;
      TextView errorPhone = ViewBindings.findChildViewById(rootView, id);
      if (errorPhone == null) {
        break missingId;
      }

      id = R.id.error_pin;
      TextView errorPin = ViewBindings.findChildViewById(rootView, id);
      if (errorPin == null) {
        break missingId;
      }

      id = R.id.error_username;
      TextView errorUsername = ViewBindings.findChildViewById(rootView, id);
      if (errorUsername == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phonee;
      TextView phonee = ViewBindings.findChildViewById(rootView, id);
      if (phonee == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, before the last three ids are checked, rather than
      // producing a missing-view error.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView_login;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      // The first argument and relativeLayout are the same cast root, so two fields point at one
      // view.
      return new ActivityRegitserPageBinding((RelativeLayout) rootView, btnRegister, errorPassword,
          errorPhone, errorPin, errorUsername, img, name, password, phone, phonee, pin, policy,
          progressBar, relativeLayout, rl, terms, textViewLogin);
    }
    // For example, if btn_register is absent, the very first lookup breaks with id still equal to
    // R.id.btn_register. The message names that id even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
