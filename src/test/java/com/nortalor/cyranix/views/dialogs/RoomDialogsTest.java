/*
 * Each test opens the private-room chooser from the lobby, replaces its listener with a recorder,
 * clicks the chooser's buttons, and then checks what reached the recorder. Joining appends the
 * room id to joined, and creating appends the bet room's key to created, so an empty list means
 * the dialog kept that action to itself. JUnit builds a new test instance for each test method, so
 * both lists start empty in every test.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.contracts.ChallengeFriendsListener;
import com.nortalor.cyranix.views.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The lobby's private rooms: creating one, and joining one by its id (a wrong id is refused). The dialog hands the
 * room to its listener (MainActivity, which starts the game); here a recorder stands in its place (PrivateRoomsTest
 * plays the rooms themselves).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class RoomDialogsTest {

    // Opens the chooser through the lobby and returns it with the recorder installed as its
    // listener.
    private PrivateRoomDialog openPrivateRoom(MainActivity activity) throws Exception {
        Lobby.lobby(activity).openPrivateRoom(); // the lobby's private-room button
        // The dialog is added by a fragment transaction, so the test waits until the manager can
        // find it under the tag gameQuitDialog before reading it.
        assertTrue(Lobby.until(() -> activity.getSupportFragmentManager().findFragmentByTag("gameQuitDialog") != null, 10));
        PrivateRoomDialog dialog = Lobby.shown(activity, "gameQuitDialog");
        // Set after the dialog is shown, so from here on its callbacks reach this recorder rather
        // than the activity.
        dialog.listener = new ChallengeFriendsListener() {
            @Override
            public void onChallengeDismissed() {
            }

            @Override
            public void onChallengeSent(String roomId, String title) {
                // The room id as the dialog passes it; for the input #12345678, the join test
                // expects 12345678 here.
                joined.add(roomId);
            }

            @Override
            public void onChallengeError(int betRoom, String message) {
                // Creating a room arrives here with the bet room's key, which is what the create
                // test reads from created.
                created.add(betRoom);
            }
        };
        return dialog;
    }

    private final List<String> joined = new ArrayList<>();
    private final List<Integer> created = new ArrayList<>();

    @Test
    public void createRoomCreatesTheSelectedBetRoom() throws Exception {
        MainActivity activity = Lobby.open();
        PrivateRoomDialog rooms = openPrivateRoom(activity);
        Lobby.click(rooms, R.id.createRoom_challengeFragment);
        // A one-element list holding the key of the bet room at the adapter's selected index, so
        // exactly one room was created.
        assertEquals("the selected bet room is created",
                List.of(rooms.betRoomAdapter.items.get(rooms.betRoomAdapter.selectedIndex).getKey()), created);
        assertFalse("the chooser leaves the room's screen", rooms.isAdded());
    }

    @Test
    public void aRoomAboveTheCoinsOffersTheVideoInWords() throws Exception {
        MainActivity activity = Lobby.open();
        PrivateRoomDialog rooms = openPrivateRoom(activity);
        // Steps next until the last item is selected; with five items, the index goes 0, 1, 2, 3,
        // 4 and the loop stops at 4.
        while (rooms.betRoomAdapter.selectedIndex < rooms.betRoomAdapter.items.size() - 1) {
            Lobby.click(rooms, R.id.nextBetRoom_challengeFragment); // to the dearest bet, above a new guest's coins
        }
        Lobby.click(rooms, R.id.createRoom_challengeFragment);
        InsufficientCoinsRewardDialog offer = activity.insufficientCoinsDialog;
        assertTrue("the video's offer says what it offers", offer != null && offer.isShowing() && Lobby.says(offer, R.id.title, R.id.free_coins_text));
        assertTrue("its message says why it shows", Lobby.says(offer, R.id.message));
    }

    @Test
    public void enterRoomIdJoinsOnlyAValidId() throws Exception {
        MainActivity activity = Lobby.open();
        PrivateRoomDialog rooms = openPrivateRoom(activity);
        Lobby.click(rooms, R.id.joinMenu_challengeFragment);
        // The join button opens a plain Dialog rather than a fragment, so it is taken as the
        // latest dialog shown.
        EnterRoomIdDialog enter = (EnterRoomIdDialog) ShadowDialog.getLatestDialog();
        assertTrue(enter.isShowing());

        ((EditText) enter.findViewById(R.id.enterRoomId_challengeFragment)).setText("1234");
        Lobby.click(enter, R.id.joinRoom_challengeFragment);
        assertTrue("a short id is refused", enter.isShowing());
        assertEquals("Please enter a valid room id", com.nortalor.cyranix.utils.FontCache.CustomToast.getInstance().message);
        ((EditText) enter.findViewById(R.id.enterRoomId_challengeFragment)).setText("1234abcd");
        Lobby.click(enter, R.id.joinRoom_challengeFragment);
        assertTrue("letters are refused", enter.isShowing());
        assertTrue(joined.isEmpty());

        ((EditText) enter.findViewById(R.id.enterRoomId_challengeFragment)).setText("#12345678");
        Lobby.click(enter, R.id.joinRoom_challengeFragment);
        assertFalse(enter.isShowing());
        assertEquals(List.of("12345678"), joined);
    }
}
