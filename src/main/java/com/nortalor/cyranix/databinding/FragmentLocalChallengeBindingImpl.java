/*
 * Implements the local challenge binding by recording each variable change as a dirty bit and
 * applying only the affected view updates in executeBindings. Setters store the value, set their
 * bit under the instance lock, notify property observers and request a rebind. invalidateAll sets
 * a separate bit that every update group tests, which forces a full pass. executeBindings takes
 * and clears the bits atomically, derives visibilities, texts and drawables, then writes them to
 * the views. Room-name edits flow back through a TextWatcher that calls setRoomName, closing the
 * two-way loop.
 */
package com.nortalor.cyranix.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom;


import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentLocalChallengeBindingImpl extends FragmentLocalChallengeBinding  {

    /**
     * No included layouts, so mapBindings resolves only views in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; views with expressions are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Two-way binding: pushes the edited text back into roomName
    private InverseBindingListener etRoomNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change. It reads the EditText's current text and routes it through
        // setRoomName, so the value is stored, dirty bit 0x8 is set and a rebind is requested.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = etRoomName.getText().toString();
            FragmentLocalChallengeBindingImpl binding = FragmentLocalChallengeBindingImpl.this;
            java.lang.String roomName = binding.mRoomName;
            if (binding != null) {
                binding.setRoomName(callbackArg_0);
            }
        }
    };
    /**
     * Views without ids that the bindings still reach: mboundView0 is the root, the
     * ConstraintLayouts at slots 1, 2, 5 and 8 switch visibility with layoutType, and the TextView
     * at slot 6 shows room.getRn().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * Asks ViewDataBinding.mapBindings to collect the layout's views into a 36-slot array, indexes
     * 0 to 35, using the binding tags and sViewsWithIds.
     */
    public FragmentLocalChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the parent constructor's parameters in declared order; for example,
     * slot 18 becomes btnCreate and slot 3 becomes etRoomName. A local field count of 0 means no
     * observable fields are tracked, which matches onFieldChange.
     */
    private FragmentLocalChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.checkboxCyranix.setTag(null);
        this.etRoomName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.networkInfoLayout.setTag(null);
        this.tvGameType.setTag(null);
        this.wifiIcon.setTag(null);
        // Stores this binding on the root view so later bind calls on that view return it, then
        // schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x40 rather than OR-ing it in. Every update mask in
     * executeBindings includes 0x40, so one pass rewrites all views, and the text watcher is
     * installed only on such passes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including before the constructor's invalidateAll runs, when
     * the field still holds all ones.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for an unknown id. The
     * int variables are unboxed, so a null or non-Integer value throws instead of being ignored;
     * room and roomName accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setNetworkLayoutType((int) variable);
        }
        else if (11 == variableId) {
            setNetworkState((int) variable);
        }
        else if (21 == variableId) {
            setRoom((com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom) variable);
        }
        else if (22 == variableId) {
            setRoomName((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setGameType((int) variable);
        }
        else if (9 == variableId) {
            setLayoutType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, set its own dirty bit under the lock,
     * notify observers with the same id setVariable uses, then request a rebind. Bits: 0x1
     * networkLayoutType, 0x2 networkState, 0x4 room, 0x8 roomName, 0x10 gameType, 0x20 layoutType.
     */
    @Override
    public void setNetworkLayoutType(int NetworkLayoutType) {
        this.mNetworkLayoutType = NetworkLayoutType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setNetworkState(int NetworkState) {
        this.mNetworkState = NetworkState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * A null room is allowed; executeBindings then shows an empty string instead of calling getRn.
     */
    @Override
    public void setRoom(@Nullable LocalRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Also called by the text watcher's listener on every edit, so typing triggers a rebind
     * through bit 0x8.
     */
    @Override
    public void setRoomName(@Nullable String RoomName) {
        this.mRoomName = RoomName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setGameType(int GameType) {
        this.mGameType = GameType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLayoutType(int LayoutType) {
        this.mLayoutType = LayoutType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never mark anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits and causes another pass instead of being lost. Each variable is read once into a
     * local, and only the groups whose mask hits the copied bits are recomputed and written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int networkLayoutType = mNetworkLayoutType;
        int networkState = mNetworkState;
        LocalRoom room = mRoom;
        java.lang.String roomName = mRoomName;
        int gameType = mGameType;
        int layoutType = mLayoutType;
        boolean networkLayoutTypeInt0 = false;
        int networkLayoutTypeInt0ViewGONEViewVISIBLE = 0;
        boolean networkStateInt0 = false;
        int networkStateInt0WifiIconDrawableRes = 0;
        Drawable networkStateInt0WifiIconDrawable = null;
        boolean roomJavaLangObjectNull = false;
        java.lang.String roomRn = null;
        java.lang.String roomJavaLangObjectNullRoomRn = null;
        boolean gameTypeInt0 = false;
        java.lang.String gameTypeInt0CyranixSpade = null;
        Drawable gameTypeInt0CheckboxCyranixDrawable = null;
        boolean layoutTypeInt0 = false;
        boolean layoutTypeInt1 = false;
        boolean layoutTypeInt2 = false;
        boolean layoutTypeInt3 = false;
        int layoutTypeInt0ViewVISIBLEViewGONE = 0;
        int layoutTypeInt1ViewVISIBLEViewGONE = 0;
        int layoutTypeInt2ViewVISIBLEViewGONE = 0;
        int layoutTypeInt3ViewVISIBLEViewGONE = 0;

        // Mask 0x41 means networkLayoutType changed or a full pass is running. A value of 0 hides
        // networkInfoLayout with GONE; any other value, such as 2, makes it VISIBLE. The extra
        // bits set on the local copy record which branch was taken.
        if ((dirtyFlags & 0x41L) != 0) {

            // read networkLayoutType == 0
            networkLayoutTypeInt0 = (networkLayoutType) == (0);
            if((dirtyFlags & 0x41L) != 0) {
                if(networkLayoutTypeInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read networkLayoutType == 0 ? View.GONE : View.VISIBLE
            networkLayoutTypeInt0ViewGONEViewVISIBLE = ((networkLayoutTypeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // networkState 0 picks ic_wifi_off and any other value picks ic_wifi_on. The drawable is
        // loaded with AppCompatResources using wifiIcon's context, so vector drawables resolve on
        // older API levels.
        if ((dirtyFlags & 0x42L) != 0) {

                // read networkState == 0
                networkStateInt0 = (networkState) == (0);
            if((dirtyFlags & 0x42L) != 0) {
                if(networkStateInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read networkState == 0 ? @drawable/ic_wifi_off : @drawable/ic_wifi_on
            networkStateInt0WifiIconDrawableRes = ((networkStateInt0) ? (R.drawable.ic_wifi_off) : (R.drawable.ic_wifi_on));
            networkStateInt0WifiIconDrawable = (AppCompatResources.getDrawable(wifiIcon.getContext(), networkStateInt0WifiIconDrawableRes));
        }
        // Only records whether room is null; bit 0x80000 on the local copy means non-null and
        // gates the getRn call below.
        if ((dirtyFlags & 0x44L) != 0) {

                // read room == null
                roomJavaLangObjectNull = (room) == (null);
            if((dirtyFlags & 0x44L) != 0) {
                if(roomJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // gameType 0 gives "Cyranix" with the checked background. Any other value gives "Spade"
        // with the unchecked background.
        if ((dirtyFlags & 0x50L) != 0) {

                // read gameType == 0
                gameTypeInt0 = (gameType) == (0);
            if((dirtyFlags & 0x50L) != 0) {
                if(gameTypeInt0) {
                        dirtyFlags |= 0x1000100L;
                }
                else {
                        dirtyFlags |= 0x800080L;
                }
            }

            // read gameType == 0 ? "Cyranix" : "Spade"
            gameTypeInt0CyranixSpade = ((gameTypeInt0) ? ("Cyranix") : ("Spade"));

            // read gameType == 0 ? @drawable/bg_check_checked : @drawable/bg_check_unchecked
            gameTypeInt0CheckboxCyranixDrawable = ((gameTypeInt0) ? (AppCompatResources.getDrawable(checkboxCyranix.getContext(), R.drawable.bg_check_checked)) : (AppCompatResources.getDrawable(checkboxCyranix.getContext(), R.drawable.bg_check_unchecked)));
        }
        // Each layoutType value from 0 to 3 makes exactly one container VISIBLE. For example, 2
        // shows mboundView5 and hides the other three, while a value outside 0 to 3, such as 4 or
        // -1, hides all four.
        if ((dirtyFlags & 0x60L) != 0) {

                // read layoutType == 0
                layoutTypeInt0 = (layoutType) == (0);
            // read layoutType == 1
            layoutTypeInt1 = (layoutType) == (1);
            // read layoutType == 2
            layoutTypeInt2 = (layoutType) == (2);
            // read layoutType == 3
            layoutTypeInt3 = (layoutType) == (3);
            if((dirtyFlags & 0x60L) != 0) {
                if(layoutTypeInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(layoutTypeInt1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(layoutTypeInt2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(layoutTypeInt3) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read layoutType == 0 ? View.VISIBLE : View.GONE
            layoutTypeInt0ViewVISIBLEViewGONE = ((layoutTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read layoutType == 1 ? View.VISIBLE : View.GONE
            layoutTypeInt1ViewVISIBLEViewGONE = ((layoutTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read layoutType == 2 ? View.VISIBLE : View.GONE
            layoutTypeInt2ViewVISIBLEViewGONE = ((layoutTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read layoutType == 3 ? View.VISIBLE : View.GONE
            layoutTypeInt3ViewVISIBLEViewGONE = ((layoutTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // getRn runs only when room changed or a full pass is running and room is non-null, since
        // 0x80000 was set above only in that case.
        if ((dirtyFlags & 0x80000L) != 0 && room != null) {

                // read room.getRn()
                roomRn = room.getRn();
        }
        // A null room yields an empty string, so the label is cleared rather than keeping an old
        // name.
        if ((dirtyFlags & 0x44L) != 0) {

                // read room == null ? "" : room.getRn()
                roomJavaLangObjectNullRoomRn = ((roomJavaLangObjectNull) ? ("") : (roomRn));
        }

        // Background and label are written together, so they always reflect the same gameType.
        if ((dirtyFlags & 0x50L) != 0) {

            this.checkboxCyranix.setBackground(gameTypeInt0CheckboxCyranixDrawable);
            TextViewBindingAdapter.setText(this.tvGameType, gameTypeInt0CyranixSpade);
        }
        // Runs on roomName changes and on full passes. When the change came from the user's own
        // typing, TextViewBindingAdapter.setText finds the text unchanged and skips the write,
        // which stops the watcher from looping.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.etRoomName, roomName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // replace the text watcher that feeds edits back into roomName
            EditText etRoomName = this.etRoomName;
            InverseBindingListener textAttrChanged = this.etRoomNameandroidTextAttrChanged;
            TextWatcher newWatcher;
            if (textAttrChanged == null) {
                newWatcher = null;
            } else {
                // Only onTextChanged forwards to the listener; the other two callbacks do nothing.
                newWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        textAttrChanged.onChange();
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                    }
                };
            }
            int textWatcherTag = androidx.databinding.library.baseAdapters.R.id.textWatcher;
            // The current watcher is kept in the view's tag under androidx.databinding.library.baseAdapters.R.id.textWatcher. The old
            // watcher is removed before the new one is added, so each edit reaches the listener
            // once even after repeated invalidateAll calls.
            Object tag = etRoomName.getTag(textWatcherTag);
            etRoomName.setTag(textWatcherTag, newWatcher);
            TextWatcher oldWatcher = (TextWatcher) tag;
            if (oldWatcher != null) {
                etRoomName.removeTextChangedListener(oldWatcher);
            }
            if (newWatcher != null) {
                etRoomName.addTextChangedListener(newWatcher);
            }
        }
        // Applies all four layoutType visibilities in one block, so the containers switch
        // together.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setVisibility(layoutTypeInt0ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(layoutTypeInt1ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(layoutTypeInt2ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(layoutTypeInt3ViewVISIBLEViewGONE);
        }
        // Updates the slot-6 text view with the room's getRn value, or an empty string when room
        // is null.
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, roomJavaLangObjectNullRoomRn);
        }
        // networkInfoLayout visibility depends on networkLayoutType alone.
        if ((dirtyFlags & 0x41L) != 0) {

            this.networkInfoLayout.setVisibility(networkLayoutTypeInt0ViewGONEViewVISIBLE);
        }
        // Sets the wifi icon loaded in the networkState block; skipped when only other variables
        // changed.
        if ((dirtyFlags & 0x42L) != 0) {

            this.wifiIcon.setImageDrawable(networkStateInt0WifiIconDrawable);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Slots 11 to 35 go to id-only views, and each slot must match the index the constructor
        // casts; for example, R.id.btnCreate maps to 18 for btnCreate. Slots 0 to 10 are absent
        // because those views are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.modeInfoButton, 14);
        sViewsWithIds.put(R.id.tvCreateRoom, 15);
        sViewsWithIds.put(R.id.tvJoinRoom, 16);
        sViewsWithIds.put(R.id.checkCyranix, 17);
        sViewsWithIds.put(R.id.btnCreate, 18);
        sViewsWithIds.put(R.id.tvCaptionRoomName, 19);
        sViewsWithIds.put(R.id.tvCaptionGameType, 20);
        sViewsWithIds.put(R.id.tvCaptionPlayers, 21);
        sViewsWithIds.put(R.id.tvPlayers, 22);
        sViewsWithIds.put(R.id.player1, 23);
        sViewsWithIds.put(R.id.player2, 24);
        sViewsWithIds.put(R.id.player3, 25);
        sViewsWithIds.put(R.id.player4, 26);
        sViewsWithIds.put(R.id.ivRemovePlayer2, 27);
        sViewsWithIds.put(R.id.ivRemovePlayer3, 28);
        sViewsWithIds.put(R.id.ivRemovePlayer4, 29);
        sViewsWithIds.put(R.id.btnStartMatch, 30);
        sViewsWithIds.put(R.id.tvCaptionAvailableRooms, 31);
        sViewsWithIds.put(R.id.rvGameRoom, 32);
        sViewsWithIds.put(R.id.btnShowNetwork, 33);
        sViewsWithIds.put(R.id.txtNetwork, 34);
        sViewsWithIds.put(R.id.txtNetworkName, 35);
    }
}
