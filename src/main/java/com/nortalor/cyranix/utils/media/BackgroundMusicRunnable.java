/*
 * Starts or resumes the looping lobby music, using SoundHandler's static backgroundPlayer and
 * musicPrepared flag, which SoundHandler's pause and release helpers also change. The first run
 * builds a MediaPlayer from the raw resource, turns on looping and prepares it asynchronously, so
 * the prepared listener marks it ready and starts it. Later runs return if it is playing, call
 * start if it was already prepared (as after pauseMusic), and otherwise prepare again. Locking on
 * the class keeps two threads from both creating a player, and any exception is swallowed.
 */
package com.nortalor.cyranix.utils.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.nortalor.cyranix.R;

public final class BackgroundMusicRunnable implements Runnable {
    public final Context context;

    public BackgroundMusicRunnable(Context context) { this.context = context; }

    @Override
    public final void run() {
        final Context appContext = context;
        synchronized (BackgroundMusicRunnable.class) {
        try {
            // If player is not created yet, create and start asynchronously
            if (SoundHandler.backgroundPlayer == null) {
                SoundHandler.backgroundPlayer = new MediaPlayer();
                AssetFileDescriptor afd = appContext.getResources()
                        .openRawResourceFd(R.raw.lobby_bg_song);
                SoundHandler.backgroundPlayer.setDataSource(
                        afd.getFileDescriptor(),
                        afd.getStartOffset(),
                        afd.getLength()
                );
                afd.close();
                SoundHandler.backgroundPlayer.setLooping(true);
                SoundHandler.backgroundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer mp) {
                        SoundHandler.musicPrepared = true;
                        // The null check covers releaseSounds clearing the field before
                        // preparation finishes, and the isPlaying check keeps a second start off a
                        // player that is already running.
                        if (SoundHandler.backgroundPlayer != null && !SoundHandler.backgroundPlayer.isPlaying()) {
                            SoundHandler.backgroundPlayer.start();
                        }
                    }
                });
                SoundHandler.backgroundPlayer.prepareAsync();
                return;
            }

            // Player exists; if already playing, nothing to do
            if (SoundHandler.backgroundPlayer.isPlaying()) return;

            // Not playing and prepared -> start
            if (SoundHandler.musicPrepared) {
                SoundHandler.backgroundPlayer.start();
                return;
            }

            // Not prepared yet: prepare asynchronously; on prepared it will start
            SoundHandler.backgroundPlayer.prepareAsync();

        } catch (Exception e) {
            e.getMessage();
        }
        }
    }
}
