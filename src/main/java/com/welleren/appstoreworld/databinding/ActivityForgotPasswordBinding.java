/*
 * Binds R.layout.activity_forgot_password to typed fields: an ImageView, an EditText, a
 * ProgressBar, an AppCompatButton and three TextViews, plus two references to the root
 * RelativeLayout. inflate builds the tree and hands it to bind, which fetches seven children by ID
 * in a fixed order and throws on the first missing one. relativeLayout is not looked up; it
 * receives the root, as rootView does.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout   rootView;
    @NonNull
    public final ImageView         iv;
    @NonNull
    public final EditText          mobileNo;
    @NonNull
    public final TextView          notRegistered;
    @NonNull
    public final ProgressBar       progressBar;
    /**
     * Always the same object as rootView, since bind passes the root for both; it is public, while
     * rootView is private.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final AppCompatButton   requestPassword;
    @NonNull
    public final TextView          textViewLogin;
    @NonNull
    public final TextView          whatsapp;

    private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView iv,
                                           @NonNull EditText mobileNo,
                                           @NonNull TextView notRegistered,
                                           @NonNull ProgressBar progressBar,
                                           @NonNull RelativeLayout relativeLayout,
                                           @NonNull AppCompatButton requestPassword,
                                           @NonNull TextView textViewLogin,
                                           @NonNull TextView whatsapp) {
        this.rootView        = rootView;
        this.iv              = iv;
        this.mobileNo        = mobileNo;
        this.notRegistered   = notRegistered;
        this.progressBar     = progressBar;
        this.relativeLayout  = relativeLayout;
        this.requestPassword = requestPassword;
        this.textViewLogin   = textViewLogin;
        this.whatsapp        = whatsapp;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    /**
     * Inflates without a parent and without attaching; the caller is responsible for placing
     * getRoot.
     */
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams suited to parent
        // without adding it. The add happens only if attachToParent is true, and then parent must
        // not be null.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // Seven lookups follow, each with a null check. The first absent view stops bind, so later
        // ones are never checked.
        int id;
        id = R.id.iv;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv == null) throw noSuchView(rootView, id);

        id = R.id.mobile_no;
        EditText mobileNo = ViewBindings.findChildViewById(rootView, id);
        if (mobileNo == null) throw noSuchView(rootView, id);

        id = R.id.not_registered;
        TextView notRegistered = ViewBindings.findChildViewById(rootView, id);
        if (notRegistered == null) throw noSuchView(rootView, id);

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw noSuchView(rootView, id);

        id = R.id.request_password;
        AppCompatButton requestPassword = ViewBindings.findChildViewById(rootView, id);
        if (requestPassword == null) throw noSuchView(rootView, id);

        id = R.id.textView_login;
        TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
        if (textViewLogin == null) throw noSuchView(rootView, id);

        id = R.id.whatsapp;
        TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
        if (whatsapp == null) throw noSuchView(rootView, id);

        // The root view itself is the relativeLayout field.
        return new ActivityForgotPasswordBinding((RelativeLayout) rootView,
                iv, mobileNo, notRegistered, progressBar,
                (RelativeLayout) rootView, requestPassword, textViewLogin, whatsapp);
    }

    /**
     * The exception is built here and thrown by the caller. getResourceName turns the int ID into
     * a readable name; for example, a missing whatsapp view is reported in the form
     * package:id/whatsapp.
     */
    private static NullPointerException noSuchView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
