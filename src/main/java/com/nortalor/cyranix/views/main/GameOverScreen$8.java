package com.nortalor.cyranix.views.main;

import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.CoinsUpdateResponse;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

class GameOverScreen$8 implements ResponseCallback<CoinsUpdateResponse> {

    public final GameOverScreen screen;

    public GameOverScreen$8(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void invoke(CoinsUpdateResponse coinsUpdateResponse) {
        // A non-zero scoreboard visibility is required. For random-player matches the daily rank
        // is fetched. Its callback stores ranks, sets the bonus flag and hides the clone.
        if (!this.screen.isBonusPending && this.screen.getActivity() != null && Storage.getInstance().getScoreBoardVisibility().longValue() != 0 && this.screen.matchType == GameData.MatchType.MATCH_RANDOM_PLAYERS) {
            // The clone shows only when a previous offline rank is known (above 0).
            if (Storage.getInstance().getPreviousOfflineRank() > 0) {
                this.screen.rankViewClone.setVisibility(0);
            }
            ((MainActivity) this.screen.getActivity()).mainViewModel.getDailyLeaderboardRank(new GameOverScreen$9(this.screen));
        } else if (!this.screen.isBonusPending && this.screen.getActivity() != null && Storage.getInstance().getScoreBoardVisibility().longValue() != 0 && this.screen.matchType == GameData.MatchType.MATCH_OFFLINE) {
            if (Storage.getInstance().getPreviousOfflineRank() > 0) {
                this.screen.rankViewClone.setVisibility(0);
            }
        } else if (this.screen.isBonusPending && this.screen.matchType == GameData.MatchType.MATCH_OFFLINE) {
            int currentOfflineRank = Storage.getInstance().getCurrentOfflineRank();
            int previousOfflineRank = Storage.getInstance().getPreviousOfflineRank();
            // Either rank at 0 or below is treated as unknown, so the rank panel is hidden
            // entirely.
            if (this.screen.getActivity() == null || Storage.getInstance().getScoreBoardVisibility().longValue() == 0 || this.screen.matchType != GameData.MatchType.MATCH_OFFLINE || currentOfflineRank <= 0 || previousOfflineRank <= 0) {
                this.screen.rankViewRoot.setVisibility(8);
                return;
            }
            this.screen.rankViewRoot.setVisibility(0);
            // Lower rank numbers are better. A negative difference is an improvement and shows as
            // "+". Example: previous 12, current 9 gives -3, shown as "+3" with rank_up.
            int i = currentOfflineRank - previousOfflineRank;
            if (i == 0) {
                this.screen.rankIndicator.setVisibility(8);
                this.screen.rankDiffText.setText(String.valueOf(i));
                this.screen.rankNoChangeIcon.setVisibility(0);
            } else if (i < 0) {
                this.screen.rankNoChangeIcon.setVisibility(8);
                this.screen.rankIndicator.setVisibility(0);
                this.screen.rankIndicator.setImageResource(R.drawable.rank_up);
                this.screen.rankDiffText.setText("+" + String.valueOf(Math.abs(i)));
            } else if (i > 0) {
                this.screen.rankNoChangeIcon.setVisibility(8);
                this.screen.rankIndicator.setVisibility(0);
                this.screen.rankIndicator.setImageResource(R.drawable.rank_down);
                this.screen.rankDiffText.setText("-" + Math.abs(i));
            }
            TextView textView = this.screen.newRankValue;
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            // Formatted through the coin-count helper with spaces stripped, then prefixed with
            // "#".
            sb.append(Utilities.getCoinCountText((long) currentOfflineRank, 10000).replace(" ", ""));
            textView.setText(sb.toString());
        } else if (this.screen.isBonusPending) {
            this.screen.updateRankChange();
        }
    }

    @Override
    public void onFailed(String str) {
    }
}
