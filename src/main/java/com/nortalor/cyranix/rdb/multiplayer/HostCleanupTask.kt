package com.nortalor.cyranix.rdb.multiplayer

/**
 * Stops announcing this device's room; a running announce thread clears stopping when it ends.
 */
class HostCleanupTask(val multiplayer: LocalMultiplayer) : Runnable {
    override fun run() {
        val discovery = multiplayer.discovery
        discovery.stopping = discovery.discoveryThread?.isAlive == true
        discovery.running = false
    }
}
