/*
 * Defines a data source exposing two separate flows, heartbeat strings and Tick values.
 */
package com.brilaria.core.domain.ticker.repository

import com.brilaria.core.domain.trade.Tick
import kotlinx.coroutines.flow.Flow

interface TicksRepository {

    // Heartbeat Flow
    fun heartBeat(): Flow<String>

    // Tick Flow
    fun tickData(): Flow<Tick>
}
