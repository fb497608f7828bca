/*
 * Drives the lobby the way a player does, on a newly launched app: before each test, `start`
 * launches `MainActivity` through `StartApp` until the lobby fragment shows and closes any
 * first-run dialog, so every test begins from the bare lobby. Tests then go through the `tap` and
 * `back` helpers, which click or press and then let the app idle, and check the result with
 * `assertShown` (a fragment by tag), `assertDialog` (a showing dialog fragment by tag) or
 * Robolectric's latest dialog and toast. The `activity` field is the one piece of shared state,
 * and every helper reads it.
 */
package com.nortalor.cyranix.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.Lobby;
import com.nortalor.cyranix.views.game.models.PlayerCardView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The lobby's entries, tapped the way a player taps them in the lobby that the start opens for a new guest. Each test
 * has its own sandbox (an extra, empty instrumented package): a fresh process, as on a device, with no singleton left
 * by the test before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.main"})
public class LobbyJobsTest {
    // Set only in `start`, so the helpers can run only after `@Before` has finished.
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        com.nortalor.cyranix.StartApp.prepareDevice("7d1e2a4b6c8f0a13");
        // Runs the launcher until the predicate holds or 15 seconds of app time pass; `get()`
        // returns the activity it reached.
        activity = (MainActivity) com.nortalor.cyranix.StartApp.launch(
                a -> com.nortalor.cyranix.StartApp.shows(a, LobbyFragment.class), 15).get();
        Lobby.idle(3000);
        // A new guest may first be asked about the tutorial; that dialog is looked up by the tag
        // it is shown under.
        DialogFragment firstLaunch = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("firstTimeLaunchDialog");
        // Back is pressed only when the dialog is really showing, because a back press on the bare
        // lobby opens the exit question (see `settingsProfileFriendsDrawerAndExit`).
        if (firstLaunch != null && firstLaunch.getDialog() != null && firstLaunch.getDialog().isShowing()) {
            back();
        }
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby1")
    public void lobbyShowsCoinsNameAndDailyTaskCount() {
        assertNotEquals("", text(R.id.txt_coins_lobby));
        assertNotEquals("", text(R.id.txt_user_name));
        // Requires a positive whole number with no leading zero: "3" or "12" passes, while "0",
        // "07" or an empty text fails.
        assertTrue(text(R.id.tvDailyTaskCount).matches("[1-9][0-9]*"));
        // IndiGG is off (Storage.getIndiGGActiveInactive) and the lobby hides the special-room card.
        assertEquals(View.GONE, activity.findViewById(R.id.indigg_icon_container_id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.parent_special_room).getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby2")
    public void offlinePlayOffersCallBreakAndSpades() {
        tap(R.id.parent_offline_play);
        // Looks at whatever fragment now fills the activity's main container, not at a tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root_main_activity)
                instanceof GameModeSelectorFragment);
        assertTrue(activity.findViewById(R.id.ivCyranixImage).isShown());
        // Choosing spades starts a game, which is shown under the tag "GF_move_".
        tap(R.id.ivSpadeImage);
        assertShown("GF_move_");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby3")
    public void wifiPlayOpensTheLocalRoom() {
        tap(R.id.parent_wifi_offline_play);
        assertShown("LocalChallengeFragment");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby4")
    public void onlineTablesOpenTheirDialogs() {
        tap(R.id.randomPlayBtnParent);
        assertDialog("betSelectedDialogForQuickAndRandomRoom");
        // The chooser is a showing dialog, so `back` sends the press to that dialog rather than to
        // the activity.
        back();
        tap(R.id.parent_friends_play);
        DialogFragment rooms = assertDialog("gameQuitDialog");
        rooms.getDialog().findViewById(R.id.joinMenu_challengeFragment).performClick();
        Lobby.idle(500);
        // The room-id dialog is a plain `Dialog` and not a fragment, so only Robolectric's
        // latest-dialog record finds it.
        android.app.Dialog join = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(join instanceof com.nortalor.cyranix.views.dialogs.EnterRoomIdDialog && join.isShowing());
        // The first back closes the room-id dialog. For the second, the latest dialog is no longer
        // showing, so `back` falls through to the still-showing dialog fragment of the friends
        // rooms.
        back();
        back();
        tap(R.id.blitzModeParent); // a new guest is below the blitz level
        // The expected toast is built from the same string resource and the configured unlock
        // level, so it follows whatever level the build preferences give.
        assertEquals(activity.getString(R.string.msg_vip_locked,
                        com.nortalor.cyranix.data.prefrences.BuildTypePrefrences.getInstance().getVipUnlockLevel()),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby8")
    public void aRandomTableShowsATipWhileItSearchesForPlayers() throws InterruptedException {
        tap(R.id.randomPlayBtnParent);
        room(0).performClick();
        // `Lobby.until` polls the condition until it holds or the time runs out; both the game
        // fragment and a visible tip must be present.
        assertTrue(Lobby.until(() -> activity.getGameFragment() != null
                && activity.findViewById(R.id.textViewTips).isShown(), 30));
        TextView tip = activity.findViewById(R.id.textViewTips);
        // The tip must be one of the entries of the tips string array, compared as plain text.
        assertTrue(java.util.Arrays.asList(activity.getResources().getStringArray(R.array.tips)).contains(tip.getText().toString()));
        com.nortalor.cyranix.views.game.GameFragment game = activity.getGameFragment();
        // through the search and its refreshes of the seats, a seat shows its gift button only once it has its player;
        // then all three do
        assertTrue(Lobby.until(() -> {
            // This check runs on every poll. `assertFalse` fails at once if any seat shows its
            // gift icon while its `uId` is still empty, and the poll ends only when all three
            // seats show the icon.
            PlayerCardView[] seats = {game.gameLayer.leftCard, game.gameLayer.topCard, game.gameLayer.rightCard};
            for (PlayerCardView seat : seats) {
                assertFalse("no gift icon at a seat still empty", seat.giftImage.isShown() && android.text.TextUtils.isEmpty(seat.info.uId));
            }
            return java.util.Arrays.stream(seats).allMatch(seat -> seat.giftImage.isShown());
        }, 30));
        // The game counts as started once the bottom player holds cards; it is given up to 75
        // seconds.
        assertTrue(Lobby.until(() -> game.presenter != null && !game.presenter.getCardsOrEmpty(com.nortalor.cyranix.views.game.models.Player.PlayerPosition.PLAYER_BOTTOM).isEmpty(), 75));
        assertEquals("gone once the game starts", View.GONE, tip.getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby9")
    public void randomPlayOffersSeveralTablesJoinsACheapOneAndRefusesOneAboveTheCoins() throws InterruptedException {
        // The server's coin count before any room is tapped, the baseline from which the last
        // check subtracts the cheap room's `getE` value.
        long coins = Lobby.serverCoins();
        tap(R.id.randomPlayBtnParent);
        com.nortalor.cyranix.views.dialogs.DialogChooseRoom chooser =
                (com.nortalor.cyranix.views.dialogs.DialogChooseRoom) assertDialog("betSelectedDialogForQuickAndRandomRoom");
        java.util.List<com.nortalor.cyranix.rdb.dbModel.BetRoom> rooms = chooser.rooms;
        assertTrue(rooms.size() > 1);
        // With four rooms, `dear` is index 3 and `cheap` is index 0.
        int dear = rooms.size() - 1, cheap = 0; // the chooser lists the rooms cheapest first
        // The last room's `getE` must exceed the coins, so tapping it has to be refused, and the
        // first room's must stay below 5000.
        assertTrue(rooms.get(dear).getE() > coins && rooms.get(cheap).getE() < 5000);
        // A row whose parent holds more than one child means the rooms are laid out side by side.
        assertTrue("several tables show side by side", ((android.view.ViewGroup) Lobby.row(chooser.betListView, cheap).getParent()).getChildCount() > 1);
        room(dear).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.nortalor.cyranix.views.dialogs.InsufficientCoinsRewardDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Closes the refusal dialog. The chooser is then opened again, because `room` requires it
        // to be showing.
        back();
        tap(R.id.randomPlayBtnParent);
        room(cheap).performClick();
        // the stand-in seats the player at that room's table and takes its entry
        assertTrue(Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("GF_move_") instanceof com.nortalor.cyranix.views.game.GameFragment
                && ((com.nortalor.cyranix.views.game.GameFragment) activity.getSupportFragmentManager().findFragmentByTag("GF_move_")).getBetRoomId() == rooms.get(cheap).getW()
                && Lobby.serverCoins() == coins - rooms.get(cheap).getE(), 75));
    }

    /** The play button of the chooser's room at the position. */
    private View room(int position) {
        // Fails first if the chooser is not showing, then takes the row at that position and its
        // `box2` view.
        return Lobby.row(((com.nortalor.cyranix.views.dialogs.DialogChooseRoom)
                assertDialog("betSelectedDialogForQuickAndRandomRoom")).betListView, position).findViewById(R.id.box2);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby5")
    public void shopDailyTasksLeaderboardAndKingOfTheWeekOpenTheirScreens() throws InterruptedException {
        // Each `back` returns to the lobby, so the next `tap` finds its button there.
        tap(R.id.buy_coins_parent);
        assertShown("ShopFragment");
        back();
        tap(R.id.btn_daily_task);
        assertShown("DailyTaskFragment");
        back();
        // Taken from the lobby before the leaderboard opens, so that the leaderboard's name can be
        // compared with it.
        String name = text(R.id.txt_user_name);
        tap(R.id.leader_board); // below the unlock level: two videos unlock it
        android.app.Dialog unlock = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof com.nortalor.cyranix.views.dialogs.LeaderboardUnlockDialog);
        // The video buttons can do their job only once the ads bridge reports ready.
        assertTrue("the ads have started", Lobby.until(com.nortalor.cyranix.ads.BswAdsBridge.INSTANCE::isReady, 10));
        unlock.findViewById(R.id.watch_video1).performClick();
        // Neither wait is asserted. A reward that never arrives shows up only later, when the
        // leaderboard fails to open.
        Lobby.until(() -> activity.retryAttempts == 1, 30); // its video's reward
        unlock.findViewById(R.id.watch_video2).performClick();
        Lobby.until(() -> activity.retryAttempts == 2, 30);
        unlock.findViewById(R.id.unlock_video).performClick();
        Lobby.idle(3000);
        assertShown("leaderboardFragment");
        assertEquals(name, text(R.id.lb_user_name));
        // a game's coins, sent as a game over sends them, put the player on the board under its own uid
        back();
        // A one-element array, so that the anonymous callback can set a value the lambda at the
        // wait can read.
        boolean[] sent = {false};
        // Sends 250 coins. `onFailed` does nothing, so a failure leaves `sent[0]` false and the
        // wait below fails.
        activity.mainViewModel.updateCoins(250, new com.nortalor.cyranix.rdb.util.ResponseCallback<com.nortalor.cyranix.models.CoinsUpdateResponse>() {
            @Override
            public void invoke(com.nortalor.cyranix.models.CoinsUpdateResponse response) {
                sent[0] = true;
            }

            @Override
            public void onFailed(String errorCode) {
            }
        });
        assertTrue("the server has the game's coins", Lobby.until(() -> sent[0], 10));
        tap(R.id.leader_board);
        LeaderboardFragment again = (LeaderboardFragment) assertShown("leaderboardFragment");
        // The stored user id is a string and is parsed so it can be compared with the rows'
        // numeric uids; a non-numeric id would throw here.
        long me = Long.parseLong(com.nortalor.cyranix.data.prefrences.Storage.getInstance().getUserID());
        // Waits for the daily list to fill; the assertion on the next line is what fails if it
        // stays empty.
        Lobby.until(() -> !again.dailyLiveAdapter.mDataset.isEmpty(), 10);
        assertTrue(again.dailyLiveAdapter.mDataset.stream().anyMatch(p -> p.getUid() == me));
        assertEquals(me, again.dailyLiveAdapter.mCurrentUserId);
        back();
        // Called directly, since the test presses neither the floating icon nor a push.
        activity.getLobbyFragment().checkKingOfTheWeek(); // the floating icon's and the push's entry
        Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("KingsWeekFragment") != null, 10);
        assertShown("KingsWeekFragment");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby6")
    public void watchAndEarnAndTheOfferWallOpen() throws InterruptedException {
        tap(R.id.watchAndEarn);
        // The rewards fragment is shown under its class name as its tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RewardAdsFragment.class.getName()));
        back();
        // the first session's login has given the offer wall its user
        Lobby.until(() -> com.garnetec.sdk.OfferWallSdk.userId != null, 10);
        tap(R.id.free_coins_parent);
        assertShown("FragmentOfferWall");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby7")
    public void settingsProfileFriendsDrawerAndExit() {
        tap(R.id.btn_settings);
        assertDialog("settingsDialog");
        back();
        tap(R.id.fl_parent_img_avatar);
        assertDialog("userStatsDialog");
        back();
        tap(R.id.btn_invite_friends_for_private_room);
        assertDialog("friendListFragmentDialog");
        back();
        activity.openSideDrawer(); // what the floating icon's "am" action runs
        // Runs frames for 1000 ms so the drawer's slide finishes and its list lays out its rows.
        Lobby.frames(activity, 1000);
        androidx.drawerlayout.widget.DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
        androidx.recyclerview.widget.RecyclerView items = activity.findViewById(R.id.rv_drawer_items);
        assertEquals("every row is laid out", 5, items.getChildCount());
        drawer.closeDrawer(androidx.core.view.GravityCompat.START); // its rows act once a game has set it up
        Lobby.frames(activity, 1000);
        // With no dialog showing, `back` reaches the activity, and from the lobby that asks
        // whether to exit.
        back(); // from the lobby
        assertShown("ExitGameDialog");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lobby8")
    public void theFreeSpinCoinsStopWhenTheDeviceGoesOffline() throws InterruptedException {
        LobbyFragment lobby = activity.getLobbyFragment();
        // An attached animation on the front coin counts as the spin's coins moving.
        assertTrue("the free spin's coins stretch", Lobby.until(() -> lobby.freeSpinFrontCoin.getAnimation() != null, 10));
        // the device loses its connection, as the system tells it
        org.robolectric.Shadows.shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        Lobby.idle(1000);
        // Going offline shows the play-offline entry and removes both coins' animations.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playOfflineGameParent).getVisibility());
        assertNull(lobby.freeSpinFrontCoin.getAnimation());
        assertNull(lobby.freeSpinBackCoin.getAnimation());
    }

    // Builds a one-line picture of the screen for failure messages, for example
    // "LobbyFragment(visible) dialog SettingsDialog(showing) toast null"; it is used in `tap`.
    private String screen() {
        StringBuilder b = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            b.append(f.getClass().getSimpleName()).append(f.isVisible() ? "(visible) " : " ");
        }
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return b + (d == null ? "" : "dialog " + d.getClass().getSimpleName() + (d.isShowing() ? "(showing)" : ""))
                + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Back, as the device's key gives it: to the open dialog if there is one, else to the activity. */
    private void back() {
        // The latest plain dialog is checked first, because a `Dialog` that is not a fragment,
        // such as the room-id dialog, never appears in the fragment list.
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) {
            latest.onBackPressed();
            Lobby.idle(1000);
            return;
        }
        // Only the first dialog fragment found with a showing dialog gets the press.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                ((DialogFragment) f).getDialog().onBackPressed();
                Lobby.idle(1000);
                return;
            }
        }
        activity.onBackPressed();
        Lobby.idle(1000);
    }

    private void tap(int id) {
        View v = activity.findViewById(id);
        // On failure, names the missing view's resource entry and what the screen showed at that
        // moment.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " on " + screen(), v);
        v.performClick();
        // Gives the click's transition or dialog 1500 ms to settle before the caller checks it.
        Lobby.idle(1500);
    }

    // Returns the fragment so that a test can cast it and inspect its fields.
    private Fragment assertShown(String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", f);
        assertTrue(tag + " is not visible", f.isVisible());
        return f;
    }

    private DialogFragment assertDialog(String tag) {
        // The cast fails if the tag belongs to a fragment that is not a dialog fragment.
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", f);
        assertTrue(tag + " is not showing", f.getDialog() != null && f.getDialog().isShowing());
        return f;
    }

    private String text(int id) {
        // Throws if the view is missing or is not a `TextView`; surrounding whitespace is trimmed
        // before comparison.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }
}
