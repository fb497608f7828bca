package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The lobby's video rewards: the free daily bonus (offered at the start after a game), watch-and-earn, a pushed surprise
 * box and the remove-ads offer after an interstitial; each pays or acts after its video. Each its own sandbox: the
 * ads start once per process.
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
        MainActivity first = Lobby.open(); // a new guest
        // a game against the bots from the lobby's offline play (played once it starts), quit for the lobby
        first.findViewById(R.id.parent_offline_play).performClick();
        Lobby.idle(300);
        first.findViewById(R.id.ivCyranixImage).performClick();
        Lobby.idle(1000);
        first.onBackPressed();
        Lobby.idle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_quit_game).performClick();
        Lobby.idle(3000);
        // the guest's next start: the lobby offers the day's free video, which the template's dv_config switches on
        MainActivity activity = Lobby.relaunch();
        long before = Lobby.serverCoins();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        assertTrue("the lobby offers the free video", Lobby.until(() -> activity.freeBonusDialog != null && activity.freeBonusDialog.isShowing(), 20));
        FreeBonusDialog bonus = activity.freeBonusDialog;
        long shown = Long.parseLong(bonus.binding.rewardCoins.getText().toString());
        assertEquals("dv_config's coins", 2500, shown);
        assertNotNull("its close shows an X", bonus.binding.closeLeagueIntroDialog.getDrawable());
        Lobby.tap(bonus.binding.btnCollectText); // a tap where the dialog shows Claim watches the video
        assertTrue("the video pays the coins it shows", Lobby.until(() -> Lobby.serverCoins() == before + shown, 30));
        assertTrue("the offer closes once its video pays", Lobby.until(() -> !bonus.isShowing() && activity.freeBonusDialog == null, 10));
        // once a day: the next start shows the reward wall, without the video
        Lobby.idle(3000); // the coins fly in
        MainActivity again = Lobby.relaunch();
        assertTrue(Lobby.until(() -> again.dailyRewardWallDialog != null && again.dailyRewardWallDialog.isShowing(), 20));
        assertTrue(again.freeBonusDialog == null || !again.freeBonusDialog.isShowing());
        assertEquals(before + shown, Lobby.serverCoins());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.rewards2")
    public void watchAndEarnPaysEachStepOnce() throws Exception {
        MainActivity activity = Lobby.open();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        long before = Lobby.serverCoins();
        activity.findViewById(R.id.watchAndEarn).performClick();
        RewardAdsFragment earn = Lobby.shown(activity, RewardAdsFragment.class.getName());
        android.widget.TextView coins = earn.requireView().findViewById(R.id.txt_coins); // the screen's own count
        android.view.View claim = earn.requireView().findViewById(R.id.claimButton);
        long paid = 0;
        int steps = 0;
        for (int step : new int[]{1000, 2000, 3500, 5500}) { // the timeline of the Remote Config template
            paid += step;
            long expected = before + paid;
            earn.requireView().findViewById(R.id.watch_rewardedAds_parent).performClick(); // a video, then its claim
            assertTrue("step " + step, Lobby.until(() -> Lobby.serverCoins() == expected, 30));
            assertTrue("the lobby shows the server's coins", Lobby.until(() -> Lobby.showsServerCoins(activity), 10));
            assertTrue("its Claim shows", Lobby.until(claim::hasOnClickListeners, 10));
            android.view.View milestone = (steps % 2 == 0 ? earn.bottomMilestones : earn.topMilestones).getChildAt(steps);
            android.view.View label = milestone.findViewById(R.id.coin_amount), coin = milestone.findViewById(R.id.coins);
            assertFalse("the Claim leaves the milestone's coins readable", android.graphics.Rect.intersects(Lobby.at(earn.getClaimButtonParent()), Lobby.at(label)));
            for (int end : new int[]{R.id.claimButtonPlaceholder, R.id.emphasisView}) { // the Claim's grey end and its shine
                assertFalse("the Claim leaves the milestone's coin clear", android.graphics.Rect.intersects(Lobby.at(earn.getClaimButtonParent().findViewById(end)), Lobby.at(coin)));
            }
            claim.performClick();
            assertTrue("the screen's coins follow the claim", Lobby.until(() -> coins.getText().toString()
                    .equals(com.nortalor.cyranix.utils.Utilities.getCoinCountText(expected, 10000L).replace(" ", "")), 10));
            assertEquals("the step bar", 25 * ++steps, earn.getProgressBar().getProgress());
        }
        // every step is paid: a further claim is refused, and the app says so
        earn.requireView().findViewById(R.id.claim_coins).performClick();
        assertTrue(Lobby.until(() -> activity.getString(R.string.failed_to_claim).equals(FontCache.CustomToast.getInstance().message), 10));
        assertEquals(before + paid, Lobby.serverCoins());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.rewards3")
    public void surpriseBoxFromAPushPaysOnce() throws Exception {
        MainActivity activity = Lobby.open();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        long before = Lobby.serverCoins();
        SurpriseDialog box = openPushedBox(activity);
        box.openButtonParent.performClick(); // a video, then the claim
        assertTrue("box 1 of the template pays 2500", Lobby.until(() -> Lobby.serverCoins() == before + 2500, 30));
        assertTrue(Lobby.until(() -> "+2500".equals(box.getCoinPrizeText().getText().toString()), 10));
        box.claimButtonParent.performClick(); // the box opens, shows its coins and closes
        Lobby.frames(activity, 3000);
        assertTrue(Lobby.until(() -> activity.surpriseDialog == null, 10));
        // the same box pushed again is refused
        SurpriseDialog again = openPushedBox(activity);
        again.openButtonParent.performClick();
        assertTrue(Lobby.until(() -> again.getClaimState() == -1, 30));
        assertEquals(before + 2500, Lobby.serverCoins());
    }

    @Test
    public void earnedCoinsDialogOffersTheVideoOnlyWithTheLostCoinsOffer() throws Exception {
        MainActivity activity = Lobby.open();
        activity.showEarnedCoinsDialog(500); // as the lobby shows it after an online match
        EarnedCoinsFromMultiPlayerDialog earned = Lobby.shown(activity, "earnedCoinsFromMultiPlayerDialog");
        assertEquals(android.view.View.GONE, earned.watchAdParent.getVisibility());
        Lobby.click(earned, R.id.close_m_time_out); // its X
        assertFalse(earned.isAdded());
        Storage.getInstance().setLostCoinsBack(true); // the game-over screen's offer
        activity.showEarnedCoinsDialog(0);
        earned = Lobby.shown(activity, "earnedCoinsFromMultiPlayerDialog");
        assertEquals(android.view.View.VISIBLE, earned.watchAdParent.getVisibility());
    }

    /** The surprise-box push (type 8) for box 1, and the player's tap on its notification. */
    private static SurpriseDialog openPushedBox(MainActivity activity) throws InterruptedException {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("type", "8");
        data.put("sId", "1");
        org.robolectric.Robolectric.setupService(com.nortalor.cyranix.fcm.CyranixFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("cyranix@fcm").setData(data).build());
        android.app.NotificationManager nm = activity.getSystemService(android.app.NotificationManager.class);
        java.util.List<android.app.Notification> posted = org.robolectric.Shadows.shadowOf(nm).getAllNotifications();
        Lobby.controller().newIntent(org.robolectric.Shadows.shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent());
        assertTrue("the box shows", Lobby.until(() -> activity.surpriseDialog != null && activity.surpriseDialog.isVisible(), 10));
        return activity.surpriseDialog;
    }

    @Test
    @Config(instrumentedPackages = "sandbox.rewards4")
    public void removeAdsOfferAfterAnInterstitialHidesTheBanner() throws Exception {
        MainActivity activity = Lobby.open();
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        Lobby.idle(3000); // the screen sets up its videos 3 s after it opens
        com.nortalor.cyranix.ads.InitInterstitial.INSTANCE.showInterstitial(); // as the game-over screen shows it
        Lobby.idle(1000);
        RemoveAdsDialog offer = activity.removeAdsDialog;
        assertTrue("the template's showRemoveAds offers it", offer != null && offer.isShowing());
        Lobby.click(offer, R.id.btn_removeAds); // a video
        assertTrue(Lobby.until(() -> !offer.isShowing(), 10));
        assertTrue(Storage.getInstance().isAdRemoved());
        assertEquals(android.view.View.GONE, activity.getBannerLayout().getVisibility());
    }
}
