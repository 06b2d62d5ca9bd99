/*
 * Presents a flow of callbacks as a flow of SaveLayout actions. Collecting it collects the
 * upstream flow through MappedSaveLayoutCollector, so each callback is wrapped as it arrives.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedSaveLayoutFlow(private val upstream: Flow<() -> Unit>) :
    Flow<TradingChartAction.SaveLayout> {

    override suspend fun collect(collector: FlowCollector<TradingChartAction.SaveLayout>) =
        upstream.collect(
            MappedSaveLayoutCollector(collector)
        )
}
