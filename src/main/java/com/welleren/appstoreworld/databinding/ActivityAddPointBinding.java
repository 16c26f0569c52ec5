/*
 * Binds the views of the activity_add_point layout to typed fields so callers need not look each
 * one up. inflate builds the layout and passes its root to bind. bind finds every required child
 * by id, wraps the included toolbar in its own ToolbarBinding, and only then calls the private
 * constructor. A missing view stops binding with a NullPointerException naming the id, so no
 * half-filled binding is ever returned. All fields are final and set once, so a binding holds the
 * views of one inflated layout for its whole life.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityAddPointBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addPointRequest;

  @NonNull
  public final TextView error;

  @NonNull
  public final RecyclerView idCourseRV;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView minAmt;

  @NonNull
  public final TextView minPoint;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final AppCompatButton payGpay;

  @NonNull
  public final AppCompatButton payPaytm;

  @NonNull
  public final AppCompatButton payPhonepe;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pop;

  @NonNull
  public final EditText rupees;

  @NonNull
  public final RecyclerView rvpointlist;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Holds the nested binding of the included toolbar layout rather than a view, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView transaction;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityAddPointBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addPointRequest, @NonNull TextView error,
      @NonNull RecyclerView idCourseRV, @NonNull TextView instruction,
      @NonNull LinearLayout layout, @NonNull TextView minAmt, @NonNull TextView minPoint,
      @NonNull LinearLayout note, @NonNull AppCompatButton payGpay,
      @NonNull AppCompatButton payPaytm, @NonNull AppCompatButton payPhonepe,
      @NonNull TextView points, @NonNull LinearLayout pop, @NonNull EditText rupees,
      @NonNull RecyclerView rvpointlist, @NonNull AppCompatButton submit,
      @NonNull ToolbarBinding tool, @NonNull TextView transaction, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.addPointRequest = addPointRequest;
    this.error = error;
    this.idCourseRV = idCourseRV;
    this.instruction = instruction;
    this.layout = layout;
    this.minAmt = minAmt;
    this.minPoint = minPoint;
    this.note = note;
    this.payGpay = payGpay;
    this.payPaytm = payPaytm;
    this.payPhonepe = payPhonepe;
    this.points = points;
    this.pop = pop;
    this.rupees = rupees;
    this.rvpointlist = rvpointlist;
    this.submit = submit;
    this.tool = tool;
    this.transaction = transaction;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // The view is then added by hand, which needs a non-null parent when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. Lookups run in field order, and the first
   * missing one decides which id is reported.
   */
  @NonNull
  public static ActivityAddPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Leaving this labelled block by break means a lookup failed. Success always returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.add_point_request;
      AppCompatButton addPointRequest = ViewBindings.findChildViewById(rootView, id);
      if (addPointRequest == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.idCourseRV;
      RecyclerView idCourseRV = ViewBindings.findChildViewById(rootView, id);
      if (idCourseRV == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.min_amt;
      TextView minAmt = ViewBindings.findChildViewById(rootView, id);
      if (minAmt == null) {
        break missingId;
      }

      id = R.id.min_point;
      TextView minPoint = ViewBindings.findChildViewById(rootView, id);
      if (minPoint == null) {
        break missingId;
      }

      id = R.id.note;
      LinearLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pay_gpay;
      AppCompatButton payGpay = ViewBindings.findChildViewById(rootView, id);
      if (payGpay == null) {
        break missingId;
      }

      id = R.id.pay_paytm;
      AppCompatButton payPaytm = ViewBindings.findChildViewById(rootView, id);
      if (payPaytm == null) {
        break missingId;
      }

      id = R.id.pay_phonepe;
      AppCompatButton payPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (payPhonepe == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pop;
      LinearLayout pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.rupees;
      EditText rupees = ViewBindings.findChildViewById(rootView, id);
      if (rupees == null) {
        break missingId;
      }

      id = R.id.rvpointlist;
      RecyclerView rvpointlist = ViewBindings.findChildViewById(rootView, id);
      if (rvpointlist == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tool;
      // Found as a plain View because it is the root of the included toolbar layout. The typed
      // wrapper comes from ToolbarBinding.bind on the next line.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.transaction;
      TextView transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // All 19 child views are non-null here. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityAddPointBinding((RelativeLayout) rootView, addPointRequest, error,
          idCourseRV, instruction, layout, minAmt, minPoint, note, payGpay, payPaytm, payPhonepe,
          points, pop, rupees, rvpointlist, submit, binding_tool, transaction, whatsapp);
    }
    // Only reached after a break, so id holds the first id not found, e.g. R.id.note if every view
    // before it was present. getResourceName turns that id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
