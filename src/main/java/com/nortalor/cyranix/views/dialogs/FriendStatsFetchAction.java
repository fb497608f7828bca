/*
 * Makes sure a friend has stats before handing it to callback. When stats are present, or the
 * friend has no uId, the friend goes straight to callback. Otherwise the dialog fetches stats by
 * uId and receives callback and flag to continue with. A friend with no id but a uId is fetched
 * only when the dialog's position is 0 or 2, and in the remaining cases nothing is called.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.fragment.app.FragmentActivity;

import callbacks.FriendUidCallback;

import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.views.MainActivity;

public final class FriendStatsFetchAction implements OnFunction1 {
    public final OnFunction2 callback;
    public final FriendListFragmentDialog dialog;
    public final FaceBookFriend friend;
    public final boolean flag;

    public FriendStatsFetchAction(FriendListFragmentDialog friendListFragmentDialog, FaceBookFriend faceBookFriend, OnFunction2 onFunction2, boolean z) {
        this.dialog = friendListFragmentDialog;
        this.friend = faceBookFriend;
        this.callback = onFunction2;
        this.flag = z;
    }

    public final void invoke() {
        FaceBookFriend faceBookFriend = this.friend;
        UserStats stats = faceBookFriend.getStats();
        OnFunction2 onFunction2 = this.callback;
        // With stats present or no uId, callback gets the friend at once, so a friend with neither
        // stats nor uId reaches callback without stats.
        if (stats == null && faceBookFriend.getuId() != null) {
            FriendListFragmentDialog friendListFragmentDialog = this.dialog;
            FragmentActivity activity = friendListFragmentDialog.getActivity();
            boolean z = this.flag;
            // With an attached activity and a non-empty id, the stats are fetched by uId and flag
            // is passed through unchanged.
            if (activity != null && faceBookFriend.getId() != null && !faceBookFriend.getId().isEmpty()) {
                if (faceBookFriend.getuId() == null) {
                    MainActivity mainActivity = (MainActivity) friendListFragmentDialog.getActivity();
                    String id = faceBookFriend.getId();
                    FriendUidCallback uidCallback = new FriendUidCallback(friendListFragmentDialog, faceBookFriend, onFunction2, z);
                    mainActivity.getClass();
                    MainActivity.fetchUserId(id, uidCallback);
                    return;
                }
                friendListFragmentDialog.fetchFriendStats(faceBookFriend, faceBookFriend.getuId(), onFunction2, z);
                return;
            }
            // With no id but a uId, position decides: 0 or 2 fetches, and any other position
            // leaves the friend unreported.
            if (friendListFragmentDialog.getActivity() != null && faceBookFriend.getId() == null && faceBookFriend.getuId() != null) {
                int position = friendListFragmentDialog.position;
                if (position == 2 || position == 0) {
                    friendListFragmentDialog.fetchFriendStats(faceBookFriend, faceBookFriend.getuId(), onFunction2, z);
                }
            }
            // An empty id, or no attached activity, also ends here without invoking callback.
            return;
        }
        onFunction2.invoke(faceBookFriend);
    }
}
