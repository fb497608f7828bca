package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.AllGemsData;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.AllGemsAdapter;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.main.ArenaBattleFragment;
import com.nortalor.cyranix.views.main.ArenaGameOverFragment;
import com.nortalor.cyranix.views.main.GameOverScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The arena's first mission (three live games at 1000 coins: 3rd, 2nd, 1st or better), each played as the match its
 * task's button starts, then its claim; and a blitz task, played from its button's blitz dialog, moves its mission on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class ArenaTest {

    @Test
    public void liveMatchesCompleteTheArenaMissionWhoseClaimPaysOnce() throws Exception {
        // Every table deals the same five deals from this seed, in which the player's seat on autoplay comes first:
        // every match meets its task.
        StandInServer.tableSeed = 1364976L;
        try {
            MainActivity activity = Lobby.open();
            // the welcome closed, the Play online card's picture swells to 1.2x: the mission's time left on the card
            // stays whole inside it, clear of the mission icon
            Lobby.click((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("firstTimeLaunchDialog"), R.id.btn_cancel_game_cross);
            assertTrue(Lobby.until(() -> activity.findViewById(R.id.lay1).getScaleY() >= 1.2f, 5));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.arena_live_timer).getVisibility());
            Rect timer = onScreen(activity, R.id.arena_live_timer), card = onScreen(activity, R.id.randomPlayBtnParent);
            Rect icon = onScreen(activity, R.id.img_mission_icon_live);
            assertTrue(timer + " " + card + " " + icon, card.contains(timer) && !Rect.intersects(timer, icon));
            activity.findViewById(R.id.arena_mission).performClick(); // no task done: the lobby's arena card
            ArenaBattleFragment arena = Lobby.shown(activity, "ArenaBattleFragment");
            Lobby.frames(activity, 4000); // the first task's intro
            assertEquals("Finish 3rd or better in a Live game with a 1000 coin bet", arena.task1Callout.getText().toString());
            // the task's selection opens and its description fades in (both drawn by their animations)
            assertTrue(arena.task1Selection.getAnimation().hasStarted());
            assertTrue(arena.task1Callout.getAnimation().hasStarted());
            // the tutorial pointer shows beside the first task
            assertEquals(View.VISIBLE, arena.tutorialPointer.getVisibility());
            Rect task = new Rect();
            Rect pointer = new Rect();
            arena.task1Parent.getGlobalVisibleRect(task);
            arena.tutorialPointer.getGlobalVisibleRect(pointer);
            assertTrue(task + " " + pointer, pointer.right == task.left && pointer.top >= task.top && pointer.bottom <= task.bottom);

            String[] tasks = {"Finish 2nd or better in a Live game with a 1000 coin bet",
                    "Finish 1st in a Live game with a 1000 coin bet"};
            View[] buttons = {arena.arenaTask1, null, null};
            GameFragment previous = null;
            for (int battle = 1; battle <= 3; battle++) {
                buttons[battle - 1].performClick();
                GameOverScreen over = play(activity, previous);
                previous = Lobby.shown(activity, "GF_move_");
                // the game over holds the match's table id: it takes the match as the arena's
                assertTrue(Lobby.until(() -> over.isArenaBattle, 10));
                if (battle == 3) break;
                // the stats fetched again at the game over hold the stand-in's tasks done
                int done = battle;
                assertTrue(Lobby.until(() -> Storage.getInstance().getUserStats().getM().getG() == done, 10));
                assertEquals(View.VISIBLE, over.getView().findViewById(R.id.messageLayout).getVisibility());
                assertEquals("Battle " + battle + " completed", ((TextView) over.getView().findViewById(R.id.tv_battle_complete)).getText().toString());
                // the next battle's button holds its words and lies clear of Play again
                View next = over.getView().findViewById(R.id.btn_next_battle);
                TextView words = over.getView().findViewById(R.id.tv_btn_next_battle_text);
                assertSame(next, words.getParent());
                assertEquals("Go to battle " + (battle + 1), words.getText().toString());
                Lobby.frames(activity, 1500); // the message slides in
                Rect button = new Rect();
                Rect replay = new Rect();
                assertTrue(next.getGlobalVisibleRect(button));
                over.getView().findViewById(R.id.replay).getGlobalVisibleRect(replay);
                assertFalse(button + " " + replay, Rect.intersects(button, replay));
                next.performClick();
                arena = Lobby.shown(activity, "ArenaBattleFragment");
                assertEquals(battle, arena.currentTaskNo);
                assertEquals(tasks[battle - 1], (battle == 1 ? arena.task2Callout : arena.task3Callout).getText().toString());
                Lobby.idle(2500); // the done task's tick, the next task's reveal
                buttons[battle] = battle == 1 ? arena.arenaTask2 : arena.arenaTask3;
            }

            // the mission's last task opens its reward screen; its claim pays the mission's coins once
            assertTrue(Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ArenaGameOverFragment") != null, 10));
            ArenaGameOverFragment reward = Lobby.shown(activity, "ArenaGameOverFragment");
            assertNotNull(reward);
            long before = Lobby.serverCoins();
            reward.collectButton.performClick();
            assertTrue(Lobby.until(() -> Lobby.serverCoins() == before + 20000, 10));
            // a repeat, as another device of the player sends it, is refused and pays nothing
            String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getUid();
            JsonObject again = Lobby.call(uid, "v1/rewards/mission/claim", new JsonObject());
            assertEquals(201, again.get("e").getAsInt());
            assertEquals(before + 20000, Lobby.serverCoins());
        } finally {
            StandInServer.tableSeed = null;
        }
    }

    @Test
    public void blitzTaskWonFromTheArenaMovesTheMissionOn() throws Exception {
        // a player on the diamond mission, whose first task is a blitz game at 2nd or better, on the deals it wins
        StandInServer.tableSeed = 1364976L;
        StandInServer.arenaMission = 3;
        try {
            MainActivity activity = Lobby.open();
            activity.findViewById(R.id.arena_status).performClick(); // the lobby's arena card on a later mission
            ArenaBattleFragment arena = Lobby.shown(activity, "ArenaBattleFragment");
            Lobby.frames(activity, 4000);
            assertEquals("Finish 2nd or better in a Blitz game", arena.task1Callout.getText().toString());
            arena.arenaTask1.performClick(); // the blitz dialog; its Play starts a match in the blitz room
            BlitzModeTimeDialog blitz = Lobby.shown(activity, "blitzModeTimeDialog");
            Lobby.click(blitz, R.id.ok);
            GameOverScreen over = play(activity, null);
            // the winner's prize stands beside its coin, in the winner's row, as the other places' do
            Rect coin = Lobby.at(over.firstCoinImage), prize = Lobby.at(over.getView().findViewById(R.id.first_ranks_no_of_coins));
            assertTrue(coin + " " + prize, !coin.isEmpty() && coin.right <= prize.left && coin.centerY() > prize.top && coin.centerY() < prize.bottom);
            assertTrue(Lobby.until(() -> Storage.getInstance().getUserStats().getM().getG() == 1, 10));
            over.getView().findViewById(R.id.btn_next_battle).performClick();
            assertEquals(1, ((ArenaBattleFragment) Lobby.shown(activity, "ArenaBattleFragment")).currentTaskNo);
        } finally {
            StandInServer.tableSeed = null;
            StandInServer.arenaMission = 0;
        }
    }

    @Test
    public void cancelledPressOnTheGemIconRestoresItWithoutOpeningTheGems() throws Exception {
        MainActivity activity = Lobby.open();
        activity.findViewById(R.id.arena_mission).performClick();
        ArenaBattleFragment arena = Lobby.shown(activity, "ArenaBattleFragment");
        Lobby.frames(activity, 4000);
        View gem = arena.getView().findViewById(R.id.gem_icon);
        long now = android.os.SystemClock.uptimeMillis();
        gem.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Lobby.frames(activity, 500);
        assertEquals(0.9f, gem.getScaleX(), 0.001f);
        // a parent takes the gesture: the icon grows back, and a cancelled press is no tap
        gem.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_CANCEL, 1, 1, 0));
        Lobby.frames(activity, 500);
        assertEquals(1f, gem.getScaleX(), 0.001f);
        assertEquals(1f, gem.getScaleY(), 0.001f);
        assertTrue(arena.allGemsDialog == null || !arena.allGemsDialog.isShowing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the ticks' pixels
    public void aGemRowBoundAgainAtAnEarlierTaskEmptiesTheTicksPastIt() throws Exception {
        MainActivity activity = Lobby.open();
        AllGemsData third = new AllGemsData(), first = new AllGemsData();
        third.setProgress(3);
        first.setProgress(1);
        AllGemsAdapter adapter = new AllGemsAdapter(activity, new java.util.ArrayList<>(java.util.List.of(third, first)), 360);
        AllGemsAdapter.SmallBetViewHolder row = (AllGemsAdapter.SmallBetViewHolder) adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        int emptyTick = middle(row.tick3), emptyDash = middle(row.dash2);
        adapter.onBindViewHolder(row, 0);
        assertTrue(Lobby.until(() -> middle(row.tick3) != 0 && middle(row.tick3) != emptyTick && middle(row.dash2) != emptyDash, 20));
        int filled = middle(row.tick3);
        // the row, as the list recycles it, shows a gem at its first task: its first tick alone is filled
        adapter.onBindViewHolder(row, 1);
        assertTrue(Lobby.until(() -> middle(row.tick1) == filled && middle(row.tick2) == emptyTick
                && middle(row.tick3) == emptyTick && middle(row.dash2) == emptyDash, 20));
    }

    /** The colour in the middle of the view's image, drawn at the view's size. */
    private static int middle(android.widget.ImageView v) {
        int w = v.getLayoutParams().width, h = v.getLayoutParams().height;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.drawable.Drawable d = v.getDrawable();
        if (d == null) return 0; // still loading
        Rect bounds = d.copyBounds();
        d.setBounds(0, 0, w, h);
        d.draw(new android.graphics.Canvas(b));
        d.setBounds(bounds);
        return b.getPixel(w / 2, h / 2);
    }

    /** The view's bounds on the screen, its parents' scale included (not clipped to them). */
    private static Rect onScreen(MainActivity activity, int id) {
        Rect r = new Rect();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity.findViewById(id), "getBoundsOnScreen",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Rect.class, r),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false));
        return r;
    }

    /** Plays the match a task's button started to its game over, on autoplay; the player comes first. */
    private static GameOverScreen play(MainActivity activity, GameFragment previous) throws Exception {
        assertTrue(Lobby.until(() -> {
            Object f = activity.getSupportFragmentManager().findFragmentByTag("GF_move_");
            return f != null && f != previous;
        }, 20));
        GameFragment game = Lobby.shown(activity, "GF_move_");
        assertTrue(Lobby.until(() -> game.multiplayer.getUserId() != null, 20));
        Lobby.idle(1000);
        // autoplay for the player's seat, as the screen's autoplay sets it at the server: the seat's bids and cards
        // then follow the deals, so on the seeded deals each match ends the same
        game.multiplayer.updateAutoPlay(1, String.valueOf(game.getCurrentPlayer().getPlayerSeq()));
        long end = System.currentTimeMillis() + 300_000; // five deals at the stand-in's bots' pace
        while (activity.getSupportFragmentManager().findFragmentByTag("GameOverScreen") == null && System.currentTimeMillis() < end) {
            Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("GameOverScreen") != null, 1);
        }
        GameOverScreen over = Lobby.shown(activity, "GameOverScreen");
        int rank = 0;
        for (Object p : over.players) {
            if (((Player) p).getPlayerPosition() == Player.PlayerPosition.PLAYER_BOTTOM) rank = ((Player) p).getResult().ordinal() + 1;
        }
        assertEquals(1, rank);
        return over;
    }
}
