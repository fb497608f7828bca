/*
 * Receives a loaded Lottie composition for the surprise dialog, sets it on the given animation
 * view, makes it loop forever when repeat is true and posts DialogActionTask kind 8 10 ms later.
 * Nothing happens if the dialog has no activity or the view or composition is null.
 */
package com.nortalor.cyranix.views.dialogs;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

public final class SurpriseLottieResultListener implements LottieListener<LottieComposition> {
    public final LottieAnimationView animationView;
    public final SurpriseDialog dialog;
    public final boolean repeat;

    public SurpriseLottieResultListener(SurpriseDialog surpriseDialog, LottieAnimationView lottieAnimationView, boolean z) {
        this.dialog = surpriseDialog;
        this.animationView = lottieAnimationView;
        this.repeat = z;
    }

    public final void onResult(LottieComposition obj) {
        LottieComposition lottieComposition = (LottieComposition) obj;
        SurpriseDialog surpriseDialog = this.dialog;
        // The activity check drops a result that arrives after the dialog has detached.
        if (surpriseDialog.getActivity() != null && surpriseDialog.getActivity() != null) {
            LottieAnimationView lottieAnimationView = this.animationView;
            if (lottieAnimationView != null && lottieComposition != null) {
                lottieAnimationView.setComposition(lottieComposition);
                // With repeat false the view keeps whatever repeat count it already had.
                if (this.repeat) {
                    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                }
                lottieAnimationView.postDelayed(new DialogActionTask(8, surpriseDialog, lottieAnimationView), 10);
            }
        }
    }
}
