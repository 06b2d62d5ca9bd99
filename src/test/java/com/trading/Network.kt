package com.trading

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixlatec.app.Screen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Puts the device on (or off) a network with internet, as a phone's network comes and goes: Robolectric's default
 * network lacks the INTERNET capability, so the socket's connectivity observer would never connect. Every network
 * callback of the app's own code hears of it (a library's callback here wants a NetworkInfo Robolectric leaves out).
 */
fun Screen.network(up: Boolean): Screen = apply {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val net = cm.activeNetwork
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    if (up) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(net, caps)
    shadowOf(cm).networkCallbacks.filter { it.javaClass.name.startsWith("com.brilaria") }.forEach { if (up) it.onAvailable(net!!) else it.onLost(net!!) }
    runUntil(1)
}
