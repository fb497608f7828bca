package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import com.bumptech.glide.d_2;

import n5.a_2;

/**
 * Binding for layout_daily_bonus_replay. All seventeen children are required, so a layout variant
 * lacking any one of them cannot be bound.
 */
public final class LayoutDailyBonusReplayBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerNextSpinTimer;

  @NonNull
  public final FrameLayout containerWonValue;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView ivYouWon;

  @NonNull
  public final ConstraintLayout parentWonAndSpin;

  @NonNull
  public final ImageView spinAgainButton;

  @NonNull
  public final ConstraintLayout spinAgainParent;

  @NonNull
  public final ImageView spinButtonPlaceHolder;

  @NonNull
  public final TextView tvSpinAgain;

  @NonNull
  public final TextView tvSpinChanceLeft;

  @NonNull
  public final TextView tvWonCoinValue;

  @NonNull
  public final TextView tvWonCoinValueShadow;

  @NonNull
  public final TextView txtNextSpinTimer;

  @NonNull
  public final TextView txtNextSpinTimerCaption;

  private LayoutDailyBonusReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerNextSpinTimer, @NonNull FrameLayout containerWonValue,
      @NonNull Guideline guideline3, @NonNull ImageView ivCoin, @NonNull ImageView ivProgress,
      @NonNull ImageView ivVideoIcon, @NonNull ImageView ivYouWon,
      @NonNull ConstraintLayout parentWonAndSpin, @NonNull ImageView spinAgainButton,
      @NonNull ConstraintLayout spinAgainParent, @NonNull ImageView spinButtonPlaceHolder,
      @NonNull TextView tvSpinAgain, @NonNull TextView tvSpinChanceLeft,
      @NonNull TextView tvWonCoinValue, @NonNull TextView tvWonCoinValueShadow,
      @NonNull TextView txtNextSpinTimer, @NonNull TextView txtNextSpinTimerCaption) {
    this.rootView = rootView;
    this.containerNextSpinTimer = containerNextSpinTimer;
    this.containerWonValue = containerWonValue;
    this.guideline3 = guideline3;
    this.ivCoin = ivCoin;
    this.ivProgress = ivProgress;
    this.ivVideoIcon = ivVideoIcon;
    this.ivYouWon = ivYouWon;
    this.parentWonAndSpin = parentWonAndSpin;
    this.spinAgainButton = spinAgainButton;
    this.spinAgainParent = spinAgainParent;
    this.spinButtonPlaceHolder = spinButtonPlaceHolder;
    this.tvSpinAgain = tvSpinAgain;
    this.tvSpinChanceLeft = tvSpinChanceLeft;
    this.tvWonCoinValue = tvWonCoinValue;
    this.tvWonCoinValueShadow = tvWonCoinValueShadow;
    this.txtNextSpinTimer = txtNextSpinTimer;
    this.txtNextSpinTimerCaption = txtNextSpinTimerCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyBonusReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyBonusReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added by addView below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_bonus_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyBonusReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null ends the block with id set to that view, so only
    // the earliest missing view is reported even when several are absent.
    missingId: {
      // Each result is cast to the field type without a check. An id reused on a different widget
      // type throws ClassCastException here, not the missing-view error.
      LinearLayout containerNextSpinTimer = (LinearLayout) d_2.j(R.id.containerNextSpinTimer, rootView);
      if (containerNextSpinTimer == null) {
        id = R.id.containerNextSpinTimer;
        break missingId;
      }

      FrameLayout containerWonValue = (FrameLayout) d_2.j(R.id.containerWonValue, rootView);
      if (containerWonValue == null) {
        id = R.id.containerWonValue;
        break missingId;
      }

      // guideline3 only positions other views but is still required.
      Guideline guideline3 = (Guideline) d_2.j(R.id.guideline3, rootView);
      if (guideline3 == null) {
        id = R.id.guideline3;
        break missingId;
      }

      ImageView ivCoin = (ImageView) d_2.j(R.id.ivCoin, rootView);
      if (ivCoin == null) {
        id = R.id.ivCoin;
        break missingId;
      }

      ImageView ivProgress = (ImageView) d_2.j(R.id.ivProgress, rootView);
      if (ivProgress == null) {
        id = R.id.ivProgress;
        break missingId;
      }

      ImageView ivVideoIcon = (ImageView) d_2.j(R.id.ivVideoIcon, rootView);
      if (ivVideoIcon == null) {
        id = R.id.ivVideoIcon;
        break missingId;
      }

      ImageView ivYouWon = (ImageView) d_2.j(R.id.ivYouWon, rootView);
      if (ivYouWon == null) {
        id = R.id.ivYouWon;
        break missingId;
      }

      // parentWonAndSpin and spinAgainParent are looked-up children, not the root, even though all
      // three are ConstraintLayouts.
      ConstraintLayout parentWonAndSpin = (ConstraintLayout) d_2.j(R.id.parentWonAndSpin, rootView);
      if (parentWonAndSpin == null) {
        id = R.id.parentWonAndSpin;
        break missingId;
      }

      ImageView spinAgainButton = (ImageView) d_2.j(R.id.spinAgainButton, rootView);
      if (spinAgainButton == null) {
        id = R.id.spinAgainButton;
        break missingId;
      }

      ConstraintLayout spinAgainParent = (ConstraintLayout) d_2.j(R.id.spinAgainParent, rootView);
      if (spinAgainParent == null) {
        id = R.id.spinAgainParent;
        break missingId;
      }

      ImageView spinButtonPlaceHolder = (ImageView) d_2.j(R.id.spinButtonPlaceHolder, rootView);
      if (spinButtonPlaceHolder == null) {
        id = R.id.spinButtonPlaceHolder;
        break missingId;
      }

      TextView tvSpinAgain = (TextView) d_2.j(R.id.tvSpinAgain, rootView);
      if (tvSpinAgain == null) {
        id = R.id.tvSpinAgain;
        break missingId;
      }

      TextView tvSpinChanceLeft = (TextView) d_2.j(R.id.tvSpinChanceLeft, rootView);
      if (tvSpinChanceLeft == null) {
        id = R.id.tvSpinChanceLeft;
        break missingId;
      }

      TextView tvWonCoinValue = (TextView) d_2.j(R.id.tvWonCoinValue, rootView);
      if (tvWonCoinValue == null) {
        id = R.id.tvWonCoinValue;
        break missingId;
      }

      // The shadow TextView is required separately from tvWonCoinValue, so both ids must be
      // present in the layout.
      TextView tvWonCoinValueShadow = (TextView) d_2.j(R.id.tvWonCoinValueShadow, rootView);
      if (tvWonCoinValueShadow == null) {
        id = R.id.tvWonCoinValueShadow;
        break missingId;
      }

      TextView txtNextSpinTimer = (TextView) d_2.j(R.id.txtNextSpinTimer, rootView);
      if (txtNextSpinTimer == null) {
        id = R.id.txtNextSpinTimer;
        break missingId;
      }

      TextView txtNextSpinTimerCaption = (TextView) d_2.j(R.id.txtNextSpinTimerCaption, rootView);
      if (txtNextSpinTimerCaption == null) {
        id = R.id.txtNextSpinTimerCaption;
        break missingId;
      }

      // The constructor takes six TextViews and six ImageViews among its arguments. They must stay
      // in field order, because a swap between same-typed views compiles silently. The root must
      // also be a ConstraintLayout for this cast.
      return new LayoutDailyBonusReplayBinding((ConstraintLayout) rootView, containerNextSpinTimer,
          containerWonValue, guideline3, ivCoin, ivProgress, ivVideoIcon, ivYouWon,
          parentWonAndSpin, spinAgainButton, spinAgainParent, spinButtonPlaceHolder, tvSpinAgain,
          tvSpinChanceLeft, tvWonCoinValue, tvWonCoinValueShadow, txtNextSpinTimer,
          txtNextSpinTimerCaption);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
