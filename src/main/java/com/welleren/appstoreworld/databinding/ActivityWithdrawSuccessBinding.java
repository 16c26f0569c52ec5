/*
 * Binds R.layout.activity_withdraw_success to four typed child references, including a nested
 * toolbar binding. inflate creates the tree and calls bind, which finds each child by ID and
 * builds the binding only if all are present, throwing otherwise.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton backToHome;

  @NonNull
  public final TextView ref;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding tool;

  /**
   * Reachable only from bind, once every argument is known to be non-null.
   */
  private ActivityWithdrawSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton backToHome, @NonNull TextView ref, @NonNull ScrollView scrollView,
      @NonNull ToolbarBinding tool) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.ref = ref;
    this.scrollView = scrollView;
    this.tool = tool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is what gets bound.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out of this block to the throw, with id holding that view's ID.
    missingId: {
      id = R.id.back_to_home;
      AppCompatButton backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // The found tool view is the root of the nested ToolbarBinding.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      // Built only when all four lookups succeed; the root must be a RelativeLayout.
      return new ActivityWithdrawSuccessBinding((RelativeLayout) rootView, backToHome, ref,
          scrollView, binding_tool);
    }
    // Gives the failed lookup's ID a readable name, so the exception below shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
