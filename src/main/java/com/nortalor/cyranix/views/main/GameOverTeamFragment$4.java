package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;

import remoteconfig.RemoteConfigValues;

class GameOverTeamFragment$4 implements Animation.AnimationListener {
    public final GameOverTeamFragment fragment;

    public GameOverTeamFragment$4(GameOverTeamFragment gameOverTeamFragment) {
        this.fragment = gameOverTeamFragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Once the animation ends, the replay control gets its emphasis. For random-player matches
        // outside mode 1 with user stats loaded, the lost-coins-back flag may then be set.
        View emphasisParent = this.fragment.rootView.findViewById(R.id.emphasisParent);
        View emphasisShine = this.fragment.rootView.findViewById(R.id.emphasisShine);
        this.fragment.emphasisAnimationUtil.animateEmphasis(this.fragment.replayParent, emphasisParent, emphasisShine);
        if (this.fragment.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS && Storage.getInstance() != null && this.fragment.mode != 1 && Storage.getInstance().getUserStats() != null && Storage.getInstance().getUserStats().getM() != null) {
            // When getP() is 1 the flag is set without rolling.
            if (Storage.getInstance().getUserStats().getM().getP() == 1) {
                Storage.getInstance().setLostCoinsBack(true);
                return;
            }
            // If reading the config throws, this stays 100, so the flag is always set.
            int probLostCoins = 100;
            try {
                probLostCoins = (int) RemoteConfigValues.getInstance().getNumber("getlostCoinsProb");
            } catch (Exception e) {
            }
            // Roll against the configured percentage chance
            if (probLostCoins > 0) {
                // random * 100 truncates to 0..99, and the +1 makes it 1..100. A value of 30
                // passes for 30 of the 100 outcomes, and 100 or more always passes.
                if (((int) ((Math.random() * 100.0d)) + 1) <= probLostCoins) {
                    Storage.getInstance().setLostCoinsBack(true);
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
