/*
 * Defines the data-binding contract for the free bonus dialog: fourteen view references plus five
 * bound values. The values are the ad-loading flag, the coin text, the close and watch-video
 * listeners and the enabled state of the watch-video button. Values live in protected fields that
 * the getters read directly, while the setters are abstract so that a subclass can record each
 * change and schedule a rebind. The static inflate and bind methods go through ViewDataBinding
 * with the free_bonus_dialog_layout id, and the library maps that id to the concrete binding
 * class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.customViews.CustomFontTextViewStroke;
import com.nortalor.cyranix.utils.listeners.OnFunction1;

public abstract class FreeBonusDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar actionWatchVideoProgress;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnCollectText;

  @NonNull
  public final ImageView closeLeagueIntroDialog;

  @NonNull
  public final ImageView coinsStackLeft;

  @NonNull
  public final ImageView coinsStackRight;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CustomFontTextViewStroke rewardCoins;

  @NonNull
  public final View ribbon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Written by subclass setters; the getter returns the last value set even before a binding pass
   * has applied it to the views.
   */
  protected boolean mAdLoading;

  protected String mCoins;

  protected OnFunction1 mOnCloseListener;

  protected OnFunction1 mOnWatchVideoListener;

  protected boolean mWatchVideoButtonEnabled;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the view arguments
   * arrive in the order the subclass unpacks them from its bindings array.
   */
  public FreeBonusDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar actionWatchVideoProgress, ConstraintLayout body, TextView btnCollect,
      TextView btnCollectText, ImageView closeLeagueIntroDialog, ImageView coinsStackLeft,
      ImageView coinsStackRight, ConstraintLayout content, CustomFontTextViewStroke rewardCoins,
      View ribbon, TextView text1, TextView text2, TextView text3, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionWatchVideoProgress = actionWatchVideoProgress;
    this.body = body;
    this.btnCollect = btnCollect;
    this.btnCollectText = btnCollectText;
    this.closeLeagueIntroDialog = closeLeagueIntroDialog;
    this.coinsStackLeft = coinsStackLeft;
    this.coinsStackRight = coinsStackRight;
    this.content = content;
    this.rewardCoins = rewardCoins;
    this.ribbon = ribbon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.videoIcon = videoIcon;
  }

  /**
   * The implementation also marks this value dirty, so the next binding pass updates the progress
   * bar's visibility.
   */
  public abstract void setAdLoading(boolean adLoading);

  public boolean getAdLoading() {
    return this.mAdLoading;
  }

  public abstract void setCoins(@Nullable String coins);

  @Nullable
  public String getCoins() {
    return this.mCoins;
  }

  public abstract void setOnCloseListener(@Nullable OnFunction1 onCloseListener);

  @Nullable
  public OnFunction1 getOnCloseListener() {
    return this.mOnCloseListener;
  }

  public abstract void setOnWatchVideoListener(@Nullable OnFunction1 onWatchVideoListener);

  @Nullable
  public OnFunction1 getOnWatchVideoListener() {
    return this.mOnWatchVideoListener;
  }

  public abstract void setWatchVideoButtonEnabled(boolean watchVideoButtonEnabled);

  public boolean getWatchVideoButtonEnabled() {
    return this.mWatchVideoButtonEnabled;
  }

  @NonNull
  public static FreeBonusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading this field initializes its class before inflating.
    return inflate(inflater, null);
  }

  @NonNull
  public static FreeBonusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading this field initializes its class before inflating.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FreeBonusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component selects the default binding component; the layout id decides which concrete
    // binding is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.free_bonus_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreeBonusDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.free_bonus_dialog_layout, null, false, component);
  }

  /**
   * view must be the root of a free_bonus_dialog_layout, because the result is cast to this type.
   */
  public static FreeBonusDialogLayoutBinding bind(@NonNull View view) {
    // Reading this field initializes its class before binding.
    return bind(view, null);
  }

  @Deprecated
  public static FreeBonusDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FreeBonusDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.free_bonus_dialog_layout);
  }
}
