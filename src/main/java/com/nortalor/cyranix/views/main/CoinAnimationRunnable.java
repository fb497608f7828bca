/*
 * Builds five coin images inside the given container and slides each one from the start offset to
 * the end offset, each starting 50 ms after the previous one, then empties the container when the
 * fifth arrives. The screen, coin size, container and both positions are captured at construction,
 * and all the work happens in run(), which touches views and so has to run on the UI thread.
 * Nothing happens if the screen fragment is no longer attached to an activity. The shared
 * collectCoins sound, when set, is played once as the coins start moving.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.garnetec.sdk.OfferWallSdk;
import com.garnetec.sdk.Playable;

/**
 * Animates five coins flying from the start to the end position.
 */
public final class CoinAnimationRunnable implements Runnable {

    /**
     * Screen reference.
     */
    public final GameOverScreen screen;

    /**
     * Captured variables.
     */
    public final int coinSize;
    /**
     * Parent the coins are added to. When the last coin finishes, every child of it is removed,
     * not only the coins.
     */
    public final FrameLayout container;
    /**
     * Both positions are {x, y} pairs passed as TranslateAnimation deltas, measured from each
     * coin's layout position. Index 0 is x and index 1 is y, so each array needs at least two
     * entries.
     */
    public final int[] endPos;
    public final int[] startPos;

    /**
     * Stores the references only. The arrays are not copied, so changes made to them before run()
     * are seen by the animations.
     */
    public CoinAnimationRunnable(GameOverScreen goScreen, int coinSize,
                                 FrameLayout container, int[] startPos, int[] endPos) {
        this.screen = goScreen;
        this.coinSize = coinSize;
        this.container = container;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    @Override
    public void run() {
        Fragment screen = this.screen;
        if (screen.getActivity() != null) {
            // All five coins share this one coinSize-square LayoutParams object.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coinSize, coinSize);
            if (screen.getActivity() != null) {
                ImageView coin1 = new ImageView(screen.getContext());
                coin1.setLayoutParams(params);
                coin1.setImageResource(R.drawable.ic_coin);
                coin1.setVisibility(View.INVISIBLE);
                ImageView coin2 = new ImageView(screen.getContext());
                coin2.setLayoutParams(params);
                coin2.setImageResource(R.drawable.ic_coin);
                coin2.setVisibility(View.INVISIBLE);
                ImageView coin3 = new ImageView(screen.getContext());
                coin3.setLayoutParams(params);
                coin3.setImageResource(R.drawable.ic_coin);
                coin3.setVisibility(View.INVISIBLE);
                ImageView coin4 = new ImageView(screen.getContext());
                coin4.setLayoutParams(params);
                coin4.setImageResource(R.drawable.ic_coin);
                coin4.setVisibility(View.INVISIBLE);
                ImageView coin5 = new ImageView(screen.getContext());
                coin5.setLayoutParams(params);
                coin5.setImageResource(R.drawable.ic_coin);
                coin5.setVisibility(View.INVISIBLE);
                final FrameLayout container = this.container;
                container.addView(coin1);
                container.addView(coin2);
                container.addView(coin3);
                container.addView(coin4);
                container.addView(coin5);
                // Every coin moves from startPos to endPos over 400 ms. The start offsets are 0,
                // 50, 100, 150 and 200 ms, so coin 1 lands at 400 ms and coin 5 at 600 ms.
                // setFillAfter holds each coin at endPos until the container is cleared.
                Animation animation1 = new TranslateAnimation(startPos[0], endPos[0], startPos[1], endPos[1]);
                animation1.setDuration(400L);
                animation1.setFillAfter(true);
                Animation animation2 = new TranslateAnimation(startPos[0], endPos[0], startPos[1], endPos[1]);
                animation2.setStartOffset(50L);
                animation2.setDuration(400L);
                animation2.setFillAfter(true);
                Animation animation3 = new TranslateAnimation(startPos[0], endPos[0], startPos[1], endPos[1]);
                animation3.setStartOffset(100L);
                animation3.setDuration(400L);
                animation3.setFillAfter(true);
                Animation animation4 = new TranslateAnimation(startPos[0], endPos[0], startPos[1], endPos[1]);
                animation4.setStartOffset(150L);
                animation4.setDuration(400L);
                animation4.setFillAfter(true);
                Animation animation5 = new TranslateAnimation(startPos[0], endPos[0], startPos[1], endPos[1]);
                animation5.setStartOffset(200L);
                animation5.setDuration(400L);
                animation5.setFillAfter(true);
                coin1.startAnimation(animation1);
                coin2.startAnimation(animation2);
                coin3.startAnimation(animation3);
                coin4.startAnimation(animation4);
                coin5.startAnimation(animation5);
                // The sound starts right after the animations are launched. It is skipped when no
                // collectCoins instance is set.
                Playable collectCoins = OfferWallSdk.collectCoins;
                if (collectCoins != null) {
                    collectCoins.play();
                }
                // The listener goes on the fifth animation because its 200 ms offset makes it the
                // last to end.
                animation5.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // the last coin has arrived, clear the coins
                        container.removeAllViews();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }
}
