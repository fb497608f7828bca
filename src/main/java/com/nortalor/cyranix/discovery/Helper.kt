/*
 * Holds discovery helpers: log, whose body does nothing, and a decoder for zero-terminated UTF-8
 * byte buffers.
 */
package com.nortalor.cyranix.discovery

fun log(str:String) {
    // No-op
}

fun nullTerminatedToString(bytes: ByteArray):String {
    // Bytes 65, 66, 0, 67 decode to "AB".
    val len = if(bytes.size < 1) 0 else {
        var len = -1
        bytes.forEachIndexed { index, b ->
            if (0.toByte() == b && len < 0)
                len = index
        }
        // No terminator: use the whole array
        if (len < 0) bytes.size else len
    }
    return String(bytes, 0, len, Charsets.UTF_8)
}
