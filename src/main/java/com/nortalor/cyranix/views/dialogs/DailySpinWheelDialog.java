/*
 * Keeps the state and views of a daily spin wheel inside the main activity and decides which slot
 * the wheel stops on. The constructor fills sixteen wheel values from the config and the player's
 * spin stats. Mode 0 uses the streak, friend and daily bonus tables. Mode 1 uses
 * rebuildWheelValues. Any other mode dismisses at once. refreshSpinState and updateCountdown
 * compare the last spin time with the reset time to pick the replay panel's state and the
 * countdown. startWheelSpin turns the wheel so it lands on targetIndex. The constructor sets none
 * of the view and holder fields, so they must be assigned before any method that touches them
 * runs.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats;
import com.nortalor.cyranix.rdb.dbModel.DailySpinWheelConfig;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.ForwardingAnimationListener;
import com.nortalor.cyranix.views.holders.AnimationUpdateDispatcher;
import com.nortalor.cyranix.views.holders.ScoreboardHolder;
import com.nortalor.cyranix.views.holders.SpinWheelLightHolder;
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DailySpinWheelDialog {

    public final boolean canReplay;
    public final MainActivity activity;
    public final EventListener listener;

    public View wheelContainer, spinButton, spinLabelView, spinOverlay, pulseView;
    public View autoSpinView;
    public View helperView;
    public View wheelBackground;
    public View[] leftRewardViews, rightRewardViews, bottomRewardViews;

    public TextView spinLabel;
    public TextView rewardLabelA;
    public TextView rewardLabelB;
    public TextView rewardLabelC;
    public TextView rewardLabelD;
    public TextView rewardLabelE;
    public TextView rewardLabelF;
    public TextView rewardLabelG;
    public TextView rewardLabelH;
    public TextView rewardLabelI;
    public TextView rewardLabelJ;
    public TextView rewardLabelK;
    public TextView rewardLabelL;
    public TextView rewardLabelM;
    public TextView rewardLabelN;
    public TextView rewardLabelO;
    public TextView rewardLabelP;
    public TextView rewardLabelQ;
    public TextView rewardLabelS;
    public TextView rewardLabelT;
    public TextView rewardLabelU;
    public ImageView wheelImage, arrowImage, glowImage;
    public ImageView lightImageA;
    public ImageView lightImageB;
    public ImageView lightImageC;
    public ImageView lightImageD;

    public boolean isActive = true;
    /**
     * While true, playMusic returns without creating or resuming the player.
     */
    public boolean adShowing = false;

    public final SpinRewardCallback onFinish = new SpinRewardCallback(this, 0);
    public final SpinRewardCallback onClose = new SpinRewardCallback(this, 1);

    public boolean isRewardPending = false;
    public boolean isClosing = false;
    public boolean freeSpinPending = false;
    /**
     * Tells playMusic whether an existing player can be started directly or must first be prepared
     * with prepareAsync.
     */
    public boolean playerReady;
    public String adPlacement;

    public WheelHolder wheel;
    public SpinWheelReplayHolder replayHolder;
    public SpinWheelLightHolder lightHolder;
    public ScoreboardHolder scoreboard;

    /**
     * isSpinning is set by startWheelSpin and cleared by stopSpin; freeSpinAvailable is set by
     * refreshSpinState from whether the reset time has passed.
     */
    public boolean isSpinning, spinStarted, freeSpinAvailable;
    /**
     * Index of the last slot whose value equals bonusValue. If no slot matches, it keeps its
     * earlier value, which is 0 for a new dialog.
     */
    public int targetIndex;
    public int streakBonus;
    public int friendBonus;
    public int bonusValue;
    /**
     * Holds 16 entries after the constructor in modes 0 and 1, one per 22.5-degree wheel slot; it
     * stays null in any other mode.
     */
    public int[] wheelValues;

    public final DailySpinWheelConfig config;

    /**
     * Set to 0 by the constructor. Above zero, refreshSpinState shows the claim layout with this
     * count as won coins in place of a spin, and claimReward shows the claimed toast in mode 1.
     */
    public int pendingSpins;
    /**
     * Stays -1 until refreshSpinState stores one of the STATE_ values below.
     */
    public int buttonState = -1;

    /**
     * Bound to the main looper; stopTimers removes every callback and message queued on it.
     */
    public final Handler spinHandler = new Handler(Looper.getMainLooper());
    public int mode;
    public final DailySpinStats stats;
    /**
     * Values of mode: 0 builds the wheel from the daily tables in the constructor, 1 from the
     * free-spin tables through rebuildWheelValues.
     */
    private static final int MODE_FREE_SPIN = 0;
    private static final int MODE_PENDING_SPIN = 1;
    /**
     * Values stored in buttonState by refreshSpinState: 4 when a free spin is ready, 1 when
     * pending spins can be claimed, 2 when a video spin is offered, 3 when neither remains.
     */
    private static final int STATE_WON_AVAILABLE = 4;
    private static final int STATE_CLAIMABLE = 1;
    private static final int STATE_PLAY_VIDEO = 2;
    private static final int STATE_VIDEO_UNAVAILABLE = 3;
    /**
     * Size of the dp1 dimension in pixels, as getDimension returns it.
     */
    public final float dpUnit;
    public MediaPlayer player;

    /**
     * Invoked by updateCountdown once the reset time has passed.
     */
    public final DailySpinWheelAction onResultReady = new DailySpinWheelAction(this, 1);

    public ResumeTheGame pendingResume;

    /**
     * Computes only the wheel values and bonuses; no view exists yet, and dpUnit is read last
     * whichever branch ran.
     */
    public DailySpinWheelDialog(MainActivity activity, int mode, DailySpinWheelConfig config, DailySpinStats stats, boolean canReplay, EventListener listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        this.stats = stats;
        this.mode = mode;
        this.canReplay = canReplay;
        this.isSpinning = false;
        this.spinStarted = false;
        this.freeSpinAvailable = false;
        this.buttonState = -1;
        this.pendingSpins = 0;
        if (this.mode == MODE_FREE_SPIN) {
            int[] streakValue = config.getStreakValue();
            // Cycles through the streak table by free-spin count, e.g. a 3-entry table with
            // freeSpins 4 picks index 1.
            if (streakValue != null && streakValue.length != 0)
                this.streakBonus = streakValue[stats.freeSpins % streakValue.length];
            else this.streakBonus = 0;

            Map<String, Integer> friendBonusMap = config.getFriendBonusMap();
            int friendCount = Storage.getInstance().getFbFriendCount();
            // The count used is at least the current streak, e.g. 2 friends with streak 5 gives 5.
            if (friendCount < stats.streak) {

                friendCount = stats.streak;
            }
            if (friendBonusMap == null) {

                this.friendBonus = 0;
            } else {

                // keys are friend-count thresholds; a key that is not a number ends the lookup
                try {
                    Set<String> keys = friendBonusMap.keySet();

                    for (String key : keys) {

                        // Every key at or below the count overwrites friendBonus, so the result is
                        // the value of the last qualifying key in the map's iteration order. If no
                        // key qualifies, it stays at its default of 0.
                        if (Integer.parseInt(key) <= friendCount) {

                            Integer bonus = friendBonusMap.get(key);
                            if (bonus != null)
                                this.friendBonus = bonus;
                        }
                    }
                } catch (Exception e) {
                }
            }

            int[] bonusIndexValues = config.getDailySpinBonusIndexValue();
            // Cycles by total spins with negatives clamped to 0, e.g. 4 entries and totalSpins 6
            // picks index 2.
            if (bonusIndexValues != null && bonusIndexValues.length != 0)
                this.bonusValue = bonusIndexValues[Math.max(0, stats.totalSpins) % bonusIndexValues.length];
            else this.bonusValue = 0;

            int[] values = config.getDailySpinWheelValues();
            if(values==null)
                values = new int[0];
            this.wheelValues = new int[16];
            Random random = new Random();

            for (int i = 0; i < this.wheelValues.length; i++) {
                // slots without a configured value get a random filler amount
                if (values.length > i) {
                    wheelValues[i] = values[i];
                } else {
                    // Filler lies in 499..499+bonusValue, e.g. bonusValue 200 gives 499..699, and
                    // bonusValue 0 gives 499. A filler equal to bonusValue also becomes the
                    // target.
                    wheelValues[i] = random.nextInt(bonusValue+1) + 499;
                }
                // A later match replaces an earlier one, so the last matching slot wins.
                if (wheelValues[i] == bonusValue) {
                    targetIndex = i;
                }
            }

        } else if (mode == MODE_PENDING_SPIN) {
            rebuildWheelValues();
        } else {
            // Other modes report dismissal at once; wheelValues is left null.
            dismissAsync();
            listener.onDismiss();
        }

        this.dpUnit = (activity.getResources().getDimension(R.dimen.dp1));
    }

    /**
     * Scales only X, to 0.01 when shrinking or 1 when growing, over 600 ms. It accelerates into
     * the shrink, decelerates out of the grow, and runs onEnd after either.
     */
    public static void scaleView(View view, boolean scaleDown, Runnable onEnd) {
        ViewPropertyAnimator animator = view.animate()
                .scaleX(scaleDown ? 0.01f : 1.0f)
                .setDuration(600);
        animator.withEndAction(onEnd);
        if (scaleDown) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else {
            animator.setInterpolator(new DecelerateInterpolator());
        }

        animator.start();
    }

    public static void blink(View view) {
        // Hidden or gone views are left untouched.
        if (view.getVisibility() != View.VISIBLE) return;

        view.setScaleX(2.0f);
        view.setScaleY(2.6f);

        view.setAlpha(1f);

        // fades in and out endlessly
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1f);
        // With infinite reverse repeats, the alpha runs 0 to 1 to 0, each leg 1 s, until the
        // animation is stopped.
        alphaAnim.setRepeatCount(Animation.INFINITE);
        alphaAnim.setDuration(1000L);
        alphaAnim.setFillAfter(true);
        alphaAnim.setRepeatMode(Animation.REVERSE);

        // fades the view out once the animation ends
        alphaAnim.setAnimationListener(new FadeOutAfterAnimationListener(view));

        view.setAlpha(1f);
        view.startAnimation(alphaAnim);
    }


    public final void fadeInPulse() {
        final DailySpinWheelAction action = new DailySpinWheelAction(this, 4);
        // Raises pulseView to full alpha over 500 ms and then runs action 4 through the end-action
        // runnable.
        this.pulseView.animate().alpha(1.0F).setDuration(500L).withEndAction(new DialogActionRunnable(action, 2)).start();
    }

    public final void playMusic(Context context) {
        // Does nothing while an ad shows, without a context, or with music off in the user's
        // preferences; any exception is swallowed.
        if (!this.adShowing) {
            if (context != null) {
                try {
                    if (UserPreferences.getInstance(context).isMusicOn()) {
                        if (this.player == null) {

                            // The first call creates a looping player and hands the rest of its
                            // setup to DialogActionTask on a new thread.
                            this.player = new MediaPlayer();
                            this.player.setLooping(true);
                            (new Thread(new DialogActionTask(5, this, context))).start();
                        } else {

                            // Later calls resume only a player that is not already playing.
                            if (!this.player.isPlaying()) {


                                if (!this.playerReady) {
                                    this.player.prepareAsync();
                                } else {
                                    this.player.start();
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }

        }
    }

    public final void refreshSpinState(boolean showReplay) {
        // All times are in whole seconds; the reset time is configured in minutes.
        long lastSpinSeconds = this.stats.lastSpinTime / 1000;
        long nowSeconds = System.currentTimeMillis() / 1000;
        long resetSeconds = (long) this.config.getSpinResetTime() * 60;
        // Cleared first so that only the free-spin branch leaves the spin button clickable.
        this.spinButton.setOnClickListener((View.OnClickListener) null);
        // Example: last spin at 1000 s and a 10-minute reset give 600 s; at 1500 s, 100 seconds
        // are left. Once the reset has passed, this value is zero or negative.
        int secondsLeft = (int) (resetSeconds - (nowSeconds - lastSpinSeconds));
        SpinWheelReplayHolder holder;
        // Equivalent to now being at or past lastSpin plus reset, e.g. 1600 s or later in the
        // example above.
        if (nowSeconds > resetSeconds + lastSpinSeconds - 1) {
            // reset time has passed
            if (this.pendingSpins <= 0) {
                this.freeSpinAvailable = true;
                holder = this.replayHolder;
                holder.videoIcon.setVisibility(View.GONE);
                TextView spinAgainText = holder.spinAgainText;
                spinAgainText.setText(spinAgainText.getResources().getString(R.string.free_spin));
                holder.spinAgainButton.setEnabled(true);
                spinAgainText.setTextColor(Color.WHITE);
                this.replayHolder.spinChancesText.setVisibility(View.INVISIBLE);
                this.replayHolder.clearPendingSpin();
                this.replayHolder.startPulse();
                // Resets the watched-video count so the next cooldown offers the full video
                // allowance again.
                Storage.getInstance().setVideoWatchedForFreeSpinCount(0);
                this.spinButton.setOnClickListener(new SpinWheelClickListener(this, 1));
                this.buttonState = STATE_WON_AVAILABLE;
            } else {
                this.replayHolder.setWonCoins(this.pendingSpins);
                this.replayHolder.showWonLayout();
                this.replayHolder.setSpinChances(0);
                this.replayHolder.showClaimButton();
                this.buttonState = STATE_CLAIMABLE;
            }
        } else {
            this.freeSpinAvailable = false;
            int videosWatched = Storage.getInstance().getVideoWatchedForFreeSpinCount();
            // Videos still allowed this cooldown, e.g. 3 available minus 1 watched leaves 2.
            int videosLeft = this.config.getAvailableVideoCount() - videosWatched;
            if (videosLeft <= 0) {
                if (this.pendingSpins <= 0) {
                    this.applyGrayscale();
                    this.replayHolder.disableSpinAgain();
                    holder = this.replayHolder;
                    holder.spinChancesText.setVisibility(View.INVISIBLE);
                    holder.wonAndSpinParent.setBackgroundResource(0);
                    holder.wonValueContainer.setVisibility(View.GONE);
                    holder.wonLabel.setVisibility(View.GONE);
                    holder.coinIcon.setVisibility(View.GONE);
                    View spinAgainParent = holder.spinAgainParent;
                    spinAgainParent.setEnabled(false);
                    spinAgainParent.setClickable(false);
                    spinAgainParent.setVisibility(View.INVISIBLE);
                    holder.spinPlaceholder.setVisibility(View.INVISIBLE);
                    // In this branch secondsLeft is at least 1, so the auto-spin view is clicked
                    // only in the final second of the cooldown.
                    if (secondsLeft <= 1) {
                        this.autoSpinView.callOnClick();
                    }
                    this.buttonState = STATE_VIDEO_UNAVAILABLE;
                } else {
                    this.replayHolder.setWonCoins(this.pendingSpins);
                    this.replayHolder.showWonLayout();
                    this.replayHolder.setSpinChances(0);
                    this.replayHolder.showClaimButton();
                    this.buttonState = STATE_CLAIMABLE;
                }
            } else {
                // Reported each time a rewarded video spin is offered.
                AnalyticsHelper.logPlacementEvent("rewarded_available", "Daily Spin");
                holder = this.replayHolder;
                holder.wonCoins = 1;
                holder.setSpinChances(videosLeft);
                holder = this.replayHolder;
                holder.stopProgress();
                holder.videoIcon.setVisibility(View.VISIBLE);
                TextView spinAgainText = holder.spinAgainText;
                spinAgainText.setText(spinAgainText.getResources().getString(R.string.lucky_spin));
                holder.spinAgainButton.setEnabled(true);
                spinAgainText.setTextColor(Color.WHITE);
                // With nothing pending, the won-coins area is hidden and the placeholder shows
                // instead.
                if (this.pendingSpins <= 0) {
                    this.replayHolder.setWonCoins(0);
                    holder = this.replayHolder;
                    holder.wonAndSpinParent.setBackgroundResource(0);

                    holder.spinPlaceholder.setVisibility(View.VISIBLE);
                    holder.wonValueContainer.setVisibility(View.GONE);
                    holder.wonLabel.setVisibility(View.GONE);
                    holder.coinIcon.setVisibility(View.GONE);
                } else {
                    this.replayHolder.setWonCoins(this.pendingSpins);
                    this.replayHolder.showWonLayout();
                }
                this.buttonState = STATE_PLAY_VIDEO;
            }
            // Both cooldown branches show the countdown, whether or not videos remain.
            this.replayHolder.showNextSpinTimer(secondsLeft);
        }
        // Runs in every case, so even in mode 0 the wheel switches to the free-spin values and
        // streakBonus and friendBonus drop to 0.
        this.rebuildWheelValues();
        // The spin-again button is wired in every state; what it does depends on the state set
        // above.
        this.replayHolder.spinAgainButton.setOnClickListener(new SpinWheelClickListener(this, 2));
        // Passing false updates the panel's contents without showing it.
        if(showReplay)
        this.replayHolder.show();
    }

    public final void applyGrayscale() {
        final ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns the filter into grayscale; it applies only to the wheel image.
        colorMatrix.setSaturation(0);

        final ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);

        this.wheelImage.setColorFilter(colorMatrixColorFilter);
    }

    public final void rebuildWheelValues() {

        // These two bonuses are not used for the free-spin wheel, so they are zeroed.
        streakBonus = 0;
        friendBonus = 0;
        int[] luckyBoxBonusIndexValue = config.getLuckyBoxBonusIndexValue();
        if (luckyBoxBonusIndexValue != null && luckyBoxBonusIndexValue.length != 0)
            bonusValue = luckyBoxBonusIndexValue[Math.max(0, stats.bestStreak) % luckyBoxBonusIndexValue.length];
        else bonusValue = 0;


        int[] values = config.getFreeSpinWheelValues();
        if(values==null)
            values = new int[0];
        wheelValues = new int[16];
        Random random = new Random();

        for (int i = 0; i < wheelValues.length; i++) {
            // slots without a configured value get a random filler amount
            if (values.length > i) {
                wheelValues[i] = values[i];
            } else {
                // Filler lies in 500..499+bonusValue, e.g. bonusValue 200 gives 500..699. A
                // bonusValue of 0 or less gives 500.
                wheelValues[i] = random.nextInt(Math.max(1, bonusValue)) + 500;
            }
            // As in the constructor, the last slot equal to bonusValue becomes the target; a
            // filler can also match.
            if (wheelValues[i] == bonusValue) {
                targetIndex = i;
            }
        }
        // The wheel holder may not be bound yet; when it is, it receives the new values.
        if (wheel != null) {
            wheel.showResult(wheelValues);
        }
    }

    public final void claimReward(OnFunction1 function) {
        // The toast shows only for a mode 1 wheel with spins to claim; function runs afterwards in
        // every case.
        if (this.mode == MODE_PENDING_SPIN && this.pendingSpins > 0) {
            this.wheelContainer.getContext();
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = this.activity.getString(R.string.claimed);
            toast.show();
        }

        function.invoke();
    }

    public final void addOverlay() {

        // Requires wheelContainer to be a ViewGroup; the overlay fills it.
        FrameLayout overlay = new FrameLayout(this.wheelContainer.getContext());
        ((ViewGroup) this.wheelContainer).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posting runs the rest of the setup on the UI thread after the current message, with the
        // overlay already attached.
        this.wheelContainer.post(new DialogActionTask(2, this, overlay));
    }

    public final void startWheelSpin() {

        this.lightHolder.stopBlinking();
        SpinWheelLightHolder lights = this.lightHolder;
        lights.stopBlinking();
        // The light animator is created once and reused on later spins. It counts from the last
        // light index down to 0 each second and restarts forever.
        if (lights.animator == null) {

            lights.animator = ValueAnimator.ofInt(new int[]{lights.lights.length - 1, 0});
            lights.animator.addUpdateListener(new AnimationUpdateDispatcher(lights, 0));
            lights.animator.setDuration(1000L);
            lights.animator.setRepeatCount(ValueAnimator.INFINITE);
            lights.animator.setRepeatMode(ValueAnimator.RESTART);
        }

        lights.animator.start();
        // A fast 2-to-5-degree jitter around the centre, 20 ms per leg, reversing forever; it
        // starts on the wheel image 500 ms later.
        Animation shake = new RotateAnimation(2.0F, 5.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        shake.setRepeatCount(Animation.INFINITE);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setDuration(20L);
        shake.setInterpolator(new AccelerateInterpolator());
        this.wheelImage.postDelayed(new DialogActionTask(3, this, shake), 500L);
        this.isSpinning = true;
        WheelHolder wheelHolder = this.wheel;
        int target = this.targetIndex;
        DialogResultCallback onSpinEnd = new DialogResultCallback(this, 0);
        // With targetIndex in 0..15, slot equals targetIndex.
        int slot = target % 16;
        // seven full turns, then back by the target slot (22.5 degrees per slot)
        Animation spin = new RotateAnimation(0.0F, 2520.0F - target * 22.5F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Example: targetIndex 4 gives 2520 - 90 = 2430 degrees over 5 s. fillAfter keeps the
        // wheel at that final angle after the animation ends.
        spin.setDuration(5000L);
        spin.setFillAfter(true);
        spin.setInterpolator(new DecelerateInterpolator(0.9F));
        // At the spin's end the listener gets the slot and onSpinEnd, the callback built with code
        // 0.
        spin.setAnimationListener(new WheelHolderAnimationListener(wheelHolder, onSpinEnd, slot));
        // The rotation runs on the holder's root, while the shake runs on wheelImage; stopSpin
        // clears both.
        wheelHolder.root.startAnimation(spin);
    }

    public final void animateLeftRewardView(int index) {
        // Indexes past the end are ignored.
        if (index >= this.leftRewardViews.length) {

        } else {

            // Slides the view back to its laid-out position and full alpha over 800 ms,
            // overshooting slightly.
            this.leftRewardViews[index].animate().alpha(1.0F).translationX(0.0F).setDuration(800L).setInterpolator(new OvershootInterpolator()).start();
        }
    }

    public final void animateRightRewardView(int index) {
        // Indexes past the end are ignored, as on the left side.
        if (index >= this.rightRewardViews.length) {

        } else {

            this.rightRewardViews[index].animate().alpha(1.0F).translationX(0.0F).setDuration(800L).setInterpolator(new OvershootInterpolator()).start();
        }
    }

    public final void stopPulse() {
        View view = this.pulseView;
        // Acts only when a view Animation is attached; the alpha is then set to 0 so the pulse
        // stays hidden.
        if (view != null && view.getAnimation() != null) {
            this.pulseView.getAnimation().cancel();
            this.pulseView.clearAnimation();
            this.pulseView.setAlpha(0.0F);
        }
    }

    /**
     * Stops the wheel: the spin flag, the rotation and the shake on the wheel image.
     */
    public final void stopSpin() {
        isSpinning = false;
        if (wheel != null) {
            // Clearing also drops the fillAfter hold, so the root returns to its unrotated angle.
            wheel.root.clearAnimation();
        }
        wheelImage.clearAnimation();
    }

    /**
     * Clears the click listeners set on the wheel's buttons, so nothing fires after teardown.
     */
    public final void clearListeners() {
        spinButton.setOnClickListener(null);
        // The auto-spin view may be unbound; replayHolder must not be null here.
        if (autoSpinView != null) {
            autoSpinView.setOnClickListener(null);
        }
        replayHolder.spinAgainButton.setOnClickListener(null);
    }

    /**
     * Closes the wheel as its close button does and runs action (back press) when the slide-out
     * that the close starts ends, in place of the close button's end.
     */
    public final void closeWithAction(OnFunction1 action) {
        // Set before the claim so anything checking isClosing sees the close as under way.
        isClosing = true;
        claimReward(() -> {
            new DailySpinWheelAction(this, 3).invoke();
            // Relies on action 3 having started an Animation on wheelContainer before it returns;
            // otherwise getAnimation is null. The new listener replaces the one the close set.
            wheelContainer.getAnimation().setAnimationListener(new ForwardingAnimationListener(() -> {
                // cleared first: a view removed while it holds an animation stays drawn as a disappearing child
                wheelContainer.clearAnimation();
                action.invoke();
            }));
        });
    }

    public final void dismissAsync() {
        (new Thread(new SpinWheelAnimationTask(this, 2))).start();
    }

    public interface EventListener {
        void onDismiss();

        /**
         * Receives the spin result and a weak reference to the dialog.
         */
        void onSpinResult(int result, WeakReference dialogRef);
    }

    public final void updateCountdown() {
        long lastSpinSeconds = this.stats.lastSpinTime / 1000;
        long nowSeconds = System.currentTimeMillis() / 1000;
        long resetSeconds = (long) this.config.getSpinResetTime() * 60;
        // Uses the same seconds arithmetic as refreshSpinState: at or past the reset time, the
        // pending spin is cleared and onResultReady fires; before it, the timer shows the seconds
        // left.
        if (nowSeconds > lastSpinSeconds + resetSeconds - 1) {
            this.replayHolder.clearPendingSpin();
            this.onResultReady.invoke();
        } else {
            this.replayHolder.showNextSpinTimer((int) (resetSeconds - (nowSeconds - lastSpinSeconds)));
        }

    }

    /** Set by the activity while it is stopped, so its onStart brings the wheel up to date. */
    public boolean wasStopped;

    /** The activity's name for mode: 1 once the daily spin is used and the replay wheel shows. */
    public final int getState() {
        return mode;
    }

    /** Shows the spin as ready again, with the replay panel left as it is. */
    public final void showSpinReady() {
        refreshSpinState(false);
    }

    public final void refresh(boolean showReplay) {
        // Passes straight through to refreshSpinState.
        refreshSpinState(showReplay);
    }

    /**
     * Stops the wheel's timed work while the activity is away: queued spin steps are dropped and
     * the music player is released, so initialize starts it again.
     */
    public final void stopTimers() {
        // A null token removes every queued callback and message.
        spinHandler.removeCallbacksAndMessages(null);
        new SpinWheelAnimationTask(this, 2).run();
    }

    /** False while there is no music player, as after stopTimers. */
    public final boolean isInitialized() {
        return player != null;
    }

    /** Starts the wheel's music again for the returning activity. */
    public final void initialize(Context context) {
        // playMusic creates no player while music is off or an ad shows, so isInitialized can stay
        // false after this call.
        playMusic(context);
    }
}
