package com.nortalor.cyranix.views.main;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.utils.ProgressBarAnimation;
import com.nortalor.cyranix.views.game.utils.GameHelper;

import java.util.List;

class GameOverScreen$22 implements Animation.AnimationListener {

    public final int[] position;
    public final GameOverScreen screen;

    public GameOverScreen$22(GameOverScreen gameOverScreen, int[] iArr) {
        this.screen = gameOverScreen;
        this.position = iArr;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int xpGained = this.screen.winnerRank == 1 ? Storage.getInstance().getWinnerXp() : this.screen.winnerRank == 2 ? Storage.getInstance().getSecondXp() : this.screen.winnerRank == 3 ? Storage.getInstance().getThirdXp() : this.screen.winnerRank == 4 ? Storage.getInstance().getFourthXp() : 0;
        UserStats userStats = Storage.getInstance().getUserStats();
        if (!(userStats == null || userStats.getMatchStats() == null)) {
            int level = userStats.getMatchStats().getLevel();
            int xp = userStats.getMatchStats().getXp();
            List<KeyIntValue> levels = Storage.getInstance().getAppConfig().getLevels();
            if (levels != null) {
                long findValueByKeyPlusOne = GameHelper.findValueByKeyPlusOne(level, levels);
                long valueForKey = GameHelper.getValueForKey(level, levels);
                // A negative next-level threshold skips the progress bar. The floating XP text
                // below still runs.
                if (findValueByKeyPlusOne >= 0) {
                    // progress percentages within the current level, before and after this match's xp
                    int r6 = findValueByKeyPlusOne == 0 ? 0 : (int) ((((long) (xp - xpGained)) - valueForKey) * 100L / (findValueByKeyPlusOne - valueForKey));
                    int r7 = findValueByKeyPlusOne == 0 ? 0 : (int) ((xp - valueForKey) * 100L / (findValueByKeyPlusOne - valueForKey));
                    ProgressBar progressBar = this.screen.levelProgressBar;
                    ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation();
                    progressBarAnimation.progressBar = progressBar;
                    progressBarAnimation.from = r6;
                    progressBarAnimation.to = r7;
                    progressBarAnimation.setDuration(1500);
                    this.screen.levelProgressBar.startAnimation(progressBarAnimation);
                }
            }
        }
        // position holds x then y. The text is placed there before it fades, and the end listener
        // then hides it.
        this.screen.xpSourceText.setX((float) this.position[0]);
        this.screen.xpSourceText.setY((float) this.position[1]);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new GameOverScreen$22$1(this));
        this.screen.xpSourceText.startAnimation(alphaAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
