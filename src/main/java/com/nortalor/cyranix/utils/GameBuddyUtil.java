/*
 * Singleton that collects unique names through addName. inviteFriends merges those names with the
 * activity's buddies into a new list. If the list has any entries, it starts
 * MainActivity.fetchUserStats for the first entry and passes the whole list, index 0, the shared
 * status listener and the activity to a GameBuddyStatusCallback.
 */
package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.views.MainActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashSet;

public class GameBuddyUtil {
    public static GameBuddyUtil instance;
    public static long lastUpdateTime;
    public final StatusListener statusListener = new StatusListener() {

    };
    /**
     * Created empty in the constructor. names, by contrast, stays null until the first addName
     * call.
     */
    public final HashSet seenFriends;
    public ArrayList names;
    public WeakReference activityRef;

    public GameBuddyUtil() {
        Object[] objectArray = ((Object[]) Array.newInstance(FaceBookFriend.class, 10));
        activityRef = null;
        seenFriends = new HashSet();
    }

    public static GameBuddyUtil getInstance() {
        if (instance == null) {
            instance = new GameBuddyUtil();
        }
        return instance;
    }

    public final void addName(String name) {
        if (names == null) {
            names = new ArrayList<>();
        }

        // contains is a linear scan, so duplicate names are dropped at O(n) cost per add.
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    public final void inviteFriends(final MainActivity activity) {
        // A fresh list on each call. names holds no duplicates within itself, but the merged list
        // is not de-duplicated against the buddies.
        ArrayList list = new ArrayList<>();
        if (names != null) {
            list.addAll(names);
        }

        if (activity.getBuddies() != null) {
            list.addAll(activity.getBuddies());
        }

        if (list.size() > 0) {
            // Only the first entry is fetched here; the callback gets the full list together with
            // index 0.
            String currentUser = (String) list.get(0);
            MainActivity.fetchUserStats(currentUser, new GameBuddyStatusCallback(this, 0, list, statusListener, activity), true);
        }
    }

    public interface StatusListener {

    }
}
