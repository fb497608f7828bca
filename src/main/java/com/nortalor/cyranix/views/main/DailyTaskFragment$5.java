package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.views.adapters.DailyTaskAdapter;

/**
 * Plays the collect animation for one task row and then marks that task claimed and unlocked in
 * the adapter's list.
 */
class DailyTaskFragment$5 implements Runnable {
    public final DailyTaskAdapter.ViewHolder holder;
    public final TextView rewardLabel;
    public final int position;
    public final DailyTaskFragment fragment;

    public DailyTaskFragment$5(DailyTaskFragment fragment, DailyTaskAdapter.ViewHolder holder, int position, TextView rewardLabel) {
        this.fragment = fragment;
        this.holder = holder;
        this.position = position;
        this.rewardLabel = rewardLabel;
    }

    @Override
    public void run() {
        if (fragment.getContext() == null || holder == null) return;
        // A negative position means no row is selected, so nothing runs.
        if (position <= -1) return;
        final int[] btnPosition = new int[2];
        holder.binding.btnCollect.getLocationInWindow(btnPosition);

        final float translatePixels = rewardLabel.getResources().getDimension(R.dimen.dp130);
        // Centres the label on the button: a button at x=100 with width 200 and a label 80 wide
        // gives x=160. These are window coordinates, but setX is relative to the label's parent,
        // so they only match while that parent starts at the window origin.
        rewardLabel.setX(btnPosition[0] + holder.binding.btnCollect.getWidth() / 2 - rewardLabel.getWidth() / 2);
        rewardLabel.setY(btnPosition[1] + holder.binding.btnCollect.getHeight() / 2 - rewardLabel.getHeight() / 2);
        rewardLabel.setAlpha(0f);
        rewardLabel.setScaleX(1.0f);
        rewardLabel.setScaleY(1.0f);
        rewardLabel.setVisibility(View.VISIBLE);
        // Runs 0 to 3 over 2 s. The update listener turns this into the fade and a slide of up to
        // dp130.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 3f);

        valueAnimator.addUpdateListener(new TextFadeSlideListener(rewardLabel, btnPosition, translatePixels));
        valueAnimator.addListener(new DailyTaskFragment$5$1(this));
        valueAnimator.setDuration(2000);
        holder.binding.btnCollect.animate().alpha(0f).setDuration(300).start();
        holder.binding.greenTick.setAlpha(0f);
        holder.binding.greenTick.setScaleX(0.0f);
        holder.binding.greenTick.setScaleY(0.0f);
        holder.binding.greenTick.setVisibility(View.VISIBLE);
        // The tick pops in 200 ms after the button starts fading, overshooting slightly.
        holder.binding.greenTick.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500)
                .setInterpolator(new OvershootInterpolator())
                .setStartDelay(200)
                .start();

        holder.binding.spadeIcon.setAlpha(0.6f);
        holder.binding.textView.setAlpha(0.6f);
        valueAnimator.start();

        // The position must still be inside tasksList, or this get throws.
        final DTTask task = (DTTask) fragment.adapter.tasksList.get(position);
        if (task != null) {
            task.claimed = 1L;
            task.unlocked = 1L;
        }
    }
}
