/*
 * Pushes a reward-wall item and a click listener into one day tile of a reward layout through
 * Android data binding. Each setter stores its value, sets a bit in mDirtyFlags (0x1 for the item,
 * 0x2 for the listener; invalidateAll uses 0x4) and requests a rebind. executeBindings later takes
 * the flags, zeroes them under the lock and refreshes only the views those bits cover. The
 * background, icon, amount text and colour, and day label update on 0x1 or 0x4, while the root's
 * click listener updates on any of the three bits. The listener is attached only while the item
 * reports itself active.
 */
package com.nortalor.cyranix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDailyRewardMediumBindingImpl extends ItemDailyRewardMediumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Guideline ids map to slots 5–10 of the array mapBindings fills; slots 0–4 hold the
        // tagged views, which the constructor casts to the root, background image, day text, icon
        // and amount text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideTop, 5);
        sViewsWithIds.put(R.id.guideBottom, 6);
        sViewsWithIds.put(R.id.guideTagBottom, 7);
        sViewsWithIds.put(R.id.guideTextTop, 8);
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

    public ItemDailyRewardMediumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, so the slot count must
        // cover every index used here and in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDailyRewardMediumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guidelines go in the parent constructor's parameter order, so slots 6, 9, 10, 7, 8, 5
        // become guideBottom, guideLeft, guideRight, guideTagBottom, guideTextTop, guideTop. The 0
        // is the count of observed fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only mark views for mapBindings, so each is cleared once the view is held in a
        // field.
        this.ivRewardWallBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDays.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view before any setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone is enough, because every view-writing
                // check tests mask 0x5 or 0x7 and both contain 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 3 are the same ids that setItem and setClickListener pass to
        // notifyPropertyChanged; for any other id nothing is stored and false is returned.
        if (8 == variableId) {
            setItem((com.nortalor.cyranix.models.RewardWallItem) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.nortalor.cyranix.models.RewardWallItem Item) {
        // The field is written before the flag, so a rebind that sees 0x1 reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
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
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets its bit afresh for a later pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalor.cyranix.models.RewardWallItem item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;

        // These defaults stand when item is null: day 0, null amount, drawable 0 and inactive. A
        // null item therefore gets the red placeholder, the yellow text colour, day_n formatted
        // with 0, and no click listener.
        int integerValueOf_item_Day = 0;
        int itemIsActiveViewR_colorTransBlackViewR_colorD_bonus_yellow_color = 0;
        android.graphics.drawable.Drawable itemIsActiveDrawableDay7_blue_placeholderDrawableDay7_red_placeholder = null;
        java.lang.String stringFormatIvDaysContextGetStringRStringDay_n_item_Day = null;
        java.lang.String itemAmount = null;
        boolean itemIsActive = false;
        int itemDrawableRes = 0;
        android.view.View.OnClickListener stringFormatClickListenerItemIsActive = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.day
                    integerValueOf_item_Day = item.getDay();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.drawableRes
                    itemDrawableRes = item.getDrawableRes();
                }


                // read @{tvDays.getResources().getString(R.string.day_n, item.day)}
                stringFormatIvDaysContextGetStringRStringDay_n_item_Day = tvDays.getResources().getString(R.string.day_n, integerValueOf_item_Day);
            }
            // This is read outside the 0x5 block so that a listener-only change (0x2) still knows
            // whether the item is active and picks the listener correctly.
            if (item != null) {
                // read item.isActive
                itemIsActive = item.isActive();
            }
            // The higher bits record which branch each isActive choice took on the local copy:
            // 0x10 or 0x8 for the choice tested against 0x7, and 0x40 with 0x100 or 0x20 with 0x80
            // for the two choices tested against 0x5.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsActive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // For example, an active item gets transBlack text and the blue placeholder, and an
            // inactive one gets the yellow colour and the red placeholder.
            if ((dirtyFlags & 0x5L) != 0) {

                // read item.isActive ? @color/transBlack : @color/d_bonus_yellow_color
                itemIsActiveViewR_colorTransBlackViewR_colorD_bonus_yellow_color = ViewDataBinding.getColorFromResource(mboundView4, (itemIsActive) ? (R.color.transBlack) : (R.color.d_bonus_yellow_color));


                // read item.isActive ? @drawable/day7_blue_placeholder : @drawable/day7_red_placeholder
                itemIsActiveDrawableDay7_blue_placeholderDrawableDay7_red_placeholder = AppCompatResources.getDrawable(ivRewardWallBg.getContext(), (itemIsActive) ? (R.drawable.day7_blue_placeholder) : (R.drawable.day7_red_placeholder));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // An inactive item leaves this null, so the root is given null and any listener set
            // while the item was active is replaced.
            if (itemIsActive) {
                stringFormatClickListenerItemIsActive = clickListener;
            }
        }
        // All five item-driven writes share the 0x5 mask, so a change to the listener alone leaves
        // them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivRewardWallBg.setImageDrawable(itemIsActiveDrawableDay7_blue_placeholderDrawableDay7_red_placeholder);
            this.mboundView3.setImageResource(itemDrawableRes);
            TextViewBindingAdapter.setText(this.mboundView4, itemAmount);
            this.mboundView4.setTextColor(itemIsActiveViewR_colorTransBlackViewR_colorD_bonus_yellow_color);
            TextViewBindingAdapter.setText(this.tvDays, stringFormatIvDaysContextGetStringRStringDay_n_item_Day);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setOnClickListener(stringFormatClickListenerItemIsActive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
