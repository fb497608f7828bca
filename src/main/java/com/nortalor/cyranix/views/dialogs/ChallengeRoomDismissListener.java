/*
 * When the dialog this listener is registered on is dismissed, it calls dismiss() on the
 * ChallengeRoomDialog it holds, so one closing takes the other with it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.DialogInterface;

public final class ChallengeRoomDismissListener implements DialogInterface.OnDismissListener {
    public final ChallengeRoomDialog dialog;

    public ChallengeRoomDismissListener(ChallengeRoomDialog challengeRoomDialog) {
        this.dialog = challengeRoomDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = ChallengeRoomDialog.DEFAULT_POSITION;
        this.dialog.dismiss();
    }
}
