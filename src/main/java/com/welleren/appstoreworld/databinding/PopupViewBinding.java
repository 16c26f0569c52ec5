/*
 * Binds the popup_view layout, a LinearLayout root with 23 required children, to public final
 * fields. These are eleven Buttons, eleven ImageViews including close, and the LinearLayout llEn.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and then call bind. bind can also wrap a root inflated elsewhere. bind resolves the children one
 * at a time in the same order as the fields and builds the binding only after every lookup has
 * succeeded. The first missing ID aborts the whole bind, so later IDs are never checked.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class PopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBen;

  @NonNull
  public final Button btnEng;

  @NonNull
  public final Button btnGuj;

  @NonNull
  public final Button btnHi;

  @NonNull
  public final Button btnKan;

  @NonNull
  public final Button btnMal;

  @NonNull
  public final Button btnMarathi;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOdiya;

  @NonNull
  public final Button btnTam;

  @NonNull
  public final Button btnTel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBen;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivGu;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivKan;

  @NonNull
  public final ImageView ivMal;

  @NonNull
  public final ImageView ivMar;

  @NonNull
  public final ImageView ivOdiya;

  @NonNull
  public final ImageView ivTam;

  @NonNull
  public final ImageView ivTel;

  /**
   * This is the only child held as a LinearLayout. findChildViewById returns its result through a
   * generic type, so a layout element of another class fails with ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout llEn;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after all 23 lookups returned non-null views, which makes every field non-null for the life of
   * the binding.
   */
  private PopupViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnBen,
      @NonNull Button btnEng, @NonNull Button btnGuj, @NonNull Button btnHi, @NonNull Button btnKan,
      @NonNull Button btnMal, @NonNull Button btnMarathi, @NonNull Button btnNext,
      @NonNull Button btnOdiya, @NonNull Button btnTam, @NonNull Button btnTel,
      @NonNull ImageView close, @NonNull ImageView ivBen, @NonNull ImageView ivEn,
      @NonNull ImageView ivGu, @NonNull ImageView ivHi, @NonNull ImageView ivKan,
      @NonNull ImageView ivMal, @NonNull ImageView ivMar, @NonNull ImageView ivOdiya,
      @NonNull ImageView ivTam, @NonNull ImageView ivTel, @NonNull LinearLayout llEn) {
    this.rootView = rootView;
    this.btnBen = btnBen;
    this.btnEng = btnEng;
    this.btnGuj = btnGuj;
    this.btnHi = btnHi;
    this.btnKan = btnKan;
    this.btnMal = btnMal;
    this.btnMarathi = btnMarathi;
    this.btnNext = btnNext;
    this.btnOdiya = btnOdiya;
    this.btnTam = btnTam;
    this.btnTel = btnTel;
    this.close = close;
    this.ivBen = ivBen;
    this.ivEn = ivEn;
    this.ivGu = ivGu;
    this.ivHi = ivHi;
    this.ivKan = ivKan;
    this.ivMal = ivMal;
    this.ivMar = ivMar;
    this.ivOdiya = ivOdiya;
    this.ivTam = ivTam;
    this.ivTel = ivTel;
    this.llEn = llEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by hand below so that bind
    // always receives the popup's own root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, which reports the last looked-up ID.
    int id;
    missingId: {
      // Each step first stores the ID in id and then looks it up. If the lookup fails, the error
      // path reads id to name the view that was missing.
      id = R.id.btn_ben;
      Button btnBen = ViewBindings.findChildViewById(rootView, id);
      if (btnBen == null) {
        break missingId;
      }

      id = R.id.btn_eng;
      Button btnEng = ViewBindings.findChildViewById(rootView, id);
      if (btnEng == null) {
        break missingId;
      }

      id = R.id.btn_Guj;
      Button btnGuj = ViewBindings.findChildViewById(rootView, id);
      if (btnGuj == null) {
        break missingId;
      }

      id = R.id.btn_hi;
      Button btnHi = ViewBindings.findChildViewById(rootView, id);
      if (btnHi == null) {
        break missingId;
      }

      id = R.id.btn_kan;
      Button btnKan = ViewBindings.findChildViewById(rootView, id);
      if (btnKan == null) {
        break missingId;
      }

      id = R.id.btn_mal;
      Button btnMal = ViewBindings.findChildViewById(rootView, id);
      if (btnMal == null) {
        break missingId;
      }

      id = R.id.btn_marathi;
      Button btnMarathi = ViewBindings.findChildViewById(rootView, id);
      if (btnMarathi == null) {
        break missingId;
      }

      // The IDs in this layout use mixed spellings: btnNext without an underscore, and btn_Guj and
      // btn_Tel with capitals. Each lookup depends on the exact name declared in the layout.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_odiya;
      Button btnOdiya = ViewBindings.findChildViewById(rootView, id);
      if (btnOdiya == null) {
        break missingId;
      }

      id = R.id.btn_tam;
      Button btnTam = ViewBindings.findChildViewById(rootView, id);
      if (btnTam == null) {
        break missingId;
      }

      id = R.id.btn_Tel;
      Button btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      // close is looked up as an ImageView like the iv fields. A change to its element type in the
      // layout has to be matched in this declaration and in the field.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_ben;
      ImageView ivBen = ViewBindings.findChildViewById(rootView, id);
      if (ivBen == null) {
        break missingId;
      }

      id = R.id.iv_en;
      ImageView ivEn = ViewBindings.findChildViewById(rootView, id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.iv_gu;
      ImageView ivGu = ViewBindings.findChildViewById(rootView, id);
      if (ivGu == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_kan;
      ImageView ivKan = ViewBindings.findChildViewById(rootView, id);
      if (ivKan == null) {
        break missingId;
      }

      id = R.id.iv_mal;
      ImageView ivMal = ViewBindings.findChildViewById(rootView, id);
      if (ivMal == null) {
        break missingId;
      }

      id = R.id.iv_mar;
      ImageView ivMar = ViewBindings.findChildViewById(rootView, id);
      if (ivMar == null) {
        break missingId;
      }

      id = R.id.iv_odiya;
      ImageView ivOdiya = ViewBindings.findChildViewById(rootView, id);
      if (ivOdiya == null) {
        break missingId;
      }

      id = R.id.iv_tam;
      ImageView ivTam = ViewBindings.findChildViewById(rootView, id);
      if (ivTam == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.ll_en;
      LinearLayout llEn = ViewBindings.findChildViewById(rootView, id);
      if (llEn == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The Buttons share one type,
      // as do most ImageViews, so swapping two of them would still compile but bind each field to
      // the wrong view.
      return new PopupViewBinding((LinearLayout) rootView, btnBen, btnEng, btnGuj, btnHi, btnKan,
          btnMal, btnMarathi, btnNext, btnOdiya, btnTam, btnTel, close, ivBen, ivEn, ivGu, ivHi,
          ivKan, ivMal, ivMar, ivOdiya, ivTam, ivTel, llEn);
    }
    // Example: if every Button is found but iv_gu is missing, id holds R.id.iv_gu when the block
    // is left. The message therefore names iv_gu, and the five ImageView IDs after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
