package com.nortalor.cyranix.discovery

import com.nortalor.cyranix.rdb.util.AsyncUtil
import discoverycallbacks.ServerDiscoveryTask
import java.net.DatagramSocket

class ServerDiscovery {
    /**
     * Must be assigned before removeExpiredRooms or addOrUpdateRoom runs; reading an unset
     * lateinit throws.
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
    var listener:Listener? = null
    var serverIp:String? = null

    /**
     * Drops rooms not seen for more than 2000 ms. For example, with lastSeen 10000 and now 12001
     * the room goes; at 12000 it stays.
     */
    fun removeExpiredRooms() {
        val inds = ArrayList<Int>()
        val ts = System.currentTimeMillis()
        rooms.forEachIndexed { index, room ->
            log("Filter Room${room.lastSeen}/$ts")
            if(room.lastSeen + 2000 < ts) {
                inds.add(index)
            }
        }
        // Remove from the highest index down so earlier removals don't shift later ones
        inds.asReversed().forEach {
            rooms.removeAt(it)
        }
        if(inds.isNotEmpty())
            // Task code 4 is launched only when at least one room was removed.
            AsyncUtil.launch(ServerDiscoveryTask(this, 4))
    }

    fun start2() {
        socket?.isClosed
        // A new discovery thread starts only when neither running nor stopping. Otherwise task
        // code 2 is launched instead.
        if(!running && !stopping){
            running = true
            discoveryThread = Thread(ServerDiscoveryTask(this, 3),
                "DiscoveryThread")
            discoveryThread?.start()
        }
        else AsyncUtil.launch(ServerDiscoveryTask(this, 2))
    }


    /**
     * Rooms are keyed by ip. A room with a matching ip is updated and its lastSeen refreshed, and
     * the return ends the whole function, so no duplicate is added.
     */
    fun addOrUpdateRoom(data:DiscoveryData) {
        val ip = data.ip
        val ts = System.currentTimeMillis()
        rooms.forEachIndexed { index, room ->
            log("Checking for Room at index $index")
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
