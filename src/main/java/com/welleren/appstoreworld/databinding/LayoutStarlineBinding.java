/*
 * Binds the layout_starline resource to nineteen typed view fields under a RelativeLayout root. It
 * holds the same views as the gali desawar binding plus the ImageView imgchart, which is looked up
 * right after card. inflate inflates the layout unattached, optionally adds it to parent, and
 * delegates to bind. bind performs the lookups in order, stops at the first absent id and throws,
 * so a built instance has every field set.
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
 * All view fields are final and checked non-null before construction, so callers can use them
 * without null checks.
 */
public final class LayoutStarlineBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class.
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
  public final ImageView imgchart;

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
   * Private, so instances exist only after bind has found all nineteen views; the parameter order
   * here must match the argument order in bind.
   */
  private LayoutStarlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnplimg,
      @NonNull ImageView btnstimg, @NonNull CardView card, @NonNull ImageView imgchart,
      @NonNull LinearLayout linerback, @NonNull LinearLayout lvstar, @NonNull TextView tvstar,
      @NonNull TextView tvstar1, @NonNull TextView tvstar2, @NonNull TextView tvstar3,
      @NonNull TextView tvstar4, @NonNull TextView tvstar5, @NonNull TextView tvstar6,
      @NonNull TextView tvstar7, @NonNull TextView tvstar8, @NonNull TextView tvstar9,
      @NonNull TextView txtmktstts, @NonNull TextView txttimemsg, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btnplimg = btnplimg;
    this.btnstimg = btnstimg;
    this.card = card;
    this.imgchart = imgchart;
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
   * Returns the exact root view that bind cast and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root without container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static LayoutStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_starline, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first absent id in lookup order, from btnplimg through txttitle, so a layout
   * missing several views reports only the earliest.
   */
  @NonNull
  public static LayoutStarlineBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnplimg;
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

      // imgchart is checked after card, so a tree lacking both reports card.
      id = R.id.imgchart;
      ImageView imgchart = ViewBindings.findChildViewById(rootView, id);
      if (imgchart == null) {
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

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // every lookup succeeded.
      return new LayoutStarlineBinding((RelativeLayout) rootView, btnplimg, btnstimg, card, imgchart,
          linerback, lvstar, tvstar, tvstar1, tvstar2, tvstar3, tvstar4, tvstar5, tvstar6, tvstar7,
          tvstar8, tvstar9, txtmktstts, txttimemsg, txttitle);
    }
    // id holds the value from the failed lookup; for example, a tree missing only txttimemsg
    // reports R.id.txttimemsg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return from ever being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
