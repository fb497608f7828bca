/*
 * Turns the answer from a friend request prompt into an action for the request named by key, only
 * while the activity is neither finishing nor state-saved. A null answer calls
 * respondToFriendRequest with 0, any non-String answer calls it with 1, and the string "challenge"
 * in any case opens the bet selection dialog. Other strings are ignored.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.contracts.Callback;

public final class FriendRequestAnswerCallback implements Callback {
    public final MainActivity activity;
    public final String key;

    public FriendRequestAnswerCallback(MainActivity mainActivity, String str) {
        activity = mainActivity;
        key = str;
    }

    @Override
    public final void onResponse(Object obj) {
        MainActivity mainActivity = activity;
        if (!mainActivity.isFinishing() && !mainActivity.stateSaved) {
            String str = key;
            if (obj == null) {
                mainActivity.respondToFriendRequest(0, str);
            } else if (!(obj instanceof String)) {
                mainActivity.respondToFriendRequest(1, str);
            } else if (((String) obj).equalsIgnoreCase("challenge")) {
                mainActivity.showBetSelectedDialog(str);
            }
        }
    }
}
