/*
 * Binds the enquiry layout: inflate builds R.layout.activity_enquiry, and bind collects an
 * EditText, a LinearLayout, an AppCompatButton and a nested ToolbarBinding from the root, throwing
 * on the first one not found.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityEnquiryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText        enquiry;
    @NonNull
    public final LinearLayout    mainLayout;
    /**
     * Typed as AppCompatButton, so the view found by bind's lookup is checked against that class;
     * a widget of another class under ID submit would make the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatButton submit;
    @NonNull
    public final ToolbarBinding  tool;

    private ActivityEnquiryBinding(@NonNull RelativeLayout rootView,
                                    @NonNull EditText enquiry,
                                    @NonNull LinearLayout mainLayout,
                                    @NonNull AppCompatButton submit,
                                    @NonNull ToolbarBinding tool) {
        this.rootView   = rootView;
        this.enquiry    = enquiry;
        this.mainLayout = mainLayout;
        this.submit     = submit;
        this.tool       = tool;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the root is added with
        // parent.addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_enquiry, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityEnquiryBinding bind(@NonNull View rootView) {
        // The single id variable is reused for each lookup, so the failure branch reports exactly
        // the ID that was missing.
        int id;
        id = R.id.enquiry;
        EditText enquiry = ViewBindings.findChildViewById(rootView, id);
        if (enquiry == null) throw noSuchView(rootView, id);

        id = R.id.main_layout;
        LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
        if (mainLayout == null) throw noSuchView(rootView, id);

        id = R.id.submit;
        AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
        if (submit == null) throw noSuchView(rootView, id);

        id = R.id.tool;
        View toolView = ViewBindings.findChildViewById(rootView, id);
        if (toolView == null) throw noSuchView(rootView, id);
        // ToolbarBinding.bind runs only after the tool view itself is found, so a missing tool
        // child surfaces here as this class's own exception.
        ToolbarBinding tool = ToolbarBinding.bind(toolView);

        return new ActivityEnquiryBinding((RelativeLayout) rootView, enquiry, mainLayout, submit, tool);
    }

    /**
     * Builds a NullPointerException whose message carries getResourceName(id); the caller throws
     * it, which keeps each local non-null after its check.
     */
    private static NullPointerException noSuchView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
