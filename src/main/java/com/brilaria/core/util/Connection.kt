/*
 * Checks the device's active network by its transport flags. connected accepts Wi-Fi, cellular or
 * VPN, while wifiConnected accepts Wi-Fi, or VPN without cellular. Both return false when there is
 * no active network or it has no capabilities.
 */
package com.brilaria.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Connection {
    fun connected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = connectivityManager.activeNetwork?.let {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
            networkCapabilities?.let {
                wifiConnection(it) || mobileConnection(it) || vpnConnection(it)
            }
        }
        return isConnected ?: false
    }

    fun wifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isWifiConnection = connectivityManager.activeNetwork?.let {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
            networkCapabilities?.let {
                // Example: capabilities with only VPN give true, VPN plus cellular give false, and
                // Wi-Fi gives true whatever else is set.
                wifiConnection(it) || (vpnConnection(it) && !mobileConnection(it))
            }
        }
        return isWifiConnection ?: false
    }

    private fun wifiConnection(networkCapabilities: NetworkCapabilities) =
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

    private fun mobileConnection(networkCapabilities: NetworkCapabilities) =
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    private fun vpnConnection(networkCapabilities: NetworkCapabilities) =
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}
