package com.nortalor.cyranix.rdb.multiplayer.goserver

import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeCallback

import kotlin.jvm.internal.Ref

/** A callback that must fire on the main thread, with its kind + payload. */
class DeferredCallback(val payload: Any, val value: Long, val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 needs payload to be an ObjectRef whose element iterates GoBackend.CoinListener items, and
        // each gets value. Any other kind casts payload to ServerTimeCallback and passes null for
        // a value of 0 or less.
        when (kind) {
            0 -> for (l in (payload as Ref.ObjectRef<*>).element as Iterable<GoBackend.CoinListener>) l.onCoinsChanged(value)
            else -> (payload as ServerTimeCallback).invoke(if (value > 0L) value else null)
        }
    }
}
