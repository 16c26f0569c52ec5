/*
 * Binds R.layout.activity_game_rates to three RecyclerViews and a nested ToolbarBinding. inflate
 * builds the tree, bind finds each child by ID in order and throws on the first that is absent,
 * and the private constructor stores the results in final fields.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityGameRatesBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    /**
     * The three RecyclerViews are required and only held here; the binding sets no adapter or
     * layout manager on them.
     */
    @NonNull public final RecyclerView    rvGalidesawar;
    @NonNull public final RecyclerView    rvMain;
    @NonNull public final RecyclerView    rvStarline;
    /**
     * Wraps the child with ID tool through ToolbarBinding.bind rather than holding it as a plain
     * View.
     */
    @NonNull public final ToolbarBinding  tool;

    private ActivityGameRatesBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RecyclerView rvGalidesawar,
                                      @NonNull RecyclerView rvMain,
                                      @NonNull RecyclerView rvStarline,
                                      @NonNull ToolbarBinding tool) {
        this.rootView      = rootView;
        this.rvGalidesawar = rvGalidesawar;
        this.rvMain        = rvMain;
        this.rvStarline    = rvStarline;
        this.tool          = tool;
    }

    @NonNull @Override public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attachToRoot false sizes the root for parent without adding it. The
        // manual addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_game_rates, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityGameRatesBinding bind(@NonNull View rootView) {
        // Lookup order is rv_galidesawar, rv_main, rv_starline, tool. The first null stops bind,
        // so later IDs are not reported.
        int id;
        id = R.id.rv_galidesawar;
        RecyclerView rvGalidesawar = ViewBindings.findChildViewById(rootView, id);
        if (rvGalidesawar == null) throw noSuchView(rootView, id);

        id = R.id.rv_main;
        RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
        if (rvMain == null) throw noSuchView(rootView, id);

        id = R.id.rv_starline;
        RecyclerView rvStarline = ViewBindings.findChildViewById(rootView, id);
        if (rvStarline == null) throw noSuchView(rootView, id);

        id = R.id.tool;
        View toolView = ViewBindings.findChildViewById(rootView, id);
        if (toolView == null) throw noSuchView(rootView, id);
        ToolbarBinding tool = ToolbarBinding.bind(toolView);

        // The root must be a RelativeLayout for this cast to succeed.
        return new ActivityGameRatesBinding((RelativeLayout) rootView,
                rvGalidesawar, rvMain, rvStarline, tool);
    }

    /**
     * Returned for the caller to throw. The message uses the resource name; for example, a missing
     * rv_main gives one of the form package:id/rv_main.
     */
    private static NullPointerException noSuchView(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
