/*
 * Accept button handler for FriendRequestRecived: it reports acceptance to the callback, if one is
 * set, and then closes the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class FriendRequestAcceptListener implements View.OnClickListener {
    public final FriendRequestRecived owner;

    public FriendRequestAcceptListener(FriendRequestRecived friendRequestRecived) {
        this.owner = friendRequestRecived;
    }

    @Override
    public final void onClick(View view) {
        if (owner.callback != null) {
            // The response is a new plain Object, unlike SpecialInviteAcceptListener, which passes
            // acceptIntent.
            owner.callback.onResponse(new Object());
        }
        // The dialog closes even when no callback is set.
        owner.dismissDialog();
    }
}
