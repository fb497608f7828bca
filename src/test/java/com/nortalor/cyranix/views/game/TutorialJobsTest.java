package com.nortalor.cyranix.views.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.models.Player;

import com.nortalor.cyranix.views.dialogs.Lobby;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;



/** The first run: the lobby asks whether to learn the game, and its "Learn to play" opens the tutorial; a back press there asks whether to leave (its close button shows an X) and Stay goes on; the tutorial plays its one deal, tip by tip, and its finish button returns to the lobby. On another first run, "Play now" starts the first game against bots. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.game"}) // own sandbox: a fresh first run
public class TutorialJobsTest {

    @Test
    public void firstRunTutorialPlaysItsDealAndReturnsToTheLobby() throws Exception {
        com.nortalor.cyranix.StartApp.prepareDevice("7c1e0a5b9d3f2468");
        // the splash logs a new guest in
        MainActivity activity = (MainActivity) com.nortalor.cyranix.StartApp.launch(a -> a instanceof MainActivity, 15).get();
        Lobby.idle(3000);
        FragmentManager fm = activity.getSupportFragmentManager();
        DialogFragment ask = (DialogFragment) fm.findFragmentByTag("firstTimeLaunchDialog");
        assertNotNull("the first run asks about the tutorial", ask);
        View learn = buttonReading(ask, activity.getString(R.string.ftu_tutorial)); // the remote config's default variant
        assertTrue(learn.isShown());
        learn.performClick();
        Lobby.idle(500);
        GameTutorial tutorial = (GameTutorial) fm.findFragmentByTag("GameTutorial");
        assertNotNull("the tutorial opens", tutorial);
        GameData data = tutorial.getPresenter().getGameData();
        activity.onBackPressed(); // leave the tutorial? Stay
        Lobby.idle(500);
        DialogFragment quit = (DialogFragment) fm.findFragmentByTag("gameQuitDialog");
        android.widget.ImageView close = quit.getDialog().findViewById(R.id.btn_cancel_game_cross);
        assertEquals("the close button shows its X", R.drawable.close_x_placeholder, org.robolectric.Shadows.shadowOf(close.getDrawable()).getCreatedFromResId());
        quit.getDialog().findViewById(R.id.btn_cancel_game).performClick();
        View next = tutorial.getView().findViewById(R.id.nextButton);
        View hint = tutorial.getView().findViewById(R.id.tutorialLayoutParent);
        ViewGroup hand = tutorial.getView().findViewById(R.id.bottomCards);
        int hints = 0;
        for (int i = 0; i < 3000 && fm.findFragmentByTag("GameTutorial") != null; i++) {
            Lobby.idle(100);
            // each hint's next button; after the deal the same button finishes the tutorial
            boolean tip = hint.isShown() && hint.getScaleX() > 0; // a hidden tip is scaled to nothing
            if (next.isShown() && next.isEnabled() && (tip || data.getRoundsPlayed() == 1)) {
                if (tip) hints++;
                next.performClick();
            }
            for (Fragment f : fm.getFragments()) {
                if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null) continue;
                clickShown(((DialogFragment) f).getDialog().getWindow().getDecorView(), R.id.btn_done_bid); // the bid
            }
            if (tutorial.getBottomTurn()) { // the player's turn: drag the card the tutorial asks for
                for (int c = 0; c < hand.getChildCount(); c++) {
                    if (hand.getChildAt(c).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))) {
                        hand.getChildAt(c).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
                        break;
                    }
                }
            }
        }
        assertTrue("each tip waits for its next button", hints >= 8);
        assertNull("the finish button closes the tutorial", fm.findFragmentByTag("GameTutorial"));
        assertEquals("the tutorial deal is played out", 1, data.getRoundsPlayed());
        int tricks = 0;
        for (Player p : data.getPlayers()) tricks += p.getDeals().get(0).getHandsWon();
        assertEquals(13, tricks);
        assertNotNull("back in the lobby", fm.findFragmentByTag("LobbyFragment"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.playnow") // a sandbox of its own: another device's first run
    public void firstRunPlayNowStartsTheFirstGameAgainstBots() throws Exception {
        com.nortalor.cyranix.StartApp.prepareDevice("7c1e0a5b9d3f2470");
        MainActivity activity = (MainActivity) com.nortalor.cyranix.StartApp.launch(a -> a instanceof MainActivity, 15).get();
        Lobby.idle(3000);
        FragmentManager fm = activity.getSupportFragmentManager();
        buttonReading((DialogFragment) fm.findFragmentByTag("firstTimeLaunchDialog"), activity.getString(R.string.ftu_play_now)).performClick();
        Lobby.idle(500);
        GameFragment game = (GameFragment) fm.findFragmentByTag("GF_move_");
        assertNotNull("a game starts", game);
        assertEquals(GameData.MatchType.MATCH_OFFLINE, game.matchType);
        assertTrue("the first game reveals its winner", game.getMatchJson().optBoolean("ftu_streak"));
    }

    private static void clickShown(View root, int id) {
        View v = root.findViewById(id);
        if (v != null && v.isShown() && v.isEnabled()) v.performClick();
    }


    private static MotionEvent touch(int action) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 0f, 0f, 0);
    }

    /** The dialog's button that reads the text (the text's parent: its word beside its icon). */
    private static View buttonReading(DialogFragment dialog, String text) {
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        dialog.getDialog().getWindow().getDecorView().findViewsWithText(words, text, View.FIND_VIEWS_WITH_TEXT);
        return (View) words.get(0).getParent();
    }
}
