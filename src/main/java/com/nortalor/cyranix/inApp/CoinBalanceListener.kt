/*
 * Pushes coin balance changes from GoBackend into the shop fragment's coin counter;
 * InAppShopFragment adds it in onResume and removes it in onPause.
 */
package com.nortalor.cyranix.inApp

import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend
import com.nortalor.cyranix.utils.Utilities

class CoinBalanceListener(private val fragment: InAppShopFragment) : GoBackend.CoinListener {
    override fun onCoinsChanged(coins: Long) {
        fragment.run {
            // Only update once the fragment's view exists
            if (view != null) {
                // The text is formatted with 10_000 passed as the second argument, and all spaces
                // are then stripped out, as in the fragment's own refreshes.
                val coinCountText = Utilities.getCoinCountText(coins, 10_000).replace(" ","")
                binding.txtCoinsLobby.text = coinCountText
            }
        }

    }
}
