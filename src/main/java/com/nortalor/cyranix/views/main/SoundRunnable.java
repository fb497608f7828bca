/*
 * Deferred task with two uses, chosen by action. Action 0 plays the chest reward sound for
 * soundType if sound is on: 3 high, 2 mid, anything else low. Any other action uses soundType as a
 * visibility value for a view.
 */
package com.nortalor.cyranix.views.main;

import android.content.Context;
import android.view.View;

import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.utils.media.SoundHandler;

public final class SoundRunnable implements Runnable {
    public final int action;
    /**
     * A Context for action 0 and a View otherwise; the wrong type throws ClassCastException.
     */
    public final Object context;
    public final int soundType;

    public SoundRunnable(Object context, int soundType, int action) {
        this.action = action;
        this.context = context;
        this.soundType = soundType;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                if (UserPreferences.getInstance((Context) this.context).isSoundOn()) {
                    SoundHandler.playSound(this.soundType == 3 ? SoundHandler.highChestRewardSound
                            : 2 == this.soundType ? SoundHandler.midChestRewardSound : SoundHandler.lowChestRewardSound);
                }
                break;
            default:
                ((View) this.context).setVisibility(this.soundType);
        }
    }
}
