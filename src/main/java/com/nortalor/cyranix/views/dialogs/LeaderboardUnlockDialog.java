/*
 * Shows a full-screen dialog that displays a required level and walks the user through three
 * buttons: two watch-video buttons and an unlock button. The host MainActivity's retryAttempts
 * counter decides which step is active. onCreate fills the progress bars of finished steps,
 * refreshUnlockButtons highlights the next button with a scale-and-wobble animation, and onClick
 * acts only on the button that matches the count. Rewarded-ad results come back through a
 * FullScreenContentCallback, where the awaitingReward flag chooses between posting a progress
 * runnable and resetting the row. Each accepted click gets a request id that links its logged
 * 'click' and 'start' events.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.customViews.CustomFrameLayout;
import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.UUID;

public class LeaderboardUnlockDialog extends Dialog implements View.OnClickListener {

    /**
     * Stored as Activity but cast to MainActivity throughout to read retryAttempts and
     * mainViewModel, so the dialog must be built from a MainActivity or those casts throw
     * ClassCastException.
     */
    public final Activity hostActivity;
    public final UnlockCallBack unlockCallback;
    /**
     * Null until the first accepted click; onClick assigns a fresh random UUID per ad request so
     * the 'click' event and the later 'start' event carry the same id.
     */
    public String unlockRequestId;
    public final int requiredLevel;

    public TextView unlockText;
    public CustomFrameLayout watchVideo1Parent;
    public CustomFrameLayout watchVideo2Parent;
    public CustomFrameLayout unlockVideoParent;
    public ImageView watchVideo1Icon;
    public ImageView watchVideo2Icon;
    public ImageView unlockVideoIcon;
    public ProgressBar watchVideo1Progress;
    public ProgressBar watchVideo2Progress;
    public ProgressBar unlockVideoProgress;
    public ProgressBar watchVideoView1;
    public ProgressBar watchVideoView2;
    public static final int initialState = 0;
    /**
     * Read and cleared by the ad callbacks: true makes a dismissed or failed ad post a
     * LeaderboardProgressRunnable for its row, false makes it reset the row through
     * resetRewardRow.
     */
    public boolean awaitingReward;

    public LeaderboardUnlockDialog(FragmentActivity activityContext, int level, UnlockCallBack callback) {
        super(activityContext, R.style.fullscreeendialog_1);

        hostActivity = activityContext;
        unlockCallback = callback;

        // Has to run before setContentView in onCreate, because requesting a window feature after
        // content is set throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();

        if (window != null) {
            // A transparent window background means only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        requiredLevel = level;
    }

    /**
     * Scales the view back to 1.0 over 500 ms. When that ends, LeaderboardVisibilityRunnable is posted
     * 500 ms later. Inside the anonymous class, `this` is the animator listener, not the dialog.
     */
    public final void animateScaleReset(final View view, final boolean state) {
        Context context = getContext();

        // Skips the animation when the dialog has no context or no view is given.
        if (context == null || view == null) {
            return;
        }

        view.animate().scaleX( 1.0f ).scaleY( 1.0f ).setDuration( 500 ).setInterpolator( new OvershootInterpolator() ).setListener( new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.postDelayed( new LeaderboardVisibilityRunnable( LeaderboardUnlockDialog.this, view, state ), 500 );
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        } ).start();
    }

    /**
     * Pops the view up, wobbles it, then hands it to animateScaleReset. state true scales to 1.2x,
     * as used for the video buttons; false scales to 1.4x and relabels unlockText once the wobble
     * ends. The view must be a CustomFrameLayout whose field a is true, otherwise nothing happens.
     */
    public final void animateScaleUp(final View view, final boolean state) {
        Context context = getContext();
        if (context == null || view == null) {
            return;
        }
        if (!((CustomFrameLayout) view).a) {
            return;
        }

        final float scale = (state == true) ? 1.2f : 1.4f;

        view.animate().scaleX( scale ).scaleY( scale ).setDuration( 500 ).setInterpolator( new OvershootInterpolator() ).setListener( new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                final Context context = getContext();

                // The field a is checked again because it may have changed during the 500 ms
                // scale; if it is now false the wobble is skipped and the view only scales back.
                if (context != null && view != null && ((CustomFrameLayout) view).a) {

                    // Swings between 0 and 3 degrees about the view centre; repeat count 4 in
                    // REVERSE mode gives five 150 ms passes, about 750 ms in all.
                    Animation rotate = new RotateAnimation( 0.f, 3.f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5F );

                    rotate.setRepeatCount( 4 );
                    rotate.setRepeatMode( Animation.REVERSE );
                    rotate.setDuration( 150 );
                    rotate.setAnimationListener( new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            animateScaleReset( view, state );

                            // Only the unlock button (state false) gets the open label, white
                            // colour and 1.2x text scale.
                            if (!state) {
                                unlockText.setText( getContext().getString( R.string.open ) );
                                unlockText.setTextColor( Color.WHITE );
                                unlockText.setScaleX( 1.2f );
                                unlockText.setScaleY( 1.2f );
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    } );
                    view.startAnimation( rotate );
                } else if (context != null && view != null && !((CustomFrameLayout) view).a) {
                    animateScaleReset( view, state );
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        } ).start();
    }

    /**
     * Clears every button's animation and calls setAnimating(false) on all three before picking at
     * most one to animate from retryAttempts. Below 1 picks the first video button, 1 picks the
     * second, and 2 picks the unlock button, which is also relabelled. For example, retryAttempts
     * 1 animates watchVideo2Parent at 1.2x, and 3 or more leaves all three idle.
     */
    public final void refreshUnlockButtons() {
        watchVideo1Parent.clearAnimation();
        watchVideo2Parent.clearAnimation();
        unlockVideoParent.clearAnimation();

        watchVideo1Parent.setAnimating(false);
        watchVideo2Parent.setAnimating(false);
        unlockVideoParent.setAnimating(false);

        if (((MainActivity) hostActivity).retryAttempts < 1) {
            watchVideo1Parent.setAnimating(true);
            animateScaleUp(watchVideo1Parent, true);
        } else if (((MainActivity) hostActivity).retryAttempts < 2) {
            watchVideo2Parent.setAnimating(true);
            animateScaleUp(watchVideo2Parent, true);
        } else if (((MainActivity) hostActivity).retryAttempts < 3) {
            unlockVideoParent.setAnimating(true);
            unlockText.setText(getContext().getString(R.string.open));
            unlockText.setTextColor(Color.WHITE);
            unlockText.setScaleX( 1.2f );
            unlockText.setScaleY( 1.2f );
            animateScaleUp(unlockVideoParent, false);
        }
    }

    /**
     * index names the row, 1 or 2, that the ad callbacks update. Any other value passes both
     * callbacks' index checks without effect, and resetRewardRow ignores it too.
     */
    public final void showRewardedAd(final int index) {
        final int beforeAttempts = ((MainActivity) hostActivity).retryAttempts;
        try {
            // Initialisation errors are swallowed so the ad is still requested below.
            InitRewardedAds.INSTANCE.initIfNeeded(hostActivity);
        } catch (Exception ignored) {}

        InitRewardedAds.INSTANCE.showRewardedAd(new FullScreenContentCallback() {

            @Override
            public void onAdShowedFullScreenContent() {
                if (hostActivity instanceof MainActivity) {
                    // The 'start' event is logged only after a click has produced a request id;
                    // logging errors are ignored so they cannot interrupt the ad.
                    if (unlockRequestId != null) {
                        final String userId = Storage.getInstance().getUserID();
                        try {
                            ((MainActivity) hostActivity).mainViewModel.logRewardedEvent(userId, "Leaderboard Unlock", "start", unlockRequestId, "rewarded", null);
                        } catch (Exception ignored) {}
                    }
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (awaitingReward) {
                    // Clearing the flag first consumes it once per ad; the row's progress runnable
                    // is then posted 500 ms later on that row's progress bar.
                    awaitingReward = false;
                    if (index == 1) {
                        if (hostActivity != null) {
                            watchVideo1Progress.postDelayed( new LeaderboardProgressRunnable(LeaderboardUnlockDialog.this, 1), 500 );
                        }
                    } else if (index == 2) {
                        if (hostActivity != null) {
                            watchVideo2Progress.postDelayed( new LeaderboardProgressRunnable(LeaderboardUnlockDialog.this, 2), 500 );
                        }
                    }
                } else {
                    // With no pending reward the row is made clickable again and the highlighted
                    // button is recomputed.
                    resetRewardRow(LeaderboardUnlockDialog.this, index);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Handled exactly like a failed show: a pending reward advances the row, otherwise
                // the row is reset.
                if (awaitingReward) {
                    awaitingReward = false;
                    if (index == 1) {
                        if (hostActivity != null) {
                            watchVideo1Progress.postDelayed( new LeaderboardProgressRunnable(LeaderboardUnlockDialog.this, 1), 500 );
                        }
                    } else if (index == 2) {
                        if (hostActivity != null) {
                            watchVideo2Progress.postDelayed( new LeaderboardProgressRunnable(LeaderboardUnlockDialog.this, 2), 500 );
                        }
                    }
                } else {
                    resetRewardRow(LeaderboardUnlockDialog.this, index);
                }
            }
        }, new RewardedAdCallback(this, 3));
    }

    /**
     * Each button acts only at its own step: watch_video1 while retryAttempts is below 1,
     * watch_video2 at exactly 1, and unlock_video above 1. Clicks at any other count are ignored.
     */
    @Override
    public final void onClick(View v) {
        if (v == null || getContext() == null) {
            return;
        }

        int retryAttempts = ((MainActivity) hostActivity).retryAttempts;

        final int viewId = v.getId();

        if (viewId == R.id.watch_video1) {
            if (((MainActivity) hostActivity).retryAttempts < 1) {
                final String userId = Storage.getInstance().getUserID();
                // A new id per click keeps each ad attempt's log events grouped on their own.
                unlockRequestId = UUID.randomUUID().toString();
                try {
                    ((MainActivity) hostActivity).mainViewModel.logRewardedEvent(userId, "Leaderboard Unlock", "click", unlockRequestId, null);
                } catch (Exception ignored) {
                }
                showRewardedAd(1);
            }
        } else if (viewId == R.id.watch_video2) {
            if (retryAttempts == 0) {
            } else if (retryAttempts == 1) {
                final String userId = Storage.getInstance().getUserID();
                unlockRequestId = UUID.randomUUID().toString();
                try {
                    ((MainActivity) hostActivity).mainViewModel.logRewardedEvent(userId, "Leaderboard Unlock", "click", unlockRequestId, null);
                } catch (Exception ignored) {
                }
                showRewardedAd(2);
            }
        } else if (viewId == R.id.unlock_video) {
            if (retryAttempts == 0) {

            } else if (retryAttempts == 1) {

            } else if (retryAttempts > 1) {
                // The unlock button shows no ad; it only posts a LeaderboardProgressRunnable with
                // index 0 after 500 ms.
                unlockVideoProgress.postDelayed( new LeaderboardProgressRunnable(this, 0 ), 500 );
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_leaderboard_unlock_new);
        // Stretches the window to fill the screen; a failure here is only printed, so the dialog
        // still builds at its default size.
        try {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(lp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        unlockText = findViewById(R.id.unlock);

        TextView unlockLevel = (TextView) findViewById(R.id.lb_u_unlock_level);
        // The required level passed to the constructor is formatted into the msg_vip_locked
        // string.
        unlockLevel.setText( hostActivity.getString( R.string.msg_vip_locked, requiredLevel) );

        watchVideo1Icon = findViewById(R.id.watch_video1);
        watchVideo2Icon = findViewById(R.id.watch_video2);
        unlockVideoIcon = findViewById(R.id.unlock_video);

        watchVideo1Progress = findViewById(R.id.watch_video1_progressbar);
        watchVideo2Progress = findViewById(R.id.watch_video2_progressbar);
        unlockVideoProgress = findViewById(R.id.unlock_video_progressbar);

        watchVideo1Parent = findViewById(R.id.watch_video1_parent);
        watchVideo2Parent = findViewById(R.id.watch_video2_parent);
        unlockVideoParent = findViewById(R.id.unlock_video_parent);

        // Clicks are taken on the icons, not the parent frames, so onClick compares view ids
        // against the icon ids.
        watchVideo1Icon.setOnClickListener(this);
        watchVideo2Icon.setOnClickListener(this);
        unlockVideoIcon.setOnClickListener(this);

        watchVideoView1 = findViewById(R.id.watch_video_view1);
        watchVideoView2 = findViewById(R.id.watch_video_view2);

        View cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener( new DialogClickListener( this, 9 ) );

        // Restores the bars for steps already done: attempts 1 fills only the first pair, 2 or
        // more fills both pairs.
        int attempts = ((MainActivity) hostActivity).retryAttempts;

        if (attempts >= 1) {
            watchVideo1Progress.setProgress( 100 );
            watchVideoView1.setProgress( 100 );
        }
        if (attempts >= 2) {
            watchVideo2Progress.setProgress( 100 );
            watchVideoView2.setProgress( 100 );
        }

        // Runs last because it uses the parent frames and unlockText bound above.
        refreshUnlockButtons();
    }

    /**
     * Implemented by the caller; UnlockCompleteListener calls onUnlocked just before it dismisses
     * the dialog.
     */
    public interface UnlockCallBack {
        void onUnlocked();
    }

    public interface LeaderboardRewardCallBack {

    }

    /**
     * Restores row 1 or 2 after an ad ends with no pending reward: hides its loading spinner,
     * re-enables its icon and recomputes the highlighted button. Any other index finds no views
     * and does nothing. Although static, it needs a dialog whose onCreate has already run, since
     * it reads the bound icon and frame fields.
     */
    public static void resetRewardRow(LeaderboardUnlockDialog dialog, int index) {

        ProgressBar pb = null;
        ImageView iv= null;
        CustomFrameLayout cfl = null;

        if (index == 1) {
            // The spinners are looked up on each call rather than kept in fields; a missing id
            // yields null, which the checks below handle.
            pb = dialog.findViewById( R.id.pbVideoLoading1 );
            iv = dialog.watchVideo1Icon;
            cfl = dialog.watchVideo1Parent;
        } else if (index == 2){
            pb = dialog.findViewById( R.id.pbVideoLoading2 );
            iv = dialog.watchVideo2Icon;
            cfl = dialog.watchVideo2Parent;
        }

        if (pb != null) {
            pb.setVisibility( View.GONE );
        }

        if (iv != null) {
            iv.setEnabled(true);
        }

        if (cfl != null) {
            dialog.refreshUnlockButtons();
        }
    }
}
