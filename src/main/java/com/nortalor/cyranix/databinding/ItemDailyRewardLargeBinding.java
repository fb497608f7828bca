/*
 * Declares the views and accessors of the large daily reward tile, along with static entry points
 * that inflate or bind the item_daily_reward_large layout. setItem and setClickListener are left
 * to a subclass, which stores the values in mItem and mClickListener and schedules the view
 * updates.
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

public abstract class ItemDailyRewardLargeBinding extends ViewDataBinding {

  /**
   * Reward shown by the tile, which is null until setItem is called.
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
   * Receives views the subclass has already found in the layout, and passes the local field count
   * to the parent unchanged.
   */
  public ItemDailyRewardLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass in ItemDailyRewardLargeBindingImpl stores the item and requests a rebind instead
   * of updating views at once.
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
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ItemDailyRewardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_daily_reward_large and returns the binding attached to its
    // root view.
    return ViewDataBinding.<ItemDailyRewardLargeBinding>inflateInternal(inflater, R.layout.item_daily_reward_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyRewardLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the new view is not attached to any container.
    return ViewDataBinding.<ItemDailyRewardLargeBinding>inflateInternal(inflater, R.layout.item_daily_reward_large, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated, instead of inflating a new one.
   */
  public static ItemDailyRewardLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyRewardLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_daily_reward_large.
    return (ItemDailyRewardLargeBinding) bind(component, view, R.layout.item_daily_reward_large);
  }
}
