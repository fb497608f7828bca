/*
 * Keeps a list of LAN game rooms built from UDP announcements, dropping any silent for over 2
 * seconds. ScanRunnable receives packets on DISCOVERY_PORT and both merges and expires rooms while
 * locking this ServerDiscovery, so other access to rooms should take that lock too. After each
 * valid packet, and after any expiry that removes rooms, it launches a ServerDiscoveryTask.
 */
package com.nortalor.cyranix.discovery

import com.nortalor.cyranix.rdb.util.AsyncUtil
import discoverycallbacks.ServerDiscoveryTask
import java.net.BindException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException

class ServerDiscovery {
    /**
     * Must be assigned before scanning; otherwise the first access throws and ends the scan.
     */
    lateinit var rooms:ArrayList<GameRoom>
    var socket: DatagramSocket? = null
    var timestamp = 0L
    var discoveryThread:Thread? = null
    var cleanupThread:Thread? = null
    var port:Int = 0
    var broadcastPort:Int = 0
    var running = false
    var stopping = false
    @JvmField
    var listener:Listener? = null
    var serverIp:String? = null

    fun removeExpiredRooms() {
        val inds = ArrayList<Int>()
        val ts = System.currentTimeMillis()
        rooms.forEachIndexed { index, room ->
            log("Filter Room${room.lastSeen}/$ts")
            // A room last seen at 10,000 ms expires once the clock passes 12,000; with the 500 ms
            // receive timeout, a silent host goes within about 2.5 s.
            if(room.lastSeen + 2000 < ts) {
                inds.add(index)
            }
        }
        // Remove from the highest index down so earlier removals don't shift later ones
        inds.asReversed().forEach {
            rooms.removeAt(it)
        }
        if(inds.isNotEmpty())
            AsyncUtil.launch(ServerDiscoveryTask(this, 4))
    }

    /** Starts announcing this device's room (serverIp) on the discovery port. */
    @Throws(BindException::class)
    fun start() {
        if (socket == null) {
            socket = DatagramSocket().apply { broadcast = true }
        }
        start2()
    }

    fun start2() {
        socket?.isClosed
        // A thread starts only when neither flag is set; otherwise a task with code 2 is launched
        // instead.
        if(!running && !stopping){
            running = true
            discoveryThread = Thread(ServerDiscoveryTask(this, 3),
                "DiscoveryThread")
            discoveryThread?.start()
        }
        else AsyncUtil.launch(ServerDiscoveryTask(this, 2))
    }


    fun addOrUpdateRoom(data:DiscoveryData) {
        val ip = data.ip
        val ts = System.currentTimeMillis()
        rooms.forEachIndexed { index, room ->
            log("Checking for Room at index $index")
            // Rooms are keyed by sender IP alone; the return exits addOrUpdateRoom, not just the
            // lambda.
            if(room.discoveryData.ip == ip){
                room.discoveryData.data = data.data
                room.lastSeen = ts
                room.discoveryData.playerCount = data.playerCount
                room.discoveryData.maxPlayers = data.maxPlayers
                return
            }
        }
        // New Room
        rooms.add(GameRoom(data,ts))
    }

    /**
     * Listens on the discovery port and keeps rooms up to date from the hosts' announcements until
     * its thread is interrupted.
     */
    class ScanRunnable(val discovery: ServerDiscovery) : Runnable {
        override fun run() {
            try {
                // Created unbound so SO_REUSEADDR is set before bind, as it must be to take
                // effect.
                DatagramSocket(null).use { socket ->
                    socket.reuseAddress = true
                    socket.broadcast = true
                    socket.soTimeout = 500
                    socket.bind(InetSocketAddress(DISCOVERY_PORT))
                    val buffer = ByteArray(8 * 1024)
                    // Interrupting does not break a blocking receive on this socket, so the flag
                    // is seen only after a packet or the 500 ms timeout.
                    while (!Thread.currentThread().isInterrupted) {
                        try {
                            // nullTerminatedToString scans the whole buffer, not packet.length, so
                            // without zeroing the tail of a longer earlier packet would be read.
                            buffer.fill(0)
                            val packet = DatagramPacket(buffer, buffer.size)
                            socket.receive(packet)
                            // Text is count, newline, max, newline, payload; limit 3 keeps payload
                            // newlines, so "2\n4\n{...}" gives 2, 4 and the JSON, and non-numeric
                            // counts become 0.
                            val parts = nullTerminatedToString(buffer).split("\n", limit = 3)
                            if (parts.size == 3) {
                                val data = DiscoveryData(packet.address.hostAddress ?: "", parts[2],
                                    parts[0].toIntOrNull() ?: 0, parts[1].toIntOrNull() ?: 0)
                                synchronized(discovery) { discovery.addOrUpdateRoom(data) }
                                AsyncUtil.launch(ServerDiscoveryTask(discovery, 2))
                            }
                        } catch (e: SocketTimeoutException) {
                            // no announcement in this interval
                        }
                        synchronized(discovery) { discovery.removeExpiredRooms() }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a BindException on a taken port, ends the scan; use has
                // already closed the socket.
                log("ServerDiscovery.scan stopped: " + e.message)
            }
        }
    }

    companion object {
        /** UDP port of the room announcements. */
        const val DISCOVERY_PORT = 11252
    }

    open interface Listener {
        /**
         * The discovery task has started
         */
        fun onDiscoveryStarted()

        /**
         * Rooms list has been updated
         * and [l] is the updated list
         */
        fun onRoomsUpdated(l: ArrayList<GameRoom>)

        /**
         * The discovery task has been stopped
         */
        fun onDiscoveryStopped()
    }
}
