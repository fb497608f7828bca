package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.main.ArenaBattleFragment;
import com.nortalor.cyranix.views.main.GameOverScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The arena's first task (a live game at 1000 coins, 3rd or better), played once as the match its button starts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class ArenaTest {

    @Test
    public void aLiveMatchMovesTheArenaMissionWhenItsRankMeetsTheTask() throws Exception {
        MainActivity activity = Lobby.open();
        activity.findViewById(R.id.arena_mission).performClick(); // no task done: the lobby's arena card
        ArenaBattleFragment arena = Lobby.shown(activity, "ArenaBattleFragment");
        assertEquals("Finish 3rd or better in a Live game with a 1000 coin bet", arena.task1Callout.getText().toString());
        arena.arenaTask1.performClick();
        assertTrue(Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("GF_move_") != null, 20));
        GameFragment game = Lobby.shown(activity, "GF_move_");
        assertTrue(Lobby.until(() -> game.multiplayer.getUserId() != null, 20));
        Lobby.idle(1000);
        game.setAutoPlay(Player.PlayerPosition.PLAYER_BOTTOM, true, true); // the screen's autoplay
        long end = System.currentTimeMillis() + 300_000; // five deals at the stand-in's bots' pace
        while (activity.getSupportFragmentManager().findFragmentByTag("GameOverScreen") == null && System.currentTimeMillis() < end) {
            // the screen leaves autoplay at each deal: the bid dialog's choice, once a second
            if (game.bidSuccessListener != null) game.bidSuccessListener.onBidSuccess(2, Player.PlayerPosition.PLAYER_BOTTOM);
            Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("GameOverScreen") != null, 1);
        }
        GameOverScreen over = Lobby.shown(activity, "GameOverScreen");
        int rank = 0;
        for (Object p : over.players) {
            if (((Player) p).getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) rank = ((Player) p).getResult().ordinal() + 1;
        }
        boolean met = rank <= 3;
        // the stats fetched again at the game over hold the stand-in's tasks done
        assertTrue(Lobby.until(() -> Storage.getInstance().getUserStats().getM().getG() == (met ? 1 : 0), 10));
        // the game over holds the match's table id: it takes the match as the arena's, which opens the mission's claim after its last task
        assertTrue(Lobby.until(() -> over.isArenaBattle, 10));
        View message = over.getView().findViewById(R.id.messageLayout);
        if (met) {
            assertEquals(View.VISIBLE, message.getVisibility());
            assertEquals("Battle 1 completed", ((TextView) over.getView().findViewById(R.id.tv_battle_complete)).getText().toString());
            over.getView().findViewById(R.id.btn_next_battle).performClick(); // "Go for battle 2"
            ArenaBattleFragment next = Lobby.shown(activity, "ArenaBattleFragment");
            assertNotNull(next);
            assertEquals(1, next.currentTaskNo);
            assertEquals("Finish 2nd or better in a Live game with a 1000 coin bet", next.task2Callout.getText().toString());
        } else {
            assertNotEquals(View.VISIBLE, message.getVisibility());
        }
        activity.onBackPressed();
        assertTrue(Lobby.until(() -> Lobby.lobby(activity) != null, 20));
        Lobby.idle(1000);
        // the lobby's arena card: the mission's progress dots once a task is done, else the mission to start
        assertEquals(met ? View.VISIBLE : View.GONE, activity.findViewById(R.id.arena_status).getVisibility());
        assertEquals(met ? View.VISIBLE : View.INVISIBLE, activity.findViewById(R.id.first_active).getVisibility());
    }
}
