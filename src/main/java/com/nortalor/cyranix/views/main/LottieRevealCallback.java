/*
 * Runs once a Lottie composition is ready and plays a chest reveal. It plays the composition once,
 * then shows and spins the reward view and fades it out after 800 ms. It schedules a
 * RunnableDispatcher step on the label after a delay set by soundType and makes delayedView
 * visible after 500 ms. If sound is on, it also plays a drop sound matching soundType.
 */
package com.nortalor.cyranix.views.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import app.support.RunnableDispatcher;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.utils.media.SoundHandler;

public final class LottieRevealCallback implements OnFunction2 {
    public final LottieAnimationView lottieView;
    public final View rewardView;
    public final TextView label;
    public final int soundType;
    public final Context context;
    public final View delayedView;

    public LottieRevealCallback(LottieAnimationView lottieView, View rewardView, TextView label, int soundType, Context context, View delayedView) {
        this.lottieView = lottieView;
        this.rewardView = rewardView;
        this.label = label;
        this.soundType = soundType;
        this.context = context;
        this.delayedView = delayedView;
    }

    @Override
    public final void invoke(Object result) {
        // Any result other than a LottieComposition throws ClassCastException.
        LottieComposition composition = (LottieComposition) result;
        this.lottieView.setComposition(composition);
        // Repeat count 0 plays the animation a single time.
        this.lottieView.setRepeatCount(0);
        this.lottieView.playAnimation();
        this.rewardView.setVisibility(View.VISIBLE);
        CommonUtil.spin(this.rewardView, true, null);
        this.label.setTranslationY(0.0F);
        int computedDelay;
        // Type 1 waits 700 ms, type 2 waits 1200 ms, and any other value waits 1500 ms.
        if (this.soundType == 1) {
            computedDelay = 700;
        } else if (this.soundType == 2) {
            computedDelay = 1200;
        } else {
            computedDelay = 1500;
        }

        final int delay = computedDelay;
        this.label.postDelayed(new RunnableDispatcher(this.label, this.context, this.soundType, 3), (long) delay);
        // ViewEnableRunnable with action 0 sets the view VISIBLE.
        this.delayedView.postDelayed(new ViewEnableRunnable(0, this.delayedView), 500L);
        this.rewardView.animate().alpha(0.0F).setDuration(200L).setStartDelay(800L).start();
        if (UserPreferences.getInstance(this.context).isSoundOn()) {
            // Type 3 picks the high drop sound, 2 the mid one, and any other value the low one.
            SoundHandler.playSound(this.soundType == 3 ? SoundHandler.highChestDropSound
                    : 2 == this.soundType ? SoundHandler.midChestDropSound : SoundHandler.lowChestDropSound);
        }

    }
}
