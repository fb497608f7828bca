/*
 * Close handler for FriendRequestRecived that dismisses the dialog without calling its callback,
 * unlike the two accept handlers.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class FriendRequestCloseListener implements View.OnClickListener {
    public final FriendRequestRecived owner;

    public FriendRequestCloseListener(FriendRequestRecived friendRequestRecived) {
        this.owner = friendRequestRecived;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissDialog();
    }
}
