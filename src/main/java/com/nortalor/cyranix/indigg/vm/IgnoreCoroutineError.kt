/*
 * Suspend function value that takes a CoroutineScope and returns without doing anything.
 */
package com.nortalor.cyranix.indigg.vm

import kotlinx.coroutines.CoroutineScope

internal class IgnoreCoroutineError : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return invokeSuspend()
    }

    private fun invokeSuspend() {
        // nothing to do
    }

}
