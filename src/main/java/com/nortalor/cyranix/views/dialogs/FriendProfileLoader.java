/*
 * Decides whether a friend needs profile data from the local cache before the fallback action
 * runs. A friend that already has a name or an avatar, or has no uid, goes straight to the
 * fallback. Otherwise the cached user info for the uid is packed into a map and given to a
 * FriendDialogCallback built around the friend and the fallback.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;

import java.util.HashMap;

public final class FriendProfileLoader implements OnFunction1 {
    public final FriendListFragmentDialog fragment;
    public final FaceBookFriend friend;
    public final FriendStatsFetchAction fallback;

    public FriendProfileLoader(FriendListFragmentDialog dialog, FaceBookFriend bookFriend, FriendStatsFetchAction action) {
        this.fragment = dialog;
        this.friend = bookFriend;
        this.fallback = action;
    }

    @Override
    public final void invoke() {
        FaceBookFriend friend = this.friend;
        String name = friend.getName();
        FriendStatsFetchAction fallbackAction = this.fallback;
        // Only a friend with a uid and neither a name nor an avatar reaches the cache lookup.
        if (name != null || friend.getAvatar() != null || friend.getuId() == null) {
            fallbackAction.invoke();
            return;
        }
        Fragment fragment = this.fragment;
        // Outside MainActivity nothing runs, not even the fallback.
        if (fragment.getActivity() instanceof MainActivity) {
            String id = friend.getuId();
            FriendDialogCallback callback = new FriendDialogCallback(friend, fallbackAction, 2);
            String[] friendData = LogInUtil.getInstance().getCachedUserInfo(id);
            // Fewer than three cached entries count as a miss, and the callback gets null.
            // Otherwise entries 0, 1 and 2 go under the keys n, a and c.
            if (friendData == null || friendData.length < 3) {
                callback.onPushDataReceived(null);
                return;
            }
            HashMap data = new HashMap<>();
            data.put("n", friendData[0]);
            data.put("a", friendData[1]);
            data.put("c", friendData[2]);
            callback.onPushDataReceived(data);
        }
    }
}
