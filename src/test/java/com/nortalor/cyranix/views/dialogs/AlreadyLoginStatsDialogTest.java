package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.nortalor.cyranix.FacebookSignIn;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.StartApp;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.StatsPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The already-login dialog as a second device reaches it: a guest's Settings Facebook row, with the Facebook id whose
 * account another device's Facebook login made. Its stats links open each account's stats; Continue on the Facebook
 * side opens that account's lobby, whose coins follow the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class AlreadyLoginStatsDialogTest {

    @Test
    public void aSecondDeviceSeesTheFacebookAccountAndContinuesInIt() throws Exception {
        MainActivity activity = Lobby.open();
        String guestName = Storage.getInstance().getUser().getN();
        // the first device's Facebook login: what its app sent the server
        JsonObject login = new JsonObject();
        login.addProperty("uid", "-1");
        login.addProperty("fbId", FacebookSignIn.id);
        String account = FirebaseAuth.uidOf(Lobby.call(null, "fb/login", login).getAsJsonObject("data").get("c").getAsString());
        JsonObject profile = new JsonObject();
        profile.addProperty("n", FacebookSignIn.name);
        profile.addProperty("p", "1");
        profile.addProperty("f", FacebookSignIn.id);
        Lobby.call(account, "v1/profile/ensure", profile);

        activity.onShowRules(); // the lobby's settings button
        Lobby.click(Lobby.<SettingsDialog>shown(activity, "settingsDialog"), R.id.fb_login_btn_parent);
        StartApp.follow(Lobby.controller(), a -> ShadowDialog.getLatestDialog() instanceof AlreadyLoginDialog, 10);
        assertTrue("the already-login dialog", ShadowDialog.getLatestDialog() instanceof AlreadyLoginDialog);
        AlreadyLoginDialog already = (AlreadyLoginDialog) ShadowDialog.getLatestDialog();
        assertEquals(FacebookSignIn.name, text(already, R.id.tvFbName));
        assertEquals(guestName, text(already, R.id.tvGuestName));

        // each side's stats link: the Facebook account's (its name; the dialog starts it with empty stats), then the
        // guest's own stats
        Lobby.click(already, R.id.tvFbStats);
        AlreadyLoginStatsDialog stats = (AlreadyLoginStatsDialog) ShadowDialog.getLatestDialog();
        assertEquals(FacebookSignIn.name, text(stats, R.id.txt_user_name));
        Lobby.click(stats, R.id.cancel_button);
        assertFalse(stats.isShowing());
        Lobby.click(already, R.id.tvGuestStats);
        stats = (AlreadyLoginStatsDialog) ShadowDialog.getLatestDialog();
        assertEquals(guestName, text(stats, R.id.txt_user_name));
        ViewPager pager = stats.findViewById(R.id.view_pager_stats);
        List<?> pages = ((StatsPagerAdapter) pager.getAdapter()).statLists;
        assertEquals(3, pages.size()); // multiplayer, blitz and computer pages
        List<?> multiplayer = (List<?>) pages.get(0);
        assertEquals(8, multiplayer.size());
        assertEquals(Utilities.getCoinCountText(Lobby.serverCoins(), 10000L).replace(" ", ""),
                ((UserStatItem) multiplayer.get(4)).getStatValue()); // current coins
        // the tabs say which page they open
        assertEquals(activity.getString(R.string.lobby_blitz_mode), stats.blitzTab.getText().toString());
        assertEquals(View.INVISIBLE, stats.blitzSeparator.getVisibility()); // the first page's tab is the marked one
        stats.blitzTab.performClick();
        Lobby.idle(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, stats.blitzSeparator.getVisibility());
        assertEquals(View.INVISIBLE, stats.multiplayerSeparator.getVisibility());
        Lobby.click(stats, R.id.cancel_button);

        Lobby.click(already, R.id.fbParent);
        Lobby.click(already, R.id.btnContinue);
        assertTrue("signed in as the Facebook account", Lobby.until(() -> account.equals(FirebaseAuth.getInstance().getUid()), 10));
        assertTrue(Lobby.until(() -> Lobby.showsServerCoins(activity), 10));
        // the first device claims the day's bonus: this lobby's coins follow
        long before = Lobby.serverCoins();
        Lobby.call(account, "v1/rewards/daily-bonus/claim", new JsonObject());
        assertTrue(Lobby.serverCoins() > before);
        assertTrue("the lobby's coins follow the server", Lobby.until(() -> Lobby.showsServerCoins(activity), 10));
        assertNotNull(Lobby.lobby(activity));
        assertNull("no exit question", activity.getSupportFragmentManager().findFragmentByTag("ExitGameDialog"));
    }

    @Test
    public void winRateIsRoundedAndZeroWinsGiveZero() {
        assertEquals("43%", AlreadyLoginStatsDialog.winPercent(7, 3));
        assertEquals("0%", AlreadyLoginStatsDialog.winPercent(0, 0));
        assertEquals("100%", AlreadyLoginStatsDialog.winPercent(4, 4));
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
