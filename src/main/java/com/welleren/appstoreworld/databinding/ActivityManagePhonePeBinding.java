/*
 * Gives typed access to the activity_manage_phone_pe layout: a number EditText, a submit button
 * and two included toolbars, each exposed as a final field. The inflate overloads create the tree
 * and pass it to bind. bind checks each required child in turn and wraps the toolbars in their
 * nested binding types before calling the private constructor. A returned instance therefore holds
 * only non-null fields that refer into the tree returned by getRoot, and a missing child ends in
 * an exception instead of a partly filled binding.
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

public final class ActivityManagePhonePeBinding implements ViewBinding {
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
   * Reachable only from bind, so no instance exists with an unchecked field.
   */
  private ActivityManagePhonePeBinding(@NonNull RelativeLayout rootView, @NonNull EditText number,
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
  public static ActivityManagePhonePeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePhonePeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while still using parent for layout
    // parameters, which makes root the layout's own root view. The addView below attaches it on
    // request, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_phone_pe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePhonePeBinding bind(@NonNull View rootView) {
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
      // Only the presence of the toolbar view is checked here; its inner views are resolved by
      // ToolbarBinding.bind.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.tool_gali;
      View toolGali = ViewBindings.findChildViewById(rootView, id);
      if (toolGali == null) {
        break missingId;
      }
      ToolbarGaliDesawarBinding binding_toolGali = ToolbarGaliDesawarBinding.bind(toolGali);

      // The cast fails with ClassCastException when the bound view is not a RelativeLayout.
      return new ActivityManagePhonePeBinding((RelativeLayout) rootView, number, submit,
          binding_tool, binding_toolGali);
    }
    // Because id is reassigned before each lookup, it still names the lookup that failed. For
    // example, with number, submit and tool present but tool_gali absent, the message reports
    // tool_gali.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
