/*
 * Once the media player is prepared, starts the spin wheel dialog's music, marks the player ready
 * on the dialog and sets the dialog's own player to 60 percent volume on both channels.
 */
package com.nortalor.cyranix.views.dialogs;

import android.media.MediaPlayer;

public final class SpinMusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DailySpinWheelDialog dialog;

    public SpinMusicPreparedListener(DailySpinWheelDialog dailySpinWheelDialog) {
        this.dialog = dailySpinWheelDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        DailySpinWheelDialog dailySpinWheelDialog = this.dialog;
        dailySpinWheelDialog.getClass();
        // The isPlaying check avoids calling start a second time if playback has already begun.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        dailySpinWheelDialog.playerReady = true;
        MediaPlayer mediaPlayer2 = dailySpinWheelDialog.player;
        if (mediaPlayer2 != null) {
            // 6 / 10.0f is float division and gives 0.6; integer division 6 / 10 would give 0 and
            // mute the player.
            float volume = 6 / 10.0f;
            mediaPlayer2.setVolume(volume, volume);
        }
    }
}
