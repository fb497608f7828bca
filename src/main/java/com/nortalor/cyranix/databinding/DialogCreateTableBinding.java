/*
 * Binds the views of the dialog_create_table layout to typed fields, so callers can reach the bet
 * amount list, the increment and decrement images, the five round radio buttons, the create and
 * cancel controls and their containers without separate lookups. Either inflate the layout through
 * inflate, which then passes the new root to bind, or call bind directly on an already inflated
 * root. bind looks up every child id in a fixed order. Only when all of them are found does it
 * call the private constructor, and the resulting object just holds the references and hands back
 * the root through getRoot.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCreateTableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; bind
   * fills it with the same view it searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout betAmountRoot;

  @NonNull
  public final LinearLayout betAmoutParent;

  @NonNull
  public final RecyclerView betAmt;

  @NonNull
  public final ConstraintLayout betParent;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final ImageView decAmtBtn;

  @NonNull
  public final ImageView incAmtBtn;

  /**
   * The group and the five round buttons are held as separate fields, so a caller can either query
   * the group for the checked id or address a specific button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton round1;

  @NonNull
  public final RadioButton round2;

  @NonNull
  public final RadioButton round3;

  @NonNull
  public final RadioButton round4;

  @NonNull
  public final RadioButton round5;

  @NonNull
  public final ConstraintLayout roundParent;

  @NonNull
  public final ConstraintLayout roundRoot;

  @NonNull
  public final TextView roundTxt;

  @NonNull
  public final TextView selectBetTxt;

  /**
   * Typed as plain View because bind stores the lookup result without a cast, so any view class
   * under this id is accepted.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final ConstraintLayout title;

  private DialogCreateTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betAmountRoot, @NonNull LinearLayout betAmoutParent,
      @NonNull RecyclerView betAmt, @NonNull ConstraintLayout betParent,
      @NonNull ConstraintLayout body, @NonNull ImageView cancelButton,
      @NonNull TextView createBtn, @NonNull ImageView decAmtBtn, @NonNull ImageView incAmtBtn,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton round1, @NonNull RadioButton round2,
      @NonNull RadioButton round3, @NonNull RadioButton round4, @NonNull RadioButton round5,
      @NonNull ConstraintLayout roundParent, @NonNull ConstraintLayout roundRoot,
      @NonNull TextView roundTxt, @NonNull TextView selectBetTxt, @NonNull View serator,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.betAmountRoot = betAmountRoot;
    this.betAmoutParent = betAmoutParent;
    this.betAmt = betAmt;
    this.betParent = betParent;
    this.body = body;
    this.cancelButton = cancelButton;
    this.createBtn = createBtn;
    this.decAmtBtn = decAmtBtn;
    this.incAmtBtn = incAmtBtn;
    this.radioGroup = radioGroup;
    this.round1 = round1;
    this.round2 = round2;
    this.round3 = round3;
    this.round4 = round4;
    this.round5 = round5;
    this.roundParent = roundParent;
    this.roundRoot = roundRoot;
    this.roundTxt = roundTxt;
    this.selectBetTxt = selectBetTxt;
    this.serator = serator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no layout params derived from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static DialogCreateTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent is used only
    // to create the root's layout params and inflate returns the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_create_table, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogCreateTableBinding bind(@NonNull View rootView) {
    // id is set before each findChildViewById call, so when a null result breaks out of the block, id still
    // holds the id that failed. The message then names the first absent view in this checking
    // order.
    int id;
    // Labeled block: leaving it through break is the failure path, while reaching the return
    // inside it is success.
    missingId: {
      id = R.id.bet_amount_root;
      ConstraintLayout betAmountRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (betAmountRoot == null) {
        break missingId;
      }

      id = R.id.bet_amout_parent;
      LinearLayout betAmoutParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (betAmoutParent == null) {
        break missingId;
      }

      id = R.id.bet_amt;
      RecyclerView betAmt = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (betAmt == null) {
        break missingId;
      }

      id = R.id.bet_parent;
      ConstraintLayout betParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (betParent == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.create_btn;
      TextView createBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.dec_amt_btn;
      ImageView decAmtBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decAmtBtn == null) {
        break missingId;
      }

      id = R.id.inc_amt_btn;
      ImageView incAmtBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incAmtBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.round_1;
      RadioButton round1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round_2;
      RadioButton round2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.round_3;
      RadioButton round3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (round3 == null) {
        break missingId;
      }

      id = R.id.round_4;
      RadioButton round4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (round4 == null) {
        break missingId;
      }

      id = R.id.round_5;
      RadioButton round5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (round5 == null) {
        break missingId;
      }

      id = R.id.round_parent;
      ConstraintLayout roundParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundParent == null) {
        break missingId;
      }

      id = R.id.round_root;
      ConstraintLayout roundRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundRoot == null) {
        break missingId;
      }

      id = R.id.round_txt;
      TextView roundTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundTxt == null) {
        break missingId;
      }

      id = R.id.select_bet_txt;
      TextView selectBetTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectBetTxt == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-view message.
      return new DialogCreateTableBinding((ConstraintLayout) rootView, betAmountRoot,
          betAmoutParent, betAmt, betParent, body, cancelButton, createBtn, decAmtBtn, incAmtBtn,
          radioGroup, round1, round2, round3, round4, round5, roundParent, roundRoot, roundTxt,
          selectBetTxt, serator, title);
    }
    // Example: if the layout lacks body, the four lookups before it succeed, id ends as R.id.body,
    // and getResourceName yields a package:type/entry string ending in id/body that is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the failing id in its message; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
