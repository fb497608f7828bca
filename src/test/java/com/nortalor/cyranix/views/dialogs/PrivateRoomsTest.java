package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.RemoteMessage;
import androidx.recyclerview.widget.RecyclerView;
import com.nortalor.cyranix.fcm.CyranixFirebaseMessagingService;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.rdb.multiplayer.GoServerMultiplayer;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.GameFragment;
import com.nortalor.cyranix.views.game.models.PlayerCardView;
import com.nortalor.cyranix.views.game.models.Player;
import com.nortalor.cyranix.views.game.utils.GameHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Private rooms over the go server stand-in, from the lobby: one device creates a room and its room screen shows the
 * code and an empty-seat placeholder on each seat still free, a second device joins with that code, the creator's room
 * screen lists both (the second by the name it gave itself in its profile edit) and starts, both play on their game
 * screens, where an emoji one sends shows on its seat on the other's (own sandbox: a fresh process); a push invite
 * leads to its room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common",
        "com.nortalor.cyranix.views.dialogs", "com.nortalor.cyranix.rdb.multiplayer.goserver"})
public class PrivateRoomsTest {

    static GameFragment game(MainActivity device) {
        return (GameFragment) device.getSupportFragmentManager().findFragmentByTag("GF_move_");
    }

    /** The code on the room screen, "" while there is none. */
    static String codeShown(MainActivity device) {
        GameFragment g = game(device);
        TextView code = g == null || g.getView() == null ? null : g.getView().findViewById(R.id.roomId_hostDialog);
        return code == null ? "" : String.valueOf(code.getText());
    }

    private static PrivateRoomDialog privateRooms(MainActivity device) throws Exception {
        Lobby.lobby(device).openPrivateRoom(); // the lobby's private-room button
        assertTrue(Lobby.until(() -> device.getSupportFragmentManager().findFragmentByTag("gameQuitDialog") != null, 10));
        return Lobby.shown(device, "gameQuitDialog");
    }

    /** The device's signed-in user (each device of a real pair has its own; here they share one process). */
    private static void signIn(FirebaseUser user) throws Exception {
        java.lang.reflect.Field current = FirebaseAuth.class.getDeclaredField("currentUser");
        current.setAccessible(true);
        current.set(FirebaseAuth.getInstance(), user);
    }

    /** The view's place on the device's screen (1920 x 1080 px) after a layout pass of its window, as the next frame makes it. */
    private static android.graphics.Rect onScreen(MainActivity device, android.view.View v) {
        Lobby.layout(device.getWindow().getDecorView(), new android.graphics.Rect(0, 0, 1920, 1080));
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(v + " shows", v.isShown() && v.getGlobalVisibleRect(r));
        return r;
    }

    /** The colour in the middle of the seat's avatar. */
    private static int avatarMiddle(PlayerCardView seat) {
        android.graphics.drawable.Drawable d = seat.avatarImage.getDrawable();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Integer bidShown(GameFragment screen, String seat) {
        return screen.presenter == null ? null : screen.presenter.getPlayerBySeq(GameHelper.parseSequence(seat)).getCurrentBid();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatars' pixels
    public void aCreatedRoomIsLeftOrJoinedByItsCodeOnASecondDeviceThenTheCreatorStartsAndBothPlay() throws Exception {
        MainActivity host = Lobby.open();
        Lobby.click(privateRooms(host), R.id.createRoom_challengeFragment);
        assertTrue("the room screen shows the room's code", Lobby.until(() -> codeShown(host).matches("\\d{8}"), 15));
        // its panel stands in the middle of the table (1920 x 1080 px), clear of the seats at the table's edges
        android.view.View table = game(host).getView().findViewById(R.id.game_p_bg);
        android.view.View panel = table.findViewById(R.id.join_popup);
        assertTrue(Lobby.until(() -> panel.getVisibility() == android.view.View.VISIBLE, 5));
        table.measure(android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1920, 1080);
        android.view.View overlay = (android.view.View) panel.getParent();
        assertEquals(960, overlay.getLeft() + panel.getLeft() + panel.getWidth() / 2, 2);
        assertEquals(540, overlay.getTop() + panel.getTop() + panel.getHeight() / 2, 2);
        // each free seat shows the empty-seat placeholder (pr_add), not the default avatar
        android.graphics.Bitmap free = android.graphics.BitmapFactory.decodeResource(host.getResources(), R.drawable.pr_add);
        int placeholder = free.getPixel(free.getWidth() / 2, free.getHeight() / 2);
        for (PlayerCardView seat : new PlayerCardView[]{game(host).gameLayer.leftCard, game(host).gameLayer.topCard, game(host).gameLayer.rightCard}) {
            assertTrue(Lobby.until(() -> avatarMiddle(seat) == placeholder, 5));
        }
        String left = codeShown(host);
        // the creator quits that room (its quit dialog's choice) and creates another one
        game(host).endGameSession(true, true, false, false);
        assertTrue(Lobby.until(() -> Lobby.lobby(host) != null, 10));
        Lobby.click(privateRooms(host), R.id.createRoom_challengeFragment);
        assertTrue(Lobby.until(() -> codeShown(host).matches("\\d{8}") && !codeShown(host).equals(left), 15));
        String code = codeShown(host);

        // the second device: another guest on its own MainActivity, who names itself "Ravi" in its profile
        FirebaseUser first = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseUser second = FirebaseAuth.getInstance().signInWithCustomToken("second device").getResult().getUser();
        signIn(first);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Lobby.until(() -> Lobby.lobby(guest) != null, 10));
        Lobby.idle(2000);
        signIn(second); // the profile edit reaches the server as the second guest's
        guest.showEditProfileDialog();
        EditProfileDialog edit = Lobby.shown(guest, "editProfileDialog");
        ((EditText) edit.getDialog().findViewById(R.id.et_user_name)).setText("Ravi");
        Lobby.click(edit, R.id.btn_edit_profile_done);
        signIn(first);
        Lobby.click(privateRooms(guest), R.id.joinMenu_challengeFragment);
        EnterRoomIdDialog enter = (EnterRoomIdDialog) ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.enterRoomId_challengeFragment)).setText(code);
        signIn(second); // the guest's game screen connects as the second guest
        enter.findViewById(R.id.joinRoom_challengeFragment).performClick();
        guest.getSupportFragmentManager().executePendingTransactions();
        signIn(first);
        GameFragment guestGame = game(guest);
        assertEquals(code, guestGame.joinRoomData);

        // the creator's room screen lists both; it fills the empty seats with bots and starts
        GameFragment hostGame = game(host);
        assertTrue(Lobby.until(() -> "Ravi".contentEquals(hostGame.gameLayer.rightCard.nameText.getText()), 15));
        assertTrue("the guest's room screen shows the code", Lobby.until(() -> code.equals(codeShown(guest)), 15)); // its own room_update, on its own socket
        android.view.View start = hostGame.getView().findViewById(R.id.startGame_hostDialog);
        ((android.widget.CheckBox) hostGame.getView().findViewById(R.id.fill_with_bots_cb)).setChecked(true);
        assertEquals(android.view.View.VISIBLE, start.getVisibility());
        start.performClick();

        // both game screens are dealt their hands; the guest's seat j bids first, the bots k and l follow, then the
        // creator's seat i; each bids on its own screen and sees the other's bid
        assertTrue(Lobby.until(() -> guestGame.bidSuccessListener != null, 20));
        assertEquals(13, guestGame.presenter.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).size());
        // the creator's screen shows the guest's seat (its right one) thinking, beside its avatar, not on it
        PlayerCardView guestSeat = hostGame.gameLayer.rightCard;
        assertTrue(Lobby.until(() -> guestSeat.thinkingText.isShown(), 20));
        android.graphics.Rect thinking = onScreen(host, guestSeat.thinkingText), avatar = onScreen(host, guestSeat.avatarParent);
        assertTrue(thinking + " clear of the avatar " + avatar, thinking.right <= avatar.left);
        assertTrue(Lobby.until(() -> hostGame.presenter != null && hostGame.presenter.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).size() == 13, 20));
        guestGame.bidSuccessListener.onBidSuccess(3, Player.PlayerPosition.PLAYER_BOTTOM);
        assertTrue(Lobby.until(() -> hostGame.bidSuccessListener != null && Integer.valueOf(3).equals(bidShown(hostGame, "j")), 20));
        hostGame.bidSuccessListener.onBidSuccess(2, Player.PlayerPosition.PLAYER_BOTTOM);
        assertTrue(Lobby.until(() -> Integer.valueOf(2).equals(bidShown(guestGame, "i")), 20));
        // the guest's Emoji button opens the emoji strip above its hand; the emoji it taps shows on its seat on the
        // creator's screen
        guestGame.getEmojiIcon().performClick();
        Lobby.idle(300);
        RecyclerView emojis = guestGame.getChatContainer().findViewById(R.id.rv_chat_emojis);
        onScreen(guest, emojis); // its layout pass places the emojis
        android.widget.ImageView emoji = emojis.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_emoji_item);
        android.graphics.Rect strip = onScreen(guest, emoji);
        for (int c = 0; c < guestGame.bottomCardsLayout.getChildCount(); c++) {
            android.graphics.Rect card = onScreen(guest, guestGame.bottomCardsLayout.getChildAt(c));
            assertTrue(strip + " above the hand's card " + card, strip.bottom <= card.top);
        }
        emoji.performClick();
        android.widget.ImageView shown = hostGame.gameLayer.emoji4Image;
        assertTrue(Lobby.until(() -> shown.getVisibility() == android.view.View.VISIBLE
                && shown.getDrawable().getConstantState() == emoji.getDrawable().getConstantState(), 20));
        ((GoServerMultiplayer) guestGame.multiplayer).startGame(); // leave the table
        ((GoServerMultiplayer) hostGame.multiplayer).startGame();
    }

    private static void push(String roomId) {
        Robolectric.setupService(CyranixFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("cyranix@fcm")
                .setData(Map.of("type", "fip", "roomId", roomId, "sName", "Asha", "sAvatar", "m3", "entryFee", "100")).build());
    }

    /** The intent of the notification that the last push posted. */
    private static Intent tapNotification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        manager.cancelAll();
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    /** Accepts the 'Join this room?' prompt for the room; the game screen opens and joins that room. */
    private static void acceptJoinPrompt(MainActivity device, String roomId) throws Exception {
        assertTrue(Lobby.until(() -> device.getSupportFragmentManager().findFragmentByTag("joinRoomDialogFromDynamicLink") != null, 10));
        JoinRoomDialogFromDynamicLink prompt = Lobby.shown(device, "joinRoomDialogFromDynamicLink");
        assertEquals(roomId, prompt.roomId);
        Lobby.click(prompt, R.id.accept_to_join_room);
        assertJoins(device, roomId);
    }

    private static void assertJoins(MainActivity device, String roomId) throws Exception {
        assertTrue(Lobby.until(() -> game(device) != null && game(device).multiplayer instanceof GoServerMultiplayer, 10));
        assertEquals(roomId, game(device).joinRoomData);
        assertEquals(roomId, game(device).multiplayer.getRoomId());
        // no one made that room: the server answers it closed, back to the lobby
        assertTrue(Lobby.until(() -> game(device) == null && Lobby.lobby(device) != null, 15));
    }

    @Test
    public void aWrongRoomCodeTakesThePlayerBackToTheLobby() throws Exception {
        MainActivity device = Lobby.open();
        Lobby.click(privateRooms(device), R.id.joinMenu_challengeFragment);
        EnterRoomIdDialog enter = (EnterRoomIdDialog) ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.enterRoomId_challengeFragment)).setText("12345678");
        enter.findViewById(R.id.joinRoom_challengeFragment).performClick();
        device.getSupportFragmentManager().executePendingTransactions();
        assertEquals("12345678", game(device).joinRoomData);
        assertTrue("back to the lobby", Lobby.until(() -> game(device) == null && Lobby.lobby(device) != null, 15));
    }

    @Test
    public void aPushInviteLeadsToItsRoomInTheForegroundInTheBackgroundAndFromAColdStart() throws Exception {
        MainActivity device = Lobby.open();
        // in the foreground the invite is listed: Accept joins its room
        push("31415926");
        RecyclerView invites = device.findViewById(R.id.challengeList);
        Lobby.row(invites, 0).findViewById(R.id.accept_friendChallenge).performClick();
        assertJoins(device, "31415926");

        // in the background it posts a notification; tapping it asks to join that room
        Lobby.controller().pause();
        push("27182818");
        Lobby.controller().newIntent(tapNotification()).resume();
        acceptJoinPrompt(device, "27182818");

        // with MainActivity closed, the tap starts it with the invite and asks the same
        Lobby.close();
        push("16180339");
        MainActivity started = Robolectric.buildActivity(MainActivity.class, tapNotification()).setup().get();
        assertTrue(Lobby.until(() -> Lobby.lobby(started) != null, 10));
        acceptJoinPrompt(started, "16180339");
    }
}
