/*
 * Single-method hook; FragmentOfferWall calls play() once each time coins start flying.
 */
package com.garnetec.sdk;

public interface Playable {
    void play();
}
