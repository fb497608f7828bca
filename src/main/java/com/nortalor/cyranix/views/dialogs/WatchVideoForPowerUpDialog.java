/*
 * Runs a modal offer to watch a rewarded interstitial ad for a power-up.
 * WatchVideoPowerUpClickListener turns button taps into dismissals or into showAd, which hands the
 * ad service a content callback and a RewardedAdCallback. The dialog, the listener and the ad
 * callbacks share public fields on this object: the session id, rewardEarned, waitingForAd, the
 * progress and failure views, and the main-thread handler. Results reach the host through
 * RewardResultCallback, and onRewardResult comes before onDismiss when an ad path sends both.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedInterstitial;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;

import java.util.UUID;

/**
 * Dialog that offers a power-up in exchange for a rewarded interstitial ad. It cannot be cancelled
 * by the back key or an outside touch. It closes only through its buttons, the countdown or the ad
 * callbacks, and reports to the host through RewardResultCallback.
 */
public class WatchVideoForPowerUpDialog extends Dialog {
    public static final int defaultActionId = 0;
    public ImageView cancelButton;
    public LinearLayout watchVideoButton;
    public final Context context;
    /**
     * Bound to the main looper, so adTimeoutRunnable and countdownRunnable run on the UI thread
     * and may touch views directly.
     */
    public final Handler handler;
    /**
     * Seconds left on the countdown. onCreate sets it from storage or saved state, and
     * countdownRunnable steps it down.
     */
    public int timeLeftInSec = 0;
    public final RewardResultCallback callback;

    /**
     * Ties the click, start and reward log events of one ad attempt together. It is created lazily
     * and kept once set, so showAd reuses an id already assigned by the click listener or the
     * countdown.
     */
    public String rewardSessionId;
    public boolean rewardEarned;

    // Buffering UI
    public View progressView;
    public View failedView;
    /**
     * True from the watch-button tap until an ad callback or the timeout clears it.
     * adTimeoutRunnable acts only while it is true, so a timeout that fires after the ad has
     * answered changes nothing.
     */
    public boolean waitingForAd = false;
    /**
     * If no ad callback has arrived when the ad-load timeout fires, this swaps the spinner for the
     * failure view and lets the user tap again.
     */
    public final Runnable adTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (waitingForAd) {
                waitingForAd = false;
                if (progressView != null) progressView.setVisibility(View.GONE);
                if (failedView != null) failedView.setVisibility(View.VISIBLE);
                if (watchVideoButton != null) watchVideoButton.setEnabled(true);
            }
        }
    };

    public TextView timerText;
    public View skipButton;

    public interface CallBack {}

    /**
     * onDismiss is sent when the dialog closes through cancel(), a button, a failed countdown or
     * an unrewarded ad. A rewarded ad leaves the dialog open after onRewardResult(true).
     */
    public interface RewardResultCallback {
        /**
         * @param rewardEarned
         *              true: if user has earned reward for watching the video, false otherwise.
         */
        void onRewardResult(boolean rewardEarned);

        void onDismiss();
    }

    public WatchVideoForPowerUpDialog(MainActivity context, RewardResultCallback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.75f);
        }
        this.context = context;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Logs the clicked event right after requesting the ad, whatever the ad does next. The
     * dismissed and failed handlers below take the same steps: stop waiting, cancel the timeout,
     * hide the spinner, re-enable the button, log completion if rewarded, report the result, and
     * close only when no reward was earned.
     */
    public final void showAd (){
        if (rewardSessionId == null) rewardSessionId = UUID.randomUUID().toString();
        InitRewardedInterstitial.INSTANCE.showRewardedInterstitialAd(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                final RewardResultCallback callback = WatchVideoForPowerUpDialog.this.callback;
                waitingForAd = false;
                handler.removeCallbacks(adTimeoutRunnable);
                if (progressView != null) progressView.setVisibility(View.GONE);
                if (watchVideoButton != null) watchVideoButton.setEnabled(true);
                // rewardEarned is read as it stands when the ad closes, since nothing in this
                // handler sets it.
                if (rewardEarned) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "ri");
                    AnalyticsHelper.logEventInternal("pup_popup_vid_complete", bundle);
                    bundle = new Bundle();
                    bundle.putString("from", "popup");
                    bundle.putString("type", "ri");
                    AnalyticsHelper.logEventInternal("pup_rv", bundle);
                }
                if (context != null && callback != null) {
                    callback.onRewardResult(rewardEarned);
                }

                // When a reward was earned, the dialog stays showing and no onDismiss is sent from
                // here.
                if (!rewardEarned) {
                    dismiss();
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                final RewardResultCallback callback = WatchVideoForPowerUpDialog.this.callback;
                waitingForAd = false;
                handler.removeCallbacks(adTimeoutRunnable);
                if (progressView != null) progressView.setVisibility(View.GONE);
                if (watchVideoButton != null) watchVideoButton.setEnabled(true);
                if (rewardEarned) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "ri");
                    AnalyticsHelper.logEventInternal("pup_popup_vid_complete", bundle);
                    bundle = new Bundle();
                    bundle.putString("from", "popup");
                    bundle.putString("type", "ri");
                    AnalyticsHelper.logEventInternal("pup_rv", bundle);
                }
                if (context != null && callback != null) {
                    callback.onRewardResult(rewardEarned);
                }

                if (!rewardEarned) {
                    dismiss();
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The start event is logged only with a session id and a MainActivity context. Any
                // exception from storage or logging is swallowed, so it cannot escape into the ad
                // callback.
                String rewardSessionId = WatchVideoForPowerUpDialog.this.rewardSessionId;
                try {
                    String userID = Storage.getInstance().getUserID();
                    if (context instanceof MainActivity && rewardSessionId != null) {
                        ((MainActivity) context).mainViewModel.logRewardedEvent(userID, "Powerup", "start", rewardSessionId, "rewarded_interstitial", null);
                    }
                } catch (Exception ignored) {}
            }
        }, new RewardedAdCallback(this, 7));
        Bundle bundle = new Bundle();
        bundle.putString("state", "clicked");
        AnalyticsHelper.logEventInternal("powerUp_by_ad_popup", bundle);
    }

    /**
     * setCancelable(false) keeps the back key and outside touches from cancelling, so this runs
     * when cancel() is called directly. It closes the dialog first and then notifies onDismiss.
     */
    @Override
    public final void cancel() {
        super.cancel();
        final RewardResultCallback callback = this.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Each run takes one second off timeLeftInSec and reposts itself while time remains. Starting
     * from 3, it shows 2, then 1, and at 0 it shows the ad. If no ad has loaded, it toasts,
     * notifies onDismiss and closes instead. A start of 0 drops to -1, and nothing is reposted.
     */
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            final Context context = WatchVideoForPowerUpDialog.this.context;
            if (--timeLeftInSec == 0) {
                // Time is up. Start showing ad.
                if (!InitRewardedInterstitial.INSTANCE.hasLoadedRewardedInterstitialAd()) {
                    if (context != null) {
                        final FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                        customToast.message = "Loading ad failed, try again";
                        customToast.show();
                    }
                    final WatchVideoForPowerUpDialog.RewardResultCallback callback = WatchVideoForPowerUpDialog.this.callback;
                    if (callback != null) {
                        callback.onDismiss();
                    }
                    dismiss();
                    return;
                }

                // A session id is made and the click event is logged here only when no tap has
                // already created one.
                if (rewardSessionId == null) {
                    rewardSessionId = UUID.randomUUID().toString();
                    try {
                        String userID = Storage.getInstance().getUserID();
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).mainViewModel.logRewardedEvent(userID, "Powerup", "click", rewardSessionId, "rewarded_interstitial", null);
                        }
                    } catch (Exception ignored) {}
                }
                showAd();
            } else if (timeLeftInSec > 0) {
                handler.postDelayed(this, 1000L);
            }
            if (timerText != null) {
                timerText.setText(String.valueOf(timeLeftInSec));
            }
        }
    };

    /**
     * Wires actions 0 (cancel icon), 1 (skip) and 2 (watch video) to
     * WatchVideoPowerUpClickListener. skipButton and timerText are null-checked, so the layout may
     * leave them out.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_video_for_power_up_2);

        LinearLayout subsButtonView = findViewById(R.id.subsButton);

        watchVideoButton = findViewById(R.id.btnWatchVideo);
        TextView subscribePrice = findViewById(R.id.thenPrice);
        TextView subscribePerMonth = findViewById(R.id.subscribe_per_month);
        cancelButton = findViewById(R.id.cancel_button);
        progressView = findViewById(R.id.rewardAdProgressView);
        failedView = findViewById(R.id.rewardAdFailedView);
        timerText = findViewById(R.id.tvTimer);
        skipButton = findViewById(R.id.btnSkip);

        cancelButton.setOnClickListener(new WatchVideoPowerUpClickListener(this, 0));
        if (skipButton != null) {
            skipButton.setOnClickListener(new WatchVideoPowerUpClickListener(this, 1));
        }
        // A fresh dialog reads the countdown length from storage. A restored one keeps the saved
        // value and shows it only while time remains.
        if (savedInstanceState == null) {
            timeLeftInSec = Storage.getInstance().getRewardInterstitialSkipTime();
            if (timerText != null) {
                timerText.setText(String.valueOf(timeLeftInSec));
            }
        } else {
            if (savedInstanceState.containsKey("timeLeftInSec")) {
                timeLeftInSec = savedInstanceState.getInt("timeLeftInSec");
            }
            if (timeLeftInSec > 0 && timerText != null) {
                timerText.setText(String.valueOf(timeLeftInSec));
            }
        }
        Bundle displayedBundle = new Bundle();
        displayedBundle.putString("state", "displayed");
        AnalyticsHelper.logEventInternal("powerUp_by_ad_popup", displayedBundle);
        if (watchVideoButton != null) {
            // Clicking on watch video button.

            watchVideoButton.setOnClickListener(new WatchVideoPowerUpClickListener(this, 2));
        }
    }

    /**
     * Writes the countdown under the key that onCreate reads back, so a recreated dialog resumes
     * at the same second.
     */
    @Override
    public final Bundle onSaveInstanceState() {
        Bundle val = super.onSaveInstanceState();
        if (val == null) {
            val = new Bundle();
        }
        val.putInt("timeLeftInSec", timeLeftInSec);
        return val;
    }

    @Override
    public final void onStop() {
        // Cancels the countdown and then every other pending post on this handler, including the
        // ad-load timeout, so none of them touches the views after the dialog stops.
        super.onStop();
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacksAndMessages(null);
    }
}
