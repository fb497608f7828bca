/*
 * Checks that another player's friend request reaches this player's notifications dialog and that
 * accepting it updates both the local store and the server. The test first signs in with a
 * Facebook token and then has uid 4242 send a request to this player's id. It opens the dialog,
 * waits for its notifications adapter to hold one item, and finds the RecyclerView in the pager
 * that shows that adapter. It clicks Accept on the row, then checks the saved buddies, the emptied
 * adapter and the server's friend list.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notifications dialog: another player's friend request shows there, and accepting it makes them friends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class NotificationsTest {

    @Test
    public void aFriendRequestIsShownAndAccepted() throws Exception {
        MainActivity activity = Lobby.open();
        // a Facebook sign-in, which friend requests need
        AccessToken.setCurrentAccessToken(new AccessToken("token", activity.getString(R.string.facebook_app_id), "fb7",
                null, null, null, null, null, null, null));
        Storage.getInstance().getUserInfo().setUserType(1);
        // This id is both the request's rUid and the quoted value later searched for in uid 4242's
        // friend list.
        String me = activity.getValidUserId();
        // another player (uid 4242) asks to be friends, from their own device
        JsonObject send = new JsonObject();
        send.addProperty("rUid", me);
        send.addProperty("sName", "Bo");
        send.addProperty("sAv", "m2");
        // The request is sent as uid 4242, so its sName "Bo" becomes the row text checked below.
        Lobby.call("4242", "v1/friends/request", send);

        activity.showUserStatsDialog(); // the lobby's notifications button
        // The dialog is looked up under the tag "userStatsDialog" and used as a
        // NotificationDialog.
        NotificationDialog notifications = Lobby.shown(activity, "userStatsDialog");
        assertNotNull(notifications);
        // The adapter appears only after the dialog loads its data, so the test polls rather than
        // reading it at once; the 10 bounds the wait.
        assertTrue(Lobby.until(() -> notifications.pagerAdapter.notificationsAdapter != null
                && notifications.pagerAdapter.notificationsAdapter.getItemCount() == 1, 10));
        ViewPager pager = notifications.getDialog().findViewById(R.id.view_pager_stats);
        RecyclerView list = null;
        // The pager keeps several page views as children, each holding a view with this id; only
        // the one whose adapter is the notifications adapter is kept, and list stays null if none
        // matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.notificaitons);
            if (rv.getAdapter() == notifications.pagerAdapter.notificationsAdapter) list = rv;
        }
        View row = Lobby.row(list, 0);
        assertEquals("Bo sent you a friend request",
                ((TextView) row.findViewById(R.id.notification_msg)).getText().toString());

        row.findViewById(R.id.accepted_friend_request).performClick();
        // The idle gives the accept click's work time to finish before the store and adapter are
        // checked.
        Lobby.idle(500);
        assertTrue(Storage.getInstance().getSavedBuddies().contains("4242"));
        // Accepting removes the request, so the count drops from 1 to 0.
        assertEquals(0, notifications.pagerAdapter.notificationsAdapter.getItemCount());
        // the server now lists them as friends of each other
        assertTrue(Lobby.until(() -> Lobby.call("4242", "v1/friends/list", null).toString().contains("\"" + me + "\""), 10));
    }
}
