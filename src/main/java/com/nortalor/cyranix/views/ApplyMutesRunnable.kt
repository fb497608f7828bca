/*
 * Calls MainActivity.applyPendingMutes on whichever thread runs it, and logs and prints any
 * Exception instead of letting it propagate.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.rdb.util.CommonUtil

internal class ApplyMutesRunnable : Runnable {
    override fun run() {
        try {
            MainActivity.applyPendingMutes()
        } catch (ex: Exception) {
            CommonUtil.logException(ex)
            ex.printStackTrace()
        }
    }
}
