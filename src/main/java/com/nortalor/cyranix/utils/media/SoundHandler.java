/*
 * Holds the game's shared audio state as statics: a lazily built SoundPool, the sample ids that
 * the two setters fill while SoundLoadRunnable runs, and the background MediaPlayer with its
 * prepared flag. Most play helpers return on a null context, check the user's sound setting and
 * hand the id to a SoundPlayRunnable on a new thread, while playCoinSound plays on the pool
 * directly. startBackgroundMusic passes music to BackgroundMusicRunnable and pauseMusic pauses it.
 * releaseSounds frees both the pool and the player and nulls them, so the next getSoundPool call
 * or music start builds fresh ones.
 */
package com.nortalor.cyranix.utils.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.ads.SoundPlayRunnable;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.util.CommonUtil;

import java.util.Objects;

public class SoundHandler {

    public static SoundPool soundPool;

    /**
     * Each id stays 0 until its setter stores the nonzero id from SoundPool.load. releaseSounds
     * does not clear these fields, so they keep their old values after the pool is released.
     */
    public static int seeCardsSound;
    public static int gameStartSound;
    public static int cardDistributionSound;
    public static int popupSound;
    public static int singleCardSound;
    public static int makeHandSound;
    public static int bidSound;
    public static int spadeSound;
    public static int gameCompleteSound;
    public static int gameoverFireworksSound;
    public static int timetickSound;
    public static int battleLevelOpenSound;

    public static int coinSound;
    public static int rewardParticleSound;
    public static int dailyBonusClaimSound;

    public static int tapSound;
    public static int chatSound;

    public static int arenaCompleteSound;
    public static int scoreCounterSound;
    public static int spinRewardSound;
    public static int spinningSound;
    public static int whooshPopupSound;
    public static int scoreReceivedSound;
    public static int coinReceivedSound;

    public static int powerupAppearSound;

    public static int coinBlastSound;

    public static int emojiSound, emoji21Sound, emoji22Sound, emoji23Sound, emoji24Sound, emoji25Sound, emoji26Sound;

    public static int giftAppearSound, giftShakeSound;
    public static int spadesBrokenSound;

    public static int poopSound, paintSpraySound, knifeSound, waterBucketSound;

    public static int boxingSound, chainsawSound;

    public static int toastSound;

    // ── Chest drop/open/reward sounds ────────────────────────────
    public static int lowChestDropSound, midChestDropSound, highChestDropSound;
    public static int lowChestOpenSound, midChestOpenSound, highChestOpenSound;
    public static int lowChestRewardSound, midChestRewardSound, highChestRewardSound;

    public static MediaPlayer backgroundPlayer;
    /**
     * Set true by the prepared listener and left true by pauseMusic, so the next music start calls
     * start directly; releaseSounds resets it to false.
     */
    public static boolean musicPrepared = false;
    public static HandlerThread soundThread;
    public static Handler soundHandler;
    /**
     * SoundLoadRunnable sets this to the number of samples it will load and subtracts one for each
     * load that returns 0.
     */
    public static int pendingLoads = 0;
    public static int loadedSounds = 0;

    /**
     * Builds the pool only on first use or after releaseSounds. It plays up to ten streams at
     * once, tagged as game sonification, and its load-complete listener does nothing.
     */
    public static SoundPool getSoundPool() {
        if (soundPool == null) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(attrs)
                    .build();
            soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener());
        }
        return soundPool;
    }

    public interface OnAllSoundsLoadedListener {
    }

    /**
     * Each call starts a fresh thread that runs one SoundPlayRunnable for the id.
     */
    public static void playSound(int soundId) {
        new Thread(new SoundPlayRunnable(soundId, 1)).start();
    }

    public static void playGameStart(FragmentActivity activity) {
        if (activity == null) return;
        if (UserPreferences.getInstance(activity).isSoundOn()) {
            playSound(gameStartSound);
        }
    }

    // The arena's task completion plays the battle-level-complete sample, which slot 13 keeps in
    // gameStartSound.
    public static void playTaskCompleteSound(FragmentActivity activity) {
        playGameStart(activity);
    }

    public static void playBattleLevelOpen(FragmentActivity activity) {
        if (activity == null) return;
        if (UserPreferences.getInstance(activity).isSoundOn()) {
            playSound(battleLevelOpenSound);
        }
    }

    /**
     * Returns before creating any thread when the music setting is off, so no player is built in
     * that case.
     */
    public static void startBackgroundMusic(Context context) {
        if (context == null) return;
        if (!UserPreferences.getInstance(context).isMusicOn()) return;
        Thread t = new Thread(new BackgroundMusicRunnable(context), "BG-MUSIC-THREAD");
        t.start();
    }

    public static void playCardDistribution(Context context) {
        Objects.toString(context);
        if (context == null) return;
        if (UserPreferences.getInstance(context).isSoundOn()) {
            playSound(cardDistributionSound);
        }
    }


    /**
     * Pausing keeps the player and musicPrepared, so BackgroundMusicRunnable can resume with start
     * instead of preparing again.
     */
    public static void pauseMusic() {
        try {
            if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
                backgroundPlayer.pause();
            }
        } catch (Exception e) {
            e.getMessage();
            CommonUtil.logException(e);
        }
    }

    /**
     * The pool and the player are released in separate try blocks, so a failure with one still
     * lets the other be freed.
     */
    public static void releaseSounds() {
        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            loadedSounds = 0;
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }

        try {
            if (backgroundPlayer != null) {
                if (backgroundPlayer.isPlaying()) backgroundPlayer.stop();
                // The prepared listener is cleared before release. musicPrepared is reset in both
                // branches so the next run prepares a fresh player instead of calling start on an
                // unprepared one.
                backgroundPlayer.setOnPreparedListener(null);
                backgroundPlayer.release();
                backgroundPlayer = null;
                musicPrepared = false;
            } else {
                musicPrepared = false;
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }

    /**
     * Resumes the pool's streams when the activity comes back.
     */
    public static void resumeSounds() {
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }

    public static void playCoinSound(Context context) {
        if (context == null) return;
        if (UserPreferences.getInstance(context).isSoundOn()) {
            try {
                // getSoundPool rebuilds the pool if it was released, but ids from the old pool are
                // not reloaded here. With volume 0.55 on both channels, priority 1 and loop 3, the
                // sample plays four times in all at normal rate, on the caller's thread.
                getSoundPool().play(coinSound, 0.55f, 0.55f, 1, 3, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.logException(e);
            }
        }
    }

    public static void playEmojiSound(Context context) {
        if (context == null) return;
        if (UserPreferences.getInstance(context).isSoundOn()) {
            playSound(emojiSound);
        }
    }

    public static void playPopupSound(Context context) {
        if (context == null) return;
        if (UserPreferences.getInstance(context).isSoundOn()) {
            playSound(popupSound);
        }
    }

    public static void playSeeCards(FragmentActivity activity) {
        if (activity == null) return;
        if (UserPreferences.getInstance(activity).isSoundOn()) {
            playSound(seeCardsSound);
        }
    }

    public static void playTap(Context context) {
        if (context == null) return;
        if (UserPreferences.getInstance(context).isSoundOn()) {
            playSound(tapSound);
        }
    }
}
