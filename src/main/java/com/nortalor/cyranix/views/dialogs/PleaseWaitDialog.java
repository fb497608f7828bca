/*
 * Shows a full-screen waiting dialog in which four suit icons pulse one after another until it is
 * dismissed. onViewCreated creates a Handler and posts animationRunnable. Each run grows one icon,
 * picked by frameIndex mod 4, and reposts itself. Each grow animation carries a listener that
 * starts the matching shrink when it ends, so every icon scales from 1 to 1.4 and back. onDismiss
 * removes the pending runnable and clears handler, and the runnable does nothing once handler is
 * null, which ends the loop. A cancel button is wired only when the dialog is cancelable.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

public class PleaseWaitDialog extends androidx.fragment.app.DialogFragment {
    public ImageView spadeIcon;
    public ImageView heartIcon;
    public ImageView clubIcon;
    public ImageView diamondIcon;
    public Handler handler;
    /**
     * The gap in milliseconds after each of the first three icons in a cycle, and also the delay
     * before the first run.
     */
    public final int frameDelay = 100;
    /**
     * Counts runs and is never reset, even when the view is created again. Only its value mod 4
     * matters.
     */
    public int frameIndex = 0;
    public View cancelButton;

    /**
     * Scales from 1.4 back to 1 around the view's centre over 400 ms. Starting at 1.4 matches
     * where growView ends, so the pulse looks continuous. A null view is skipped without
     * animating.
     */
    public static void shrinkView(View view) {

        Animation animation1 = new ScaleAnimation(1.4f, 1f,
                1.4f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        if (view == null) return;

        animation1.setDuration(400);
        view.startAnimation(animation1);
    }

    /**
     * Scales from 1 to 1.4 around the view's centre over 400 ms. The optional listener is how
     * callers chain the shrink when the grow ends.
     */
    public static void growView(View view, Animation.AnimationListener animationListener) {

        Animation animation1 = new ScaleAnimation(1f, 1.4f,
                1f, 1.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        if (view == null) return;

        animation1.setDuration(400);
        if (animationListener != null)
            animation1.setAnimationListener(animationListener);
        view.startAnimation(animation1);
    }

    /**
     * Each of the four suit listeners ends its icon's grow with a shrink of that same icon. Their
     * start and repeat hooks are unused.
     */
    public final Animation.AnimationListener spadeAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            shrinkView(spadeIcon);
        }
    };

    public final Animation.AnimationListener heartAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            shrinkView(heartIcon);
        }
    };

    public final Animation.AnimationListener clubAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            shrinkView(clubIcon);
        }
    };

    public final Animation.AnimationListener diamondAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            shrinkView(diamondIcon);
        }
    };

    // Pulses the four suit icons in turn, pausing longer after the last one
    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Timeline after onViewCreated: spade at 100 ms, heart at 200, club at 300,
                // diamond at 400, then spade again at 1000, so one cycle lasts 900 ms. Each pulse
                // takes 800 ms (400 to grow plus 400 to shrink), so the spade's pulse ends at 900,
                // before its next start.
                int delay = frameDelay;
                // Once onDismiss has cleared handler, a run that still fires does nothing and
                // posts nothing, which stops the loop.
                if (handler != null) {
                    if (frameIndex % 4 == 0) {
                        PleaseWaitDialog.growView(spadeIcon, spadeAnimationListener);
                        handler.postDelayed(this, delay);
                    } else if (frameIndex % 4 == 1) {
                        PleaseWaitDialog.growView(heartIcon, heartAnimationListener);
                        handler.postDelayed(this, delay);
                    } else if (frameIndex % 4 == 2) {
                        PleaseWaitDialog.growView(clubIcon, clubAnimationListener);
                        handler.postDelayed(this, delay);
                    } else if (frameIndex % 4 == 3) {
                        PleaseWaitDialog.growView(diamondIcon, diamondAnimationListener);
                        // The diamond frame waits 600 ms instead of frameDelay, which makes the
                        // longer pause before the spade starts again.
                        handler.postDelayed(this, 600);
                    }
                    frameIndex++;
                }
            } catch (Exception e) {
                // An exception thrown before the repost is logged and leaves nothing posted, so
                // the animation stops for this showing.
                CommonUtil.logException(e);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View rootView = inflater.inflate(R.layout.dialog_please_wait, container, false);
        this.spadeIcon = rootView.findViewById(R.id.pw_spade);
        this.heartIcon = rootView.findViewById(R.id.pw_heart);
        this.clubIcon = rootView.findViewById(R.id.pw_club);
        this.diamondIcon = rootView.findViewById(R.id.pw_diamond);
        this.cancelButton = rootView.findViewById(R.id.btnCancel);
        // The cancel button is wired and shown only when the dialog is cancelable. Otherwise it keeps its layout
        // visibility.
        if (isCancelable() && this.cancelButton != null) {
            this.cancelButton.setOnClickListener(new DialogClickListener(this, 12));
            this.cancelButton.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The pending runnable can only be removed through the handler that posted it, so it is
        // removed before handler is dropped.
        if (this.handler != null)
            this.handler.removeCallbacks(this.animationRunnable);
        this.handler = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        try {
            Dialog dialog = this.getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
                if (layoutParams != null) {
                    // The dialog window fills the screen in both directions.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    this.getDialog().getWindow().setAttributes(layoutParams);
                    this.getDialog().getWindow().getDecorView().setSystemUiVisibility(5126);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any loop left from an earlier view is cancelled first, so two runnables never share
        // frameIndex and double the pulse rate.
        if (handler != null)
            handler.removeCallbacks(this.animationRunnable);
        handler = null;
        // new Handler() binds to the looper of the calling thread, the main thread during view
        // creation, so the runnable and its animations run there.
        handler = new Handler();
        // frameDelay also sets the first pause: the spade pulse starts 100 ms after the view is
        // created.
        handler.postDelayed(this.animationRunnable, frameDelay);
    }
}
