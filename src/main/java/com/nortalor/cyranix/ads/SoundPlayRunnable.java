/*
 * Runnable with two jobs chosen by kind. Kind 0 asks the InitRewardedInterstitial singleton to
 * poll again with the stored value. Any other kind plays that value as a SoundPool sound id at
 * 0.65 volume on both channels, with priority 1, no loop and normal rate.
 */
package com.nortalor.cyranix.ads;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.media.SoundHandler;

public final class SoundPlayRunnable implements Runnable {
    public final int kind;
    public final int soundId;

    public SoundPlayRunnable(int soundId, int kind) {
        this.kind = kind;
        this.soundId = soundId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InitRewardedInterstitial.INSTANCE.pollAgain(this.soundId);
                return;
            default:
                try {
                    // If there is no pool or the id is 0, there is nothing to play, so the method
                    // returns without doing anything.
                    if (SoundHandler.getSoundPool() == null) {
                        return;
                    }
                    int id = this.soundId;
                    if (id == 0) {
                        return;
                    }
                    // Exceptions from playback are printed and logged through CommonUtil instead
                    // of being thrown, so they never reach the thread that runs this.
                    try {
                        SoundHandler.getSoundPool().play(id, 0.65f, 0.65f, 1, 0, 1.0f);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtil.logException(e);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.logException(e);
                    return;
                }
        }
    }
}
