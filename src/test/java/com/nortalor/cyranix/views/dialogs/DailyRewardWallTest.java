package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily reward wall of a returning player: the app starts again for the stored guest, the lobby's queue shows
 * the wall, and its claim reaches the server. Its own sandbox: a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common",
        "com.nortalor.cyranix.views.dialogs", "com.nortalor.cyranix.data.prefrences"})
public class DailyRewardWallTest {

    @After
    public void leave() {
        Lobby.close();
    }

    @Test
    public void returningPlayerClaimsTheWall() throws Exception {
        Lobby.open();
        Lobby.close();
        // the app starts again in the same process: the stored user and prefs stay
        MainActivity activity = Lobby.launch();
        assertTrue("the returning session shows the wall",
                Lobby.until(() -> activity.dailyRewardWallDialog != null && activity.dailyRewardWallDialog.isShowing(), 20));
        DailyRewardWallDialog wall = activity.dailyRewardWallDialog;
        long before = Lobby.serverCoins();
        // the day's tile claims it (the remote-config default, drw_ab 1, hides the claim button beside the video)
        wall.binding.layoutRewardDay1.executePendingBindings();
        wall.binding.layoutRewardDay1.getRoot().performClick();
        assertTrue("the claim reaches the server", Lobby.until(() -> Lobby.serverCoins() > before, 30));
        assertTrue("the answer is handled: the day counts as claimed",
                Lobby.until(() -> DailySpinWheelRdb.getInstance().stats.rewardClaimed, 5));
    }
}
