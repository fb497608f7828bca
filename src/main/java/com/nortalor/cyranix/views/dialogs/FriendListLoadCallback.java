/*
 * Turns a pushed list of friend ids into FaceBookFriend objects and asks FriendListFragmentDialog
 * to resolve each one to a uid. Each resolution is given a FriendFetchCallback, and all of them
 * share one uid list and one friend list. Before resolving, it reports the list size to analytics
 * and switches the dialog between its empty text and its loading progress. As a Callback, it
 * passes a set of ids on to the dialog's loadFriendsFromIds.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;

import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.GameBuddyUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.FriendListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class FriendListLoadCallback implements FriendListAdapter.FriendListUpdateCallback, MainActivityCallBacks, Callback {
    /**
     * The dialog whose views and recentlyFetched flag this callback reads and updates.
     */
    public final FriendListFragmentDialog fragment;

    public FriendListLoadCallback(FriendListFragmentDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public void onPushDataReceived(HashMap data) {
        FriendListFragmentDialog friendListFragmentDialog = this.fragment;
        // A dialog detached from its activity is left untouched, with no analytics event either.
        if (friendListFragmentDialog.getActivity() == null) {
            return;
        }
        // Starts as an empty array, so a null payload falls through to the empty state below. A
        // payload without an "fbf" entry yields null, which ends there too.
        String[] facebookFriendsList = new String[0];
        if (data != null) {
            facebookFriendsList = (String[]) data.get("fbf");
        }

        // Log the friends count to analytics.
        if (data != null && facebookFriendsList != null) {
            int facebookFriends = facebookFriendsList.length;
            if (AnalyticsHelper.firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("n", facebookFriends);
                AnalyticsHelper.logEventInternal("fbf", bundle);
                Utilities.logD("AnalyticsHelper", "fbf bundle  " + bundle);
            }
        }

        // A missing list or one with zero ids shows the empty text and hides the progress.
        if (facebookFriendsList == null || facebookFriendsList.length < 1) {
            CommonUtil.show(friendListFragmentDialog.emptyText);
            CommonUtil.hide(friendListFragmentDialog.loadingProgress);
            return;
        }

        CommonUtil.hide(friendListFragmentDialog.emptyText);
        ArrayList<FaceBookFriend> friends = new ArrayList<>();
        int newFriendsListLength = facebookFriendsList.length;

        for (int i=0;i<newFriendsListLength;i++) {
            String id = facebookFriendsList[i];
            FaceBookFriend object1 = new FaceBookFriend();
            object1.setId(id);
            friends.add(object1);
        }

        // One friendUids list and the friends list are handed to every FriendFetchCallback created
        // below, so all callbacks of this call share them.
        ArrayList<String> friendUids = new ArrayList<>();
        int size = friends.size();

        for (int i=0;i<size;i++) {
            FaceBookFriend friend = friends.get(i);
            FriendFetchCallback callback = new FriendFetchCallback(friendListFragmentDialog, friendUids, friends, 1);
            // The third argument is read before the flag is set below, so every friend in one call
            // gets the same value, which is true only while the flag is still false.
            friendListFragmentDialog.resolveFriendUid(friend,callback,!friendListFragmentDialog.recentlyFetched);
        }
        // Only the call that found the flag false sets it and stamps lastUpdateTime with the
        // current time in milliseconds.
        if (!friendListFragmentDialog.recentlyFetched) {
            friendListFragmentDialog.recentlyFetched = true;
            GameBuddyUtil.lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResponse(Object o) {

        FriendListFragmentDialog friendListFragmentDialog = this.fragment;
        // The cast is unchecked, so a non-null response must be a HashSet of strings; null reaches
        // loadFriendsFromIds as null.
        HashSet<String> stringHashSet = (HashSet<String>) o;
        if (o != null) {
            friendListFragmentDialog.loadFriendsFromIds(stringHashSet);
        } else {
            friendListFragmentDialog.loadFriendsFromIds(null);
        }
    }
}
