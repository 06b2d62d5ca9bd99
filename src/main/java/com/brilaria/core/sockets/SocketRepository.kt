/*
 * Contract for connecting, disconnecting and observing a stream of trade socket data.
 */
package com.brilaria.core.sockets

import com.brilaria.core.network.socket.model.TradeSocketData
import kotlinx.coroutines.flow.Flow

interface SocketRepository {

    suspend fun connect()

    suspend fun disconnect()

    fun observe(): Flow<TradeSocketData>

}
