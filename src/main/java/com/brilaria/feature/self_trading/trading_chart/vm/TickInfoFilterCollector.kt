/*
 * Drops each TicksInfo whose current tick is for a different instrument than the one it names.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TicksInfo

import kotlinx.coroutines.flow.FlowCollector

/** Collector, фильтрующий TicksInfo */
internal class TickInfoFilterCollector(
    private val downstream: FlowCollector<TicksInfo>
) : FlowCollector<TicksInfo> {

    override suspend fun emit(value: TicksInfo) {
        // The compared name comes from Instrument.name, set in TicksInfoCombiner; ticks of other
        // instruments go no further.
        if (value.currentTick.instrumentName == value.instrumentName) {
            downstream.emit(value)
        }
    }
}
