package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.LeaderboardRankResponse;
import com.nortalor.cyranix.rdb.util.ResponseCallback;

class GameOverScreen$9 implements ResponseCallback<LeaderboardRankResponse> {

    public final GameOverScreen screen;

    public GameOverScreen$9(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void invoke(LeaderboardRankResponse leaderboardRankResponse) {
        Storage.getInstance().setPreviousRank(Storage.getInstance().getCurrentRank());
        Storage.getInstance().setCurrentRank(leaderboardRankResponse.getRank());
        // The bonus is flagged only when both ranks are known (above 0), so the first fetch never
        // triggers it.
        if (Storage.getInstance().getCurrentRank() > 0 && Storage.getInstance().getPreviousRank() > 0) {
            this.screen.isBonusPending = true;
        }
        this.screen.updateRankChange();
        // The clone is hidden once real rank data has been applied.
        if (this.screen.rankViewClone != null) {
            this.screen.rankViewClone.setVisibility(8);
        }
    }

    @Override
    public void onFailed(String str) {
    }
}
