/*
 * Applies the double-reward dialog's bindable values to its views, tracking which values changed
 * in the bitmask mDirtyFlags. Each setter stores its value, ORs its bit into the mask under the
 * object lock, notifies property listeners with the same id that setVariable uses, and requests a
 * rebind. executeBindings then takes a snapshot of the mask, clears it, and pushes only the
 * affected values into text, visibility and enabled state, plus the one-time click listeners and
 * icon load. Clicks on the two wrapped listeners come back through _internalCallbackOnClick with
 * source id 1 or 2. That method reads the current callback field at click time and calls invoke()
 * on it when it is non-null.
 */
package com.nortalor.cyranix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.generated.callback.OnClickListener;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.bumptech.glide.Glide;

public class LayoutDoubleRewardWallBindingImpl extends LayoutDoubleRewardWallBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go into fixed slots of the bindings
        // array: 6 for the title and 7 for the close-button guide. These slot numbers must match
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.btnDialogClose_centerGuide, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutDoubleRewardWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 8 views. Slots 0 to 5 come from
        // binding tags in the layout, and slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDoubleRewardWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Once the views are stored, their binding tags are cleared. The title and guide are
        // skipped here because they were found by id, not by tag.
        this.actionWatchVideoProgress.setTag(null);
        this.btnDialogClose.setTag(null);
        this.ivVideoIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClaimReward.setTag(null);
        this.tvCoinsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This sets flag 0x20, so the first executeBindings attaches listeners and starts the icon
        // load. Every value-dependent branch there also tests 0x20, so each value is applied at
        // least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x20 alone already satisfies
                // every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. This layout has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setOnDoubleClaim((com.nortalor.cyranix.utils.listeners.OnFunction1) variable);
        }
        else if (5 == variableId) {
            setCoinsValue((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdLoading((boolean) variable);
        }
        else if (16 == variableId) {
            setOnClose((com.nortalor.cyranix.utils.listeners.OnFunction1) variable);
        }
        else if (26 == variableId) {
            setWatchVideoButtonEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnDoubleClaim(@Nullable OnFunction1 OnDoubleClaim) {
        this.mOnDoubleClaim = OnDoubleClaim;
        synchronized(this) {
            // No executeBindings branch reacts to bit 0x1. The callback is read from
            // mOnDoubleClaim when a click arrives, so a new value applies on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCoinsValue(@Nullable String CoinsValue) {
        this.mCoinsValue = CoinsValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAdLoading(boolean AdLoading) {
        this.mAdLoading = AdLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClose(@Nullable OnFunction1 OnClose) {
        this.mOnClose = OnClose;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setWatchVideoButtonEnabled(boolean WatchVideoButtonEnabled) {
        this.mWatchVideoButtonEnabled = WatchVideoButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields there is nothing to watch, so every change is reported
        // as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter called during this pass sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coinsValue = mCoinsValue;
        boolean adLoading = mAdLoading;
        boolean watchVideoButtonEnabled = mWatchVideoButtonEnabled;
        java.lang.String javaLangStringTvCoinsTextGetResourcesGetStringRString = null;
        int adLoadingViewVISIBLEViewGONE = 0;

        // Example: setCoinsValue("50") sets 0x2, and 0x2 & 0x22 is nonzero, so the
        // get_n_coins_more_for_free string is formatted with "50" and set on tvCoinsText at the
        // end.
        if ((dirtyFlags & 0x22L) != 0) {
            javaLangStringTvCoinsTextGetResourcesGetStringRString = tvCoinsText.getResources().getString(R.string.get_n_coins_more_for_free, coinsValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(adLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // When ad loading is true the progress bar is VISIBLE; when false it is GONE
                // rather than INVISIBLE, so it takes no layout space while hidden.
                adLoadingViewVISIBLEViewGONE = ((adLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only invalidateAll sets 0x20, so listeners are attached and the Glide load starts on the
        // first bind or after a full invalidation, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnDialogClose.setOnClickListener(mCallback2);
            Glide.with(this.ivVideoIcon).load(R.drawable.reward_video_2x).into(this.ivVideoIcon);
            this.tvClaimReward.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.actionWatchVideoProgress.setVisibility(adLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A disabled view does not deliver clicks, so a false watchVideoButtonEnabled also
            // stops mCallback1 from reaching the double-claim callback.
            this.tvClaimReward.setEnabled(watchVideoButtonEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvCoinsText, javaLangStringTvCoinsTextGetResourcesGetStringRString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onDoubleClaim != null
        boolean onDoubleClaimJavaLangObjectNull = false;
        // onClose
        com.nortalor.cyranix.utils.listeners.OnFunction1 onClose = null;
        // onDoubleClaim
        com.nortalor.cyranix.utils.listeners.OnFunction1 onDoubleClaim = null;
        // onClose != null
        boolean onCloseJavaLangObjectNull = false;



        // An unknown sourceId matches no case and the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // onDoubleClaim != null
                onDoubleClaimJavaLangObjectNull = false;
                // onDoubleClaim
                onDoubleClaim = mOnDoubleClaim;


                // A null callback turns the click into a no-op instead of an exception.
                onDoubleClaimJavaLangObjectNull = (onDoubleClaim) != (null);
                if (onDoubleClaimJavaLangObjectNull) {




                    onDoubleClaim.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClose != null
                onCloseJavaLangObjectNull = false;
                // onClose
                onClose = mOnClose;


                // The close button checks for null in the same way, so clicking it before
                // setOnClose does nothing.
                onCloseJavaLangObjectNull = (onClose) != (null);
                if (onCloseJavaLangObjectNull) {




                    onClose.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onDoubleClaim
        flag 1 (0x2L): coinsValue
        flag 2 (0x4L): adLoading
        flag 3 (0x8L): onClose
        flag 4 (0x10L): watchVideoButtonEnabled
        flag 5 (0x20L): null
        flag 6 (0x40L): adLoading ? View.VISIBLE : View.GONE
        flag 7 (0x80L): adLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
