/*
 * Updates the lobby coin label on each frame of a float animator, counting from a start value
 * across a range.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;

import com.nortalor.cyranix.utils.Utilities;

public final class CoinCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final long startValue;
    public final long valueRange;
    public final ArenaGameOverFragment fragment;

    public CoinCountUpdateListener(ArenaGameOverFragment fragment, long startValue, long valueRange) {
        this.fragment = fragment;
        this.startValue = startValue;
        this.valueRange = valueRange;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ArenaGameOverFragment frag = fragment;
        if (frag.getActivity() == null) {
            return;
        }
        // The animated fraction scales the range: start 1000, range 500 and fraction 0.4 give
        // 1200, and the cast to long truncates toward zero.
        long currentValue = (long) (startValue + valueRange * ((Float) animation.getAnimatedValue()).floatValue());
        frag.coinsLobbyText.setText(Utilities.getCoinCountText(currentValue, 10000L).replace(" ", ""));
    }
}
