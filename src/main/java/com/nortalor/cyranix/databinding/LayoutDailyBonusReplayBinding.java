/*
 * Binds the daily-bonus replay layout, whose views are named for a won-coin value with a shadow
 * copy, a spin-again button with its placeholder, video icon and chances-left text, a next-spin
 * timer with caption, a progress image and a guideline. Callers inflate it or bind an existing
 * view; bind finds seventeen children one by one and builds the binding only after all are found.
 * The first absent id ends the search with a NullPointerException carrying that id's resource
 * name, so later ids are not checked. The views are public final fields that callers read straight
 * off the binding.
 */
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
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutDailyBonusReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the container found under this id; the cast in bind requires it to be a LinearLayout.
   */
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

  /**
   * Looked up by id, unlike the root, which bind casts directly.
   */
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

  /**
   * A separate TextView from tvWonCoinValue; setting the text of one does not change the other.
   */
  @NonNull
  public final TextView tvWonCoinValueShadow;

  @NonNull
  public final TextView txtNextSpinTimer;

  @NonNull
  public final TextView txtNextSpinTimerCaption;

  /**
   * Private; bind is its only caller in this class, and it passes the root and all seventeen views
   * in field order.
   */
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
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutDailyBonusReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyBonusReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attachment is done by hand below,
    // which needs parent non-null when attachToParent is true.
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
    missingId: {
      // Lookups follow field order; each stores its id before breaking, so the reported id is
      // always the first missing one.
      LinearLayout containerNextSpinTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerNextSpinTimer);
      if (containerNextSpinTimer == null) {
        id = R.id.containerNextSpinTimer;
        break missingId;
      }

      FrameLayout containerWonValue = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.containerWonValue);
      if (containerWonValue == null) {
        id = R.id.containerWonValue;
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view, yet it is looked up and required here like
      // any visible child.
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        id = R.id.guideline3;
        break missingId;
      }

      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoin);
      if (ivCoin == null) {
        id = R.id.ivCoin;
        break missingId;
      }

      ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivProgress);
      if (ivProgress == null) {
        id = R.id.ivProgress;
        break missingId;
      }

      ImageView ivVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoIcon);
      if (ivVideoIcon == null) {
        id = R.id.ivVideoIcon;
        break missingId;
      }

      ImageView ivYouWon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivYouWon);
      if (ivYouWon == null) {
        id = R.id.ivYouWon;
        break missingId;
      }

      // If this nested layout were missing, the seven views found before it would be discarded and
      // the error would name parentWonAndSpin's resource.
      ConstraintLayout parentWonAndSpin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.parentWonAndSpin);
      if (parentWonAndSpin == null) {
        id = R.id.parentWonAndSpin;
        break missingId;
      }

      ImageView spinAgainButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.spinAgainButton);
      if (spinAgainButton == null) {
        id = R.id.spinAgainButton;
        break missingId;
      }

      ConstraintLayout spinAgainParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.spinAgainParent);
      if (spinAgainParent == null) {
        id = R.id.spinAgainParent;
        break missingId;
      }

      ImageView spinButtonPlaceHolder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.spinButtonPlaceHolder);
      if (spinButtonPlaceHolder == null) {
        id = R.id.spinButtonPlaceHolder;
        break missingId;
      }

      TextView tvSpinAgain = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinAgain);
      if (tvSpinAgain == null) {
        id = R.id.tvSpinAgain;
        break missingId;
      }

      TextView tvSpinChanceLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinChanceLeft);
      if (tvSpinChanceLeft == null) {
        id = R.id.tvSpinChanceLeft;
        break missingId;
      }

      TextView tvWonCoinValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWonCoinValue);
      if (tvWonCoinValue == null) {
        id = R.id.tvWonCoinValue;
        break missingId;
      }

      // Example: a layout without the shadow text passes fourteen checks, then stops here with id
      // set to R.id.tvWonCoinValueShadow.
      TextView tvWonCoinValueShadow = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWonCoinValueShadow);
      if (tvWonCoinValueShadow == null) {
        id = R.id.tvWonCoinValueShadow;
        break missingId;
      }

      TextView txtNextSpinTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNextSpinTimer);
      if (txtNextSpinTimer == null) {
        id = R.id.txtNextSpinTimer;
        break missingId;
      }

      // This is the last check; once it passes, control reaches the constructor call and the
      // missing-id code below is skipped.
      TextView txtNextSpinTimerCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNextSpinTimerCaption);
      if (txtNextSpinTimerCaption == null) {
        id = R.id.txtNextSpinTimerCaption;
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException even
      // after all seventeen lookups have succeeded.
      return new LayoutDailyBonusReplayBinding((ConstraintLayout) rootView, containerNextSpinTimer,
          containerWonValue, guideline3, ivCoin, ivProgress, ivVideoIcon, ivYouWon,
          parentWonAndSpin, spinAgainButton, spinAgainParent, spinButtonPlaceHolder, tvSpinAgain,
          tvSpinChanceLeft, tvWonCoinValue, tvWonCoinValueShadow, txtNextSpinTimer,
          txtNextSpinTimerCaption);
    }
    // Runs only after a break, with id set by the failing check; getResourceName then gives the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
