/*
 * Starts the staggered coin flight after a reward claim, 100 ms after ArenaClaimCallback posts it,
 * and only while the fragment is still added to an activity. It schedules five
 * ArenaViewFlyRunnable posts at 10, 100, 200, 300 and 400 ms with indices 1, 2, 3, 4 and 0, all
 * toward the same target. It also schedules an ArenaSoundRunnable at 400 ms that carries the two
 * coin balances on.
 */
package com.nortalor.cyranix.views.main;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class ArenaCoinFlyRunnable implements Runnable {
    public final ArenaGameOverFragment fragment;
    /**
     * This is the top-left corner, in window coordinates, at which a coin-size view sits centred
     * on the lobby coin image, as computed by ArenaClaimCallback.
     */
    public final int[] targetLocation;
    /**
     * ArenaClaimCallback passes the coin balance before the reward here and the balance after it
     * in endTime. Both go unchanged to ArenaSoundRunnable.
     */
    public final long startTime;
    public final long endTime;

    public ArenaCoinFlyRunnable(ArenaGameOverFragment fragment, int[] targetLocation, long startTime, long endTime) {
        this.fragment = fragment;
        this.targetLocation = targetLocation;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // The check runs when the post fires, not when it was queued, so a fragment removed during
        // the 100 ms delay schedules nothing.
        if (this.fragment.isAdded() && this.fragment.getActivity() != null) {
            int startAnimDuration = 400;

            // First animation (from coin center to the final target)
            Animation centreAnim = new TranslateAnimation(Animation.ABSOLUTE, this.fragment.coinStartPositions[0], Animation.ABSOLUTE, this.targetLocation[0], Animation.ABSOLUTE, this.fragment.coinStartPositions[1], Animation.ABSOLUTE, this.targetLocation[1]);
            centreAnim.setDuration((long) startAnimDuration);
            centreAnim.setFillAfter(true);

            // Second animation (from coin middle to target)
            Animation midAnim = new TranslateAnimation(this.fragment.coinMidPositions[0], this.targetLocation[0], this.fragment.coinMidPositions[1], this.targetLocation[1]);
            midAnim.setDuration(400);
            midAnim.setFillAfter(true);

            // Third animation (from coin bottom to target)
            Animation bottomAnim = new TranslateAnimation(this.fragment.coinBottomPositions[0], this.targetLocation[0], this.fragment.coinBottomPositions[1], this.targetLocation[1]);
            bottomAnim.setDuration(400);
            bottomAnim.setFillAfter(true);

            // Fourth animation (from coin top to target)
            Animation topAnim = new TranslateAnimation(this.fragment.coinTopPositions[0], this.targetLocation[0], this.fragment.coinTopPositions[1], this.targetLocation[1]);
            topAnim.setDuration(400);
            topAnim.setFillAfter(true);

            // Fifth animation (from coin end to target)
            Animation endAnim = new TranslateAnimation(this.fragment.coinEndPositions[0], this.targetLocation[0], this.fragment.coinEndPositions[1], this.targetLocation[1]);
            endAnim.setDuration(400);
            endAnim.setFillAfter(true);

            // The coin flights themselves are driven by the delayed runnables below
            new Handler().postDelayed(new ArenaViewFlyRunnable(this.fragment, this.targetLocation, 1), 10);
            new Handler().postDelayed(new ArenaSoundRunnable(this.fragment, startTime, endTime), (long) startAnimDuration);
            new Handler().postDelayed(new ArenaViewFlyRunnable(this.fragment, this.targetLocation, 2), 100);
            new Handler().postDelayed(new ArenaViewFlyRunnable(this.fragment, this.targetLocation, 3), 200);
            new Handler().postDelayed(new ArenaViewFlyRunnable(this.fragment, this.targetLocation, 4), 300);
            new Handler().postDelayed(new ArenaViewFlyRunnable(this.fragment, this.targetLocation, 0), 400);
        }
    }
}
