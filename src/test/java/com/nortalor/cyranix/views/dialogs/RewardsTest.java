package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;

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
        // the daily-video remote-config value, as a fetch stores it, for a player who has played
        Storage.getInstance().setDailyVideoConfig("{\"dailyvideo\":1,\"coins\":2500}");
        Storage.getInstance().getUserStats().getM().setP(3);
        long before = Lobby.serverCoins();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        DialogManager.getInstance(activity).addDialog(1, "DailyBonusVideoDialog");
        Lobby.idle(500);
        FreeBonusDialog bonus = activity.freeBonusDialog;
        assertNotNull(bonus);
        assertTrue(bonus.isShowing());
        bonus.binding.btnCollect.performClick(); // watch the video
        assertTrue("the video's bonus reaches the server", Lobby.until(() -> Lobby.serverCoins() >= before + 2500, 30));
    }
}
