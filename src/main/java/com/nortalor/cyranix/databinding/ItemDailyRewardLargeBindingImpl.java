/*
 * Binds one reward item to the large daily reward tile. Setters record the item or listener as a
 * bit in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits and
 * refreshes only the views that depend on them. Bit 0x1 is the item, 0x2 is the listener and 0x4
 * is the full refresh from invalidateAll. This tile uses the day15 background drawables and a
 * plain TextView for the amount.
 */
package com.nortalor.cyranix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.RewardWallItem;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDailyRewardLargeBindingImpl extends ItemDailyRewardLargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The six guidelines fill slots 5 to 10, after the tagged views in slots 0 to 4, for 11
        // slots in all, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideTop, 5);
        sViewsWithIds.put(R.id.guideTextTop, 6);
        sViewsWithIds.put(R.id.guideBottom, 7);
        sViewsWithIds.put(R.id.guideTagBottom, 8);
        sViewsWithIds.put(R.id.guideLeft, 9);
        sViewsWithIds.put(R.id.guideRight, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDailyRewardLargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 and all guidelines go to the parent, while slots 0, 3 and 4 stay private. A
     * local field count of zero means nothing is observed, which matches onFieldChange returning
     * false.
     */
    private ItemDailyRewardLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each tag that mapBindings read to locate the view.
        this.ivRewardWallBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDays.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first pass binds every view even if no
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x4 already satisfies both masks used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 8 routes to setItem and 3 to setClickListener. Other IDs return false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setItem((RewardWallItem) variable);
        }
        else if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RewardWallItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls inside both the 0x5 and 0x7 masks, so a new item refreshes every view and
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 falls only inside the 0x7 mask, so a new listener rebinds the root's click
            // handler and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a concurrent setter's bit waits for the
            // next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalor.cyranix.models.RewardWallItem item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemPrimaryAmount = null;
        boolean itemActive = false;
        android.graphics.drawable.Drawable itemActiveIvRewardWallBgAndroidDrawableDay15_blue_placeholderItemIvRewardWallBgAndroidDrawableDay15_red_placeholder = null;
        int itemImageResource = 0;
        java.lang.String daysTvResourcesGetStringRDayNItemDay = null;
        int itemDay = 0;
        android.content.res.Resources daysTvResources = null;
        int itemSecondaryAmountColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null item keeps itemActive false, which selects day15_red_placeholder, the
                // d_bonus_yellow_color colour and a null click listener.
                if (item != null) {
                    // read item.active
                    itemActive = item.isActive();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemActive) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


            // Example: an inactive item set through setItem gives flags 0x1, which matches 0x5, so
            // the amount turns d_bonus_yellow_color and the background day15_red_placeholder.
            if((dirtyFlags & 0x5L) != 0) {
                // amount colour and background depend on whether the reward is active
                itemSecondaryAmountColor = (itemActive) ? getColorFromResource(mboundView4, R.color.transBlack) : getColorFromResource(mboundView4, R.color.d_bonus_yellow_color);
                itemActiveIvRewardWallBgAndroidDrawableDay15_blue_placeholderItemIvRewardWallBgAndroidDrawableDay15_red_placeholder = (itemActive) ? AppCompatResources.getDrawable(ivRewardWallBg.getContext(),R.drawable.day15_blue_placeholder) : AppCompatResources.getDrawable(ivRewardWallBg.getContext(),R.drawable.day15_red_placeholder);
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A null item leaves day 0, amount null and image resource 0, and the day_n string
                // is still built from that 0.
                if(item != null) {
                    // read item.day
                    itemDay = item.getDay();
                    // read item.amount
                    itemPrimaryAmount = item.getAmount();
                    // read item.drawableRes
                    itemImageResource = item.getDrawableRes();
                }

                // read tvDays.getResources()
                daysTvResources = tvDays.getResources();
                // read tvDays.getResources().getString(R.string.day_n, item.day)
                daysTvResourcesGetStringRDayNItemDay = daysTvResources.getString(R.string.day_n, itemDay);
            }
        }

        // A listener-only change gives 0x2 & 0x5 == 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                this.ivRewardWallBg.setImageDrawable(itemActiveIvRewardWallBgAndroidDrawableDay15_blue_placeholderItemIvRewardWallBgAndroidDrawableDay15_red_placeholder);
                this.mboundView3.setImageResource(itemImageResource);
                TextViewBindingAdapter.setText(this.mboundView4, itemPrimaryAmount);
                this.mboundView4.setTextColor(itemSecondaryAmountColor);
                TextViewBindingAdapter.setText(this.tvDays, daysTvResourcesGetStringRDayNItemDay);
        }
        // Example: after setClickListener, flags 0x2 & 0x7 is nonzero, so the current item's
        // active state is read again and decides whether the listener is attached.
        if ((dirtyFlags & 0x7L) != 0) {

                // only an active reward is clickable
                this.mboundView0.setOnClickListener((itemActive) ? clickListener : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
