/*
 * Declares the views and accessors of the medium daily reward tile, along with static entry points
 * that inflate or bind the item_daily_reward_medium layout. It has the same six guidelines,
 * background image and day label as the large tile. The item and listener are held in protected
 * fields, and their setters are left abstract for a subclass to fill in.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.RewardWallItem;

public abstract class ItemDailyRewardMediumBinding extends ViewDataBinding {

  /**
   * Current reward of the tile, null until a subclass's setItem stores one.
   */
  @Nullable
  protected RewardWallItem mItem;

  @Nullable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTagBottom;

  @NonNull
  public final Guideline guideTextTop;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivRewardWallBg;

  @NonNull
  public final TextView tvDays;

  /**
   * Takes views already located in the layout by a subclass, and passes the local field count
   * through to the parent.
   */
  public ItemDailyRewardMediumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBottom, Guideline guideLeft, Guideline guideRight, Guideline guideTagBottom,
      Guideline guideTextTop, Guideline guideTop, ImageView ivRewardWallBg, TextView tvDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTagBottom = guideTagBottom;
    this.guideTextTop = guideTextTop;
    this.guideTop = guideTop;
    this.ivRewardWallBg = ivRewardWallBg;
    this.tvDays = tvDays;
  }

  /**
   * Abstract so that a subclass can pair storing the item with scheduling its own view refresh.
   */
  public abstract void setItem(@Nullable RewardWallItem mItem);

  @Nullable
  public RewardWallItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener mClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with the default binding component. attachToRoot controls whether the new view is
   * added to root.
   */
  @NonNull
  public static ItemDailyRewardMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_daily_reward_medium and returns the binding for its root view.
    return ViewDataBinding.<ItemDailyRewardMediumBinding>inflateInternal(inflater, R.layout.item_daily_reward_medium, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyRewardMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<ItemDailyRewardMediumBinding>inflateInternal(inflater, R.layout.item_daily_reward_medium, null, false, component);
  }

  /**
   * Wraps a view already inflated from the layout in a binding, using the default component.
   */
  public static ItemDailyRewardMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyRewardMediumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_daily_reward_medium.
    return (ItemDailyRewardMediumBinding) bind(component, view, R.layout.item_daily_reward_medium);
  }
}
