/*
 * Runs two ServerDiscovery instances in one process. One is a host that announces a room. The
 * other is a scanner, driven by ScanRunnable on its own thread, whose Listener receives the
 * current room list on each update. The test waits for the room with its payload and counts, then
 * stops the host and waits for the list to empty.
 */
package com.nortalor.cyranix.discovery

import android.app.Application
import com.nortalor.cyranix.views.dialogs.Lobby
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerDiscoveryTest {

    @Test
    fun aScannerFindsTheAnnouncedRoomAndDropsItWhenTheHostStops() {
        val host = ServerDiscovery()
        host.rooms = ArrayList()
        host.timestamp = 200
        // serverIp carries the room's JSON, which arrives as discoveryData.data. port and
        // broadcastPort come back as playerCount 2 and maxPlayers 4.
        host.serverIp = "{\"rn\":\"Kitchen\",\"p1\":\"1\"}"
        host.port = 2
        host.broadcastPort = 4

        var latest: List<GameRoom> = emptyList()
        var updates = 0
        val scanner = ServerDiscovery()
        scanner.rooms = ArrayList()
        scanner.listener = object : ServerDiscovery.Listener {
            override fun onDiscoveryStarted() {}
            override fun onRoomsUpdated(l: ArrayList<GameRoom>) { latest = l; updates++ }
            override fun onDiscoveryStopped() {}
        }
        val scan = Thread(ServerDiscovery.ScanRunnable(scanner))
        scan.start()
        try {
            host.start()
            assertTrue(Lobby.until({ latest.isNotEmpty() }, 30))
            val found = latest[0].discoveryData
            assertEquals("{\"rn\":\"Kitchen\",\"p1\":\"1\"}", found.data)
            assertEquals(2, found.playerCount)
            assertEquals(4, found.maxPlayers)

            // A host that stops announcing is dropped after two seconds.
            host.running = false
            // Only a later update can empty a list that already holds the room.
            assertTrue(Lobby.until({ latest.isEmpty() && updates > 1 }, 30))
        } finally {
            host.running = false
            // The scan thread is interrupted and joined for up to 2 s so it does not outlive the
            // test. The host is stopped again in case an assertion failed first.
            scan.interrupt()
            scan.join(2000)
        }
    }
}
