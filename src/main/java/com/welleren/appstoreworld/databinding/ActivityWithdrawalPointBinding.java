/*
 * Binds the withdrawal screen's layout to typed fields: either inflate overload inflates the
 * layout and hands the root to bind, and bind looks up each required child by id. The lookups run
 * in a fixed order and stop at the first one that is absent, which is then reported by resource
 * name in a NullPointerException. On success, the private constructor stores every view once, so
 * callers get non-null fields that all sit under the RelativeLayout returned by getRoot. The
 * toolbar area is exposed as a nested ToolbarBinding rather than as a view.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welleren.appstoreworld.R;

public final class ActivityWithdrawalPointBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; every public view field is a child or deeper descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton bankaccount;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final TextView error;

  @NonNull
  public final RadioButton gpay;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final LinearLayout nothingFound;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final RadioButton paytm;

  @NonNull
  public final RadioButton phonepe;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatButton submitWithdrawPoint;

  @NonNull
  public final TextView text2;

  /**
   * Holds a binding object for the included toolbar layout, not a view, so toolbar views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView warn;

  @NonNull
  public final ImageView whatsappWithdrawPoint;

  @NonNull
  public final TextView withdrawalCount;

  @NonNull
  public final EditText withdrawalPoint;

  /**
   * Private and called only at the end of bind, after every lookup has returned non-null, so no
   * field can hold null.
   */
  private ActivityWithdrawalPointBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton bankaccount, @NonNull TextView closeTime, @NonNull TextView error,
      @NonNull RadioButton gpay, @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLl,
      @NonNull LinearLayout note, @NonNull LinearLayout nothingFound, @NonNull TextView openTime,
      @NonNull RadioButton paytm, @NonNull RadioButton phonepe, @NonNull RadioGroup radio,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scroll,
      @NonNull AppCompatButton submitWithdrawPoint, @NonNull TextView text2,
      @NonNull ToolbarBinding tool, @NonNull TextView warn,
      @NonNull ImageView whatsappWithdrawPoint, @NonNull TextView withdrawalCount,
      @NonNull EditText withdrawalPoint) {
    this.rootView = rootView;
    this.bankaccount = bankaccount;
    this.closeTime = closeTime;
    this.error = error;
    this.gpay = gpay;
    this.mainLayout = mainLayout;
    this.mainLl = mainLl;
    this.note = note;
    this.nothingFound = nothingFound;
    this.openTime = openTime;
    this.paytm = paytm;
    this.phonepe = phonepe;
    this.radio = radio;
    this.recycler = recycler;
    this.scroll = scroll;
    this.submitWithdrawPoint = submitWithdrawPoint;
    this.text2 = text2;
    this.tool = tool;
    this.warn = warn;
    this.whatsappWithdrawPoint = whatsappWithdrawPoint;
    this.withdrawalCount = withdrawalCount;
    this.withdrawalPoint = withdrawalPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies LayoutParams for the root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_withdrawal_point, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so code after the block can name it.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the current view, which the error
      // message after the block relies on.
      id = R.id.bankaccount;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      RadioButton bankaccount = ViewBindings.findChildViewById(rootView, id);
      if (bankaccount == null) {
        break missingId;
      }

      id = R.id.close_time;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.gpay;
      RadioButton gpay = ViewBindings.findChildViewById(rootView, id);
      if (gpay == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.note;
      LinearLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.nothing_found;
      LinearLayout nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }

      id = R.id.open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.paytm;
      RadioButton paytm = ViewBindings.findChildViewById(rootView, id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.phonepe;
      RadioButton phonepe = ViewBindings.findChildViewById(rootView, id);
      if (phonepe == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit_withdraw_point;
      AppCompatButton submitWithdrawPoint = ViewBindings.findChildViewById(rootView, id);
      if (submitWithdrawPoint == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tool;
      // Found as a plain View because its contents are wrapped by ToolbarBinding below rather than
      // stored directly.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Runs before the warn lookup, so the nested binding is built before the remaining ids are
      // checked.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.whatsapp_withdraw_point;
      ImageView whatsappWithdrawPoint = ViewBindings.findChildViewById(rootView, id);
      if (whatsappWithdrawPoint == null) {
        break missingId;
      }

      id = R.id.withdrawal_count;
      TextView withdrawalCount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCount == null) {
        break missingId;
      }

      id = R.id.withdrawal_point;
      EditText withdrawalPoint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalPoint == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of any other type throws ClassCastException
      // even if every child was found.
      return new ActivityWithdrawalPointBinding((RelativeLayout) rootView, bankaccount, closeTime,
          error, gpay, mainLayout, mainLl, note, nothingFound, openTime, paytm, phonepe, radio,
          recycler, scroll, submitWithdrawPoint, text2, binding_tool, warn, whatsappWithdrawPoint,
          withdrawalCount, withdrawalPoint);
    }
    // Reached only through a break. For example, if close_time is absent, id still equals
    // R.id.close_time, and getResourceName gives a name of the form package:id/close_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
