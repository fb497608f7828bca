package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.CoinsUpdateResponse;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.LeaderboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The leaderboard's unlock: two rewarded videos in turn, then the unlock button opens it. Its own sandbox, a fresh
 * process as on a device: the ads start once per process (BswAdsBridge, InitRewardedAds).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common",
        "com.nortalor.cyranix.views.dialogs", "com.nortalor.cyranix.views.holders"})
public class LeaderboardUnlockTest {

    @Test
    public void twoVideosThenUnlockOpensTheLeaderboard() throws Exception {
        MainActivity activity = Lobby.open();
        Lobby.lobby(activity).showLeaderboardUnlock(5); // the lobby's leaderboard button below the level
        LeaderboardUnlockDialog unlock = Lobby.lobby(activity).getLeaderboardUnlockDialog();
        assertTrue(unlock.isShowing());

        Lobby.click(unlock, R.id.unlock_video);
        Lobby.click(unlock, R.id.watch_video2);
        assertEquals("taps out of turn do nothing", 0, activity.retryAttempts);

        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        Lobby.click(unlock, R.id.watch_video1);
        assertTrue(Lobby.until(() -> activity.retryAttempts == 1, 30));
        Lobby.click(unlock, R.id.watch_video2);
        assertTrue(Lobby.until(() -> activity.retryAttempts == 2, 30));
        Lobby.click(unlock, R.id.unlock_video);
        assertTrue(Lobby.until(() -> !unlock.isShowing(), 10));
        assertTrue(activity.isGameStarted);
        assertEquals(0, activity.retryAttempts);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.leaderboard2") // a process of its own, so the unlock's ads start fresh
    public void theLeaderboardShowsThePlayersOwnScore() throws Exception {
        MainActivity activity = Lobby.open();
        boolean[] sent = {false};
        activity.mainViewModel.updateCoins(1200, new ResponseCallback<CoinsUpdateResponse>() { // a won game's coins, as the game-over screen sends them
            @Override public void invoke(CoinsUpdateResponse response) { sent[0] = true; }
            @Override public void onFailed(String msg) {}
        });
        assertTrue(Lobby.until(() -> sent[0], 10));
        activity.openLeaderboard();
        assertTrue(Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("leaderboardFragment") != null, 10));
        LeaderboardFragment board = Lobby.shown(activity, "leaderboardFragment");
        assertTrue("the player's score, not " + board.scoreText.getText(), Lobby.until(() -> "1200".contentEquals(board.scoreText.getText()), 10));
    }
}
