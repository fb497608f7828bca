package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.listeners.OnFunction2;

import java.util.HashMap;

/**
 * Receives the stats fetched for a friend's uid (under "Y"), stores them on the friend and hands
 * the friend to action.
 */
public final class FriendStatsCallback implements MainActivityCallBacks {
    public final FriendListFragmentDialog dialog;
    public final FaceBookFriend friend;
    public final String uid;
    public final OnFunction2 action;

    public FriendStatsCallback(FriendListFragmentDialog dialog, FaceBookFriend friend, String uid, OnFunction2 action) {
        this.dialog = dialog;
        this.friend = friend;
        this.uid = uid;
        this.action = action;
    }

    @Override
    public void onPushDataReceived(HashMap map) {
        if (map != null) {
            friend.setStats((UserStats) map.get("Y"));
        }
        action.invoke(friend);
    }
}
