/*
 * Comparator that orders FaceBookFriend objects by the status from getStats().getS().
 */
package com.nortalor.cyranix.utils;

import java.util.Comparator;

import com.nortalor.cyranix.models.FaceBookFriend;

class FriendStatusComparator implements Comparator<Object> {
    /**
     * Overwritten on every compare call; they hold only the last pair's statuses.
     */
    public int firstStatus, secondStatus;

    // Status 1 sorts first, then status 2, then the rest; a missing status counts as 3.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both casts throw ClassCastException for any element that is not a FaceBookFriend, and
        // this is not caught.
        FaceBookFriend friend = (FaceBookFriend) obj;
        FaceBookFriend otherFriend = (FaceBookFriend) obj2;

        try {
            firstStatus = friend.getStats().getS();
        } catch (Exception unused) {
            // Any exception, such as a null getStats(), maps to 3, which ties with every status
            // other than 1 and 2.
            firstStatus = 3;
        }

        try {
            secondStatus = otherFriend.getStats().getS();
        } catch (Exception unused2) {
            secondStatus = 3;
        }

        if (firstStatus != secondStatus) {
            if (firstStatus != 1) {
                if (secondStatus == 1) {
                    return 1;
                }
                if (firstStatus != 2) {
                    if (secondStatus != 2) {
                        // Example: statuses 3 and 5 return 0, so all such friends tie and keep no
                        // order among themselves.
                        return 0;
                    }
                    return 1;
                }
            }
            return -1;
        }
        return 0;
    }
}
