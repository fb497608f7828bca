/*
 * Holds one room announcement, the sender's IP, its text payload and its player counts, with
 * equality and hashing over all four.
 */
package com.nortalor.cyranix.discovery

class DiscoveryData(@JvmField val ip:String, @JvmField var data:String, @JvmField var playerCount:Int, @JvmField var maxPlayers:Int) {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is DiscoveryData) return false
        return (ip == other.ip
                && data == other.data
                && playerCount == other.playerCount
                && maxPlayers == other.maxPlayers)
    }

    /**
     * Hashes the same four fields as equals; since data and the counts are var, changing them
     * while the object is a hash-set element or map key leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = ip.hashCode()
        // 11251 is the fixed port
        result = 31 * result + 11251
        result = 31 * result + data.hashCode()
        result = 31 * result + playerCount
        result = 31 * result + maxPlayers
        return result
    }


    override fun toString(): String {
        return "DiscoveryData(ip=$ip, port=11251" +
                ", data=$data, playerCount=$playerCount, maxPlayers=$maxPlayers)"
    }
}
