package callbacks;

import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.models.FaceBookFriend;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.views.dialogs.FriendListFragmentDialog;

import java.util.HashMap;

/**
 * Receives a friend's uid looked up from the Facebook id ("uId"), stores it on the friend and goes
 * on to fetch the friend's stats for action.
 */
public final class FriendUidCallback implements MainActivityCallBacks {
    public final FriendListFragmentDialog dialog;
    public final FaceBookFriend friend;
    public final OnFunction2 action;
    public final boolean fetch;

    public FriendUidCallback(FriendListFragmentDialog dialog, FaceBookFriend friend, OnFunction2 action, boolean fetch) {
        this.dialog = dialog;
        this.friend = friend;
        this.action = action;
        this.fetch = fetch;
    }

    @Override
    public void onPushDataReceived(HashMap map) {
        String uid = map != null ? (String) map.get("uId") : null;
        friend.setuId(uid);
        dialog.fetchFriendStats(friend, uid, action, fetch);
    }
}
