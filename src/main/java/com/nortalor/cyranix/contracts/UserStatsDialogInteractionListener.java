package com.nortalor.cyranix.contracts;

import com.nortalor.cyranix.rdb.dbModel.User;

/**
 * What the player profile dialog asks of its activity: friend requests and buddies.
 */
public interface UserStatsDialogInteractionListener {
    void sendFriendRequest(User user, String uid);

    boolean isBuddyRequestLimitReached(boolean showToast);

    void saveBuddy(String name);
}
