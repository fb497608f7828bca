package com.nortalor.cyranix.rdb.multiplayer

/**
 * Stops scanning for rooms: the scan thread ends at its next receive timeout.
 */
class SessionCleanupTask(val multiplayer: LocalMultiplayer) : Runnable {
    override fun run() {
        val discovery = multiplayer.discovery
        discovery.cleanupThread?.interrupt()
        discovery.cleanupThread = null
    }
}
