package com.nortalor.cyranix.contracts;

/**
 * Marker interface; declares nothing for implementers to provide.
 */
public interface GameFragmentInteractionListener {
}
