/*
 * Binds the views of the dialog_info_game_side layout to typed fields, so callers can reach them
 * without repeated ID lookups. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from calling bind directly on a root that already exists. bind looks up
 * every required child by ID in a fixed order and throws on the first one it cannot find. Any
 * instance that exists therefore holds a non-null reference in every field. The binding keeps only
 * references to views that still belong to the hierarchy.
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

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInfoGameSideBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the same root for both this field and
   * flRootDialogStats, so they are one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final ImageView betAmountCoinsImg;

  @NonNull
  public final TextView betAmountTxt;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView fRankAmt;

  @NonNull
  public final TextView fRankAmtTxt;

  @NonNull
  public final RelativeLayout fRankP;

  /**
   * Declared as a plain View, so bind stores its lookup without a cast and accepts a view of any
   * class under this ID.
   */
  @NonNull
  public final View fSep;

  @NonNull
  public final ImageView firstRankCoinsImg;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout flRootDialogStats;

  @NonNull
  public final TextView infoHeading;

  @NonNull
  public final TextView mode;

  @NonNull
  public final RelativeLayout rlRootDialogStats2;

  @NonNull
  public final RelativeLayout rlRootDialogStats3;

  @NonNull
  public final TextView rounds;

  @NonNull
  public final TextView sRankAmt;

  @NonNull
  public final TextView sRankAmtTxt;

  @NonNull
  public final RelativeLayout sRankP;

  @NonNull
  public final View sSep;

  @NonNull
  public final ImageView secondRankCoinsImg;

  @NonNull
  public final View serator;

  @NonNull
  public final TextView tRankAmt;

  @NonNull
  public final TextView tRankAmtTxt;

  @NonNull
  public final RelativeLayout tRankP;

  @NonNull
  public final ImageView thirdRankCoinsImg;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments in
   * order and does no checking of its own.
   */
  private DialogInfoGameSideBinding(@NonNull RelativeLayout rootView, @NonNull TextView betAmount,
      @NonNull ImageView betAmountCoinsImg, @NonNull TextView betAmountTxt,
      @NonNull ImageView cancelButton, @NonNull TextView fRankAmt, @NonNull TextView fRankAmtTxt,
      @NonNull RelativeLayout fRankP, @NonNull View fSep, @NonNull ImageView firstRankCoinsImg,
      @NonNull RelativeLayout flRootDialogStats, @NonNull TextView infoHeading,
      @NonNull TextView mode, @NonNull RelativeLayout rlRootDialogStats2,
      @NonNull RelativeLayout rlRootDialogStats3, @NonNull TextView rounds,
      @NonNull TextView sRankAmt, @NonNull TextView sRankAmtTxt, @NonNull RelativeLayout sRankP,
      @NonNull View sSep, @NonNull ImageView secondRankCoinsImg, @NonNull View serator,
      @NonNull TextView tRankAmt, @NonNull TextView tRankAmtTxt, @NonNull RelativeLayout tRankP,
      @NonNull ImageView thirdRankCoinsImg, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.betAmount = betAmount;
    this.betAmountCoinsImg = betAmountCoinsImg;
    this.betAmountTxt = betAmountTxt;
    this.cancelButton = cancelButton;
    this.fRankAmt = fRankAmt;
    this.fRankAmtTxt = fRankAmtTxt;
    this.fRankP = fRankP;
    this.fSep = fSep;
    this.firstRankCoinsImg = firstRankCoinsImg;
    this.flRootDialogStats = flRootDialogStats;
    this.infoHeading = infoHeading;
    this.mode = mode;
    this.rlRootDialogStats2 = rlRootDialogStats2;
    this.rlRootDialogStats3 = rlRootDialogStats3;
    this.rounds = rounds;
    this.sRankAmt = sRankAmt;
    this.sRankAmtTxt = sRankAmtTxt;
    this.sRankP = sRankP;
    this.sSep = sSep;
    this.secondRankCoinsImg = secondRankCoinsImg;
    this.serator = serator;
    this.tRankAmt = tRankAmt;
    this.tRankAmtTxt = tRankAmtTxt;
    this.tRankP = tRankP;
    this.thirdRankCoinsImg = thirdRankCoinsImg;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attaches nothing. With no parent, the inflater has no parent
   * layout params to apply to the root's layout attributes.
   */
  @NonNull
  public static DialogInfoGameSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoGameSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout's own root rather than
    // the parent. Attaching is then done by hand. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_info_game_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's class. A view with the right ID but a different class fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogInfoGameSideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its ID can be reported.
    int id;
    // id always holds the ID currently being looked up, so breaking out leaves it at the one that
    // came back null. The order of the checks decides which ID is named when several are missing:
    // if mode and rounds are both absent, mode is checked first and is the one reported.
    missingId: {
      id = R.id.bet_amount;
      TextView betAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.bet_amount_coins_img;
      ImageView betAmountCoinsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (betAmountCoinsImg == null) {
        break missingId;
      }

      id = R.id.bet_amount_txt;
      TextView betAmountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (betAmountTxt == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.f_rank_amt;
      TextView fRankAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fRankAmt == null) {
        break missingId;
      }

      id = R.id.f_rank_amt_txt;
      TextView fRankAmtTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fRankAmtTxt == null) {
        break missingId;
      }

      id = R.id.f_rank_p;
      RelativeLayout fRankP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fRankP == null) {
        break missingId;
      }

      id = R.id.f_sep;
      View fSep = ViewBindings.findChildViewById(rootView, id);
      if (fSep == null) {
        break missingId;
      }

      id = R.id.first_rank_coins_img;
      ImageView firstRankCoinsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRankCoinsImg == null) {
        break missingId;
      }

      // No lookup and no null check here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException.
      RelativeLayout flRootDialogStats = (RelativeLayout) rootView;

      id = R.id.info_heading;
      TextView infoHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoHeading == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_stats2;
      RelativeLayout rlRootDialogStats2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogStats2 == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_stats3;
      RelativeLayout rlRootDialogStats3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogStats3 == null) {
        break missingId;
      }

      id = R.id.rounds;
      TextView rounds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rounds == null) {
        break missingId;
      }

      id = R.id.s_rank_amt;
      TextView sRankAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sRankAmt == null) {
        break missingId;
      }

      id = R.id.s_rank_amt_txt;
      TextView sRankAmtTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sRankAmtTxt == null) {
        break missingId;
      }

      id = R.id.s_rank_p;
      RelativeLayout sRankP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sRankP == null) {
        break missingId;
      }

      id = R.id.s_sep;
      View sSep = ViewBindings.findChildViewById(rootView, id);
      if (sSep == null) {
        break missingId;
      }

      id = R.id.second_rank_coins_img;
      ImageView secondRankCoinsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRankCoinsImg == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.t_rank_amt;
      TextView tRankAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tRankAmt == null) {
        break missingId;
      }

      id = R.id.t_rank_amt_txt;
      TextView tRankAmtTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tRankAmtTxt == null) {
        break missingId;
      }

      id = R.id.t_rank_p;
      RelativeLayout tRankP = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tRankP == null) {
        break missingId;
      }

      id = R.id.third_rank_coins_img;
      ImageView thirdRankCoinsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRankCoinsImg == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // private rootView field.
      return new DialogInfoGameSideBinding((RelativeLayout) rootView, betAmount, betAmountCoinsImg,
          betAmountTxt, cancelButton, fRankAmt, fRankAmtTxt, fRankP, fSep, firstRankCoinsImg,
          flRootDialogStats, infoHeading, mode, rlRootDialogStats2, rlRootDialogStats3, rounds,
          sRankAmt, sRankAmtTxt, sRankP, sSep, secondRankCoinsImg, serator, tRankAmt, tRankAmtTxt,
          tRankP, thirdRankCoinsImg, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends in that name, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
