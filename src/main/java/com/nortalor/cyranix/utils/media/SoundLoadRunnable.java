/*
 * Loads every game sample into the given SoundPool and records each returned id in SoundHandler
 * through the setter paired with its raw resource. It runs on whatever thread calls run. It sets
 * SoundHandler.pendingLoads to the list length before loading and lowers it for each load that
 * fails at once. SoundPool decodes asynchronously, so an id is stored as soon as load returns,
 * possibly before the sample can play. Successful completions never lower the count here.
 */
package com.nortalor.cyranix.utils.media;

import android.content.Context;
import android.media.SoundPool;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.MainActivity;

public final class SoundLoadRunnable implements Runnable {
    public final SoundPool soundPool;
    /**
     * Used only as a Context, whose application context is passed to load.
     */
    public final MainActivity activity;

    public SoundLoadRunnable(SoundPool soundPool, MainActivity activity) {
        this.soundPool = soundPool;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final SoundPool sp = soundPool;
        // A null activity makes the first load throw. The catch below absorbs that after
        // pendingLoads has already been set.
        final Context ctx = activity;

        // The pairs in the list decide which field gets which sound. battle_level_complete lands
        // in gameStartSound via EmojiSoundSetter 13, chat_sound in chatSound via the
        // GameSoundSetter default, and water_bucket_sound in waterBucketSound via the
        // EmojiSoundSetter default. Eight entries, five on GameSoundSetter 22 and three on
        // EmojiSoundSetter 9, are loaded but their ids are kept nowhere. EmojiSoundSetter 22 is a
        // different field, coinReceivedSound.
        try {
            // List of sounds to load with their resource ids and callbacks
            SoundToLoad[] loadList = new SoundToLoad[]{
                    new SoundToLoad(R.raw.tap, new GameSoundSetter(10)),
                    new SoundToLoad(R.raw.popup, new EmojiSoundSetter(2)),
                    new SoundToLoad(R.raw.bid, new EmojiSoundSetter(11)),
                    new SoundToLoad(R.raw.single_card, new EmojiSoundSetter(21)),
                    new SoundToLoad(R.raw.make_hand, new GameSoundSetter(2)),
                    new SoundToLoad(R.raw.spade, new GameSoundSetter(14)),
                    new SoundToLoad(R.raw.game_complete, new GameSoundSetter(15)),
                    new SoundToLoad(R.raw.gameover_fireworks, new GameSoundSetter(16)),
                    new SoundToLoad(R.raw.timetick, new GameSoundSetter(17)),
                    new SoundToLoad(R.raw.sound_coin, new GameSoundSetter(18)),
                    new SoundToLoad(R.raw.sound_coin_blast, new GameSoundSetter(19)),
                    new SoundToLoad(R.raw.reward_particle_sound, new GameSoundSetter(20)),
                    new SoundToLoad(R.raw.card_distribution, new GameSoundSetter(21)),
                    new SoundToLoad(R.raw.fireworks_sound_compressed, new GameSoundSetter(22)),
                    new SoundToLoad(R.raw.oops_compressed, new GameSoundSetter(22)),
                    new SoundToLoad(R.raw.spinwheel_start_compressed, new GameSoundSetter(22)),
                    new SoundToLoad(R.raw.spin_wheel_compressed, new GameSoundSetter(22)),
                    new SoundToLoad(R.raw.chat_sound, new GameSoundSetter(23)),
                    new SoundToLoad(R.raw.emoji_sound, new EmojiSoundSetter(0)),
                    new SoundToLoad(R.raw.emoji_21, new EmojiSoundSetter(1)),
                    new SoundToLoad(R.raw.emoji_22, new EmojiSoundSetter(3)),
                    new SoundToLoad(R.raw.emoji_23, new EmojiSoundSetter(4)),
                    new SoundToLoad(R.raw.emoji_24, new EmojiSoundSetter(5)),
                    new SoundToLoad(R.raw.emoji_25, new EmojiSoundSetter(6)),
                    new SoundToLoad(R.raw.emoji_26, new EmojiSoundSetter(7)),
                    new SoundToLoad(R.raw.daily_bonus_claim_reward, new EmojiSoundSetter(8)),
                    new SoundToLoad(R.raw.daily_bonus_coin_value_appear, new EmojiSoundSetter(9)),
                    new SoundToLoad(R.raw.daily_bonus_rewards_received, new EmojiSoundSetter(9)),
                    new SoundToLoad(R.raw.daily_bonus_whoosh, new EmojiSoundSetter(9)),
                    new SoundToLoad(R.raw.see_cards_for_days, new EmojiSoundSetter(10)),
                    new SoundToLoad(R.raw.battle_level_open, new EmojiSoundSetter(12)),
                    new SoundToLoad(R.raw.battle_level_complete, new EmojiSoundSetter(13)),
                    new SoundToLoad(R.raw.powerup_appear, new EmojiSoundSetter(14)),
                    new SoundToLoad(R.raw.arena_complete, new EmojiSoundSetter(15)),
                    new SoundToLoad(R.raw.score_counter, new EmojiSoundSetter(16)),
                    new SoundToLoad(R.raw.spin_reward_compressed, new EmojiSoundSetter(17)),
                    new SoundToLoad(R.raw.spinning_compressed, new EmojiSoundSetter(18)),
                    new SoundToLoad(R.raw.whoosh_popup, new EmojiSoundSetter(19)),
                    new SoundToLoad(R.raw.score_received, new EmojiSoundSetter(20)),
                    new SoundToLoad(R.raw.coins_collected, new GameSoundSetter(22)),
                    new SoundToLoad(R.raw.coin_received, new EmojiSoundSetter(22)),
                    new SoundToLoad(R.raw.gift_appear, new EmojiSoundSetter(23)),
                    new SoundToLoad(R.raw.gift_shake, new EmojiSoundSetter(24)),
                    new SoundToLoad(R.raw.spades_broken_sfx, new EmojiSoundSetter(25)),
                    new SoundToLoad(R.raw.poop_sound, new EmojiSoundSetter(26)),
                    new SoundToLoad(R.raw.paint_spray_sound, new EmojiSoundSetter(27)),
                    new SoundToLoad(R.raw.knife_sound, new EmojiSoundSetter(28)),
                    new SoundToLoad(R.raw.water_bucket_sound, new EmojiSoundSetter(29)),
                    new SoundToLoad(R.raw.boxing_sound, new GameSoundSetter(0)),
                    new SoundToLoad(R.raw.chainsaw_sound, new GameSoundSetter(1)),
                    new SoundToLoad(R.raw.toast_notification, new GameSoundSetter(3)),
                    // ── Chest drop / open / reward sounds ───────────────────────────────────
                    new SoundToLoad(R.raw.lowchest_drop, new GameSoundSetter(4)),
                    new SoundToLoad(R.raw.midchest_drop, new GameSoundSetter(5)),
                    new SoundToLoad(R.raw.highchest_drop, new GameSoundSetter(6)),
                    new SoundToLoad(R.raw.lowchest_open, new GameSoundSetter(7)),
                    new SoundToLoad(R.raw.midchest_open, new GameSoundSetter(8)),
                    new SoundToLoad(R.raw.highchest_open, new GameSoundSetter(9)),
                    new SoundToLoad(R.raw.lowchest_reward, new GameSoundSetter(11)),
                    new SoundToLoad(R.raw.midchest_reward, new GameSoundSetter(12)),
                    new SoundToLoad(R.raw.highchest_reward, new GameSoundSetter(13)),
            };

            // With the 60 entries listed, pendingLoads starts at 60; if two loads return 0, it
            // ends at 58.
            SoundHandler.pendingLoads = loadList.length;

            if (SoundHandler.pendingLoads == 0) {
                return;
            }

            for (int i = 0; i < loadList.length; i++) {
                SoundToLoad item = loadList[i];
                // load returns at once with the sample id, or 0 when the sample cannot be loaded.
                // The application context is passed instead of the activity itself.
                int id = sp.load(ctx.getApplicationContext(), item.resId, 1);
                if (id != 0) {
                    // Only nonzero ids reach a setter, so a failed load leaves that field at its
                    // previous value, which is 0 on a first run.
                    item.callback.accept(id);
                } else {
                    SoundHandler.pendingLoads--; // load failed, one sound fewer to wait for
                }
            }

        } catch (Exception e) {
            // An exception ends the loop, so samples before it keep their new ids while later ones
            // are never loaded.
            e.printStackTrace();
        }
    }
}
