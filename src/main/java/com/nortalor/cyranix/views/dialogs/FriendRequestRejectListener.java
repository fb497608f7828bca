/*
 * Click listener for a FriendRequestRecived that reports a rejection through the owner's callback,
 * then closes the owner through dismissDialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Reject sends null to the callback, then closes.
 */
class FriendRequestRejectListener implements View.OnClickListener {
    public final FriendRequestRecived owner;

    public FriendRequestRejectListener(FriendRequestRecived friendRequestRecived) {
        this.owner = friendRequestRecived;
    }

    @Override
    public final void onClick(View view) {
        // With no callback set, nothing is reported, but the dialog still closes.
        if (owner.callback != null) {
            owner.callback.onResponse(null);
        }
        owner.dismissDialog();
    }
}
