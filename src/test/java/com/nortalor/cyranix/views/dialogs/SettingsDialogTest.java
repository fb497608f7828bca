/*
 * One test walks the four toggles in a single settings dialog. After each click it checks both the
 * stored preference and the effect on the shadowed media player, sound pool or vibrator. A second
 * test, run in its own sandbox, links Facebook through the settings row and then signs out through
 * a confirmation dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.google.firebase.auth.FirebaseAuth;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ShadowGoogleApiAvailability;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The lobby's settings: each toggle is stored and reaches the sound, music and vibration it controls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common", "com.nortalor.cyranix.views.dialogs"})
public class SettingsDialogTest {

    @Test
    public void togglesAreStoredAndTakeEffect() throws Exception {
        MainActivity activity = Lobby.open();
        UserPreferences prefs = UserPreferences.getInstance(activity);
        // A player that the shadow reports as started, put where SoundHandler keeps its background
        // music, so the music toggle has something to pause.
        MediaPlayer music = new MediaPlayer();
        shadowOf(music).setState(ShadowMediaPlayer.State.STARTED);
        SoundHandler.backgroundPlayer = music;

        activity.onShowRules(); // the lobby's settings button
        SettingsDialog settings = Lobby.shown(activity, "settingsDialog");
        assertNotNull(settings);

        // Music starts on, so the first click turns it off and pauses the player.
        Lobby.click(settings, R.id.music_parent);
        assertFalse(prefs.isMusicOn());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());

        Lobby.click(settings, R.id.sound_parent);
        assertFalse(prefs.isSoundOn());
        // Clears the pool's record first, so only a tap played from here on counts.
        shadowOf(SoundHandler.getSoundPool()).clearPlayed();
        SoundHandler.playTap(activity);
        // Gives a tap that plays late time to be recorded before the check.
        Thread.sleep(200);
        assertFalse("no tap while sound is off", shadowOf(SoundHandler.getSoundPool()).wasResourcePlayed(R.raw.tap));
        Lobby.click(settings, R.id.sound_parent);
        assertTrue(prefs.isSoundOn());
        // Turning sound back on plays the tap itself, so the check polls rather than reading once.
        assertTrue("turning sound on taps", Lobby.until(
                () -> shadowOf(SoundHandler.getSoundPool()).wasResourcePlayed(R.raw.tap), 10));

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        Lobby.click(settings, R.id.vibrate_parent);
        // Vibration and notifications are read by their raw keys with true as the default, so a
        // missing key reads as on.
        assertFalse(prefs.preferences.getBoolean("vibrate_on", true));
        // Zero milliseconds means turning vibration off does not buzz.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        Lobby.click(settings, R.id.vibrate_parent);
        assertTrue(prefs.preferences.getBoolean("vibrate_on", true));
        // The 150 ms buzz is the one that turning vibration on makes.
        assertEquals("turning vibration on buzzes", 150, shadowOf(vibrator).getMilliseconds());

        Lobby.click(settings, R.id.notification_parent);
        assertFalse(prefs.preferences.getBoolean("notification_on", true));

        // Cancel removes the dialog from its fragment manager.
        Lobby.click(settings, R.id.cancel_button);
        assertFalse(settings.isAdded());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.settings2") // a process of its own: a Facebook login
    public void aFacebookPlayersSignOutAsksThenSignsOut() throws Exception {
        MainActivity activity = Lobby.open();
        activity.onShowRules(); // the lobby's settings button, then its Facebook row
        // Links Facebook from its row; the sign-out below is only reached once facebookAnswers
        // reports true.
        Lobby.click((SettingsDialog) Lobby.shown(activity, "settingsDialog"), R.id.fb_login_btn_parent);
        assertTrue(Lobby.facebookAnswers());
        // Settings is opened again to reach the sign-out row.
        activity.onShowRules();
        Lobby.click((SettingsDialog) Lobby.shown(activity, "settingsDialog"), R.id.settings_signout);
        // The confirmation is a plain Dialog, read as the latest one shown; it must carry both a
        // title and a description.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof SignOutConfirmDialog && Lobby.says(confirm, R.id.tvDialogTitle, R.id.tvDialogDescription));
        // The first button confirms, after which the current user no longer counts as a Facebook
        // login.
        Lobby.click(confirm, R.id.btnDialogFirst);
        assertFalse(LogInUtil.isFacebookLogin(FirebaseAuth.getInstance().getCurrentUser()));
    }
}
