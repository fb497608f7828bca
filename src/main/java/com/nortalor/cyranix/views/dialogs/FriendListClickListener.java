/*
 * Click handler for the friend-list dialog: kinds 0 and 1 close it through dismissSafely, and any
 * other kind asks MainActivity to invite friends and then closes it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.MainActivity;

public final class FriendListClickListener implements android.view.View.OnClickListener {
    public final FriendListFragmentDialog dialog;
    public final int kind;

    public FriendListClickListener(FriendListFragmentDialog friendListFragmentDialog, int i) {
        this.kind = i;
        this.dialog = friendListFragmentDialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismissSafely();
                return;
            case 1:
                this.dialog.dismissSafely();
                return;
            default:
                FriendListFragmentDialog friendListFragmentDialog = this.dialog;
                // Without an attached activity the invite click does nothing and the dialog stays
                // open; the cast requires the host to be a MainActivity.
                if (friendListFragmentDialog.getActivity() != null) {
                    ((MainActivity) friendListFragmentDialog.getActivity()).inviteFriends();
                    friendListFragmentDialog.dismissSafely();
                    return;
                }
                return;
        }
    }
}
