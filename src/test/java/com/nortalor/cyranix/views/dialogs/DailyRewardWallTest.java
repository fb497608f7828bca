package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinWheelRdb;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInTasks;

/**
 * The daily reward wall of a returning player: the app starts again for the stored guest, the lobby's queue shows
 * the wall on today's tile, and its claim pays that tile. Its own sandbox: a fresh process.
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
    public void returningPlayerClaimsTheWallDayByDay() throws Exception {
        Lobby.open();
        Lobby.close();
        // the app starts again in the same process: the stored user and prefs stay
        DailyRewardWallDialog wall = reopenedWall();
        assertTrue("day 1 is today's tile", wall.binding.layoutRewardDay1.getItem().isActive());
        long before = Lobby.serverCoins();
        // the day's tile claims it (the remote-config default, drw_ab 1, hides the claim button beside the video)
        wall.binding.layoutRewardDay1.executePendingBindings();
        wall.binding.layoutRewardDay1.getRoot().performClick();
        assertTrue("the claim pays day 1's tile of the template", Lobby.until(() -> Lobby.serverCoins() == before + 500, 30));
        assertTrue("the answer is handled: the day counts as claimed",
                Lobby.until(() -> DailySpinWheelRdb.getInstance().stats.rewardClaimed, 15));
        Lobby.close();

        StandInTasks.passDay(); // the player comes back the next day
        DailyRewardWallDialog day2 = reopenedWall();
        assertFalse(day2.binding.layoutRewardDay1.getItem().isActive());
        assertTrue("day 2 is today's tile", day2.binding.layoutRewardDay2.getItem().isActive());
        assertEquals("+700", day2.binding.layoutRewardDay2.getItem().getAmount());
        long before2 = Lobby.serverCoins();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        Lobby.idle(3000); // the screen sets up its videos 3 s after it opens
        // the video's button pulses to 1.2 times its size about its middle, 1.23 as it overshoots: it stays below the tiles
        android.graphics.Rect tiles = Lobby.at(day2.binding.rewardItemsParent), video = Lobby.at(day2.binding.doubleRewardParent);
        assertTrue("2x reward " + video + " below the tiles " + tiles + " as it pulses", tiles.bottom < video.top - video.height() * 0.115f);
        day2.binding.tvDoubleReward.performClick(); // a video doubles the day's tile
        assertTrue("day 2's tile, doubled", Lobby.until(() -> Lobby.serverCoins() == before2 + 1400, 30));
    }

    /** The app starts again for the stored guest, and the lobby's queue shows the wall. */
    private static DailyRewardWallDialog reopenedWall() throws Exception {
        MainActivity activity = Lobby.relaunch();
        assertTrue("the returning session shows the wall",
                Lobby.until(() -> activity.dailyRewardWallDialog != null && activity.dailyRewardWallDialog.isShowing(), 20));
        return activity.dailyRewardWallDialog;
    }
}
