/*
 * Shared coroutine scopes let Java callers run a Runnable on the main dispatcher, at once or after
 * a delay, or on the IO dispatcher.
 */
package com.nortalor.cyranix.rdb.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AsyncUtil {
    @JvmField
    val mainScope = CoroutineScope(Dispatchers.Main)
    @JvmField
    val ioScope = CoroutineScope(Dispatchers.IO)

    @JvmStatic
    fun delayLaunch(runnable: Runnable, delay: Long) {
        mainScope.launch {
            // delay suspends and does not block the main thread, and its value is in milliseconds.
            delay(delay)
            runnable.run()
        }
    }

    @JvmStatic
    fun launch(runnable: Runnable) {
        mainScope.launch {
            runnable.run()
        }
    }

    @JvmStatic
    fun launchIO(action: Runnable) {
        ioScope.launch {
            action.run()
        }
    }
}
