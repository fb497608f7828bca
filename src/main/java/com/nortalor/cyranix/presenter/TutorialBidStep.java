/*
 * After the bid tutorial is done, it starts the bid of the seat whose bid is current. The bottom
 * seat bids through makeBidCurrentUser with a NextBidListener, and any other seat gets an
 * automatic bid after a delay.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.views.game.GameTutorial;
import com.nortalor.cyranix.views.game.models.Player;

class TutorialBidStep implements GameTutorial.TutCallBack
{
    public final TutorialBidStart outer;

    public TutorialBidStep(final TutorialBidStart outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onDone() {
        if (this.outer.presenter.gameData.getPlayerWithCurrentBid() == Player.PlayerPosition.PLAYER_BOTTOM) {
            this.outer.presenter.makeBidCurrentUser(new NextBidListener(this.outer.presenter));
        }
        else {
            int n;
            // Offline and tutorial matches wait 500 ms before the automatic bid, and every other
            // match type waits 1500 ms.
            if (this.outer.presenter.gameData.getMatchType() == GameData.MatchType.MATCH_OFFLINE || this.outer.presenter.gameData.getMatchType() == GameData.MatchType.MATCH_TUTORIAL) {
                n = 500;
            }
            else {
                n = 1500;
            }
            // Without a handler the automatic bid is never posted, so nothing moves the bid on
            // from here.
            if (this.outer.presenter.handler != null) {
                this.outer.presenter.handler.postDelayed(new AutoBidRunnable(this.outer.presenter), (long)n);
            }
        }
    }
}
