/*
 * Gives typed, non-null access to the views of the dialog_daily_bonus_view layout through final
 * public fields, so callers never look views up themselves. Either inflate overload builds the
 * tree from that layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and passes all of them to the private constructor. It either returns a fully filled
 * instance or throws a NullPointerException naming the first id it could not find, so no field is
 * ever left null. The root is exposed both through getRoot and, as the same object, through
 * rootDailyBonus.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.widget.WheelView1;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every reference is final and set once, and all of them point into the one view tree under
 * rootView, so a binding belongs to a single inflated tree; inflating again yields a new binding
 * holding new view objects.
 */
public final class DialogDailyBonusViewBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind stores this same object in
   * rootDailyBonus, so the two references always agree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCollectDailyBonus;

  @NonNull
  public final TextView btnCollectDailyBonusClone;

  @NonNull
  public final ConstraintLayout btnDoubleDailyBonus;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout dailyCoinsParent;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final RelativeLayout parentAlign;

  @NonNull
  public final ImageView rewardAdFailedView;

  @NonNull
  public final ProgressBar rewardAdProgressView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it can never be missing
   * and is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootDailyBonus;

  @NonNull
  public final TextView tv1Daily;

  @NonNull
  public final TextView tv2Daily;

  @NonNull
  public final TextView tv3Daily;

  @NonNull
  public final TextView tv4Daily;

  @NonNull
  public final TextView tvDailyStreakBonus;

  /**
   * Each of the streak, friends and total rows is bound as a label, a value text and a
   * RelativeLayout alongside them, and bind requires all nine views.
   */
  @NonNull
  public final RelativeLayout tvDailyStreakBonusParent;

  @NonNull
  public final TextView tvDailyStreakBonusVal;

  @NonNull
  public final TextView tvFriendsBonus;

  @NonNull
  public final RelativeLayout tvFriendsBonusParent;

  @NonNull
  public final TextView tvFriendsBonusVal;

  @NonNull
  public final TextView tvTotalBonus;

  @NonNull
  public final RelativeLayout tvTotalBonusParent;

  @NonNull
  public final TextView tvTotalBonusVal;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final ConstraintLayout txtContent;

  @NonNull
  public final ImageView txtX;

  /**
   * Each of the four WheelView1 fields is paired with a ConstraintLayout of the same name ending
   * in P; bind requires both halves of every pair, so a layout that drops either one makes bind
   * throw.
   */
  @NonNull
  public final WheelView1 wheel1Daily;

  @NonNull
  public final ConstraintLayout wheel1DailyP;

  @NonNull
  public final WheelView1 wheel2Daily;

  @NonNull
  public final ConstraintLayout wheel2DailyP;

  @NonNull
  public final WheelView1 wheel3Daily;

  @NonNull
  public final ConstraintLayout wheel3DailyP;

  @NonNull
  public final WheelView1 wheel4Daily;

  @NonNull
  public final ConstraintLayout wheel4DailyP;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor does no checks of its own and only copies references.
   */
  private DialogDailyBonusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCollectDailyBonus, @NonNull TextView btnCollectDailyBonusClone,
      @NonNull ConstraintLayout btnDoubleDailyBonus, @NonNull ImageView cancelButton,
      @NonNull ConstraintLayout dailyCoinsParent, @NonNull ImageView iconVideo,
      @NonNull RelativeLayout parentAlign, @NonNull ImageView rewardAdFailedView,
      @NonNull ProgressBar rewardAdProgressView, @NonNull ConstraintLayout rootDailyBonus,
      @NonNull TextView tv1Daily, @NonNull TextView tv2Daily, @NonNull TextView tv3Daily,
      @NonNull TextView tv4Daily, @NonNull TextView tvDailyStreakBonus,
      @NonNull RelativeLayout tvDailyStreakBonusParent, @NonNull TextView tvDailyStreakBonusVal,
      @NonNull TextView tvFriendsBonus, @NonNull RelativeLayout tvFriendsBonusParent,
      @NonNull TextView tvFriendsBonusVal, @NonNull TextView tvTotalBonus,
      @NonNull RelativeLayout tvTotalBonusParent, @NonNull TextView tvTotalBonusVal,
      @NonNull TextView txtBonus, @NonNull ConstraintLayout txtContent, @NonNull ImageView txtX,
      @NonNull WheelView1 wheel1Daily, @NonNull ConstraintLayout wheel1DailyP,
      @NonNull WheelView1 wheel2Daily, @NonNull ConstraintLayout wheel2DailyP,
      @NonNull WheelView1 wheel3Daily, @NonNull ConstraintLayout wheel3DailyP,
      @NonNull WheelView1 wheel4Daily, @NonNull ConstraintLayout wheel4DailyP) {
    this.rootView = rootView;
    this.btnCollectDailyBonus = btnCollectDailyBonus;
    this.btnCollectDailyBonusClone = btnCollectDailyBonusClone;
    this.btnDoubleDailyBonus = btnDoubleDailyBonus;
    this.cancelButton = cancelButton;
    this.dailyCoinsParent = dailyCoinsParent;
    this.iconVideo = iconVideo;
    this.parentAlign = parentAlign;
    this.rewardAdFailedView = rewardAdFailedView;
    this.rewardAdProgressView = rewardAdProgressView;
    this.rootDailyBonus = rootDailyBonus;
    this.tv1Daily = tv1Daily;
    this.tv2Daily = tv2Daily;
    this.tv3Daily = tv3Daily;
    this.tv4Daily = tv4Daily;
    this.tvDailyStreakBonus = tvDailyStreakBonus;
    this.tvDailyStreakBonusParent = tvDailyStreakBonusParent;
    this.tvDailyStreakBonusVal = tvDailyStreakBonusVal;
    this.tvFriendsBonus = tvFriendsBonus;
    this.tvFriendsBonusParent = tvFriendsBonusParent;
    this.tvFriendsBonusVal = tvFriendsBonusVal;
    this.tvTotalBonus = tvTotalBonus;
    this.tvTotalBonusParent = tvTotalBonusParent;
    this.tvTotalBonusVal = tvTotalBonusVal;
    this.txtBonus = txtBonus;
    this.txtContent = txtContent;
    this.txtX = txtX;
    this.wheel1Daily = wheel1Daily;
    this.wheel1DailyP = wheel1DailyP;
    this.wheel2Daily = wheel2Daily;
    this.wheel2DailyP = wheel2DailyP;
    this.wheel3Daily = wheel3Daily;
    this.wheel3DailyP = wheel3DailyP;
    this.wheel4Daily = wheel4Daily;
    this.wheel4DailyP = wheel4DailyP;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers get the root in its real type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params built from a parent;
   * a caller that adds the root to a container later has to supply any params it needs.
   */
  @NonNull
  public static DialogDailyBonusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static DialogDailyBonusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_daily_bonus_view, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value given to bind, which needs the
      // layout's ConstraintLayout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; rootView must be its ConstraintLayout
   * root, or the casts to ConstraintLayout throw ClassCastException. Each lookup casts straight to
   * the field's type, so a view found under the right id but of another class also throws
   * ClassCastException, not the NullPointerException at the end.
   */
  @NonNull
  public static DialogDailyBonusViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first is reported:
      // with both cancel_button and txtX absent, the message names cancel_button.
      id = R.id.btn_collect_daily_bonus;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them carries the id.
      TextView btnCollectDailyBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCollectDailyBonus == null) {
        break missingId;
      }

      id = R.id.btn_collect_daily_bonus_clone;
      TextView btnCollectDailyBonusClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCollectDailyBonusClone == null) {
        break missingId;
      }

      id = R.id.btn_double_daily_bonus;
      ConstraintLayout btnDoubleDailyBonus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleDailyBonus == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.daily_coins_parent;
      ConstraintLayout dailyCoinsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dailyCoinsParent == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      ImageView iconVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.parentAlign;
      RelativeLayout parentAlign = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentAlign == null) {
        break missingId;
      }

      id = R.id.rewardAdFailedView;
      ImageView rewardAdFailedView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardAdFailedView == null) {
        break missingId;
      }

      id = R.id.rewardAdProgressView;
      ProgressBar rewardAdProgressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (rewardAdProgressView == null) {
        break missingId;
      }

      // The root is the only entry taken without a lookup, so id is not reassigned here and this
      // field cannot trigger the missing-view path.
      ConstraintLayout rootDailyBonus = (ConstraintLayout) rootView;

      id = R.id.tv_1_daily;
      TextView tv1Daily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1Daily == null) {
        break missingId;
      }

      id = R.id.tv_2_daily;
      TextView tv2Daily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2Daily == null) {
        break missingId;
      }

      id = R.id.tv_3_daily;
      TextView tv3Daily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3Daily == null) {
        break missingId;
      }

      id = R.id.tv_4_daily;
      TextView tv4Daily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4Daily == null) {
        break missingId;
      }

      id = R.id.tv_daily_streak_bonus;
      TextView tvDailyStreakBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStreakBonus == null) {
        break missingId;
      }

      id = R.id.tv_daily_streak_bonus_parent;
      RelativeLayout tvDailyStreakBonusParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStreakBonusParent == null) {
        break missingId;
      }

      id = R.id.tv_daily_streak_bonus_val;
      TextView tvDailyStreakBonusVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStreakBonusVal == null) {
        break missingId;
      }

      id = R.id.tv_friends_bonus;
      TextView tvFriendsBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsBonus == null) {
        break missingId;
      }

      id = R.id.tv_friends_bonus_parent;
      RelativeLayout tvFriendsBonusParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsBonusParent == null) {
        break missingId;
      }

      id = R.id.tv_friends_bonus_val;
      TextView tvFriendsBonusVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsBonusVal == null) {
        break missingId;
      }

      id = R.id.tv_total_bonus;
      TextView tvTotalBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBonus == null) {
        break missingId;
      }

      id = R.id.tv_total_bonus_parent;
      RelativeLayout tvTotalBonusParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBonusParent == null) {
        break missingId;
      }

      id = R.id.tv_total_bonus_val;
      TextView tvTotalBonusVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBonusVal == null) {
        break missingId;
      }

      id = R.id.txtBonus;
      TextView txtBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txtContent;
      ConstraintLayout txtContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtX;
      ImageView txtX = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      id = R.id.wheel_1_daily;
      // WheelView1 is looked up and cast just like the platform widgets, so the view at
      // wheel_1_daily must be that class or a subclass of it.
      WheelView1 wheel1Daily = (WheelView1) ViewBindings.findChildViewById(rootView, id);
      if (wheel1Daily == null) {
        break missingId;
      }

      id = R.id.wheel_1_dailyP;
      ConstraintLayout wheel1DailyP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheel1DailyP == null) {
        break missingId;
      }

      id = R.id.wheel_2_daily;
      WheelView1 wheel2Daily = (WheelView1) ViewBindings.findChildViewById(rootView, id);
      if (wheel2Daily == null) {
        break missingId;
      }

      id = R.id.wheel_2_dailyP;
      ConstraintLayout wheel2DailyP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheel2DailyP == null) {
        break missingId;
      }

      id = R.id.wheel_3_daily;
      WheelView1 wheel3Daily = (WheelView1) ViewBindings.findChildViewById(rootView, id);
      if (wheel3Daily == null) {
        break missingId;
      }

      id = R.id.wheel_3_dailyP;
      ConstraintLayout wheel3DailyP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheel3DailyP == null) {
        break missingId;
      }

      id = R.id.wheel_4_daily;
      WheelView1 wheel4Daily = (WheelView1) ViewBindings.findChildViewById(rootView, id);
      if (wheel4Daily == null) {
        break missingId;
      }

      id = R.id.wheel_4_dailyP;
      ConstraintLayout wheel4DailyP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheel4DailyP == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the root is cast again for the rootView
      // argument, so rootView and rootDailyBonus end up as the same object.
      return new DialogDailyBonusViewBinding((ConstraintLayout) rootView, btnCollectDailyBonus,
          btnCollectDailyBonusClone, btnDoubleDailyBonus, cancelButton, dailyCoinsParent, iconVideo,
          parentAlign, rewardAdFailedView, rewardAdProgressView, rootDailyBonus, tv1Daily, tv2Daily,
          tv3Daily, tv4Daily, tvDailyStreakBonus, tvDailyStreakBonusParent, tvDailyStreakBonusVal,
          tvFriendsBonus, tvFriendsBonusParent, tvFriendsBonusVal, tvTotalBonus,
          tvTotalBonusParent, tvTotalBonusVal, txtBonus, txtContent, txtX, wheel1Daily,
          wheel1DailyP, wheel2Daily, wheel2DailyP, wheel3Daily, wheel3DailyP, wheel4Daily,
          wheel4DailyP);
    }
    // id still holds the resource id of the lookup that returned null, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of
    // leaving a null field that would fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
