package com.nortalor.cyranix.views.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.nortalor.cyranix.views.dialogs.Lobby.at;
import static com.nortalor.cyranix.views.dialogs.Lobby.layout;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.StartApp;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.Lobby;
import com.nortalor.cyranix.views.main.ArenaGameOverFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * At the landscape phone size the tests run at, the mode selector's entries, the table's seats with their names,
 * the hand and the bid dialog's controls are laid out inside the screen, no seat on top of another, the deal's deck
 * and the bots' played cards lie on the table clear of the menu button; the mode selector's know-more opens the rules of both modes. A Spades game's info
 * panel closes with its close button. At the game's end the game-over screen's places and buttons rest above the ad
 * banner, Play again (and a blitz game over's Next round in its place) clear of Share as it pulses, and the scoreboard's header (avatars and names) stands above its rows, each name over its column. The arena
 * mission's claim screen shows its earned coins clear of its Claim and Share buttons, above the banner. At an online table
 * the open side chat stands over the seats and the Scores button, and takes the taps there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = "com.google.android.gms.common")
public class GameTableLayoutTest {

    @Test
    public void modeSelectorTableAndBidDialogShowInsideTheScreen() throws Exception {
        MainActivity activity = StartApp.startMain();
        Lobby.idle(5000);
        activity.onPlayClicked();
        Lobby.idle(1000);
        View decor = activity.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        layout(decor, screen);
        shown(activity.findViewById(R.id.ivCyranixImage), screen);
        shown(activity.findViewById(R.id.ivSpadeImage), screen);
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.findViewById(R.id.tvKnowMore).performClick(); // both modes' rules side by side
        Lobby.idle(600);
        DialogFragment rules = (DialogFragment) fm.findFragmentByTag("SpadeVsCyranixDialog");
        assertTrue(rules.getDialog().isShowing());
        rules.dismiss();
        Lobby.idle(300);
        activity.findViewById(R.id.ivCyranixImage).performClick();
        // the deal: a deck in the table's middle whose cards fly to the four seats
        Lobby.until(() -> activity.findViewById(R.id.cardDistributionAnimationParent) != null
                && ((ViewGroup) activity.findViewById(R.id.cardDistributionAnimationParent)).getChildCount() > 0, 2);
        ViewGroup deck = activity.findViewById(R.id.cardDistributionAnimationParent);
        layout(decor, screen);
        GameFragment game = (GameFragment) fm.findFragmentByTag("GF_move_");
        Rect menu = shown(game.gameLayer.btnMenu, screen);
        assertFalse("the deck lies clear of the menu button", Rect.intersects(at(deck.getChildAt(0)), menu));
        Lobby.until(() -> fm.findFragmentByTag("makeABidDialog") != null && ((DialogFragment) fm.findFragmentByTag("makeABidDialog")).getDialog() != null, 30);
        DialogFragment bid = (DialogFragment) fm.findFragmentByTag("makeABidDialog");
        layout(decor, screen);
        List<Rect> seats = new ArrayList<>();
        for (int id : new int[]{R.id.fl_parent_p1, R.id.fl_parent_p2, R.id.fl_parent_p3, R.id.fl_parent_p4}) {
            Rect seat = shown(activity.findViewById(id), screen);
            for (Rect other : seats) assertFalse("seats overlap", Rect.intersects(seat, other));
            seats.add(seat);
            TextView name = activity.findViewById(id).findViewById(R.id.txt_player_name);
            if (id != R.id.fl_parent_p1) assertTrue(name.getText().length() > 0 && seat.contains(shown(name, screen)));
        }
        ViewGroup hand = game.bottomCardsLayout;
        assertTrue(hand.getChildCount() == 13);
        for (int c = 0; c < hand.getChildCount(); c++) {
            Rect card = at(hand.getChildAt(c));
            assertTrue("card " + c + " shows", card.left >= 0 && card.right <= screen.right && card.top < screen.bottom);
        }
        View dialog = bid.getDialog().getWindow().getDecorView(); // a full-screen window
        layout(dialog, screen);
        for (int id : new int[]{R.id.btn_dec_bid, R.id.btn_inc_bid, R.id.btn_done_bid}) {
            assertTrue(((TextView) dialog.findViewById(id)).getText().length() > 0);
            shown(dialog.findViewById(id), screen);
        }
        dialog.findViewById(R.id.btn_inc_bid).performClick(); // the pointer moves to the new bid
        Rect bar = shown(dialog.findViewById(R.id.progress_bar_bid), screen);
        Rect pointer = shown(dialog.findViewById(R.id.view_pointer_bid), screen);
        // bid n of 8 points at the end of the bar's n-th eighth, where the bid_no row writes n
        com.nortalor.cyranix.views.dialogs.MakeABidDialog dialogFragment = (com.nortalor.cyranix.views.dialogs.MakeABidDialog) bid;
        float expected = bar.left + bar.width() * dialogFragment.bid / (float) dialogFragment.maxBid;
        assertTrue("the pointer marks the bid " + dialogFragment.bid + ": " + pointer + " on " + bar, Math.abs(pointer.centerX() - expected) < bar.width() / 16f);
        dialog.findViewById(R.id.btn_done_bid).performClick();
        // each bot's first card flies from its seat to its spot on the table, inside the screen and clear of the menu button
        java.util.Map<ImageView, Long> played = new java.util.HashMap<>();
        List<ImageView> landed = new ArrayList<>();
        for (int i = 0; i < 30000 && landed.size() < 3; i++) {
            Lobby.idle(10);
            for (ImageView card : new ImageView[]{game.getLeftCardView(), game.getTopCardView(), game.getRightCardView()}) {
                if (card.getDrawable() == null || landed.contains(card)) continue;
                if (!played.containsKey(card)) played.put(card, SystemClock.uptimeMillis());
                if (SystemClock.uptimeMillis() - played.get(card) < 260) continue; // its 250 ms flight
                layout(decor, screen);
                Rect spot = at(card);
                assertTrue(spot + " on the table", screen.contains(spot) && !Rect.intersects(spot, menu));
                landed.add(card);
            }
            for (int c = 0; game.getActionDown() && c < hand.getChildCount(); c++) { // the player's turn: the first card the game takes
                long t = SystemClock.uptimeMillis();
                if (hand.getChildAt(c).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))) {
                    hand.getChildAt(c).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0));
                }
            }
        }
        assertEquals(3, landed.size());
    }

    @Test
    public void spadesGameInfoPanelOpensWithTheGameAndItsCloseButtonTakesItAway() throws Exception {
        MainActivity activity = StartApp.startOfflineGame(R.id.ivSpadeImage);
        Lobby.idle(2900);
        View close = activity.findViewById(R.id.btnInGameInfo);
        assertTrue("the Spades info panel opens with the game", close != null && close.isShown());
        close.performClick();
        Animation slide = activity.findViewById(R.id.rl_root_dialog_stats3).getAnimation();
        for (int frame = 0; frame < 2; frame++, Lobby.idle(300)) { // the first and last frame a device draws of its slide out
            slide.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        assertNull("its close button takes it off the table", activity.findViewById(R.id.btnInGameInfo));
    }

    @Test
    public void arenaClaimScreenShowsTheEarnedCoinsClearOfItsButtonsAboveTheBanner() throws Exception {
        MainActivity activity = StartApp.startMain();
        Lobby.until(() -> activity.findViewById(R.id.globalBannerAd).getHeight() > 0, 10); // the lobby's banner
        ArenaGameOverFragment claim = new ArenaGameOverFragment(); // as the game over opens it after a mission's last task
        claim.completedMission = 0;
        claim.coins = 20000;
        activity.getSupportFragmentManager().beginTransaction().addToBackStack("ArenaGameOverFragment")
                .add(R.id.root_main_activity, claim, "ArenaGameOverFragment").commit();
        Lobby.idle(1000);
        View decor = activity.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        layout(decor, screen);
        Rect banner = shown(activity.findViewById(R.id.globalBannerAd), screen);
        int[] ids = {R.id.arena_h2, R.id.arena_coin_count, R.id.coinsBunchParent, R.id.collect_btn, R.id.shareBtn};
        for (int i = 0; i < ids.length; i++) { // each comes in with its animation: placed, shown or not yet
            Rect r = at(claim.rootView.findViewById(ids[i]));
            assertTrue(r + " inside the screen, above the banner", screen.contains(r) && !Rect.intersects(r, banner));
            for (int j = 0; j < i; j++) {
                assertFalse(r + " clear of " + at(claim.rootView.findViewById(ids[j])), Rect.intersects(r, at(claim.rootView.findViewById(ids[j]))));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' real widths, which the buttons' sizes follow
    public void gameOverButtonsStandAboveTheBannerAndTheScoreboardsHeaderAboveItsRows() throws Exception {
        MainActivity activity = StartApp.startOfflineGame(R.id.ivCyranixImage);
        FragmentManager fm = activity.getSupportFragmentManager();
        GameFragment game = (GameFragment) fm.findFragmentByTag("GF_move_");
        boolean roundBoard = false;
        for (int i = 0; i < 6000 && fm.findFragmentByTag("GameOverScreen") == null; i++) {
            Lobby.idle(100);
            DialogFragment board = (DialogFragment) fm.findFragmentByTag("scoreBoardDialog");
            if (!roundBoard && board != null && board.getDialog() != null && board.getDialog().getWindow().getDecorView().getWidth() > 0) {
                headerAboveRows(board); // the round scoreboard after the first deal
                roundBoard = true;
            }
            DialogFragment bid = (DialogFragment) fm.findFragmentByTag("makeABidDialog");
            View done = bid == null || bid.getDialog() == null ? null : bid.getDialog().findViewById(R.id.btn_done_bid);
            if (done != null && done.isShown()) done.performClick(); // the player's bid
            android.app.Dialog resume = game.getResumeDialog();
            if (resume != null && resume.isShowing()) resume.findViewById(R.id.ok).performClick();
            ViewGroup hand = game.bottomCardsLayout;
            for (int c = 0; game.getActionDown() && c < hand.getChildCount(); c++) { // the player's turn: the first card the game takes
                long t = SystemClock.uptimeMillis();
                if (hand.getChildAt(c).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))) {
                    hand.getChildAt(c).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0));
                }
            }
        }
        assertTrue(roundBoard);
        Lobby.idle(5000); // the game-over screen's rows and buttons come to rest
        View decor = activity.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        layout(decor, screen);
        Rect banner = shown(activity.findViewById(R.id.globalBannerAd), screen);
        for (int id : new int[]{R.id.first_user, R.id.second_user, R.id.third_user, R.id.fourth_user, R.id.to_lobby, R.id.replay}) {
            View v = activity.findViewById(id);
            assertFalse(v + " above the banner", Rect.intersects(shown(v, screen), banner));
        }
        // Play again pulses to 1.2 times its size about its middle, 1.23 as it overshoots: it stays clear of Share
        Rect share = at(activity.findViewById(R.id.share)), again = at(activity.findViewById(R.id.replay_parent));
        assertTrue("Play again " + again + " clear of Share " + share + " as it pulses", share.right < again.left - again.width() * 0.115f);
        // a blitz game over shows its Next round in N (vip_match_parent) in Play again's place, pulsing as it does
        activity.findViewById(R.id.replay_parent).setVisibility(View.GONE);
        activity.findViewById(R.id.vip_match_parent).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.vip_matchTxt)).setText(activity.getString(R.string.next_round_in, 5));
        layout(decor, screen);
        Rect next = at(activity.findViewById(R.id.vip_match_parent));
        share = at(activity.findViewById(R.id.share));
        assertTrue("Next round " + next + " clear of Share " + share + " as it pulses", share.right < next.left - next.width() * 0.115f);
        activity.findViewById(R.id.img_btn_scoreboard).performClick(); // the final scoreboard
        Lobby.idle(1000);
        headerAboveRows((DialogFragment) fm.findFragmentByTag("scoreBoardDialog"));
    }

    /** At an online table the open side chat stands over the table (the right seat, the hand, the Scores button): taps there reach it. */
    @Test
    @Config(instrumentedPackages = "sandbox.tablechat") // a device of its own at an online table
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOpenSideChatStandsOverTheTable() throws Exception {
        MainActivity activity = Lobby.open();
        activity.findViewById(R.id.randomPlayBtnParent).performClick(); // the lobby's random players, its first bet
        Lobby.idle(1000);
        com.nortalor.cyranix.views.dialogs.DialogChooseRoom chooser = (com.nortalor.cyranix.views.dialogs.DialogChooseRoom)
                activity.getSupportFragmentManager().findFragmentByTag("betSelectedDialogForQuickAndRandomRoom");
        Lobby.row(chooser.betListView, 0).findViewById(R.id.box2).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(Lobby.until(() -> fm.findFragmentByTag("GF_move_") != null // the dealt hand
                && ((GameFragment) fm.findFragmentByTag("GF_move_")).bottomCardsLayout != null
                && ((GameFragment) fm.findFragmentByTag("GF_move_")).bottomCardsLayout.getChildCount() == 13, 75));
        GameFragment game = (GameFragment) fm.findFragmentByTag("GF_move_");
        ViewGroup info = activity.findViewById(R.id.animationParent); // the table's info panel opens with the deal: closed
        assertTrue(Lobby.until(() -> info.getChildCount() > 0, 10));
        info.findViewById(R.id.cancel_button).performClick();
        Lobby.frames(activity, 600);
        // the side seats' gift and add-friend buttons stand beside their avatars, not at the seats' far ends
        float dp = activity.getResources().getDisplayMetrics().density;
        com.nortalor.cyranix.views.game.models.PlayerCardView left = game.gameLayer.leftCard, right = game.gameLayer.rightCard;
        assertTrue(left.giftImage.isShown() && at(left.giftImage).left - at(left.avatarParent).right < 40 * dp
                && at(right.avatarParent).left - at(right.addFriendButton).right < 40 * dp);
        game.getChatButton().performClick(); // Chat, then yes to the chat's consent
        Lobby.idle(300);
        game.getEnableChatDialog().findViewById(R.id.btn_yes).performClick();
        Lobby.frames(activity, 600);
        View chat = game.adContainer2;
        // its first message is said and comes back in this seat's bubble, which brings the seats' layer forward
        Lobby.tap(((ViewGroup) chat.findViewById(R.id.rvChatDefaultMessages)).getChildAt(0));
        String said = activity.getResources().getStringArray(R.array.messages)[0];
        assertTrue(Lobby.until(() -> game.gameLayer.bottomChatText.getText().toString().equals(said), 75));
        Lobby.tap(chat.findViewById(R.id.ivClose)); // its close, where the Scores button lies beneath
        Lobby.frames(activity, 600);
        assertNull("the Scores button beneath takes no tap", fm.findFragmentByTag("scoreBoardDialog"));
        assertEquals("the panel takes the tap on its close", View.GONE, chat.getVisibility());
    }

    /** Each player's avatar and name in the scoreboard's header show above the first row, over that player's column. */
    private static void headerAboveRows(DialogFragment board) throws InterruptedException {
        View dialog = board.getDialog().getWindow().getDecorView();
        Lobby.until(() -> dialog.getWidth() > 0, 5); // the window's first layout
        Rect window = new Rect(0, 0, dialog.getWidth(), dialog.getHeight());
        layout(dialog, window);
        View row = ((ViewGroup) dialog.findViewById(R.id.rv_players_list)).getChildAt(0);
        Rect first = shown(row, window);
        int[] names = {R.id.txt_board_name_p1, R.id.txt_board_name_p2, R.id.txt_board_name_p3, R.id.txt_board_name_p4};
        int[] avatars = {R.id.img_avatar_board_p1, R.id.img_avatar_board_p2, R.id.img_avatar_board_p3, R.id.img_avatar_board_p4};
        int[] scores = {R.id.txt_player_1, R.id.txt_player_2, R.id.txt_player_3, R.id.txt_player_4};
        for (int p = 0; p < 4; p++) {
            Rect column = at((View) row.findViewById(scores[p]).getParent());
            for (View v : new View[]{dialog.findViewById(avatars[p]), dialog.findViewById(names[p])}) {
                Rect r = shown(v, window);
                assertTrue(v + " above the rows, over its column " + column + ": " + r,
                        r.bottom <= first.top && Math.abs(r.centerX() - column.centerX()) < column.width() / 4);
            }
        }
    }

    private static Rect shown(View v, Rect screen) {
        Rect r = at(v);
        assertTrue(v + " shows", v.isShown() && !r.isEmpty() && screen.contains(r));
        return r;
    }
}
