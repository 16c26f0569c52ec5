/*
 * Holds typed references to the views of the transfer_points layout so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. Bind can also be
 * called directly on a tree that is already inflated. It finds each required child by ID in field
 * order and only then calls the private constructor. If any lookup finds nothing, it stops with an
 * exception that names the absent ID, so a returned binding never holds a null view.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references are fixed once the binding exists.
 */
public final class TransferPointsBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind also hands this same object to
   * mahistaronlirelay.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnnext;

  @NonNull
  public final EditText edtphone1;

  @NonNull
  public final EditText edtpoints;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ImageView imgwallet;

  /**
   * This view is not looked up by ID: bind assigns the root view itself here, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout mahistaronlirelay;

  @NonNull
  public final RelativeLayout rlnumber;

  @NonNull
  public final RelativeLayout rlpoint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvtitleamount;

  @NonNull
  public final TextView tvwallet;

  private TransferPointsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnnext,
      @NonNull EditText edtphone1, @NonNull EditText edtpoints, @NonNull ImageView imgback,
      @NonNull ImageView imgwallet, @NonNull RelativeLayout mahistaronlirelay,
      @NonNull RelativeLayout rlnumber, @NonNull RelativeLayout rlpoint, @NonNull Toolbar toolbar,
      @NonNull TextView tv, @NonNull TextView tvname, @NonNull TextView tvtitleamount,
      @NonNull TextView tvwallet) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.edtphone1 = edtphone1;
    this.edtpoints = edtpoints;
    this.imgback = imgback;
    this.imgwallet = imgwallet;
    this.mahistaronlirelay = mahistaronlirelay;
    this.rlnumber = rlnumber;
    this.rlpoint = rlpoint;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvname = tvname;
    this.tvtitleamount = tvtitleamount;
    this.tvwallet = tvwallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent and sits in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params and nothing is
    // attached. Attaching is done on the next lines instead, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id holds
    // the first ID that was not found. Views after that one are never looked up.
    missingId: {
      id = R.id.btnnext;
      // The search covers the descendants of rootView. For example, if btnnext is found but
      // edtphone1 is not, id ends as R.id.edtphone1 and the method throws naming that resource.
      AppCompatButton btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.edtphone1;
      EditText edtphone1 = ViewBindings.findChildViewById(rootView, id);
      if (edtphone1 == null) {
        break missingId;
      }

      id = R.id.edtpoints;
      EditText edtpoints = ViewBindings.findChildViewById(rootView, id);
      if (edtpoints == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.imgwallet;
      ImageView imgwallet = ViewBindings.findChildViewById(rootView, id);
      if (imgwallet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // before the remaining lookups run.
      RelativeLayout mahistaronlirelay = (RelativeLayout) rootView;

      id = R.id.rlnumber;
      RelativeLayout rlnumber = ViewBindings.findChildViewById(rootView, id);
      if (rlnumber == null) {
        break missingId;
      }

      id = R.id.rlpoint;
      RelativeLayout rlpoint = ViewBindings.findChildViewById(rootView, id);
      if (rlpoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.tvtitleamount;
      TextView tvtitleamount = ViewBindings.findChildViewById(rootView, id);
      if (tvtitleamount == null) {
        break missingId;
      }

      id = R.id.tvwallet;
      TextView tvwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvwallet == null) {
        break missingId;
      }

      return new TransferPointsBinding((RelativeLayout) rootView, btnnext, edtphone1, edtpoints,
          imgback, imgwallet, mahistaronlirelay, rlnumber, rlpoint, toolbar, tv, tvname,
          tvtitleamount, tvwallet);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
