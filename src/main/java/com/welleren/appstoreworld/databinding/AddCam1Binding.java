/*
 * Binds a row-style layout with a LinearLayoutCompat root and several text views plus an image
 * view. bind checks each required child in a fixed order and fails on the first one absent,
 * reporting it by resource name. The root is exposed twice, as getRoot and as mainLayout, because
 * it is the same object and is not looked up by id.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class AddCam1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView closePana;

  @NonNull
  public final ImageView cross2;

  @NonNull
  public final TextView digit;

  @NonNull
  public final TextView gameType;

  /**
   * Same instance as rootView; assigned from a cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final TextView pana;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView session;

  /**
   * Called only from bind after all lookups succeed, so every field is non-null.
   */
  private AddCam1Binding(@NonNull LinearLayoutCompat rootView, @NonNull TextView closePana,
      @NonNull ImageView cross2, @NonNull TextView digit, @NonNull TextView gameType,
      @NonNull LinearLayoutCompat mainLayout, @NonNull TextView pana, @NonNull TextView points,
      @NonNull TextView session) {
    this.rootView = rootView;
    this.closePana = closePana;
    this.cross2 = cross2;
    this.digit = digit;
    this.gameType = gameType;
    this.mainLayout = mainLayout;
    this.pana = pana;
    this.points = points;
    this.session = session;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCam1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; when attachToParent is true, it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.add_cam1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCam1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was missing.
      id = R.id.close_pana;
      TextView closePana = ViewBindings.findChildViewById(rootView, id);
      if (closePana == null) {
        break missingId;
      }

      id = R.id.cross2;
      ImageView cross2 = ViewBindings.findChildViewById(rootView, id);
      if (cross2 == null) {
        break missingId;
      }

      id = R.id.digit;
      TextView digit = ViewBindings.findChildViewById(rootView, id);
      if (digit == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      // Not searched by id, since findChildViewById looks only below the root; the root itself is
      // cast instead, and a root of another type throws ClassCastException here.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.pana;
      TextView pana = ViewBindings.findChildViewById(rootView, id);
      if (pana == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same object.
      return new AddCam1Binding((LinearLayoutCompat) rootView, closePana, cross2, digit, gameType,
          mainLayout, pana, points, session);
    }
    // For example, if the pana view is missing, the checks before it have passed, id equals
    // R.id.pana, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
