/*
 * Pairs an announcement with the System.currentTimeMillis() time it was last received.
 */
package com.nortalor.cyranix.discovery

class GameRoom(@JvmField val discoveryData: DiscoveryData, @JvmField var lastSeen:Long) {}
