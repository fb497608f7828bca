/*
 * MediaPlayer.OnPreparedListener, called once a MediaPlayer has finished preparing its media.
 */
package com.nortalor.cyranix.views.dialogs;

import android.media.MediaPlayer;

class DailyBonusMusicListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer player) {
        throw null;
    }
}
