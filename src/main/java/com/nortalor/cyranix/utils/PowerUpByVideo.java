package com.nortalor.cyranix.utils;

import com.nortalor.cyranix.presenter.DistributionFinishListener;

/**
 * Offered a power-up once the cards are dealt; the listener continues the deal when it is done.
 */
public interface PowerUpByVideo {
    void onPowerUpRequested(DistributionFinishListener listener);
}
