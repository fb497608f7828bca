/*
 * Binds the views of the dialog_daily_spin_wheel_view layout to typed final fields, so callers
 * reach them without their own findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by its R.id value in a fixed order, casts it
 * to the field's type, and wraps three included layouts in their own binding classes. Only then
 * does it run the private constructor, so an instance never exists with a missing view. Once
 * built, every field is final and points into the same view tree, whose top getRoot returns.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; the class
 * is final and its constructor private, so the static bind is the only way an instance gets made.
 */
public final class DialogDailySpinWheelViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind passes the same
   * rootView object for both this field and rootDailySpinWheelLayout, so the two always refer to
   * one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first view bind checks, so it is the one named in the exception when several views are
   * missing at once.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout coinP;

  /**
   * Typed as plain View, so bind stores whatever the lookup finds without any cast; a caller that
   * needs a subclass method must cast it itself and take the risk of a ClassCastException there.
   */
  @NonNull
  public final View coinPlusBtn;

  @NonNull
  public final ConstraintLayout containerSpinWheelMain;

  @NonNull
  public final FrameLayout containerTapToSpin;

  /**
   * Looked up and null-checked like the visible views, so a layout that lacks it makes bind fail
   * just as a missing image or text would.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The imageView fields are declared, passed and looked up in the order 1, 10, 2 through 9, so
   * imageView10 comes second; adding or removing one means editing the field list, the constructor
   * parameters and the constructor call in bind in the same order.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgCoinsLobby;

  @NonNull
  public final ImageView ivBoxGlowLeft;

  @NonNull
  public final ImageView ivBoxGlowRight;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivRewardHighlighter;

  /**
   * Only the right-hand cells have an ImageView field here; code that handles both columns the
   * same way cannot expect a matching ivLeftCell field.
   */
  @NonNull
  public final ImageView ivRightCell1;

  @NonNull
  public final ImageView ivRightCell2;

  @NonNull
  public final ImageView ivRightCell3;

  @NonNull
  public final ImageView ivRightCell4;

  @NonNull
  public final ImageView ivRightCell5;

  @NonNull
  public final ImageView ivSpinProgress;

  @NonNull
  public final ImageView ivSpinWheelOuterRim;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final ImageView ivTapToSpin;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final FrameLayout layoutLight;

  /**
   * Holds the binding object built by LayoutDailyBonusReplayBinding.bind from the included view,
   * not the view itself, so the include's children are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final LayoutDailyBonusReplayBinding layoutReplay;

  @NonNull
  public final LayoutWheelScoreboardBinding layoutScoreboard;

  @NonNull
  public final LayoutWheelBinding layoutWheel;

  /**
   * Left and right cells come in matched sets numbered 1 to 5; each cell's caption and coin
   * TextViews appear further down as tvLeftCellNCaption/Coin and tvRightCellNCaption/Coin.
   */
  @NonNull
  public final ConstraintLayout leftCell1;

  @NonNull
  public final ConstraintLayout leftCell2;

  @NonNull
  public final ConstraintLayout leftCell3;

  @NonNull
  public final ConstraintLayout leftCell4;

  @NonNull
  public final ConstraintLayout leftCell5;

  @NonNull
  public final ConstraintLayout parentForCompleteWheel;

  @NonNull
  public final ConstraintLayout rightCell1;

  @NonNull
  public final ConstraintLayout rightCell2;

  @NonNull
  public final ConstraintLayout rightCell3;

  @NonNull
  public final ConstraintLayout rightCell4;

  @NonNull
  public final ConstraintLayout rightCell5;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootDailySpinWheelLayout;

  /**
   * Each cell has a Caption and a Coin TextView; bind checks the Caption before the Coin for each
   * cell, left cells 1 to 5 first, then right cells 1 to 5.
   */
  @NonNull
  public final TextView tvLeftCell1Caption;

  @NonNull
  public final TextView tvLeftCell1Coin;

  @NonNull
  public final TextView tvLeftCell2Caption;

  @NonNull
  public final TextView tvLeftCell2Coin;

  @NonNull
  public final TextView tvLeftCell3Caption;

  @NonNull
  public final TextView tvLeftCell3Coin;

  @NonNull
  public final TextView tvLeftCell4Caption;

  @NonNull
  public final TextView tvLeftCell4Coin;

  @NonNull
  public final TextView tvLeftCell5Caption;

  @NonNull
  public final TextView tvLeftCell5Coin;

  @NonNull
  public final TextView tvRightCell1Caption;

  @NonNull
  public final TextView tvRightCell1Coin;

  @NonNull
  public final TextView tvRightCell2Caption;

  @NonNull
  public final TextView tvRightCell2Coin;

  @NonNull
  public final TextView tvRightCell3Caption;

  @NonNull
  public final TextView tvRightCell3Coin;

  @NonNull
  public final TextView tvRightCell4Caption;

  @NonNull
  public final TextView tvRightCell4Coin;

  @NonNull
  public final TextView tvRightCell5Caption;

  @NonNull
  public final TextView tvRightCell5Coin;

  /**
   * tvSpin and tvTotalCoins are looked up last in bind, so either is named as missing only when
   * every earlier view was found.
   */
  @NonNull
  public final TextView tvSpin;

  @NonNull
  public final TextView tvTotalCoins;

  /**
   * Only assigns; it does no lookups or checks of its own and relies on bind having already
   * rejected every null view. Many parameters share a type, so swapping two positional arguments
   * here or in the call from bind still compiles but wires a field to the wrong view.
   */
  private DialogDailySpinWheelViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ConstraintLayout coinP,
      @NonNull View coinPlusBtn, @NonNull ConstraintLayout containerSpinWheelMain,
      @NonNull FrameLayout containerTapToSpin, @NonNull Guideline guideline,
      @NonNull ImageView imageView1, @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imgCoinsLobby,
      @NonNull ImageView ivBoxGlowLeft, @NonNull ImageView ivBoxGlowRight,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivFriend,
      @NonNull ImageView ivRewardHighlighter, @NonNull ImageView ivRightCell1,
      @NonNull ImageView ivRightCell2, @NonNull ImageView ivRightCell3,
      @NonNull ImageView ivRightCell4, @NonNull ImageView ivRightCell5,
      @NonNull ImageView ivSpinProgress, @NonNull ImageView ivSpinWheelOuterRim,
      @NonNull ImageView ivSpinner, @NonNull ImageView ivTapToSpin, @NonNull ImageView ivTitle,
      @NonNull FrameLayout layoutLight, @NonNull LayoutDailyBonusReplayBinding layoutReplay,
      @NonNull LayoutWheelScoreboardBinding layoutScoreboard, @NonNull LayoutWheelBinding layoutWheel,
      @NonNull ConstraintLayout leftCell1, @NonNull ConstraintLayout leftCell2,
      @NonNull ConstraintLayout leftCell3, @NonNull ConstraintLayout leftCell4,
      @NonNull ConstraintLayout leftCell5, @NonNull ConstraintLayout parentForCompleteWheel,
      @NonNull ConstraintLayout rightCell1, @NonNull ConstraintLayout rightCell2,
      @NonNull ConstraintLayout rightCell3, @NonNull ConstraintLayout rightCell4,
      @NonNull ConstraintLayout rightCell5, @NonNull FrameLayout rootDailySpinWheelLayout,
      @NonNull TextView tvLeftCell1Caption, @NonNull TextView tvLeftCell1Coin,
      @NonNull TextView tvLeftCell2Caption, @NonNull TextView tvLeftCell2Coin,
      @NonNull TextView tvLeftCell3Caption, @NonNull TextView tvLeftCell3Coin,
      @NonNull TextView tvLeftCell4Caption, @NonNull TextView tvLeftCell4Coin,
      @NonNull TextView tvLeftCell5Caption, @NonNull TextView tvLeftCell5Coin,
      @NonNull TextView tvRightCell1Caption, @NonNull TextView tvRightCell1Coin,
      @NonNull TextView tvRightCell2Caption, @NonNull TextView tvRightCell2Coin,
      @NonNull TextView tvRightCell3Caption, @NonNull TextView tvRightCell3Coin,
      @NonNull TextView tvRightCell4Caption, @NonNull TextView tvRightCell4Coin,
      @NonNull TextView tvRightCell5Caption, @NonNull TextView tvRightCell5Coin,
      @NonNull TextView tvSpin, @NonNull TextView tvTotalCoins) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.coinP = coinP;
    this.coinPlusBtn = coinPlusBtn;
    this.containerSpinWheelMain = containerSpinWheelMain;
    this.containerTapToSpin = containerTapToSpin;
    this.guideline = guideline;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgCoinsLobby = imgCoinsLobby;
    this.ivBoxGlowLeft = ivBoxGlowLeft;
    this.ivBoxGlowRight = ivBoxGlowRight;
    this.ivCalendar = ivCalendar;
    this.ivFriend = ivFriend;
    this.ivRewardHighlighter = ivRewardHighlighter;
    this.ivRightCell1 = ivRightCell1;
    this.ivRightCell2 = ivRightCell2;
    this.ivRightCell3 = ivRightCell3;
    this.ivRightCell4 = ivRightCell4;
    this.ivRightCell5 = ivRightCell5;
    this.ivSpinProgress = ivSpinProgress;
    this.ivSpinWheelOuterRim = ivSpinWheelOuterRim;
    this.ivSpinner = ivSpinner;
    this.ivTapToSpin = ivTapToSpin;
    this.ivTitle = ivTitle;
    this.layoutLight = layoutLight;
    this.layoutReplay = layoutReplay;
    this.layoutScoreboard = layoutScoreboard;
    this.layoutWheel = layoutWheel;
    this.leftCell1 = leftCell1;
    this.leftCell2 = leftCell2;
    this.leftCell3 = leftCell3;
    this.leftCell4 = leftCell4;
    this.leftCell5 = leftCell5;
    this.parentForCompleteWheel = parentForCompleteWheel;
    this.rightCell1 = rightCell1;
    this.rightCell2 = rightCell2;
    this.rightCell3 = rightCell3;
    this.rightCell4 = rightCell4;
    this.rightCell5 = rightCell5;
    this.rootDailySpinWheelLayout = rootDailySpinWheelLayout;
    this.tvLeftCell1Caption = tvLeftCell1Caption;
    this.tvLeftCell1Coin = tvLeftCell1Coin;
    this.tvLeftCell2Caption = tvLeftCell2Caption;
    this.tvLeftCell2Coin = tvLeftCell2Coin;
    this.tvLeftCell3Caption = tvLeftCell3Caption;
    this.tvLeftCell3Coin = tvLeftCell3Coin;
    this.tvLeftCell4Caption = tvLeftCell4Caption;
    this.tvLeftCell4Coin = tvLeftCell4Coin;
    this.tvLeftCell5Caption = tvLeftCell5Caption;
    this.tvLeftCell5Coin = tvLeftCell5Coin;
    this.tvRightCell1Caption = tvRightCell1Caption;
    this.tvRightCell1Coin = tvRightCell1Coin;
    this.tvRightCell2Caption = tvRightCell2Caption;
    this.tvRightCell2Coin = tvRightCell2Coin;
    this.tvRightCell3Caption = tvRightCell3Caption;
    this.tvRightCell3Coin = tvRightCell3Coin;
    this.tvRightCell4Caption = tvRightCell4Caption;
    this.tvRightCell4Coin = tvRightCell4Coin;
    this.tvRightCell5Caption = tvRightCell5Caption;
    this.tvRightCell5Coin = tvRightCell5Coin;
    this.tvSpin = tvSpin;
    this.tvTotalCoins = tvTotalCoins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top of the tree that was inflated or passed to bind; after an inflate with
    // attachToParent true this is the added child, not the parent it was added to.
    return rootView;
  }

  @NonNull
  public static DialogDailySpinWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without any parent's LayoutParams
    // and stays detached; the caller must attach getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySpinWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: with true,
    // LayoutInflater would return the parent, and bind would then search and cast the parent
    // instead of this layout's root. A non-null parent is still passed so the root's layout
    // attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.dialog_daily_spin_wheel_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding for a tree inflated elsewhere; rootView must be this layout's root and a
   * FrameLayout. A missing required view ends in a NullPointerException that names it, and a view
   * of the wrong class ends in a ClassCastException from its cast.
   */
  @NonNull
  public static DialogDailySpinWheelViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets every failed lookup jump with one break to the throw below, and the
    // return inside it is the only normal exit. id keeps the value set just before the failing
    // lookup: if cancel_button is found but coin_p is not, the break leaves id equal to
    // R.id.coin_p and the message names coin_p.
    missingId: {
      id = R.id.cancel_button;
      // A null result passes through the cast unchanged, so the null test after it still catches a
      // missing view; a view of another class throws ClassCastException on this line instead of
      // reaching the test.
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.coin_p;
      ConstraintLayout coinP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinP == null) {
        break missingId;
      }

      id = R.id.coin_plus_btn;
      // No cast here, matching the View-typed field, so any view class with this id is accepted.
      View coinPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinPlusBtn == null) {
        break missingId;
      }

      id = R.id.containerSpinWheelMain;
      ConstraintLayout containerSpinWheelMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSpinWheelMain == null) {
        break missingId;
      }

      id = R.id.containerTapToSpin;
      FrameLayout containerTapToSpin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTapToSpin == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The imageView lookups run 1, 10, 2 through 9, so if both imageView10 and imageView2 are
      // missing, the message names imageView10.
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_coins_lobby;
      ImageView imgCoinsLobby = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCoinsLobby == null) {
        break missingId;
      }

      id = R.id.ivBoxGlowLeft;
      ImageView ivBoxGlowLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBoxGlowLeft == null) {
        break missingId;
      }

      id = R.id.ivBoxGlowRight;
      ImageView ivBoxGlowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBoxGlowRight == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivFriend;
      ImageView ivFriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.ivRewardHighlighter;
      ImageView ivRewardHighlighter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRewardHighlighter == null) {
        break missingId;
      }

      id = R.id.ivRightCell1;
      ImageView ivRightCell1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightCell1 == null) {
        break missingId;
      }

      id = R.id.ivRightCell2;
      ImageView ivRightCell2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightCell2 == null) {
        break missingId;
      }

      id = R.id.ivRightCell3;
      ImageView ivRightCell3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightCell3 == null) {
        break missingId;
      }

      id = R.id.ivRightCell4;
      ImageView ivRightCell4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightCell4 == null) {
        break missingId;
      }

      id = R.id.ivRightCell5;
      ImageView ivRightCell5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightCell5 == null) {
        break missingId;
      }

      id = R.id.ivSpinProgress;
      ImageView ivSpinProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpinProgress == null) {
        break missingId;
      }

      id = R.id.ivSpinWheelOuterRim;
      ImageView ivSpinWheelOuterRim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpinWheelOuterRim == null) {
        break missingId;
      }

      id = R.id.ivSpinner;
      ImageView ivSpinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.ivTapToSpin;
      ImageView ivTapToSpin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTapToSpin == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutLight;
      FrameLayout layoutLight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = R.id.layoutReplay;
      // The include is first found as a plain View and null-checked, then handed to its own
      // binding class's bind, so the stored field is a binding object rather than this view.
      View layoutReplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplay == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null from here.
      LayoutDailyBonusReplayBinding binding_layoutReplay = LayoutDailyBonusReplayBinding.bind(layoutReplay);

      id = R.id.layoutScoreboard;
      View layoutScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreboard == null) {
        break missingId;
      }
      // Same pattern as the replay include: check the found view for null first, then wrap it in
      // its binding class.
      LayoutWheelScoreboardBinding binding_layoutScoreboard = LayoutWheelScoreboardBinding.bind(layoutScoreboard);

      id = R.id.layoutWheel;
      View layoutWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheel == null) {
        break missingId;
      }
      // Third and last nested binding; all three are built before the cell lookups that follow.
      LayoutWheelBinding binding_layoutWheel = LayoutWheelBinding.bind(layoutWheel);

      // Left cells are looked up before parentForCompleteWheel and the right cells, the same order
      // the constructor call uses.
      id = R.id.leftCell1;
      ConstraintLayout leftCell1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftCell1 == null) {
        break missingId;
      }

      id = R.id.leftCell2;
      ConstraintLayout leftCell2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftCell2 == null) {
        break missingId;
      }

      id = R.id.leftCell3;
      ConstraintLayout leftCell3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftCell3 == null) {
        break missingId;
      }

      id = R.id.leftCell4;
      ConstraintLayout leftCell4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftCell4 == null) {
        break missingId;
      }

      id = R.id.leftCell5;
      ConstraintLayout leftCell5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftCell5 == null) {
        break missingId;
      }

      id = R.id.parentForCompleteWheel;
      ConstraintLayout parentForCompleteWheel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentForCompleteWheel == null) {
        break missingId;
      }

      id = R.id.rightCell1;
      ConstraintLayout rightCell1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightCell1 == null) {
        break missingId;
      }

      id = R.id.rightCell2;
      ConstraintLayout rightCell2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightCell2 == null) {
        break missingId;
      }

      id = R.id.rightCell3;
      ConstraintLayout rightCell3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightCell3 == null) {
        break missingId;
      }

      id = R.id.rightCell4;
      ConstraintLayout rightCell4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightCell4 == null) {
        break missingId;
      }

      id = R.id.rightCell5;
      ConstraintLayout rightCell5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightCell5 == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, and id is left unchanged, so a later
      // break still reports the id of whichever view was missing. If rootView is not a
      // FrameLayout, this cast throws ClassCastException before any of the TextView lookups below.
      FrameLayout rootDailySpinWheelLayout = (FrameLayout) rootView;

      // With each caption checked before its coin, if tvLeftCell3Coin is the first missing view,
      // the reported name is tvLeftCell3Coin even when later views are missing too.
      id = R.id.tvLeftCell1Caption;
      TextView tvLeftCell1Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell1Caption == null) {
        break missingId;
      }

      id = R.id.tvLeftCell1Coin;
      TextView tvLeftCell1Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell1Coin == null) {
        break missingId;
      }

      id = R.id.tvLeftCell2Caption;
      TextView tvLeftCell2Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell2Caption == null) {
        break missingId;
      }

      id = R.id.tvLeftCell2Coin;
      TextView tvLeftCell2Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell2Coin == null) {
        break missingId;
      }

      id = R.id.tvLeftCell3Caption;
      TextView tvLeftCell3Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell3Caption == null) {
        break missingId;
      }

      id = R.id.tvLeftCell3Coin;
      TextView tvLeftCell3Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell3Coin == null) {
        break missingId;
      }

      id = R.id.tvLeftCell4Caption;
      TextView tvLeftCell4Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell4Caption == null) {
        break missingId;
      }

      id = R.id.tvLeftCell4Coin;
      TextView tvLeftCell4Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell4Coin == null) {
        break missingId;
      }

      id = R.id.tvLeftCell5Caption;
      TextView tvLeftCell5Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell5Caption == null) {
        break missingId;
      }

      id = R.id.tvLeftCell5Coin;
      TextView tvLeftCell5Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCell5Coin == null) {
        break missingId;
      }

      id = R.id.tvRightCell1Caption;
      TextView tvRightCell1Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell1Caption == null) {
        break missingId;
      }

      id = R.id.tvRightCell1Coin;
      TextView tvRightCell1Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell1Coin == null) {
        break missingId;
      }

      id = R.id.tvRightCell2Caption;
      TextView tvRightCell2Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell2Caption == null) {
        break missingId;
      }

      id = R.id.tvRightCell2Coin;
      TextView tvRightCell2Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell2Coin == null) {
        break missingId;
      }

      id = R.id.tvRightCell3Caption;
      TextView tvRightCell3Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell3Caption == null) {
        break missingId;
      }

      id = R.id.tvRightCell3Coin;
      TextView tvRightCell3Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell3Coin == null) {
        break missingId;
      }

      id = R.id.tvRightCell4Caption;
      TextView tvRightCell4Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell4Caption == null) {
        break missingId;
      }

      id = R.id.tvRightCell4Coin;
      TextView tvRightCell4Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell4Coin == null) {
        break missingId;
      }

      id = R.id.tvRightCell5Caption;
      TextView tvRightCell5Caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell5Caption == null) {
        break missingId;
      }

      id = R.id.tvRightCell5Coin;
      TextView tvRightCell5Coin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightCell5Coin == null) {
        break missingId;
      }

      id = R.id.tvSpin;
      TextView tvSpin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpin == null) {
        break missingId;
      }

      // Final lookup: once this succeeds, every required view has been found and control reaches
      // the return below instead of the throw.
      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout again here for the private field and is also passed as
      // rootDailySpinWheelLayout, so both hold one object. The arguments must stay in the
      // constructor's parameter order.
      return new DialogDailySpinWheelViewBinding((FrameLayout) rootView, cancelButton, coinP,
          coinPlusBtn, containerSpinWheelMain, containerTapToSpin, guideline, imageView1,
          imageView10, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, imgCoinsLobby, ivBoxGlowLeft, ivBoxGlowRight, ivCalendar,
          ivFriend, ivRewardHighlighter, ivRightCell1, ivRightCell2, ivRightCell3, ivRightCell4,
          ivRightCell5, ivSpinProgress, ivSpinWheelOuterRim, ivSpinner, ivTapToSpin, ivTitle,
          layoutLight, binding_layoutReplay, binding_layoutScoreboard, binding_layoutWheel,
          leftCell1, leftCell2, leftCell3, leftCell4, leftCell5, parentForCompleteWheel,
          rightCell1, rightCell2, rightCell3, rightCell4, rightCell5, rootDailySpinWheelLayout,
          tvLeftCell1Caption, tvLeftCell1Coin, tvLeftCell2Caption, tvLeftCell2Coin,
          tvLeftCell3Caption, tvLeftCell3Coin, tvLeftCell4Caption, tvLeftCell4Coin,
          tvLeftCell5Caption, tvLeftCell5Coin, tvRightCell1Caption, tvRightCell1Coin,
          tvRightCell2Caption, tvRightCell2Coin, tvRightCell3Caption, tvRightCell3Coin,
          tvRightCell4Caption, tvRightCell4Coin, tvRightCell5Caption, tvRightCell5Coin, tvSpin,
          tvTotalCoins);
    }
    // Only reached through a break. `id` always comes from R.id, so getResourceName gets an
    // id from this app's resources and returns a readable "package:type/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that wants to handle a layout missing a view must catch that type; concat adds the resource
    // name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
