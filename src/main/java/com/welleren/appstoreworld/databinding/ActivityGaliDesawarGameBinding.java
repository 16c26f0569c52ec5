/*
 * Binds R.layout.activity_gali_desawar_game: inflate builds it, and bind fetches three ImageViews
 * and the child with ID tool, which becomes a nested ToolbarBinding. Any absent child makes bind
 * throw a NullPointerException naming that ID, and the root must be a RelativeLayout for the final
 * cast.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityGaliDesawarGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Three ImageView fields, all required; the binding only exposes them and adds no listeners.
     */
    @NonNull
    public final ImageView       jodiDigit;
    @NonNull
    public final ImageView       leftDigit;
    @NonNull
    public final ImageView       rightDigit;
    /**
     * Built by ToolbarBinding.bind from the tool child, so this field gives typed access to that
     * child's own views.
     */
    @NonNull
    public final ToolbarBinding tool;

    private ActivityGaliDesawarGameBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView jodiDigit,
                                            @NonNull ImageView leftDigit,
                                            @NonNull ImageView rightDigit,
                                            @NonNull ToolbarBinding tool) {
        this.rootView    = rootView;
        this.jodiDigit   = jodiDigit;
        this.leftDigit   = leftDigit;
        this.rightDigit  = rightDigit;
        this.tool        = tool;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityGaliDesawarGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGaliDesawarGameBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root itself. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_gali_desawar_game, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityGaliDesawarGameBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the shared failure path reports the right one.
        // The order is jodi_digit, left_digit, right_digit, tool.
        int id;
        id = R.id.jodi_digit;
        ImageView jodiDigit = ViewBindings.findChildViewById(rootView, id);
        if (jodiDigit == null) throw noSuchView(rootView, id);

        id = R.id.left_digit;
        ImageView leftDigit = ViewBindings.findChildViewById(rootView, id);
        if (leftDigit == null) throw noSuchView(rootView, id);

        id = R.id.right_digit;
        ImageView rightDigit = ViewBindings.findChildViewById(rootView, id);
        if (rightDigit == null) throw noSuchView(rootView, id);

        id = R.id.tool;
        View toolView = ViewBindings.findChildViewById(rootView, id);
        if (toolView == null) throw noSuchView(rootView, id);
        ToolbarBinding tool = ToolbarBinding.bind(toolView);

        // The cast of rootView succeeds only when the layout's root is a RelativeLayout.
        return new ActivityGaliDesawarGameBinding((RelativeLayout) rootView, jodiDigit, leftDigit, rightDigit, tool);
    }

    /**
     * Gives back the exception instead of throwing it. getResourceName turns, for example, a
     * missing left_digit into a name of the form package:id/left_digit.
     */
    private static NullPointerException noSuchView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
