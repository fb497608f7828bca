/*
 * Runs one step of the team game-over screen's entrance animation, chosen by the action code. Most
 * steps make a panel or button visible and slide it into place with an overshoot, taking the
 * view's own height as the starting offset. One step spins two glow images in opposite directions,
 * one loads a fireworks Lottie asset whose result goes to a separate callback, and the default
 * refreshes the lobby coin text. The replay panel's slide reports to a listener on the fragment,
 * so that step can trigger work when it ends.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import com.airbnb.lottie.LottieCompositionFactory;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;

public final class GameOverAnimationRunner implements Runnable {
    public final GameOverTeamFragment fragment;
    public final int action;

    public GameOverAnimationRunner(GameOverTeamFragment team, int i) {
        this.action = i;
        this.fragment = team;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                GameOverTeamFragment team = this.fragment;
                team.replayParent.setVisibility(View.VISIBLE);
                // getHeight is 0 before layout, and then the slide starts at the resting place and
                // no movement shows.
                int replayHeight = team.replayParent.getHeight();
                AnimationSet animationset = new AnimationSet(false);
                animationset.setDuration(500L);
                animationset.setInterpolator(new OvershootInterpolator());
                // Starts one panel height below its resting place and moves up to it; a 300 px
                // panel begins 300 px lower.
                animationset.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) replayHeight, 0.0f));
                // The listener receives the start and end of this slide, so follow-up work on the
                // fragment can wait for the panel to arrive.
                animationset.setAnimationListener(new GameOverTeamFragment.ReplayPanelAnimationListener(team));
                team.replayParent.startAnimation(animationset);
                break;
            case 1:
                GameOverTeamFragment team2 = this.fragment;
                ImageView imageView = team2.glowRays1;
                // Both glow images must exist; if either is null, neither one rotates.
                if (imageView != null && team2.glowRays2 != null) {
                    // Any running animation on both images is cleared before the new rotations
                    // start.
                    Utilities.clearAnimation(imageView);
                    Utilities.clearAnimation(team2.glowRays2);
                    // A pivot at 0.5 of the view's own size turns each image about its centre, one
                    // full turn every 10 s at constant speed, repeating forever.
                    RotateAnimation rotateanimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateanimation.setDuration(10000L);
                    rotateanimation.setInterpolator(new LinearInterpolator());
                    rotateanimation.setRepeatCount(Animation.INFINITE);
                    rotateanimation.setRepeatMode(Animation.RESTART);
                    // Runs from 360 to 0, so the second image spins the opposite way to the first.
                    RotateAnimation rotateanimation2 = new RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateanimation2.setDuration(10000L);
                    rotateanimation2.setInterpolator(new LinearInterpolator());
                    rotateanimation2.setRepeatCount(Animation.INFINITE);
                    rotateanimation2.setRepeatMode(Animation.RESTART);
                    team2.glowRays1.startAnimation(rotateanimation);
                    team2.glowRays2.startAnimation(rotateanimation2);
                    break;
                } else {
                    return;
                }
            case 2:
                GameOverTeamFragment team3 = this.fragment;
                team3.profileParent.setVisibility(View.VISIBLE);
                int profileHeight = team3.profileParent.getHeight();
                // The negative offset drops the profile panel in from one own-height above its
                // place.
                TranslateAnimation translateanimation = new TranslateAnimation(0.0f, 0.0f, (float) (-profileHeight), 0.0f);
                translateanimation.setInterpolator(new OvershootInterpolator());
                translateanimation.setDuration(400L);
                team3.profileParent.startAnimation(translateanimation);
                break;
            case 3:
                GameOverTeamFragment team4 = this.fragment;
                team4.coinParent.setVisibility(View.VISIBLE);
                int coinHeight = team4.coinParent.getHeight();
                // Same drop-in as the profile panel, with a 400 ms overshoot and the coin panel's
                // own height as the offset.
                TranslateAnimation translateanimation2 = new TranslateAnimation(0.0f, 0.0f, (float) (-coinHeight), 0.0f);
                translateanimation2.setInterpolator(new OvershootInterpolator());
                translateanimation2.setDuration(400L);
                team4.coinParent.startAnimation(translateanimation2);
                break;
            case 4:
                GameOverTeamFragment team5 = this.fragment;
                team5.shareButton.setVisibility(View.VISIBLE);
                int shareHeight = team5.shareButton.getHeight();
                TranslateAnimation translateanimation3 = new TranslateAnimation(0.0f, 0.0f, (float) (-shareHeight), 0.0f);
                translateanimation3.setInterpolator(new OvershootInterpolator());
                translateanimation3.setDuration(400L);
                team5.shareButton.startAnimation(translateanimation3);
                break;
            case 5:
                GameOverTeamFragment team6 = this.fragment;
                team6.scoreboardButton.setVisibility(View.VISIBLE);
                // Measures the button and uses its measured height instead of getHeight, so the
                // offset does not depend on a finished layout pass.
                team6.scoreboardButton.measure(-2, -2);
                int measuredHeight = team6.scoreboardButton.getMeasuredHeight();
                TranslateAnimation translateanimation4 = new TranslateAnimation(0.0f, 0.0f, (float) (-measuredHeight), 0.0f);
                translateanimation4.setInterpolator(new OvershootInterpolator());
                translateanimation4.setDuration(400L);
                team6.scoreboardButton.startAnimation(translateanimation4);
                break;
            case 6:
                GameOverTeamFragment team7 = this.fragment;
                team7.toLobbyButton.setVisibility(View.VISIBLE);
                int lobbyHeight = team7.toLobbyButton.getHeight();
                AnimationSet animationset2 = new AnimationSet(false);
                animationset2.setDuration(500L);
                animationset2.setInterpolator(new OvershootInterpolator());
                // A positive offset, like the replay panel: the lobby button rises from one
                // own-height below.
                animationset2.addAnimation(new TranslateAnimation(0.0f, 0.0f, (float) lobbyHeight, 0.0f));
                team7.toLobbyButton.startAnimation(animationset2);
                break;
            case 7:
                GameOverTeamFragment team8 = this.fragment;
                try {
                    // Without a context the asset load is skipped and no fireworks play.
                    if (team8.getContext() != null) {
                        // Loading runs asynchronously, and MainFragmentCallback gets the
                        // composition once it is ready.
                        LottieCompositionFactory.fromAsset(team8.getContext(), "gameover_fireworks.json").addListener(new MainFragmentCallback(team8));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    CommonUtil.logException(exception);
                }
                break;
            default:
                GameOverTeamFragment team9 = this.fragment;
                // The stored total coins are formatted, then every space is stripped from the
                // text.
                team9.txtCoinsLobby.setText(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000L).replace(" ", ""));
                break;
        }
    }
}
