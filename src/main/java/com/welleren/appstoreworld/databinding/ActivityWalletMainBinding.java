/*
 * Gives typed, non-null access to twelve views of the activity_wallet_main layout: eight
 * CardViews, a LinearLayout, an ImageView, a TextView and an androidx Toolbar. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind finds each view
 * by id, in alphabetical order of id name, and calls the private constructor only when all twelve
 * are present. Unlike the bindings that include a tool layout, this one finds the toolbar directly
 * as a plain Toolbar view, so no nested binding is created. getRoot returns the outermost
 * RelativeLayout.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityWalletMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addFund;

  @NonNull
  public final CardView bank;

  @NonNull
  public final LinearLayout display;

  @NonNull
  public final CardView googlepay;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final CardView paytm;

  @NonNull
  public final CardView phonepe;

  @NonNull
  public final TextView point;

  /**
   * A direct Toolbar view, not a ToolbarBinding; it is found under id toolbar rather than tool.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView transferPoints;

  @NonNull
  public final CardView walletHistory;

  @NonNull
  public final CardView withrawPoints;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling it.
   */
  private ActivityWalletMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView addFund,
      @NonNull CardView bank, @NonNull LinearLayout display, @NonNull CardView googlepay,
      @NonNull ImageView imgback, @NonNull CardView paytm, @NonNull CardView phonepe,
      @NonNull TextView point, @NonNull Toolbar toolbar, @NonNull CardView transferPoints,
      @NonNull CardView walletHistory, @NonNull CardView withrawPoints) {
    this.rootView = rootView;
    this.addFund = addFund;
    this.bank = bank;
    this.display = display;
    this.googlepay = googlepay;
    this.imgback = imgback;
    this.paytm = paytm;
    this.phonepe = phonepe;
    this.point = point;
    this.toolbar = toolbar;
    this.transferPoints = transferPoints;
    this.walletHistory = walletHistory;
    this.withrawPoints = withrawPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens in the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each of the twelve lookups sets id before searching, so a break out of this block leaves id
    // naming the missing view. findChildViewById searches the root's descendants, not the root
    // itself.
    missingId: {
      id = R.id.add_fund;
      CardView addFund = ViewBindings.findChildViewById(rootView, id);
      if (addFund == null) {
        break missingId;
      }

      id = R.id.bank;
      CardView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.display;
      LinearLayout display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.googlepay;
      CardView googlepay = ViewBindings.findChildViewById(rootView, id);
      if (googlepay == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.paytm;
      CardView paytm = ViewBindings.findChildViewById(rootView, id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.phonepe;
      CardView phonepe = ViewBindings.findChildViewById(rootView, id);
      if (phonepe == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is assigned to the androidx Toolbar type, so a view with this id of any
      // other class fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfer_points;
      CardView transferPoints = ViewBindings.findChildViewById(rootView, id);
      if (transferPoints == null) {
        break missingId;
      }

      id = R.id.wallet_history;
      CardView walletHistory = ViewBindings.findChildViewById(rootView, id);
      if (walletHistory == null) {
        break missingId;
      }

      id = R.id.withraw_points;
      CardView withrawPoints = ViewBindings.findChildViewById(rootView, id);
      if (withrawPoints == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast expects a RelativeLayout at the
      // top of the layout.
      return new ActivityWalletMainBinding((RelativeLayout) rootView, addFund, bank, display,
          googlepay, imgback, paytm, phonepe, point, toolbar, transferPoints, walletHistory,
          withrawPoints);
    }
    // For instance, if bank is found but display is not, the message ends in id/display, and no
    // later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
