/*
 * Per-player callback for a batch of lookups, one per id in playerIds. counter and collectedIds
 * are passed in, so instances built with the same objects share one count and one id list. Every
 * answer, with or without data, increments count[0], and a non-empty uId is added to the list and
 * to GameBuddyUtil. Only the answer that brings the count to exactly playerIds.length hands the
 * list to notifyFriendsList.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.utils.GameBuddyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects the user ids of the loaded player entries and hands them to the
 * activity once every requested entry has answered.
 */
public final class UserIdCollector implements MainActivityCallBacks {
    public final MainActivity activity;
    public final int[] counter;
    public final ArrayList collectedIds;
    public final String[] playerIds;

    public UserIdCollector(MainActivity activity, int[] counter, ArrayList collectedIds, String[] playerIds) {
        this.activity = activity;
        this.counter = counter;
        this.collectedIds = collectedIds;
        this.playerIds = playerIds;
    }

    @Override
    public final void onPushDataReceived(HashMap data) {
        MainActivity mainActivity = this.activity;
        int[] count = this.counter;
        ArrayList ids = this.collectedIds;
        String[] requested = this.playerIds;
        if (data != null) {
            // Null data also counts as an answer, so a failed lookup does not hold back delivery.
            // For example, with 3 ids where one answer is null, the third answer still sends the
            // other two ids.
            count[0] = count[0] + 1;
            String userId = (String) data.get("uId");
            if (userId != null && !userId.isEmpty()) {
                ids.add(userId);
                GameBuddyUtil.getInstance().addName(userId);
            }

            // An empty list is never sent, and answers beyond playerIds.length never match, so
            // there is no second notification.
            if (count[0] == requested.length && mainActivity.getBaseContext() != null && !mainActivity.isFinishing() && !ids.isEmpty()) {
                mainActivity.notifyFriendsList(ids, (HashSet)null);
            }
        } else if (++count[0] == requested.length && mainActivity.getBaseContext() != null && !mainActivity.isFinishing() && !ids.isEmpty()) {
            mainActivity.notifyFriendsList(ids, (HashSet)null);
        }
    }
}
