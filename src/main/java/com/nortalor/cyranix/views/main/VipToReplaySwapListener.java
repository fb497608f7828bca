/*
 * Swaps the game-over screen's VIP panel for the replay panel when an animation ends, and may flag
 * lost coins for return in random-player matches. It reads and writes fields of the GameOverScreen
 * it is given and the Storage singleton. On end it stops the VIP emphasis, shows and emphasizes
 * the replay panel, then checks stored stats and a remote-config percentage before calling
 * setLostCoinsBack(true).
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class VipToReplaySwapListener implements Animation.AnimationListener {

    public final GameOverScreen screen;

    public VipToReplaySwapListener(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View emphasisParent = this.screen.rootView.findViewById(R.id.emphasisParent);
        View emphasisShine = this.screen.rootView.findViewById(R.id.emphasisShine);
        // Flags the VIP emphasis as cancelled before its panel is hidden.
        this.screen.vipEmphasisUtil.cancelled = true;
        this.screen.vipMatchParent.setVisibility(View.GONE);
        this.screen.replayParent.setVisibility(View.VISIBLE);
        this.screen.emphasisUtil.startAnimation(this.screen.replayParent, emphasisParent, emphasisShine);
        if (this.screen.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
            // Only non-mode-1 matches with loaded stats qualify. A first multiplayer match (p == 1)
            // always gets lost coins back.
            if (!(Storage.getInstance() == null || this.screen.gameMode == 1 || Storage.getInstance().getUserStats() == null)) {
                if (Storage.getInstance().getUserStats().getM() != null) {
                    if (Storage.getInstance().getUserStats().getM().getP() == 1) {
                        Storage.getInstance().setLostCoinsBack(true);
                    } else if (this.screen.winnerRank > 2) {
                        // Percentage chance on a 1 to 100 scale; stays 100 (always) if remote
                        // config throws.
                        int i = 100;
                        try {
                            // The cast truncates, so 37.9 becomes 37; 0 or a negative value
                            // disables the return.
                            i = (int) FirebaseRemoteConfig.getInstance().getDouble("getlostCoinsProb");
                        } catch (Exception unused) {
                        }
                        if (i > 0) {
                            double d = (double) 100;
                            double random = Math.random();
                            // The roll is a uniform integer from 1 to 100, so with i = 30 it
                            // passes for rolls 1 to 30 (30%); any i of 100 or more always passes.
                            if (((int) (random * d)) + 1 <= i) {
                                Storage.getInstance().setLostCoinsBack(true);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
