/*
 * Binds the layout_startline_game resource, whose root is a CardView, to its single ImageView,
 * idIVcourseIV. inflate inflates the tree and optionally attaches it before calling bind. bind
 * either finds the image view and returns the binding or throws, naming the missing id.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class LayoutStartlineGameBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot gives callers the card type without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView idIVcourseIV;

  private LayoutStartlineGameBinding(@NonNull CardView rootView, @NonNull ImageView idIVcourseIV) {
    this.rootView = rootView;
    this.idIVcourseIV = idIVcourseIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlineGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startline_game, parent, false);
    // attachToParent=true requires a non-null parent; addView(View) places the card after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlineGameBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.idIVcourseIV;
      ImageView idIVcourseIV = ViewBindings.findChildViewById(rootView, id);
      if (idIVcourseIV == null) {
        break missingId;
      }

      // bind throws ClassCastException if the given tree's root is not a CardView.
      return new LayoutStartlineGameBinding((CardView) rootView, idIVcourseIV);
    }
    // Only idIVcourseIV can be missing here, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
