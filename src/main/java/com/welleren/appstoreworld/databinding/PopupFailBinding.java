/*
 * Connects the popup_fail layout to typed fields: two text views and two AppCompatButtons under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the four
 * children by id and passes them to the private constructor. A missing child raises an exception
 * naming it, so a returned binding always has every field set.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class PopupFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView fail;

  /**
   * ok and retry are typed as AppCompatButton. The layout must use that class or a subclass for
   * them, or the lookup's assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final AppCompatButton retry;

  private PopupFailBinding(@NonNull LinearLayout rootView, @NonNull TextView contact,
      @NonNull TextView fail, @NonNull AppCompatButton ok, @NonNull AppCompatButton retry) {
    this.rootView = rootView;
    this.contact = contact;
    this.fail = fail;
    this.ok = ok;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done by hand below.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Order is contact, fail, ok, retry. If only retry is missing, three lookups pass and id holds
    // R.id.retry when the block is left.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.fail;
      TextView fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PopupFailBinding((LinearLayout) rootView, contact, fail, ok, retry);
    }
    // The full resource name is used so the message identifies the missing view, such as retry in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
