/*
 * Turns window coordinates into a translation: the landing point beside the container is found in
 * window space and the card's origin is subtracted, so the animation moves by a delta rather than
 * to absolute coordinates. Only the right seat lands on the container's left side; every other
 * seat, null included, lands on its right side.
 */
package com.nortalor.cyranix.views.game;

import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.ArcTranslateAnimation;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * Runs when the first card animation ends. The card then arcs over 500 ms from originLocation to
 * beside the container, and EffectAnimationListener runs on arrival.
 */
public final class GameFragmentCardFlyAction implements CommonUtil.AnimationListener {
    public final GameFragment fragment;
    public final Player.PlayerPosition position;
    public final ImageView cardView;
    public final RelativeLayout container;
    public final int[] originLocation;
    public final String cardName;

    public GameFragmentCardFlyAction(GameFragment gameFragment, Player.PlayerPosition playerPosition, ImageView imageView, RelativeLayout relativeLayout, int[] iArr, String str) {
        this.fragment = gameFragment;
        this.position = playerPosition;
        this.cardView = imageView;
        this.container = relativeLayout;
        this.originLocation = iArr;
        this.cardName = str;
    }

    @Override
    public final void onFinished() {
        GameFragment gameFragment = this.fragment;
        // A detached fragment is not measured, so the arc is never started and
        // EffectAnimationListener is never created.
        if (gameFragment.getContext() == null) {
            return;
        }
        Player.PlayerPosition rightPosition = Player.PlayerPosition.PLAYER_RIGHT;
        Player.PlayerPosition playerPosition = this.position;
        ImageView imageView = this.cardView;
        RelativeLayout relativeLayout = this.container;
        int[] targetLocation;
        if (playerPosition == rightPosition) {
            // land just left of the container, vertically centred
            targetLocation = new int[2];
            int[] containerLocation = new int[2];
            relativeLayout.getLocationInWindow(containerLocation);
            // Subtracting the card width puts the card's right edge against the container's left
            // edge. Example: a container at x=300 and a card 80 px wide give a target x of 220.
            targetLocation[0] = containerLocation[0] - imageView.getWidth();
            int containerTop = containerLocation[1];
            // The container's centre minus half the card's height, in integer division. Example:
            // top 100, container height 250 and card height 120 give 100 + 125 - 60 = 165.
            targetLocation[1] = relativeLayout.getHeight() / 2 + containerTop - imageView.getHeight() / 2;
        } else {
            // land just right of the container, vertically centred
            targetLocation = new int[2];
            int[] containerLocation = new int[2];
            relativeLayout.getLocationInWindow(containerLocation);
            int containerLeft = containerLocation[0];
            // The card's left edge starts at the container's right edge, so the card width plays
            // no part here.
            targetLocation[0] = relativeLayout.getWidth() + containerLeft;
            int containerTop = containerLocation[1];
            targetLocation[1] = relativeLayout.getHeight() / 2 + containerTop - imageView.getHeight() / 2;
        }
        int targetX = targetLocation[0];
        int[] origin = this.originLocation;
        // origin must be in the same window coordinates as the target. Example: a target of
        // (220,165) from an origin of (40,500) gives a delta of 180 and -335.
        float deltaX = targetX - origin[0];
        float deltaY = targetLocation[1] - origin[1];
        EffectAnimationListener onArrived = new EffectAnimationListener(gameFragment, imageView, playerPosition, relativeLayout, this.cardName);
        Utilities.clearAnimation(imageView);
        ArcTranslateAnimation arcTranslateAnimation = new ArcTranslateAnimation();
        arcTranslateAnimation.deltaX = deltaX;
        arcTranslateAnimation.deltaY = deltaY;
        arcTranslateAnimation.setDuration(500L);
        arcTranslateAnimation.setInterpolator(new LinearInterpolator());
        arcTranslateAnimation.setAnimationListener(new ForwardingAnimationListener(onArrived));
        imageView.startAnimation(arcTranslateAnimation);
    }
}
