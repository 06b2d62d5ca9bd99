/*
 * Tracks whether the device has a network and exposes it as a state flow: the start value comes
 * from the active network's internet capability, then the default-network callback sets true on
 * onAvailable and false on onLost.
 */
package com.brilaria.core.sockets

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class ConnectivityObserver(application: Application) {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Declared after connectivityManager because property initializers run in order and
     * checkInitialConnection reads it.
     */
    private val _isConnected: MutableStateFlow<Boolean> = MutableStateFlow(checkInitialConnection())
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.i("ConnectivityObserver: Network AVAILABLE")
            _isConnected.value = true
        }

        override fun onLost(network: Network) {
            Timber.i("ConnectivityObserver: Network LOST")
            _isConnected.value = false
        }
    }

    private fun checkInitialConnection(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // No active network gives null capabilities, so the result is false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    init {
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e(e, "ConnectivityObserver: Failed to register network callback")

            // With no callback registered, this false is never changed again.
            _isConnected.value = false
        }
    }
}
