/*
 * Declares a sink for TicksEvent values and two Flow<Unit> streams. They carry no data, only a
 * signal that ticks changed.
 */
package com.brilaria.core.domain.ticker

import com.brilaria.core.domain.ticker.model.TicksEvent

import kotlinx.coroutines.flow.Flow

interface TicksManager {
    fun handleEvent(event: TicksEvent)
    fun observeTickUpdate(): Flow<Unit>
    fun observeTickUpdateRecalculation(): Flow<Unit>
}
