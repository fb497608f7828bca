package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The friends dialog: the players met at online tables, and a tap on one opens that player's stats; friend requests
 * between devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class FriendsTest {

    @Test
    public void recentBuddiesListTheirStatsOnATap() throws Exception {
        MainActivity activity = Lobby.open();
        // what an online game leaves behind (GoServerMultiplayer): the table's players, their profiles and stats
        MultiPlayerStats m = new MultiPlayerStats();
        m.setP(12);
        m.setW(6);
        UserStats stats = new UserStats();
        stats.setM(m);
        LogInUtil.getInstance().friendCache.put("888", stats);
        LogInUtil.getInstance().userInfoCache.put("888", new String[]{"Bea", "fm2", "IN", "0"});
        Storage.getInstance().setRecentBuddies("[\"888\"]");

        activity.showFriendList(false, false, null); // the lobby's friends button
        FriendsAndBuddyListDialog friends = Lobby.shown(activity, "friendListFragmentDialog");
        assertNotNull(friends);
        Lobby.layout(friends.viewPager);
        friends.getChildFragmentManager().executePendingTransactions();
        FriendListFragmentDialog recent = null;
        for (Fragment f : friends.getChildFragmentManager().getFragments()) {
            if (f instanceof FriendListFragmentDialog && ((FriendListFragmentDialog) f).position == 0) {
                recent = (FriendListFragmentDialog) f;
            }
        }
        assertNotNull("the recent page", recent);
        FriendListFragmentDialog page = recent;
        assertTrue(Lobby.until(() -> page.adapter != null && page.adapter.getItemCount() == 1, 10));
        View row = Lobby.row(page.friendsRecycler, 0);
        assertEquals("Bea", ((TextView) row.findViewById(R.id.txt_user_name)).getText().toString());

        row.performClick();
        UserStatsDialog theirs = Lobby.shown(activity, "userStatsDialog");
        assertNotNull(theirs);
        assertEquals("888", theirs.otherPlayerId);
        assertEquals("Bea", ((TextView) theirs.getDialog().findViewById(R.id.txt_user_name)).getText().toString());
    }

    /**
     * Friend requests between devices: another player's request reaches this lobby as the request popup, whose Accept
     * makes each the other's friend; this player's request, accepted on the other device, makes that player a buddy.
     */
    @Test
    public void aRequestShowsOnTheOtherDeviceAndAcceptMakesFriends() throws Exception {
        MainActivity activity = Lobby.open();
        String me = FirebaseAuth.getInstance().getUid();
        // a Facebook player met at an online table asks on its device
        requestFrom("424242", "Asha");
        assertTrue(Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("friendRequestRecived") != null, 10));
        FriendRequestRecived popup = Lobby.shown(activity, "friendRequestRecived");
        assertTrue(((TextView) popup.getDialog().findViewById(R.id.notification_msg)).getText().toString().contains("Asha"));
        // a strip at the top of the lobby whose buttons say what they do; Play (a challenge) is for friends only
        View strip = popup.getDialog().getWindow().getDecorView();
        assertTrue(strip.getHeight() > 0 && strip.getHeight() < activity.getWindow().getDecorView().getHeight() / 4);
        assertEquals(activity.getString(R.string.gen_accept),
                ((TextView) popup.getDialog().findViewById(R.id.accepted_friend_request)).getText().toString());
        assertFalse(popup.getDialog().findViewById(R.id.btnChallengeNow).isShown());
        Lobby.click(popup, R.id.accepted_friend_request);
        assertTrue(Lobby.until(() -> buddies().contains("424242"), 10));
        // the buddy is stored at the tap, the answer reaches the server on its own thread
        assertTrue(Lobby.until(() -> Lobby.call("424242", "v1/friends/list", null).getAsJsonArray("friends").size() > 0, 10));
        JsonArray theirs = Lobby.call("424242", "v1/friends/list", null).getAsJsonArray("friends");
        assertEquals(me, theirs.get(0).getAsJsonObject().get("uId").getAsString());

        // this player asks another one, who accepts on its device
        User bo = new User();
        bo.setN("Bo");
        activity.sendFriendRequest(bo, "535353");
        assertTrue(Lobby.until(() -> Lobby.call("535353", "v1/friends/notifications", null).getAsJsonArray("n").size() == 1, 10));
        JsonObject accept = new JsonObject();
        accept.addProperty("sUid", me);
        accept.addProperty("s", 1);
        Lobby.call("535353", "v1/friends/respond", accept);
        assertTrue(Lobby.until(() -> buddies().contains("535353"), 10));
    }

    /** The request reaches the lobby over the game server's socket: the lobby opens it for this player first. */
    private static void requestFrom(String uid, String name) throws Exception {
        String me = FirebaseAuth.getInstance().getUid();
        assertTrue(Lobby.until(() -> socket() != null && socket().getConnected() && socket().getWebSocket() != null
                && me.equals(socket().getWebSocket().request().url().queryParameter("uid")), 10));
        JsonObject request = new JsonObject();
        request.addProperty("rUid", me);
        request.addProperty("sName", name);
        request.addProperty("sAv", "fb_1001");
        Lobby.call(uid, "v1/friends/request", request);
    }

    private static com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient socket() {
        return com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend.INSTANCE.getSocketClient();
    }

    private static java.util.Set<String> buddies() {
        java.util.Set<String> saved = Storage.getInstance().getSavedBuddies();
        return saved == null ? java.util.Collections.emptySet() : saved;
    }

    /** A second request within five seconds of the first gets its own five seconds on screen. */
    @Test
    public void aSecondRequestsPopupStaysItsFiveSeconds() throws Exception {
        MainActivity activity = Lobby.open();
        requestFrom("424242", "Asha");
        assertTrue(Lobby.until(() -> activity.friendRequestDialog != null && activity.friendRequestDialog.isAdded(), 10));
        FriendRequestRecived first = activity.friendRequestDialog;
        long firstShown = android.os.SystemClock.uptimeMillis();
        Lobby.idle(2000);
        requestFrom("535353", "Bo");
        assertTrue(Lobby.until(() -> activity.friendRequestDialog != first && activity.friendRequestDialog.isAdded(), 10));
        FriendRequestRecived second = activity.friendRequestDialog;
        long secondShown = android.os.SystemClock.uptimeMillis();
        // five seconds after the first popup the second one is still up
        Lobby.idle(Math.max(0, firstShown + 5500 - android.os.SystemClock.uptimeMillis()));
        assertTrue(android.os.SystemClock.uptimeMillis() < secondShown + 4500);
        assertTrue("the second popup stays", second.isAdded());
        // and goes at the end of its own five seconds
        Lobby.idle(secondShown + 5500 - android.os.SystemClock.uptimeMillis());
        assertFalse(second.isAdded());
    }
}
