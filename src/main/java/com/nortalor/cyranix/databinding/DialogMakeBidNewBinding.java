/*
 * Gives typed, non-null access to the views of the dialog_make_bid_new layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id and passes them
 * all to the private constructor. The constructor is private and only bind calls it, so every
 * public field is set once, from one root, and never changes afterwards. If any required child is
 * absent, bind throws instead of returning a partly filled binding. Callers read the fields
 * directly, and they attach getRoot() to a dialog or container themselves unless they asked
 * inflate to attach it.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMakeBidNewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bidButtonsParent;

  @NonNull
  public final RelativeLayout bidP;

  /**
   * Held as a plain View, so any view type carrying the serator id satisfies bind.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView tutorialBtnOk;

  @NonNull
  public final ConstraintLayout tutorialLayoutBidParent;

  @NonNull
  public final TextView tutorialTextHint;

  /**
   * tvBid0 through tvBid13 are fourteen separate fields rather than an array, so code that walks
   * them must name each one. bind looks them up in the order 0, 1, 10 to 13, then 2 to 9, which is
   * not numeric order.
   */
  @NonNull
  public final TextView tvBid0;

  @NonNull
  public final TextView tvBid1;

  @NonNull
  public final TextView tvBid10;

  @NonNull
  public final TextView tvBid11;

  @NonNull
  public final TextView tvBid12;

  @NonNull
  public final TextView tvBid13;

  @NonNull
  public final TextView tvBid2;

  @NonNull
  public final TextView tvBid3;

  @NonNull
  public final TextView tvBid4;

  @NonNull
  public final TextView tvBid5;

  @NonNull
  public final TextView tvBid6;

  @NonNull
  public final TextView tvBid7;

  @NonNull
  public final TextView tvBid8;

  @NonNull
  public final TextView tvBid9;

  @NonNull
  public final TextView viewPointerBid;

  /**
   * Only bind calls this, and only after it has checked every argument for null; the constructor
   * stores the references without further checks.
   */
  private DialogMakeBidNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bidButtonsParent, @NonNull RelativeLayout bidP,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull ImageView tutorialBtnOk,
      @NonNull ConstraintLayout tutorialLayoutBidParent, @NonNull TextView tutorialTextHint,
      @NonNull TextView tvBid0, @NonNull TextView tvBid1, @NonNull TextView tvBid10,
      @NonNull TextView tvBid11, @NonNull TextView tvBid12, @NonNull TextView tvBid13,
      @NonNull TextView tvBid2, @NonNull TextView tvBid3, @NonNull TextView tvBid4,
      @NonNull TextView tvBid5, @NonNull TextView tvBid6, @NonNull TextView tvBid7,
      @NonNull TextView tvBid8, @NonNull TextView tvBid9, @NonNull TextView viewPointerBid) {
    this.rootView = rootView;
    this.bidButtonsParent = bidButtonsParent;
    this.bidP = bidP;
    this.serator = serator;
    this.title = title;
    this.tutorialBtnOk = tutorialBtnOk;
    this.tutorialLayoutBidParent = tutorialLayoutBidParent;
    this.tutorialTextHint = tutorialTextHint;
    this.tvBid0 = tvBid0;
    this.tvBid1 = tvBid1;
    this.tvBid10 = tvBid10;
    this.tvBid11 = tvBid11;
    this.tvBid12 = tvBid12;
    this.tvBid13 = tvBid13;
    this.tvBid2 = tvBid2;
    this.tvBid3 = tvBid3;
    this.tvBid4 = tvBid4;
    this.tvBid5 = tvBid5;
    this.tvBid6 = tvBid6;
    this.tvBid7 = tvBid7;
    this.tvBid8 = tvBid8;
    this.tvBid9 = tvBid9;
    this.viewPointerBid = viewPointerBid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * supplies them when it adds the root to a dialog or parent later.
   */
  @NonNull
  public static DialogMakeBidNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeBidNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, with attaching done by hand below, because with true the inflater returns the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_make_bid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of dialog_make_bid_new and a RelativeLayout. Otherwise
   * the final cast throws ClassCastException even though every child was found.
   */
  @NonNull
  public static DialogMakeBidNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw. id still holds the id being looked up, so only the first missing view is reported.
    // For example, if both tvBid2 and tvBid10 are absent, tvBid10 is named because it is checked
    // first.
    missingId: {
      id = R.id.bidButtonsParent;
      ConstraintLayout bidButtonsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidButtonsParent == null) {
        break missingId;
      }

      id = R.id.bid_p;
      RelativeLayout bidP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidP == null) {
        break missingId;
      }

      id = R.id.serator;
      // There is no cast here, so unlike the other lookups this step cannot fail on view type,
      // only on absence.
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorialBtnOk;
      ImageView tutorialBtnOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialBtnOk == null) {
        break missingId;
      }

      id = R.id.tutorialLayoutBidParent;
      ConstraintLayout tutorialLayoutBidParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayoutBidParent == null) {
        break missingId;
      }

      id = R.id.tutorialTextHint;
      TextView tutorialTextHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialTextHint == null) {
        break missingId;
      }

      id = R.id.tvBid0;
      TextView tvBid0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid0 == null) {
        break missingId;
      }

      id = R.id.tvBid1;
      TextView tvBid1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid1 == null) {
        break missingId;
      }

      id = R.id.tvBid10;
      TextView tvBid10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid10 == null) {
        break missingId;
      }

      id = R.id.tvBid11;
      TextView tvBid11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid11 == null) {
        break missingId;
      }

      id = R.id.tvBid12;
      TextView tvBid12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid12 == null) {
        break missingId;
      }

      id = R.id.tvBid13;
      TextView tvBid13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid13 == null) {
        break missingId;
      }

      id = R.id.tvBid2;
      TextView tvBid2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid2 == null) {
        break missingId;
      }

      id = R.id.tvBid3;
      TextView tvBid3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid3 == null) {
        break missingId;
      }

      id = R.id.tvBid4;
      TextView tvBid4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid4 == null) {
        break missingId;
      }

      id = R.id.tvBid5;
      TextView tvBid5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid5 == null) {
        break missingId;
      }

      id = R.id.tvBid6;
      TextView tvBid6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid6 == null) {
        break missingId;
      }

      id = R.id.tvBid7;
      TextView tvBid7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid7 == null) {
        break missingId;
      }

      id = R.id.tvBid8;
      TextView tvBid8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid8 == null) {
        break missingId;
      }

      id = R.id.tvBid9;
      TextView tvBid9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBid9 == null) {
        break missingId;
      }

      id = R.id.view_pointer_bid;
      TextView viewPointerBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPointerBid == null) {
        break missingId;
      }

      // The only normal exit. Reaching it means every lookup above returned non-null, which is
      // what makes the @NonNull field annotations hold.
      return new DialogMakeBidNewBinding((RelativeLayout) rootView, bidButtonsParent, bidP, serator,
          title, tutorialBtnOk, tutorialLayoutBidParent, tutorialTextHint, tvBid0, tvBid1, tvBid10,
          tvBid11, tvBid12, tvBid13, tvBid2, tvBid3, tvBid4, tvBid5, tvBid6, tvBid7, tvBid8, tvBid9,
          viewPointerBid);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message, so a layout without tvBid7 fails with a message
    // ending in id/tvBid7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
