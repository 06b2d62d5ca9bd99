/*
 * Filters a Boolean flow down to its true values by collecting the upstream through
 * TradingChartViewModelWaitForChartReadyCollector each time this flow is collected.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TradingChartViewModelWaitForChartReadyFilter(private val upstream: Flow<Boolean>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            TradingChartViewModelWaitForChartReadyCollector(collector)
        )
}
