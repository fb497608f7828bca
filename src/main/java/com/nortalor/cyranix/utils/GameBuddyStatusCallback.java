/*
 * Checks the stats of a list of user ids one at a time and keeps the holder's seenFriends set in
 * step with them. Each callback handles the result for userIds at its index: the id is added to
 * the set when the stats value S is 1 and removed otherwise, and the OnFunction1 in activityRef is
 * invoked. It then starts a fetch for the next index with a new callback, so requests run strictly
 * in sequence along the list.
 */
package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class GameBuddyStatusCallback implements MainActivityCallBacks {
    /**
     * Shared by every callback in the chain; seenFriends, activityRef and statusListener are read
     * from it.
     */
    public final GameBuddyUtil statusHolder;
    public final int index;
    public final ArrayList userIds;
    public final GameBuddyUtil.StatusListener listener;
    public final MainActivity activity;

    public GameBuddyStatusCallback(GameBuddyUtil statusHolder, int index, ArrayList userIds, GameBuddyUtil.StatusListener listener, MainActivity activity) {
        this.statusHolder = statusHolder;
        this.index = index;
        this.userIds = userIds;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onPushDataReceived(HashMap map) {
        GameBuddyUtil statusHolder = this.statusHolder;
        HashSet seenFriends = statusHolder.seenFriends;
        int index = this.index;

        int count = userIds.size();
        // A null map or an index past the end skips the update, but the chain still continues
        // below.
        if (map != null && index < count) {
            // The stats arrive under the key "Y"; a missing entry counts the same as S not being
            // 1, so the id is removed.
            UserStats stats = (UserStats) map.get("Y");
            if (stats != null && stats.getS() == 1) {
                String userId = (String) this.userIds.get(this.index);
                seenFriends.add(userId);
                // The reference may be null or already cleared; then the set is still updated but
                // nothing is invoked.
                Reference callbackRef = statusHolder.activityRef;
                if (callbackRef != null && callbackRef.get() != null) {
                    ((OnFunction1) statusHolder.activityRef.get()).invoke();
                }
            } else {
                String userId = (String) this.userIds.get(this.index);
                seenFriends.remove(userId);
                Reference callbackRef = statusHolder.activityRef;
                if (callbackRef != null && callbackRef.get() != null) {
                    ((OnFunction1) statusHolder.activityRef.get()).invoke();
                }
            }
        }

        // For three ids, the callback for index 0 fetches index 1, that one fetches index 2, and
        // the chain stops because 3 is not below the size.
        int nextIndex = this.index + 1;
        // The next callback takes the holder's own status listener.
        count = this.userIds.size();
        if (nextIndex < count) {
            GameBuddyUtil outerHolder = this.statusHolder;
            GameBuddyUtil.StatusListener statusListener = outerHolder.statusListener;
            String userId = (String) this.userIds.get(nextIndex);
            GameBuddyStatusCallback statusCallback = new GameBuddyStatusCallback(outerHolder, nextIndex, this.userIds, statusListener, activity);
            MainActivity.fetchUserStats(userId, statusCallback, true);
        }
    }
}
