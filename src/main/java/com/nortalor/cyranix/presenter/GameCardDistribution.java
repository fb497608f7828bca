/*
 * Connects power-up requests to the game presenter: each applyPowerUp call passes in a listener
 * built around this object, which carries the presenter in its public field.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.utils.CardDistribution;
import com.nortalor.cyranix.utils.PowerUpByVideo;

/**
 * Hands every power-up a DistributionFinishListener tied to this object.
 */
class GameCardDistribution implements CardDistribution
{
    public final GamePresenter presenter;

    public GameCardDistribution(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void applyPowerUp(final PowerUpByVideo powerUpByVideo) {
        // A fresh listener is created on every call, so separate requests never share one.
        powerUpByVideo.onPowerUpRequested(new DistributionFinishListener(this));
    }
}
