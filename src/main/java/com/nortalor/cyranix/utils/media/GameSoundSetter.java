/*
 * Counterpart of EmojiSoundSetter for a second set of SoundHandler fields: accept writes the
 * loaded sample id into the field chosen by slot, and a slot means only what this switch maps it
 * to.
 */
package com.nortalor.cyranix.utils.media;

import java.util.function.IntConsumer;

public final class GameSoundSetter implements IntConsumer {
    public final int slot;

    public GameSoundSetter(int slot) {
        this.slot = slot;
    }

    @Override
    public final void accept(int val) {
        switch (slot) {
            case 0: SoundHandler.boxingSound = val; break;
            case 1: SoundHandler.chainsawSound = val; break;
            case 2: SoundHandler.makeHandSound = val; break;
            case 3: SoundHandler.toastSound = val; break;
            // Chest drop sounds
            case 4: SoundHandler.lowChestDropSound = val; break;
            case 5: SoundHandler.midChestDropSound = val; break;
            case 6: SoundHandler.highChestDropSound = val; break;
            // Chest open sounds
            case 7: SoundHandler.lowChestOpenSound = val; break;
            case 8: SoundHandler.midChestOpenSound = val; break;
            case 9: SoundHandler.highChestOpenSound = val; break;
            case 10: SoundHandler.tapSound = val; break;
            case 11: SoundHandler.lowChestRewardSound = val; break;
            case 12: SoundHandler.midChestRewardSound = val; break;
            case 13: SoundHandler.highChestRewardSound = val; break;
            case 14: SoundHandler.spadeSound = val; break;
            case 15: SoundHandler.gameCompleteSound = val; break;
            case 16: SoundHandler.gameoverFireworksSound = val; break;
            case 17: SoundHandler.timetickSound = val; break;
            case 18: SoundHandler.coinSound = val; break;
            case 19: SoundHandler.coinBlastSound = val; break;
            case 20: SoundHandler.rewardParticleSound = val; break;
            case 21: SoundHandler.cardDistributionSound = val; break;
            // Slot 22 drops the id. Five samples in SoundLoadRunnable's list use it, so they load
            // without any field to play them by.
            case 22: break;
            // Slot 23 and any other unlisted value, negative ones included, store into chatSound.
            // As the last branch it needs no break.
            default: SoundHandler.chatSound = val;
        }
    }

}
