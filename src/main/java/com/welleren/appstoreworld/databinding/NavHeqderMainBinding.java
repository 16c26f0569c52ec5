/*
 * Connects the nav_heqder_main layout to typed public fields covering 35 required child views:
 * linear layouts, image views, text views and relative layouts under a LinearLayout root. inflate
 * builds the tree from the resource and passes the root to bind. bind looks up each child by id in
 * a fixed order, stops at the first one it cannot find, and otherwise passes them all to the
 * private constructor. Callers hold the binding and read the fields directly. getRoot returns the
 * same root view that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class NavHeqderMainBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the view class in the layout. bind assigns the generic
   * lookup result into a local of this type, so a mismatch ends in a ClassCastException there
   * instead of a null.
   */
  @NonNull
  public final LinearLayout addpoint;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgNotices;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRates;

  @NonNull
  public final ImageView imgShare;

  /**
   * Field names follow the ids bind looks up, spelling and case included; for example,
   * R.id.tvchangepssword fills tvchangepssword. Renaming a field without changing the id it is
   * read from leaves the two out of step.
   */
  @NonNull
  public final ImageView imgchangepassword;

  @NonNull
  public final ImageView imglogout;

  @NonNull
  public final ImageView imgrateapp;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout lvcontactus;

  @NonNull
  public final LinearLayout lvequiery;

  @NonNull
  public final LinearLayout lvprofile;

  @NonNull
  public final LinearLayout lvwallet;

  @NonNull
  public final LinearLayout lvwinning;

  @NonNull
  public final TextView more;

  @NonNull
  public final RelativeLayout rlline;

  @NonNull
  public final RelativeLayout rlline1;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvchangepssword;

  @NonNull
  public final TextView tvlogout;

  @NonNull
  public final TextView tvmyprofile;

  @NonNull
  public final TextView tvnotices;

  @NonNull
  public final TextView tvnotification;

  @NonNull
  public final TextView tvplay;

  @NonNull
  public final TextView tvprofile;

  @NonNull
  public final TextView tvrates;

  @NonNull
  public final TextView tvratespp;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvtextwallet;

  @NonNull
  public final LinearLayout walletMain;

  @NonNull
  public final LinearLayout withdrawpoint;

  /**
   * Takes the root and the 35 views in exactly the order bind finds them. Most parameters share a
   * type with their neighbours, so the compiler cannot catch two swapped arguments.
   */
  private NavHeqderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addpoint,
      @NonNull ImageView imgHistory, @NonNull ImageView imgLanguage, @NonNull ImageView imgNotices,
      @NonNull ImageView imgNotifications, @NonNull ImageView imgPlay, @NonNull ImageView imgRates,
      @NonNull ImageView imgShare, @NonNull ImageView imgchangepassword,
      @NonNull ImageView imglogout, @NonNull ImageView imgrateapp, @NonNull TextView language,
      @NonNull LinearLayout llWallet, @NonNull LinearLayout lvcontactus,
      @NonNull LinearLayout lvequiery, @NonNull LinearLayout lvprofile,
      @NonNull LinearLayout lvwallet, @NonNull LinearLayout lvwinning, @NonNull TextView more,
      @NonNull RelativeLayout rlline, @NonNull RelativeLayout rlline1,
      @NonNull TextView tvHistory, @NonNull TextView tvchangepssword, @NonNull TextView tvlogout,
      @NonNull TextView tvmyprofile, @NonNull TextView tvnotices, @NonNull TextView tvnotification,
      @NonNull TextView tvplay, @NonNull TextView tvprofile, @NonNull TextView tvrates,
      @NonNull TextView tvratespp, @NonNull TextView tvshare, @NonNull TextView tvtextwallet,
      @NonNull LinearLayout walletMain, @NonNull LinearLayout withdrawpoint) {
    // Plain assignment only, with no checks: the non-null guarantee comes entirely from bind,
    // which never calls this with a null view.
    this.rootView = rootView;
    this.addpoint = addpoint;
    this.imgHistory = imgHistory;
    this.imgLanguage = imgLanguage;
    this.imgNotices = imgNotices;
    this.imgNotifications = imgNotifications;
    this.imgPlay = imgPlay;
    this.imgRates = imgRates;
    this.imgShare = imgShare;
    this.imgchangepassword = imgchangepassword;
    this.imglogout = imglogout;
    this.imgrateapp = imgrateapp;
    this.language = language;
    this.llWallet = llWallet;
    this.lvcontactus = lvcontactus;
    this.lvequiery = lvequiery;
    this.lvprofile = lvprofile;
    this.lvwallet = lvwallet;
    this.lvwinning = lvwinning;
    this.more = more;
    this.rlline = rlline;
    this.rlline1 = rlline1;
    this.tvHistory = tvHistory;
    this.tvchangepssword = tvchangepssword;
    this.tvlogout = tvlogout;
    this.tvmyprofile = tvmyprofile;
    this.tvnotices = tvnotices;
    this.tvnotification = tvnotification;
    this.tvplay = tvplay;
    this.tvprofile = tvprofile;
    this.tvrates = tvrates;
    this.tvratespp = tvratespp;
    this.tvshare = tvshare;
    this.tvtextwallet = tvtextwallet;
    this.walletMain = walletMain;
    this.withdrawpoint = withdrawpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned with its concrete type, so callers can use LinearLayout methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static NavHeqderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeqderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens explicitly below. A
    // true attachToParent therefore needs a non-null parent, because the add is made on the parent
    // itself.
    View root = inflater.inflate(R.layout.nav_heqder_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeqderMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step stores the id before searching, so on a break the variable names exactly the view
    // that failed. If two views share an id, the lookup returns whichever one it reaches first
    // under the root.
    missingId: {
      // The lookup searches the views under rootView, not rootView itself, so an id placed on the
      // root element would not satisfy this check.
      id = R.id.addpoint;
      LinearLayout addpoint = ViewBindings.findChildViewById(rootView, id);
      if (addpoint == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      // Here the resource id uses an underscore (img_language) while the field is camel case. The
      // error message reports the resource spelling, not the field name.
      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgNotices;
      ImageView imgNotices = ViewBindings.findChildViewById(rootView, id);
      if (imgNotices == null) {
        break missingId;
      }

      id = R.id.imgNotifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgRates;
      ImageView imgRates = ViewBindings.findChildViewById(rootView, id);
      if (imgRates == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgchangepassword;
      ImageView imgchangepassword = ViewBindings.findChildViewById(rootView, id);
      if (imgchangepassword == null) {
        break missingId;
      }

      id = R.id.imglogout;
      ImageView imglogout = ViewBindings.findChildViewById(rootView, id);
      if (imglogout == null) {
        break missingId;
      }

      id = R.id.imgrateapp;
      ImageView imgrateapp = ViewBindings.findChildViewById(rootView, id);
      if (imgrateapp == null) {
        break missingId;
      }

      // language is looked up after the eleven image views. With a layout lacking it, eleven
      // lookups succeed and the twelfth leaves the block with id set to R.id.language.
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.lvcontactus;
      LinearLayout lvcontactus = ViewBindings.findChildViewById(rootView, id);
      if (lvcontactus == null) {
        break missingId;
      }

      id = R.id.lvequiery;
      LinearLayout lvequiery = ViewBindings.findChildViewById(rootView, id);
      if (lvequiery == null) {
        break missingId;
      }

      id = R.id.lvprofile;
      LinearLayout lvprofile = ViewBindings.findChildViewById(rootView, id);
      if (lvprofile == null) {
        break missingId;
      }

      id = R.id.lvwallet;
      LinearLayout lvwallet = ViewBindings.findChildViewById(rootView, id);
      if (lvwallet == null) {
        break missingId;
      }

      id = R.id.lvwinning;
      LinearLayout lvwinning = ViewBindings.findChildViewById(rootView, id);
      if (lvwinning == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // rlline and rlline1 are separate required ids, and each must be present on its own for
      // binding to succeed.
      id = R.id.rlline;
      RelativeLayout rlline = ViewBindings.findChildViewById(rootView, id);
      if (rlline == null) {
        break missingId;
      }

      id = R.id.rlline1;
      RelativeLayout rlline1 = ViewBindings.findChildViewById(rootView, id);
      if (rlline1 == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvchangepssword;
      TextView tvchangepssword = ViewBindings.findChildViewById(rootView, id);
      if (tvchangepssword == null) {
        break missingId;
      }

      id = R.id.tvlogout;
      TextView tvlogout = ViewBindings.findChildViewById(rootView, id);
      if (tvlogout == null) {
        break missingId;
      }

      id = R.id.tvmyprofile;
      TextView tvmyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvmyprofile == null) {
        break missingId;
      }

      id = R.id.tvnotices;
      TextView tvnotices = ViewBindings.findChildViewById(rootView, id);
      if (tvnotices == null) {
        break missingId;
      }

      id = R.id.tvnotification;
      TextView tvnotification = ViewBindings.findChildViewById(rootView, id);
      if (tvnotification == null) {
        break missingId;
      }

      id = R.id.tvplay;
      TextView tvplay = ViewBindings.findChildViewById(rootView, id);
      if (tvplay == null) {
        break missingId;
      }

      id = R.id.tvprofile;
      TextView tvprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvprofile == null) {
        break missingId;
      }

      id = R.id.tvrates;
      TextView tvrates = ViewBindings.findChildViewById(rootView, id);
      if (tvrates == null) {
        break missingId;
      }

      id = R.id.tvratespp;
      TextView tvratespp = ViewBindings.findChildViewById(rootView, id);
      if (tvratespp == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.tvtextwallet;
      TextView tvtextwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvtextwallet == null) {
        break missingId;
      }

      // Another underscore id, wallet_main, feeds the camel-case field walletMain. It is the
      // second-to-last lookup, so a missing wallet_main is reported only after 33 successful
      // searches.
      id = R.id.wallet_main;
      LinearLayout walletMain = ViewBindings.findChildViewById(rootView, id);
      if (walletMain == null) {
        break missingId;
      }

      id = R.id.withdrawpoint;
      LinearLayout withdrawpoint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawpoint == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. For example, swapping
      // tvrates and tvratespp, both TextViews, would compile yet bind each field to the other's
      // view.
      return new NavHeqderMainBinding((LinearLayout) rootView, addpoint, imgHistory, imgLanguage,
          imgNotices, imgNotifications, imgPlay, imgRates, imgShare, imgchangepassword, imglogout,
          imgrateapp, language, llWallet, lvcontactus, lvequiery, lvprofile, lvwallet, lvwinning,
          more, rlline, rlline1, tvHistory, tvchangepssword, tvlogout, tvmyprofile, tvnotices,
          tvnotification, tvplay, tvprofile, tvrates, tvratespp, tvshare, tvtextwallet, walletMain,
          withdrawpoint);
    }
    // For example, if every view except withdrawpoint is found, all 34 earlier lookups pass, and
    // this line resolves R.id.withdrawpoint to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
