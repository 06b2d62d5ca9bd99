/*
 * Wraps an upstream TicksInfo flow so every collect goes through TickInfoFilterCollector, passing
 * on only ticks that match their instrument name.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TicksInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow-обёртка фильтра TicksInfo */
internal class TickInfoFilterFlow(
    private val upstream: Flow<TicksInfo>
) : Flow<TicksInfo> {

    override suspend fun collect(collector: FlowCollector<TicksInfo>) {
        upstream.collect(TickInfoFilterCollector(collector))
    }
}
