/*
 * Applies the free bonus dialog's five bound values to its views and sends its two clicks back to
 * the listeners. Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose inputs changed. The constructor fills the views from the array
 * built by mapBindings, creates two click callbacks and calls invalidateAll so that the first pass
 * binds everything. Clicks arrive in _internalCallbackOnClick, where the source id picks which
 * listener to invoke.
 */
package com.nortalor.cyranix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.generated.callback.OnClickListener;
import com.nortalor.cyranix.utils.listeners.OnFunction1;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FreeBonusDialogLayoutBindingImpl extends FreeBonusDialogLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 14 of the 15-slot bindings array. Slots 0 to 4 (root,
     * rewardCoins, btnCollect, actionWatchVideoProgress, closeLeagueIntroDialog) have no entry
     * here, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 1, set on btnCollect; mCallback5 has id 2 and is set on
     * closeLeagueIntroDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bits: 0x1 watch-video listener, 0x2 adLoading, 0x4 close listener, 0x8 coins, 0x10 button
     * enabled, 0x20 full rebind. All bits stay set until the constructor's invalidateAll replaces
     * the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(R.id.text2, 8);
        sViewsWithIds.put(R.id.text3, 9);
        sViewsWithIds.put(R.id.coins_stack_left, 10);
        sViewsWithIds.put(R.id.coins_stack_right, 11);
        sViewsWithIds.put(R.id.video_icon, 12);
        sViewsWithIds.put(R.id.btnCollectText, 13);
        sViewsWithIds.put(R.id.ribbon, 14);
    }

    public FreeBonusDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FreeBonusDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index, not the argument position, decides which view lands in which field,
        // following the slot map above; 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.nortalor.cyranix.utils.customViews.CustomFontTextViewStroke) bindings[1]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                );
        this.actionWatchVideoProgress.setTag(null);
        this.btnCollect.setTag(null);
        this.closeLeagueIntroDialog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardCoins.setTag(null);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, because 0x20 alone enters every branch of
            // executeBindings: each mask there includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same ids that the setters pass to notifyPropertyChanged, and returns false
     * for any other id. The Boolean casts unbox, so null for id 1 or 26 throws
     * NullPointerException, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setOnWatchVideoListener((com.nortalor.cyranix.utils.listeners.OnFunction1) variable);
        }
        else if (1 == variableId) {
            setAdLoading((Boolean) variable);
        }
        else if (17 == variableId) {
            setOnCloseListener((com.nortalor.cyranix.utils.listeners.OnFunction1) variable);
        }
        else if (4 == variableId) {
            setCoins((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setWatchVideoButtonEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnWatchVideoListener(@Nullable OnFunction1 OnWatchVideoListener) {
        this.mOnWatchVideoListener = OnWatchVideoListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAdLoading(boolean adLoading) {
        this.mAdLoading = adLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnCloseListener(@Nullable OnFunction1 OnCloseListener) {
        this.mOnCloseListener = OnCloseListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCoins(@Nullable java.lang.String Coins) {
        this.mCoins = Coins;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setWatchVideoButtonEnabled(boolean watchVideoButtonEnabled) {
        this.mWatchVideoButtonEnabled = watchVideoButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * No observable objects are bound, so a field change never calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int adLoadingViewVISIBLEViewGONE = 0;
        boolean adLoading = this.mAdLoading;
        java.lang.String coins = this.mCoins;
        boolean watchVideoButtonEnabled = this.mWatchVideoButtonEnabled;

        // 0x22 means adLoading changed or a full rebind is due. true gives VISIBLE and false gives
        // GONE, so the hidden progress bar takes no space.
        if ((dirtyFlags & 0x22L) != 0) {
            if (adLoading) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            adLoadingViewVISIBLEViewGONE = adLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            this.actionWatchVideoProgress.setVisibility(adLoadingViewVISIBLEViewGONE);
        }
        // 0x30 means the enabled flag changed or a full rebind is due.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnCollect.setEnabled(watchVideoButtonEnabled);
        }
        // Click callbacks are attached only on a full rebind, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnCollect.setOnClickListener(mCallback4);
            this.closeLeagueIntroDialog.setOnClickListener(mCallback5);
        }
        // Example: setCoins("500") leaves the flags at 0x8. Since 0x8 & 0x28 is non-zero the text
        // updates, while 0x8 & 0x22 and 0x8 & 0x30 are zero, so visibility and enabled state are
        // left alone.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.rewardCoins, coins);
        }
    }

    /**
     * sourceId is the number each OnClickListener was built with: 1 calls the watch-video
     * listener, 2 calls the close listener. Both fields are read at click time, so a listener set
     * later takes effect without a rebind, and a null one makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.nortalor.cyranix.utils.listeners.OnFunction1 onWatchVideoListener = mOnWatchVideoListener;
        boolean onCloseListenerJavaLangObjectNull = false;
        boolean onWatchVideoListenerJavaLangObjectNull = false;
        com.nortalor.cyranix.utils.listeners.OnFunction1 onCloseListener = mOnCloseListener;

        switch(sourceId) {
            case 1: {
                onWatchVideoListenerJavaLangObjectNull = (onWatchVideoListener) != (null);
                if (onWatchVideoListenerJavaLangObjectNull) {
                    onWatchVideoListener.invoke();
                }
                break;
            }
            case 2: {
                onCloseListenerJavaLangObjectNull = (onCloseListener) != (null);
                if (onCloseListenerJavaLangObjectNull) {
                    onCloseListener.invoke();
                }
                break;
            }
        }
    }
}
