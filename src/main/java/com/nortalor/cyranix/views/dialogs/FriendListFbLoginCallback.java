/*
 * Receives the Facebook login result for FriendListFragmentDialog and refreshes its friend view.
 * The second argument is true only on success and false on error or cancel; the first is false in
 * every case. Each outcome is ignored once the dialog has left its activity.
 */
package com.nortalor.cyranix.views.dialogs;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

class FriendListFbLoginCallback implements FacebookCallback {
    public final FriendListFragmentDialog owner;

    public FriendListFbLoginCallback(FriendListFragmentDialog friendListFragmentDialog) {
        this.owner = friendListFragmentDialog;
    }

    @Override
    public final void onSuccess(Object loginResult) {
        if (owner.getActivity() != null) {
            owner.updateFriendsView(false, true);
        }
    }

    @Override
    public final void onError(FacebookException error) {
        if (owner.getActivity() != null) {
            owner.updateFriendsView(false, false);
        }
    }

    @Override
    public final void onCancel() {
        if (owner.getActivity() != null) {
            owner.updateFriendsView(false, false);
        }
    }
}
