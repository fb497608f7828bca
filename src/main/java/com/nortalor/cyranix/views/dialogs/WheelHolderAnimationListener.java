/*
 * Animation hooks for a WheelHolder spin. The start plays the spinning sound when the user's sound
 * setting is on. The end re-lays out the wheel and passes the text at index to the callback.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.view.animation.Animation;

import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.utils.media.SoundHandler;

class WheelHolderAnimationListener implements Animation.AnimationListener {
    public final DialogResultCallback callback;
    public final int index;
    public final WheelHolder holder;

    public WheelHolderAnimationListener(WheelHolder holder, DialogResultCallback callback, int index) {
        this.holder = holder;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onAnimationRepeat(Animation a) {

    }

    @Override
    public final void onAnimationEnd(Animation a) {
        final WheelHolder holder = this.holder;
        holder.root.requestLayout();
        // The value passed is whatever numberTexts holds at that moment: an outcome if showResult
        // ran first, otherwise the padded placeholder.
        final String resultVal = holder.numberTexts[this.index];
        this.callback.invoke(resultVal);
    }

    @Override
    public final void onAnimationStart(Animation a) {
        final WheelHolder holder = this.holder;
        // Start playing a sound effect for the animation.
        if (holder.root == null || holder.root.getContext() == null) return;
        Context context = holder.root.getContext();
        if (context != null) {
            if (UserPreferences.getInstance(context).isSoundOn()) {
                SoundHandler.playSound(SoundHandler.spinningSound);
            }
        }
    }
}
