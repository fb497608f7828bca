package com.nortalor.cyranix.gameserver

import java.util.HashMap

/**
 * equals compares only name, and hashCode adds fixed constants, so equal values still hash
 * equally.
 */
data class RequestData(private val name: HashMap<String, Any?>) {

    // Includes the fixed version and authority in the hash.
    override fun hashCode() = (name.hashCode() * 31 + 1676027915) * 31 + 1364928247

    override fun toString() = "RequestData(name=$name, version=9.7.32, authority=com.nortalor.cyranix)"
}
