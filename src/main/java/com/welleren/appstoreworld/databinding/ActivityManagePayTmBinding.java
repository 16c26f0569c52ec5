/*
 * Wraps the activity_manage_pay_tm layout so callers reach its number field, submit button and two
 * included toolbars through typed final fields instead of repeated findViewById calls. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every required child in
 * a fixed order, wraps the two included toolbars in their own binding types, and only then calls
 * the private constructor. Because bind throws before construction when any child is missing,
 * every field of a returned instance is non-null and points into the tree that getRoot returns.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityManagePayTmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText number;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final ToolbarGaliDesawarBinding toolGali;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityManagePayTmBinding(@NonNull RelativeLayout rootView, @NonNull EditText number,
      @NonNull AppCompatButton submit, @NonNull ToolbarBinding tool,
      @NonNull ToolbarGaliDesawarBinding toolGali) {
    this.rootView = rootView;
    this.number = number;
    this.submit = submit;
    this.tool = tool;
    this.toolGali = toolGali;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePayTmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePayTmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching, so root is the layout's own RelativeLayout rather than parent. Attaching happens
    // by hand below, and when attachToParent is true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_pay_tm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePayTmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // The included toolbar is checked here only for existence; ToolbarBinding.bind then resolves
      // that toolbar's own children.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tool_gali;
      View toolGali = ViewBindings.findChildViewById(rootView, id);
      if (toolGali == null) {
        break missingId;
      }
      ToolbarGaliDesawarBinding binding_toolGali = ToolbarGaliDesawarBinding.bind(toolGali);

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityManagePayTmBinding((RelativeLayout) rootView, number, submit, binding_tool,
          binding_toolGali);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order: if number exists but submit does not, submit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
