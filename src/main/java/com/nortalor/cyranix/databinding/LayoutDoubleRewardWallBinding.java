/*
 * Declares the typed holder for the double-reward dialog layout, with seven view references fixed
 * at construction and five bindable values: ad-loading flag, coins text value, close callback,
 * double-claim callback and watch-video enabled flag. The setters are abstract, so a concrete
 * subclass decides how each value reaches the views. The getters only read the protected fields
 * that those setters write. Every static inflate and bind helper passes
 * R.layout.layout_double_reward_wall to the data binding library and casts the result to this
 * type, so callers work against this class while the subclass does the view updates.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.listeners.OnFunction1;

public abstract class LayoutDoubleRewardWallBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar actionWatchVideoProgress;

  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final View btnDialogCloseCenterGuide;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final TextView tvClaimReward;

  @NonNull
  public final TextView tvCoinsText;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields hold the last value handed to the matching setter, and each getter returns it
   * without reading any view. A boolean reads false and a reference reads null until its setter is
   * first called.
   */
  protected boolean mAdLoading;

  protected String mCoinsValue;

  protected OnFunction1 mOnClose;

  protected OnFunction1 mOnDoubleClaim;

  protected boolean mWatchVideoButtonEnabled;

  /**
   * The views arrive already located, and each is stored once in a final field. The first three
   * arguments go to ViewDataBinding unchanged.
   */
  public LayoutDoubleRewardWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar actionWatchVideoProgress, ImageView btnDialogClose,
      View btnDialogCloseCenterGuide, ImageView ivVideoIcon, TextView tvClaimReward,
      TextView tvCoinsText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionWatchVideoProgress = actionWatchVideoProgress;
    this.btnDialogClose = btnDialogClose;
    this.btnDialogCloseCenterGuide = btnDialogCloseCenterGuide;
    this.ivVideoIcon = ivVideoIcon;
    this.tvClaimReward = tvClaimReward;
    this.tvCoinsText = tvCoinsText;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must write the argument into mOnDoubleClaim, otherwise getOnDoubleClaim
   * returns a stale value; the other abstract setters follow the same rule for their fields.
   */
  public abstract void setOnDoubleClaim(@Nullable OnFunction1 onDoubleClaim);

  @Nullable
  public OnFunction1 getOnDoubleClaim() {
    return mOnDoubleClaim;
  }

  public abstract void setCoinsValue(@Nullable String coinsValue);

  @Nullable
  public String getCoinsValue() {
    return mCoinsValue;
  }

  public abstract void setAdLoading(boolean adLoading);

  public boolean getAdLoading() {
    return mAdLoading;
  }

  public abstract void setOnClose(@Nullable OnFunction1 onClose);

  @Nullable
  public OnFunction1 getOnClose() {
    return mOnClose;
  }

  public abstract void setWatchVideoButtonEnabled(boolean watchVideoButtonEnabled);

  public boolean getWatchVideoButtonEnabled() {
    return mWatchVideoButtonEnabled;
  }

  @NonNull
  public static LayoutDoubleRewardWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, so the call ends in the deprecated overload at the bottom
    // with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutDoubleRewardWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutDoubleRewardWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the library maps this layout resource to a subclass of this type;
    // a different mapping would raise ClassCastException here.
    return (LayoutDoubleRewardWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_double_reward_wall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDoubleRewardWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutDoubleRewardWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_double_reward_wall, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated from this layout, instead of inflating a new
   * one.
   */
  public static LayoutDoubleRewardWallBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutDoubleRewardWallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDoubleRewardWallBinding)ViewDataBinding.bind(component, view, R.layout.layout_double_reward_wall);
  }
}
