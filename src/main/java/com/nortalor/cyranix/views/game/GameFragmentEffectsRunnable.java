/*
 * Posted effect step for the fragment's Lottie overlay. Kind 0 sends coin particles from the
 * Lottie view and plays the coin sound. Any other kind tears the overlay down: it resets the
 * animation, cancels the pending runnable and hides the card count and the Lottie view. Both kinds
 * act only while isAnimating2 is set and the view and activity still exist, so a run posted after
 * the animation ended does nothing.
 */
package com.nortalor.cyranix.views.game;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.ParticleSystem;
import com.nortalor.cyranix.utils.media.SoundHandler;

public final class GameFragmentEffectsRunnable implements Runnable {
    public final int kind;
    public final GameFragment owner;

    public GameFragmentEffectsRunnable(GameFragment gameFragment, int i) {
        this.kind = i;
        this.owner = gameFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GameFragment gameFragment = this.owner;
                if (gameFragment.isAnimating2 && gameFragment.lottieView != null && gameFragment.getActivity() != null) {
                    LottieAnimationView lottieAnimationView = gameFragment.lottieView;
                    ParticleSystem particleSystem = new ParticleSystem(gameFragment.getActivity(), 100, R.drawable.coin_particle, 2000L);
                    particleSystem.setAcceleration(0.0009f);
                    particleSystem.setFadeOut(200L, new AccelerateInterpolator());
                    particleSystem.setScale(0.25f);
                    particleSystem.emit(50, lottieAnimationView);
                    if (gameFragment.getContext() != null) {
                        SoundHandler.playCoinSound(gameFragment.getContext());
                    }
                }
                return;
            default:
                GameFragment gameFragment2 = this.owner;
                if (gameFragment2.isAnimating2 && gameFragment2.lottieView != null && gameFragment2.getActivity() != null) {
                    gameFragment2.resetLottieAnimation();
                    gameFragment2.cancelPendingRunnable();
                    gameFragment2.cardsCountText.setVisibility(View.GONE);
                    gameFragment2.lottieView.setVisibility(View.GONE);
                }
                return;
        }
    }
}
