/*
 * Holds a client name as raw bytes and has no other behavior.
 */
package com.nortalor.cyranix.gameserver

class ClientName(val nameInBytes: ByteArray)
