/*
 * Plays one whole offline Spades team game against bots, stepping the main looper 100 ms at a
 * time. At each step it answers whatever dialog is up: the blind-bid choice, the team scoreboard
 * (checked, then closed), the bid buttons and the resume dialog. On the player's turn it plays the
 * first card the hand accepts. Scoreboard openings and blind nil bids are counted during play.
 * After the game-over screen appears, the test checks the counts, the final totals and their text,
 * Play again, and the tricks of each deal. namesOverTheirTeams checks the board's header layout,
 * and touch builds the card taps.
 */
package com.nortalor.cyranix.views.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.nortalor.cyranix.utils.SpadeTeamScore;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.ResumeTheGame;
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog;
import com.nortalor.cyranix.views.main.ScoreBoardTeamFragment;
import com.nortalor.cyranix.views.game.models.Player;

import com.nortalor.cyranix.views.dialogs.Lobby;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** A whole offline Spades team game against three bots, opened from the mode selector's spade image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.game.models"}) // own sandbox
public class SpadesJobsTest {

    @Test
    public void spadesTeamGameRunsToTheTeamGameOverScreen() throws Exception {
        MainActivity activity = StartApp.startOfflineGame(R.id.ivSpadeImage);
        FragmentManager fm = activity.getSupportFragmentManager();
        GameFragment game = (GameFragment) fm.findFragmentByTag("GF_move_");
        assertTrue("the spade image starts team mode", game.isSpadeTeamMode);
        // This GameData reference is kept and still read after Play again has made a new game
        // fragment.
        GameData data = game.presenter.getGameData();
        int boards = 0, blind = 0;
        boolean boardOpen = false;
        // At most 30000 steps of 100 ms (3000 s of looper time). The loop ends as soon as the
        // GameOverTeamFragment tag is present.
        for (int i = 0; i < 30000 && fm.findFragmentByTag("GameOverTeamFragment") == null; i++) {
            Lobby.idle(100);
            // open marks a scoreboard dialog up during this step. Comparing it with boardOpen
            // counts each opening once: a board up from step 5 to step 9 adds 1, at step 5.
            boolean open = false;
            for (Fragment f : fm.getFragments()) {
                if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null) continue;
                String name = f.getClass().getSimpleName();
                open |= name.equals("ScoreboardTeamDialog");
                View root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                if (name.equals("BlindBidConfirmDialog")) { // blind nil in the second deal, else see the cards
                    // getRoundsPlayed() == 1 means one deal is done, so the second deal bids blind
                    // nil and every other deal picks see cards.
                    View choice = root.findViewById(data.getRoundsPlayed() == 1 ? R.id.tvBidBlindNil : R.id.tvSeeCards);
                    if (choice.isShown()) {
                        // Counted only when the blind nil choice is actually clicked, so the test
                        // can check it was offered exactly once.
                        if (data.getRoundsPlayed() == 1) blind++;
                        choice.performClick();
                    }
                }
                View close = root.findViewById(R.id.score_board_dialog_close_button);
                // The board is closed only once namesOverTheirTeams returns true, meaning its page
                // is laid out and checked. Until then it stays open over later steps.
                if (name.equals("ScoreboardTeamDialog") && close.isShown() && namesOverTheirTeams(f, data)) {
                    close.performClick(); // the player reads the board, then closes it
                }
                View three = root.findViewById(R.id.tvBid3); // the team-mode bid buttons 0 to 13
                // The player always bids 3 whenever the bid buttons show.
                if (three != null && three.isShown()) three.performClick();
            }
            // Only the most recent dialog is checked for the resume prompt.
            android.app.Dialog resume = ShadowDialog.getLatestDialog(); // after a closed board: "resume the game"
            if (resume instanceof ResumeTheGame && resume.isShowing()) resume.findViewById(R.id.ok).performClick();
            if (open && !boardOpen) boards++;
            boardOpen = open;
            // On the player's turn, the break plays exactly one card per step: the first one whose
            // ACTION_DOWN is consumed.
            if (game.getActionDown()) {
                ViewGroup hand = game.bottomCardsLayout;
                for (int c = 0; c < hand.getChildCount(); c++) {
                    if (hand.getChildAt(c).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))) {
                        hand.getChildAt(c).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
                        break;
                    }
                }
            }
        }
        assertNotNull("the team game-over screen follows the last deal, deal " + data.getRoundsPlayed() + " " + fm.getFragments(),
                fm.findFragmentByTag("GameOverTeamFragment"));
        int deals = data.getRoundsPlayed();
        // With deals = 3, blind must be 1. A one-deal game never reaches the second deal, so it
        // must be 0.
        assertEquals("blind nil offered again in the second deal", deals > 1 ? 1 : 0, blind);
        // One board per finished deal except the last, so 4 deals give 3 boards.
        assertEquals("a team scoreboard after each deal but the last", deals - 1, boards);
        SpadeTeamScore score = new SpadeTeamScore(data.getPlayers());
        // The totals must differ, and one side must have reached at least 100 or fallen to -250 or
        // below.
        assertTrue(score.teamTotal != score.opponentTotal);
        assertTrue(Math.max(score.teamTotal, score.opponentTotal) >= 100
                || Math.min(score.teamTotal, score.opponentTotal) <= -250);
        Lobby.idle(3000);
        // Team 1's total on the game-over screen is written with a " pt" suffix, for example "112
        // pt".
        assertEquals(score.teamTotal + " pt", ((TextView) activity.findViewById(R.id.tvTeam1Point)).getText().toString());
        activity.findViewById(R.id.replay).performClick(); // play again: another team game
        Lobby.idle(500);
        GameFragment again = (GameFragment) fm.findFragmentByTag("GF_move_");
        // Play again must create a new game fragment, still in team mode.
        assertTrue(again != null && again != game && again.isSpadeTeamMode);
        Player bottom = data.getPlayers().get(0);
        assertEquals(Player.PlayerPosition.PLAYER_BOTTOM, bottom.getPlayerPosition());
        // Deal index 1 is the second deal, where the blind nil bid must be stored as 0.
        if (deals > 1) assertEquals("the blind nil bid stands", 0, bottom.getDeals().get(1).getBidMade());
        for (int deal = 0; deal < deals; deal++) {
            int hands = 0;
            for (Player p : data.getPlayers()) hands += p.getDeals().get(deal).getHandsWon();
            // Each deal's handsWon over the four players must add up to 13.
            assertEquals("13 tricks in deal " + deal, 13, hands);
        }
    }


    /**
     * The round board's names, once its page is laid out (false before): me and my partner (players 0, 2) stand over
     * team 1's figures, the opponents over team 2's.
     */
    private static boolean namesOverTheirTeams(Fragment dialog, GameData data) {
        // Only the page for the pager's current round is checked.
        int round = ((ScoreboardTeamDialog) dialog).roundPager.getCurrentItem();
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (!(f instanceof ScoreBoardTeamFragment) || ((ScoreBoardTeamFragment) f).roundIndex != round) continue;
            ScoreBoardTeamFragment page = (ScoreBoardTeamFragment) f;
            // A zero width means the page has not been laid out, so false makes the caller leave
            // the board open and try again on a later step.
            if (page.team1BidText.getWidth() == 0) return false;
            for (int i = 0; i < 4; i++) {
                TextView name = page.playerNameViews[i];
                assertEquals(data.getPlayers().get(i).getName(), name.getText().toString());
                // Even indices (players 0 and 2) belong under team 1's bid column, odd ones under
                // team 2's.
                View column = i % 2 == 0 ? page.team1BidText : page.team2BidText;
                int[] at = new int[2], col = new int[2];
                name.getLocationOnScreen(at);
                column.getLocationOnScreen(col);
                // The name's centre must lie strictly inside the column's span: a column at x 400,
                // 120 wide, and a name at 420, 60 wide, give centre 450, inside 400 to 520.
                int centre = at[0] + name.getWidth() / 2;
                assertTrue(name.getText() + " over team " + (i % 2 + 1) + "'s column",
                        centre > col[0] && centre < col[0] + column.getWidth());
            }
            return true;
        }
        // Returns false when no page for the current round exists yet.
        return false;
    }

    private static MotionEvent touch(int action) {
        // Down time and event time are both now, at local point (0, 0). Whether a card takes the
        // event depends only on its own touch handling.
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 0f, 0f, 0);
    }
}
