package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lobby's blitz card for a player at the blitz level: the template's window is open, the card opens its dialog,
 * its X closes it and the dialog's Play starts a blitz match. Its own sandbox: a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class, instrumentedPackages = {"com.google.android.gms.common",
        "com.nortalor.cyranix.views.dialogs", "sandbox.blitz"})
public class BlitzModeTest {

    @After
    public void leave() {
        Lobby.close();
    }

    @Test
    public void blitzLevelPlayerOpensTheWindowAndPlays() throws Exception {
        Lobby.open();
        GoRewards.syncStats(0, 100L, -1, 0, 0, 0); // the xp of the player's games so far, as the app syncs it: level 2
        // the sync is posted on OkHttp's thread: the server holds the level before the app starts again
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getUid();
        assertTrue(Lobby.until(() -> Lobby.call(uid, "v1/me/stats", null).getAsJsonObject("m").get("l").getAsInt() == 2, 10));
        Lobby.close();
        MainActivity activity = Lobby.launch();
        activity.findViewById(R.id.blitzModeParent).performClick();
        assertTrue("the blitz dialog opens",
                Lobby.until(() -> activity.blitzModeTimeDialog != null && activity.blitzModeTimeDialog.isVisible(), 10));
        // its X shows and closes it, no match started; the card opens it again
        ImageView cross = activity.blitzModeTimeDialog.getDialog().findViewById(R.id.btn_cancel_game_cross);
        assertNotNull(cross.getDrawable());
        Lobby.click(activity.blitzModeTimeDialog, R.id.btn_cancel_game_cross);
        assertTrue(activity.blitzModeTimeDialog == null && activity.getGameFragment() == null);
        activity.findViewById(R.id.blitzModeParent).performClick();
        assertTrue(Lobby.until(() -> activity.blitzModeTimeDialog != null && activity.blitzModeTimeDialog.isVisible(), 10));
        BlitzModeTimeDialog blitz = activity.blitzModeTimeDialog;
        assertEquals(activity.getString(R.string.vip_started_title),
                ((TextView) blitz.getDialog().findViewById(R.id.title)).getText().toString());
        Lobby.click(blitz, R.id.ok); // Play
        assertTrue("a blitz match starts", Lobby.until(() -> activity.getGameFragment() != null, 20));
    }
}
