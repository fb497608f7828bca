package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friends dialog: the players met at online tables, and a tap on one opens that player's stats. */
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
}
