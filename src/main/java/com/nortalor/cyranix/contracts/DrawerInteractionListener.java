package com.nortalor.cyranix.contracts;

/**
 * Marker interface; it declares no methods to implement.
 */
public interface DrawerInteractionListener {
}
