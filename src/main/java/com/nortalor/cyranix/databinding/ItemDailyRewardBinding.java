/*
 * Declares the data-binding contract for a daily-reward item: four Guideline fields, a background
 * ImageView, a days TextView and two bindable variables, a RewardWallItem and a click listener.
 * The class is abstract, so the setters that store and apply those variables are left to a
 * subclass. inflate and bind hand the layout id to ViewDataBinding's static helpers and cast
 * whatever binding they return to this type.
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
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.RewardWallItem;

/**
 * Unlike the view-binding classes, the view references arrive through the constructor from the
 * data-binding runtime rather than from lookups done here.
 */
public abstract class ItemDailyRewardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideTagBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivRewardWallBg;

  @NonNull
  public final TextView tvDays;

  /**
   * Set only through setItem in a subclass; getItem returns null until an item has been set.
   */
  protected RewardWallItem mItem;

  /**
   * Set only through setClickListener in a subclass; getClickListener returns null until a
   * listener has been set.
   */
  protected View.OnClickListener mClickListener;

  public ItemDailyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBottom, Guideline guideLeft, Guideline guideTagBottom, Guideline guideTop,
      ImageView ivRewardWallBg, TextView tvDays) {
    // _localFieldCount goes to ViewDataBinding unchanged; this class does not use it.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guideTagBottom = guideTagBottom;
    this.guideTop = guideTop;
    this.ivRewardWallBg = ivRewardWallBg;
    this.tvDays = tvDays;
  }

  /**
   * Subclasses are expected to store the item in mItem so that getItem reflects it.
   */
  public abstract void setItem(@Nullable RewardWallItem item);

  @Nullable
  public RewardWallItem getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result is the same as inflating with a null
    // root, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so this overload and the deprecated four-argument one share the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast fails if the layout's
    // binding is not of this type.
    return (ItemDailyRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDailyRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_reward, null, false, component);
  }

  /**
   * Unlike the inflate methods, bind carries no NonNull annotation on its result.
   */
  public static ItemDailyRewardBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemDailyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for an already inflated view using the layout id;
    // the component argument is passed through as given, null when reached from the one-argument
    // bind.
    return (ItemDailyRewardBinding) ViewDataBinding.bind(component, view, R.layout.item_daily_reward);
  }
}
