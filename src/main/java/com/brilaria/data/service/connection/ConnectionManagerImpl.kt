package com.brilaria.data.service.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.core.util.Connection
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectionManagerImpl(context: Context) : ConnectionManager {

    /**
     * Seeded from a one-off check, because the callbacks only update the value after registration.
     */
    private val _hasConnection = MutableStateFlow(value = Connection.connected(context))
    override val hasConnection = _hasConnection

    /**
     * Each call registers another callback, and every callback writes to the same flow.
     */
    override fun startConnectionManager(context: Context) {

        // Esta clase se usa para establecer una devolución de llamada
        // para obtener notificaciones de la red.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Callbacks arrive on a ConnectivityManager thread; the StateFlow value can be set
            // from any thread.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                _hasConnection.value = true
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Any single lost network sets false, even if another matching network is still
                // up.
                _hasConnection.value = false
            }
        }

        // Especifique las especificaciones de la red, como con que tipo de
        // red basada en Wifi celular, etc o si se necesitan capacidades
        // como una que use su aplicación.
        val request: NetworkRequest =
                NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build()

        // Obtenga el sistema de servicio de red del contexto y registre
        // su devolución de llamada con los argumentos de solicitud
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
                .requestNetwork(request, networkCallback)
    }
}
