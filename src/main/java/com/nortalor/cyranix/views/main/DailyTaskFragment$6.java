package com.nortalor.cyranix.views.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.nortalor.cyranix.rdb.dbModel.DailyTaskData;

/**
 * When the points animation ends, clears every box and then reveals again each box whose points
 * are reached and that is unlocked and unclaimed.
 */
class DailyTaskFragment$6 extends AnimatorListenerAdapter {
    public final long points;
    public final DailyTaskData data;
    public final DailyTaskFragment fragment;

    public DailyTaskFragment$6(DailyTaskFragment fragment, DailyTaskData data, long points) {
        this.fragment = fragment;
        this.data = data;
        this.points = points;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Reset first, so a box that no longer qualifies stops pulsing and hides its rays. Only
        // eligible boxes restart below.
        fragment.resetTreasureAnimations();
        // Enough points alone is not enough. A box that is locked or already claimed stays hidden.
        if (points >= data.rewardGroup.reward1.requiredPoints
                && data.rewardGroup.reward1.isUnlocked == 1
                && data.rewardGroup.reward1.isClaimed == 0) {
            fragment.revealTreasure(fragment.binding.treasureBox1, fragment.binding.rays1, fragment.treasureHandler1, fragment.treasureTask1);
        }
        if (points >= data.rewardGroup.reward2.requiredPoints
                && data.rewardGroup.reward2.isUnlocked == 1
                && data.rewardGroup.reward2.isClaimed == 0) {
            fragment.revealTreasure(fragment.binding.treasureBox2, fragment.binding.rays2, fragment.treasureHandler2, fragment.treasureTask2);
        }
        if (points >= data.rewardGroup.reward3.requiredPoints
                && data.rewardGroup.reward3.isUnlocked == 1
                && data.rewardGroup.reward3.isClaimed == 0) {
            fragment.revealTreasure(fragment.binding.treasureBox3, fragment.binding.rays3, fragment.treasureHandler3, fragment.treasureTask3);
        }

    }
}
