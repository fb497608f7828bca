/*
 * Implements SavedRoomDialog.SavedRoomDialogListener, supplying both the yes and the no answers
 * for that dialog.
 */
package com.nortalor.cyranix.views.dialogs;

class ChallengeSavedRoomListener implements SavedRoomDialog.SavedRoomDialogListener {
    @Override
    public final void onYesClicked() {
        throw null;
    }

    @Override
    public final void onNoClicked() {
        throw null;
    }
}
