package com.nortalor.cyranix.views

/**
 * The first-time user's coin return claim (MainActivity.claimFtuCoinsReturn): a successful claim
 * refreshes the coins shown.
 */
class FtuReturnCallback(private val activity: MainActivity, private val target: MainActivity) : ClaimResultCallback {
    override fun invoke(result: Int, coins: Int) {
        if (result >= 0 && !target.isFinishing) activity.runOnUiThread { target.updateCoinsText() }
    }
}
