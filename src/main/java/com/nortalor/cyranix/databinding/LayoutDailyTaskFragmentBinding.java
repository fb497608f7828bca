/*
 * Declares the data-binding contract for the daily task screen. It exposes the screen's views as
 * public final fields and holds five bindable variables: three click listeners, an int reward time
 * and a String task time. Their getters are here, while the setters are abstract so that a
 * subclass can record the change and schedule a rebind. The static inflate and bind overloads all
 * pass R.layout.layout_daily_task_fragment to ViewDataBinding, which produces the concrete binding
 * and casts it to this type. The claim animation section is held as its own
 * LayoutDailyRewardGroupClaimBinding, not as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.customViews.AutoResizeTextView;
import com.nortalor.cyranix.utils.customViews.CustomFontTextViewStroke;

/**
 * Callers work with this abstract type. The concrete class decides how changes in the variables
 * reach the views.
 */
public abstract class LayoutDailyTaskFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ConstraintLayout actionBar2;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar dailyTaskProgress;

  @NonNull
  public final ConstraintLayout leftSideParent;

  @NonNull
  public final TextView progress1;

  @NonNull
  public final TextView progress2;

  @NonNull
  public final TextView progress3;

  @NonNull
  public final AutoResizeTextView progressText;

  @NonNull
  public final ImageView rays1;

  @NonNull
  public final ImageView rays2;

  @NonNull
  public final ImageView rays3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the reward claim animation section, which gives access to the chest
   * animation, rays and coin views inside it.
   */
  @NonNull
  public final LayoutDailyRewardGroupClaimBinding rewardClaimedAnimationLayout;

  @NonNull
  public final ConstraintLayout rightSideParent;

  @NonNull
  public final TextView timeLeftCount;

  @NonNull
  public final TextView timeLeftCount2;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final TextView timeLeftText2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView treasureBox1;

  @NonNull
  public final ImageView treasureBox2;

  @NonNull
  public final ImageView treasureBox3;

  @NonNull
  public final CustomFontTextViewStroke tvTaskClaimPoint;

  /**
   * Listener for the first reward. A rebind installs it on treasureBox1, and listeners 2 and 3 go
   * on treasureBox2 and treasureBox3 in the same way.
   */
  protected View.OnClickListener mOnActionReward1;

  protected View.OnClickListener mOnActionReward2;

  protected View.OnClickListener mOnActionReward3;

  /**
   * Number used as the format argument of R.string.n_days when timeLeftCount is filled in.
   */
  protected int mRewardTimeLeft;

  /**
   * Shown as-is in timeLeftCount2; null is allowed.
   */
  protected String mTaskTimeLeft;

  /**
   * _localFieldCount is the number of observable objects the binding tracks. The view arguments
   * are stored unchanged in the matching fields.
   */
  public LayoutDailyTaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, ConstraintLayout actionBar2, ImageView arrow1, ImageView arrow2,
      ImageView arrow3, ImageView backButton, ProgressBar dailyTaskProgress,
      ConstraintLayout leftSideParent, TextView progress1, TextView progress2, TextView progress3,
      AutoResizeTextView progressText, ImageView rays1, ImageView rays2, ImageView rays3,
      RecyclerView recyclerView, LayoutDailyRewardGroupClaimBinding rewardClaimedAnimationLayout,
      ConstraintLayout rightSideParent, TextView timeLeftCount, TextView timeLeftCount2,
      TextView timeLeftText, TextView timeLeftText2, TextView title, TextView title2,
      ImageView treasureBox1, ImageView treasureBox2, ImageView treasureBox3,
      CustomFontTextViewStroke tvTaskClaimPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionBar2 = actionBar2;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.backButton = backButton;
    this.dailyTaskProgress = dailyTaskProgress;
    this.leftSideParent = leftSideParent;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progressText = progressText;
    this.rays1 = rays1;
    this.rays2 = rays2;
    this.rays3 = rays3;
    this.recyclerView = recyclerView;
    this.rewardClaimedAnimationLayout = rewardClaimedAnimationLayout;
    this.rightSideParent = rightSideParent;
    this.timeLeftCount = timeLeftCount;
    this.timeLeftCount2 = timeLeftCount2;
    this.timeLeftText = timeLeftText;
    this.timeLeftText2 = timeLeftText2;
    this.title = title;
    this.title2 = title2;
    this.treasureBox1 = treasureBox1;
    this.treasureBox2 = treasureBox2;
    this.treasureBox3 = treasureBox3;
    this.tvTaskClaimPoint = tvTaskClaimPoint;
  }

  @Nullable
  public View.OnClickListener getOnActionReward1() {
    return mOnActionReward1;
  }

  /**
   * An implementation stores the value, marks that variable as changed and requests a rebind, so
   * the view updates on the next binding pass rather than at once.
   */
  public abstract void setOnActionReward1(@Nullable View.OnClickListener OnActionReward1);

  @Nullable
  public View.OnClickListener getOnActionReward2() {
    return mOnActionReward2;
  }

  public abstract void setOnActionReward2(@Nullable View.OnClickListener OnActionReward2);

  @Nullable
  public View.OnClickListener getOnActionReward3() {
    return mOnActionReward3;
  }

  public abstract void setOnActionReward3(@Nullable View.OnClickListener OnActionReward3);

  public int getRewardTimeLeft() {
    return mRewardTimeLeft;
  }

  /**
   * A change here reaches timeLeftCount only after the next binding pass, through executeBindings.
   */
  public abstract void setRewardTimeLeft(int RewardTimeLeft);

  @Nullable
  public String getTaskTimeLeft() {
    return mTaskTimeLeft;
  }

  public abstract void setTaskTimeLeft(@Nullable String TaskTimeLeft);

  @NonNull
  public static LayoutDailyTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Read only for its class-initialization side effect.
    // A bare null argument selects the (inflater, Object component) overload. The layout is
    // inflated without a parent and is not attached.
    return inflate(inflater, null);
  }

  /**
   * root supplies LayoutParams for the inflated tree, and attachToRoot decides whether the tree is
   * also added to it.
   */
  @NonNull
  public static LayoutDailyTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Read only for its class-initialization side effect.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutDailyTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the claim layout's bind, this path does not throw for a missing view; absent views
    // simply end up as null fields.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_daily_task_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDailyTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument overload, with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_daily_task_fragment, null, false, component);
  }

  public static LayoutDailyTaskFragmentBinding bind(@NonNull View view) {
    // Read only for its class-initialization side effect.
    // Null selects the component overload. The view must be the root of a
    // layout_daily_task_fragment inflation for the cast to succeed.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutDailyTaskFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a LayoutDailyTaskFragmentBinding.
    return (LayoutDailyTaskFragmentBinding)ViewDataBinding.bind(component, view, R.layout.layout_daily_task_fragment);
  }
}
