/*
 * Implements the daily task row binding by keeping a bit mask of which bound variables changed,
 * and applying only the affected view updates when a rebind runs. Each setter stores its value,
 * sets its bit under a lock, notifies listeners and requests a rebind. executeBindings then
 * snapshots and clears the mask and recomputes text, progress, visibility, alpha and background
 * from task, hasBg and taskTitle. Bit 0x8 means a full rebind: invalidateAll sets it, and the 0x9,
 * 0xa and 0xc tests each include it, so the first pass fills every view.
 */
package com.nortalor.cyranix.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.dbModel.DTTask;



import androidx.databinding.adapters.TextViewBindingAdapter;

public class DailyTaskListItemLayoutBindingImpl extends DailyTaskListItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guideline is located by id; mapBindings fills the other slots of the nine-entry
        // array from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
    }

    public DailyTaskListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects nine views into an array whose indices the private constructor
        // relies on, for example index 0 as rootView and index 8 as the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DailyTaskListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to find these views. The guideline was found
        // by id and keeps its tag.
        this.btnCollect.setTag(null);
        this.greenTick.setTag(null);
        this.points.setTag(null);
        this.progressText.setTag(null);
        this.rootView.setTag(null);
        this.spadeIcon.setTag(null);
        this.taskProgress.setTag(null);
        this.textView.setTag(null);
        // invalidateAll runs last, so the first rebind sees every view in place and refreshes all
        // of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every update block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23, 7 and 25 match the ids each setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing. A null value for the hasBg id fails when unboxed
        // to boolean.
        if (23 == variableId) {
            setTask((DTTask) variable);
        }
        else if (7 == variableId) {
            setHasBg((Boolean) variable);
        }
        else if (25 == variableId) {
            setTaskTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable DTTask Task) {
        // The value is stored before the bit is set and the rebind is requested, so the rebind
        // always sees the new task.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHasBg(boolean HasBg) {
        this.mHasBg = HasBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTaskTitle(@Nullable String TaskTitle) {
        this.mTaskTitle = TaskTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change; the constructor passes a local field count of 0,
        // so no observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null task every numeric value stays 0, so the row shows "+0", "0/0", an empty
        // progress bar, and no tick or collect button.
        final com.nortalor.cyranix.rdb.dbModel.DTTask task = mTask;
        final boolean hasBg = mHasBg;
        final String taskTitle = mTaskTitle;
        long taskClaimed = 0;
        boolean taskUnlockedInt1 = false;
        String stringValueOfTaskPoints = null;
        boolean taskClaimedInt1 = false;
        int taskUnlockedInt0Visibility = 0;
        float taskClaimedAlpha = 0;
        String progressTextValue = null;
        int taskProgressValue = 0;
        int hasBgColor = 0;
        boolean taskClaimedInt0 = false;
        boolean taskUnlockedTaskClaimedInt1 = false;
        int greenTickVisibility = 0;
        boolean taskUnlockedTaskClaimedInt0 = false;
        int btnCollectVisibility = 0;

        // 0x9 covers a task change or a full rebind; every task-derived value is computed in this
        // block.
        if ((dirtyFlags & 0x9L) != 0) {
            long taskCount = 0;
            long taskCompletedTimes = 0;
            long taskUnlocked = 0;
            long taskPoints = 0;
            if(task != null) {
                taskCount = task.count;
                taskCompletedTimes = task.completedTimes;
                taskUnlocked = task.unlocked;
                taskPoints = task.points;
                taskClaimed = task.claimed;
            }

            // read "" + task.completedTimes
            String stringValueOfTaskCompletedTimes = "" + taskCompletedTimes;
            long taskCompletedTimes100 = taskCompletedTimes * 100;
            boolean taskUnlockedInt0 = (taskUnlocked == 0);
            taskUnlockedInt1 = (taskUnlocked == 1);
            // read "+" + task.points
            stringValueOfTaskPoints = "+" + taskPoints;
            taskClaimedInt1 = (taskClaimed == 1);
            if((dirtyFlags & 0x9L) != 0) {
                if(taskUnlockedInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(taskUnlockedInt1) {
                        // Bit 0x2000 is set only here, when unlocked is 1, and it gates the
                        // claimed == 0 check below.
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(taskClaimedInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            String progressTextPrefix = stringValueOfTaskCompletedTimes + "/";
            // read task.completedTimes * 100 / task.count
            long taskCompletedTimes100TaskCount = taskCount != 0 ? taskCompletedTimes100 / taskCount : 0;
            // Points, progress text and progress bar show only while unlocked is 0, and are GONE
            // otherwise.
            taskUnlockedInt0Visibility = taskUnlockedInt0 ? View.VISIBLE : View.GONE;
            // A claimed task (claimed == 1) dims the spade icon and the title to 60% opacity.
            taskClaimedAlpha = taskClaimedInt1 ? 0.6f : 1.0f;
            // Progress text reads completed/count, for example "3/4".
            progressTextValue = progressTextPrefix + taskCount;
            taskProgressValue = (int) taskCompletedTimes100TaskCount;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(hasBg) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // read hasBg ? @color/daily_task_item_bg : 0
            hasBgColor = hasBg ? getColorFromResource(this.rootView, R.color.daily_task_item_bg) : 0;
        }
        // Runs only when unlocked is 1. Otherwise taskClaimedInt0 stays false, which matches the
        // collect-button rule because that rule also needs unlocked == 1.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read task.claimed == 0
                taskClaimedInt0 = (taskClaimed == 0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read task.unlocked == 1 && task.claimed == 1
            taskUnlockedTaskClaimedInt1 = taskUnlockedInt1 ? taskClaimedInt1 : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(taskUnlockedTaskClaimedInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The green tick shows only for an unlocked task that has been claimed.
            greenTickVisibility = taskUnlockedTaskClaimedInt1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read task.unlocked == 1 && task.claimed == 0
            taskUnlockedTaskClaimedInt0 = taskUnlockedInt1 ? taskClaimedInt0 : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(taskUnlockedTaskClaimedInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The collect button shows only for an unlocked task not yet claimed. With unlocked 1
            // and claimed 0, the tick is GONE and the button is visible.
            btnCollectVisibility = taskUnlockedTaskClaimedInt0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.btnCollect.setVisibility(btnCollectVisibility);
            this.greenTick.setVisibility(greenTickVisibility);
            TextViewBindingAdapter.setText(this.points, stringValueOfTaskPoints);
            this.points.setVisibility(taskUnlockedInt0Visibility);
            this.progressText.setVisibility(taskUnlockedInt0Visibility);
            TextViewBindingAdapter.setText(this.progressText, progressTextValue);
            this.taskProgress.setProgress(taskProgressValue);
            this.taskProgress.setVisibility(taskUnlockedInt0Visibility);
            // View.setAlpha exists from API level 11, so alpha is applied only on builds at or
            // above it.
            if(getBuildSdkInt() >= 11) {

                this.spadeIcon.setAlpha(taskClaimedAlpha);
                this.textView.setAlpha(taskClaimedAlpha);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A new ColorDrawable is created on each hasBg change or full rebind.
            this.rootView.setBackground(new ColorDrawable(hasBgColor));
        }
        // 0xc covers a title change or a full rebind, so the title text is not reset when only
        // task or hasBg changes.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.textView, taskTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): hasBg
        flag 2 (0x4L): taskTitle
        flag 3 (0x8L): rebind everything
    flag mapping end*/
}
