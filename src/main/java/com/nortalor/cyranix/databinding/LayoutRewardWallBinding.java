/*
 * Declares the data-binding class for the reward wall layout. It holds typed references to the
 * layout's views, including nested bindings for fifteen daily reward slots, plus four bindable
 * variables: a watch-video animation flag and three OnFunction1 callbacks. Instances come from the
 * static inflate and bind methods, which delegate to ViewDataBinding with
 * R.layout.layout_reward_wall and cast the result. The class is abstract, so the object returned
 * is a subclass that implements the variable setters.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.listeners.OnFunction1;

public abstract class LayoutRewardWallBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar actionWatchVideoProgress;

  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final View btnDialogCloseCenterGuide;

  @NonNull
  public final LinearLayoutCompat dailyLayout;

  @NonNull
  public final ConstraintLayout doubleRewardParent;

  @NonNull
  public final FrameLayout emphasisParent;

  @NonNull
  public final ImageView emphasisView;

  @NonNull
  public final View guideMaxItemSize;

  @NonNull
  public final TextView kcashAmount;

  @NonNull
  public final ConstraintLayout layoutBody;

  /**
   * Days 1–6 and 8–14 use ItemDailyRewardBinding, while day 7 uses ItemDailyRewardMediumBinding
   * and day 15 uses ItemDailyRewardLargeBinding, so code that treats all days alike must handle
   * these two types separately.
   */
  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay1;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay10;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay11;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay12;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay13;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay14;

  @NonNull
  public final ItemDailyRewardLargeBinding layoutRewardDay15;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay2;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay3;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay4;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay5;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay6;

  @NonNull
  public final ItemDailyRewardMediumBinding layoutRewardDay7;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay8;

  @NonNull
  public final ItemDailyRewardBinding layoutRewardDay9;

  @NonNull
  public final ConstraintLayout rewardItemsParent;

  @NonNull
  public final View serator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvClaimReward;

  @NonNull
  public final TextView tvDoubleReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nothing in this class assigns these backing fields; the abstract setters are where a subclass
   * stores them. Each getter returns the stored value, which is false or null until set.
   */
  protected boolean mAnimateWatchVideo;

  protected OnFunction1 mOnClaim;

  protected OnFunction1 mOnClose;

  protected OnFunction1 mOnDoubleClaim;

  /**
   * Arguments after _localFieldCount follow field order, with the day layouts sorted as text
   * (Day1, Day10 … Day15, Day2 …). Callers must pass them in that order, and because several share
   * a type, a swap still compiles.
   */
  public LayoutRewardWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar actionWatchVideoProgress, ImageView btnDialogClose,
      View btnDialogCloseCenterGuide, LinearLayoutCompat dailyLayout,
      ConstraintLayout doubleRewardParent, FrameLayout emphasisParent, ImageView emphasisView,
      View guideMaxItemSize, TextView kcashAmount, ConstraintLayout layoutBody,
      ItemDailyRewardBinding layoutRewardDay1, ItemDailyRewardBinding layoutRewardDay10,
      ItemDailyRewardBinding layoutRewardDay11, ItemDailyRewardBinding layoutRewardDay12,
      ItemDailyRewardBinding layoutRewardDay13, ItemDailyRewardBinding layoutRewardDay14,
      ItemDailyRewardLargeBinding layoutRewardDay15, ItemDailyRewardBinding layoutRewardDay2,
      ItemDailyRewardBinding layoutRewardDay3, ItemDailyRewardBinding layoutRewardDay4,
      ItemDailyRewardBinding layoutRewardDay5, ItemDailyRewardBinding layoutRewardDay6,
      ItemDailyRewardMediumBinding layoutRewardDay7, ItemDailyRewardBinding layoutRewardDay8,
      ItemDailyRewardBinding layoutRewardDay9, ConstraintLayout rewardItemsParent, View serator,
      TextView subTitle, TextView tvClaimReward, TextView tvDoubleReward, TextView tvTitle) {
    // The base class receives the binding component, root view and count of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionWatchVideoProgress = actionWatchVideoProgress;
    this.btnDialogClose = btnDialogClose;
    this.btnDialogCloseCenterGuide = btnDialogCloseCenterGuide;
    this.dailyLayout = dailyLayout;
    this.doubleRewardParent = doubleRewardParent;
    this.emphasisParent = emphasisParent;
    this.emphasisView = emphasisView;
    this.guideMaxItemSize = guideMaxItemSize;
    this.kcashAmount = kcashAmount;
    this.layoutBody = layoutBody;
    this.layoutRewardDay1 = layoutRewardDay1;
    this.layoutRewardDay10 = layoutRewardDay10;
    this.layoutRewardDay11 = layoutRewardDay11;
    this.layoutRewardDay12 = layoutRewardDay12;
    this.layoutRewardDay13 = layoutRewardDay13;
    this.layoutRewardDay14 = layoutRewardDay14;
    this.layoutRewardDay15 = layoutRewardDay15;
    this.layoutRewardDay2 = layoutRewardDay2;
    this.layoutRewardDay3 = layoutRewardDay3;
    this.layoutRewardDay4 = layoutRewardDay4;
    this.layoutRewardDay5 = layoutRewardDay5;
    this.layoutRewardDay6 = layoutRewardDay6;
    this.layoutRewardDay7 = layoutRewardDay7;
    this.layoutRewardDay8 = layoutRewardDay8;
    this.layoutRewardDay9 = layoutRewardDay9;
    this.rewardItemsParent = rewardItemsParent;
    this.serator = serator;
    this.subTitle = subTitle;
    this.tvClaimReward = tvClaimReward;
    this.tvDoubleReward = tvDoubleReward;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches the views;
   * getAnimateWatchVideo only reports the last stored value.
   */
  public abstract void setAnimateWatchVideo(boolean animateWatchVideo);

  public boolean getAnimateWatchVideo() {
    return mAnimateWatchVideo;
  }

  public abstract void setOnClaim(@Nullable OnFunction1 onClaim);

  @Nullable
  public OnFunction1 getOnClaim() {
    return mOnClaim;
  }

  public abstract void setOnClose(@Nullable OnFunction1 onClose);

  @Nullable
  public OnFunction1 getOnClose() {
    return mOnClose;
  }

  public abstract void setOnDoubleClaim(@Nullable OnFunction1 onDoubleClaim);

  @Nullable
  public OnFunction1 getOnDoubleClaim() {
    return mOnDoubleClaim;
  }

  @NonNull
  public static LayoutRewardWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with a null component, keeping the caller's root and
    // attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutRewardWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflate(inflater, Object) overload with a null component, so
    // the layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  public static LayoutRewardWallBinding bind(@NonNull View view) {
    // Delegates with a null component to the deprecated bind overload.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static LayoutRewardWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_reward_wall and returns its binding; the cast
    // assumes that layout maps to this class.
    return ((LayoutRewardWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_wall, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static LayoutRewardWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((LayoutRewardWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_wall, null, false, component));
  }

  @Deprecated
  public static LayoutRewardWallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout ID tells the base class which binding to create
    // for the view, and the result is cast to this type.
    return ((LayoutRewardWallBinding)ViewDataBinding.bind(component, view, R.layout.layout_reward_wall));
  }
}
