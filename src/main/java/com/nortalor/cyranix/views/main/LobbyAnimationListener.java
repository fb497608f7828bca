/*
 * Per-frame update listener shared by two screens, chosen by action. Action 0 writes an animated
 * integer into DailyTaskFragment's progress label. Any other action uses a float animation to
 * pulse the lobby's two free-spin coin images horizontally.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class LobbyAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Fragment fragment;

    public LobbyAnimationListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                DailyTaskFragment dailyTaskFragment = (DailyTaskFragment) this.fragment;
                int textValue = (Integer) valueAnimator.getAnimatedValue();
                dailyTaskFragment.binding.progressText.setText(String.valueOf(textValue));
                break;
            default:
                LobbyFragment lobbyFragment = (LobbyFragment) this.fragment;
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                // values above 1 mirror back down, giving a pulse
                float pulse = animatedValue > 1.0F ? 2.0F - animatedValue : animatedValue;
                View view = lobbyFragment.freeSpinBackCoin;
                // Example: an animated value of 1.5 mirrors to 0.5 and gives scaleX 1.1; 0 and 2
                // give 1.0, and 1 gives the peak of 1.2.
                float scaleX = pulse * 0.2F + 1.0F;
                view.setScaleX(scaleX);
                // Both coins get the same X scale so they stay matched.
                lobbyFragment.freeSpinFrontCoin.setScaleX(scaleX);
        }

    }
}
