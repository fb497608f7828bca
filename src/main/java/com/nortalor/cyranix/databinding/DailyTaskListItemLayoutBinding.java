/*
 * Declares the data-binding holder for daily_task_list_item_layout. It has nine view fields set
 * once in the constructor, plus three bound variables (a DTTask, a background flag and a title)
 * kept in protected fields. The setters are abstract, so a subclass stores each value and
 * schedules the view refresh, while the getters here only read the fields. The static inflate and
 * bind methods go through ViewDataBinding and cast the binding it returns for this layout to this
 * type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.dbModel.DTTask;

public abstract class DailyTaskListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final ImageView greenTick;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView progressText;

  /**
   * A public view field set from a constructor argument. It is the view whose background the hasBg
   * variable controls.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView spadeIcon;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView textView;

  /**
   * Bound variables returned by the getters below. They are written by the subclass's setter
   * implementations.
   */
  protected DTTask mTask;

  protected boolean mHasBg;

  protected String mTaskTitle;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores each
   * view. The views arrive in the order the subclass passes them.
   */
  public DailyTaskListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCollect, ImageView greenTick, Guideline guideline, TextView points,
      TextView progressText, ConstraintLayout rootView, ImageView spadeIcon,
      ProgressBar taskProgress, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.greenTick = greenTick;
    this.guideline = guideline;
    this.points = points;
    this.progressText = progressText;
    this.rootView = rootView;
    this.spadeIcon = spadeIcon;
    this.taskProgress = taskProgress;
    this.textView = textView;
  }

  /**
   * Implemented by the subclass, which also marks the task-dependent views for rebinding.
   */
  public abstract void setTask(@Nullable DTTask task);

  @Nullable
  public DTTask getTask() {
    return mTask;
  }

  public abstract void setHasBg(boolean hasBg);

  public boolean getHasBg() {
    return mHasBg;
  }

  public abstract void setTaskTitle(@Nullable String taskTitle);

  @Nullable
  public String getTaskTitle() {
    return mTaskTitle;
  }

  @NonNull
  public static DailyTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null data-binding component; the returned item is attached to no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DailyTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object datatype) {
    // inflateInternal inflates the layout and returns its binding. The cast requires that binding
    // to be a DailyTaskListItemLayoutBinding.
    return (DailyTaskListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_task_list_item_layout, null, false, datatype);
  }

  @NonNull
  public static DailyTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static DailyTaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object datatype) {
    return (DailyTaskListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_task_list_item_layout, parent, attachToParent, datatype);
  }

  public static DailyTaskListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DailyTaskListItemLayoutBinding bind(@NonNull View view, @Nullable Object datatype) {
    // Wraps an existing view inflated from this layout. datatype is passed as the binding
    // component, and the undeprecated overload passes null.
    return (DailyTaskListItemLayoutBinding)ViewDataBinding.bind(datatype, view, R.layout.daily_task_list_item_layout);
  }
}
