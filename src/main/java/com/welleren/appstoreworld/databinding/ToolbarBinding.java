/*
 * Binds the toolbar layout, whose root must be an androidx Toolbar, to typed fields. The fields
 * cover two LinearLayouts, two ImageViews, two TextViews and the root itself once more as
 * toolbarMain. The inflate overloads inflate the layout and call bind. Other bindings can also
 * call bind on a view found inside their own layout, as StarlineGameLayoutBinding does for its
 * tool view. bind checks six child IDs in order and throws naming the first missing one. Only
 * after all are found does it build the binding.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout backArrow;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView title;

  /**
   * This holds the same object as rootView. It exists so callers can reach the Toolbar through a
   * public field, since rootView is private.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvwallet;

  @NonNull
  public final LinearLayout walletCart;

  @NonNull
  public final ImageView walletIcon;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout backArrow,
      @NonNull ImageView notificationIcon, @NonNull TextView title, @NonNull Toolbar toolbarMain,
      @NonNull TextView tvwallet, @NonNull LinearLayout walletCart,
      @NonNull ImageView walletIcon) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.notificationIcon = notificationIcon;
    this.title = title;
    this.toolbarMain = toolbarMain;
    this.tvwallet = tvwallet;
    this.walletCart = walletCart;
    this.walletIcon = walletIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout parameters to the inflater. The root is attached by the addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.back_arrow;
      LinearLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the Toolbar. id keeps the title ID at
      // this point, but no failure can occur before id is set again for tvwallet.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tvwallet;
      TextView tvwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvwallet == null) {
        break missingId;
      }

      id = R.id.wallet_cart;
      LinearLayout walletCart = ViewBindings.findChildViewById(rootView, id);
      if (walletCart == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as toolbarMain, so both fields refer
      // to the same Toolbar.
      return new ToolbarBinding((Toolbar) rootView, backArrow, notificationIcon, title,
          toolbarMain, tvwallet, walletCart, walletIcon);
    }
    // Example: if the three views before tvwallet are found but wallet_cart is missing, id holds
    // R.id.wallet_cart. The message then names wallet_cart, and wallet_icon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
