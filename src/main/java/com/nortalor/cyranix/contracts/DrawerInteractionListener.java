package com.nortalor.cyranix.contracts;

/**
 * What the side drawer asks of its activity: the coin counter opens the shop once it has counted.
 */
public interface DrawerInteractionListener {
    void countingComplete();
}
