package com.nortalor.cyranix.views.dialogs;

/**
 * Both listener methods throw NullPointerException whenever they are called.
 */
class ChallengeRoomDialog$1 implements SavedRoomDialog.SavedRoomDialogListener {
    @Override
    public final void onConfirm() {
        throw null;
    }

    @Override
    public final void onCancel() {
        throw null;
    }
}
