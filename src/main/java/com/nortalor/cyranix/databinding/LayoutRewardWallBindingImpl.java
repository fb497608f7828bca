/*
 * Binds the reward-wall layout: a root ConstraintLayout holding fifteen included day-item
 * bindings, a close button, a reward-items container and a double-reward label. The constructor
 * resolves all 32 views into slots using the static include and id tables, hands them to the
 * superclass, and ends with invalidateAll. As a result, the first executeBindings pass wires the
 * close click, posts an ActionRunnable to the items container and sets the label text. Change
 * notifications from the included bindings, and the onClose setter, record bits in mDirtyFlags
 * under the object's lock; executeBindings snapshots and clears those bits, then runs each child's
 * pending bindings. A close-button click arrives in _internalCallbackOnClick, which calls the
 * current onClose function if one is set.
 */
package com.nortalor.cyranix.databinding;

import app.callbacks2.ActionRunnable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.generated.callback.OnClickListener;
import com.nortalor.cyranix.utils.listeners.OnFunction1;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutRewardWallBindingImpl extends LayoutRewardWallBinding implements OnClickListener.Listener {

    /**
     * Include table built in the static block: for the view in slot 1 it lists the 15 included
     * layouts and the binding slots, 4 to 18, that they fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 19 to 31 for the views that mapBindings finds by id instead
     * of by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and set on the close button whenever
     * executeBindings does its full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x4000 mark changes in
     * the included bindings (bit 1 << localFieldId), 0x8000 marks a new onClose value and 0x80000
     * marks a full rebind. The initial -1 is replaced by 0x80000 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 32-slot array before the private constructor
     * takes over: slot 0 is the root, 1 to 3 are tagged views, 4 to 18 are includes and 19 to 31
     * are id-mapped views.
     */
    public LayoutRewardWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the superclass expects, so the slot numbers must match the
     * layout or a ClassCastException is thrown here.
     */
    private LayoutRewardWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local fields, one per included binding, which is the range of
        // localFieldId that onFieldChange handles.
        super(bindingComponent, root, 15
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[31]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[4]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[13]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[14]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[15]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[16]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[17]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardLargeBinding) bindings[18]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[5]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[6]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[7]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[8]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[9]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardMediumBinding) bindings[10]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[11]
                , (com.nortalor.cyranix.databinding.ItemDailyRewardBinding) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
        );
        // Clears the binding tags that mapBindings used to locate the slot 0 to 3 views.
        this.btnDialogClose.setTag(null);
        // Registers each include as contained in this binding, which is the parent that later
        // executes its bindings.
        setContainedBinding(this.layoutRewardDay1);
        setContainedBinding(this.layoutRewardDay10);
        setContainedBinding(this.layoutRewardDay11);
        setContainedBinding(this.layoutRewardDay12);
        setContainedBinding(this.layoutRewardDay13);
        setContainedBinding(this.layoutRewardDay14);
        setContainedBinding(this.layoutRewardDay15);
        setContainedBinding(this.layoutRewardDay2);
        setContainedBinding(this.layoutRewardDay3);
        setContainedBinding(this.layoutRewardDay4);
        setContainedBinding(this.layoutRewardDay5);
        setContainedBinding(this.layoutRewardDay6);
        setContainedBinding(this.layoutRewardDay7);
        setContainedBinding(this.layoutRewardDay8);
        setContainedBinding(this.layoutRewardDay9);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardItemsParent.setTag(null);
        this.tvDoubleReward.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it the close listener, the posted runnable and
        // the label text would stay unset until something else invalidated.
        invalidateAll();
    }

    /**
     * Assigns 0x80000 rather than ORing it, which drops any per-child bits; each child is
     * invalidated directly below, and executeBindings runs every child anyway. requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        layoutRewardDay1.invalidateAll();
        layoutRewardDay2.invalidateAll();
        layoutRewardDay3.invalidateAll();
        layoutRewardDay4.invalidateAll();
        layoutRewardDay5.invalidateAll();
        layoutRewardDay6.invalidateAll();
        layoutRewardDay7.invalidateAll();
        layoutRewardDay8.invalidateAll();
        layoutRewardDay9.invalidateAll();
        layoutRewardDay10.invalidateAll();
        layoutRewardDay11.invalidateAll();
        layoutRewardDay12.invalidateAll();
        layoutRewardDay13.invalidateAll();
        layoutRewardDay14.invalidateAll();
        layoutRewardDay15.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the fifteen children has pending
     * work, checking its own flags first under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRewardDay1.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay2.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay3.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay4.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay5.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay6.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay7.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay8.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay9.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay10.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay11.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay12.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay13.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay14.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardDay15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 16 is onClose, 18 onDoubleClaim, 2 animateWatchVideo and 15
     * onClaim. Any other id returns false, telling the caller the variable does not belong to this
     * layout. Id 2 needs a non-null Boolean because it is unboxed into the boolean setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setOnClose((OnFunction1) variable);
        }
        else if (18 == variableId) {
            setOnDoubleClaim((OnFunction1) variable);
        }
        else if (2 == variableId) {
            setAnimateWatchVideo((Boolean) variable);
        }
        else if (15 == variableId) {
            setOnClaim((OnFunction1) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x8000, notifies property 16 (the same id setVariable maps here) and requests a
     * rebind. The click callback reads mOnClose only at click time, so a new value applies from
     * the next click.
     */
    @Override
    public void setOnClose(@Nullable OnFunction1 OnClose) {
            this.mOnClose = OnClose;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Stores the value without setting a dirty bit, notifying or requesting a rebind;
     * setAnimateWatchVideo and setOnClaim below behave the same way.
     */
    @Override
    public void setOnDoubleClaim(@Nullable OnFunction1 OnDoubleClaim) {
        this.mOnDoubleClaim = OnDoubleClaim;
    }

    @Override
    public void setAnimateWatchVideo(boolean AnimateWatchVideo) {
        this.mAnimateWatchVideo = AnimateWatchVideo;
    }

    @Override
    public void setOnClaim(@Nullable OnFunction1 OnClaim) {
        this.mOnClaim = OnClaim;
    }

    /**
     * Pushes the same owner to every included binding after the base class records it, so the
     * children observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay1.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay2.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay3.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay4.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay5.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay6.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay7.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay8.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay9.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay10.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay11.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay12.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay13.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay14.setLifecycleOwner(lifecycleOwner);
        layoutRewardDay15.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on local field 0 to 14 to the handler for the include registered at that
     * index. The order is not day order: field 11 is layoutRewardDay15 and field 13 is
     * layoutRewardDay7. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRewardDay4((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRewardDay6((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 2 :
                return onChangeLayoutRewardDay12((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 3 :
                return onChangeLayoutRewardDay2((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 4 :
                return onChangeLayoutRewardDay14((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 5 :
                return onChangeLayoutRewardDay11((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 6 :
                return onChangeLayoutRewardDay8((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 7 :
                return onChangeLayoutRewardDay3((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 8 :
                return onChangeLayoutRewardDay5((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 9 :
                return onChangeLayoutRewardDay13((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 10 :
                return onChangeLayoutRewardDay1((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 11 :
                return onChangeLayoutRewardDay15((com.nortalor.cyranix.databinding.ItemDailyRewardLargeBinding) object, fieldId);
            case 12 :
                return onChangeLayoutRewardDay10((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
            case 13 :
                return onChangeLayoutRewardDay7((com.nortalor.cyranix.databinding.ItemDailyRewardMediumBinding) object, fieldId);
            case 14 :
                return onChangeLayoutRewardDay9((com.nortalor.cyranix.databinding.ItemDailyRewardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the only change acted on: it ORs in this include's bit and returns true, while
     * other field ids leave the flags alone and return false. Each handler below sets 1 << its
     * localFieldId, so here field 0 sets 0x1 and day 15 at field 11 sets 0x800.
     */
    private boolean onChangeLayoutRewardDay4(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay6(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay12(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay12, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay2(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay14(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay14, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay11(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay11, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay8(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay3(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay5(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay13(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay13, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay1(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Large-variant include at local field 11, so its bit is 1 << 11 = 0x800.
     */
    private boolean onChangeLayoutRewardDay15(com.nortalor.cyranix.databinding.ItemDailyRewardLargeBinding LayoutRewardDay15, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay10(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Medium-variant include at local field 13, so its bit is 1 << 13 = 0x2000.
     */
    private boolean onChangeLayoutRewardDay7(com.nortalor.cyranix.databinding.ItemDailyRewardMediumBinding LayoutRewardDay7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardDay9(com.nortalor.cyranix.databinding.ItemDailyRewardBinding LayoutRewardDay9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags in one locked step, so bits set while this pass runs stay for
     * the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation does this work, so it runs on the first bind and after each
        // invalidateAll, not on child changes or on setOnClose.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.btnDialogClose.setOnClickListener(mCallback3);
            // Posted to the container's message queue rather than run inline, so it executes
            // later, outside this bind pass, with the count 3, the guide view and the container
            // itself.
            this.rewardItemsParent.post(new ActionRunnable(
                3, this.guideMaxItemSize, this.rewardItemsParent));
            // Formats the n_x_reward string resource with the argument 2 and sets the result on
            // the label.
            TextViewBindingAdapter.setText(this.tvDoubleReward, this.tvDoubleReward.getResources().getString(R.string.n_x_reward, 2));
        }
        // Children run on every pass whatever this binding's flags are; executeBindingsOn lets
        // each include apply only its own pending changes.
        ViewDataBinding.executeBindingsOn(layoutRewardDay1);
        ViewDataBinding.executeBindingsOn(layoutRewardDay2);
        ViewDataBinding.executeBindingsOn(layoutRewardDay3);
        ViewDataBinding.executeBindingsOn(layoutRewardDay4);
        ViewDataBinding.executeBindingsOn(layoutRewardDay5);
        ViewDataBinding.executeBindingsOn(layoutRewardDay6);
        ViewDataBinding.executeBindingsOn(layoutRewardDay7);
        ViewDataBinding.executeBindingsOn(layoutRewardDay8);
        ViewDataBinding.executeBindingsOn(layoutRewardDay9);
        ViewDataBinding.executeBindingsOn(layoutRewardDay10);
        ViewDataBinding.executeBindingsOn(layoutRewardDay11);
        ViewDataBinding.executeBindingsOn(layoutRewardDay12);
        ViewDataBinding.executeBindingsOn(layoutRewardDay13);
        ViewDataBinding.executeBindingsOn(layoutRewardDay14);
        ViewDataBinding.executeBindingsOn(layoutRewardDay15);
    }

    /**
     * Receives clicks forwarded from mCallback3; sourceId is not consulted because 1 is the only
     * callback this class creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClose
        com.nortalor.cyranix.utils.listeners.OnFunction1 OnClose = mOnClose;


        // onClose != null
        boolean onCloseJavaLangObjectNull = false;

        // With no onClose set, a click is ignored.
        onCloseJavaLangObjectNull = (OnClose) != (null);
        if (onCloseJavaLangObjectNull) {

            OnClose.invoke();
        }
    }

    /**
     * Runs once when the class loads, before any constructor reads sIncludes or sViewsWithIds.
     */
    static
    {
        // Sized to 32 entries to match the slot array; only entry 1, the reward-items container,
        // gets include data.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The three arrays line up by position. The seventh include goes to slot 10 with the
        // medium layout and the fifteenth to slot 18 with the large layout; all others use
        // item_daily_reward.
        final String[] includesLayouts ={"item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward_medium", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward_large"};
        final int[] includesIndexes ={4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
        final int[] includesIds ={R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward_medium, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward_large};
        sIncludes.layouts[1] = includesLayouts;
        sIncludes.indexes[1] = includesIndexes;
        sIncludes.layoutIds[1] = includesIds;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor, e.g. tvTitle at 20
        // is cast to TextView and guideMaxItemSize at 23 to View.
        sViewsWithIds.put(R.id.layoutBody, 19);
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.subTitle, 21);
        sViewsWithIds.put(R.id.serator, 22);
        sViewsWithIds.put(R.id.guideMaxItemSize, 23);
        sViewsWithIds.put(R.id.dailyLayout, 24);
        sViewsWithIds.put(R.id.kcashAmount, 25);
        sViewsWithIds.put(R.id.tvClaimReward, 26);
        sViewsWithIds.put(R.id.doubleRewardParent, 27);
        sViewsWithIds.put(R.id.actionWatchVideoProgress, 28);
        sViewsWithIds.put(R.id.emphasisParent, 29);
        sViewsWithIds.put(R.id.emphasisView, 30);
        sViewsWithIds.put(R.id.btnDialogClose_centerGuide, 31);
    }
}
