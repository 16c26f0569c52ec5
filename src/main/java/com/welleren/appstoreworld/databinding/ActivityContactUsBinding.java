/*
 * Binds the contact screen's layout to typed, final fields. inflate builds the tree from
 * R.layout.activity_contact_us and hands its root to bind, which finds each required child by ID
 * and throws as soon as one is missing. The result holds the root RelativeLayout, three TextViews,
 * three LinearLayouts and a nested ToolbarBinding. The constructor is private, so instances come
 * only from inflate or bind.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView        call;
    @NonNull
    public final TextView        email;
    @NonNull
    public final LinearLayout    llCall;
    @NonNull
    public final LinearLayout    llEmail;
    @NonNull
    public final LinearLayout    llWhatsapp;
    /**
     * A binding rather than a view: bind passes the child with ID tool to ToolbarBinding.bind, so
     * views inside that child are reached through this field.
     */
    @NonNull
    public final ToolbarBinding  tool;
    @NonNull
    public final TextView        whatsapp;

    private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull TextView call,
                                     @NonNull TextView email,
                                     @NonNull LinearLayout llCall,
                                     @NonNull LinearLayout llEmail,
                                     @NonNull LinearLayout llWhatsapp,
                                     @NonNull ToolbarBinding tool,
                                     @NonNull TextView whatsapp) {
        this.rootView   = rootView;
        this.call       = call;
        this.email      = email;
        this.llCall     = llCall;
        this.llEmail    = llEmail;
        this.llWhatsapp = llWhatsapp;
        this.tool       = tool;
        this.whatsapp   = whatsapp;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    /**
     * Passes a null parent, so the root is not attached and its XML layout params have no parent
     * to be built for; the caller must place getRoot itself.
     */
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToRoot false but still hands over parent, so the root gets
        // LayoutParams for that parent. Attaching happens by hand on the next line, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // Checks run one by one in this order, so if several views are absent the exception names
        // only the first of them.
        int id;
        id = R.id.call;
        TextView call = ViewBindings.findChildViewById(rootView, id);
        if (call == null) throw noSuchView(rootView, id);

        id = R.id.email;
        TextView email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) throw noSuchView(rootView, id);

        id = R.id.ll_call;
        LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
        if (llCall == null) throw noSuchView(rootView, id);

        id = R.id.ll_email;
        LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
        if (llEmail == null) throw noSuchView(rootView, id);

        id = R.id.ll_whatsapp;
        LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
        if (llWhatsapp == null) throw noSuchView(rootView, id);

        id = R.id.tool;
        View toolView = ViewBindings.findChildViewById(rootView, id);
        if (toolView == null) throw noSuchView(rootView, id);
        ToolbarBinding tool = ToolbarBinding.bind(toolView);

        id = R.id.whatsapp;
        TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
        if (whatsapp == null) throw noSuchView(rootView, id);

        // The cast needs the layout's root to be a RelativeLayout, and it runs only after every
        // child check has passed.
        return new ActivityContactUsBinding((RelativeLayout) rootView,
                call, email, llCall, llEmail, llWhatsapp, tool, whatsapp);
    }

    /**
     * Returned, not thrown, so each call site can write throw noSuchView(...) and the compiler
     * treats the null branch as ending. For a missing email view the message ends with its full
     * resource name, of the form package:id/email.
     */
    private static NullPointerException noSuchView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
