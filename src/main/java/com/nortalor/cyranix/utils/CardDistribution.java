package com.nortalor.cyranix.utils;

/**
 * Controls the card distribution in the game
 */

public interface CardDistribution {

    /**
     * Called with the power-up to apply to the card distribution.
     */
    void applyPowerUp(PowerUpByVideo powerUpByVideo);
}
