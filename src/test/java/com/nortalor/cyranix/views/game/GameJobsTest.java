/*
 * Drives offline games against bots by polling the fragment manager in short idle steps and acting
 * as the player. It presses the bid dialog's done button, answers the resume prompt, and plays
 * cards with synthetic touches through playACard. The long test counts scoreboards and prompts
 * across the whole game and then checks the final scores. Two other tests stop and start the
 * activity through Instrumentation to show that a bid or scoreboard falling due while stopped
 * appears on return. GameFragment, its presenter and GameData are read directly for the hand, the
 * turn and the rounds played.
 */
package com.nortalor.cyranix.views.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.StartApp;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.Lobby;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.dialogs.ResumeTheGame;
import com.nortalor.cyranix.views.game.models.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** A whole offline Call Break game against three bots, opened the way the lobby's offline-play button opens it; the resume prompt's OK continues it; a card touched out of turn tells the player to wait. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class GameJobsTest {

    @Test
    public void callBreakAgainstBotsRunsFiveDealsToTheGameOverScreen() throws Exception {
        MainActivity activity = StartApp.startOfflineGame(R.id.ivCyranixImage);
        // Counts one earlier game, so finishing this one makes the lobby offer the new tables
        // checked at the end.
        Storage.getInstance().setNoOfGamePlayedAfterTableChangeUI(1); // a game played before this one
        FragmentManager fm = activity.getSupportFragmentManager();
        GameFragment game = (GameFragment) fm.findFragmentByTag("GF_move_");
        GameData data = game.presenter.getGameData();
        int boards = 0, prompts = 0;
        boolean boardOpen = false, outOfTurn = false, leftMost = false, firstWhole = false;
        // At most 6000 polls of 100 each, stopping as soon as the game-over screen is in the
        // manager.
        for (int i = 0; i < 6000 && fm.findFragmentByTag("GameOverScreen") == null; i++) {
            Lobby.idle(100);
            Fragment board = fm.findFragmentByTag("ScoreBoardDialog");
            boolean open = false;
            // Every dialog fragment with a live dialog is checked: the scoreboard's presence is
            // noted, and any visible done button is pressed to submit the player's bid.
            for (Fragment f : fm.getFragments()) {
                if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null) continue;
                open |= f.getClass().getSimpleName().equals("ScoreBoardDialog");
                View done = ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.btn_done_bid);
                if (done != null && done.isShown()) done.performClick(); // the player's bid
            }
            android.app.Dialog resume = ShadowDialog.getLatestDialog();
            if (resume instanceof ResumeTheGame && resume.isShowing()) { // "resume the game" after the second and fourth deal
                // Waits ten seconds with the prompt open to show that the next deal is held until
                // OK is pressed.
                Lobby.idle(10000);
                assertEquals("no cards are dealt behind the prompt", 0, game.bottomCardsLayout.getChildCount());
                resume.findViewById(R.id.ok).performClick();
                prompts++;
            }
            // Counts a scoreboard only when it goes from closed to open, so one that stays open
            // over thirty polls still counts once.
            if (open && !boardOpen) boards++;
            boardOpen = open;
            // leftMost was set by the previous poll when the card at index 0 was played; the
            // hand's new first card must then start at a margin of zero or more.
            if (leftMost && game.bottomCardsLayout.getChildCount() > 0) { // the left-most card was played: the new first card shows whole
                assertTrue(((ViewGroup.MarginLayoutParams) game.bottomCardsLayout.getChildAt(0).getLayoutParams()).leftMargin >= 0);
                firstWhole = true;
            }
            leftMost = false;
            // leftMost is cleared just above and set again only by a play at index 0, so the
            // margin check runs on the very next poll.
            if (game.getActionDown()) leftMost = playACard(game) == 0;
            else if (!outOfTurn && game.bottomCardsLayout != null && game.bottomCardsLayout.getChildCount() > 0 && !game.presenter.canCurrentPlayerPlay()
                    && data.getTable().getPlayerCard(Player.PlayerPosition.PLAYER_BOTTOM) != null) {
                // a card touched while a bot plays, the player's card in the trick: the 'wait for your turn' text shakes in
                assertFalse(game.bottomCardsLayout.getChildAt(0).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN)));
                TextView text = game.getStatusText2();
                assertNotNull(text.getAnimation());
                assertEquals("Wait for your turn", text.getText().toString());
                // drawn over the trick's cards (the table draws its children by Z, then in order), so it reads whole
                ViewGroup table = (ViewGroup) text.getParent();
                // A card sits below the text when its Z is lower, or when the Z values are equal
                // and the text comes later among the table's children.
                for (int id : new int[] {R.id.bottomCardParent, R.id.left_card, R.id.top_card, R.id.right_card}) {
                    View card = table.findViewById(id);
                    assertTrue(card + " covers the text", text.getZ() > card.getZ()
                            || text.getZ() == card.getZ() && table.indexOfChild(text) > table.indexOfChild(card));
                    // The subscription background must lie strictly above every trick card.
                    assertTrue(card + " covers FREE's banner", table.findViewById(R.id.subscription_background).getZ() > card.getZ());
                }
                outOfTurn = true;
            }
        }
        assertTrue("a card was touched out of turn", outOfTurn);
        assertTrue("the left-most card was played", firstWhole);
        assertNotNull("the game-over screen follows the last deal", fm.findFragmentByTag("GameOverScreen"));
        assertEquals(5, data.getRoundsPlayed());
        assertEquals("a scoreboard after each of the first four deals", 4, boards);
        assertEquals("the resume prompt after the second and fourth deal", 2, prompts);
        assertFalse("no prompt over the game-over screen", game.getResumeDialog().isShowing());
        // The winner is the player with the highest total; on a tie, the earlier player in the
        // list is kept because the comparison is strict.
        Player best = null;
        for (Player p : data.getPlayers()) {
            assertEquals(5, p.getDeals().size());
            if (best == null || p.getTotalScore() > best.getTotalScore()) best = p;
        }
        // The thirteen tricks of a deal are split among the players, so their hands won add up to
        // 13 in every deal.
        for (int deal = 0; deal < 5; deal++) {
            int hands = 0;
            for (Player p : data.getPlayers()) hands += p.getDeals().get(deal).getHandsWon();
            assertEquals("13 tricks in deal " + deal, 13, hands);
        }
        Lobby.idle(3000);
        // The game-over screen's first rank shows the localized 'you' when the bottom player won,
        // and the winning bot's name otherwise.
        String first = ((TextView) activity.findViewById(R.id.first_ranks_user_name)).getText().toString();
        assertEquals(best.getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM
                ? activity.getString(R.string.you) : best.getName(), first);
        // The offer is awaited for up to 5 and must show both its title and its description.
        activity.findViewById(R.id.to_lobby).performClick(); // back in the lobby after a second game, the new tables are offered
        assertTrue("the offer says what it offers", Lobby.until(() -> fm.findFragmentByTag("tryNewTableDialog") instanceof DialogFragment
                && Lobby.says(((DialogFragment) fm.findFragmentByTag("tryNewTableDialog")).getDialog(), R.id.title_m_time_out, R.id.desc_m_time_out), 5));
    }

    /**
     * Starting one offline game from the lobby counts it as played in the user stats after a
     * one-second idle, without a card being played.
     */
    @Test
    public void aGameAgainstBotsCountsOnTheProfilesComputerPage() throws Exception {
        MainActivity activity = Lobby.open(); // a new guest, from the start to the lobby
        activity.findViewById(R.id.parent_offline_play).performClick();
        Lobby.idle(300);
        activity.findViewById(R.id.ivCyranixImage).performClick();
        Lobby.idle(1000);
        assertEquals("the game counts as played", 1, Storage.getInstance().getUserStats().getC().getP());
    }

    @Test
    public void aBidAskedWhileTheGameIsStoppedShowsWhenItStartsAgain() throws Exception {
        MainActivity activity = StartApp.startOfflineGame(R.id.ivCyranixImage);
        GameFragment game = activity.getGameFragment();
        android.app.Instrumentation screen = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pausing, saving state and stopping before the bid falls due leaves the game stopped, and
        // the test then expects the bid only to be marked pending.
        screen.callActivityOnPause(activity); // the player leaves the app before the bid is asked: state is saved
        screen.callActivityOnSaveInstanceState(activity, new android.os.Bundle());
        screen.callActivityOnStop(activity);
        // Waits up to 30 for the game to mark the bid pending; no bid dialog may be shown while
        // the activity is stopped.
        Lobby.until(game::getHasPendingBid, 30);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("makeABidDialog"));
        screen.callActivityOnStart(activity); // and comes back
        screen.callActivityOnResume(activity);
        Lobby.idle(1000);
        // After start and resume, the pending bid's dialog is shown for the bottom player with its
        // preset bid inside the allowed range.
        MakeABidDialog bid = (MakeABidDialog) activity.getSupportFragmentManager().findFragmentByTag("makeABidDialog");
        assertNotNull("the bid is asked again", bid);
        assertEquals(Player.PlayerPosition.PLAYER_BOTTOM, bid.playerPosition);
        assertTrue("the saved bid, " + bid.bid, bid.bid >= bid.minBid && bid.bid <= bid.maxBid);
        assertFalse("no Auto play box beside the seat while the player plays", game.gameLayer.bottomCard.autoPlayLayout.isShown());
        assertFalse("no gift icon beside a bot's seat at an offline table", game.gameLayer.topCard.giftImage.isShown());
    }

    @Test
    public void aScoreboardDueWhileTheGameIsStoppedShowsWhenItStartsAgainThenTheNextDealFollows() throws Exception {
        MainActivity activity = StartApp.startOfflineGame(R.id.ivCyranixImage);
        FragmentManager fm = activity.getSupportFragmentManager();
        GameFragment game = activity.getGameFragment();
        android.app.Instrumentation screen = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Plays the first deal, for up to 3000 polls, until the game reports it has loaded the
        // next one; bids are submitted as they appear.
        for (int i = 0; i < 3000 && !game.getHasLoadedGame(); i++) {
            Lobby.idle(100);
            Fragment bid = fm.findFragmentByTag("makeABidDialog");
            if (bid instanceof MakeABidDialog && ((MakeABidDialog) bid).getDialog() != null) ((MakeABidDialog) bid).getDialog().findViewById(R.id.btn_done_bid).performClick();
            if (game.getActionDown()) {
                // Read before playing, because the play removes the card from the hand; a hand of
                // one means this play ends the deal.
                boolean last = game.presenter.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).size() == 1;
                playACard(game);
                if (last) { // the player plays the deal's last card and leaves the app: state is saved
                    screen.callActivityOnPause(activity);
                    screen.callActivityOnSaveInstanceState(activity, new android.os.Bundle());
                    screen.callActivityOnStop(activity);
                }
            }
        }
        assertTrue("the deal ended while the game was stopped", game.getHasLoadedGame());
        // Nothing is shown under the tag scoreBoardDialog while the activity is stopped.
        assertNull(fm.findFragmentByTag("scoreBoardDialog"));
        screen.callActivityOnStart(activity); // and comes back
        screen.callActivityOnResume(activity);
        Lobby.idle(500);
        assertNotNull("the scoreboard shows", fm.findFragmentByTag("scoreBoardDialog"));
        // The scoreboard closes itself on a countdown, so the test waits up to 15 for it to go.
        Lobby.until(() -> fm.findFragmentByTag("scoreBoardDialog") == null, 15); // its countdown closes it
        assertNull(fm.findFragmentByTag("scoreBoardDialog"));
        // Thirteen cards in the hand show that the next deal has been dealt, after exactly one
        // round played.
        Lobby.until(() -> game.bottomCardsLayout.getChildCount() == 13, 10); // and the next deal is dealt
        assertEquals(13, game.bottomCardsLayout.getChildCount());
        assertEquals(1, game.presenter.getGameData().getRoundsPlayed());
    }

    /** The player's turn: drags the first card of the hand that the game accepts; gives its place in the hand. */
    private static int playACard(GameFragment game) {
        // Tries each card from left to right; a card whose view does not consume ACTION_DOWN
        // returns false and the loop moves on, and -1 is returned when none accepts.
        ViewGroup hand = game.bottomCardsLayout;
        for (int c = 0; c < hand.getChildCount(); c++) {
            if (hand.getChildAt(c).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))) {
                hand.getChildAt(c).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
                return c;
            }
        }
        return -1;
    }


    /**
     * A touch at the receiving view's own origin, with down time and event time both taken from
     * the uptime clock and no meta state; the view it is dispatched to picks the card, not the
     * coordinates.
     */
    private static MotionEvent touch(int action) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 0f, 0f, 0);
    }
}
