/*
 * Gives typed access to the views of the dialog_make_bid layout through one object built from an
 * inflated or an existing view tree. inflate creates the tree from the layout and, if asked, adds
 * it to a parent before passing the root to bind. bind finds each required child by id, casting
 * all but three plain View lookups. It builds the binding only when all of them exist and
 * otherwise throws with the first missing id. The root is reachable only through getRoot; every
 * child has its own public final field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMakeBidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bidNo;

  @NonNull
  public final RelativeLayout bidP;

  @NonNull
  public final TextView btnDecBid;

  @NonNull
  public final TextView btnDoneBid;

  @NonNull
  public final RelativeLayout btnDoneBidParent;

  @NonNull
  public final TextView btnIncBid;

  @NonNull
  public final RelativeLayout emphasisParent;

  @NonNull
  public final View emphasisShine;

  @NonNull
  public final ProgressBar progressBarBid;

  @NonNull
  public final RelativeLayout rlParentBidProgress;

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

  @NonNull
  public final TextView viewPointerBid;

  /**
   * Only bind calls this, after proving every view non-null. The parameter list, the field order
   * and the argument list in bind must stay in the same order, or views would land in the wrong
   * fields.
   */
  private DialogMakeBidBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bidNo,
      @NonNull RelativeLayout bidP, @NonNull TextView btnDecBid, @NonNull TextView btnDoneBid,
      @NonNull RelativeLayout btnDoneBidParent, @NonNull TextView btnIncBid,
      @NonNull RelativeLayout emphasisParent, @NonNull View emphasisShine,
      @NonNull ProgressBar progressBarBid, @NonNull RelativeLayout rlParentBidProgress,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull ImageView tutorialBtnOk,
      @NonNull ConstraintLayout tutorialLayoutBidParent, @NonNull TextView tutorialTextHint,
      @NonNull TextView viewPointerBid) {
    this.rootView = rootView;
    this.bidNo = bidNo;
    this.bidP = bidP;
    this.btnDecBid = btnDecBid;
    this.btnDoneBid = btnDoneBid;
    this.btnDoneBidParent = btnDoneBidParent;
    this.btnIncBid = btnIncBid;
    this.emphasisParent = emphasisParent;
    this.emphasisShine = emphasisShine;
    this.progressBarBid = progressBarBid;
    this.rlParentBidProgress = rlParentBidProgress;
    this.serator = serator;
    this.title = title;
    this.tutorialBtnOk = tutorialBtnOk;
    this.tutorialLayoutBidParent = tutorialLayoutBidParent;
    this.tutorialTextHint = tutorialTextHint;
    this.viewPointerBid = viewPointerBid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params because attach is false. It is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_make_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeBidBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, which is what the thrown message reports.
    int id;
    missingId: {
      // The checks run in field order and stop at the first absent view. With btn_dec_bid and
      // view_pointer_bid both missing, only btn_dec_bid is named.
      id = R.id.bid_no;
      LinearLayout bidNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidNo == null) {
        break missingId;
      }

      id = R.id.bid_p;
      RelativeLayout bidP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bidP == null) {
        break missingId;
      }

      id = R.id.btn_dec_bid;
      TextView btnDecBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDecBid == null) {
        break missingId;
      }

      id = R.id.btn_done_bid;
      TextView btnDoneBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBid == null) {
        break missingId;
      }

      id = R.id.btn_done_bid_parent;
      RelativeLayout btnDoneBidParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBidParent == null) {
        break missingId;
      }

      id = R.id.btn_inc_bid;
      TextView btnIncBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnIncBid == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      // Looked up without a cast, so any view type with this id is accepted.
      View emphasisShine = ViewBindings.findChildViewById(rootView, id);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.progress_bar_bid;
      ProgressBar progressBarBid = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarBid == null) {
        break missingId;
      }

      id = R.id.rl_parent_bid_progress;
      RelativeLayout rlParentBidProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlParentBidProgress == null) {
        break missingId;
      }

      id = R.id.serator;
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

      id = R.id.view_pointer_bid;
      TextView viewPointerBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPointerBid == null) {
        break missingId;
      }

      // Casting the root happens only once every child lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new DialogMakeBidBinding((RelativeLayout) rootView, bidNo, bidP, btnDecBid, btnDoneBid,
          btnDoneBidParent, btnIncBid, emphasisParent, emphasisShine, progressBarBid,
          rlParentBidProgress, serator, title, tutorialBtnOk, tutorialLayoutBidParent,
          tutorialTextHint, viewPointerBid);
    }
    // For a missing bid_no the message reads "Missing required view with ID:
    // com.nortalor.cyranix:id/bid_no".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is not caught by either inflate overload, so it reaches
    // whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
