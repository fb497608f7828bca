/*
 * Reacts to the end of card distribution by marking the owner's GamePresenter as awaiting a bid,
 * then asking it to make a bid.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.utils.AfterCardDistribution;

public final class DistributionFinishListener implements AfterCardDistribution {
    public final GameCardDistribution owner;

    public DistributionFinishListener(GameCardDistribution gamePresenter$14) {
        this.owner = gamePresenter$14;
    }

    public final void onCardsDistributed() {
        GamePresenter presenter = this.owner.presenter;
        // Set before makeBid runs, so the flag is already true during that call.
        presenter.awaitingBid = true;
        presenter.makeBid();
    }
}
