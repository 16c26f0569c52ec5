/*
 * Inflates or wraps layout_add_point_request and exposes its seven required child views together
 * with the ConstraintLayout root. inflate builds the view tree and passes it to bind. bind checks
 * each id in turn and calls the private constructor only when all seven are found, so every public
 * field of an instance is non-null.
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

public final class LayoutAddPointRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView displayNote;

  @NonNull
  public final LinearLayout llAddResident;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView reqNumber;

  @NonNull
  public final TextView status;

  private LayoutAddPointRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView displayNote,
      @NonNull LinearLayout llAddResident, @NonNull TextView point, @NonNull TextView remark,
      @NonNull TextView reqNumber, @NonNull TextView status) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.displayNote = displayNote;
    this.llAddResident = llAddResident;
    this.point = point;
    this.remark = remark;
    this.reqNumber = reqNumber;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPointRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not applied, so this form
    // suits views whose LayoutParams are set by whoever adds them later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPointRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the root rather than parent;
    // parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_add_point_request, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPointRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Ids are checked in field order; if date_time and status were both absent, the error would
    // name date_time, the first one checked.
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.display_note;
      TextView displayNote = ViewBindings.findChildViewById(rootView, id);
      if (displayNote == null) {
        break missingId;
      }

      // The id ll_add_resident backs the field llAddResident; a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      id = R.id.ll_add_resident;
      LinearLayout llAddResident = ViewBindings.findChildViewById(rootView, id);
      if (llAddResident == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.req_number;
      TextView reqNumber = ViewBindings.findChildViewById(rootView, id);
      if (reqNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; rootView must be a ConstraintLayout
      // for this cast to succeed.
      return new LayoutAddPointRequestBinding((ConstraintLayout) rootView, dateTime, displayNote,
          llAddResident, point, remark, reqNumber, status);
    }
    // id holds whichever lookup failed, and getResourceName gives its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
