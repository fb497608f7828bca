/*
 * Runs one of nine UI actions selected by a case id, each casting the target and an extra argument
 * to the types that case needs. The actions refresh a local room's player slots, load a help page
 * into a web view, start coin and wheel rotation animations, move and size a highlight over a
 * wheel wedge, prepare background music for the spin dialog, fire a surprise dialog's listener and
 * dismiss it, or start a Lottie animation. Both fields are untyped, so the caller must pair each
 * id with matching objects, or run throws ClassCastException.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnimatorLibrary;

public final class DialogActionTask implements Runnable {

    /**
     * target is the object acted on and argument the extra input; in case 6 the target is itself
     * the coin parent layout rather than a dialog.
     */
    public final Object target, argument;
    public final int caseId;

    public DialogActionTask(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (caseId) {

            case 0:
                LocalChallengeFragment localChallengeFragment = (LocalChallengeFragment) target;
                LocalRoom room = (LocalRoom) argument;
                localChallengeFragment.updatePlayerSlots(room);
                break;

            case 1:
                CustomWebUrlDialog dialog = (CustomWebUrlDialog) target;
                ProgressBar progressBar = (ProgressBar) argument;
                try {
                    // The progress bar is hidden only when loadUrl throws; on success this case
                    // leaves it as it is.
                    dialog.webView.loadUrl("https://help.example/localwifi.html");
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                }
                break;

            case 2:
                DailySpinWheelDialog dialog2 = (DailySpinWheelDialog) target;
                FrameLayout coinAnimationParent = (FrameLayout) argument;
                // Passes 1000 and the wheel container's width to startCoinAnimation; case 6 makes
                // the same call with the spin button's width instead.
                AnimatorLibrary.startCoinAnimation(coinAnimationParent, 1000, dialog2.wheelContainer.getWidth());
                break;

            case 3:
                DailySpinWheelDialog dialog3 = (DailySpinWheelDialog) target;
                RotateAnimation rotateAnimation = (RotateAnimation) argument;
                dialog3.wheelImage.startAnimation(rotateAnimation);
                break;

            case 4:
                DailySpinWheelDialog dialog4 = (DailySpinWheelDialog) target;
                ViewGroup wedge = (ViewGroup) argument;
                // Position light B over the wedge
                dialog4.lightImageB.animate().x(wedge.getX() - dialog4.dpUnit * 4.0F).y(wedge.getY()).setDuration(0).start();

                // Size the indicator (Matches wedge size)
                ViewGroup.LayoutParams layoutParams = dialog4.lightImageB.getLayoutParams();
                // The light is sized to the wedge and made visible at alpha 0, so blink starts
                // from transparent; without layout params none of this runs, but blink is still
                // called.
                if (layoutParams != null) {
                    layoutParams.width = wedge.getWidth();
                    layoutParams.height = wedge.getHeight();
                    dialog4.lightImageB.setLayoutParams(layoutParams);
                    dialog4.lightImageB.requestLayout();

                    dialog4.lightImageB.setAlpha(0f);
                    dialog4.lightImageB.setVisibility(View.VISIBLE);
                }
                DailySpinWheelDialog.blink(dialog4.lightImageB);
                break;

            case 5:
                DailySpinWheelDialog dialog5 = (DailySpinWheelDialog) target;
                Context context = (Context) argument;
                try {
                    // The descriptor is closed in finally once setDataSource returns or throws,
                    // because the player no longer needs it open after that call.
                    AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.daily_bonus_bgm);
                    if (afd != null) {
                        try {
                            dialog5.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        } finally {
                            afd.close();
                        }
                        // prepareAsync returns at once, and SpinMusicPreparedListener is called
                        // when the player is ready.
                        dialog5.player.setOnPreparedListener(new SpinMusicPreparedListener(dialog5));
                        dialog5.player.prepareAsync();
                    }
                } catch (Exception e) {
                    // Any failure releases the player and sets it to null; step 2 of
                    // SpinWheelAnimationTask checks for null before stopping it.
                    if (dialog5.player != null) {
                        dialog5.player.release();
                        dialog5.player = null;
                    }
                }
                break;

            case 6:
                FrameLayout coinAnimationParent5 = (FrameLayout) this.target;
                View spinButton5 = (View) argument;
                AnimatorLibrary.startCoinAnimation(coinAnimationParent5, 1000, spinButton5.getWidth());
                break;

            case 7:
                SurpriseDialog surpriseDialog7 = (SurpriseDialog) target;
                final View view7 = (View) argument;
                // The listener is optional. dismiss() runs either way.
                if (surpriseDialog7.listener != null)
                    surpriseDialog7.listener.onClick(view7);
                surpriseDialog7.dismiss();
                break;

            // default serves case 8 and any other id.
            default:
                SurpriseDialog surpriseDialog8 = (SurpriseDialog) target;
                LottieAnimationView lottieAnimationView8 = (LottieAnimationView) argument;
                // Returns if the dialog has no activity; playAnimation is skipped when the view is
                // already animating, but isAnimating is set to true in both cases.
                if (surpriseDialog8.getActivity() == null) return;
                if (!lottieAnimationView8.isAnimating()) {
                    lottieAnimationView8.playAnimation();
                }
                surpriseDialog8.isAnimating = true;
                break;

        }

    }

}
