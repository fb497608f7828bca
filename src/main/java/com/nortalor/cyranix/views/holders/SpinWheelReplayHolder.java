/*
 * Controls the panel shown after a daily wheel spin: the won amount, the spin-again or claim
 * button with its chance count, a progress spinner and a next-spin countdown. The constructor
 * looks up the views and hides the root. show fades the panel in, and dismissWithCallback fades it
 * out and runs a callback once. showNextSpinTimer registers nextSpinTimer as the activity's
 * currentHolder, and clearPendingSpin removes that registration. Button state moves through
 * enableSpinAgain, disableSpinAgain, setSpinChances, showClaimButton and showWon, which also swaps
 * in the won layout.
 */
package com.nortalor.cyranix.views.holders;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import tasks.PlayerDelayedTask;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction;
import com.nortalor.cyranix.views.dialogs.DailySpinWheelReplayAction;

import java.lang.ref.WeakReference;

public class SpinWheelReplayHolder {
  public final View root;
  public final View wonLabel;
  public final View videoIcon;
  public final View coinIcon;
  public final View progress;
  public final View wonValueContainer;
  public final View nextSpinContainer;
  public final View spinAgainParent;
  public final View spinAgainButton;
  public final View wonAndSpinParent;
  public final View spinPlaceholder;
  public final TextView spinAgainText;
  public final TextView nextSpinText;
  public final TextView wonCoinText;
  public final TextView wonCoinShadowText;
  public final TextView spinChancesText;
  public final DailySpinWheelAction callback;
  /**
   * Weak, so the holder does not keep the activity alive; it is cast to MainActivity when read,
   * and a cleared reference skips the registration steps.
   */
  public final WeakReference activityRef;
  public DailySpinWheelReplayAction spinDialog;
  /**
   * Seconds left before the next spin; clearPendingSpin sets it to -2 when nothing is pending.
   */
  public int nextSpinSeconds = 0;
  public int spinTicks = 0;
  /**
   * The object registered as the activity's currentHolder; it is compared by identity, so only
   * this holder's registration is removed.
   */
  public final ReplayHolderInvoker nextSpinTimer;
  public int wonCoins;
  /**
   * True from show until the end step of dismissWithCallback runs.
   */
  public boolean shown = false;
  public int spinChances = 0;

  public void show() {
    // Going invisible at zero alpha before becoming visible makes the fade start from fully
    // transparent even if the panel was already showing.
    this.root.setVisibility(View.INVISIBLE);
    this.root.setAlpha(0.0F);
    this.root.setVisibility(View.VISIBLE);
    this.root.animate().alpha(1.0F).setInterpolator(new OvershootInterpolator()).setDuration(800L).start();
    this.shown = true;
  }

  public void setWonCoins(int coins) {
    String coinText = Utilities.getCoinCountText(coins, 10000L);
    this.wonCoinText.setText(coinText);
    // Both texts get the same string so the shadow stays matched to the value.
    this.wonCoinShadowText.setText(coinText);
  }

  public final void showWonLayout() {
    this.wonAndSpinParent.setBackgroundResource(R.drawable.you_got_placeholder);
    this.spinPlaceholder.setVisibility(View.INVISIBLE);
    this.wonValueContainer.setVisibility(View.VISIBLE);
    this.wonLabel.setVisibility(View.VISIBLE);
    this.coinIcon.setVisibility(View.VISIBLE);
  }

  /**
   * The coin amount is only displayed; the wonCoins field is zeroed, and any pending countdown is
   * cleared before the parent starts pulsing between 1.0 and 1.1 around its centre.
   */
  public final void showWon(int wonCoins) {
    this.videoIcon.setVisibility(View.GONE);
    TextView claimText = this.spinAgainText;
    String claim = claimText.getResources().getString(R.string.claim);
    claimText.setText(claim);
    this.setWonCoins(wonCoins);
    this.showWonLayout();
    this.spinChancesText.setVisibility(View.INVISIBLE);
    this.clearPendingSpin();
    this.wonCoins = 0;
    Animation pulse = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    pulse.setDuration(500L);
    pulse.setRepeatMode(Animation.REVERSE);
    pulse.setRepeatCount(Animation.INFINITE);
    View spinAgain = this.spinAgainParent;
    spinAgain.startAnimation(pulse);
    // Clicks on the pulsing parent go to a PlayerDelayedTask built with this holder.
    spinAgain.setOnClickListener(new PlayerDelayedTask(this, 8));
  }

  /**
   * Gives the button the claim text and enables it, without showing the won layout or starting a
   * pulse.
   */
  public final void showClaimButton() {
    this.videoIcon.setVisibility(View.GONE);
    TextView claimText = this.spinAgainText;
    String claim = claimText.getResources().getString(R.string.claim);
    claimText.setText(claim);
    this.spinAgainButton.setEnabled(true);
    // -1 is opaque white as an ARGB colour; the disabled states use -3355444 instead.
    this.spinAgainText.setTextColor(-1);
  }

  public final void stopProgress() {
    View prg = this.progress;
    prg.setVisibility(View.INVISIBLE);
    Utilities.clearAnimation(prg);
  }

  /**
   * Disables only the inner button, unlike setSpinChances with zero chances, which disables the
   * clickable parent; any pulse on the parent is stopped.
   */
  public final void disableSpinAgain() {
    this.spinAgainButton.setEnabled(false);
    this.spinAgainText.setTextColor(-3355444);
    View spinAgain = this.spinAgainParent;
    Animation anim = spinAgain.getAnimation();
    if (anim != null) {
      anim.cancel();
      spinAgain.clearAnimation();
      spinAgain.setAnimation(null);
    }
  }

  /**
   * Zero or negative seconds hide the countdown and leave the counters and registration untouched.
   * For 90 seconds the counter becomes 90, ticks restart at 0, and nextSpinTimer becomes the
   * activity's currentHolder when the activity still exists.
   */
  public final void showNextSpinTimer(int seconds) {
    if (seconds <= 0) {
      this.nextSpinContainer.setVisibility(View.INVISIBLE);
    } else {
      this.nextSpinContainer.setVisibility(View.VISIBLE);
      this.nextSpinSeconds = seconds;
      this.spinTicks = 0;
      MainActivity activity = (MainActivity) this.activityRef.get();
      if (activity != null) {
        activity.currentHolder = this.nextSpinTimer;
      }
    }
  }

  public final void startProgressSpin() {
    View spinner = this.progress;
    spinner.setVisibility(View.VISIBLE);
    // One full turn around the view's centre each second, repeated until stopProgress clears it.
    Animation anim = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    anim.setDuration(1000L);
    anim.setRepeatCount(Animation.INFINITE);
    anim.setRepeatMode(Animation.RESTART);
    spinner.startAnimation(anim);
  }

  public final void startPulse() {
    // Scales width only, between 0.95 and 1.05, so the button breathes sideways; starting it
    // replaces any animation already on the parent.
    Animation anim = new ScaleAnimation(0.95F, 1.05F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    anim.setDuration(1000L);
    anim.setRepeatMode(Animation.REVERSE);
    anim.setRepeatCount(Animation.INFINITE);
    this.spinAgainParent.startAnimation(anim);
  }

  public final void enableSpinAgain() {
    this.spinAgainButton.setEnabled(true);
    this.spinAgainText.setTextColor(-1);
    this.startPulse();
  }

  /**
   * At zero or fewer chances the parent stops taking clicks, its pulse is cancelled and the count
   * is hidden. Otherwise the text turns white and the pulse restarts, with no change to the
   * parent's enabled or clickable state.
   */
  public final void setSpinChances(int chances) {
    this.spinChances = chances;
    String chancesText = String.valueOf(chances);
    this.spinChancesText.setText(chancesText);
    TextView spinAgainText = this.spinAgainText;
    if (chances <= 0) {
      View spinAgainParent = this.spinAgainParent;
      spinAgainParent.setEnabled(false);
      spinAgainParent.setClickable(false);
      Animation anim = spinAgainParent.getAnimation();
      if (anim != null) {
        anim.cancel();
      }
      spinAgainParent.clearAnimation();
      spinAgainParent.setAnimation(null);
      this.spinChancesText.setVisibility(View.INVISIBLE);
      spinAgainText.setTextColor(-3355444);
    } else {
      spinAgainText.setTextColor(-1);
      this.spinChancesText.setVisibility(View.VISIBLE);
      this.startPulse();
    }
  }

  public final void clearPendingSpin() {
    this.spinTicks = 0;
    // -2 marks that no next spin is pending.
    this.nextSpinSeconds = -2;
    this.nextSpinContainer.setVisibility(View.INVISIBLE);
    MainActivity activity = (MainActivity) this.activityRef.get();
    // Clears the activity's currentHolder only while it is still this holder's timer, so another
    // holder's registration survives.
    if (activity != null && this.nextSpinTimer == activity.currentHolder) {
      activity.currentHolder = null;
    }
  }

  public final void dismissWithCallback(OnFunction1 callbackAfterDismiss) {
    this.clearPendingSpin();
    this.progress.setVisibility(View.INVISIBLE);
    this.spinAgainParent.clearAnimation();
    // A one-element array, because the lambda can change an array element but not a captured
    // local.
    boolean[] isExecuted = {false};
    // runs either at the end of the fade or after the fallback delay
    Runnable endAction = () -> {
      // Both the fade's end action and the fallback post call this, so the guard lets only the
      // first call hide the panel and run the callback.
      if (isExecuted[0]) {
        return;
      }
      isExecuted[0] = true;
      this.root.setVisibility(View.GONE);
      this.shown = false;
      if (callbackAfterDismiss != null) {
        callbackAfterDismiss.invoke();
      }
    };
    this.root.animate().alpha(0.0F).setDuration(300L).withEndAction(endAction).start();
    // The fallback fires 150 ms after the 300 ms fade is due, so the dismissal completes even when
    // the fade's end action does not run.
    this.root.postDelayed(endAction, 450L);
  }

  public SpinWheelReplayHolder(View mainLayout, WeakReference activityRef, DailySpinWheelAction callback) {
    this.nextSpinTimer = new ReplayHolderInvoker(this);

    View youWon = mainLayout.findViewById(R.id.ivYouWon);
    this.root = mainLayout;
    this.wonLabel = youWon;
    this.videoIcon = mainLayout.findViewById(R.id.ivVideoIcon);
    this.coinIcon = mainLayout.findViewById(R.id.ivCoin);
    this.progress = mainLayout.findViewById(R.id.ivProgress);
    this.wonValueContainer = mainLayout.findViewById(R.id.containerWonValue);
    this.nextSpinContainer = mainLayout.findViewById(R.id.containerNextSpinTimer);
    this.spinAgainParent = mainLayout.findViewById(R.id.spinAgainParent);
    this.spinAgainButton = mainLayout.findViewById(R.id.spinAgainButton);
    this.wonAndSpinParent = mainLayout.findViewById(R.id.parentWonAndSpin);
    this.spinPlaceholder = mainLayout.findViewById(R.id.spinButtonPlaceHolder);
    View spinAgainView = mainLayout.findViewById(R.id.tvSpinAgain);
    this.spinAgainText = (TextView) spinAgainView;
    this.nextSpinText = (TextView) mainLayout.findViewById(R.id.txtNextSpinTimer);
    this.wonCoinText = (TextView) mainLayout.findViewById(R.id.tvWonCoinValue);
    this.wonCoinShadowText = (TextView) mainLayout.findViewById(R.id.tvWonCoinValueShadow);
    this.spinChancesText = (TextView) mainLayout.findViewById(R.id.tvSpinChanceLeft);
    // Starts hidden; show makes it visible.
    mainLayout.setVisibility(View.GONE);
    this.callback = callback;
    this.activityRef = activityRef;
  }
}
