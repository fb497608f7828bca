package com.nortalor.cyranix.gameserver


/**
 * equals compares only name, and hashCode adds fixed constants, so equal values still hash
 * equally.
 */
data class RequestData(val name: Map<String, *>?) {

    // Includes the fixed version and authority in the hash.
    override fun hashCode() = (name.hashCode() * 31 + 1676027915) * 31 + 1364928247

    override fun toString() = "RequestData(name=$name, version=9.7.32, authority=com.nortalor.cyranix)"
}
