/*
 * Binds the layout_notice resource to four views under a ConstraintLayout root: one LinearLayout
 * and three TextViews. Instances come only from bind, called directly or through an inflate
 * overload. bind checks the ids in the order ll_add_resident, notice_content, notice_date,
 * notice_title. The first one not found ends the lookups and becomes the reported id, so an
 * instance never carries a null field.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class LayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddResident;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final TextView noticeTitle;

  private LayoutNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddResident, @NonNull TextView noticeContent,
      @NonNull TextView noticeDate, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.llAddResident = llAddResident;
    this.noticeContent = noticeContent;
    this.noticeDate = noticeDate;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root even when parent
    // is given.
    View root = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both notice_date and notice_title are
      // absent, only notice_date is named.
      id = R.id.ll_add_resident;
      LinearLayout llAddResident = ViewBindings.findChildViewById(rootView, id);
      if (llAddResident == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_date;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the three TextViews share a type,
      // so a swap would still compile and bind the wrong views.
      return new LayoutNoticeBinding((ConstraintLayout) rootView, llAddResident, noticeContent,
          noticeDate, noticeTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
