/*
 * Tests OfferWallSdk under Robolectric against the server started in setUp, signing in a fresh
 * Firebase user per test whose record lives at H/<uid>. Tests either call init or seed the SDK's
 * static achievementsList through entry(), then check prefs, the user's record keys ("s", "c",
 * "t"), claim replies, and the offer wall fragments. setUp clears the offer wall prefs first, and
 * tearDown disposes the SDK and signs out after each test.
 */
package com.garnetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.nortalor.cyranix.views.dialogs.Lobby;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferWallSdkTest {
    private Context ctx;
    private String uid;
    private DatabaseReference user;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        ctx = RuntimeEnvironment.getApplication();
        OfferWallPrefs.clearAllPrefs(ctx);
        // The nanoTime suffix gives each test its own user. getResult() is read at once, so the
        // sign-in task is expected to be complete already; an unfinished Task would throw here.
        uid = FirebaseAuth.getInstance().signInWithCustomToken("offerwall-" + System.nanoTime()).getResult().getUser().getUid();
        user = FirebaseDatabase.getInstance().getReference().child("H").child(uid);
    }

    @After
    public void tearDown() {
        OfferWallSdk.dispose();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Reads the user's whole record right away and picks one key. Firebase gives whole numbers
     * back as Long, which is why the assertions compare with 4L, 5L and so on.
     */
    private Object stored(String key) {
        return ((Map<?, ?>) user.get().getResult().getValue()).get(key);
    }

    /** Puts entry id in the SDK's list the way createAchievementList builds it. */
    private static Achievement entry(int id, int type, int status) {
        // Coins are fixed at 3000, which the claim tests expect in the listener's reply, the
        // server balance and the toast text.
        Achievement a = new Achievement();
        a.setId(id);
        a.setName(OfferWallSdk.getAchievementNameById(id));
        a.setCoins(3000);
        a.setType(type);
        a.setStatus(status);
        // The map is created only when the SDK has none. LinkedHashMap keeps insertion order,
        // which the last test depends on.
        if (OfferWallSdk.achievementsList == null) {
            OfferWallSdk.achievementsList = new LinkedHashMap<>();
        }
        OfferWallSdk.achievementsList.put(id, a);
        return a;
    }

    @Test
    public void initBuildsTheActiveListAndAppliesTheStoredProgress() throws Exception {
        // Stored for a5 before init runs, so init should read it: s=1 and c=1.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("s", 1);
        record.put("c", 1);
        user.child("a5").setValue(record);
        boolean[] changed = {false};
        // The id list "a5,a17" becomes the keys 5 and 17, in that order. The last argument sets
        // changed once the list is ready.
        OfferWallSdk.init(ctx, null, uid, null, null, null, null, null, null, false, null, null, null, null, "a5,a17", () -> changed[0] = true);

        assertTrue(Lobby.until(() -> changed[0], 50));
        assertEquals(Arrays.asList(5, 17), new ArrayList<>(OfferWallSdk.achievementsList.keySet()));
        assertEquals(1, OfferWallSdk.achievementsList.get(5).getStatus());
        assertEquals(0, OfferWallSdk.achievementsList.get(17).getStatus());
        // Expected to match the count of 1 stored for a5.
        assertEquals(1, OfferWallPrefs.getBuddies(ctx));
    }

    @Test
    public void progressGoesToPrefsAndTheDatabase() throws Exception {
        // Entry 17 starts at status 0. userId is set directly because init is not called in this
        // test.
        entry(17, 0, 0);
        OfferWallSdk.userId = uid;

        OfferWallSdk.setCompletedGames(ctx, 5);
        assertEquals(5, OfferWallPrefs.getCompletedGames(ctx));
        // With 5 games completed, the badge count is expected to be 1.
        assertEquals(1, OfferWallSdk.offerWallBadge(ctx));

        // Four steps for entry 17 are written as c=4 under a17.
        OfferWallSdk.setAchievementSteps(4, 17);
        assertEquals(4L, ((Map<?, ?>) stored("a17")).get("c"));
        // Unlocking moves c from 4 to 5, sets s to 1 and adds a Long t. The prefs status for entry
        // 17's name, "Complete 5 games", reaches 2.
        OfferWallSdk.setAchievementUnlock(ctx, uid, 17);
        assertTrue(Lobby.until(() -> OfferWallPrefs.getUnlockStatus(ctx, "Complete 5 games") == 2, 50));
        Map<?, ?> unlocked = (Map<?, ?>) stored("a17");
        assertEquals(1L, unlocked.get("s"));
        assertEquals(5L, unlocked.get("c"));
        assertTrue(unlocked.get("t") instanceof Long);
    }

    @Test
    public void claimGrantsOnceAndTheListReportsTheClaim() throws Exception {
        entry(17, 0, 1);
        OfferWallSdk.setAchievementUnlock(ctx, uid, 17);
        // -1 marks "no reply yet". The listener turns ok into 1 or 0 and keeps the coins.
        int[] reply = {-1, -1};
        ClaimStatusListener listener = (ok, coins) -> {
            reply[0] = ok ? 1 : 0;
            reply[1] = coins;
        };

        OfferWallSdk.apiClaimAchievement(ctx, 17, listener);
        assertTrue(Lobby.until(() -> reply[0] != -1, 50));
        assertEquals(1, reply[0]);
        assertEquals(3000, reply[1]);
        // After the claim, s goes from 1 to 2.
        assertEquals(2L, ((Map<?, ?>) stored("a17")).get("s"));
        long credited = Lobby.serverCoins(); // a new player's wallet and the claim's coins
        // 5000 plus the entry's 3000 gives 8000.
        assertEquals(5000 + 3000, credited);

        // a second claim of the same entry is refused
        reply[0] = -1;
        OfferWallSdk.apiClaimAchievement(ctx, 17, listener);
        assertTrue(Lobby.until(() -> reply[0] != -1, 50));
        // A refused claim pays 0 coins, and the server balance stays at 8000.
        assertEquals(0, reply[1]);
        assertEquals(credited, Lobby.serverCoins());

        // the list fetched on a user switch marks the claimed entry as claimed
        OfferWallSdk.switchUser(ctx, uid, null);
        // Passing null as the callback is allowed. The prefs claim status for the entry is
        // expected to reach 2.
        assertTrue(Lobby.until(() -> OfferWallPrefs.getClaimStatus(ctx, "Complete 5 games") == 2, 50));

        // without a signed-in user the function refuses the claim
        FirebaseAuth.getInstance().signOut();
        reply[0] = -1;
        OfferWallSdk.apiClaimAchievement(ctx, 17, listener);
        assertTrue(Lobby.until(() -> reply[0] != -1, 50));
        // Only the ok flag is checked here, which must be 0.
        assertEquals(0, reply[0]);
    }

    @Test
    public void offerWallShowsTheDailyPageAndClaimsATappedRow() throws Exception {
        // Entry 17 is unlocked and claimable. Entry 5 is of type 1 and still open.
        entry(17, 0, 1);
        entry(5, 1, 0);
        OfferWallSdk.setAchievementUnlock(ctx, uid, 17);
        // The video timeline hook does nothing. The coin event hands "12,345" to the wall, which
        // must show it in txt_coins.
        OfferWallSdk.watchVideoTimeline = () -> { };
        OfferWallSdk.CoinUpdateEvent = listener -> listener.value("12,345");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentOfferWall wall = new FragmentOfferWall();
        // commitNow and then idle let the wall and its child pages finish being created before the
        // view checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wall, FragmentOfferWall.TAG).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12,345", ((TextView) wall.requireView().findViewById(R.id.txt_coins)).getText().toString());
        // The first child fragment is the daily page.
        Fragment daily = wall.getChildFragmentManager().getFragments().get(0);
        assertTrue(daily instanceof OfferWallFragment);
        RecyclerView list = daily.requireView().findViewById(R.id.offerWallList);
        // Waits until the adapter has bound a row at position 1, which must hold entry 17.
        assertTrue(Lobby.until(() -> list.findViewHolderForAdapterPosition(1) != null, 50));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Complete 5 games", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Claim", ((TextView) row.findViewById(R.id.claimText)).getText().toString());

        // Tapping the claimable row claims it: the toast reports the entry's 3000 coins. After
        // idle, the row is re-bound and reads "Claimed".
        row.performClick();
        assertTrue(Lobby.until(() -> ShadowToast.getTextOfLatestToast() != null, 50));
        assertEquals("Claimed 3000 Coins", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        View claimed = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Claimed", ((TextView) claimed.findViewById(R.id.claimText)).getText().toString());
    }

    @Test
    public void progressAfterAUserSwitchGoesToTheNewUser() throws Exception {
        entry(17, 0, 0);
        OfferWallSdk.userId = uid;
        // This second sign-in replaces the current Firebase user.
        String next = FirebaseAuth.getInstance().signInWithCustomToken("offerwall-next-" + System.nanoTime()).getResult().getUser().getUid();
        boolean[] changed = {false};

        // The steps are written right after switchUser, before its callback fires, and must still
        // land under the new user.
        OfferWallSdk.switchUser(ctx, next, () -> changed[0] = true);
        OfferWallSdk.setAchievementSteps(4, 17);
        DatabaseReference nextUser = FirebaseDatabase.getInstance().getReference().child("H").child(next);
        assertTrue(Lobby.until(() -> changed[0], 50));
        assertEquals(4L, ((Map<?, ?>) ((Map<?, ?>) nextUser.get().getResult().getValue()).get("a17")).get("c"));
        // The first user's record stays empty.
        assertNull(user.get().getResult().getValue());
    }

    @Test
    public void claimedEntriesGoBelowTheOpenOnesOnTheDailyPage() throws Exception {
        // Insertion order puts the two claimed entries (status 2) before the open entry 16. The
        // assertion therefore holds only if the page reorders rows by status.
        entry(17, 0, 2);
        entry(18, 0, 2);
        entry(16, 0, 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentOfferWall wall = new FragmentOfferWall();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wall, FragmentOfferWall.TAG).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = wall.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.offerWallList);
        assertTrue(Lobby.until(() -> list.findViewHolderForAdapterPosition(1) != null, 50));
        // the open entry comes first, above the claimed ones
        assertEquals(OfferWallSdk.getTitle(ctx, "First Multiplayer Win"),
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
    }
}
