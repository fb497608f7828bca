package com.nortalor.cyranix.views

/**
 * Receives a reward claim's answer from the go server (goserver.GoResponseCallback case 0): the
 * error code, or -1 when the claim failed, and the coins the server gives.
 */
fun interface ClaimResultCallback {
    operator fun invoke(result: Int, coins: Int)
}
