/*
 * Draws each frame of the two scoreboard count-ups, with the mode fixed at construction. Mode 0
 * writes the animated value as the total coin text; any other mode counts the three bonus texts
 * together. Both modes split progress into tenths and post the holder's pulseRunnable on root
 * whenever the tenth changes, using the holder's lastPulse to remember the last one.
 */
package com.nortalor.cyranix.views.holders;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.nortalor.cyranix.utils.Utilities;

public final class ScoreboardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ScoreboardHolder holder;

    public ScoreboardUpdateListener(ScoreboardHolder scoreboardHolder, int i) {
        this.mode = i;
        this.holder = scoreboardHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // A fraction of 0.37 gives 3 and the final 1.0 gives 10, so one run posts up to
                // eleven pulses.
                int i = (int) (animatedFraction * 10.0f);
                ScoreboardHolder scoreboardHolder = this.holder;
                // Posting only on a change keeps frames inside one tenth from queueing extra
                // pulses.
                if (scoreboardHolder.lastPulse != i) {
                    scoreboardHolder.lastPulse = i;
                    scoreboardHolder.root.post(scoreboardHolder.pulseRunnable);
                }
                scoreboardHolder.totalText.setText(Utilities.getCoinCountText(intValue, 10000L).replace(" ", ""));
                return;
            default:
                ScoreboardHolder scoreboardHolder2 = this.holder;
                TextView textView = scoreboardHolder2.friendBonusText;
                TextView textView2 = scoreboardHolder2.wheelBonusText;
                TextView textView3 = scoreboardHolder2.dailyBonusText;
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                int i2 = (int) (animatedFraction2 * 10.0f);

                String s = String.valueOf(intValue2);
                // While the value is within a bonus, that bonus's text follows the count; the
                // first frame past it writes the exact bonus once. With daily 50 and frames at 48
                // then 53, the text reads 48 then 50, never 53.
                if (intValue2 <= scoreboardHolder2.dailyBonus) {
                    textView3.setText(s);
                } else if (!scoreboardHolder2.dailyBonusShown) {
                    textView3.setText(String.valueOf(scoreboardHolder2.dailyBonus));
                    scoreboardHolder2.dailyBonusShown = true;
                }
                if (intValue2 <= scoreboardHolder2.wheelBonus) {
                    textView2.setText(s);
                } else if (!scoreboardHolder2.wheelBonusShown) {
                    textView2.setText(String.valueOf(scoreboardHolder2.wheelBonus));
                    scoreboardHolder2.wheelBonusShown = true;
                }
                if (intValue2 <= scoreboardHolder2.friendBonus) {
                    textView.setText(s);
                } else if (!scoreboardHolder2.friendBonusShown) {
                    textView.setText(String.valueOf(scoreboardHolder2.friendBonus));
                    scoreboardHolder2.friendBonusShown = true;
                }
                // Same tenth-based pulse as mode 0, shared through the holder's lastPulse.
                if (this.holder.lastPulse != i2) {
                    this.holder.lastPulse = i2;
                    this.holder.root.post(this.holder.pulseRunnable);
                    return;
                }
                return;
        }
    }
}
