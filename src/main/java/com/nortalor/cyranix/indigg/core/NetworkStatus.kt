/*
 * Reports whether the device's active network uses a cellular, Wi-Fi or Ethernet transport.
 */
package com.nortalor.cyranix.indigg.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkStatus {

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(activeNetwork)
            // Null capabilities give false, as does an active network whose only transport is
            // another kind, such as Bluetooth.
            return if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else false
        } catch (e: Exception) {
            // Any exception, such as a failed service lookup or cast, is printed, and the method
            // then falls through to false.
            e.printStackTrace()
        }
        return false
    }



}
