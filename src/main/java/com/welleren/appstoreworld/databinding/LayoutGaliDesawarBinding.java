/*
 * Binds the views of the layout_gali_desawar resource to typed fields, so callers reach them
 * without their own lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and passes the new tree to bind, or calls bind directly on a tree it already
 * holds. bind looks up eighteen child ids in a fixed order and builds the object only when every
 * one is found; otherwise it throws and no instance exists. The root must be a RelativeLayout,
 * since bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

/**
 * Every public field is final and non-null after construction, so each view's presence is checked
 * once in bind rather than at each use.
 */
public final class LayoutGaliDesawarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnplimg;

  @NonNull
  public final ImageView btnstimg;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout linerback;

  @NonNull
  public final LinearLayout lvstar;

  @NonNull
  public final TextView tvstar;

  @NonNull
  public final TextView tvstar1;

  @NonNull
  public final TextView tvstar2;

  @NonNull
  public final TextView tvstar3;

  @NonNull
  public final TextView tvstar4;

  @NonNull
  public final TextView tvstar5;

  @NonNull
  public final TextView tvstar6;

  @NonNull
  public final TextView tvstar7;

  @NonNull
  public final TextView tvstar8;

  @NonNull
  public final TextView tvstar9;

  @NonNull
  public final TextView txtmktstts;

  @NonNull
  public final TextView txttimemsg;

  @NonNull
  public final TextView txttitle;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each
   * argument; the constructor itself does no checks.
   */
  private LayoutGaliDesawarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnplimg,
      @NonNull ImageView btnstimg, @NonNull CardView card, @NonNull LinearLayout linerback,
      @NonNull LinearLayout lvstar, @NonNull TextView tvstar, @NonNull TextView tvstar1,
      @NonNull TextView tvstar2, @NonNull TextView tvstar3, @NonNull TextView tvstar4,
      @NonNull TextView tvstar5, @NonNull TextView tvstar6, @NonNull TextView tvstar7,
      @NonNull TextView tvstar8, @NonNull TextView tvstar9, @NonNull TextView txtmktstts,
      @NonNull TextView txttimemsg, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btnplimg = btnplimg;
    this.btnstimg = btnstimg;
    this.card = card;
    this.linerback = linerback;
    this.lvstar = lvstar;
    this.tvstar = tvstar;
    this.tvstar1 = tvstar1;
    this.tvstar2 = tvstar2;
    this.tvstar3 = tvstar3;
    this.tvstar4 = tvstar4;
    this.tvstar5 = tvstar5;
    this.tvstar6 = tvstar6;
    this.tvstar7 = tvstar7;
    this.tvstar8 = tvstar8;
    this.tvstar9 = tvstar9;
    this.txtmktstts = txtmktstts;
    this.txttimemsg = txttimemsg;
    this.txttitle = txttitle;
  }

  /**
   * Returns the same view object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to resolve against, so the
   * caller must supply layout params if it attaches the view later.
   */
  @NonNull
  public static LayoutGaliDesawarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGaliDesawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root instead of parent; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_gali_desawar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root, so they cannot pick up views with the same ids
    // elsewhere in parent.
    return bind(root);
  }

  /**
   * Fails on the first absent id rather than collecting all of them, so a tree missing several
   * views reports only the earliest in this order, from btnplimg first to txttitle last.
   */
  @NonNull
  public static LayoutGaliDesawarBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnplimg;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id, and the null checks below depend on that.
      ImageView btnplimg = ViewBindings.findChildViewById(rootView, id);
      if (btnplimg == null) {
        break missingId;
      }

      id = R.id.btnstimg;
      ImageView btnstimg = ViewBindings.findChildViewById(rootView, id);
      if (btnstimg == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.linerback;
      LinearLayout linerback = ViewBindings.findChildViewById(rootView, id);
      if (linerback == null) {
        break missingId;
      }

      id = R.id.lvstar;
      LinearLayout lvstar = ViewBindings.findChildViewById(rootView, id);
      if (lvstar == null) {
        break missingId;
      }

      id = R.id.tvstar;
      TextView tvstar = ViewBindings.findChildViewById(rootView, id);
      if (tvstar == null) {
        break missingId;
      }

      id = R.id.tvstar1;
      TextView tvstar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar1 == null) {
        break missingId;
      }

      id = R.id.tvstar2;
      TextView tvstar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar2 == null) {
        break missingId;
      }

      id = R.id.tvstar3;
      TextView tvstar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar3 == null) {
        break missingId;
      }

      id = R.id.tvstar4;
      TextView tvstar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar4 == null) {
        break missingId;
      }

      id = R.id.tvstar5;
      TextView tvstar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar5 == null) {
        break missingId;
      }

      id = R.id.tvstar6;
      TextView tvstar6 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar6 == null) {
        break missingId;
      }

      id = R.id.tvstar7;
      TextView tvstar7 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar7 == null) {
        break missingId;
      }

      id = R.id.tvstar8;
      TextView tvstar8 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar8 == null) {
        break missingId;
      }

      id = R.id.tvstar9;
      TextView tvstar9 = ViewBindings.findChildViewById(rootView, id);
      if (tvstar9 == null) {
        break missingId;
      }

      id = R.id.txtmktstts;
      TextView txtmktstts = ViewBindings.findChildViewById(rootView, id);
      if (txtmktstts == null) {
        break missingId;
      }

      id = R.id.txttimemsg;
      TextView txttimemsg = ViewBindings.findChildViewById(rootView, id);
      if (txttimemsg == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout,
      // even when every id was found.
      return new LayoutGaliDesawarBinding((RelativeLayout) rootView, btnplimg, btnstimg, card,
          linerback, lvstar, tvstar, tvstar1, tvstar2, tvstar3, tvstar4, tvstar5, tvstar6, tvstar7,
          tvstar8, tvstar9, txtmktstts, txttimemsg, txttitle);
    }
    // id still holds the last value assigned before the break, so the message names the view that
    // was missing; for example, a tree lacking only tvstar3 reports the resource name of
    // R.id.tvstar3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
