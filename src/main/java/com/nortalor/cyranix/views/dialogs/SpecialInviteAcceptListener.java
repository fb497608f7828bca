/*
 * Accept handler for a special invite: it hands the owner's acceptIntent to the callback and then
 * dismisses the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class SpecialInviteAcceptListener implements View.OnClickListener {
    public final FriendRequestRecived owner;

    public SpecialInviteAcceptListener(FriendRequestRecived friendRequestRecived) {
        this.owner = friendRequestRecived;
    }

    @Override
    public final void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onResponse(owner.acceptIntent);
        }
        // The dialog is dismissed whether or not a callback is set.
        owner.dismissDialog();
    }
}
