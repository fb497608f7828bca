package com.nortalor.cyranix.views.holders;

import android.view.animation.DecelerateInterpolator;

import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable;
import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction;

public final class ScoreBounceRunner implements Runnable {

    public final ScoreboardHolder$2 holder;
    public final DailySpinWheelAction dialog;

    public ScoreBounceRunner(ScoreboardHolder$2 holder, DailySpinWheelAction dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Scales to 1.3 wide and 1.2 tall over 300 ms. The code-5 dispatch runs only if this
        // animation ends normally, not if it is cancelled.
        holder.holder.totalText.animate().scaleX(1.3F).scaleY(1.2F)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .withEndAction(new DispatchRunnable(dialog, 5)).start();
    }
}
