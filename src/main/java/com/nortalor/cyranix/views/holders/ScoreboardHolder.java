/*
 * Callers set the three bonus fields, then either call updateTexts to show them at once or
 * animateScores to count them up. Both animators are kept in fields so a new run or
 * cancelAnimations can detach and stop them. lastPulse is shared with ScoreboardUpdateListener,
 * which posts pulseRunnable on root once per tenth of an animation's progress. The three shown
 * flags make each bonus text snap to its final value only once per run.
 */
package com.nortalor.cyranix.views.holders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction;

/**
 * Shows three bonus amounts and their total. animateScores counts the bonuses up together, then
 * ScoreCountEndListener counts up the total.
 */
public class ScoreboardHolder {
  public final View root;
  public final TextView dailyBonusText;
  public final TextView wheelBonusText;
  public final TextView friendBonusText;
  public final TextView totalText;
  public final View coinIcon;
  public ValueAnimator scoreAnimator;
  public ValueAnimator bonusAnimator;
  /**
   * The last tenth of progress, 0 to 10, that posted a pulse; Integer.MIN_VALUE matches no tenth,
   * so the next update always pulses.
   */
  public int lastPulse;
  public int dailyBonus = 0;
  public int wheelBonus = 0;
  public int friendBonus = 0;
  /**
   * Set once a bonus text has been snapped to its final value during the current count-up.
   */
  public boolean dailyBonusShown = false;
  public boolean wheelBonusShown = false;
  public boolean friendBonusShown = false;
  public final DispatchRunnable pulseRunnable = new DispatchRunnable(this, 4);

  public ScoreboardHolder(View view) {

    this.root = view;
    this.dailyBonusText = view.findViewById(R.id.tvDailyBonus);
    this.wheelBonusText = view.findViewById(R.id.tvWheelBonus);
    this.friendBonusText = view.findViewById(R.id.tvFriendBonus);
    this.totalText = view.findViewById(R.id.tvTotal);
    this.coinIcon = view.findViewById(R.id.ivCoin);
    // Hidden until ScoreCountEndListener fades it in at the start of the total count.
    this.coinIcon.setAlpha(0F);
  }

  public final void animateScores(DailySpinWheelAction dailySpinWheelAction) {
    this.dailyBonusShown = false;
    this.wheelBonusShown = false;
    this.friendBonusShown = false;
    // One animator drives all three texts up to the largest bonus, and each text stops at its own
    // value: daily 50, wheel 200 and friend 0 run from 0 to 200 over two seconds.
    int maxScore = Math.max(this.wheelBonus, Math.max(friendBonus, dailyBonus));
    this.lastPulse = Integer.MIN_VALUE; // reset, so that it will animate again

    // Listeners come off before cancel, because cancel fires onAnimationEnd and the old
    // ScoreCountEndListener would otherwise start a total count.
    if (this.scoreAnimator != null) {
      this.scoreAnimator.removeAllListeners();
      this.scoreAnimator.removeAllUpdateListeners();
      this.scoreAnimator.cancel();
    }
    this.scoreAnimator = ValueAnimator.ofInt(0, maxScore);
    this.scoreAnimator.setDuration(2000);
    this.scoreAnimator.addUpdateListener(new ScoreboardUpdateListener(this, 1));
    this.scoreAnimator.addListener(new ScoreCountEndListener(this, dailySpinWheelAction));

    this.scoreAnimator.start();
  }

  /**
   * Detaches, cancels and nulls both animators, so neither end listener runs afterward.
   */
  public final void cancelAnimations() {
    if (this.bonusAnimator != null) {
      this.bonusAnimator.removeAllListeners();
      this.bonusAnimator.removeAllUpdateListeners();
      this.bonusAnimator.cancel();
      this.bonusAnimator = null;
    }

    if (this.scoreAnimator != null) {
      this.scoreAnimator.removeAllListeners();
      this.scoreAnimator.removeAllUpdateListeners();
      this.scoreAnimator.cancel();
      this.scoreAnimator = null;
    }
  }

  /**
   * Returns the root height scaled by 1.05, so 200 px gives 210. Before layout the height is 0, so
   * the spin_wheel_scoreboard_height dimension is scaled instead.
   */
  public final float getScaledHeight() {
    float scaledHeight = this.root.getHeight() * 1.05F;
    if (scaledHeight == 0.0F) {
      View rootView = this.root;
      Context context = rootView.getContext();
      int heightRes = R.dimen.spin_wheel_scoreboard_height;
      scaledHeight = context.getResources().getDimensionPixelSize(heightRes) * 1.05F;
    }

    return scaledHeight;
  }

  public final void updateTexts() {
    String daily = String.valueOf(dailyBonus);
    dailyBonusText.setText(daily);
    String wheel = String.valueOf(wheelBonus);
    wheelBonusText.setText(wheel);
    String friend = String.valueOf(friendBonus);
    friendBonusText.setText(friend);
    // Uses the same total formatting, with spaces removed, as the animated total count.
    String totalCoins = Utilities.getCoinCountText(dailyBonus + wheelBonus + friendBonus, 10000);
    String total = totalCoins.replace(" ", "");
    this.totalText.setText(total);
  }

}
