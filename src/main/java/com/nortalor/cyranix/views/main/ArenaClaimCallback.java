/*
 * Handles the server's reply to an arena reward claim, taking a status code and a coin amount and
 * returning Unit to the Kotlin caller. Status 200 records success, shows a coins toast, schedules
 * the coin flight, flies and shrinks the arena badge onto the user's badge, and writes the new
 * coin total. Status 201 reports an earlier claim and leaves the screen, and any other code marks
 * the claim as failed. It reads and writes the flags on ArenaGameOverFragment that
 * ArenaClickListener checks before it posts a claim.
 */
package com.nortalor.cyranix.views.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArenaClaimCallback implements Function2 {
    public final ArenaGameOverFragment fragment;

    public ArenaClaimCallback(ArenaGameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer statusCode = (Integer) obj;
        Integer rewardCoins = (Integer) obj2;
        if (this.fragment.getActivity() != null) {
            ((MainActivity) this.fragment.getActivity()).dismissPleaseWaitDialog();
        }
        // With no activity there is nothing left to update, so the reply is dropped without
        // touching the stored flags.
        if (this.fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        if (statusCode.intValue() == 200) {
            Storage.getInstance().setArenaCompletedFailedRequest(false);
            // coinsCollectedCalled stays true after a success, so ArenaClickListener answers any
            // further tap with the already-claimed toast.
            this.fragment.arenaCompletedRequestProcessed = true;
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = this.fragment.getString(R.string.youGotCoins, rewardCoins);
            toast.show();

            final int[] userArenaBadgePosition = new int[2];
            if (this.fragment.getActivity() != null) {
                int[] targetLocation = new int[2];
                this.fragment.arenaCoinsImage.getLocationOnScreen(targetLocation);
                targetLocation[0] = targetLocation[0] + this.fragment.arenaCoinsImage.getWidth() / 2;
                targetLocation[1] = targetLocation[1] + this.fragment.arenaCoinsImage.getHeight() / 2;

                int[] scaledSourceLocation = new int[2];
                this.fragment.coinsLobbyImage.getLocationInWindow(scaledSourceLocation);

                // The lobby coin image's window position is shifted so that a view of coin_size
                // sits centred on it. For example, an image at (100, 40) sized 80×60 with a coin
                // size of 40 gives x = 100 + 40 − 20 = 120 and y = 30 − 20 + 40 = 50.
                int targetSize = this.fragment.getActivity().getResources().getDimensionPixelSize(R.dimen.coin_size);
                int centeredX = this.fragment.coinsLobbyImage.getWidth() / 2;
                scaledSourceLocation[0] = scaledSourceLocation[0] + centeredX - targetSize / 2;
                int centeredY = this.fragment.coinsLobbyImage.getHeight() / 2;
                scaledSourceLocation[1] = (centeredY - targetSize / 2) + scaledSourceLocation[1];
                if (this.fragment.getActivity() != null) {
                    // The flight runnable gets this corner and the coin balance before and after
                    // the reward, for example 1500 and 1750 for a 250-coin reward, and runs on the
                    // UI thread 100 ms later.
                    this.fragment.mainContainer.postDelayed(new ArenaCoinFlyRunnable(this.fragment, scaledSourceLocation, this.fragment.coinCount, ((long) rewardCoins.intValue()) + this.fragment.coinCount), 100);
                }
            }

            this.fragment.userArenaBadgeImage.setVisibility(View.VISIBLE);
            this.fragment.arenaBadgeTranslateImage.setVisibility(View.VISIBLE);

            final int[] arenaBadgePosition = new int[2];
            this.fragment.arenaBadgeImage.getLocationOnScreen(arenaBadgePosition);
            this.fragment.userArenaBadgeImage.getLocationOnScreen(userArenaBadgePosition);

            // Set the initial position of the arena badge image
            this.fragment.arenaBadgeTranslateImage.setX(arenaBadgePosition[0]);
            this.fragment.arenaBadgeTranslateImage.setY(arenaBadgePosition[1]);

            // Correct target X and Y adjustments
            float targetX = userArenaBadgePosition[0] - (int) (this.fragment.arenaBadgeTranslateImage.getWidth() * 0.44f);  // Adjust target X directly
            float targetY = userArenaBadgePosition[1] - (int) (this.fragment.arenaBadgeTranslateImage.getHeight() * 0.44f);  // Adjust target Y directly
            ObjectAnimator translationX = ObjectAnimator.ofFloat(this.fragment.arenaBadgeTranslateImage, "x", targetX);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(this.fragment.arenaBadgeTranslateImage, "y", targetY);

            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.12f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.12f);
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.fragment.arenaBadgeTranslateImage, scaleX, scaleY);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(800); // Duration for movement animation

            // Play all animations (including scaling) together
            animatorSet.playTogether(translationX, translationY, scaleAnimator);
            animatorSet.start();

            if (this.fragment.coinAnimationHelper != null) {
                // The total is written at once from the pre-claim balance plus the reward, without
                // waiting for the coin flight.
                long totalCoins = this.fragment.coinCount + rewardCoins.intValue();
                TextView coinsText = this.fragment.coinAnimationHelper.screen.coinsText;
                if (coinsText != null) {
                    coinsText.setText(Utilities.getCoinCountText(totalCoins, 10000L).replace(" ", ""));
                }
            }

        } else if (statusCode.intValue() == 201) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = this.fragment.getString(R.string.arena_bonus_alreay_claimed);
            toast.show();
            this.fragment.popFragmentSafely();
        } else {
            // Resetting coinsCollectedCalled lets the claim button post again, and the stored flag
            // records that the request failed.
            Storage.getInstance().setArenaCompletedFailedRequest(true);
            this.fragment.coinsCollectedCalled = false;
        }
        return Unit.INSTANCE;
    }
}
