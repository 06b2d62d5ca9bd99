/*
 * Splits the socket message stream into two flows: market messages converted to Tick models, and
 * heartbeat answers as strings.
 */
package com.brilaria.data.ticker.repository

import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.network.socket.model.TradeSocketData
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.data.utils.extension.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class TicksRepositoryImpl(socketClient: SocketRepository) : TicksRepository {

    /**
     * Messages of other types, or with null data, are skipped.
     */
    private val tickFlow = socketClient.observe()
        .mapNotNull { (it as? TradeSocketData.MarketMessageData)?.data?.toModel() }

    /**
     * Filters the same socket stream by type and keeps only heartbeat messages.
     */
    private val heartBeatFlow = socketClient.observe()
        .mapNotNull { it as? TradeSocketData.HeartBeat }

    override fun tickData(): Flow<Tick> = tickFlow

    override fun heartBeat(): Flow<String> = heartBeatFlow.map { it.answer }

}
