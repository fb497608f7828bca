/*
 * A Callback whose onResponse ignores its argument and ends every call with a
 * NullPointerException.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.Callback

internal open class ThrowingCallback : Callback {

    override fun onResponse(o: Any?) {
        // This plainly throws an exception.
        val test: String? = null
        test!!.javaClass
    }
}
