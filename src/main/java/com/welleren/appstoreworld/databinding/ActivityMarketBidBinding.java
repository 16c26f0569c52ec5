/*
 * Binds the activity_market_bid layout: buttons, three AutoCompleteTextView inputs with matching
 * error TextViews, a points EditText, radio buttons with their group, a RecyclerView, a progress
 * bar and an included toolbar. Both inflate overloads create the tree and pass it to bind. bind
 * then looks up 28 children one by one in field-name order and stops at the first that is absent.
 * Only when all of them are found does it build the instance through the private constructor. Each
 * public field is therefore non-null on any returned binding and belongs to the tree that getRoot
 * returns.
 */
package com.welleren.appstoreworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.welleren.appstoreworld.R;

public final class ActivityMarketBidBinding implements ViewBinding {
  /**
   * The inflated root; kept private and exposed only through getRoot so the RelativeLayout type
   * holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton add;

  /**
   * Stored as its concrete CircularProgressButton type rather than as a plain button, so callers
   * get that class's own methods without a cast.
   */
  @NonNull
  public final CircularProgressButton bidSubmit;

  @NonNull
  public final TextView closePanaError;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView digitError;

  /**
   * The three entry fields share the AutoCompleteTextView type, so each can take a suggestion
   * adapter as well as typed text.
   */
  @NonNull
  public final AutoCompleteTextView etClosePana;

  @NonNull
  public final AutoCompleteTextView etDigit;

  @NonNull
  public final AutoCompleteTextView etOpenPana;

  @NonNull
  public final LinearLayout layoutClosePana;

  @NonNull
  public final LinearLayout layoutDigit;

  @NonNull
  public final LinearLayout layoutOpenPana;

  @NonNull
  public final LinearLayout layoutSession;

  /**
   * list and main are LinearLayouts inside the root; neither is the root itself.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView noOfBids;

  @NonNull
  public final TextView openPanaError;

  @NonNull
  public final TextView openText;

  @NonNull
  public final EditText point;

  @NonNull
  public final TextView pointError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOpen;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView text2;

  /**
   * A nested ToolbarBinding rather than a View; the toolbar's children are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarBinding tool;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDigit;

  /**
   * Takes the root plus 28 children in alphabetical order of field name, the same order bind
   * passes them in. Many neighbouring parameters share a type (TextView, LinearLayout,
   * AutoCompleteTextView), so swapping two arguments would still compile but would wire the wrong
   * views; keep this list and the call in bind in step.
   */
  private ActivityMarketBidBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton add,
      @NonNull CircularProgressButton bidSubmit, @NonNull TextView closePanaError,
      @NonNull TextView currentDate, @NonNull TextView digitError,
      @NonNull AutoCompleteTextView etClosePana, @NonNull AutoCompleteTextView etDigit,
      @NonNull AutoCompleteTextView etOpenPana, @NonNull LinearLayout layoutClosePana,
      @NonNull LinearLayout layoutDigit, @NonNull LinearLayout layoutOpenPana,
      @NonNull LinearLayout layoutSession, @NonNull LinearLayout list, @NonNull LinearLayout main,
      @NonNull TextView noOfBids, @NonNull TextView openPanaError, @NonNull TextView openText,
      @NonNull EditText point, @NonNull TextView pointError, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioClose, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOpen, @NonNull RecyclerView rvItems, @NonNull TextView text2,
      @NonNull ToolbarBinding tool, @NonNull TextView total, @NonNull TextView tvDigit) {
    this.rootView = rootView;
    this.add = add;
    this.bidSubmit = bidSubmit;
    this.closePanaError = closePanaError;
    this.currentDate = currentDate;
    this.digitError = digitError;
    this.etClosePana = etClosePana;
    this.etDigit = etDigit;
    this.etOpenPana = etOpenPana;
    this.layoutClosePana = layoutClosePana;
    this.layoutDigit = layoutDigit;
    this.layoutOpenPana = layoutOpenPana;
    this.layoutSession = layoutSession;
    this.list = list;
    this.main = main;
    this.noOfBids = noOfBids;
    this.openPanaError = openPanaError;
    this.openText = openText;
    this.point = point;
    this.pointError = pointError;
    this.progressBar = progressBar;
    this.radioClose = radioClose;
    this.radioGroup = radioGroup;
    this.radioOpen = radioOpen;
    this.rvItems = rvItems;
    this.text2 = text2;
    this.tool = tool;
    this.total = total;
    this.tvDigit = tvDigit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent only for layout parameters, so root is always
    // this layout's own root and never parent. The optional addView needs a non-null parent
    // whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_market_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBidBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent: if both add and tool
      // were missing, the message would name add, because add is checked first.
      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bid_submit;
      CircularProgressButton bidSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bidSubmit == null) {
        break missingId;
      }

      id = R.id.close_pana_error;
      TextView closePanaError = ViewBindings.findChildViewById(rootView, id);
      if (closePanaError == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.digit_error;
      TextView digitError = ViewBindings.findChildViewById(rootView, id);
      if (digitError == null) {
        break missingId;
      }

      id = R.id.et_close_pana;
      AutoCompleteTextView etClosePana = ViewBindings.findChildViewById(rootView, id);
      if (etClosePana == null) {
        break missingId;
      }

      id = R.id.et_digit;
      AutoCompleteTextView etDigit = ViewBindings.findChildViewById(rootView, id);
      if (etDigit == null) {
        break missingId;
      }

      id = R.id.et_open_pana;
      AutoCompleteTextView etOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etOpenPana == null) {
        break missingId;
      }

      id = R.id.layout_close_pana;
      LinearLayout layoutClosePana = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosePana == null) {
        break missingId;
      }

      id = R.id.layout_digit;
      LinearLayout layoutDigit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigit == null) {
        break missingId;
      }

      id = R.id.layout_open_pana;
      LinearLayout layoutOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenPana == null) {
        break missingId;
      }

      id = R.id.layout_session;
      LinearLayout layoutSession = ViewBindings.findChildViewById(rootView, id);
      if (layoutSession == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.no_of_bids;
      TextView noOfBids = ViewBindings.findChildViewById(rootView, id);
      if (noOfBids == null) {
        break missingId;
      }

      id = R.id.open_pana_error;
      TextView openPanaError = ViewBindings.findChildViewById(rootView, id);
      if (openPanaError == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.point;
      EditText point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_error;
      TextView pointError = ViewBindings.findChildViewById(rootView, id);
      if (pointError == null) {
        break missingId;
      }

      // progressBar is required like every other child; bind fails if the layout lacks it, even
      // though nothing in this class uses it.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // These three IDs are written in camelCase in the layout, unlike the snake_case IDs around
      // them, and the field names follow them as written.
      id = R.id.radioClose;
      RadioButton radioClose = ViewBindings.findChildViewById(rootView, id);
      if (radioClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOpen;
      RadioButton radioOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioOpen == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Fetched as a plain View, since only its existence is checked at this point.
      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's inner views; this happens before total and
      // tv_digit are checked.
      ToolbarBinding binding_tool = ToolbarBinding.bind(tool);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityMarketBidBinding((RelativeLayout) rootView, add, bidSubmit,
          closePanaError, currentDate, digitError, etClosePana, etDigit, etOpenPana,
          layoutClosePana, layoutDigit, layoutOpenPana, layoutSession, list, main, noOfBids,
          openPanaError, openText, point, pointError, progressBar, radioClose, radioGroup, radioOpen,
          rvItems, text2, binding_tool, total, tvDigit);
    }
    // id holds the ID of the lookup that just failed, and getResourceName turns it into the
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
