/*
 * Deferred UI work picked by mode: 0 places a GameViewLayer's gift callout above an anchor image,
 * shows it and schedules its hiding, and any other mode slides each bottom-player card of a
 * GameFragment into place. target, extra and view are cast according to the mode, so arguments of
 * the wrong types throw ClassCastException when the task runs.
 */
package com.nortalor.cyranix.views.game;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nortalor.cyranix.views.game.models.Card;

public final class GameAnimationRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final View view;

    public GameAnimationRunnable(Object target, Object extra, View view, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                GameViewLayer layer = (GameViewLayer) target;
                Context context = (Context) extra;
                ImageView anchorView = (ImageView) view;

                // A null context stops the task before the callout moves, so no hide task is
                // scheduled.
                if (context == null) return;

                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);

                // Center the popup horizontally over the anchor and place it just above
                final int destX = location[0] + anchorView.getWidth() / 2 - layer.giftCallout.getWidth() / 2;
                // Example: an anchor at x 200 that is 100 wide, with a callout 60 wide, gives 200
                // + 50 - 30 = 220; Y puts the callout's bottom edge on the anchor's top edge.
                final int destY = location[1] - layer.giftCallout.getHeight();

                layer.giftCallout.setX(destX);
                layer.giftCallout.setY(destY);
                layer.giftCallout.bringToFront();
                layer.giftCallout.setVisibility(View.VISIBLE);
                // After 3000 ms the layer and context go to HideGiftCalloutRunnable.
                new Handler().postDelayed(new HideGiftCalloutRunnable(layer, context), 3000L);
            }
            default -> {
                GameFragment gameFragment = (GameFragment) this.target;
                LinearLayout parentContainer = (LinearLayout) this.extra;

                // Nothing runs unless the container, the presenter, its game data and at least one
                // bottom card all exist; the container is shown only after these checks pass.
                if (parentContainer == null) {
                    return;
                }

                if (gameFragment.presenter == null) return;
                if (gameFragment.presenter.getGameData() == null) return;
                if (gameFragment.presenter.getGameData().getCardsListPlayerBottom().size() == 0) return;

                parentContainer.setVisibility(View.VISIBLE);
                int cardIndex = 0;

                while (cardIndex < gameFragment.presenter.getGameData().getCardsListPlayerBottom().size()) {
                    final View cardView = gameFragment.rootView.findViewById(((Card) gameFragment.presenter.getGameData().getCardsListPlayerBottom().get(cardIndex)).getCardId());
                    if (cardView != null) {
                        // Each card starts offset by view's X and Y and moves back to its layout
                        // position. A card id with no matching view is skipped, but it still
                        // advances the stagger index.
                        TranslateAnimation animationSlideIn = new TranslateAnimation(view.getX(), 0, view.getY(), 0f);

                        animationSlideIn.setInterpolator(new OvershootInterpolator(0.9f));
                        // Card 0 starts at 50 ms, card 1 at 150 ms and card 2 at 250 ms;
                        // fill-after holds each card at its end position once its 500 ms run is
                        // over.
                        animationSlideIn.setStartOffset(50 + cardIndex * 100L);
                        animationSlideIn.setDuration(500);
                        animationSlideIn.setFillAfter(true);

                        cardView.startAnimation(animationSlideIn);
                    }
                    cardIndex++;
                }
            }
        }
    }
}
