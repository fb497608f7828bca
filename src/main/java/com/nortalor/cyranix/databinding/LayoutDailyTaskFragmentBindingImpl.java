/*
 * Concrete binding for the daily task screen, which pushes its five variables into the views
 * through dirty flags. Each setter stores its value, ORs a bit into mDirtyFlags, fires
 * notifyPropertyChanged with the variable's id and requests a rebind. executeBindings later takes
 * and clears the flags under the lock and updates only the views whose bits are set. Bit 0x20
 * stands for a full refresh. invalidateAll sets it and every mask in executeBindings includes it,
 * so the first pass writes all bound views. The constructor maps the inflated tree into a 29-slot
 * array and casts each slot into the superclass fields.
 */
package com.nortalor.cyranix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.nortalor.cyranix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Every state change goes through the setters or invalidateAll, followed by executeBindings.
 * Access to mDirtyFlags is synchronized on this instance.
 */
public class LayoutDailyTaskFragmentBindingImpl extends LayoutDailyTaskFragmentBinding  {

    /**
     * No layout includes are registered, so the claim animation section is instead found by id
     * through slot 7 and bound with its own bind method.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7 to 28 of the bindings array. Slots 0 to 6 are filled instead
        // for the root and for views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardClaimedAnimationLayout, 7);
        sViewsWithIds.put(R.id.rightSideParent, 8);
        sViewsWithIds.put(R.id.actionBar2, 9);
        sViewsWithIds.put(R.id.title2, 10);
        sViewsWithIds.put(R.id.timeLeftText2, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.leftSideParent, 13);
        sViewsWithIds.put(R.id.actionBar, 14);
        sViewsWithIds.put(R.id.backButton, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.timeLeftText, 17);
        sViewsWithIds.put(R.id.progress1, 18);
        sViewsWithIds.put(R.id.progress2, 19);
        sViewsWithIds.put(R.id.progress3, 20);
        sViewsWithIds.put(R.id.arrow1, 21);
        sViewsWithIds.put(R.id.arrow2, 22);
        sViewsWithIds.put(R.id.arrow3, 23);
        sViewsWithIds.put(R.id.rays1, 24);
        sViewsWithIds.put(R.id.rays2, 25);
        sViewsWithIds.put(R.id.rays3, 26);
        sViewsWithIds.put(R.id.progressText, 27);
        sViewsWithIds.put(R.id.tvTaskClaimPoint, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutDailyTaskFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, 0 to 28, and must cover the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutDailyTaskFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.nortalor.cyranix.utils.customViews.AutoResizeTextView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , bindings[7] != null ? LayoutDailyRewardGroupClaimBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.nortalor.cyranix.utils.customViews.CustomFontTextViewStroke) bindings[28]
            );
        // The views in slots 0 to 6 were located through tags during mapping, and those tags are
        // cleared here once the views are captured.
        this.dailyTaskProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeLeftCount.setTag(null);
        this.timeLeftCount2.setTag(null);
        this.treasureBox1.setTag(null);
        this.treasureBox2.setTag(null);
        this.treasureBox3.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, but this loses nothing because 0x20 is
                // part of every mask that executeBindings checks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones and is reset to 0 only by executeBindings, so any set
            // bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 12, 13 and 14 are the three listeners, 20 is the reward time and 24 is the
        // task time. Any other id returns false so the caller knows this layout has no such
        // variable.
        if (14 == variableId) {
            setOnActionReward3((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setOnActionReward1((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setOnActionReward2((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setTaskTimeLeft((java.lang.String) variable);
        }
        else if (20 == variableId) {
            // Unboxing an Object: a null throws NullPointerException, and a value that is not an
            // Integer throws ClassCastException.
            setRewardTimeLeft((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnActionReward1(@Nullable android.view.View.OnClickListener OnActionReward1) {
        // The value is stored before the flag is set, so a pass that sees bit 0x2 also sees the
        // new listener. For example, this call leaves 0x2, and executeBindings then matches mask
        // 0x22 and sets treasureBox1's listener.
        this.mOnActionReward1 = OnActionReward1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOnActionReward2(@Nullable android.view.View.OnClickListener OnActionReward2) {
        this.mOnActionReward2 = OnActionReward2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOnActionReward3(@Nullable android.view.View.OnClickListener OnActionReward3) {
        this.mOnActionReward3 = OnActionReward3;
        synchronized(this) {
            // Reward 3 owns the lowest bit, 0x1, so the bit order does not follow the listener
            // numbering. The mapping comment at the end of the class lists each bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTaskTimeLeft(@Nullable java.lang.String TaskTimeLeft) {
        this.mTaskTimeLeft = TaskTimeLeft;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setRewardTimeLeft(int RewardTimeLeft) {
        this.mRewardTimeLeft = RewardTimeLeft;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing the flags inside the lock means a setter called while the
        // views are being updated leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onActionReward3 = mOnActionReward3;
        android.view.View.OnClickListener onActionReward1 = mOnActionReward1;
        android.view.View.OnClickListener onActionReward2 = mOnActionReward2;
        java.lang.String taskTimeLeft = mTaskTimeLeft;
        int rewardTimeLeft = mRewardTimeLeft;
        java.lang.String timeLeftCount2ColonTimeLeftCountJavaLangStringRewardTimeLeft =  null;

        // 0x30 is the reward-time bit plus the full-refresh bit. For example, after
        // setRewardTimeLeft(3) the flags are 0x10, and 0x10 & 0x30 is non-zero, so n_days is
        // formatted with 3.
        if ((dirtyFlags & 0x30L) != 0) {
                timeLeftCount2ColonTimeLeftCountJavaLangStringRewardTimeLeft = timeLeftCount.getResources().getString(R.string.n_days, rewardTimeLeft);
        }
        // The progress bar is reset to 0 only on a full refresh; changes to the variables leave it
        // alone.
        if ((dirtyFlags & 0x20L) != 0) {
            this.dailyTaskProgress.setProgress(0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // TextViewBindingAdapter leaves the view unchanged when the new text matches what it
            // already shows.
            TextViewBindingAdapter.setText(this.timeLeftCount, timeLeftCount2ColonTimeLeftCountJavaLangStringRewardTimeLeft);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 combines the task-time bit 0x8 with the full-refresh bit.
            TextViewBindingAdapter.setText(this.timeLeftCount2, taskTimeLeft);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null listener clears the handler on the chest image.
            this.treasureBox1.setOnClickListener(onActionReward1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.treasureBox2.setOnClickListener(onActionReward2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.treasureBox3.setOnClickListener(onActionReward3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onActionReward3
        flag 1 (0x2L): onActionReward1
        flag 2 (0x4L): onActionReward2
        flag 3 (0x8L): taskTimeLeft
        flag 4 (0x10L): rewardTimeLeft
        flag 5 (0x20L): null
    flag mapping end*/
}
