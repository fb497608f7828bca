/*
 * Stores a SoundPool sample id into one SoundHandler field picked by slot. SoundLoadRunnable
 * builds one of these per sample and passes it the id that load returned. The slot numbers mean
 * only what this switch says, not what the field names suggest, so callers must match them here.
 */
package com.nortalor.cyranix.utils.media;

import java.util.function.IntConsumer;

public final class EmojiSoundSetter implements IntConsumer {
    public final int slot;

    public EmojiSoundSetter(int slot) {
        this.slot = slot;
    }

    @Override
    public final void accept(int val) {
        switch (slot) {
            case 0: SoundHandler.emojiSound = val; break;
            case 1: SoundHandler.emoji21Sound = val; break;
            case 2: SoundHandler.popupSound = val; break;
            case 3: SoundHandler.emoji22Sound = val; break;
            case 4: SoundHandler.emoji23Sound = val; break;
            case 5: SoundHandler.emoji24Sound = val; break;
            case 6: SoundHandler.emoji25Sound = val; break;
            case 7: SoundHandler.emoji26Sound = val; break;
            case 8: SoundHandler.dailyBonusClaimSound = val; break;
            // Slot 9 keeps nothing: the three daily-bonus samples loaded with it still go into the
            // pool, but their ids are dropped.
            case 9: break;
            case 10: SoundHandler.seeCardsSound = val; break;
            case 11: SoundHandler.bidSound = val; break;
            case 12: SoundHandler.battleLevelOpenSound = val; break;
            // Slot 13 receives the battle-level-complete sample, so playGameStart and
            // playTaskCompleteSound both play that sample.
            case 13: SoundHandler.gameStartSound = val; break;
            case 14: SoundHandler.powerupAppearSound = val; break;
            case 15: SoundHandler.arenaCompleteSound = val; break;
            case 16: SoundHandler.scoreCounterSound = val; break;
            case 17: SoundHandler.spinRewardSound = val; break;
            case 18: SoundHandler.spinningSound = val; break;
            case 19: SoundHandler.whooshPopupSound = val; break;
            case 20: SoundHandler.scoreReceivedSound = val; break;
            case 21: SoundHandler.singleCardSound = val; break;
            case 22: SoundHandler.coinReceivedSound = val; break;
            case 23: SoundHandler.giftAppearSound = val; break;
            case 24: SoundHandler.giftShakeSound = val; break;
            case 25: SoundHandler.spadesBrokenSound = val; break;
            case 26: SoundHandler.poopSound = val; break;
            case 27: SoundHandler.paintSpraySound = val; break;
            case 28: SoundHandler.knifeSound = val; break;
            // Any slot not listed, such as 29 or a negative value, lands here in waterBucketSound.
            default: SoundHandler.waterBucketSound = val; break;
        }
    }
}
