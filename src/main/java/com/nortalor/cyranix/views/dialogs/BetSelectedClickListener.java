/*
 * Handles the clicks of BetSelectedDialog's buttons, and the type given at construction picks the
 * behaviour. Type 0 routes by the clicked view's id. The create-room button either offers a
 * previously saved room through SavedRoomDialog or starts a new match. The next and previous
 * buttons move the bet adapter's selectedIndex by one, scroll the room list to it and refresh the
 * controls. Any other type only asks the dialog to dismiss through dismissIfSafe.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.SmallBetAdapter;

public final class BetSelectedClickListener implements View.OnClickListener {
    public final int type;
    public final BetSelectedDialog dialog;

    public BetSelectedClickListener(BetSelectedDialog betSelectedDialog, int i) {
        this.type = i;
        this.dialog = betSelectedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Clicks on a hidden or invisible button do nothing.
                if (view.getVisibility() == View.VISIBLE) {
                    int id = view.getId();
                    BetSelectedDialog betSelectedDialog = this.dialog;
                    // Create room: a saved room id and fee are read from Storage, and whether the
                    // id is present decides between resuming and starting fresh.
                    if (id == R.id.createRoom_challengeFragment) {
                        String savedRoom = Storage.getInstance().getSavedRoom();
                        long savedRoomFee = Storage.getInstance().getSavedRoomFee();
                        // A null or empty saved room id falls through to startMatch(). When the
                        // dialog has no activity, neither path runs and the click does nothing.
                        if (savedRoom != null && !savedRoom.isEmpty()) {
                            if (betSelectedDialog.getActivity() != null) {
                                // The activity is cast to MainActivity. When it is not visible,
                                // the shared toast singleton gets the no_internet message set
                                // before show() instead of the saved-room dialog opening.
                                if (!((MainActivity) betSelectedDialog.getActivity()).isActivityVisible) {
                                    FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                                    customToast.message = betSelectedDialog.getString(R.string.no_internet);
                                    customToast.show();
                                } else {
                                    // Any earlier saved-room dialog is closed before the field is
                                    // overwritten, so only one is tracked at a time.
                                    betSelectedDialog.dismissSavedRoomDialog();
                                    if (betSelectedDialog.getContext() != null) {
                                        SavedRoomDialog savedRoomDialog = new SavedRoomDialog(betSelectedDialog.getContext());
                                        betSelectedDialog.savedRoomDialog = savedRoomDialog;
                                        savedRoomDialog.roomId = savedRoom;
                                        savedRoomDialog.entryFee = savedRoomFee;
                                        // The listener gets the fee and room id read at this
                                        // click, not values read later from Storage.
                                        savedRoomDialog.listener = new BetSavedRoomListener(betSelectedDialog, savedRoomFee, savedRoom);
                                        // Activity is checked again right before show(), so a
                                        // dialog is built but not shown if the activity is gone by
                                        // now.
                                        if (betSelectedDialog.getActivity() != null) {
                                            betSelectedDialog.savedRoomDialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            betSelectedDialog.startMatch();
                        }
                    } else if (id == R.id.nextBetRoom_challengeFragment) {
                        SmallBetAdapter smallBetAdapter = betSelectedDialog.betAdapter;
                        // Next needs a non-empty list. At the end it clamps: with 3 items and
                        // selectedIndex 2, nextIndex is 3, which is not below 3, so the index
                        // stays 2 but scroll and updateControls still run.
                        if (smallBetAdapter != null && smallBetAdapter.items.size() > 0) {
                            SmallBetAdapter smallBetAdapter2 = betSelectedDialog.betAdapter;
                            int nextIndex = smallBetAdapter2.selectedIndex + 1;
                            if (nextIndex < smallBetAdapter2.items.size()) {
                                smallBetAdapter2.selectedIndex = nextIndex;
                            }
                            betSelectedDialog.roomOptionsRecycler.smoothScrollToPosition(betSelectedDialog.betAdapter.selectedIndex);
                            betSelectedDialog.updateControls();
                        }
                    } else if (id == R.id.previousBetRoom_challengeFragment) {
                        SmallBetAdapter smallBetAdapter3 = betSelectedDialog.betAdapter;
                        if (smallBetAdapter3 != null) {
                            // Previous stops at the start: with selectedIndex 0, previousIndex is
                            // -1, so nothing changes and no scroll or update happens.
                            int previousIndex = smallBetAdapter3.selectedIndex - 1;
                            if (previousIndex > -1) {
                                if (previousIndex < smallBetAdapter3.items.size()) {
                                    smallBetAdapter3.selectedIndex = previousIndex;
                                }
                                betSelectedDialog.roomOptionsRecycler.smoothScrollToPosition(betSelectedDialog.betAdapter.selectedIndex);
                                betSelectedDialog.updateControls();
                            }
                        }
                    }
                }
                return;
            default:
                // Every type other than 0, whatever view was clicked.
                this.dialog.dismissIfSafe();
                return;
        }
    }
}
