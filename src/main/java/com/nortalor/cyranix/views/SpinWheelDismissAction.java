/*
 * Tears down the daily spin wheel when it is dismissed. It removes the spin view from its root and
 * frees the dialog's media player. It then clears both references in MainActivity and restarts
 * background music if a lobby fragment is present.
 */
package com.nortalor.cyranix.views;

import android.media.MediaPlayer;
import android.view.View;

import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.dialogs.DailySpinWheelDialog;

public final class SpinWheelDismissAction implements OnFunction1 {
    public final MainActivity activity;

    public SpinWheelDismissAction(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void invoke() {
        MainActivity mainActivity = activity;
        // The view is hidden and then detached from its root.
        mainActivity.dailySpinView.setVisibility(View.GONE);
        mainActivity.getDailySpinRoot().removeView(mainActivity.dailySpinView);
        // dailySpinWheelDialog must be set here, since its player is read without a null check.
        DailySpinWheelDialog dialog = mainActivity.dailySpinWheelDialog;
        // The player is stopped only if it is playing, then always released and set to null, with
        // playerReady false, so nothing later uses a released player.
        MediaPlayer mediaPlayer = dialog.player;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                dialog.player.stop();
            }
            dialog.player.release();
            dialog.playerReady = false;
            dialog.player = null;
        }
        mainActivity.dailySpinWheelDialog = null;
        mainActivity.dailySpinView = null;
        // Any exception from the lobby lookup or from starting the music is swallowed.
        try {
            if (mainActivity.getLobbyFragment() != null) {
                SoundHandler.startBackgroundMusic(mainActivity);
            }
        } catch (Exception unused) {
        }
    }
}
