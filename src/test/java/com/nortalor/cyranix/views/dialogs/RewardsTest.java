package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.RewardAdsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lobby's free daily bonus, queued as the lobby queues it: a rewarded video, then its coins reach the server.
 * Its own sandbox: the ads start once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common",
        "com.nortalor.cyranix.views.dialogs", "com.nortalor.cyranix.views.adapters"})
public class RewardsTest {

    @After
    public void leave() {
        Lobby.close();
    }

    @Test
    public void freeBonusPaysAfterTheVideo() throws Exception {
        MainActivity activity = Lobby.open();
        long before = Lobby.serverCoins();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        // the daily-video remote-config value, as a fetch stores it, for a player who has played (set once the
        // session's start has stored the server's stats)
        Storage.getInstance().setDailyVideoConfig("{\"dailyvideo\":1,\"coins\":2500}");
        Storage.getInstance().getUserStats().getM().setP(3);
        DialogManager.getInstance(activity).addDialog(1, "DailyBonusVideoDialog");
        Lobby.idle(500);
        FreeBonusDialog bonus = activity.freeBonusDialog;
        assertNotNull(bonus);
        assertTrue(bonus.isShowing());
        bonus.binding.btnCollect.performClick(); // watch the video
        assertTrue("the video's bonus reaches the server", Lobby.until(() -> Lobby.serverCoins() >= before + 2500, 30));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.rewards2")
    public void watchAndEarnPaysEachStepOnce() throws Exception {
        MainActivity activity = Lobby.open();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        long before = Lobby.serverCoins();
        activity.findViewById(R.id.watchAndEarn).performClick();
        RewardAdsFragment earn = Lobby.shown(activity, RewardAdsFragment.class.getName());
        long paid = 0;
        for (int step : new int[]{1000, 2000, 3500, 5500}) { // the timeline of the Remote Config template
            paid += step;
            long expected = before + paid;
            earn.requireView().findViewById(R.id.watch_rewardedAds_parent).performClick(); // a video, then its claim
            assertTrue("step " + step, Lobby.until(() -> Lobby.serverCoins() == expected, 30));
            assertTrue("the lobby shows the server's coins", Lobby.until(() -> Lobby.showsServerCoins(activity), 10));
        }
        // every step is paid: a further claim is refused, and the app says so
        earn.requireView().findViewById(R.id.claim_coins).performClick(); // the last step's message
        earn.requireView().findViewById(R.id.claim_coins).performClick();
        assertTrue(Lobby.until(() -> activity.getString(R.string.failed_to_claim).equals(FontCache.CustomToast.getInstance().message), 10));
        assertEquals(before + paid, Lobby.serverCoins());
    }
}
