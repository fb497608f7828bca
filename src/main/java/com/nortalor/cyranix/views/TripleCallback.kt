package com.nortalor.cyranix.views

/**
 * Receives a timeline reward claim's answer from the go server (goserver.GoResponseCallback case
 * 15): the error code, or -1 when the claim failed, the coins given and the reward id.
 */
fun interface TripleCallback {
    operator fun invoke(result: Any?, value: Any?, extra: Any?): Any?
}
